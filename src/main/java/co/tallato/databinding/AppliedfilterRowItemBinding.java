/*
 * Typed view holder for one applied-filter row: a LinearLayout root with a close icon, a logo, a
 * separator view and two text views. bind checks the five ids in a fixed order and builds the
 * holder only if every one is present. getRoot returns the same LinearLayout that was passed to
 * bind.
 */
package co.tallato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class AppliedfilterRowItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ImageView filterLogoImageView;

  /**
   * Typed as plain View, so any widget class under R.id.line1 passes the lookup.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView filterNameTextView;

  @NonNull
  public final TextView shortDescriptionTextView;

  private AppliedfilterRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImageView, @NonNull ImageView filterLogoImageView,
      @NonNull View separatorLine, @NonNull TextView filterNameTextView,
      @NonNull TextView shortDescriptionTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.filterLogoImageView = filterLogoImageView;
    this.separatorLine = separatorLine;
    this.filterNameTextView = filterNameTextView;
    this.shortDescriptionTextView = shortDescriptionTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppliedfilterRowItemBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so when a lookup breaks out of the labelled block this
    // variable still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.close;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.filterLogo;
      ImageView filterLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterLogoImageView == null) {
        break missingId;
      }

      id = R.id.line1;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.tvFilterName;
      TextView filterNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterNameTextView == null) {
        break missingId;
      }

      id = R.id.tvShortDescription;
      TextView shortDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortDescriptionTextView == null) {
        break missingId;
      }

      return new AppliedfilterRowItemBinding((LinearLayout) rootView, closeImageView,
          filterLogoImageView, separatorLine, filterNameTextView, shortDescriptionTextView);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, e.g.
    // package:id/tvFilterName, so the message shows which view the layout lacks. Only the first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
