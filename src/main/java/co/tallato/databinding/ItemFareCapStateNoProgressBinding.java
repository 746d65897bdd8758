/*
 * Abstract data-binding base for the no-progress fare-cap row; it owns the five TextViews and the
 * FareCappingBindingData field that the subclass fills, and its inflate helpers build that
 * subclass from item_fare_cap_state_no_progress. The in-progress row casts one slot of its view
 * array to this type and drives it through setFareCappingData.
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
 * Data-binding base for a fare-cap row with nothing used yet; also included by the in-progress
 * row. The generated Impl binds mFareCappingData to the five texts.
 */
public abstract class ItemFareCapStateNoProgressBinding extends ViewDataBinding {
  /**
   * Last value stored by the subclass setter; may be null.
   */
  @Nullable
  protected FareCappingBindingData mFareCappingData;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView cycleStartTime;

  @NonNull
  public final TextView cycleEndTime;

  @NonNull
  public final TextView moreInformation;

  /**
   * The local field count tells ViewDataBinding how many observable fields to track; the subclass
   * passes 0.
   */
  protected ItemFareCapStateNoProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView descriptionText, TextView cycleStartTime,
      TextView cycleEndTime, TextView moreInformation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.cycleStartTime = cycleStartTime;
    this.cycleEndTime = cycleEndTime;
    this.moreInformation = moreInformation;
  }

  /**
   * Implementations store the data and schedule a rebind rather than updating the views at once.
   */
  public abstract void setFareCappingData(@Nullable FareCappingBindingData fareCappingData);

  @NonNull
  public static ItemFareCapStateNoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFareCapStateNoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; attachToRoot controls whether the row is added
    // to root.
    return ViewDataBinding.<ItemFareCapStateNoProgressBinding>inflateInternal(inflater, R.layout.item_fare_cap_state_no_progress, root, attachToRoot, component);
  }
}
