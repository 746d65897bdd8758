/*
 * Binds one order-history card. inflate creates it from its layout, and bind finds five children
 * below the CardView root (a DateTimeTextView, two LinearLayouts and two TextViews) and keeps them
 * in final fields. The first id not found stops binding with a NullPointerException naming it, so
 * a returned holder never has a null view. getRoot() and cardView give the same CardView.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.DateTimeTextView;

public final class OrderHistoryItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final DateTimeTextView dateTimeTextView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final LinearLayout ticketsLayout;

  @NonNull
  public final TextView totalText;

  /**
   * Parameter dateTimeText is stored as dateTimeTextView.
   */
  private OrderHistoryItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull DateTimeTextView dateTimeText, @NonNull LinearLayout itemLayout,
      @NonNull TextView orderStatusText, @NonNull LinearLayout ticketsLayout,
      @NonNull TextView totalText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dateTimeTextView = dateTimeText;
    this.itemLayout = itemLayout;
    this.orderStatusText = orderStatusText;
    this.ticketsLayout = ticketsLayout;
    this.totalText = totalText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the item root and not parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.order_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root cast happens before the lookups, so a wrong root type shows up as
      // ClassCastException instead of a missing-id error.
      CardView cardView = (CardView) rootView;

      id = R.id.dateTimeTextView;
      // The lookup's result is assigned to DateTimeTextView, so a view with this id of another
      // class throws ClassCastException.
      DateTimeTextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = R.id.llItemPurchaseHistory;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.textViewOrderStatus;
      TextView orderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusText == null) {
        break missingId;
      }

      id = R.id.ticketsView;
      LinearLayout ticketsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketsLayout == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      return new OrderHistoryItemBinding((CardView) rootView, cardView, dateTimeText, itemLayout,
          orderStatusText, ticketsLayout, totalText);
    }
    // Only the failing lookup's id reaches here. If just R.id.totalTextView is absent, all four
    // earlier lookups pass and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
