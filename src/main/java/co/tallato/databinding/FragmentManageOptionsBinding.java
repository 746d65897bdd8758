/*
 * Wraps the fragment_manage_options layout, whose root is a ConstraintLayout, and exposes its
 * single LinearDividerRecyclerView. inflate builds the tree and passes it to bind, which finds the
 * list by id and throws if it is absent.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.LinearDividerRecyclerView;

public final class FragmentManageOptionsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearDividerRecyclerView recyclerView;

  private FragmentManageOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearDividerRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentManageOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters. The view is attached below when asked, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_manage_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageOptionsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the exception below can name the missing view.
    missingId: {
      id = R.id.recyclerView;
      LinearDividerRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, and that
      // check happens only after the list was found.
      return new FragmentManageOptionsBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
