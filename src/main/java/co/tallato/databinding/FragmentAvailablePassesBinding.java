/*
 * Holds typed references to the views of the fragment_available_passes layout. inflate builds the
 * tree detached, attaches it when asked, then calls bind, which resolves four children by id and
 * throws naming the first one it cannot find.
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
import co.tallato.widgets.LinearDividerRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentAvailablePassesBinding {
  /**
   * Here the root is a LinearLayout; the EmptyStateLayout is a child looked up by id, not the root
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final LinearDividerRecyclerView recyclerViewFares;

  @NonNull
  public final TextView textViewFareMediaNickname;

  /**
   * Filled from the view with id textViewId; the field and the constructor parameter use different
   * names for it.
   */
  @NonNull
  public final TextView idTextView;

  private FragmentAvailablePassesBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyStateLayout emptyStateLayout,
      @NonNull LinearDividerRecyclerView recyclerViewFares,
      @NonNull TextView textViewFareMediaNickname, @NonNull TextView textViewId) {
    this.rootView = rootView;
    this.emptyStateLayout = emptyStateLayout;
    this.recyclerViewFares = recyclerViewFares;
    this.textViewFareMediaNickname = textViewFareMediaNickname;
    this.idTextView = textViewId;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailablePassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout root. parent must be non-null when attachToParent
    // is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_available_passes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailablePassesBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the throw with id left at the failed lookup, so the message names the first
    // missing view in this order.
    missingId: {
      id = R.id.emptyStateLayout;
      EmptyStateLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewFares;
      LinearDividerRecyclerView recyclerViewFares = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFares == null) {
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

      // The cast to LinearLayout throws ClassCastException if bind is given a root of another
      // class, since nothing checks the root's class earlier.
      return new FragmentAvailablePassesBinding((LinearLayout) rootView, emptyStateLayout,
          recyclerViewFares, textViewFareMediaNickname, textViewId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
