/*
 * Declares the data-binding class for the fragment_select_agency layout. It holds the layout's
 * empty-state view and divider recycler view, plus a bindable adapter variable whose setter
 * subclasses implement. Both inflate methods end in ViewDataBinding.inflateInternal, which creates
 * the concrete binding for this layout.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.tallato.sam.R;
import co.tallato.select_agency.AgencyListAdapter;
import co.tallato.widgets.LinearDividerRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public abstract class FragmentSelectAgencyBinding extends ViewDataBinding {
  @NonNull
  public final LinearDividerRecyclerView dividerRecyclerView;

  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  /**
   * Written by the subclass's setAdapter. getAdapter returns this field as it is, which is null
   * until an adapter has been set.
   */
  @Bindable
  protected AgencyListAdapter mAdapter;

  protected FragmentSelectAgencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateLayout emptyStateLayout, LinearDividerRecyclerView dividerRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateLayout = emptyStateLayout;
    this.dividerRecyclerView = dividerRecyclerView;
  }

  @Nullable
  public AgencyListAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAdapter(@Nullable AgencyListAdapter adapter);

  /**
   * Uses DataBindingUtil's default binding component and forwards to the four-argument overload.
   */
  @NonNull
  public static FragmentSelectAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The result is cast to this type, so the layout must produce a subclass of
    // FragmentSelectAgencyBinding.
    return (FragmentSelectAgencyBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_select_agency, parent, attachToParent, component);
  }
}
