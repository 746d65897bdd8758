/*
 * Binds a navigation menu row made of an image and a text under a ConstraintLayout root. inflate
 * builds the tree from navigation_menu_item_template and delegates to bind, which requires both
 * children and wraps them with the root. getRoot returns the top view for the caller to place.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class NavigationMenuItemTemplateBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView navigationItemImage;

  @NonNull
  public final TextView navigationItemText;

  /**
   * Private, so instances come only from bind, after both children have been confirmed non-null.
   */
  private NavigationMenuItemTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView navigationItemImage, @NonNull TextView navigationItemText) {
    this.rootView = rootView;
    this.navigationItemImage = navigationItemImage;
    this.navigationItemText = navigationItemText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NavigationMenuItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the result is the row's own root rather than parent. With attachToParent
    // true the row is added afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.navigation_menu_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NavigationMenuItemTemplateBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The image is looked up first, so if both children are absent the error names
      // navigationItemImage.
      id = R.id.navigationItemImage;
      ImageView navigationItemImage = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemImage == null) {
        break missingId;
      }

      id = R.id.navigationItemText;
      TextView navigationItemText = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemText == null) {
        break missingId;
      }

      return new NavigationMenuItemTemplateBinding((ConstraintLayout) rootView,
          navigationItemImage, navigationItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
