/*
 * Binds the account_delete_grid_items layout: a ConstraintLayout root holding a LinearLayout and
 * four TextViews, all exposed as final fields. inflate first inflates the layout detached and then
 * adds the root to the parent only when asked. bind then looks up each child by id and stops at
 * the first one it cannot find, throwing with that view's resource name.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class AccountDeleteGridItemsBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout detailsLayout;

  public final TextView organizationTextView;

  public final TextView secondColumnOrganizationTextView;

  public final TextView secondColumnTextviewDot;

  public final TextView textviewDot;

  private AccountDeleteGridItemsBinding(ConstraintLayout rootView,
      LinearLayout detailsLayout, TextView organizationTextView,
      TextView secondColumnOrganizationTextView,
      TextView secondColumnTextviewDot, TextView textviewDot) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
    this.organizationTextView = organizationTextView;
    this.secondColumnOrganizationTextView = secondColumnOrganizationTextView;
    this.secondColumnTextviewDot = secondColumnTextviewDot;
    this.textviewDot = textviewDot;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AccountDeleteGridItemsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the inflated root as the
    // returned view. When attachToParent is true the parent must be non-null, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.account_delete_grid_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountDeleteGridItemsBinding bind(View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the shared error path with id still
    // holding the view that was not found. A lookup that succeeds simply overwrites id with the
    // next one.
    missingId: {
      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.organizationTextView;
      TextView organizationTextView = ViewBindings.findChildViewById(rootView, id);
      if (organizationTextView == null) {
        break missingId;
      }

      id = R.id.secondColumnOrganizationTextView;
      TextView secondColumnOrganizationTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondColumnOrganizationTextView == null) {
        break missingId;
      }

      id = R.id.secondColumnTextviewDot;
      TextView secondColumnTextviewDot = ViewBindings.findChildViewById(rootView, id);
      if (secondColumnTextviewDot == null) {
        break missingId;
      }

      id = R.id.textviewDot;
      TextView textviewDot = ViewBindings.findChildViewById(rootView, id);
      if (textviewDot == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException even when all children are present.
      return new AccountDeleteGridItemsBinding((ConstraintLayout) rootView, detailsLayout,
          organizationTextView, secondColumnOrganizationTextView, secondColumnTextviewDot,
          textviewDot);
    }
    // getResourceName turns the failing id into its resource name, so the message names the absent
    // view rather than giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
