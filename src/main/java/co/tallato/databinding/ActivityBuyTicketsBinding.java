/*
 * Binds the activity_buy_tickets layout: a RelativeLayout root containing an ImageView, a
 * CoordinatorLayout and a DrawerLayout, all found by id. inflate adds the root to the parent only
 * on request. bind throws NullPointerException naming the first child it cannot find.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class ActivityBuyTicketsBinding {
  private final RelativeLayout rootView;

  public final ImageView animationDestinationImageView;

  public final CoordinatorLayout coordinatorLayout;

  public final DrawerLayout drawerLayout;

  private ActivityBuyTicketsBinding(RelativeLayout rootView,
      ImageView animationDestinationImageView,
      CoordinatorLayout coordinatorLayout, DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.animationDestinationImageView = animationDestinationImageView;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityBuyTicketsBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  public static ActivityBuyTicketsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_buy_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBuyTicketsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.animationDestinationImageView;
      ImageView animationDestinationImageView = ViewBindings.findChildViewById(rootView, id);
      if (animationDestinationImageView == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The lookup uses R.id.drawer_layout, so the layout must give the drawer that id rather than
      // drawerLayout. Here the drawer is a child of the root, not the root itself.
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if bind is given a view of
      // another type.
      return new ActivityBuyTicketsBinding((RelativeLayout) rootView,
          animationDestinationImageView, coordinatorLayout, drawerLayout);
    }
    // Lookups run in field order, so the message reports the first of the three views that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
