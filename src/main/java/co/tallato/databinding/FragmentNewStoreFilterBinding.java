/*
 * Binds the fragment_new_store_filter layout: an EmptyStateLayout root containing a ScrollView and
 * a LinearRecyclerView. inflate builds the tree and passes it to bind, which casts the root and
 * then finds both children by id, throwing for the first one missing.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentNewStoreFilterBinding {
  @NonNull
  private final EmptyStateLayout rootView;

  /**
   * Same object as rootView, since bind uses the cast root for both.
   */
  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final LinearRecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  private FragmentNewStoreFilterBinding(@NonNull EmptyStateLayout rootView,
      @NonNull EmptyStateLayout emptyStateLayout, @NonNull LinearRecyclerView recyclerView,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.emptyStateLayout = emptyStateLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @NonNull
  public EmptyStateLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentNewStoreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_new_store_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewStoreFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, before id is assigned, and it cannot break the block. A root of
      // another type throws ClassCastException before any lookup.
      EmptyStateLayout emptyStateLayout = (EmptyStateLayout) rootView;

      id = R.id.recyclerView;
      LinearRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentNewStoreFilterBinding((EmptyStateLayout) rootView, emptyStateLayout,
          recyclerView, scrollView);
    }
    // Example: a root without scrollView leaves id at R.id.scrollView, which getResourceName turns
    // into the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
