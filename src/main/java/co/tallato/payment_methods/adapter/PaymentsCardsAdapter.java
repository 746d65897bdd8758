/*
 * Shows saved payment cards in a stacked layout. onCreateViewHolder inflates a card view into a
 * CardHolder, and bindFirstSectionView fills its label, masked number, expiry and card-type image
 * from a Card, with spoken descriptions. Only the first section gets content; the other three bind
 * methods do nothing. getSelectedCard asks the layout for its selected section and index and looks
 * the card up through getItemAt, while setSelection(int) selects within section 0.
 */
package co.tallato.payment_methods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.tallato.helpers.glide.CardTypeImage;
import co.tallato.sam.R;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.widgets.stackview.StackAdapter;
import co.tallato.widgets.stackview.StackViewLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class PaymentsCardsAdapter extends StackAdapter<Card, CardHolder> {


    public PaymentsCardsAdapter(Context context) {
        super(context);
    }

    @Override
    protected CardHolder onCreateViewHolder(int depth, ViewGroup parent) {
        // Inflating with attachToRoot false lets the stack layout add the view itself while still
        // using the parent's layout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.card_view, parent, false);
        return new CardHolder(view);
    }

    @Override
    protected void bindFirstSectionView(Card card, int itemIndex, CardHolder cardHolder) {
        cardHolder.cardLabel.setText(card.getNickname());
        // The description is set only for a non-empty nickname, so an empty one keeps whatever
        // description the view already had.
        if(!card.getNickname().isEmpty()){
            cardHolder.cardLabel.setContentDescription(card.getNickname());
        }
        String number;
        // American Express numbers get one fewer leading asterisk. For last four "1234" the text
        // is "*** *1234", against "**** 1234" for other types.
        if (card.getTypeName().equals("American Express")) {
            number = String.format("*** *%s", card.getLastFour());
        } else {
            number = String.format("**** %s", card.getLastFour());
        }
        cardHolder.cardNumber.setText(number);
        // The spoken text joins type name, resource string and last four with no spacing added
        // here, so any spaces must come from the resource.
        cardHolder.cardNumber.setContentDescription(card.getTypeName() + getContext().getString(R.string.payment_card_ending_with_voonly) + card.getLastFour());

        String expiration = String.format(getContext().getString(R.string.shopping_cart_exp), card.getExpirationDate());
        cardHolder.cardExpiration.setText(expiration);
        cardHolder.cardExpiration.setContentDescription(getContext().getString(R.string.payment_card_expiration_voonly) + card.getExpirationDate());

        // The card-type image is loaded from a CardTypeImage keyed by the type name and
        // cross-faded in, with memory caching left on.
        Glide.with(cardHolder.cardType.getContext())
                .load(new CardTypeImage(card.getTypeName()))
                .transition(DrawableTransitionOptions.withCrossFade())
                .skipMemoryCache(false)
                .into(cardHolder.cardType);

    }

    @Override
    protected void bindSecondSectionView(Card item, int itemIndex, CardHolder cardHolder) {

    }

    @Override
    protected void bindThirdSectionView(Card item, int itemIndex, CardHolder cardHolder) {

    }

    @Override
    protected void bindFourthSectionView(Card item, int itemIndex, CardHolder cardHolder) {

    }

    public Card getSelectedCard(StackViewLayout stackViewLayout) {

        int selectedSection = stackViewLayout.getSelectedSection();
        int selectedItemIndex = stackViewLayout.getSelectedItemIndex();

        return getItemAt(selectedSection, selectedItemIndex);
    }

    /**
     * Section 0 is the only section that binds content.
     */
    public void setSelection(int index) {
        setSelection(0, index);
    }

}
