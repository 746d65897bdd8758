/*
 * Holds typed references to the order history screen: a LinearLayout root and the list inside it.
 * inflate creates the tree unattached, optionally adds it to the parent, and calls bind, which
 * requires one child by id and throws naming that id if it is missing.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.LinearRecyclerView;

public final class FragmentOrderHistoryBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout emptyStateLayout;

    @NonNull
    public final LinearRecyclerView orderHistoryRecView;

    private FragmentOrderHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout emptyStateLayout,
            @NonNull LinearRecyclerView orderHistoryRecView) {
        this.rootView = rootView;
        // emptyStateLayout is the root itself, because bind passes the cast root for both
        // arguments.
        this.emptyStateLayout = emptyStateLayout;
        this.orderHistoryRecView = orderHistoryRecView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated unattached so bind receives the layout's own root; with
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_order_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A root of any type other than LinearLayout fails this cast before the lookup.
            LinearLayout emptyStateLayout = (LinearLayout) rootView;

            id = R.id.orderHistoryRecView;
            LinearRecyclerView orderHistoryRecView = ViewBindings.findChildViewById(rootView, id);
            if (orderHistoryRecView == null) {
                break missingId;
            }

            return new FragmentOrderHistoryBinding((LinearLayout) rootView, emptyStateLayout,
                    orderHistoryRecView);
        }
        // Reached only when the list was not found; its resource name goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
