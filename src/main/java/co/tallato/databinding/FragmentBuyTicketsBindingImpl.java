/*
 * Binds the buy-tickets layout to a BuyTicketsViewModel variable on top of the AndroidX
 * ViewDataBinding base. The static id table tells mapBindings which of ten slots each view fills.
 * The constructor passes those views to the superclass, tags the root and schedules a first rebind
 * through invalidateAll. The dirty flags only track whether a rebind is pending: executeBindings
 * clears them without reading the view model, so no view values are set here.
 */
package co.tallato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.tallato.sam.R;

public class FragmentBuyTicketsBindingImpl extends FragmentBuyTicketsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is not listed here and holds
        // the root ConstraintLayout kept in mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.changeAgencyLayout, 1);
        sViewsWithIds.put(R.id.emptyStateLayout, 2);
        sViewsWithIds.put(R.id.selectedCategoryLayout, 3);
        sViewsWithIds.put(R.id.selectedCategoryInfoLayout, 4);
        sViewsWithIds.put(R.id.categoryNameTextView, 5);
        sViewsWithIds.put(R.id.categoryTextView, 6);
        sViewsWithIds.put(R.id.categoryImageView, 7);
        sViewsWithIds.put(R.id.productListSwipeRefreshLayout, 8);
        sViewsWithIds.put(R.id.productListRecyclerView, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBuyTicketsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover slot 0 plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBuyTicketsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, matching onFieldChange, which ignores every change. Slot
        // 1 is wrapped in a LayoutChangeAgencyBinding only when that view was found; otherwise
        // that field is null.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , bindings[1] != null ? co.tallato.databinding.LayoutChangeAgencyBinding.bind((android.view.View) bindings[1]) : null
            , (co.tallato.widgets.emptystateview.EmptyStateLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough: any non-zero value makes hasPendingBindings return true
                // until executeBindings resets it.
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
        // 21 is the binding id of the viewModel variable
        if (21 == variableId) {
            setViewModel((co.tallato.buy_tickets.BuyTicketsViewModel) variable);
        }
        else {
            // Returning false tells the caller this layout declares no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.tallato.buy_tickets.BuyTicketsViewModel ViewModel) {
        // Only stores the reference; unlike invalidateAll, no dirty bit is set and no rebind is
        // requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
