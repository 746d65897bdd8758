/*
 * Binds one receipt card. inflate builds it from its layout, and bind looks up fifteen children
 * below the CardView root: labels and values for amount, discount, subtotal and total, a
 * DateTimeTextView, two LinearLayout containers, a payment-method label, a receipt-type text and
 * three separator views. Lookups run in a fixed order, and the first id not found ends binding
 * with a NullPointerException that names it. The CardView root is reachable only through
 * getRoot(), with no public field for it.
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

public final class OrderReceiptItemRowBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final DateTimeTextView dateTimeText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final LinearLayout orderItemListLayout;

  @NonNull
  public final LinearLayout paymentListLayout;

  @NonNull
  public final TextView paymentMethodLabel;

  @NonNull
  public final TextView receiptTypeText;

  /**
   * The three separators are plain Views, bound from the ids separatorPayment, separatorTotal and
   * seperatorOrderItem respectively.
   */
  @NonNull
  public final View paymentSeparator;

  @NonNull
  public final View totalSeparator;

  @NonNull
  public final View orderItemSeparator;

  @NonNull
  public final TextView subtotalLabel;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalText;

  /**
   * Sixteen views in total: the root plus the fifteen found by bind, in the same order as the
   * lookups.
   */
  private OrderReceiptItemRowBinding(@NonNull CardView rootView, @NonNull TextView amountLabel,
      @NonNull DateTimeTextView dateTimeText, @NonNull TextView discountText,
      @NonNull TextView discountLabel, @NonNull LinearLayout orderItemListLayout,
      @NonNull LinearLayout paymentListLayout, @NonNull TextView paymentMethodLabel,
      @NonNull TextView receiptTypeText, @NonNull View paymentSeparator,
      @NonNull View totalSeparator, @NonNull View orderItemSeparator, @NonNull TextView subtotalLabel,
      @NonNull TextView subtotalText, @NonNull TextView totalLabel, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.dateTimeText = dateTimeText;
    this.discountText = discountText;
    this.discountLabel = discountLabel;
    this.orderItemListLayout = orderItemListLayout;
    this.paymentListLayout = paymentListLayout;
    this.paymentMethodLabel = paymentMethodLabel;
    this.receiptTypeText = receiptTypeText;
    this.paymentSeparator = paymentSeparator;
    this.totalSeparator = totalSeparator;
    this.orderItemSeparator = orderItemSeparator;
    this.subtotalLabel = subtotalLabel;
    this.subtotalText = subtotalText;
    this.totalLabel = totalLabel;
    this.totalText = totalText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderReceiptItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets this row's root; if attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.order_receipt_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderReceiptItemRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // No root cast precedes the lookups here; the CardView cast happens only in the constructor
      // call, after all fifteen views are found.
      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      // Assigned to DateTimeTextView, so a view with this id of another class throws
      // ClassCastException.
      id = R.id.dateTimeTextView;
      DateTimeTextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      // Id discount is bound to the field discountText, separate from the label found under
      // discountLabel.
      id = R.id.discount;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.discountLabel;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.orderItemListLayout;
      LinearLayout orderItemListLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderItemListLayout == null) {
        break missingId;
      }

      id = R.id.paymentListLayout;
      LinearLayout paymentListLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentListLayout == null) {
        break missingId;
      }

      id = R.id.paymentMethodLabel;
      TextView paymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.receiptTypeTextView;
      TextView receiptTypeText = ViewBindings.findChildViewById(rootView, id);
      if (receiptTypeText == null) {
        break missingId;
      }

      id = R.id.separatorPayment;
      View paymentSeparator = ViewBindings.findChildViewById(rootView, id);
      if (paymentSeparator == null) {
        break missingId;
      }

      id = R.id.separatorTotal;
      View totalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (totalSeparator == null) {
        break missingId;
      }

      // Id seperatorOrderItem maps to the field orderItemSeparator.
      id = R.id.seperatorOrderItem;
      View orderItemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (orderItemSeparator == null) {
        break missingId;
      }

      id = R.id.subtotalLabel;
      TextView subtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtotalLabel == null) {
        break missingId;
      }

      // Id subtotalTextview maps to subtotalText.
      id = R.id.subtotalTextview;
      TextView subtotalText = ViewBindings.findChildViewById(rootView, id);
      if (subtotalText == null) {
        break missingId;
      }

      id = R.id.totalLabel;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; a root that is not a CardView throws
      // ClassCastException at this cast, after the lookups.
      return new OrderReceiptItemRowBinding((CardView) rootView, amountLabel, dateTimeText,
          discountText, discountLabel, orderItemListLayout, paymentListLayout, paymentMethodLabel,
          receiptTypeText, paymentSeparator, totalSeparator, orderItemSeparator, subtotalLabel,
          subtotalText, totalLabel, totalText);
    }
    // If R.id.discount and R.id.totalLabel are both absent, the scan stops at discount, the third
    // lookup, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
