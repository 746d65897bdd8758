/*
 * Shows a mixed list of payment methods in a RecyclerView by handing each row to whichever
 * registered delegate claims the item. The adapter owns the list and forwards view type lookup,
 * holder creation and binding to the delegates manager. The shared Callback carries delete,
 * selection and load-money actions back to the host. setPaymentMethods replaces the whole list and
 * redraws every row.
 */
package co.tallato.payment_methods;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.Helpers.PaymentMethod;
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.Wallet;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.ArrayList;
import java.util.List;

public class PaymentsAdapter extends RecyclerView.Adapter {

    private final List<PaymentMethod> paymentMethods = new ArrayList<>();
    /**
     * Stored from the constructor. The delegates receive their own copies of both flags at
     * construction, so changing these fields later does not reach them.
     */
    private boolean cardSelectable;
    private boolean selectionEnabled;
    private final AdapterDelegatesManager<List<PaymentMethod>> delegatesManager;

    PaymentsAdapter(
            ConfHelper confHelper,
            Callback callback,
            boolean cardSelectable,
            Context context,
            ArrayList<PaymentMethod> selectedMethods,
            boolean showConnectedWallets,
            boolean selectionEnabled) {
        // Stable ids let RecyclerView match rows across notifyDataSetChanged; the ids come from
        // getItemId below.
        setHasStableIds(true);
        this.cardSelectable = cardSelectable;
        this.selectionEnabled = selectionEnabled;
        delegatesManager = new AdapterDelegatesManager<>();
        // Only the card delegate gets the context, the cardSelectable flag and the preselected
        // methods; the others take just the config, the callback and the selection flag. The
        // manager gives each delegate its own view type, in the order the delegates are added.
        delegatesManager.addDelegate(new CardAdapterDelegate(confHelper, callback, context, cardSelectable, selectedMethods, selectionEnabled));
        delegatesManager.addDelegate(new PaypalAdapterDelegate(confHelper, callback, selectionEnabled));
        delegatesManager.addDelegate(new IdealAdapterDelegate(confHelper, callback, selectionEnabled));
        delegatesManager.addDelegate(new GooglePayAdapterDelegate(confHelper, callback,  selectionEnabled));
        delegatesManager.addDelegate(new PayNearMeAdapterDelegate(confHelper, callback, selectionEnabled));
        delegatesManager.addDelegate(new DotPayAdapterDelegate(confHelper, callback, selectionEnabled));
        delegatesManager.addDelegate(new WalletAdapterDelegate(confHelper, callback, selectionEnabled));
        delegatesManager.addDelegate(new IncommDelegate(confHelper, callback,selectionEnabled));
        delegatesManager.addDelegate(new StripeAdapterDelegate(confHelper, callback, selectionEnabled));
        delegatesManager.addDelegate(new OtherPaymentMethodsHeaderAdapterDelegate());


    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's hashCode, so two items with equal hash codes share an id, and an
        // item whose hashCode changes is treated as a new row.
        return paymentMethods.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(paymentMethods, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(paymentMethods, position, holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        // Copies into the adapter's own list, so later changes to the caller's list don't show
        // until this is called again. An empty list clears the rows.
        this.paymentMethods.clear();
        this.paymentMethods.addAll(paymentMethods);

             notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {

        // The payload-aware path passes payloads on to the delegate, so partial updates reach it.
        delegatesManager.onBindViewHolder(paymentMethods, position, holder, payloads);

    }


    /**
     * Implemented by the host to receive row actions; the delegates call it directly from their
     * click listeners.
     */
    public interface Callback {
        void onDeleteCard(Card card);

        void onDeletePaypal(BraintreePaypalPaymentMethod paypalPaymentMethod);

        void onSelectPaymentMethods(ArrayList<PaymentMethod> paymentMethods);

        void onClickLoadMoney(Wallet wallet);

    }

}
