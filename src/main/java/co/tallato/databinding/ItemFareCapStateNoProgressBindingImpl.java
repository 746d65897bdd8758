/*
 * Data-binding implementation of the no-progress fare-cap row, also used inside the in-progress
 * row. It maps a six-slot view array, stores the data from setFareCappingData or setVariable, and
 * in executeBindings copies seven values from FareCappingBindingData into five texts and two
 * content descriptions. Each setter only raises a dirty bit and requests a rebind, so several
 * changes before a frame collapse into one bind pass.
 */
package co.tallato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.tallato.domain.model.fare_capping.FareCappingBindingData;

/**
 * Dirty bit 0x1 marks new fare-capping data and 0x2 a full invalidate; either rebinds all five
 * texts.
 */
public class ItemFareCapStateNoProgressBindingImpl extends ItemFareCapStateNoProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFareCapStateNoProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root LinearLayout plus the five TextViews passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFareCapStateNoProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order must match the base constructor: title, description, cycle start, cycle end,
        // more information.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The tags that located the bound views are cleared after mapping.
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.cycleStartTime.setTag(null);
        this.cycleEndTime.setTag(null);
        this.moreInformation.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind; nothing is shown until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any pending 0x1, since either bit already triggers a full rebind.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the generated id for the fareCappingData variable.
        if (10 == variableId) {
            setFareCappingData((FareCappingBindingData) variable);
        }
        else {
            // Unknown ids return false without touching the stored data, so the caller knows the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setFareCappingData(@Nullable FareCappingBindingData FareCappingData) {
        this.mFareCappingData = FareCappingData;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full rebind is not downgraded.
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
            // Reading and clearing together under the lock means a setter racing with this pass
            // leaves a new bit for the next one.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence fareCappingDataType = null;
        java.lang.String fareCappingDataDescription = null;
        java.lang.String fareCappingDataFormattedCycleStartTime = null;
        java.lang.String fareCappingDataFormattedCycleStartTimeAccessibility = null;
        java.lang.String fareCappingDataFormattedCycleEndTime = null;
        java.lang.String fareCappingDataFormattedCycleEndTimeAccessibility = null;
        java.lang.String fareCappingDataFormattedMoreInfo = null;
        co.tallato.domain.model.fare_capping.FareCappingBindingData fareCappingData = mFareCappingData;

        // Example: invalidateAll sets 0x2 and 0x2 & 0x3 is 2, so all seven values are read; flags
        // of 0 would skip the whole body.
        if ((dirtyFlags & 0x3L) != 0) {
                // With null data every value stays null, and each text and description is cleared.
                if (fareCappingData != null) {
                    // read fareCappingData.type
                    fareCappingDataType = fareCappingData.getType();
                    // read fareCappingData.description
                    fareCappingDataDescription = fareCappingData.getDescription();
                    // read fareCappingData.formattedCycleStartTime
                    fareCappingDataFormattedCycleStartTime = fareCappingData.getFormattedCycleStartTime();
                    // read fareCappingData.formattedCycleStartTimeAccessibility
                    fareCappingDataFormattedCycleStartTimeAccessibility = fareCappingData.getFormattedCycleStartTimeAccessibility();
                    // read fareCappingData.formattedCycleEndTime
                    fareCappingDataFormattedCycleEndTime = fareCappingData.getFormattedCycleEndTime();
                    // read fareCappingData.formattedCycleEndTimeAccessibility
                    fareCappingDataFormattedCycleEndTimeAccessibility = fareCappingData.getFormattedCycleEndTimeAccessibility();
                    // read fareCappingData.formattedMoreInfo
                    fareCappingDataFormattedMoreInfo = fareCappingData.getFormattedMoreInfo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, fareCappingDataType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, fareCappingDataDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cycleStartTime, fareCappingDataFormattedCycleStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cycleEndTime, fareCappingDataFormattedCycleEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreInformation, fareCappingDataFormattedMoreInfo);
            // Content descriptions are set only at build level 4 or higher; the visible texts
            // above are set regardless.
            if (getBuildSdkInt() >= 4) {
                this.cycleStartTime.setContentDescription(fareCappingDataFormattedCycleStartTimeAccessibility);
                this.cycleEndTime.setContentDescription(fareCappingDataFormattedCycleEndTimeAccessibility);
            }
        }
    }
    /**
     * The initial all-ones value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fareCappingData
        flag 1 (0x2L): null
    flag mapping end*/
}
