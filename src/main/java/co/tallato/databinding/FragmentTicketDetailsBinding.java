/*
 * Binds seventeen required children of the fragment_ticket_details layout, whose root is a
 * RelativeLayout, into public fields. inflate builds the view tree and calls bind. bind searches
 * for each child by ID in a fixed order and stops at the first one that is missing, reporting it
 * in a NullPointerException. Only when every child is found does bind call the private
 * constructor, which copies each reference into its field. Many views come in pairs whose names
 * end in Text and Value; for the three time entries the Value side is a DateTimeTextView.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.DateTimeTextView;

public final class FragmentTicketDetailsBinding {
  /**
   * Not one of the looked-up children: it is the view given to bind, cast to RelativeLayout when
   * the object is built.
   */
  private final RelativeLayout rootView;

  public final CardView card;

  public final TextView expiredTimeText;

  public final DateTimeTextView expiredTimeTextValue;

  public final TextView firstActivationText;

  public final DateTimeTextView firstActivationTextValue;

  public final TextView labelName;

  /**
   * Typed as a plain View. It is found under the ID line_view, whose spelling differs from the
   * field name.
   */
  public final View lineView;

  public final TextView orginDestination;

  public final TextView paymentMethodText;

  public final TextView paymentMethodTextValue;

  public final TextView price;

  public final TextView purchaseTimeText;

  public final DateTimeTextView purchaseTimeValue;

  public final TextView remainingUsesText;

  public final TextView remainingUsesTextValue;

  public final TextView statusTag;

  public final TextView ticketHeader;

  /**
   * Parameters arrive in the order bind finds them, which is alphabetical by ID. Many neighbouring
   * parameters share the type TextView, so swapping two of them here or at the call in bind would
   * still compile and would put the wrong view in a field.
   */
  private FragmentTicketDetailsBinding(RelativeLayout rootView, CardView card,
      TextView expiredTimeText, DateTimeTextView expiredTimeTextValue,
      TextView firstActivationText, DateTimeTextView firstActivationTextValue, TextView labelName,
      View lineView, TextView orginDestination, TextView paymentMethodText,
      TextView paymentMethodTextValue, TextView price, TextView purchaseTimeText,
      DateTimeTextView purchaseTimeValue, TextView remainingUsesText,
      TextView remainingUsesTextValue, TextView statusTag, TextView ticketHeader) {
    this.rootView = rootView;
    this.card = card;
    this.expiredTimeText = expiredTimeText;
    this.expiredTimeTextValue = expiredTimeTextValue;
    this.firstActivationText = firstActivationText;
    this.firstActivationTextValue = firstActivationTextValue;
    this.labelName = labelName;
    this.lineView = lineView;
    this.orginDestination = orginDestination;
    this.paymentMethodText = paymentMethodText;
    this.paymentMethodTextValue = paymentMethodTextValue;
    this.price = price;
    this.purchaseTimeText = purchaseTimeText;
    this.purchaseTimeValue = purchaseTimeValue;
    this.remainingUsesText = remainingUsesText;
    this.remainingUsesTextValue = remainingUsesTextValue;
    this.statusTag = statusTag;
    this.ticketHeader = ticketHeader;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentTicketDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the root is added
    // to it in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTicketDetailsBinding bind(View rootView) {
    int id;
    // Every lookup sets id first, so a break always carries the ID being searched. With card
    // present but expiredTimeText absent, the second lookup breaks and the message names
    // expiredTimeText, even if later children are also missing.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.expiredTimeText;
      TextView expiredTimeText = ViewBindings.findChildViewById(rootView, id);
      if (expiredTimeText == null) {
        break missingId;
      }

      // findChildViewById is generic, so a child of another type under this ID fails with
      // ClassCastException on assignment instead of being reported as missing.
      id = R.id.expiredTimeTextValue;
      DateTimeTextView expiredTimeTextValue = ViewBindings.findChildViewById(rootView, id);
      if (expiredTimeTextValue == null) {
        break missingId;
      }

      id = R.id.firstActivationText;
      TextView firstActivationText = ViewBindings.findChildViewById(rootView, id);
      if (firstActivationText == null) {
        break missingId;
      }

      id = R.id.firstActivationTextValue;
      DateTimeTextView firstActivationTextValue = ViewBindings.findChildViewById(rootView, id);
      if (firstActivationTextValue == null) {
        break missingId;
      }

      id = R.id.labelName;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.orginDestination;
      TextView orginDestination = ViewBindings.findChildViewById(rootView, id);
      if (orginDestination == null) {
        break missingId;
      }

      id = R.id.paymentMethodText;
      TextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }

      id = R.id.paymentMethodTextValue;
      TextView paymentMethodTextValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTextValue == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.purchaseTimeText;
      TextView purchaseTimeText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTimeText == null) {
        break missingId;
      }

      id = R.id.purchaseTimeValue;
      DateTimeTextView purchaseTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTimeValue == null) {
        break missingId;
      }

      id = R.id.remainingUsesText;
      TextView remainingUsesText = ViewBindings.findChildViewById(rootView, id);
      if (remainingUsesText == null) {
        break missingId;
      }

      id = R.id.remainingUsesTextValue;
      TextView remainingUsesTextValue = ViewBindings.findChildViewById(rootView, id);
      if (remainingUsesTextValue == null) {
        break missingId;
      }

      id = R.id.statusTag;
      TextView statusTag = ViewBindings.findChildViewById(rootView, id);
      if (statusTag == null) {
        break missingId;
      }

      id = R.id.ticketHeader;
      TextView ticketHeader = ViewBindings.findChildViewById(rootView, id);
      if (ticketHeader == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups, so a wrong root type surfaces as
      // ClassCastException only for a layout that has every child.
      return new FragmentTicketDetailsBinding((RelativeLayout) rootView, card, expiredTimeText,
          expiredTimeTextValue, firstActivationText, firstActivationTextValue, labelName, lineView,
          orginDestination, paymentMethodText, paymentMethodTextValue, price, purchaseTimeText,
          purchaseTimeValue, remainingUsesText, remainingUsesTextValue, statusTag, ticketHeader);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
