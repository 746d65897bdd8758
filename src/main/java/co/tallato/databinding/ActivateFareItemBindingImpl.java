/*
 * Maps the selection flag and a FareEventDetail onto the activate_fare_item views. Each setter
 * stores its variable, sets its bit in mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits and updates only the views whose inputs changed. Bit 0x1 is
 * isSelected, 0x2 is fareDetails and 0x4 means everything, so mask 0x5 selects the
 * selection-driven views and 0x6 the fare-driven ones.
 */
package co.tallato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.tallato.domain.model.activate_fare.FareEventDetail;

public class ActivateFareItemBindingImpl extends ActivateFareItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so a binding pass is pending even before the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivateFareItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's five views into an array, indexed the way the private
        // constructor below unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The array order differs from the field order: index 0 is the card, 1 the name, 2 the
     * description, 3 the icon and 4 the details layout.
     */
    private ActivateFareItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[4]
            );
        // Clears the tags mapBindings used to locate each view before setRootTag ties this binding
        // to the root.
        this.cardView.setTag(null);
        this.iconImageView.setTag(null);
        this.descriptionTextView.setTag(null);
        this.nameTextView.setTag(null);
        this.detailsLayout.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind both variables, even though both are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks, 0x5 and 0x6, so the next pass refreshes every view.
                mDirtyFlags = 0x4L;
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

    // Variable ids: 15 is isSelected, 11 is fareDetails
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (11 == variableId) {
            setFareDetails((FareEventDetail) variable);
        }
        else {
            variableSet = false;
        }
            // false tells the caller that the id does not belong to this layout, and nothing is
            // changed.
            return variableSet;
    }

    @Override
    public void setIsSelected(Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // Bit 0x1 is set under the lock so it cannot be lost to executeBindings clearing the
            // flags at the same moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setFareDetails(FareEventDetail FareDetails) {
        this.mFareDetails = FareDetails;
        synchronized(this) {
            // Follows the same pattern as setIsSelected with bit 0x2, which drives the text and
            // visibility of both text views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a field change
        // never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step; a setter that runs afterwards sets a
            // fresh bit and requests another pass instead of being merged into this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isSelected = mIsSelected;
        FareEventDetail fareDetails = mFareDetails;
        String fareDetailsFareDescription = null;
        String fareDetailsFareName = null;
        int isSelectedViewVisibleViewGONE = 0;
        boolean fareDetailsFareDescriptionEmpty = false;
        boolean fareDetailsFareNameEmpty = false;

        // Example: setting isSelected to null sets 0x1, safeUnbox reads it as false, and the icon
        // and details layout become GONE; setting it to true makes them VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

            // read isSelected
            boolean isSelectedUnboxed = ViewDataBinding.safeUnbox(isSelected);
            if((dirtyFlags & 0x5L) != 0) {
                if(isSelectedUnboxed) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read android.view.View.VISIBLE : android.view.View.GONE
                isSelectedViewVisibleViewGONE = ((isSelectedUnboxed) ? (View.VISIBLE) : (View.GONE));
        }

        // A null fareDetails leaves both strings null and both empty flags false.
        if ((dirtyFlags & 0x6L) != 0) {

            if (fareDetails != null) {
                // read fareDetails.fareDescription
                fareDetailsFareDescription = fareDetails.getFareDescription();
                // read fareDetails.fareName
                fareDetailsFareName = fareDetails.getFareName();
            }
            if(fareDetailsFareDescription != null) {
                // read fareDetails.fareDescription.empty
                fareDetailsFareDescriptionEmpty = fareDetailsFareDescription.isEmpty();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(fareDetailsFareDescriptionEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if(fareDetailsFareName != null) {
                // read fareDetails.fareName.empty
                fareDetailsFareNameEmpty = fareDetailsFareName.isEmpty();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(fareDetailsFareNameEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // 0x20 and 0x8 are set only for non-empty values, and a null value counts as non-empty
        // here, so these lines hide a view whose text is null.
        boolean descriptionTextViewHidden = ((dirtyFlags & 0x20L) != 0) && (fareDetailsFareDescription == null);
        boolean nameTextViewHidden = ((dirtyFlags & 0x8L) != 0) && (fareDetailsFareName == null);
        int descriptionTextViewVisibility = 0;
        int nameTextViewVisibility = 0;
        // Example: a fareName of "" sets nameTextViewHidden here, a null name was already caught
        // above, and "Day pass" leaves the view VISIBLE. A text view therefore shows only for
        // non-null, non-empty text.
        if ((dirtyFlags & 0x6L) != 0) {
                // a missing or empty text hides its view
                if(fareDetailsFareNameEmpty) {
                        nameTextViewHidden = true;
                }
                if(fareDetailsFareDescriptionEmpty) {
                        descriptionTextViewHidden = true;
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(nameTextViewHidden) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(descriptionTextViewHidden) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read android.view.View.GONE : android.view.View.VISIBLE
                nameTextViewVisibility = ((nameTextViewHidden) ? (View.GONE) : (View.VISIBLE));
                descriptionTextViewVisibility = ((descriptionTextViewHidden) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.iconImageView.setVisibility(isSelectedViewVisibleViewGONE);
            this.detailsLayout.setVisibility(isSelectedViewVisibleViewGONE);
        }
        // Text is set even on views being hidden, so a view never keeps text from an earlier
        // fareDetails.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionTextView, fareDetailsFareDescription);
            this.descriptionTextView.setVisibility(descriptionTextViewVisibility);
            TextViewBindingAdapter.setText(this.nameTextView, fareDetailsFareName);
            this.nameTextView.setVisibility(nameTextViewVisibility);
        }
    }
}
