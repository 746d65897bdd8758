/*
 * Binds one menu group template made of a header text, a LinearDividerRecyclerView and a footer
 * text inside a ConstraintLayout. inflate creates the tree from more_info_menu_group_item_template
 * and passes its root to bind. bind requires all three children and returns the holder; getRoot
 * gives the view to place in a container.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.LinearDividerRecyclerView;

public final class MoreInfoMenuGroupItemTemplateBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearDividerRecyclerView dynamicMenuItemRecyclerView;

  /**
   * Bound to id menuGroupFooterTextView, as headerText is to menuGroupHeaderTextView. These
   * shorter field names do not match their ids, so search by id when editing the layout.
   */
  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerText;

  private MoreInfoMenuGroupItemTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearDividerRecyclerView dynamicMenuItemRecyclerView,
      @NonNull TextView menuGroupFooterTextView, @NonNull TextView menuGroupHeaderTextView) {
    this.rootView = rootView;
    this.dynamicMenuItemRecyclerView = dynamicMenuItemRecyclerView;
    this.footerText = menuGroupFooterTextView;
    this.headerText = menuGroupHeaderTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MoreInfoMenuGroupItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the result is the template's own top view. It is added to parent
    // only on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.more_info_menu_group_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MoreInfoMenuGroupItemTemplateBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The recycler view is checked first, so a template with none of the three children reports
      // dynamicMenuItemRecyclerView.
      id = R.id.dynamicMenuItemRecyclerView;
      LinearDividerRecyclerView dynamicMenuItemRecyclerView =
          ViewBindings.findChildViewById(rootView, id);
      if (dynamicMenuItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.menuGroupFooterTextView;
      TextView menuGroupFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuGroupFooterTextView == null) {
        break missingId;
      }

      id = R.id.menuGroupHeaderTextView;
      TextView menuGroupHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuGroupHeaderTextView == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout top view. The recycler view is returned without any
      // adapter or items, which the caller has to supply.
      return new MoreInfoMenuGroupItemTemplateBinding((ConstraintLayout) rootView,
          dynamicMenuItemRecyclerView, menuGroupFooterTextView, menuGroupHeaderTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
