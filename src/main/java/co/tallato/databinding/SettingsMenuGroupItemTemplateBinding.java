/*
 * Binds the settings_menu_group_item_template layout: a ConstraintLayout root with a header text,
 * a LinearDividerRecyclerView for the group's items, and a footer text. inflate inflates the
 * layout and calls bind. bind resolves the three children by id in order and throws, naming the
 * first one missing. The recycler view is only exposed here; no adapter or items are set on it in
 * this class.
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

public final class SettingsMenuGroupItemTemplateBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearDividerRecyclerView dynamicMenuItemRecyclerView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView menuGroupHeader;

  private SettingsMenuGroupItemTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearDividerRecyclerView dynamicMenuItemRecyclerView,
      @NonNull TextView menuGroupFooterTextView, @NonNull TextView menuGroupHeader) {
    this.rootView = rootView;
    this.dynamicMenuItemRecyclerView = dynamicMenuItemRecyclerView;
    // The layout id menuGroupFooterTextView is stored as footerText.
    this.footerText = menuGroupFooterTextView;
    this.menuGroupHeader = menuGroupHeader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMenuGroupItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent's layout parameters still apply, and it is added
    // to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_menu_group_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMenuGroupItemTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.dynamicMenuItemRecyclerView;
      // The lookup result is cast to the custom LinearDividerRecyclerView at this assignment, so a
      // plain RecyclerView under this id would fail with ClassCastException.
      LinearDividerRecyclerView dynamicMenuItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicMenuItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.menuGroupFooterTextView;
      TextView menuGroupFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuGroupFooterTextView == null) {
        break missingId;
      }

      id = R.id.menuGroupHeader;
      TextView menuGroupHeader = ViewBindings.findChildViewById(rootView, id);
      if (menuGroupHeader == null) {
        break missingId;
      }

      return new SettingsMenuGroupItemTemplateBinding((ConstraintLayout) rootView,
          dynamicMenuItemRecyclerView, menuGroupFooterTextView, menuGroupHeader);
    }
    // id names the first of the three lookups that returned null, since each lookup overwrites it
    // before running.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
