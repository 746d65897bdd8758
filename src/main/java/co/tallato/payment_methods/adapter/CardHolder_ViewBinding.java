/*
 * Connects a CardHolder's fields to views found in a source view, and later clears them. The
 * constructor looks up each required view by id and type, and unbind nulls the same fields once.
 */
package co.tallato.payment_methods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.sam.R;

public class CardHolder_ViewBinding implements Unbinder {
  private CardHolder target;

  public CardHolder_ViewBinding(CardHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // naming the quoted field in the message.
    target.cardLabel = Utils.findRequiredViewAsType(source, R.id.tv_card_label, "field 'cardLabel'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'cardNumber'", TextView.class);
    target.cardExpiration = Utils.findRequiredViewAsType(source, R.id.tv_card_expiration, "field 'cardExpiration'", TextView.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.iv_card_type, "field 'cardType'", ImageView.class);
    target.cardViewPaymentCard = Utils.findRequiredViewAsType(source, R.id.cv_payment_card, "field 'cardViewPaymentCard'", CardView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind call throw the
    // IllegalStateException instead of clearing again.
    CardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardLabel = null;
    target.cardNumber = null;
    target.cardExpiration = null;
    target.cardType = null;
    target.cardViewPaymentCard = null;
  }
}
