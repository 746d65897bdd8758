/*
 * Binds a card-shaped layout holding an agency name label and a change-agency text view inside a
 * ConstraintLayout foreground. bind requires the root itself to be a CardView. It exposes the root
 * twice, through getRoot and the cardView field, alongside three children found by id.
 */
package co.tallato.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class LayoutChangeAgencyBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView agencyNameTextView;

  @NonNull
  public final TextView changeAgencyButton;

  /**
   * Same object as the root returned by getRoot; it is the cast root, not a looked-up child.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout linearLayoutForeground;

  private LayoutChangeAgencyBinding(@NonNull CardView rootView,
      @NonNull TextView agencyNameTextView, @NonNull TextView changeAgencyButton,
      @NonNull CardView cardView, @NonNull ConstraintLayout linearLayoutForeground) {
    this.rootView = rootView;
    this.agencyNameTextView = agencyNameTextView;
    this.changeAgencyButton = changeAgencyButton;
    this.cardView = cardView;
    this.linearLayoutForeground = linearLayoutForeground;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  public static LayoutChangeAgencyBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.agencyNameTextView;
      TextView agencyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (agencyNameTextView == null) {
        break missingId;
      }

      id = R.id.changeAgencyButton;
      TextView changeAgencyButton = ViewBindings.findChildViewById(rootView, id);
      if (changeAgencyButton == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a CardView throws ClassCastException
      // before linearLayoutForeground is checked, while a missing name or button is reported
      // first.
      CardView cardView = (CardView) rootView;

      id = R.id.linearLayoutForeground;
      // Despite its name, this child must be a ConstraintLayout.
      ConstraintLayout linearLayoutForeground = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutForeground == null) {
        break missingId;
      }

      return new LayoutChangeAgencyBinding(cardView, agencyNameTextView,
          changeAgencyButton, cardView, linearLayoutForeground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
