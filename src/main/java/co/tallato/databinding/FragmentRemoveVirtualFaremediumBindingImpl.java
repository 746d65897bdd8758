/*
 * Concrete binding for the remove-virtual-fare-medium screen: it copies fields of a
 * RemoveCardStateUiConfiguration into the icon, the message and three buttons, and forwards button
 * clicks to the view model. Each setter records which variable changed as a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the same lock and
 * updates only the views tied to them. Clicks go through three listener objects created once in
 * the constructor, tagged 1, 2 and 3, which _internalCallbackOnClick dispatches to the matching
 * view-model action.
 */
package co.tallato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.tallato.sam.R;

public class FragmentRemoveVirtualFaremediumBindingImpl extends FragmentRemoveVirtualFaremediumBinding implements co.tallato.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views found by id rather than by binding tag, with their slots in the bindings
        // array: emptyStateLayout goes to slot 6 and cardContainer to slot 7, while slots 0 to 5
        // hold the views mapBindings finds through the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emptyStateLayout, 6);
        sViewsWithIds.put(R.id.cardContainer, 7);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Each listener is built once and reused: mCallback1 goes on positiveButton, mCallback2 on
     * cancelButton and mCallback3 on neutralButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentRemoveVirtualFaremediumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRemoveVirtualFaremediumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false. Slot order: 1 mainIcon, 2 messageText, 3
        // positiveButton, 4 cancelButton, 5 neutralButton, 6 emptyStateLayout, 7 cardContainer.
        super(bindingComponent, root, 0
            , (co.tallato.widgets.emptystateview.EmptyStateLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            );
        // Clears the tags that mapBindings used to find views 0 to 5; the two views found by id
        // are not touched.
        this.mainIcon.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.cancelButton.setTag(null);
        this.neutralButton.setTag(null);
        this.positiveButton.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new co.tallato.generated.callback.OnClickListener(this, 2);
        mCallback3 = new co.tallato.generated.callback.OnClickListener(this, 3);
        mCallback1 = new co.tallato.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass so the listeners and the config defaults are applied
        // before any setter is called; this also overwrites mDirtyFlags, which starts with every
        // bit set, with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them, leaving only the listener bit 0x4.
                // executeBindings still refreshes the uiConfig views because its 0x5 mask includes
                // that bit, e.g. 0x4 & 0x5 = 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 19 routes to setUiConfig and id 21 to setViewModel; any other id returns false and
     * changes nothing, and a wrongly typed object makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setUiConfig((co.tallato.manage.remove_card.virtual.RemoveVirtualFareMediumViewModel.RemoveCardStateUiConfiguration) variable);
        }
        else if (21 == variableId) {
            setViewModel((co.tallato.manage.remove_card.virtual.RemoveVirtualFareMediumViewModel) variable);
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

    /**
     * The field is written before the flag, so the pass started by requestRebind reads the new
     * value; notifyPropertyChanged uses the same id 19 that setVariable accepts.
     */
    public void setUiConfig(@Nullable co.tallato.manage.remove_card.virtual.RemoveVirtualFareMediumViewModel.RemoveCardStateUiConfiguration UiConfig) {
        this.mUiConfig = UiConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which neither mask in executeBindings tests, so a new view model changes no
     * view; it is read only when a button is clicked.
     */
    public void setViewModel(@Nullable co.tallato.manage.remove_card.virtual.RemoveVirtualFareMediumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiConfigNeutralButtonText = null;
        java.lang.String uiConfigPositiveButtonText = null;
        int uiConfigMainIconResource = 0;
        boolean uiConfigShowCancelButton = false;
        boolean uiConfigShowNeutralButton = false;
        android.text.SpannableStringBuilder uiConfigFormattedMessage = null;
        boolean uiConfigShowPositiveButton = false;
        // The config is read into a local once, so every view in this pass sees the same object.
        co.tallato.manage.remove_card.virtual.RemoveVirtualFareMediumViewModel.RemoveCardStateUiConfiguration uiConfig = mUiConfig;

        if ((dirtyFlags & 0x5L) != 0) {


            // With a null config, the defaults above are passed through: icon resource 0, false
            // for all three show flags and null for the texts.
            if (uiConfig != null) {
                // read uiConfig.neutralButtonText
                uiConfigNeutralButtonText = uiConfig.getNeutralButtonText();
                // read uiConfig.positiveButtonText
                uiConfigPositiveButtonText = uiConfig.getPositiveButtonText();
                // read uiConfig.mainIconResource
                uiConfigMainIconResource = uiConfig.getMainIconResource();
                // read uiConfig.showCancelButton
                uiConfigShowCancelButton = uiConfig.getShowCancelButton();
                // read uiConfig.showNeutralButton
                uiConfigShowNeutralButton = uiConfig.getShowNeutralButton();
                // read uiConfig.formattedMessage
                uiConfigFormattedMessage = uiConfig.getFormattedMessage();
                // read uiConfig.showPositiveButton
                uiConfigShowPositiveButton = uiConfig.getShowPositiveButton();
            }

            co.tallato.widgets.util.BindingAdaptersKt.setImageResource(this.mainIcon, uiConfigMainIconResource);
            co.tallato.widgets.util.BindingAdaptersKt.setVisible(this.cancelButton, uiConfigShowCancelButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.neutralButton, uiConfigNeutralButtonText);
            co.tallato.widgets.util.BindingAdaptersKt.setVisibleOrGone(this.neutralButton, uiConfigShowNeutralButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, uiConfigPositiveButtonText);
            co.tallato.widgets.util.BindingAdaptersKt.setVisibleOrGone(this.positiveButton, uiConfigShowPositiveButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, uiConfigFormattedMessage);
        }
        // Listeners are attached only on a pass that follows invalidateAll, not on every config
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cancelButton.setOnClickListener(mCallback2);
            this.neutralButton.setOnClickListener(mCallback3);
            this.positiveButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local before checking it, so a view model cleared
        // between the check and the call cannot cause a NullPointerException; with no view model,
        // the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                co.tallato.manage.remove_card.virtual.RemoveVirtualFareMediumViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPositiveAction();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                co.tallato.manage.remove_card.virtual.RemoveVirtualFareMediumViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNegativeAction();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                co.tallato.manage.remove_card.virtual.RemoveVirtualFareMediumViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNeutralAction();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiConfig
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): click listeners
    flag mapping end*/
}
