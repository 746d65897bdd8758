/*
 * Wraps an already inflated view holding a negative and a positive action button. bind looks both
 * up by id, negative first, and fails naming the first missing id. bind is the only factory, so
 * the caller must pass in a root that has already been inflated.
 */
package co.tallato.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class LayoutActionButtonsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  /**
   * The fields take their values from the ids negativeActionButton and positiveActionButton, which
   * are longer than the field names.
   */
  private LayoutActionButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button negativeActionButton, @NonNull Button positiveActionButton) {
    this.rootView = rootView;
    this.negativeButton = negativeActionButton;
    this.positiveButton = positiveActionButton;
  }

  public static LayoutActionButtonsBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.negativeActionButton;
      Button negativeActionButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeActionButton == null) {
        break missingId;
      }

      id = R.id.positiveActionButton;
      Button positiveActionButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveActionButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after both buttons have been
      // found.
      return new LayoutActionButtonsBinding((ConstraintLayout) rootView, negativeActionButton,
          positiveActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
