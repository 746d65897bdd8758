/*
 * Binds the stripe_pay_item layout: a CardView, also exposed as cardView, holding a card image, a
 * foreground LinearLayout, a radio button for choosing the payment method, and a text view for the
 * last four digits. bind casts the root first, then looks up the four children by id and throws,
 * naming the first one missing. The binding only holds views; the card image, text and checked
 * state are not set here.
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

public final class StripePayItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageViewCard;

  @NonNull
  public final LinearLayout foregroundLayout;

  @NonNull
  public final RadioButton selectMethodButton;

  @NonNull
  public final TextView textViewLastFour;

  private StripePayItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imageViewCard, @NonNull LinearLayout linearLayoutForeground,
      @NonNull RadioButton radioButtonSelectMethod, @NonNull TextView textViewLastFour) {
    this.rootView = rootView;
    // cardView and rootView are the same CardView, so getRoot() and cardView are interchangeable.
    this.cardView = cardView;
    this.imageViewCard = imageViewCard;
    // The ids linearLayoutForeground and radioButtonSelectMethod become foregroundLayout and
    // selectMethodButton.
    this.foregroundLayout = linearLayoutForeground;
    this.selectMethodButton = radioButtonSelectMethod;
    this.textViewLastFour = textViewLastFour;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StripePayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stripe_pay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StripePayItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // Casting first means a root that is not a CardView fails with ClassCastException before any
      // child lookup runs.
      CardView cardView = (CardView) rootView;

      id = R.id.imageViewCard;
      ImageView imageViewCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCard == null) {
        break missingId;
      }

      id = R.id.linearLayoutForeground;
      LinearLayout linearLayoutForeground = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutForeground == null) {
        break missingId;
      }

      id = R.id.radioButtonSelectMethod;
      // The cast is to the platform RadioButton, so any subclass of it placed under this id also
      // binds.
      RadioButton radioButtonSelectMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSelectMethod == null) {
        break missingId;
      }

      id = R.id.textViewLastFour;
      TextView textViewLastFour = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastFour == null) {
        break missingId;
      }

      return new StripePayItemBinding((CardView) rootView, cardView, imageViewCard,
          linearLayoutForeground, radioButtonSelectMethod, textViewLastFour);
    }
    // id holds the first of the four child ids whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
