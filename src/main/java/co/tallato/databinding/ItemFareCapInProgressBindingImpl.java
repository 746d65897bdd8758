/*
 * Data-binding implementation of the in-progress fare-cap row: it maps the inflated views into a
 * seven-slot array, hands the same FareCappingBindingData to the included no-progress binding and
 * writes its status message into valueText. setFareCappingData and invalidateAll only mark dirty
 * bits and request a rebind; executeBindings later clears the bits and pushes values into the
 * views. The include is rebound from here, so its pending state counts as this binding's own.
 */
package co.tallato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.tallato.domain.model.fare_capping.FareCappingBindingData;

/**
 * Passes the fare-capping data on to the included no-progress row and shows the status message in
 * valueText. Dirty bit 0x1 marks new data and 0x2 a full invalidate.
 */
public class ItemFareCapInProgressBindingImpl extends ItemFareCapInProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included row sits directly under the root (slot 0) and its binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"item_fare_cap_state_no_progress"},
            new int[] {1},
            new int[] {co.tallato.sam.R.layout.item_fare_cap_state_no_progress});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions are found by id into slots 3 to 6; valueText at slot 2
        // is not in this map because it carries a binding expression, and its tag is cleared in
        // the constructor.
        sViewsWithIds.put(co.tallato.sam.R.id.labelText, 3);
        sViewsWithIds.put(co.tallato.sam.R.id.separatorView, 4);
        sViewsWithIds.put(co.tallato.sam.R.id.statusText, 5);
        sViewsWithIds.put(co.tallato.sam.R.id.detailText, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFareCapInProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFareCapInProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameter order; the local field count is 0
        // because no observable field is watched, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (co.tallato.databinding.ItemFareCapStateNoProgressBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child of this one before the first bind.
        setContainedBinding(this.stateNoProgress);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any earlier 0x1 bit is replaced, which loses nothing because
                // 0x2 alone already passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        stateNoProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included row's own pending changes also count.
        if (stateNoProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the generated id for the fareCappingData variable.
        if (10 == variableId) {
            setFareCappingData((FareCappingBindingData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFareCappingData(@Nullable FareCappingBindingData FareCappingData) {
        this.mFareCappingData = FareCappingData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setter running mid-bind sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence fareCappingDataStatusMessage = null;
        co.tallato.domain.model.fare_capping.FareCappingBindingData fareCappingData = mFareCappingData;

        // Example: after setFareCappingData on a bound row the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so the message is read; with null data it stays null and valueText is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (fareCappingData != null) {
                    // read fareCappingData.statusMessage
                    fareCappingDataStatusMessage = fareCappingData.getStatusMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.stateNoProgress.setFareCappingData(fareCappingData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, fareCappingDataStatusMessage);
        }
        // Runs the include's pending bindings now, in the same pass, rather than waiting for its
        // own scheduled rebind.
        executeBindingsOn(stateNoProgress);
    }
    /**
     * All bits start set; the constructor's invalidateAll then overwrites this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fareCappingData
        flag 1 (0x2L): null
    flag mapping end*/
}
