/*
 * Draws PayPal payment method rows in the payments list and reports row taps and delete taps to
 * the shared callback. It claims an item when it is a BraintreePaypalPaymentMethod and inflates
 * the paypal_item row for it. On bind it sets colors, listeners and visibility from the
 * selectionEnabled flag and the item's email. In selection mode a tap selects only this method and
 * a radio button is shown. Otherwise a tap adds the method to a list the delegate keeps across
 * binds, and the delete icon is shown.
 */
package co.tallato.payment_methods;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.helpers.ConfHelper;
import co.tallato.sam.R;
import co.tallato.sdk.Helpers.PaymentMethod;
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public class PaypalAdapterDelegate extends AdapterDelegate<List<PaymentMethod>> {

    private PaymentsAdapter.Callback callback;
    private boolean selectionEnabled;
    /**
     * Lives as long as the delegate and is shared by every PayPal row. Outside selection mode each
     * tap appends the tapped method and passes the whole list on.
     */
    private ArrayList<PaymentMethod> selectedMethods = new ArrayList<>();
    private ConfHelper confHelper;

    PaypalAdapterDelegate(ConfHelper confHelper, PaymentsAdapter.Callback callback, boolean selectionEnabled) {

        this.confHelper = confHelper;
        this.callback = callback;
        this.selectionEnabled = selectionEnabled;

    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new PaypalViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.paypal_item, parent, false));
    }

    @Override
    protected boolean isForViewType(@NonNull List<PaymentMethod> items, int position) {
        // Only the item at this position decides, so the list must hold an item at that index.
        return items.get(position) instanceof BraintreePaypalPaymentMethod;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<PaymentMethod> items, int position, @NonNull
            RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

        // Both casts rely on isForViewType having matched this position.
        PaypalViewHolder viewHolder = (PaypalViewHolder) holder;
        BraintreePaypalPaymentMethod braintreePaypalPaymentMethod = (BraintreePaypalPaymentMethod) items.get(position);
        
        // Color, listeners and visibility are set again on every bind, because a recycled holder
        // keeps whatever the previous item set.
        viewHolder.linearLayoutForeground.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
        viewHolder.linearLayoutForeground.setOnClickListener(v -> {
            if (selectionEnabled) {
                // Selection mode sends a fresh one-item list, so only this method is reported, and
                // its radio button is checked at once without waiting for a rebind.
                ArrayList<PaymentMethod> selectedMethod = new ArrayList<>();
                selectedMethod.add(braintreePaypalPaymentMethod);
                callback.onSelectPaymentMethods(selectedMethod);
                viewHolder.radioButtonSelectMethod.setChecked(true);         
            } else {
                selectedMethods.add(braintreePaypalPaymentMethod);
                callback.onSelectPaymentMethods(selectedMethods);
            }
        });
        viewHolder.textViewEmail.setText(braintreePaypalPaymentMethod.getEmail());
        viewHolder.imageViewDelete.setOnClickListener(v -> callback.onDeletePaypal(braintreePaypalPaymentMethod));

        if (selectionEnabled) {
            viewHolder.radioButtonSelectMethod.setVisibility(View.VISIBLE);
            // At bind time the radio button mirrors the item's default flag.
            viewHolder.radioButtonSelectMethod.setChecked(braintreePaypalPaymentMethod.getDefault());
        } else {
            viewHolder.radioButtonSelectMethod.setVisibility(View.GONE);
        }

        if (selectionEnabled){
            viewHolder.imageViewDelete.setVisibility(View.GONE);
        } else {
            viewHolder.imageViewDelete.setVisibility(View.VISIBLE);
        }

        // A null or empty email shows the last-four text and hides the email view. Any other email
        // shows the email view and hides the last-four text.
        if (TextUtils.isEmpty(braintreePaypalPaymentMethod.getEmail())) {
            viewHolder.textViewLastFour.setVisibility(View.VISIBLE);
            viewHolder.textViewEmail.setVisibility(View.GONE);
        } else {
            viewHolder.textViewEmail.setVisibility(View.VISIBLE);
            viewHolder.textViewLastFour.setVisibility(View.GONE);
        }

        
    }

    static class PaypalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linearLayoutForeground)
        LinearLayout linearLayoutForeground;
        @BindView(R.id.imageViewCard)
        ImageView imageViewCard;
        @BindView(R.id.textViewLastFour)
        TextView textViewLastFour;
        @BindView(R.id.textViewEmail)
        TextView textViewEmail;
        @BindView(R.id.imageViewDelete)
        ImageView imageViewDelete;
        @BindView(R.id.radioButtonSelectMethod)
        RadioButton radioButtonSelectMethod;

        PaypalViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields from the row view, so none of them can be
            // used before this call returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
