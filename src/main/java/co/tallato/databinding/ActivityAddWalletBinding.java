/*
 * Binds the activity_add_wallet layout, whose root is a DrawerLayout holding an included app bar
 * and a CoordinatorLayout. bind resolves the included app bar into its own AppBarMasterBinding and
 * checks for the coordinator. It throws with the resource name of the first view it cannot find.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class ActivityAddWalletBinding {
  private final DrawerLayout rootView;

  public final AppBarMasterBinding appBarMaster;

  public final CoordinatorLayout coordinatorLayout;

  public final DrawerLayout drawerLayout;

  private ActivityAddWalletBinding(DrawerLayout rootView,
      AppBarMasterBinding appBarMaster, CoordinatorLayout coordinatorLayout,
      DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.appBarMaster = appBarMaster;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
  }

  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ActivityAddWalletBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ActivityAddWalletBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddWalletBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appBarMaster;
      View appBarMaster = ViewBindings.findChildViewById(rootView, id);
      if (appBarMaster == null) {
        break missingId;
      }
      // The included layout is bound through AppBarMasterBinding.bind, and that binding, rather
      // than the raw view, is kept as the field.
      AppBarMasterBinding binding_appBarMaster = AppBarMasterBinding.bind(appBarMaster);

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // drawerLayout is the root itself, not a child, so it needs no lookup or null check and is
      // the same object getRoot returns.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new ActivityAddWalletBinding((DrawerLayout) rootView, binding_appBarMaster,
          coordinatorLayout, drawerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
