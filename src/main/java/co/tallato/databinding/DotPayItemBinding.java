/*
 * Holds typed references to the views of the dot_pay_item layout: a card with an image, a
 * foreground row, a radio button and a last-four text view. Callers either use inflate, which
 * creates the layout and hands the new root to bind, or pass an existing root straight to bind.
 * bind finds each child by ID and throws if one is absent; the private constructor only stores
 * what bind found. All fields are final, so a binding keeps referring to the views it was built
 * with.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class DotPayItemBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind passes the cast root for both parameters.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final LinearLayout foreground;

  @NonNull
  public final RadioButton selectMethod;

  @NonNull
  public final TextView textViewLastFour;

  private DotPayItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imageCard, @NonNull LinearLayout linearLayoutForeground,
      @NonNull RadioButton radioButtonSelectMethod, @NonNull TextView textViewLastFour) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageCard = imageCard;
    this.foreground = linearLayoutForeground;
    this.selectMethod = radioButtonSelectMethod;
    this.textViewLastFour = textViewLastFour;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DotPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters while the explicit
    // addView below does the adding; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dot_pay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DotPayItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource ID in id before searching. A break out of the labeled block
    // therefore leaves id naming the first view that was not found, and the error message reports
    // that view.
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than with the missing-view error.
      CardView cardView = (CardView) rootView;

      id = R.id.imageViewCard;
      ImageView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.linearLayoutForeground;
      LinearLayout linearLayoutForeground = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutForeground == null) {
        break missingId;
      }

      id = R.id.radioButtonSelectMethod;
      RadioButton radioButtonSelectMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSelectMethod == null) {
        break missingId;
      }

      id = R.id.textViewLastFour;
      TextView textViewLastFour = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastFour == null) {
        break missingId;
      }

      return new DotPayItemBinding((CardView) rootView, cardView, imageCard,
          linearLayoutForeground, radioButtonSelectMethod, textViewLastFour);
    }
    // Converts the numeric ID into its full resource name, in package:type/entry form, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
