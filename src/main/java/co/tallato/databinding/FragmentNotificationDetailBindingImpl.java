/*
 * Copies a Notification's title and body into the detail views and shows the link button only when
 * a link is present. setNotification and invalidateAll set bits in mDirtyFlags and request a
 * rebind. The library later calls executeBindings, which takes and clears the flags under the lock
 * and, when either bit is set, reads the notification and updates the views. The constructor maps
 * the view tree once, clears the views' tags and calls invalidateAll, so the first pass always
 * runs.
 */
package co.tallato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.tallato.domain.model.notification.Notification;
import co.tallato.sam.R;
import co.tallato.widgets.util.BindingAdaptersKt;

public class FragmentNotificationDetailBindingImpl extends FragmentNotificationDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0 (0x1) marks a new notification and bit 1 (0x2) a full invalidate. Starting at -1 sets
     * every bit, so hasPendingBindings reports true before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the detail root at slot 4 of the mapped array, the slot the constructor casts to
        // detailRoot.
        sViewsWithIds.put(R.id.notification_detail_root, 4);
    }

    public FragmentNotificationDetailBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the tree and fills a five-slot array; the indices cast in the next
        // constructor must match the slots it assigns.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private FragmentNotificationDetailBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // A local field count of zero means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (ScrollView) bindings[0]
                , (Button) bindings[3]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // The tags used to find these views during mapping are no longer needed, so they are
        // cleared.
        this.scrollView.setTag(null);
        this.linkButton.setTag(null);
        this.bodyTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending notification bit, but 0x2 alone still
            // passes the 0x3 mask in executeBindings, so every view is refreshed anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is accepted, the same id this binding reports through
        // notifyPropertyChanged; any other id returns false to tell the caller the variable was
        // not set here.
        if (17 == variableId) {
            setNotification((Notification) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotification(@Nullable Notification Notification) {
        this.mNotification = Notification;
        synchronized (this) {
            // The field is written before the lock is taken; setting the flag inside the lock
            // makes the next executeBindings include the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags together means a change that arrives during this pass
            // sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String notificationTitle = null;
        java.lang.String notificationBody = null;
        java.lang.String notificationLink = null;
        boolean notificationLinkNotNull = false;
        boolean notificationLinkNotEmpty = false;
        boolean linkButtonVisible = false;
        co.tallato.domain.model.notification.Notification notification = mNotification;
        boolean notificationLinkIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null notification leaves title, body and link null, so both text views are cleared
            // and the button is hidden.
            if (notification != null) {
                // read Notification.title
                notificationTitle = notification.getTitle();
                // read Notification.body
                notificationBody = notification.getBody();
                // read Notification.link
                notificationLink = notification.getLink();
            }


            notificationLinkNotNull = notificationLink != null;
            // read Notification.link.isEmpty()
            notificationLinkIsEmpty = notificationLink != null ? notificationLink.isEmpty() : false;
            // read !Notification.link.isEmpty()
            notificationLinkNotEmpty = !notificationLinkIsEmpty;
            // read Notification.link != null && !Notification.link.isEmpty()
            linkButtonVisible = notificationLinkNotNull && notificationLinkNotEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The link text is not bound to any view here; only whether it is present decides the
            // button's visibility.
            BindingAdaptersKt.setVisible(this.linkButton, linkButtonVisible);
            this.bodyTextView.setText(notificationBody);
            this.titleTextView.setText(notificationTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): Notification
        flag 1 (0x2L): null
    flag mapping end*/
}
