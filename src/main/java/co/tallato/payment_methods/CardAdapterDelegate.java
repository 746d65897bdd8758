/*
 * Renders the Card entries of a PaymentMethod list inside a RecyclerView and turns taps on them
 * into selections reported through PaymentsAdapter.Callback. isForViewType claims only positions
 * holding a Card, onCreateViewHolder inflates the card row, and onBindViewHolder fills the text,
 * icon, background, radio button and click handlers from the card and from ConfHelper. The
 * selection lives in selectedPaymentMethods, a caller-supplied list that the handlers change in
 * place, while singleSelect and splitPaymentsEnabled decide how a tap changes it.
 */
package co.tallato.payment_methods;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.add_payment_card.PaymentCard;
import co.tallato.helpers.ConfHelper;
import co.tallato.sam.R;
import co.tallato.sdk.Helpers.PaymentMethod;
import co.tallato.sdk.model.payment_methods.Card;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.snackbar.Snackbar;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class CardAdapterDelegate extends AdapterDelegate<List<PaymentMethod>> {
    private Context context;
    private ConfHelper confHelper;
    private PaymentsAdapter.Callback callback;
    private boolean splitPaymentsEnabled;
    private boolean singleSelect;
    /**
     * This list is held by reference, so the click and delete handlers' changes are seen by the
     * caller.
     */
    private ArrayList<PaymentMethod> selectedPaymentMethods;


    CardAdapterDelegate(
        ConfHelper confHelper,
            PaymentsAdapter.Callback callback,
            Context context,
            boolean splitPaymentsEnabled,
            ArrayList<PaymentMethod> selectedPaymentMethods,
            boolean singleSelect) {
        this.confHelper = confHelper;
        this.callback = callback;
        this.context = context;
        this.splitPaymentsEnabled = splitPaymentsEnabled;
        this.selectedPaymentMethods = selectedPaymentMethods;
        this.singleSelect = singleSelect;
    }

    private GradientDrawable getGradientDrawableForBackground() {
        // The cast requires card_selected_background to be a gradient (shape) drawable; the stroke
        // is 4 pixels wide in the accent color.
        GradientDrawable drawable = (GradientDrawable) context.getResources().getDrawable(R.drawable.card_selected_background);
        drawable.setStroke(4, confHelper.getCollectionThemeAccentColor());
        // The fill is the same accent color with its alpha replaced by 20 of 255, roughly 8
        // percent opacity, so the row is only tinted.
        drawable.setColor(ColorUtils.setAlphaComponent(confHelper.getCollectionThemeAccentColor(), 20));
        return drawable;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because the RecyclerView adds the row itself.
        return new CardViewHolder(layoutInflater.inflate(R.layout.card_item, parent, false));
    }

    @Override
    protected boolean isForViewType(List<PaymentMethod> items, int position) {
        return items.get(position) instanceof Card;
    }

    @Override
    protected void onBindViewHolder(List<PaymentMethod> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        Card card = (Card) items.get(position);
        // With last four 4242 and nickname Work, the text reads *4242 Work.
        cardViewHolder.textViewLastFour.setText(String.format("*%1$s %2$s", card.getLastFour(), card.getNickname()));
        // Screen readers get a fuller phrase, built from the payment_ending_with format with the
        // type name, last four and nickname.
        cardViewHolder.textViewLastFour.setContentDescription(String.format(cardViewHolder.textViewLastFour.getContext().getString(R.string.payment_ending_with),
                card.getTypeName(),card.getLastFour(), card.getNickname()));
        String cardExpiration = String.format(cardViewHolder.textViewExpiration.getContext().getString(R.string.shopping_cart_exp), card.getExpirationDate());
        if(card.isCommuterBenefitCard()){
            cardExpiration += " \u2022 "+context.getString(R.string.payment_type_commuter_benefits);
        }

        cardViewHolder.textViewExpiration.setText(cardExpiration);
        Glide.with(cardViewHolder.imageViewCard.getContext()).load(PaymentCard.Companion.fromPaymentCardType(card.getTypeName()).getTypeImage())
                .transition(DrawableTransitionOptions.withCrossFade()).into(cardViewHolder.imageViewCard);

        // Cards of a type that is not accepted are shown in greyscale
        if(confHelper.isV2PaymentMethodsEnabled() && !card.getAccepted()){
            ColorMatrix colorMatrix = new ColorMatrix();
            // Saturation 0 keeps only luminance, so the card logo turns grey.
            colorMatrix.setSaturation(0);
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
            cardViewHolder.imageViewCard.setColorFilter(colorFilter);
        }else{
            // Clearing the filter matters because holders are recycled: a row that last showed an
            // unaccepted card would otherwise stay grey.
            cardViewHolder.imageViewCard.setColorFilter(null);
        }

        // Only split mode shows the highlighted background, and only for cards already in the
        // shared list as found by contains; otherwise the plain background is set, which also
        // resets a recycled row.
        if (splitPaymentsEnabled && selectedPaymentMethods.contains(card)) {
            cardViewHolder.linearLayout.setBackground(getGradientDrawableForBackground());
        } else {
            cardViewHolder.linearLayout.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
        }

        if(singleSelect){
            cardViewHolder.radioButtonSelectMethod.setVisibility(View.VISIBLE);
            // In single-select mode the radio reflects the card's default flag, not the shared
            // selection list.
            cardViewHolder.radioButtonSelectMethod.setChecked(card.getDefault());
        }else {
            cardViewHolder.radioButtonSelectMethod.setVisibility(View.GONE);
        }

        // Branches are checked in order: under V2 payment methods, an unaccepted card only shows a
        // message, whatever the mode.
        cardViewHolder.linearLayout.setOnClickListener(v -> {
            if(confHelper.isV2PaymentMethodsEnabled() && !card.getAccepted()){
                Snackbar.make(v, R.string.payment_payment_type_not_accepted, Snackbar.LENGTH_LONG).show();
            }else if (singleSelect) {
                // Single-select reports a fresh one-card list and leaves the shared list
                // untouched.
                ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();
                paymentMethods.add(card);
                callback.onSelectPaymentMethods(paymentMethods);
                // Only this row's radio is checked here; other rows change only when they are
                // bound again.
                cardViewHolder.radioButtonSelectMethod.setChecked(true);
            } else if (!splitPaymentsEnabled) {
                // Without split payments, the tapped card replaces the shared list's selection and
                // the list is reported at once.
                selectedPaymentMethods.clear();
                selectedPaymentMethods.add(card);
                callback.onSelectPaymentMethods(selectedPaymentMethods);
            } else {
                // Tapping a selected card removes it and restores the plain background; no
                // callback is made on removal.
                if (selectedPaymentMethods.contains(card)) {
                    selectedPaymentMethods.remove(card);
                    cardViewHolder.linearLayout.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
                } else if (selectedPaymentMethods.size() < confHelper.getSplitPaymentsConfig().getMaxPaymentMethod()) {
                    cardViewHolder.linearLayout.setBackground(getGradientDrawableForBackground());
                    selectedPaymentMethods.add(card);

                    // The callback fires only when the count reaches the maximum: with a maximum
                    // of 2, the first tap adds one card silently and the second reports both.
                    if (selectedPaymentMethods.size() == confHelper.getSplitPaymentsConfig().getMaxPaymentMethod()) {
                        callback.onSelectPaymentMethods(selectedPaymentMethods);
                    }
                } else if (selectedPaymentMethods.size() == confHelper.getSplitPaymentsConfig().getMaxPaymentMethod()) {
                    Snackbar.make(cardViewHolder.linearLayout, String.format(context.getString(R.string.payment_split_payment_max_select_msg),
                            confHelper.getSplitPaymentsConfig().getMaxPaymentMethod()), Snackbar.LENGTH_LONG).show();
                }
            }
        });

        // The delete icon appears only when neither single-select nor split mode is on.
        if(!singleSelect && !splitPaymentsEnabled){
            cardViewHolder.imageViewDelete.setVisibility(View.VISIBLE);
        }else{
            cardViewHolder.imageViewDelete.setVisibility(View.GONE);
        }
        // The listener is set even when the icon is hidden. It reports the card, drops it from the
        // shared list and resets the background.
        cardViewHolder.imageViewDelete.setOnClickListener(v -> {
            callback.onDeleteCard(card);
            selectedPaymentMethods.remove(card);
            cardViewHolder.linearLayout.setBackgroundColor(confHelper.getDataThemeBackgroundColor());

        });
    }

    /**
     * Holds the six views of one card row; the fields are package-visible so the ButterKnife
     * binding class can assign them.
     */
    static class CardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageViewCard)
        ImageView imageViewCard;

        @BindView(R.id.textViewLastFour)
        TextView textViewLastFour;

        @BindView(R.id.textViewExpiration)
        TextView textViewExpiration;

        @BindView(R.id.linearLayout)
        LinearLayout linearLayout;

        @BindView(R.id.imageViewDelete)
        ImageView imageViewDelete;

        @BindView(R.id.radioButtonSelectMethod)
        RadioButton radioButtonSelectMethod;

        CardViewHolder(View itemView) {
            super(itemView);

            // bind finds CardAdapterDelegate$CardViewHolder_ViewBinding by this class's name and
            // fills the annotated fields, so they are usable once the constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
