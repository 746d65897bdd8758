/*
 * Binds the detailed fare-medium row, a card showing an ID, a name, a passes label and list, rider
 * types, a stored value, and a transfer-count label and message grouped under a ConstraintLayout
 * Group. inflate builds the row and hands it to bind. bind resolves nine children by ID in a fixed
 * order, then builds the binding with the root card. transferCountGroup lets a caller change the
 * transfer-count views as a unit, since a Group applies its visibility to the views it references.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class FareMediumSelectionItemRowDetailedBinding {
  /**
   * Private root; cardView below refers to the same CardView object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView fareMediumID;

  @NonNull
  public final TextView fareMediumName;

  @NonNull
  public final TextView passesLabel;

  @NonNull
  public final TextView passesListText;

  @NonNull
  public final TextView riderTypes;

  @NonNull
  public final TextView storedValue;

  /**
   * Group is a ConstraintLayout helper that has no children of its own; it is found by ID like any
   * other view.
   */
  @NonNull
  public final Group transferCountGroup;

  @NonNull
  public final TextView transferCountLabel;

  @NonNull
  public final TextView transferCountMessage;

  @NonNull
  public final CardView cardView;

  private FareMediumSelectionItemRowDetailedBinding(@NonNull CardView rootView,
      @NonNull TextView fareMediumID, @NonNull TextView fareMediumName,
      @NonNull TextView passesLabel, @NonNull TextView passesListText,
      @NonNull TextView riderTypes, @NonNull TextView storedValue,
      @NonNull Group transferCountGroup, @NonNull TextView transferCountLabel,
      @NonNull TextView transferCountMessage, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.fareMediumID = fareMediumID;
    this.fareMediumName = fareMediumName;
    this.passesLabel = passesLabel;
    this.passesListText = passesListText;
    this.riderTypes = riderTypes;
    this.storedValue = storedValue;
    this.transferCountGroup = transferCountGroup;
    this.transferCountLabel = transferCountLabel;
    this.transferCountMessage = transferCountMessage;
    this.cardView = cardView;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FareMediumSelectionItemRowDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit addView below does the adding, not inflate, so the view is attached once.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fare_medium_selection_item_row_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareMediumSelectionItemRowDetailedBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id receives the target resource ID. A break out of this block therefore
    // leaves the absent view's ID for the exception.
    missingId: {
      id = R.id.fareMediumID;
      TextView fareMediumID = ViewBindings.findChildViewById(rootView, id);
      if (fareMediumID == null) {
        break missingId;
      }

      id = R.id.fareMediumName;
      TextView fareMediumName = ViewBindings.findChildViewById(rootView, id);
      if (fareMediumName == null) {
        break missingId;
      }

      id = R.id.passesLabel;
      TextView passesLabel = ViewBindings.findChildViewById(rootView, id);
      if (passesLabel == null) {
        break missingId;
      }

      id = R.id.passesListText;
      TextView passesListText = ViewBindings.findChildViewById(rootView, id);
      if (passesListText == null) {
        break missingId;
      }

      id = R.id.riderTypes;
      TextView riderTypes = ViewBindings.findChildViewById(rootView, id);
      if (riderTypes == null) {
        break missingId;
      }

      id = R.id.storedValue;
      TextView storedValue = ViewBindings.findChildViewById(rootView, id);
      if (storedValue == null) {
        break missingId;
      }

      // The Group must exist too; a layout without it fails here even if the label and message
      // views are present.
      id = R.id.transferCountGroup;
      Group transferCountGroup = ViewBindings.findChildViewById(rootView, id);
      if (transferCountGroup == null) {
        break missingId;
      }

      id = R.id.transferCountLabel;
      TextView transferCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (transferCountLabel == null) {
        break missingId;
      }

      id = R.id.transferCountMessage;
      TextView transferCountMessage = ViewBindings.findChildViewById(rootView, id);
      if (transferCountMessage == null) {
        break missingId;
      }

      // The cast comes after all nine lookups, so missing views are reported before a wrong root
      // type.
      CardView cardView = (CardView) rootView;

      return new FareMediumSelectionItemRowDetailedBinding((CardView) rootView, fareMediumID,
          fareMediumName, passesLabel, passesListText, riderTypes, storedValue, transferCountGroup,
          transferCountLabel, transferCountMessage, cardView);
    }
    // Reached only by a break. Resolves id to its resource name, so the message says, for example,
    // which of the transfer-count views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
