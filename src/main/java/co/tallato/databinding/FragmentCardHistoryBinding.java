/*
 * Looks up the card-history layout's views once and keeps typed references to them, without
 * observing any data or rebinding. inflate inflates R.layout.fragment_card_history detached,
 * optionally adds it to the parent, then calls bind. bind finds each required view by id in a
 * fixed order and either returns a new instance or throws, naming the first id it could not find.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.LinearDividerRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

/**
 * A view binding class for [R.layout.fragment_card_history]
 */
public final class FragmentCardHistoryBinding {
    /**
     * The root is cast to LinearLayout in bind, so the layout's top view must be a LinearLayout.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final EmptyStateLayout emptyStateLayout;
    @NonNull public final ProgressBar progressBar;
    /**
     * Filled from the view with id R.id.recyclerViewTransactions, passed in as
     * transactionsRecyclerView.
     */
    @NonNull public final LinearDividerRecyclerView recyclerView;
    @NonNull public final TextView fareMediaNicknameTextView;
    @NonNull public final TextView idTextView;

    private FragmentCardHistoryBinding(@NonNull LinearLayout rootView, @NonNull EmptyStateLayout emptyStateLayout,
                                       @NonNull ProgressBar progressBar,
                                       @NonNull LinearDividerRecyclerView transactionsRecyclerView,
                                       @NonNull TextView fareMediaNicknameTextView, @NonNull TextView idTextView) {
        this.rootView = rootView;
        this.emptyStateLayout = emptyStateLayout;
        this.progressBar = progressBar;
        this.recyclerView = transactionsRecyclerView;
        this.fareMediaNicknameTextView = fareMediaNicknameTextView;
        this.idTextView = idTextView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCardHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards makes root the layout's
        // own top view, which bind needs; attaching during inflate would return parent instead.
        View root = inflater.inflate(R.layout.fragment_card_history, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCardHistoryBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.emptyStateLayout;
            // findChildViewById searches rootView's descendants; the first lookup to return null
            // skips every later one.
            EmptyStateLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerViewTransactions;
            LinearDividerRecyclerView transactionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (transactionsRecyclerView == null) {
                break missingId;
            }

            id = R.id.textViewFareMediaNickname;
            TextView fareMediaNicknameTextView = ViewBindings.findChildViewById(rootView, id);
            if (fareMediaNicknameTextView == null) {
                break missingId;
            }

            id = R.id.textViewId;
            TextView idTextView = ViewBindings.findChildViewById(rootView, id);
            if (idTextView == null) {
                break missingId;
            }

            // Reached only when all five views were found.
            return new FragmentCardHistoryBinding((LinearLayout) rootView, emptyStateLayout, progressBar,
                    transactionsRecyclerView, fareMediaNicknameTextView, idTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: a layout without R.id.progressBar fails here with the full resource name of
        // progressBar in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
