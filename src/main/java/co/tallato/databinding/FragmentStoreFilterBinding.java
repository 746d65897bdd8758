/*
 * Binds the views of the fragment_store_filter layout, whose root is an EmptyStateLayout, into
 * typed fields. bind looks up each required child by ID in turn. It wraps the included agency
 * layout in its own LayoutChangeAgencyBinding and builds the object once every lookup succeeds. A
 * missing child ends the lookups early and is reported as a NullPointerException that carries that
 * child's resource name.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentStoreFilterBinding {
  private final EmptyStateLayout rootView;

  public final LayoutChangeAgencyBinding layoutSelectedAgency;

  public final EmptyStateLayout emptyStateLayout;

  public final LinearRecyclerView rvFilters;

  public final ScrollView scrollView;

  public final TextView message;

  /**
   * Parameters follow the layout IDs while the fields use other names: changeAgencyLayout is
   * stored in layoutSelectedAgency, recyclerView in rvFilters and textViewApplyFiltersMessage in
   * message.
   */
  private FragmentStoreFilterBinding(EmptyStateLayout rootView,
      LayoutChangeAgencyBinding changeAgencyLayout, EmptyStateLayout emptyStateLayout,
      LinearRecyclerView recyclerView, ScrollView scrollView,
      TextView textViewApplyFiltersMessage) {
    this.rootView = rootView;
    this.layoutSelectedAgency = changeAgencyLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.rvFilters = recyclerView;
    this.scrollView = scrollView;
    this.message = textViewApplyFiltersMessage;
  }

  public EmptyStateLayout getRoot() {
    return rootView;
  }

  public static FragmentStoreFilterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStoreFilterBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.changeAgencyLayout;
      View changeAgencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeAgencyLayout == null) {
        break missingId;
      }
      // The found include goes to its own binding class at once, before the remaining lookups run.
      LayoutChangeAgencyBinding binding_changeAgencyLayout = LayoutChangeAgencyBinding.bind(changeAgencyLayout);

      // emptyStateLayout is the root itself, so it and getRoot return the same view. The cast
      // throws ClassCastException for a root of another type, and it does so before any further
      // child lookup.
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

      id = R.id.textViewApplyFiltersMessage;
      TextView textViewApplyFiltersMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewApplyFiltersMessage == null) {
        break missingId;
      }

      return new FragmentStoreFilterBinding((EmptyStateLayout) rootView, binding_changeAgencyLayout,
          emptyStateLayout, recyclerView, scrollView, textViewApplyFiltersMessage);
    }
    // Reached only by a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
