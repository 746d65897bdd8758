/*
 * Concrete binding for the product card. A static table gives each of 25 child view ids a slot
 * from 1 to 25, and mapBindings fills a 26-slot array from the inflated tree. The private
 * constructor casts each slot to the type the base class expects, with slot 0 as the CardView
 * root. A dirtyFlags word under the instance lock tracks rebinding: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings only clears it.
 */
package co.tallato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CardViewProductsBindingImpl extends CardViewProductsBinding {

    // This layout has no included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    // Maps view ids to their index in the bindings array
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slot numbers must match the indexes read in the private constructor; for example, slot 2
        // becomes productImageView. Changing one side without the other passes the wrong view or
        // fails its cast.
        viewIdMap.put(co.tallato.sam.R.id.imageviewLayout, 1);
        viewIdMap.put(co.tallato.sam.R.id.productLogoImageView, 2);
        viewIdMap.put(co.tallato.sam.R.id.singleProductLinearLayout, 3);
        viewIdMap.put(co.tallato.sam.R.id.productNameTextView, 4);
        viewIdMap.put(co.tallato.sam.R.id.originDestinationTextView, 5);
        viewIdMap.put(co.tallato.sam.R.id.shortDescriptionTextView, 6);
        viewIdMap.put(co.tallato.sam.R.id.licenseSpotNoTextView, 7);
        viewIdMap.put(co.tallato.sam.R.id.licenseNoInputLayout, 8);
        viewIdMap.put(co.tallato.sam.R.id.licenseNoEditText, 9);
        viewIdMap.put(co.tallato.sam.R.id.spotNoInputLayout, 10);
        viewIdMap.put(co.tallato.sam.R.id.spotNoEditText, 11);
        viewIdMap.put(co.tallato.sam.R.id.productAmountTextView, 12);
        viewIdMap.put(co.tallato.sam.R.id.buttonMinus, 13);
        viewIdMap.put(co.tallato.sam.R.id.textViewQuantity, 14);
        viewIdMap.put(co.tallato.sam.R.id.buttonPlus, 15);
        viewIdMap.put(co.tallato.sam.R.id.buyButtonLinearLayout, 16);
        viewIdMap.put(co.tallato.sam.R.id.addToCartButton, 17);
        viewIdMap.put(co.tallato.sam.R.id.buyNowButton, 18);
        viewIdMap.put(co.tallato.sam.R.id.googlePayButton, 19);
        viewIdMap.put(co.tallato.sam.R.id.showLongDescImageView, 20);
        viewIdMap.put(co.tallato.sam.R.id.deleteButtonLayout, 21);
        viewIdMap.put(co.tallato.sam.R.id.subscribeTextView, 22);
        viewIdMap.put(co.tallato.sam.R.id.subscribe, 23);
        viewIdMap.put(co.tallato.sam.R.id.deleteButton, 24);
        viewIdMap.put(co.tallato.sam.R.id.longDescriptionTextView, 25);
    }

    public CardViewProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one slot for the root plus the 25 mapped ids; includedLayouts is null, so no
        // nested bindings are created.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includedLayouts, viewIdMap));
    }
    private CardViewProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (co.tallato.widgets.JustifiedTextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the root card's tag before setRootTag(root) records this binding on the root
        // view.
        this.productCardView.setTag(null);
        setRootTag(root);
        // Forces the first binding pass; dirtyFlags starts as all ones from its initializer and
        // becomes 1 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones, counts as pending; after
            // executeBindings sets 0, this returns false.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, so callers get true with no effect.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no views are updated, and hasPendingBindings
            // returns false until invalidateAll runs again.
            dirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so the binding counts as pending from construction; the
     * constructor's invalidateAll then replaces it with 0x1.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
