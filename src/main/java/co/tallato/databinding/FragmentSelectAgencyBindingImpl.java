/*
 * Concrete data binding for fragment_select_agency that pushes the adapter variable into the
 * divider recycler view. Setting the adapter, or invalidating everything, records a dirty bit
 * under a lock and requests a rebind. executeBindings later takes and clears those bits and, if
 * either bit is set, applies the current adapter. The constructor ends with invalidateAll, so the
 * first binding pass always runs.
 */
package co.tallato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.tallato.select_agency.AgencyListAdapter;
import co.tallato.widgets.LinearDividerRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class FragmentSelectAgencyBindingImpl extends FragmentSelectAgencyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentSelectAgencyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's two views into an array; the private constructor casts
        // index 0 to EmptyStateLayout and index 1 to LinearDividerRecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSelectAgencyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EmptyStateLayout) bindings[0]
            , (LinearDividerRecyclerView) bindings[1]
            );
        // The field initializer has already set mDirtyFlags to all ones before this body runs;
        // invalidateAll then replaces that value with 0x2.
        this.emptyStateLayout.setTag(null);
        this.dividerRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the adapter
        if (1 == variableId) {
            setAdapter((AgencyListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable AgencyListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            mDirtyFlags = 0;
        }
        AgencyListAdapter adapter = mAdapter;

        // The mask 0x3 covers both the adapter bit and the invalidate-all bit. After setAdapter
        // the flags are 0x1 and after invalidateAll they are 0x2; either gives a non-zero result,
        // so the recycler view receives the adapter, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.dividerRecyclerView.setAdapter(adapter);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
