/*
 * Gives typed access to the fragment_subcriptions layout: an EmptyStateLayout root holding a
 * LinearRecyclerView and a SwipeRefreshLayout. inflate creates the view tree and passes its root
 * to bind. bind checks the two required children in order and throws a NullPointerException naming
 * the first one that is absent.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentSubcriptionsBinding {
  private final EmptyStateLayout rootView;

  /**
   * The same object as rootView; bind assigns the cast root to both.
   */
  public final EmptyStateLayout emptyStateLayout;

  public final LinearRecyclerView subscriptionsRecyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentSubcriptionsBinding(EmptyStateLayout rootView, EmptyStateLayout emptyStateLayout,
      LinearRecyclerView subscriptionsRecyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyStateLayout = emptyStateLayout;
    this.subscriptionsRecyclerView = subscriptionsRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public EmptyStateLayout getRoot() {
    return rootView;
  }

  public static FragmentSubcriptionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subcriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSubcriptionsBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException first. No break comes before id is assigned, which Java requires
      // because the code after the block reads id.
      EmptyStateLayout emptyStateLayout = (EmptyStateLayout) rootView;

      id = R.id.subscriptionsRecyclerView;
      LinearRecyclerView subscriptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentSubcriptionsBinding((EmptyStateLayout) rootView, emptyStateLayout,
          subscriptionsRecyclerView, swipeRefreshLayout);
    }
    // Only reached through a break, with id holding the ID of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
