/*
 * Declares the data-binding contract for the activate_fare_item layout. It exposes five views as
 * fields and holds two bound variables, a selection flag and a FareEventDetail, which a concrete
 * subclass turns into text and visibility. Inflation goes through ViewDataBinding, which picks the
 * concrete binding for the layout.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.tallato.domain.model.activate_fare.FareEventDetail;
import co.tallato.sam.R;

public abstract class ActivateFareItemBinding extends ViewDataBinding {
  public final CardView cardView;

  public final TextView descriptionTextView;

  public final ImageView iconImageView;

  public final LinearLayout detailsLayout;

  public final TextView nameTextView;

  /**
   * Stays null until it is set; the concrete binding unboxes null as not selected.
   */
  protected Boolean mIsSelected;

  protected FareEventDetail mFareDetails;

  protected ActivateFareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView iconImageView, TextView descriptionTextView,
      TextView nameTextView, LinearLayout detailsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconImageView = iconImageView;
    this.descriptionTextView = descriptionTextView;
    this.nameTextView = nameTextView;
    this.detailsLayout = detailsLayout;
  }

  public Boolean getIsSelected() {
    return mIsSelected;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind, so the views
   * update on the next binding pass rather than immediately.
   */
  public abstract void setIsSelected(Boolean isSelected);

  public static ActivateFareItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses the application-wide default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivateFareItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<ActivateFareItemBinding>inflateInternal(inflater, R.layout.activate_fare_item, parent, attachToParent, component);
  }
}
