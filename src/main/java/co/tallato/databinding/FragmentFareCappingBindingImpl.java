/*
 * Concrete binding for the fare-capping layout, which tracks pending work in a bit mask: 0x1 marks
 * a new adapter and 0x2 marks a full invalidation. setAdapter and invalidateAll set bits and
 * request a rebind. executeBindings later takes and clears the mask under the object's lock, then
 * pushes the adapter into the recycler view if either bit was set.
 */
package co.tallato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.tallato.fare_capping.FareCappingAdapter;
import co.tallato.widgets.LinearDividerRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class FragmentFareCappingBindingImpl extends FragmentFareCappingBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;
  public FragmentFareCappingBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings collects the layout's two views in the order the private constructor casts them:
    // the empty-state layout first, then the recycler view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentFareCappingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (EmptyStateLayout) bindings[0]
        , (LinearDividerRecyclerView) bindings[1]
        );
    this.emptyStateLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to apply the adapter even if setAdapter is never called; in
    // that case the recycler view receives null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The mask is assigned here, not OR-ed, and 0x2 alone still passes the 0x3 test in
        // executeBindings.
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 1 is the id of the adapter variable
    if (1 == variableId) {
      setAdapter((FareCappingAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(FareCappingAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // Example: from a clear mask, this leaves 0x1, and hasPendingBindings returns true until
      // executeBindings resets the mask to 0.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields are registered and there is no change to
    // react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FareCappingAdapter adapter = mAdapter;

    // 0x3 covers both the adapter bit and the invalidate bit, so either one reapplies the adapter.
    if ((dirtyFlags & 0x3L) != 0) {
      this.recyclerView.setAdapter(adapter);
    }
  }
}
