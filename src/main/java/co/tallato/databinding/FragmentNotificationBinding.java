/*
 * Holds typed references to the views of the notification screen, whose root is an
 * EmptyStateLayout. inflate builds the view tree without attaching it, optionally adds it to the
 * parent, and then hands it to bind. bind looks up each required child by id and wraps the
 * included sign-in block in its own binding type. If any lookup fails, bind throws rather than
 * returning a partly filled object, so callers either get every looked-up view or an exception.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.LinearDividerRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentNotificationBinding {
    @NonNull
    private final EmptyStateLayout rootView;

    @NonNull
    public final EmptyStateLayout emptyStateLayout;

    @NonNull
    public final NotificationNotLoggedInBinding layoutSignIn;

    @NonNull
    public final LinearDividerRecyclerView notificationRecyclerView;

    @NonNull
    public final LinearLayout subscribedLayout;

    @NonNull
    public final TextView subscribedTextView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentNotificationBinding(@NonNull EmptyStateLayout rootView,
            @NonNull EmptyStateLayout emptyStateInner,
            @NonNull NotificationNotLoggedInBinding notificationNotLoggedIn,
            @NonNull LinearDividerRecyclerView notificationRecyclerView,
            @NonNull LinearLayout subscribedLayout, @NonNull TextView subscribedTextView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        // emptyStateLayout is the same object as rootView, because bind passes the cast root in
        // for both.
        this.emptyStateLayout = emptyStateInner;
        this.layoutSignIn = notificationNotLoggedIn;
        this.notificationRecyclerView = notificationRecyclerView;
        this.subscribedLayout = subscribedLayout;
        this.subscribedTextView = subscribedTextView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public EmptyStateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards makes inflate return
        // the layout's own root rather than the parent, which bind needs so it can cast it to
        // EmptyStateLayout. When attachToParent is true, parent must be non-null despite its
        // annotation, or addView throws.
        View root = inflater.inflate(R.layout.fragment_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break out with id still holding the resource
        // id that was not found; the code after the block runs only on failure.
        missingId: {
            // The root itself serves as the empty-state layout, so a layout whose root is another
            // type fails here with a ClassCastException before any lookup runs.
            EmptyStateLayout emptyStateInner = (EmptyStateLayout) rootView;

            id = R.id.notificationNotLoggedIn;
            View notificationNotLoggedIn = ViewBindings.findChildViewById(rootView, id);
            if (notificationNotLoggedIn == null) {
                break missingId;
            }
            // The found container is wrapped in its own binding type, so the sign-in block's
            // children are reached through layoutSignIn rather than through fields of this class.
            NotificationNotLoggedInBinding binding__notificationNotLoggedIn = NotificationNotLoggedInBinding.bind(notificationNotLoggedIn);

            id = R.id.notificationRecyclerView;
            LinearDividerRecyclerView notificationRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (notificationRecyclerView == null) {
                break missingId;
            }

            id = R.id.subscribedLayout;
            LinearLayout subscribedLayout = ViewBindings.findChildViewById(rootView, id);
            if (subscribedLayout == null) {
                break missingId;
            }

            id = R.id.subscribedTextView;
            TextView subscribedTextView = ViewBindings.findChildViewById(rootView, id);
            if (subscribedTextView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            return new FragmentNotificationBinding((EmptyStateLayout) rootView, emptyStateInner,
                    binding__notificationNotLoggedIn, notificationRecyclerView, subscribedLayout,
                    subscribedTextView, swipeRefreshLayout);
        }
        // Converts the numeric id into its resource name so the exception names the view, for
        // example a layout without a swipeRefreshLayout child fails with that id's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
