/*
 * Binds the fare-capping detail layout, whose root is a LinearLayout, to its empty-state
 * container, its divider recycler view and two text views. inflate builds the view tree and passes
 * the root to bind. bind looks up each child by id in a fixed order, and the first missing one
 * ends the search with a NullPointerException naming its resource id. Unlike the data-binding
 * class for the other fare-capping layout, this one holds no adapter; callers set views directly.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.LinearDividerRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentInitFareCappingBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so a root of another type throws
   * ClassCastException.
   */
  private final LinearLayout rootView;

  public final EmptyStateLayout emptyStateLayout;

  public final LinearDividerRecyclerView recyclerViewFareCapping;

  public final TextView textViewFareMediaNickname;

  public final TextView textViewId;

  private FragmentInitFareCappingBinding(LinearLayout rootView,
      EmptyStateLayout emptyStateLayout, LinearDividerRecyclerView recyclerViewFareCapping,
      TextView textViewFareMediaNickname, TextView textViewId) {
    this.rootView = rootView;
    this.emptyStateLayout = emptyStateLayout;
    this.recyclerViewFareCapping = recyclerViewFareCapping;
    this.textViewFareMediaNickname = textViewFareMediaNickname;
    this.textViewId = textViewId;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentInitFareCappingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters; the view is
    // attached by hand only when attachToParent is true, so parent may be null only in the false
    // case.
    View root = inflater.inflate(R.layout.fragment_init_fare_capping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInitFareCappingBinding bind(View rootView) {
    int id;
    // Each null lookup breaks out with id naming that view, so only the first missing view in this
    // order is reported.
    missingId: {
      id = R.id.emptyStateLayout;
      // The generic lookup result is cast to EmptyStateLayout, so a view with this id but another
      // class throws ClassCastException here.
      EmptyStateLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewFareCapping;
      LinearDividerRecyclerView recyclerViewFareCapping = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFareCapping == null) {
        break missingId;
      }

      id = R.id.textViewFareMediaNickname;
      TextView textViewFareMediaNickname = ViewBindings.findChildViewById(rootView, id);
      if (textViewFareMediaNickname == null) {
        break missingId;
      }

      id = R.id.textViewId;
      TextView textViewId = ViewBindings.findChildViewById(rootView, id);
      if (textViewId == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed; the root itself is not searched and
      // is cast here.
      return new FragmentInitFareCappingBinding((LinearLayout) rootView, emptyStateLayout,
          recyclerViewFareCapping, textViewFareMediaNickname, textViewId);
    }
    // Example: with only textViewId missing, the first three lookups pass and the message names
    // R.id.textViewId's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
