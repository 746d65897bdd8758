/*
 * Binds one menu entry template with an icon, a single title, and a double title with its
 * subtitle, in a ConstraintLayout. inflate builds it from more_info_menu_item_template and calls
 * bind. bind requires four children by id and also stores the root itself as rootView2. Both title
 * styles are always bound, so the caller decides through these fields which one to show.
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

public final class MoreInfoMenuItemTemplateBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * subTitleText, doubleTitleText, iconImage and singleTitleText come from the ids
   * moreInfoMenuItemDoubleSubTitle, moreInfoMenuItemDoubleTitle, moreInfoMenuItemIcon and
   * moreInfoMenuItemSingleTitle respectively.
   */
  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView doubleTitleText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Same object that getRoot returns, since bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout rootView2;

  @NonNull
  public final TextView singleTitleText;

  private MoreInfoMenuItemTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView moreInfoMenuItemDoubleSubTitle,
      @NonNull TextView moreInfoMenuItemDoubleTitle, @NonNull ImageView moreInfoMenuItemIcon,
      @NonNull ConstraintLayout rootView2,
      @NonNull TextView moreInfoMenuItemSingleTitle) {
    this.rootView = rootView;
    this.subTitleText = moreInfoMenuItemDoubleSubTitle;
    this.doubleTitleText = moreInfoMenuItemDoubleTitle;
    this.iconImage = moreInfoMenuItemIcon;
    this.rootView2 = rootView2;
    this.singleTitleText = moreInfoMenuItemSingleTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MoreInfoMenuItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_info_menu_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MoreInfoMenuItemTemplateBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The lookup order sets which id the exception names. With both the subtitle and the icon
      // missing, moreInfoMenuItemDoubleSubTitle is reported.
      id = R.id.moreInfoMenuItemDoubleSubTitle;
      TextView moreInfoMenuItemDoubleSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoMenuItemDoubleSubTitle == null) {
        break missingId;
      }

      id = R.id.moreInfoMenuItemDoubleTitle;
      TextView moreInfoMenuItemDoubleTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoMenuItemDoubleTitle == null) {
        break missingId;
      }

      id = R.id.moreInfoMenuItemIcon;
      ImageView moreInfoMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoMenuItemIcon == null) {
        break missingId;
      }

      // The root is cast before the single title is checked, so a root of another type fails with
      // ClassCastException even when that title is also missing.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.moreInfoMenuItemSingleTitle;
      TextView moreInfoMenuItemSingleTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoMenuItemSingleTitle == null) {
        break missingId;
      }

      return new MoreInfoMenuItemTemplateBinding((ConstraintLayout) rootView,
          moreInfoMenuItemDoubleSubTitle, moreInfoMenuItemDoubleTitle, moreInfoMenuItemIcon,
          rootView2, moreInfoMenuItemSingleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
