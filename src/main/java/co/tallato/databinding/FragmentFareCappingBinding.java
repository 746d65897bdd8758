/*
 * Abstract data binding for the fare-capping layout. It exposes the empty-state container and the
 * divider recycler view, and keeps a FareCappingAdapter variable whose setter a subclass
 * implements to push the adapter into the views. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the fare-capping layout.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.tallato.fare_capping.FareCappingAdapter;
import co.tallato.sam.R;
import co.tallato.widgets.LinearDividerRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public abstract class FragmentFareCappingBinding extends ViewDataBinding {
  public final EmptyStateLayout emptyStateLayout;

  public final LinearDividerRecyclerView recyclerView;

  /**
   * Last adapter given to setAdapter; getAdapter only reads it and does not touch the views.
   */
  protected FareCappingAdapter mAdapter;

  protected FragmentFareCappingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateLayout emptyStateLayout, LinearDividerRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateLayout = emptyStateLayout;
    this.recyclerView = recyclerView;
  }

  public FareCappingAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAdapter(FareCappingAdapter adapter);

  public static FragmentFareCappingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFareCappingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the binding typed as this class.
    return ViewDataBinding.<FragmentFareCappingBinding>inflateInternal(inflater, R.layout.fragment_fare_capping, root, attachToRoot, component);
  }
}
