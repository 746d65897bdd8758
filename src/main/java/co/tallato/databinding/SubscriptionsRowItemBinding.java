/*
 * Binds the subscriptions_row_item layout, a CardView row showing a subscription's name, price,
 * status info and error status, plus a negative action button. bind looks up the children by id
 * and takes the root itself as subscriptionLayout between the error status and status info
 * lookups. It returns a binding or throws, naming the first id that was missing. Both status text
 * views are required children, so a layout without either one fails to bind.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class SubscriptionsRowItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Button negativeActionButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView errorStatusText;

  @NonNull
  public final CardView subscriptionLayout;

  @NonNull
  public final TextView statusInfoText;

  /**
   * The layout ids map to shorter field names: nameTextView to nameText, priceTextView to
   * priceText, subscriptionErrorStatus to errorStatusText and subscriptionStatusInfo to
   * statusInfoText.
   */
  private SubscriptionsRowItemBinding(@NonNull CardView rootView, @NonNull TextView nameTextView,
      @NonNull Button negativeActionButton, @NonNull TextView priceTextView,
      @NonNull TextView subscriptionErrorStatus, @NonNull CardView subscriptionItemLayout,
      @NonNull TextView subscriptionStatusInfo) {
    this.rootView = rootView;
    this.nameText = nameTextView;
    this.negativeActionButton = negativeActionButton;
    this.priceText = priceTextView;
    this.errorStatusText = subscriptionErrorStatus;
    // subscriptionLayout holds the same CardView as rootView.
    this.subscriptionLayout = subscriptionItemLayout;
    this.statusInfoText = subscriptionStatusInfo;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscriptions_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsRowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.negativeActionButton;
      Button negativeActionButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeActionButton == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionErrorStatus;
      TextView subscriptionErrorStatus = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionErrorStatus == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups. With a root that is not a CardView, the
      // first four lookups run and then ClassCastException is thrown before subscriptionStatusInfo
      // is checked.
      CardView subscriptionItemLayout = (CardView) rootView;

      id = R.id.subscriptionStatusInfo;
      TextView subscriptionStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStatusInfo == null) {
        break missingId;
      }

      return new SubscriptionsRowItemBinding((CardView) rootView, nameTextView, negativeActionButton,
          priceTextView, subscriptionErrorStatus, subscriptionItemLayout, subscriptionStatusInfo);
    }
    // For example, if only subscriptionStatusInfo is missing, id holds that id and the message
    // names it after every other view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
