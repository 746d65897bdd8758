/*
 * Binds the ticket storage screen's views to a TicketStorageViewModel, two TicketStorageAdapter
 * instances and a BaseHandler, showing cloud passes and device passes in separate recycler views.
 * Each setter stores its variable, ORs one bit into mDirtyFlags and requests a rebind, and changes
 * in the two observed LiveData lists reach the same flags through onFieldChange. executeBindings
 * then takes and clears the flags under the lock and redoes only the recyclers whose bits are set.
 * The action button's click listener is attached only on a full invalidate, and each click is sent
 * to whichever handler is current at that moment.
 */
package co.tallato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import co.tallato.base.BaseHandler;
import co.tallato.generated.callback.OnClickListener;
import co.tallato.sdk.Pass;
import co.tallato.ticket_storage.TicketStorageAdapter;
import co.tallato.ticket_storage.TicketStorageBindingAdapter;
import co.tallato.ticket_storage.TicketStorageViewModel;
import co.tallato.widgets.LinearDividerRecyclerView;

import java.util.List;

public class FragmentTicketStorageBindingImpl extends FragmentTicketStorageBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final IncludedLayouts INCLUDES;
    /**
     * Maps view IDs to their slots 4 to 11 in the bindings array; slots 0 to 3 hold the root, both
     * recyclers and the action button, which the constructor reads by index.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX;

    /**
     * One listener instance reused for every attach; its id 1 is what _internalCallbackOnClick
     * receives as sourceId.
     */
    private final View.OnClickListener mCallback1;
    private final ConstraintLayout mboundView0;
    /**
     * Bits: 1 device LiveData changed, 2 cloud LiveData changed, 4 handler, 8 device adapter, 16
     * cloud adapter, 32 view model, 64 full invalidate; every read and write is under
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        INCLUDES = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_TO_INDEX = sparseIntArray;
        sparseIntArray.put(co.tallato.sam.R.id.cloudPassHeader, 4);
        sparseIntArray.put(co.tallato.sam.R.id.cloudImageView, 5);
        sparseIntArray.put(co.tallato.sam.R.id.cloudTextView, 6);
        sparseIntArray.put(co.tallato.sam.R.id.saveToDeviceTextView, 7);
        sparseIntArray.put(co.tallato.sam.R.id.devicePassHeader, 8);
        sparseIntArray.put(co.tallato.sam.R.id.deviceImageView, 9);
        sparseIntArray.put(co.tallato.sam.R.id.deviceTextView, 10);
        sparseIntArray.put(co.tallato.sam.R.id.saveToCloudtextView, 11);
    }

    public FragmentTicketStorageBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 12 is the size of the bindings array, slots 0 to 11.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, INCLUDES, VIEW_ID_TO_INDEX));
    }

    private FragmentTicketStorageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the device and cloud LiveData, registered
        // in slots 0 and 1.
        super(bindingComponent, root, 2, (ImageView) bindings[5], (RelativeLayout) bindings[4], (LinearDividerRecyclerView) bindings[1], (TextView) bindings[6], (ImageView) bindings[9], (RelativeLayout) bindings[8], (LinearDividerRecyclerView) bindings[2], (TextView) bindings[10], (Button) bindings[3], (TextView) bindings[11], (TextView) bindings[7]);
        // invalidateAll at the end of the constructor overwrites this with 64 before any binding
        // pass runs.
        this.mDirtyFlags = -1L;
        // Tags are cleared once mapBindings has read them.
        this.cloudPassRecyclerView.setTag(null);
        this.devicePassRecyclerView.setTag(null);
        this.actionButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        // Must exist before the first executeBindings, which attaches it when bit 64 is set.
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The handler is read at click time, so setHandler needs no view update; that is why bit 4
        // is in none of executeBindings' masks. With no handler the click is dropped.
        BaseHandler baseHandler = this.mHandler;
        boolean hasHandler = baseHandler != null;
        if (hasHandler) {
            baseHandler.onClick(view, null);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        MutableLiveData<List<Pass>> devicePassesLiveData;
        MutableLiveData<List<Pass>> cloudPassesLiveData;
        // Taking and clearing the flags together means bits set while this pass runs survive and
        // trigger another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TicketStorageAdapter devicePassAdapter = this.mDevicePassAdapter;
        TicketStorageAdapter cloudPassAdapter = this.mCloudPassAdapter;

        TicketStorageViewModel viewModel = this.mViewModel;
        // The masks are 123 = any binding work, 105 = 1|8|32|64 for the device list, and 114 =
        // 2|16|32|64 for the cloud list. Example: after setDevicePassAdapter only bit 8 is set, 8
        // & 105 is non-zero and 8 & 114 is zero, so only the device recycler is rebound.
        long dirtyFlagsSet = dirtyFlags & 123;
        long notNullFlag2 = 105 & dirtyFlags;
        long notNullFlag3 = dirtyFlags & 114;
        if (dirtyFlagsSet != 0) {
            if (notNullFlag2 != 0) {
                devicePassesLiveData = viewModel != null ? viewModel.getDevicePassesLiveData() : null;
                // Moves observation in slot 0 to the current LiveData, or drops it when that is
                // null; its changes come back through onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, devicePassesLiveData);
                if ((97 & dirtyFlags) != 0 && devicePassesLiveData != null) {
                    List<Pass> devicePasses = devicePassesLiveData.getValue();
                }
            } else {
                devicePassesLiveData = null;
            }
            if (notNullFlag3 != 0) {
                cloudPassesLiveData = viewModel != null ? viewModel.getCloudPassesLiveData() : null;
                updateLiveDataRegistration(1, cloudPassesLiveData);
                if ((98 & dirtyFlags) != 0 && cloudPassesLiveData != null) {
                    List<Pass> cloudPasses = cloudPassesLiveData.getValue();
                }
            } else {
                cloudPassesLiveData = null;
            }
        } else {
            devicePassesLiveData = null;
            cloudPassesLiveData = null;
        }

        // The adapter and the LiveData are passed together, so a change to either one rebinds the
        // recycler with both.
        if (notNullFlag3 != 0) {
            TicketStorageBindingAdapter.setRecyclerAdapter(this.cloudPassRecyclerView, cloudPassAdapter, cloudPassesLiveData);
        }

        if (notNullFlag2 != 0) {
            TicketStorageBindingAdapter.setRecyclerAdapter(this.devicePassRecyclerView, devicePassAdapter, devicePassesLiveData);
        }

        // Bit 64 is set only by invalidateAll, so the listener is attached on full rebinds and not
        // on ordinary setter or LiveData changes.
        if ((dirtyFlags & 64) != 0) {
            this.actionButton.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is in every mask, so the next pass redoes both recyclers and the listener.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object liveData, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the device list, 1
        // for the cloud list.
        if (localFieldId == 0) {
            return onChangeViewModelDevicePassesLiveData((MutableLiveData<List<Pass>>) liveData, fieldId);
        }

        if (localFieldId != 1) {
            return false;
        }

        return onChangeViewModelCloudPassesLiveData((MutableLiveData<List<Pass>>) liveData, fieldId);
    }

    @Override
    public void setCloudPassAdapter(TicketStorageAdapter passAdapter) {
        this.mCloudPassAdapter = passAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        // The same id setVariable uses to route to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setDevicePassAdapter(TicketStorageAdapter passAdapter) {
        this.mDevicePassAdapter = passAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setHandler(BaseHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 13, 8, 4 and 21 match the notifyPropertyChanged ids in the setters; any other id
        // returns false, meaning this binding has no such variable.
        if (13 == variableId) {
            setHandler((BaseHandler) variable);
        } else if (8 == variableId) {
            setDevicePassAdapter((TicketStorageAdapter) variable);
        } else if (4 == variableId) {
            setCloudPassAdapter((TicketStorageAdapter) variable);
        } else if (21 != variableId) {
            return false;
        } else {
            setViewModel((TicketStorageViewModel) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(TicketStorageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    private boolean onChangeViewModelDevicePassesLiveData(MutableLiveData<List<Pass>> mutableLiveData, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other field id is ignored and reported as
        // unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCloudPassesLiveData(MutableLiveData<List<Pass>> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }

        return false;
    }
}
