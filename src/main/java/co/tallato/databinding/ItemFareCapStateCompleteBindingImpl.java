/*
 * Data-binding implementation of the cap-reached row: it maps a four-slot view array, keeps the
 * data in mFareCappingData, and in executeBindings writes the cap type into titleText and the
 * formatted cycle end, with its accessibility wording as content description, into cycleEndTime.
 * Setters and invalidateAll only set dirty bits and request a rebind, and the bind pass consumes
 * them.
 */
package co.tallato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.tallato.domain.model.fare_capping.FareCappingBindingData;

/**
 * Dirty bit 0x1 marks new fare-capping data and 0x2 a full invalidate. passExpires has no binding
 * expression and is found by id.
 */
public class ItemFareCapStateCompleteBindingImpl extends ItemFareCapStateCompleteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 is found by id; slots 1 and 2 carry binding expressions and are mapped by their
        // tags instead.
        sViewsWithIds.put(co.tallato.sam.R.id.passExpires, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFareCapStateCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFareCapStateCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags used to locate the bound views are cleared once mapping is done.
        this.titleText.setTag(null);
        this.cycleEndTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x2 alone passes the 0x3 mask, so everything is
                // rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included layouts here, so only this binding's own flags decide the answer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
            // Only marks the data dirty; the views change in the next executeBindings, not during
            // this call.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot then clear under the lock, so a concurrent setter is caught by the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence fareCappingDataType = null;
        java.lang.String fareCappingDataFormattedCycleEndTime = null;
        java.lang.String fareCappingDataFormattedCycleEndTimeAccessibility = null;
        co.tallato.domain.model.fare_capping.FareCappingBindingData fareCappingData = mFareCappingData;

        if ((dirtyFlags & 0x3L) != 0) {
                // Null data leaves all three values null, so both texts and the content
                // description are cleared.
                if (fareCappingData != null) {
                    // read fareCappingData.type
                    fareCappingDataType = fareCappingData.getType();
                    // read fareCappingData.formattedCycleEndTime
                    fareCappingDataFormattedCycleEndTime = fareCappingData.getFormattedCycleEndTime();
                    // read fareCappingData.formattedCycleEndTimeAccessibility
                    fareCappingDataFormattedCycleEndTimeAccessibility = fareCappingData.getFormattedCycleEndTimeAccessibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, fareCappingDataType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cycleEndTime, fareCappingDataFormattedCycleEndTime);
            // Guarded by build level 4; below it the accessibility text is skipped while the
            // visible text is still set.
            if (getBuildSdkInt() >= 4) {
                this.cycleEndTime.setContentDescription(fareCappingDataFormattedCycleEndTimeAccessibility);
            }
        }
    }
    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fareCappingData
        flag 1 (0x2L): null
    flag mapping end*/
}
