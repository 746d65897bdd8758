/*
 * View binding for a list item whose root is a CardView containing a ConstraintLayout, a logo
 * image, a radio button and a title. inflate inflates the layout detached, attaches it to the
 * parent only when asked, and delegates to bind. bind casts the root and then finds the four
 * children by id. It returns a binding when all are present and throws for the first that is
 * absent.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class IncommItemBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same view as rootView. bind fills both from the root cast.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayoutIncommItem;

  @NonNull
  public final ImageView imageViewIncommLogo;

  @NonNull
  public final RadioButton radioButtonSelectMethod;

  @NonNull
  public final TextView textViewIncommTitle;

  private IncommItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintLayoutIncommItem, @NonNull ImageView imageViewIncommLogo,
      @NonNull RadioButton radioButtonSelectMethod, @NonNull TextView textViewIncommTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraintLayoutIncommItem = constraintLayoutIncommItem;
    this.imageViewIncommLogo = imageViewIncommLogo;
    this.radioButtonSelectMethod = radioButtonSelectMethod;
    this.textViewIncommTitle = textViewIncommTitle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncommItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand afterwards, so a true attachToRoot needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.incomm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncommItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a CardView throws a ClassCastException
      // before any id is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.constraintLayoutIncommItem;
      // Lookups proceed in field order. The first null ends the block with id still set to that
      // view's id.
      ConstraintLayout constraintLayoutIncommItem = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutIncommItem == null) {
        break missingId;
      }

      id = R.id.imageViewIncommLogo;
      ImageView imageViewIncommLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIncommLogo == null) {
        break missingId;
      }

      id = R.id.radioButtonSelectMethod;
      RadioButton radioButtonSelectMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSelectMethod == null) {
        break missingId;
      }

      id = R.id.textViewIncommTitle;
      TextView textViewIncommTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewIncommTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views.
      return new IncommItemBinding((CardView) rootView, cardView, constraintLayoutIncommItem,
          imageViewIncommLogo, radioButtonSelectMethod, textViewIncommTitle);
    }
    // id is always set when control reaches here, because each break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
