/*
 * Binds the item_incomm_retailer layout. inflate builds the view tree from that layout and passes
 * its root to bind. bind looks up seven required children by id, casts the root to
 * ConstraintLayout and wraps them all in a holder whose fields are set once. Callers read the
 * public final fields for the child views and call getRoot for the top view.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

/**
 * Instances come only from bind or inflate, because the constructor is private, so every field is
 * non-null once a bind succeeds.
 */
public final class ItemIncommRetailerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewRetailerArrow;

  @NonNull
  public final ImageView imageViewRetailerIcon;

  /**
   * Holds the view with id textViewDistanceFromLocation. This field and the next three have names
   * that differ from their ids, so follow the id when changing the layout.
   */
  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView directionText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View view3;

  private ItemIncommRetailerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewRetailerArrow, @NonNull ImageView imageViewRetailerIcon,
      @NonNull TextView textViewDistanceFromLocation,
      @NonNull TextView textViewRetailerAddress,
      @NonNull TextView textViewRetailerDirection, @NonNull TextView textViewRetailerName,
      @NonNull View view3) {
    this.rootView = rootView;
    this.imageViewRetailerArrow = imageViewRetailerArrow;
    this.imageViewRetailerIcon = imageViewRetailerIcon;
    this.distanceText = textViewDistanceFromLocation;
    this.addressText = textViewRetailerAddress;
    this.directionText = textViewRetailerDirection;
    this.nameText = textViewRetailerName;
    this.view3 = view3;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemIncommRetailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params while still returning
    // the layout's own root. With true, LayoutInflater would return the parent instead, and bind
    // would search the wrong tree.
    View root = inflater.inflate(R.layout.item_incomm_retailer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemIncommRetailerBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    // Lookups run in a fixed order and the first null ends the block, so only that id is reported.
    // If both the arrow and the icon images are absent, the message names imageViewRetailerArrow.
    missingId: {
      id = R.id.imageViewRetailerArrow;
      ImageView imageViewRetailerArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRetailerArrow == null) {
        break missingId;
      }

      id = R.id.imageViewRetailerIcon;
      ImageView imageViewRetailerIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRetailerIcon == null) {
        break missingId;
      }

      id = R.id.textViewDistanceFromLocation;
      TextView textViewDistanceFromLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewDistanceFromLocation == null) {
        break missingId;
      }

      id = R.id.textViewRetailerAddress;
      TextView textViewRetailerAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewRetailerAddress == null) {
        break missingId;
      }

      id = R.id.textViewRetailerDirection;
      TextView textViewRetailerDirection = ViewBindings.findChildViewById(rootView, id);
      if (textViewRetailerDirection == null) {
        break missingId;
      }

      id = R.id.textViewRetailerName;
      TextView textViewRetailerName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRetailerName == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every child has been found.
      return new ItemIncommRetailerBinding((ConstraintLayout) rootView, imageViewRetailerArrow,
          imageViewRetailerIcon, textViewDistanceFromLocation, textViewRetailerAddress,
          textViewRetailerDirection, textViewRetailerName, view3);
    }
    // getResourceName turns the int id into its full resource name, so the error names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
