/*
 * Abstract data-binding base for the cap-reached row: it holds the three TextViews the layout
 * exposes plus the current FareCappingBindingData, and its inflate helpers return the subclass
 * built for item_fare_cap_state_complete.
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

/**
 * Data-binding base for a fare-cap row whose cap is reached. passExpires is set by the view
 * holder; the generated Impl binds the title and the cycle end.
 */
public abstract class ItemFareCapStateCompleteBinding extends ViewDataBinding {
  /**
   * Holds whatever the subclass's setFareCappingData last stored; null until then or when null is
   * set.
   */
  @Nullable
  protected FareCappingBindingData mFareCappingData;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView cycleEndTime;

  @NonNull
  public final TextView passExpires;

  /**
   * The three views arrive already resolved by the subclass, in title, cycle end, pass expiry
   * order.
   */
  protected ItemFareCapStateCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView cycleEndTime, TextView passExpires) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cycleEndTime = cycleEndTime;
    this.passExpires = passExpires;
  }

  public abstract void setFareCappingData(@Nullable FareCappingBindingData fareCappingData);

  @NonNull
  public static ItemFareCapStateCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFareCapStateCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; attachToRoot controls whether the row is added
    // to root.
    return ViewDataBinding.<ItemFareCapStateCompleteBinding>inflateInternal(inflater, R.layout.item_fare_cap_state_complete, root, attachToRoot, component);
  }
}
