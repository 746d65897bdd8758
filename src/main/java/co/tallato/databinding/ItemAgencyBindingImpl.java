/*
 * Concrete binding that puts an Agency's image path, full name and location into the item's three
 * views. Flag 0x1 marks a new agency and flag 0x2 marks a full invalidation. setAgency and
 * invalidateAll set these bits under the lock and request a rebind. executeBindings reads and
 * clears them together, and refreshes the views when either bit was set. A null agency sets all
 * three views from null values.
 */
package co.tallato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.tallato.domain.model.agency.Agency;

public class ItemAgencyBindingImpl extends ItemAgencyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No extra ids are mapped. The three child views and the root are located only through
        // their binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAgencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at index 0 and the three bound children at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAgencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.fullNameText.setTag(null);
        this.locationText.setTag(null);
        // The root ConstraintLayout is kept in its own field. It has no expressions, but its tag
        // still needs clearing.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, without bit 0x1, yet executeBindings still refreshes the
                // views because it tests both bits.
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
        // Id 2 is the one this class also passes to notifyPropertyChanged for agency. Any other id
        // returns false and leaves state untouched.
        if (2 == variableId) {
            setAgency((Agency) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAgency(@Nullable Agency Agency) {
        this.mAgency = Agency;
        synchronized(this) {
            // ORs in the bit, so a pending 0x2 from invalidateAll is kept. Calling setAgency twice
            // before a rebind still yields one refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Schedules executeBindings. It runs later rather than inside this call.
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
            // The flags are read and reset in one locked step. A setAgency arriving after this
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String agencyLocation = null;
        java.lang.String agencyName = null;
        java.lang.String agencyImagePath = null;
        // The field is read once, so the values bound below come from a single Agency even if
        // setAgency is called meanwhile.
        co.tallato.domain.model.agency.Agency agency = mAgency;

        // Example: after setAgency alone the flags are 0x1, and 0x1 & 0x3 = 1, so the fields are
        // read. With flags at 0, both blocks are skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                // When agency is null, the three locals stay null and null is passed to every view
                // setter below.
                if (agency != null) {
                    // read Agency.location
                    agencyLocation = agency.getLocation();
                    // read Agency.fullName
                    agencyName = agency.getFullName();
                    // read Agency.imagePath
                    agencyImagePath = agency.getImagePath();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs under the same condition as the reads above, so the views always receive values
            // taken in this pass.
            co.tallato.widgets.util.BindingAdaptersKt.loadImage(this.imageView, agencyImagePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameText, agencyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, agencyLocation);
        }
    }
    /**
     * Starts with every bit set, so the binding is pending until the constructor's invalidateAll
     * replaces the flags with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agency
        flag 1 (0x2L): null
    flag mapping end*/
}
