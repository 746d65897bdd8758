/*
 * Abstract data-binding base for a fare-capping item. It holds label, value, status and detail
 * text views, a separator view, and a nested binding for the "no progress" state. The subclass
 * binds its protected FareCappingBindingData into these views. Both inflate overloads reach
 * ViewDataBinding.inflateInternal with the item_fare_cap_in_progress layout.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.tallato.domain.model.fare_capping.FareCappingBindingData;
import co.tallato.sam.R;

public abstract class ItemFareCapInProgressBinding extends ViewDataBinding {
  /**
   * Bound data for the layout, kept for the concrete subclass. Nothing here sets it.
   */
  protected FareCappingBindingData mFareCappingData;

  /**
   * A complete binding of its own for an included layout, rather than a single view. Its views are
   * reached through this field.
   */
  @NonNull
  public final ItemFareCapStateNoProgressBinding stateNoProgress;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  /**
   * Typed as a plain View, so only generic View operations apply to it.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView detailText;

  protected ItemFareCapInProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemFareCapStateNoProgressBinding stateNoProgress, TextView labelText,
      TextView valueText, View separatorView, TextView statusText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateNoProgress = stateNoProgress;
    this.labelText = labelText;
    this.valueText = valueText;
    this.separatorView = separatorView;
    this.statusText = statusText;
    this.detailText = detailText;
  }

  @NonNull
  public static ItemFareCapInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent from DataBindingUtil to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFareCapInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the concrete binding from the layout id. The generic cast to this
    // class holds only if that binding extends it.
    return ViewDataBinding.<ItemFareCapInProgressBinding>inflateInternal(inflater, R.layout.item_fare_cap_in_progress, root, attachToRoot, component);
  }
}
