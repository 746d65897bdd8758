/*
 * Holds typed references to the views of the fragment_attach_passes_to_faremedium layout so
 * callers skip repeated id lookups. inflate builds the tree, optionally attaches it, and passes
 * the root to bind. bind resolves each required child by id, throws naming the first one that is
 * absent, and otherwise fills the immutable fields.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;

public final class FragmentAttachPassesToFaremediumBinding {
  @NonNull
  private final EmptyStateLayout rootView;

  @NonNull
  public final TextView active_tickets_text;

  /**
   * Not a child lookup: this is the root itself, the same object getRoot returns.
   */
  @NonNull
  public final EmptyStateLayout emptyStateView;

  @NonNull
  public final LinearRecyclerView fareMediumRecyclerView;

  /**
   * Filled from the view with id swipeRefreshLayoutUnAttachPass, so the field name differs from
   * the layout id.
   */
  @NonNull
  public final BmSwipeRefreshLayout swipeRefreshLayout;

  private FragmentAttachPassesToFaremediumBinding(@NonNull EmptyStateLayout rootView,
      @NonNull TextView active_tickets_text, @NonNull EmptyStateLayout emptyStateView,
      @NonNull LinearRecyclerView fareMediumRecyclerView,
      @NonNull BmSwipeRefreshLayout swipeRefreshLayoutUnAttachPass) {
    this.rootView = rootView;
    this.active_tickets_text = active_tickets_text;
    this.emptyStateView = emptyStateView;
    this.fareMediumRecyclerView = fareMediumRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayoutUnAttachPass;
  }

  @NonNull
  public EmptyStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachPassesToFaremediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout's own root, not the parent. Attaching is then
    // done by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_attach_passes_to_faremedium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachPassesToFaremediumBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and lands on the throw with id still set to the failed lookup,
    // so the error names the first missing view.
    missingId: {
      id = R.id.active_tickets_text;
      TextView active_tickets_text = ViewBindings.findChildViewById(rootView, id);
      if (active_tickets_text == null) {
        break missingId;
      }

      // Needs no lookup because the root is the EmptyStateLayout; a root of another class fails
      // here with ClassCastException.
      EmptyStateLayout emptyStateView = (EmptyStateLayout) rootView;

      id = R.id.fareMediumRecyclerView;
      LinearRecyclerView fareMediumRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fareMediumRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutUnAttachPass;
      BmSwipeRefreshLayout swipeRefreshLayoutUnAttachPass = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutUnAttachPass == null) {
        break missingId;
      }

      return new FragmentAttachPassesToFaremediumBinding((EmptyStateLayout) rootView, active_tickets_text,
          emptyStateView, fareMediumRecyclerView, swipeRefreshLayoutUnAttachPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
