/*
 * Holds typed references to the views of the transfer-balance layout, whose root is an
 * EmptyStateLayout. bind looks up each required child by ID in a fixed order and builds the holder
 * only when every lookup succeeds; otherwise it throws, naming the ID that failed. inflate creates
 * the layout, optionally adds it to a parent, then calls bind. Several fields have names that
 * differ from the IDs they are found by, so that mapping lives only in bind and in the
 * constructor's parameter order.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.BMSpinner;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentTransferBalanceBinding {
    /**
     * The same object as emptyStateLayout, because bind passes the root view for both.
     */
    private final EmptyStateLayout root;
    public final TextView cardBalance;
    public final TextView cardBalanceErrorMsg;
    public final TextView cardBalanceLabel;
    /**
     * Filled from the chooseCardFundsLabel ID.
     */
    public final TextView chooseCardLabel;
    public final BMSpinner chooseCardSpinner;
    public final EmptyStateLayout emptyStateLayout;
    public final ImageView fromCardArrow;
    /**
     * Filled from the fromCardTextView ID.
     */
    public final TextView fromCardName;
    public final TextView newBalanceErrorMsg;
    public final TextView newCardBalanceLabel;
    /**
     * Filled from the newCardBalanceTextView ID.
     */
    public final TextView newCardBalanceValue;
    public final TextView newCardLabel;
    public final TextView selectionLabel;
    /**
     * Filled from the toCardArrow ID.
     */
    public final ImageView toCardDropdown;
    public final TextView toCardName;
    /**
     * Filled from the transferBalance ID.
     */
    public final Button transferButton;
    /**
     * The underline views are typed as plain View, so any view type with the matching ID is
     * accepted without a cast.
     */
    public final View underLineFromCard;
    public final View underLineToCard;
    public final View underLineValueToTransfer;
    /**
     * Filled from the valueToTransferEditText ID.
     */
    public final EditText valueToTransfer;
    public final TextView valueToTransferLabel;

    /**
     * Parameter order must match the argument list in bind exactly; many parameters share the
     * TextView type, so a reordering would still compile and silently swap fields.
     */
    private FragmentTransferBalanceBinding(EmptyStateLayout rootView, TextView cardBalance, TextView cardBalanceErrorMsg, TextView cardBalanceLabel, TextView chooseCardFundsLabel, BMSpinner chooseCardSpinner, EmptyStateLayout emptyStateLayout, ImageView fromCardArrow, TextView fromCardTextView, TextView newBalanceErrorMsg, TextView newCardBalanceLabel, TextView newCardBalanceTextView, TextView newCardLabel, TextView selectionLabel, ImageView toCardArrow, TextView toCardTextView, Button transferBalanceButton, View underLineFromCard, View underLineToCard, View underLineValueToTransfer, EditText valueToTransferEditText, TextView valueToTransferLabel) {
        this.root = rootView;
        this.cardBalance = cardBalance;
        this.cardBalanceErrorMsg = cardBalanceErrorMsg;
        this.cardBalanceLabel = cardBalanceLabel;
        this.chooseCardLabel = chooseCardFundsLabel;
        this.chooseCardSpinner = chooseCardSpinner;
        this.emptyStateLayout = emptyStateLayout;
        this.fromCardArrow = fromCardArrow;
        this.fromCardName = fromCardTextView;
        this.newBalanceErrorMsg = newBalanceErrorMsg;
        this.newCardBalanceLabel = newCardBalanceLabel;
        this.newCardBalanceValue = newCardBalanceTextView;
        this.newCardLabel = newCardLabel;
        this.selectionLabel = selectionLabel;
        this.toCardDropdown = toCardArrow;
        this.toCardName = toCardTextView;
        this.transferButton = transferBalanceButton;
        this.underLineFromCard = underLineFromCard;
        this.underLineToCard = underLineToCard;
        this.underLineValueToTransfer = underLineValueToTransfer;
        this.valueToTransfer = valueToTransferEditText;
        this.valueToTransferLabel = valueToTransferLabel;
    }

    public static FragmentTransferBalanceBinding bind(View view) {
        // i is set to each ID just before its lookup, so when a lookup returns null it still names
        // that view at the throw. Example: if cardBalance and cardBalanceErrorMsg are found but
        // cardBalanceLabel is not, i holds R.id.cardBalanceLabel when control falls out of the
        // nesting.
        int i = R.id.cardBalance;
        // The lookup searches the children of view, not view itself; a missing ID yields null
        // rather than an exception.
        TextView cardBalance = (TextView) ViewBindings.findChildViewById(view, R.id.cardBalance);
        if (cardBalance != null) {
            i = R.id.cardBalanceErrorMsg;
            TextView cardBalanceErrorMsg = (TextView) ViewBindings.findChildViewById(view, R.id.cardBalanceErrorMsg);
            if (cardBalanceErrorMsg != null) {
                i = R.id.cardBalanceLabel;
                TextView cardBalanceLabel = (TextView) ViewBindings.findChildViewById(view, R.id.cardBalanceLabel);
                if (cardBalanceLabel != null) {
                    i = R.id.chooseCardFundsLabel;
                    TextView chooseCardFundsLabel = (TextView) ViewBindings.findChildViewById(view, R.id.chooseCardFundsLabel);
                    if (chooseCardFundsLabel != null) {
                        i = R.id.chooseCardSpinner;
                        BMSpinner chooseCardSpinner = (BMSpinner) ViewBindings.findChildViewById(view, R.id.chooseCardSpinner);
                        if (chooseCardSpinner != null) {
                            // The root is cast, not looked up, and only after the first five
                            // lookups succeed; a root of another type fails with
                            // ClassCastException instead of the missing-view message.
                            EmptyStateLayout emptyStateLayout = (EmptyStateLayout) view;
                            i = R.id.fromCardArrow;
                            ImageView fromCardArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.fromCardArrow);
                            if (fromCardArrow != null) {
                                i = R.id.fromCardTextView;
                                TextView fromCardTextView = (TextView) ViewBindings.findChildViewById(view, R.id.fromCardTextView);
                                if (fromCardTextView != null) {
                                    i = R.id.newBalanceErrorMsg;
                                    TextView newBalanceErrorMsg = (TextView) ViewBindings.findChildViewById(view, R.id.newBalanceErrorMsg);
                                    if (newBalanceErrorMsg != null) {
                                        i = R.id.newCardBalanceLabel;
                                        TextView newCardBalanceLabel = (TextView) ViewBindings.findChildViewById(view, R.id.newCardBalanceLabel);
                                        if (newCardBalanceLabel != null) {
                                            i = R.id.newCardBalanceTextView;
                                            TextView newCardBalanceTextView = (TextView) ViewBindings.findChildViewById(view, R.id.newCardBalanceTextView);
                                            if (newCardBalanceTextView != null) {
                                                // The resource ID is spelled newCardLable; the field
                                                // keeps the spelling newCardLabel.
                                                i = R.id.newCardLable;
                                                TextView newCardLabel = (TextView) ViewBindings.findChildViewById(view, R.id.newCardLable);
                                                if (newCardLabel != null) {
                                                    i = R.id.selectionLabel;
                                                    TextView selectionLabel = (TextView) ViewBindings.findChildViewById(view, R.id.selectionLabel);
                                                    if (selectionLabel != null) {
                                                        i = R.id.toCardArrow;
                                                        ImageView toCardArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.toCardArrow);
                                                        if (toCardArrow != null) {
                                                            i = R.id.toCardTextView;
                                                            TextView toCardTextView = (TextView) ViewBindings.findChildViewById(view, R.id.toCardTextView);
                                                            if (toCardTextView != null) {
                                                                i = R.id.transferBalance;
                                                                Button transferBalanceButton = (Button) ViewBindings.findChildViewById(view, R.id.transferBalance);
                                                                if (transferBalanceButton != null) {
                                                                    i = R.id.underLineFromCard;
                                                                    // No cast here, so any view type with this ID
                                                                    // passes.
                                                                    View underLineFromCard = ViewBindings.findChildViewById(view, R.id.underLineFromCard);
                                                                    if (underLineFromCard != null) {
                                                                        i = R.id.underLineToCard;
                                                                        View underLineToCard = ViewBindings.findChildViewById(view, R.id.underLineToCard);
                                                                        if (underLineToCard != null) {
                                                                            i = R.id.underLineValueToTransfer;
                                                                            View underLineValueToTransfer = ViewBindings.findChildViewById(view, R.id.underLineValueToTransfer);
                                                                            if (underLineValueToTransfer != null) {
                                                                                i = R.id.valueToTransferEditText;
                                                                                EditText valueToTransferEditText = (EditText) ViewBindings.findChildViewById(view, R.id.valueToTransferEditText);
                                                                                if (valueToTransferEditText != null) {
                                                                                    i = R.id.valueToTransferLabel;
                                                                                    TextView valueToTransferLabel = (TextView) ViewBindings.findChildViewById(view, R.id.valueToTransferLabel);
                                                                                    if (valueToTransferLabel != null) {
                                                                                        // emptyStateLayout appears twice, becoming both root
                                                                                        // and the public emptyStateLayout field.
                                                                                        return new FragmentTransferBalanceBinding(emptyStateLayout, cardBalance, cardBalanceErrorMsg, cardBalanceLabel, chooseCardFundsLabel, chooseCardSpinner, emptyStateLayout, fromCardArrow, fromCardTextView, newBalanceErrorMsg, newCardBalanceLabel, newCardBalanceTextView, newCardLabel, selectionLabel, toCardArrow, toCardTextView, transferBalanceButton, underLineFromCard, underLineToCard, underLineValueToTransfer, valueToTransferEditText, valueToTransferLabel);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message carries the resource name for
        // the ID in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the layout's root EmptyStateLayout, the same object as the public emptyStateLayout
     * field.
     */
    public EmptyStateLayout getRoot() {
        return this.root;
    }

    public static FragmentTransferBalanceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false still uses viewGroup for the root's layout parameters
        // but leaves attaching to the next step.
        View root = layoutInflater.inflate(R.layout.fragment_transfer_balance, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null or this call throws.
            viewGroup.addView(root);
        }
        // The freshly inflated root goes through the same lookups, so a layout missing any
        // required ID fails here.
        return bind(root);
    }
}
