/*
 * Concrete data binding for fragment_activate_fare that records which bindable inputs changed in a
 * dirty-flag mask and applies them to the views on the next rebind. Each setter stores its value,
 * ORs in a bit (0x1 fragment, 0x2 button flag, 0x4 adapter) and requests a rebind; invalidateAll
 * sets 0x8, which forces every binding. executeBindings takes and clears the mask under the
 * object's lock, then sets the click listener, the button's visibility and the list adapter
 * according to the bits present. Clicks on the activate button go through mCallback1 to
 * _internalCallbackOnClick, which forwards them to the current fragment.
 */
package co.tallato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.tallato.generated.callback.OnClickListener;
import co.tallato.sam.R;

public class FragmentActivateFareBindingImpl extends FragmentActivateFareBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps layout ids to slots in the array built by mapBindings; slots 0 to 2, which hold the
        // root, the list and the button, are not listed here.
        sViewsWithIds.put(R.id.orderSuccessfulLayout, 3);
        sViewsWithIds.put(R.id.ListLayout, 4);
        sViewsWithIds.put(R.id.selectAndActivateFareText, 5);
    }

    public FragmentActivateFareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the three id-mapped views plus the root, the list and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentActivateFareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[2]
            , (co.tallato.widgets.emptystateview.EmptyStateLayout) bindings[0]
            , (co.tallato.widgets.LinearRecyclerView) bindings[1]
            , (bindings[3] != null) ? OrderSuccessfulBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags on the three views taken from slots 0 to 2 once they are held in fields.
        this.activateButton.setTag(null);
        this.emptyStateLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // A single listener with source id 1 is created here and reused on every rebind.
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the initial -1 mask with 0x8, so the first executeBindings applies every
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits collapse into 0x8; nothing is
                // skipped because each test in executeBindings includes 0x8.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false so the caller can tell that the variable does not belong to
        // this layout.
        if (12 == variableId) {
            setFragment((co.tallato.activate_fare.ActivateFareFragment) variable);
        }
        else if (14 == variableId) {
            setIsActivateButtonEnabled((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setAdapter((co.tallato.activate_fare.ActivateFareAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable co.tallato.activate_fare.ActivateFareFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 is never tested in executeBindings; the fragment takes effect because the click
        // callback reads mFragment at click time.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setIsActivateButtonEnabled(@Nullable java.lang.Boolean IsActivateButtonEnabled) {
        this.mIsActivateButtonEnabled = IsActivateButtonEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable co.tallato.activate_fare.ActivateFareAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because this layout has one callback; copying mFragment into a
        // local keeps the null check and the call on the same reference.
        co.tallato.activate_fare.ActivateFareFragment fragment = mFragment;
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        // A click before any fragment is set, or after it is set to null, does nothing.
        if (fragmentJavaLangObjectNull) {

            fragment.onActivateButtonClick(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the mask is read and cleared under the lock, a setter that runs during the
            // rebind sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean currentValue = mIsActivateButtonEnabled;
        co.tallato.activate_fare.ActivateFareAdapter recyclerViewAdapter = mAdapter;

        boolean currentValueJavaLangObjectFalse = false;
        // The activate button is shown only while it is enabled.
        int valueIsActivateButtonEnabledViewVISIBLEViewGONE = 0;

        // 0xa combines the flag bit 0x2 with the full-refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

                // safeUnbox turns a null Boolean into false, so an unset flag hides the button;
                // for example, setIsActivateButtonEnabled(null) gives false and then View.GONE.
                currentValueJavaLangObjectFalse = androidx.databinding.ViewDataBinding.safeUnbox(currentValue);
                if((dirtyFlags & 0xaL) != 0) {
                    if(currentValueJavaLangObjectFalse) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                valueIsActivateButtonEnabledViewVISIBLEViewGONE = ((currentValueJavaLangObjectFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full refresh reattaches the listener, which is enough because mCallback1 never
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.activateButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.activateButton.setVisibility(valueIsActivateButtonEnabledViewVISIBLEViewGONE);
        }
        // 0xc combines the adapter bit 0x4 with 0x8; for example, after setAdapter alone the mask
        // is 0x4, so only this step runs.
        if ((dirtyFlags & 0xcL) != 0) {

            this.recyclerView.setAdapter(recyclerViewAdapter);
        }
    }
}
