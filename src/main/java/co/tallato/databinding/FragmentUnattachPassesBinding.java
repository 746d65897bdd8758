/*
 * Holds typed references to the views of the unattached-passes layout, whose root is an
 * EmptyStateLayout. bind finds four required children by ID, throwing with the failing ID's
 * resource name if any is missing, and inflate builds the layout, adds it to the parent when
 * asked, and then calls bind.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;

public final class FragmentUnattachPassesBinding {
    /**
     * The same object as emptyStateLayout, since bind passes the root for both.
     */
    private final EmptyStateLayout root;
    public final TextView activeTicketsText;
    /**
     * Filled from the displayButton ID.
     */
    public final Button attachPassesButton;
    public final EmptyStateLayout emptyStateLayout;
    /**
     * Filled from the swipeRefreshLayoutUnAttachPass ID.
     */
    public final BmSwipeRefreshLayout swipeRefreshLayout;
    public final LinearRecyclerView unAttachedPassRecyclerView;

    private FragmentUnattachPassesBinding(EmptyStateLayout rootView, TextView activeTicketsText, Button displayButton, EmptyStateLayout emptyStateLayout, BmSwipeRefreshLayout swipeRefreshLayout, LinearRecyclerView unAttachedPassRecyclerView) {
        this.root = rootView;
        this.activeTicketsText = activeTicketsText;
        this.attachPassesButton = displayButton;
        this.emptyStateLayout = emptyStateLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.unAttachedPassRecyclerView = unAttachedPassRecyclerView;
    }

    public static FragmentUnattachPassesBinding bind(View view) {
        // i is updated before each lookup so the throw names the ID that was not found.
        int i = R.id.active_tickets_text;
        TextView activeTicketsText = (TextView) ViewBindings.findChildViewById(view, R.id.active_tickets_text);
        if (activeTicketsText != null) {
            i = R.id.displayButton;
            Button displayButton = (Button) ViewBindings.findChildViewById(view, R.id.displayButton);
            if (displayButton != null) {
                // The root is cast, not looked up; a root of another type fails with
                // ClassCastException once the first two lookups succeed.
                EmptyStateLayout emptyStateLayout = (EmptyStateLayout) view;
                i = R.id.swipeRefreshLayoutUnAttachPass;
                BmSwipeRefreshLayout swipeRefreshLayout = (BmSwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipeRefreshLayoutUnAttachPass);
                if (swipeRefreshLayout != null) {
                    i = R.id.unAttachedPassRecyclerView;
                    LinearRecyclerView unAttachedPassRecyclerView = (LinearRecyclerView) ViewBindings.findChildViewById(view, R.id.unAttachedPassRecyclerView);
                    if (unAttachedPassRecyclerView != null) {
                        return new FragmentUnattachPassesBinding(emptyStateLayout, activeTicketsText, displayButton, emptyStateLayout, swipeRefreshLayout, unAttachedPassRecyclerView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public EmptyStateLayout getRoot() {
        return this.root;
    }

    public static FragmentUnattachPassesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached; when attachToParent is true, viewGroup must be non-null for
        // addView.
        View root = layoutInflater.inflate(R.layout.fragment_unattach_passes, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
