/*
 * Declares the card-action layout's eight view references and its two bindable variables, uiConfig
 * and viewModel, as an abstract ViewDataBinding whose setters a subclass supplies. Both inflate
 * methods end in ViewDataBinding.inflateInternal with R.layout.fragment_card_action; the shorter
 * one fills in the default component from DataBindingUtil. The view fields are fixed in the
 * constructor. mUiConfig and mViewModel are replaced through the setters and read back when the
 * views are rebound.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel;
import co.tallato.sam.R;
import co.tallato.widgets.ProgressViewLayout;

public abstract class FragmentCardActionBinding extends ViewDataBinding {

    @NonNull
    public final Button doneButton;

    @NonNull
    public final ImageView mainImageView;

    @NonNull
    public final ImageView successImageView;

    @NonNull
    public final TextView statusTextView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final ProgressViewLayout progressLayout;

    @NonNull
    public final TextView messageTextView;

    /**
     * Source of the button texts, icons and formatted messages; stays null until setUiConfig is
     * called.
     */
    @Bindable
    protected co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel.CardStateUiConfiguration mUiConfig;

    /**
     * Supplies the loading and state-update LiveData flags and handles the button clicks.
     */
    @Bindable
    protected co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers;
     * FragmentCardActionBindingImpl passes 4.
     */
    protected FragmentCardActionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button doneButton,
                                        ImageView mainImageView, ImageView successImageView, TextView statusTextView,
                                        Button cancelButton, Button positiveButton, ProgressViewLayout progressLayout,
                                        TextView messageTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doneButton = doneButton;
        this.mainImageView = mainImageView;
        this.successImageView = successImageView;
        this.statusTextView = statusTextView;
        this.cancelButton = cancelButton;
        this.positiveButton = positiveButton;
        this.progressLayout = progressLayout;
        this.messageTextView = messageTextView;
    }

    @Nullable
    public co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel.CardStateUiConfiguration getUiConfig() {
      return mUiConfig;
    }

    /**
     * FragmentCardActionBindingImpl stores the value, marks it dirty and requests a rebind;
     * setViewModel below behaves the same way.
     */
    public abstract void setUiConfig(@Nullable BlockUnblockCardViewModel.CardStateUiConfiguration uiConfig);

    @Nullable
    public co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel getViewModel() {
      return mViewModel;
    }

    public abstract void setViewModel(@Nullable BlockUnblockCardViewModel viewModel);

    @NonNull
    public static FragmentCardActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCardActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // component is handed through to the binding constructor; root and attachToRoot keep their
        // LayoutInflater meaning.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_card_action, root, attachToRoot, component);
    }
}
