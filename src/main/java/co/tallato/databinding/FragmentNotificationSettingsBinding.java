/*
 * Holds typed references to the notification settings screen: a list, its pull-to-refresh
 * container, and the EmptyStateLayout that is the root. inflate builds the tree without attaching
 * it, optionally adds it to the parent, and passes it to bind. bind finds the two required
 * children by id and throws, naming the missing id, if either is absent.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentNotificationSettingsBinding {
    @NonNull
    private final EmptyStateLayout rootView;

    @NonNull
    public final EmptyStateLayout emptyStateLayout;

    @NonNull
    public final LinearRecyclerView notificationRecyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentNotificationSettingsBinding(@NonNull EmptyStateLayout rootView,
            @NonNull EmptyStateLayout emptyStateInner,
            @NonNull LinearRecyclerView notificationRecyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        // emptyStateLayout and rootView are the same object, because bind passes the cast root for
        // both.
        this.emptyStateLayout = emptyStateInner;
        this.notificationRecyclerView = notificationRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public EmptyStateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes inflate return the layout's own root, which bind casts; with
        // attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A root that is not an EmptyStateLayout fails this cast before any lookup.
            EmptyStateLayout emptyStateInner = (EmptyStateLayout) rootView;

            // Both lookups search below the root; the first one to return null ends the block with
            // id set to its resource id.
            id = R.id.notificationRecyclerView;
            LinearRecyclerView notificationRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (notificationRecyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            return new FragmentNotificationSettingsBinding((EmptyStateLayout) rootView,
                    emptyStateInner, notificationRecyclerView, swipeRefreshLayout);
        }
        // The resource name of the last id tried identifies the missing view in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
