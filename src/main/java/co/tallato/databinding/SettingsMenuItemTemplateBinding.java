/*
 * Binds the settings_menu_item_template layout, a ConstraintLayout row with an icon, a single
 * title, a double title with subtitle, and the LinearLayout text_layout. bind resolves five child
 * views by id in order and reuses the root as sideMenuItemLayout, so getRoot() and
 * sideMenuItemLayout return the same object. The single-title view and both double-title views are
 * all required, so a layout lacking either variant fails to bind.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class SettingsMenuItemTemplateBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView doubleSubTitleText;

  @NonNull
  public final TextView doubleTitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout sideMenuItemLayout;

  @NonNull
  public final TextView singleTitleText;

  @NonNull
  public final LinearLayout textLayout;

  /**
   * The parameters named after the settingsMenuItem ids become doubleSubTitleText,
   * doubleTitleText, iconImage and singleTitleText.
   */
  private SettingsMenuItemTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingsMenuItemDoubleSubTitle,
      @NonNull TextView settingsMenuItemDoubleTitle, @NonNull ImageView settingsMenuItemIcon,
      @NonNull ConstraintLayout sideMenuItemLayout, @NonNull TextView settingsMenuItemSingleTitle,
      @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.doubleSubTitleText = settingsMenuItemDoubleSubTitle;
    this.doubleTitleText = settingsMenuItemDoubleTitle;
    this.iconImage = settingsMenuItemIcon;
    this.sideMenuItemLayout = sideMenuItemLayout;
    this.singleTitleText = settingsMenuItemSingleTitle;
    this.textLayout = textLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMenuItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_menu_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMenuItemTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.settingsMenuItemDoubleSubTitle;
      TextView settingsMenuItemDoubleSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuItemDoubleSubTitle == null) {
        break missingId;
      }

      id = R.id.settingsMenuItemDoubleTitle;
      TextView settingsMenuItemDoubleTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuItemDoubleTitle == null) {
        break missingId;
      }

      id = R.id.settingsMenuItemIcon;
      ImageView settingsMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuItemIcon == null) {
        break missingId;
      }

      // The root is cast here, between lookups, because findChildViewById never returns the root
      // itself. A root that is not a ConstraintLayout throws ClassCastException before the single
      // title and text_layout are checked, even if those are missing.
      ConstraintLayout sideMenuItemLayout = (ConstraintLayout) rootView;

      id = R.id.settingsMenuItemSingleTitle;
      TextView settingsMenuItemSingleTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuItemSingleTitle == null) {
        break missingId;
      }

      // A missing text_layout is reported only after the four earlier checks and the root cast
      // have all passed.
      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      return new SettingsMenuItemTemplateBinding((ConstraintLayout) rootView,
          settingsMenuItemDoubleSubTitle, settingsMenuItemDoubleTitle, settingsMenuItemIcon,
          sideMenuItemLayout, settingsMenuItemSingleTitle, textLayout);
    }
    // The message carries the resource name of the id stored by the last lookup that ran, which is
    // the one that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
