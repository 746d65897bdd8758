/*
 * Looks up the change-password layout's views once and keeps typed references to them, with no
 * data observation or rebinding. inflate inflates R.layout.fragment_change_password detached,
 * optionally adds it to the parent, then calls bind. bind looks up four views by id in a fixed
 * order and takes the root itself as the scroll view. It either returns a new instance or throws,
 * naming the first id it could not find.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.LinearRecyclerView;

/**
 * A view binding class for [R.layout.fragment_change_password]
 */
public final class FragmentChangePasswordBinding {
    /**
     * rootView and scrollView refer to the same NestedScrollView, as bind passes the root for
     * both.
     */
    @NonNull private final androidx.core.widget.NestedScrollView rootView;
    @NonNull public final LinearRecyclerView changePasswordList;
    @NonNull public final LinearLayout changePasswordListContainer;
    @NonNull public final TextView changePasswordSuccess;
    /**
     * Filled from the view with id R.id.checkmark.
     */
    @NonNull public final CheckMarkView checkmarkView;
    @NonNull public final androidx.core.widget.NestedScrollView scrollView;

    private FragmentChangePasswordBinding(@NonNull androidx.core.widget.NestedScrollView rootView,
                                          @NonNull LinearRecyclerView changePasswordList,
                                          @NonNull LinearLayout changePasswordListContainer,
                                          @NonNull TextView changePasswordSuccess,
                                          @NonNull CheckMarkView checkmarkView,
                                          @NonNull androidx.core.widget.NestedScrollView scrollView) {
        this.rootView = rootView;
        this.changePasswordList = changePasswordList;
        this.changePasswordListContainer = changePasswordListContainer;
        this.changePasswordSuccess = changePasswordSuccess;
        this.checkmarkView = checkmarkView;
        this.scrollView = scrollView;
    }

    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding afterwards gives bind the layout's top view rather than
        // parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id, so a break leaves id naming the missing view for the
        // error below.
        int id;
        missingId: {
            id = R.id.changePasswordList;
            LinearRecyclerView changePasswordList = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordList == null) {
                break missingId;
            }

            id = R.id.changePasswordListContainer;
            LinearLayout changePasswordListContainer = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordListContainer == null) {
                break missingId;
            }

            id = R.id.changePasswordSuccess;
            TextView changePasswordSuccess = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordSuccess == null) {
                break missingId;
            }

            id = R.id.checkmark;
            CheckMarkView checkmarkView = ViewBindings.findChildViewById(rootView, id);
            if (checkmarkView == null) {
                break missingId;
            }

            // The scroll view is the root, not a looked-up child, so it can never be the missing
            // view; a root of any other type fails this cast.
            androidx.core.widget.NestedScrollView scrollView = (androidx.core.widget.NestedScrollView) rootView;

            return new FragmentChangePasswordBinding((androidx.core.widget.NestedScrollView) rootView,
                    changePasswordList, changePasswordListContainer, changePasswordSuccess, checkmarkView,
                    scrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name from getResourceName, for example the name of
        // R.id.checkmark if that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
