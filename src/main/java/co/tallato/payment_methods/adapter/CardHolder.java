/*
 * Holds the views of one payment-card row in a stack view. The constructor binds the annotated
 * fields from the given view, and both visibility callbacks do nothing.
 */
package co.tallato.payment_methods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.sam.R;
import co.tallato.widgets.stackview.ViewHolder;

public class CardHolder extends ViewHolder {

    /**
     * Each field stays null until ButterKnife.bind runs in the constructor; PaymentsCardsAdapter,
     * in the same package, writes into them directly.
     */
    @BindView(R.id.tv_card_label)
    TextView cardLabel;
    @BindView(R.id.tv_card_number)
    TextView cardNumber;
    @BindView(R.id.tv_card_expiration)
    TextView cardExpiration;
    @BindView(R.id.iv_card_type)
    ImageView cardType;
    @BindView(R.id.cv_payment_card)
    CardView cardViewPaymentCard;

    CardHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onFullyVisible() {

    }

    @Override
    public void onPartiallyVisible() {

    }

}
