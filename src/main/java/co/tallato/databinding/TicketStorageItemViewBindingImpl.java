/*
 * Binds a ticket-storage list item to its views. It holds three inputs: a handler, a config helper
 * and the ticket data. Each setter marks its own dirty bit and asks for a rebind. executeBindings
 * takes and clears those bits under a lock, then pushes the pass labels, icon, content description
 * and expiration text to only the views whose inputs changed. The icon's click listener is a
 * callback object with source id 1, which routes taps to _internalCallbackOnClick; that method
 * passes the view and the current data to the handler when one is set.
 */
package co.tallato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.tallato.sam.R;

public class TicketStorageItemViewBindingImpl extends TicketStorageItemViewBinding implements co.tallato.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only ticketDetailsView is looked up by id and lands in binding slot 5; slot 0 holds the
        // root, and slots 1 to 4 hold the views cast in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ticketDetailsView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public TicketStorageItemViewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots to cover indexes 0 through 5, as filled by mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TicketStorageItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already located the views, so their tags are cleared; iconImage's tag is
        // set again to the icon resource in executeBindings.
        this.mboundView0.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.iconImage.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new co.tallato.generated.callback.OnClickListener(this, 1);
        // Forces the first binding pass to update every view, including attaching the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are dropped. That is harmless
                // because 0x8 is inside both masks, 0xc and 0xe, and is also tested alone, so this
                // single bit drives every update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while a setter or invalidateAll has marked a bit that executeBindings has
        // not yet consumed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids 13, 5 and 7 match the ids each setter passes to notifyPropertyChanged. Any other
        // id leaves state untouched and returns false.
        boolean variableSet = true;
        if (13 == variableId) {
            setHandler((co.tallato.base.BaseHandler) variable);
        }
        else if (5 == variableId) {
            setConfHelper((co.tallato.helpers.ConfHelper) variable);
        }
        else if (7 == variableId) {
            setData((co.tallato.sdk.model.ticket_storage.TicketStorageData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable co.tallato.base.BaseHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x1 is in none of the masks in executeBindings, so a new handler changes no
            // view. Clicks read the field when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setConfHelper(@Nullable co.tallato.helpers.ConfHelper ConfHelper) {
        this.confHelper = ConfHelper;
        synchronized(this) {
            // Bit 0x2 falls only inside mask 0xe, so a new helper redraws only the expiration
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setData(@Nullable co.tallato.sdk.model.ticket_storage.TicketStorageData Data) {
        this.ticketData = Data;
        synchronized(this) {
            // Bit 0x4 falls inside both 0xc and 0xe, so new data refreshes the labels, the icon
            // and the expiration.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        co.tallato.base.BaseHandler handler = this.handler;
        // data
        co.tallato.sdk.model.ticket_storage.TicketStorageData data = this.ticketData;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onClick(callbackArg_0, data);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped out under the lock. Any setter call made while binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // confHelper
        co.tallato.helpers.ConfHelper confHelper = this.confHelper;
        // data
        co.tallato.sdk.model.ticket_storage.TicketStorageData data = this.ticketData;
        // data != null ? data.pass : null
        co.tallato.sdk.Pass dataPass = null;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data.pass != null ? data.pass.expiration : null
        java.util.Calendar dataPassExpiration = null;
        // data.contentDescription
        java.lang.String dataContentDescription = null;
        // data.iconResource
        int dataIconResource = 0;
        // data.pass != null
        boolean dataPassJavaLangObjectNull = false;

        // The pass and its expiration are needed by both the label and the expiration updates, so
        // they are resolved for mask 0xe. For example, after only setConfHelper the flags are 0x2:
        // 0x2 & 0xe is nonzero, so this block runs, but 0x2 & 0xc is zero, so the icon and labels
        // below are skipped.
        if ((dirtyFlags & 0xeL) != 0) {
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                dataPass = data.getPass();
            }
            dataPassJavaLangObjectNull = (dataPass) != (null);
            if (dataPassJavaLangObjectNull) {
                dataPassExpiration = dataPass.getExpiration();
            }

            if ((dirtyFlags & 0xcL) != 0) {
                // With null data, the icon stays 0 and the description stays null, and those
                // values are still pushed to the views below.
                if (dataJavaLangObjectNull) {
                    dataIconResource = data.getIconResource();

                    dataContentDescription = data.getContentDescription();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // primaryText and statusText both receive the same pass; the adapter decides what each
            // shows.
            co.tallato.ticket_storage.TicketStorageBindingAdapter.setLabelNameByLocale(this.primaryText, dataPass);
            co.tallato.widgets.util.BindingAdaptersKt.setImageResource(this.iconImage, dataIconResource);
            this.iconImage.setTag(dataIconResource);
            co.tallato.ticket_storage.TicketStorageBindingAdapter.setLabelNameByLocale(this.statusText, dataPass);
            if (getBuildSdkInt() >= 4) {
                this.iconImage.setContentDescription(dataContentDescription);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The expiration formatting takes confHelper, which is why its mask includes 0x2 as
            // well as the data bit.
            co.tallato.ticket_storage.TicketStorageBindingAdapter.setPassExpiration(this.secondaryText, dataPassExpiration, confHelper);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on the initial or invalidated pass. It needs no
            // rebinding on data changes because the click path reads the current fields.
            this.iconImage.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): confHelper
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
