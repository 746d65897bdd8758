/*
 * View-binding holder for the item_fare_capping row: inflate creates the view tree and bind looks
 * up each required child by id, failing fast with the resource name of the first one absent.
 * Callers then reach the labels, progress bar and layouts through the public final fields, and
 * getRoot returns the same ConstraintLayout that rootConstraintLayout points to. No data is bound
 * here; the fields only expose views.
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
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

/**
 * Holds the views of the item_fare_capping row. The root doubles as rootConstraintLayout.
 */
public final class ItemFareCappingBinding {
  /**
   * Returned by getRoot and never null once bind succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout countTripOnIdLayout;

  @NonNull
  public final TextView expireLabel;

  @NonNull
  public final LinearLayout expirationLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rideFreeOnLayout;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView textViewExpirationTime;

  @NonNull
  public final TextView textViewName;

  /**
   * Private so that instances only come from bind, which guarantees every field is non-null.
   */
  private ItemFareCappingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout countTripOnIdLayout, @NonNull TextView expireLabel,
      @NonNull LinearLayout expirationLayout, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rideFreeOnLayout, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull TextView statusTextView, @NonNull TextView textViewExpirationTime,
      @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.countTripOnIdLayout = countTripOnIdLayout;
    this.expireLabel = expireLabel;
    this.expirationLayout = expirationLayout;
    this.progressBar = progressBar;
    this.rideFreeOnLayout = rideFreeOnLayout;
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
  public static ItemFareCappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached yet; attaching is done by hand so
    // bind always receives the row's own root.
    View root = inflater.inflate(R.layout.item_fare_capping, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFareCappingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching; a miss breaks out of this labeled block with id
    // still naming the absent view, which the code after the block reports.
    missingId: {
      id = R.id.countTripOnIdLayout;
      // ViewBindings.findChildViewById searches the children of rootView, so the root itself never
      // matches.
      LinearLayout countTripOnIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (countTripOnIdLayout == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rideFreeOnLayout;
      LinearLayout rideFreeOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (rideFreeOnLayout == null) {
        break missingId;
      }

      // The root is not looked up but cast, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than reporting a missing id.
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

      return new ItemFareCappingBinding((ConstraintLayout) rootView, countTripOnIdLayout,
          expireLabel, expirationLayout, progressBar, rideFreeOnLayout, rootConstraintLayout,
          statusTextView, textViewExpirationTime, textViewName);
    }
    // Example: if expireLabel is absent, id still holds R.id.expireLabel and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
