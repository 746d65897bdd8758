/*
 * Data-binding class for a layout with no bound variables. mapBindings gathers the root and seven
 * views with ids into an eight-slot array, and the private constructor passes them to the
 * superclass. A single dirty flag drives the rebind cycle. The constructor calls invalidateAll,
 * which sets the flag and requests a rebind. executeBindings then only clears the flag, so
 * hasPendingBindings is true just until the first rebind has run.
 */
package co.tallato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.tallato.sam.R;

public class FragmentUpassBindingImpl extends FragmentUpassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id is mapped to its slot in the bindings array. Slot 0 is left for the root, which
        // the constructor reads as emptyStateLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.registrationCodeMessage, 1);
        sViewsWithIds.put(R.id.registrationCodeInputLayout, 2);
        sViewsWithIds.put(R.id.editTextRegistrationCode, 3);
        sViewsWithIds.put(R.id.validateCodeButton, 4);
        sViewsWithIds.put(R.id.registrationCodeGroup, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.horizontalProgressBar, 7);
    }

    public FragmentUpassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 is one root slot plus the seven ids mapped above. Changing the id map
        // means changing this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentUpassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (co.tallato.widgets.emptystateview.EmptyStateLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[7]
            , (co.tallato.widgets.LinearDividerRecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[4]
            );
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.emptyStateLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any state is replaced by the one "null" flag (0x1), so
                // the next executeBindings runs exactly once.
                mDirtyFlags = 0x1L;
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
        // Returns true for any variableId and stores nothing, because this layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout has no observable fields, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate. Clearing the flags is the whole rebind, and it
            // makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
