/*
 * Binds the order-success view tree: a LinearLayout root holding a button, a
 * CircleBorderImageView, a text container and two texts. bind looks them up in a fixed order and
 * wraps them, with the root, in final fields. On the first id not found it throws a
 * NullPointerException carrying that id's resource name.
 */
package co.tallato.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.CircleBorderImageView;

public final class OrderSuccessfulBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button myTicketsButton;

  @NonNull
  public final CircleBorderImageView successImage;

  @NonNull
  public final LinearLayout successTextsLayout;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView successText1;

  @NonNull
  public final TextView successText2;

  private OrderSuccessfulBinding(@NonNull LinearLayout rootView, @NonNull Button myTicketsButton,
      @NonNull CircleBorderImageView successImage, @NonNull LinearLayout successTextsLayout,
      @NonNull LinearLayout rootContainer, @NonNull TextView successText1,
      @NonNull TextView successText2) {
    this.rootView = rootView;
    this.myTicketsButton = myTicketsButton;
    this.successImage = successImage;
    this.successTextsLayout = successTextsLayout;
    this.rootContainer = rootContainer;
    this.successText1 = successText1;
    this.successText2 = successText2;
  }

  @NonNull
  public static OrderSuccessfulBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.buttonMyTickets;
      Button myTicketsButton = ViewBindings.findChildViewById(rootView, id);
      if (myTicketsButton == null) {
        break missingId;
      }

      id = R.id.circleImageViewOrderSuccessful;
      // The generic lookup is assigned to CircleBorderImageView, so a view under this id of
      // another class throws ClassCastException.
      CircleBorderImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.linearLayoutOrderSuccessTexts;
      LinearLayout successTextsLayout = ViewBindings.findChildViewById(rootView, id);
      if (successTextsLayout == null) {
        break missingId;
      }

      // The root cast sits after three lookups, so a root that is not a LinearLayout is reported
      // here only when those views exist.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.textViewOrderSuccessful1;
      TextView successText1 = ViewBindings.findChildViewById(rootView, id);
      if (successText1 == null) {
        break missingId;
      }

      id = R.id.textViewOrderSuccessful2;
      TextView successText2 = ViewBindings.findChildViewById(rootView, id);
      if (successText2 == null) {
        break missingId;
      }

      // rootView is passed twice, filling both the private root and the public rootContainer with
      // the same LinearLayout.
      return new OrderSuccessfulBinding((LinearLayout) rootView, myTicketsButton, successImage,
          successTextsLayout, rootContainer, successText1, successText2);
    }
    // id is whichever of the five ids was set last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
