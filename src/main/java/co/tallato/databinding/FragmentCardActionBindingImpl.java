/*
 * Drives the card-action layout from a BlockUnblockCardViewModel and a CardStateUiConfiguration.
 * Setters, LiveData observers and invalidateAll each set a bit in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the bits, reads only the inputs those bits touch,
 * derives extra branch bits from the values it reads, and updates just the views whose masks
 * match. Three fixed click callbacks route back into _internalCallbackOnClick, which forwards to
 * the view model; input bits are 0x1 and 0x8 for the two isLoading registrations, 0x2 failure, 0x4
 * success, 0x10 uiConfig, 0x20 viewModel and 0x40 full invalidation.
 */
package co.tallato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import co.tallato.generated.callback.OnClickListener;
import co.tallato.sam.R;

public class FragmentCardActionBindingImpl extends FragmentCardActionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the successImageView slot is found by id; the other views are located by
        // mapBindings without an entry here.
        sViewsWithIds.put(R.id.loadingImageView, 8);
    }
    @NonNull
    private final NestedScrollView rootScrollView;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentCardActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, seven other views at 1 to 7 and the id-mapped view at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentCardActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match the four LiveData registrations made in executeBindings, ids 0
        // to 3. The id-mapped slot 8, from R.id.loadingImageView, becomes successImageView, and it
        // is the one view whose tag is not cleared below.
        super(bindingComponent, root, 4, (android.widget.Button) bindings[5], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[8], (android.widget.TextView) bindings[2], (android.widget.Button) bindings[6], (android.widget.Button) bindings[7], (co.tallato.widgets.ProgressViewLayout) bindings[1], (android.widget.TextView) bindings[4]);
        this.doneButton.setTag(null);
        this.mainImageView.setTag(null);
        this.statusTextView.setTag(null);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.cancelButton.setTag(null);
        this.positiveButton.setTag(null);
        this.progressLayout.setTag(null);
        this.messageTextView.setTag(null);
        setRootTag(root);
        // Each listener carries a source id that comes back to _internalCallbackOnClick: 1 is
        // wired to doneButton, 2 to cancelButton and 3 to positiveButton.
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 is included in 0x50, 0x7f, 0x77, 0x74, 0x67, 0x68 and 0x66, so this one bit
            // refreshes every bound view and is the only bit that reattaches the click listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 19 and 21 are the binding ids of the uiConfig and viewModel variables
        if (19 == variableId) {
            setUiConfig((co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel.CardStateUiConfiguration) variable);
        } else if (21 == variableId) {
            setViewModel((co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUiConfig(@Nullable co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel.CardStateUiConfiguration UiConfig) {
        this.mUiConfig = UiConfig;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // The property notification reaches callbacks registered on this binding; the rebind
        // itself runs later through requestRebind.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is in every view-model-dependent mask, so all four LiveData flags are
            // reread and re-registered against the new view model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 are the ids passed to updateLiveDataRegistration in executeBindings;
        // isLoading is registered twice, as 0 and 3.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelIsStateUpdateFailure((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelIsStateUpdateSuccessful((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelIsLoading1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading,
                                               int fieldId) {
        // Only fieldId 0 marks the bit and asks for a rebind; any other id is reported as
        // unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsStateUpdateFailure(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsStateUpdateFailure,
                                                          int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsStateUpdateSuccessful(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsStateUpdateSuccessful,
                                                             int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading,
                                                int fieldId) {
        // Marks bit 0x8, which refreshes the icon, message, status and progress visibility,
        // whereas bit 0x1 refreshes the button visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that lands during this pass sets
            // fresh bits and leads to another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel.CardStateUiConfiguration uiConfig = mUiConfig;
        co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel viewModel = mViewModel;
        java.lang.String uiConfigPositiveButtonText = null;
        java.lang.String uiConfigDoneButtonText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsStateUpdateSuccessful = null;
        java.lang.Boolean viewModelIsStateUpdateSuccessfulGetValue1 = null;
        boolean viewModelIsStateUpdateSuccessfulGetValue = false;
        boolean notStateUpdateSuccessful = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading1 = null;
        java.lang.Boolean viewModelIsLoading1GetValue = null;
        boolean viewModelIsLoading1Unboxed = false;
        boolean notLoading = false;
        android.text.SpannableStringBuilder uiConfigFormattedAlertMessage = null;
        android.text.SpannableStringBuilder uiConfigFormattedSuccessMessage = null;
        int uiConfigMainIconResource = 0;
        int uiConfigSuccessIconResource = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsStateUpdateFailure = null;
        java.lang.Boolean viewModelIsStateUpdateFailureGetValue1 = null;
        boolean viewModelIsStateUpdateFailureGetValue = false;
        boolean notStateUpdateFailure = false;
        int messageIconResource = 0;
        android.text.SpannableStringBuilder message = null;
        // the state update has either succeeded or failed
        boolean stateUpdateFinished = false;
        // the state update has neither succeeded nor failed yet
        boolean stateUpdatePending = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean notLoadingForButtons = false;
        boolean showActionButtons = false;
        boolean showDoneButton = false;

        // Button texts are reread only for a new uiConfig or full invalidation; with a null
        // uiConfig both texts become null.
        if ((dirtyFlags & 0x50L) != 0) {
            if (uiConfig != null) {
                // read uiConfig.positiveButtonText
                uiConfigPositiveButtonText = uiConfig.getPositiveButtonText();
                // read uiConfig.doneButtonText
                uiConfigDoneButtonText = uiConfig.getDoneButtonText();
            }
        }
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x77 is every input bit except 0x8; the second isLoading registration alone does not
            // need the success value.
            if ((dirtyFlags & 0x77L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isStateUpdateSuccessful
                    viewModelIsStateUpdateSuccessful = viewModel.isStateUpdateSuccessful();
                }
                // Re-registers local field 2 on the current LiveData, so replacing the view model
                // moves the observer to the new source, or drops it for null.
                updateLiveDataRegistration(2, viewModelIsStateUpdateSuccessful);

                if (viewModelIsStateUpdateSuccessful != null) {
                    // read viewModel.isStateUpdateSuccessful.getValue()
                    viewModelIsStateUpdateSuccessfulGetValue1 = viewModelIsStateUpdateSuccessful.getValue();
                }
                // safeUnbox turns a null LiveData value, or no view model at all, into false, so a
                // missing value reads as not successful.
                viewModelIsStateUpdateSuccessfulGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsStateUpdateSuccessfulGetValue1);
                // Derived bits pick what the icon and message will use: success adds 0x100 and
                // 0x10000 (success icon and message), otherwise 0x80 and 0x8000 (main icon and
                // alert message), so only the chosen uiConfig getters run below.
                if ((dirtyFlags & 0x74L) != 0) {
                    if (viewModelIsStateUpdateSuccessfulGetValue) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                    }
                }
                // 0x200 marks a not-successful state and is one of the two bits that make the
                // failure LiveData get read further down; 0x400 marks success.
                if ((dirtyFlags & 0x67L) != 0) {
                    if (viewModelIsStateUpdateSuccessfulGetValue) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x67L) != 0) {
                    // 0x1000 is the other such bit, and it also lets notStateUpdateFailure be
                    // computed; on success 0x800 is set instead and the failure flag is skipped.
                    notStateUpdateSuccessful = !viewModelIsStateUpdateSuccessfulGetValue;
                    if (notStateUpdateSuccessful) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            // 0x68 covers a change on local field 3 plus a new view model or full invalidation;
            // this isLoading registration drives the icon, message, status and progress
            // visibility.
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading1 = viewModel.isLoading();
                }
                updateLiveDataRegistration(3, viewModelIsLoading1);

                if (viewModelIsLoading1 != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoading1GetValue = viewModelIsLoading1.getValue();
                }
                viewModelIsLoading1Unboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading1GetValue);
                // read !viewModel.isLoading.getValue()
                notLoading = !viewModelIsLoading1Unboxed;
            }
        }
        // 0x18180 is any of the four branch bits set above, so the uiConfig getters run only along
        // the chosen branch; with a null uiConfig the icons stay 0 and the messages null.
        if ((dirtyFlags & 0x18180L) != 0) {
            if (uiConfig != null) {
                if ((dirtyFlags & 0x8000L) != 0) {
                    uiConfigFormattedAlertMessage = uiConfig.getFormattedAlertMessage();
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    uiConfigFormattedSuccessMessage = uiConfig.getFormattedSuccessMessage();
                }
                if ((dirtyFlags & 0x80L) != 0) {
                    uiConfigMainIconResource = uiConfig.getMainIconResource();
                }
                if ((dirtyFlags & 0x100L) != 0) {
                    uiConfigSuccessIconResource = uiConfig.getSuccessIconResource();
                }
            }
        }
        // The failure flag is read only when success is false; while success is true, the failure
        // LiveData is neither read nor re-registered in this pass.
        if ((dirtyFlags & 0x1200L) != 0) {
            if (viewModel != null) {
                // read viewModel.isStateUpdateFailure
                viewModelIsStateUpdateFailure = viewModel.isStateUpdateFailure();
            }
            updateLiveDataRegistration(1, viewModelIsStateUpdateFailure);

            if (viewModelIsStateUpdateFailure != null) {
                // read viewModel.isStateUpdateFailure.getValue()
                viewModelIsStateUpdateFailureGetValue1 = viewModelIsStateUpdateFailure.getValue();
            }
            viewModelIsStateUpdateFailureGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsStateUpdateFailureGetValue1);
            if ((dirtyFlags & 0x1000L) != 0) {
                // read !viewModel.isStateUpdateFailure.getValue()
                notStateUpdateFailure = !viewModelIsStateUpdateFailureGetValue;
            }
        }
        if ((dirtyFlags & 0x74L) != 0) {
            // Example: success true with uiConfig set shows getSuccessIconResource and the
            // formatted success message; success false shows the main icon and the alert message.
            messageIconResource = viewModelIsStateUpdateSuccessfulGetValue ? uiConfigSuccessIconResource : uiConfigMainIconResource;
            message = viewModelIsStateUpdateSuccessfulGetValue ? uiConfigFormattedSuccessMessage : uiConfigFormattedAlertMessage;
        }
        if ((dirtyFlags & 0x67L) != 0) {
            // Exactly one of the two holds: success true gives finished; success false with
            // failure true gives finished; both false gives pending.
            stateUpdateFinished = viewModelIsStateUpdateSuccessfulGetValue ? true : viewModelIsStateUpdateFailureGetValue;
            stateUpdatePending = notStateUpdateSuccessful ? notStateUpdateFailure : false;
            if (stateUpdateFinished) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
            if (stateUpdatePending) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
        }
        // 0x44000 means finished or pending, and one of them always holds after the block above,
        // so isLoading is read through local field 0 whenever button visibility is recomputed.
        if ((dirtyFlags & 0x44000L) != 0) {
            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.isLoading();
            }
            updateLiveDataRegistration(0, viewModelIsLoading);

            if (viewModelIsLoading != null) {
                // read viewModel.isLoading.getValue()
                viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
            }
            // A null view model or null value unboxes to false, so the buttons treat that case as
            // not loading.
            notLoadingForButtons = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x67L) != 0) {
            // Example: nothing finished and not loading shows cancel and positive and hides done;
            // once success or failure arrives and loading is false, only done is shown; while
            // loading all three are hidden.
            showActionButtons = stateUpdatePending ? notLoadingForButtons : false;
            showDoneButton = stateUpdateFinished ? notLoadingForButtons : false;
        }
        // The callbacks never change, so they are attached only on full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            this.doneButton.setOnClickListener(mCallback1);
            this.cancelButton.setOnClickListener(mCallback2);
            this.positiveButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doneButton, uiConfigDoneButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, uiConfigPositiveButtonText);
        }
        if ((dirtyFlags & 0x67L) != 0) {
            co.tallato.widgets.util.BindingAdaptersKt.setVisible(this.doneButton, showDoneButton);
            co.tallato.widgets.util.BindingAdaptersKt.setVisible(this.cancelButton, showActionButtons);
            co.tallato.widgets.util.BindingAdaptersKt.setVisible(this.positiveButton, showActionButtons);
        }
        if ((dirtyFlags & 0x74L) != 0) {
            co.tallato.widgets.util.BindingAdaptersKt.setImageResource(this.mainImageView, messageIconResource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextView, message);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // notLoading hides the icon and message while loading; the status text and progress
            // layout get the boxed value, which may be null when there is no view model.
            co.tallato.widgets.util.BindingAdaptersKt.setVisible(this.mainImageView, notLoading);
            co.tallato.widgets.util.BindingAdaptersKt.requestFocus(this.statusTextView, viewModelIsLoading1Unboxed);
            co.tallato.widgets.util.BindingAdaptersKt.setVisible(this.statusTextView, viewModelIsLoading1GetValue);
            co.tallato.widgets.util.BindingAdaptersKt.setVisible(this.progressLayout, viewModelIsLoading1GetValue);
            co.tallato.widgets.util.BindingAdaptersKt.setVisible(this.messageTextView, notLoading);
        }
        if ((dirtyFlags & 0x66L) != 0) {
            // 0x66 leaves out both isLoading bits, since stateUpdateFinished depends only on the
            // success and failure flags.
            co.tallato.widgets.util.BindingAdaptersKt.requestFocus(this.messageTextView, stateUpdateFinished);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel viewModel = mViewModel;

        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDoneClick();
                }
                break;
            }
            // Source 3 is positiveButton, whose click calls updateCardState.
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.updateCardState();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCancelClick();
                }
                break;
            }
        }
    }
}
