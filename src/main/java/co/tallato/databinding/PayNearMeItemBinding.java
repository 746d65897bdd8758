/*
 * Binds one payment-method card built around a CardView root. inflate creates it from its layout,
 * and bind finds an ImageView, a LinearLayout, a RadioButton and a TextView below the root. All
 * views, the root included, end up in final fields, with the root exposed both through getRoot()
 * and as cardView. A missing child stops binding at the first absent id with a
 * NullPointerException that names it.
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

public final class PayNearMeItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout foregroundLayout;

  @NonNull
  public final RadioButton selectMethodRadio;

  @NonNull
  public final TextView titleText;

  /**
   * Called only from bind, after all four lookups returned non-null views.
   */
  private PayNearMeItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull LinearLayout foregroundLayout,
      @NonNull RadioButton selectMethodRadio, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.foregroundLayout = foregroundLayout;
    this.selectMethodRadio = selectMethodRadio;
    this.titleText = titleText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayNearMeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the card root itself; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.pay_near_me_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayNearMeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView throws
      // ClassCastException instead of a missing-id error.
      CardView cardView = (CardView) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Id linearLayoutForeground maps to foregroundLayout; radioButtonSelectMethod and
      // textViewTitle below map likewise to selectMethodRadio and titleText.
      id = R.id.linearLayoutForeground;
      LinearLayout foregroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (foregroundLayout == null) {
        break missingId;
      }

      id = R.id.radioButtonSelectMethod;
      RadioButton selectMethodRadio = ViewBindings.findChildViewById(rootView, id);
      if (selectMethodRadio == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PayNearMeItemBinding((CardView) rootView, cardView, imageView, foregroundLayout,
          selectMethodRadio, titleText);
    }
    // A layout lacking only R.id.textViewTitle passes three lookups, and the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
