/*
 * Binds the minimal fare-medium row, a card holding only a name text. inflate creates the card and
 * passes it to bind. bind requires the fareMediumName child and throws a NullPointerException with
 * its resource name when it is absent; getRoot returns the card.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class FareMediumSelectionItemRowMinimalBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView fareMediumName;

  private FareMediumSelectionItemRowMinimalBinding(@NonNull CardView rootView,
      @NonNull TextView fareMediumName) {
    this.rootView = rootView;
    this.fareMediumName = fareMediumName;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FareMediumSelectionItemRowMinimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. Attaching happens below when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fare_medium_selection_item_row_minimal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareMediumSelectionItemRowMinimalBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only hold fareMediumName when the block is left by break.
    missingId: {
      id = R.id.fareMediumName;
      TextView fareMediumName = ViewBindings.findChildViewById(rootView, id);
      if (fareMediumName == null) {
        break missingId;
      }

      return new FareMediumSelectionItemRowMinimalBinding((CardView) rootView, fareMediumName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
