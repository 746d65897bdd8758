/*
 * Holds typed references to the pass selection screen: two buttons, three labels, a list, and two
 * EmptyStateLayouts, one of them the root. inflate creates the tree unattached, optionally adds it
 * to the parent, and calls bind. bind looks up each required child in turn and throws, naming the
 * first missing id, so no binding is built with an absent view.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentPassSelectionBinding {
    @NonNull
    private final EmptyStateLayout rootView;

    @NonNull
    public final Button changeButton;

    @NonNull
    public final EmptyStateLayout emptyStateLayout;

    @NonNull
    public final TextView fromCardTextView;

    @NonNull
    public final EmptyStateLayout innerEmptyStateLayout;

    @NonNull
    public final RecyclerView passListRecyclerView;

    @NonNull
    public final TextView passesLabel;

    @NonNull
    public final Button selectToCard;

    @NonNull
    public final TextView selectionLabel;

    private FragmentPassSelectionBinding(@NonNull EmptyStateLayout rootView,
            @NonNull Button changeButton, @NonNull EmptyStateLayout contentView,
            @NonNull TextView fromCardTextView, @NonNull EmptyStateLayout innerEmptyStateLayout,
            @NonNull RecyclerView passListRecyclerView, @NonNull TextView passesLabel,
            @NonNull Button selectToCard, @NonNull TextView selectionLabel) {
        this.rootView = rootView;
        this.changeButton = changeButton;
        // emptyStateLayout is the root view itself, while innerEmptyStateLayout is a separate
        // child found by id.
        this.emptyStateLayout = contentView;
        this.fromCardTextView = fromCardTextView;
        this.innerEmptyStateLayout = innerEmptyStateLayout;
        this.passListRecyclerView = passListRecyclerView;
        this.passesLabel = passesLabel;
        this.selectToCard = selectToCard;
        this.selectionLabel = selectionLabel;
    }

    @NonNull
    public EmptyStateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPassSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes inflate return the layout's own root for bind to cast; with
        // attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_pass_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPassSelectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The button lookup runs before the root is cast, so a missing changeButton is
            // reported even when the root's type is also wrong.
            id = R.id.changeButton;
            Button changeButton = ViewBindings.findChildViewById(rootView, id);
            if (changeButton == null) {
                break missingId;
            }

            // A root that is not an EmptyStateLayout fails here with a ClassCastException rather
            // than the missing-view exception.
            EmptyStateLayout contentView = (EmptyStateLayout) rootView;

            id = R.id.fromCardTextView;
            TextView fromCardTextView = ViewBindings.findChildViewById(rootView, id);
            if (fromCardTextView == null) {
                break missingId;
            }

            id = R.id.innerEmptyStateLayout;
            // This lookup searches below the root, so it finds the nested EmptyStateLayout and not
            // the root, which has the other role.
            EmptyStateLayout innerEmptyStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerEmptyStateLayout == null) {
                break missingId;
            }

            id = R.id.passListRecyclerView;
            RecyclerView passListRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (passListRecyclerView == null) {
                break missingId;
            }

            id = R.id.passesLabel;
            TextView passesLabel = ViewBindings.findChildViewById(rootView, id);
            if (passesLabel == null) {
                break missingId;
            }

            id = R.id.selectToCard;
            Button selectToCard = ViewBindings.findChildViewById(rootView, id);
            if (selectToCard == null) {
                break missingId;
            }

            id = R.id.selectionLabel;
            TextView selectionLabel = ViewBindings.findChildViewById(rootView, id);
            if (selectionLabel == null) {
                break missingId;
            }

            return new FragmentPassSelectionBinding((EmptyStateLayout) rootView, changeButton,
                    contentView, fromCardTextView, innerEmptyStateLayout, passListRecyclerView,
                    passesLabel, selectToCard, selectionLabel);
        }
        // id holds the last id tried, which is the first required view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
