/*
 * Binds one notification sub-category row, a LinearLayout holding a text and a SwitchCompat.
 * inflate builds the row from its layout and passes it to bind, which casts the root, finds the
 * two children in order and throws a NullPointerException naming the first absent id.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class NotificationSettingsSubCategoryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView subCategoryText;

  @NonNull
  public final SwitchCompat subscribe;

  /**
   * Parameter subscribeSwitch is stored in the field subscribe.
   */
  private NotificationSettingsSubCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull TextView subCategoryText,
      @NonNull SwitchCompat subscribeSwitch) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.subCategoryText = subCategoryText;
    this.subscribe = subscribeSwitch;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSettingsSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this row's own root. Attaching is done by
    // addView only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.notification_settings_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSettingsSubCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any child is looked up.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.subCategoryText;
      TextView subCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryText == null) {
        break missingId;
      }

      id = R.id.subscribe;
      SwitchCompat subscribeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSwitch == null) {
        break missingId;
      }

      return new NotificationSettingsSubCategoryBinding((LinearLayout) rootView, rootContainer,
          subCategoryText, subscribeSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
