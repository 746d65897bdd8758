/*
 * View-binding holder for the item_fare_capping_connect row, which adds two RecyclerViews to the
 * labels, layouts and progress bar of the plain fare-capping row. bind resolves every view before
 * constructing anything, so a returned instance never has a null field, and the first missing id
 * aborts with its resource name. inflate and bind are the only ways to get an instance; getRoot
 * hands back the ConstraintLayout root.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

/**
 * Holds the views of the item_fare_capping_connect row. The root doubles as rootConstraintLayout.
 */
public final class ItemFareCappingConnectBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout countTripOnIdLL;

  /**
   * Both RecyclerViews are only exposed here; their adapters and layout managers must be set by
   * the caller.
   */
  @NonNull
  public final RecyclerView countingServiceRecyclerView;

  @NonNull
  public final TextView expireLabel;

  @NonNull
  public final LinearLayout expirationLayout;

  @NonNull
  public final RecyclerView freeRideServiceRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rideFreeOnLL;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView textViewExpirationTime;

  @NonNull
  public final TextView textViewName;

  /**
   * Private constructor: only bind creates instances, after every lookup has succeeded.
   */
  private ItemFareCappingConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout countTripOnIdLL, @NonNull RecyclerView countingServiceRecyclerView,
      @NonNull TextView expireLabel, @NonNull LinearLayout expirationLayout,
      @NonNull RecyclerView freeRideServiceRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rideFreeOnLL, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull TextView statusTextView, @NonNull TextView textViewExpirationTime,
      @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.countTripOnIdLL = countTripOnIdLL;
    this.countingServiceRecyclerView = countingServiceRecyclerView;
    this.expireLabel = expireLabel;
    this.expirationLayout = expirationLayout;
    this.freeRideServiceRecyclerView = freeRideServiceRecyclerView;
    this.progressBar = progressBar;
    this.rideFreeOnLL = rideFreeOnLL;
    this.rootConstraintLayout = rootConstraintLayout;
    this.statusTextView = statusTextView;
    this.textViewExpirationTime = textViewExpirationTime;
    this.textViewName = textViewName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFareCappingConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the row itself rather than parent; it is attached
    // below when asked.
    View root = inflater.inflate(R.layout.item_fare_capping_connect, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFareCappingConnectBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so breaking out of this block leaves it naming the view
    // that was not found.
    missingId: {
      id = R.id.countTripOnIdLL;
      LinearLayout countTripOnIdLL = ViewBindings.findChildViewById(rootView, id);
      if (countTripOnIdLL == null) {
        break missingId;
      }

      id = R.id.countingServiceRecyclerView;
      // Lookups run in the order shown and stop at the first miss, so only one missing id is ever
      // reported even if several are absent.
      RecyclerView countingServiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countingServiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.expireLabel;
      TextView expireLabel = ViewBindings.findChildViewById(rootView, id);
      if (expireLabel == null) {
        break missingId;
      }

      id = R.id.expirationLayout;
      LinearLayout expirationLayout = ViewBindings.findChildViewById(rootView, id);
      if (expirationLayout == null) {
        break missingId;
      }

      id = R.id.freeRideServiceRecyclerView;
      RecyclerView freeRideServiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (freeRideServiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rideFreeOnLL;
      LinearLayout rideFreeOnLL = ViewBindings.findChildViewById(rootView, id);
      if (rideFreeOnLL == null) {
        break missingId;
      }

      // Cast, not searched: rootView must itself be a ConstraintLayout or a ClassCastException is
      // thrown.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.textViewExpirationTime;
      TextView textViewExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpirationTime == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field, so both fields hold the same
      // object.
      return new ItemFareCappingConnectBinding((ConstraintLayout) rootView, countTripOnIdLL,
          countingServiceRecyclerView, expireLabel, expirationLayout, freeRideServiceRecyclerView,
          progressBar, rideFreeOnLL, rootConstraintLayout, statusTextView, textViewExpirationTime,
          textViewName);
    }
    // Reached only through a break; for example, a missing freeRideServiceRecyclerView leaves id
    // at R.id.freeRideServiceRecyclerView, and getResourceName turns it into the readable name
    // that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
