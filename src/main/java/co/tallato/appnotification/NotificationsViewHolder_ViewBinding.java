/*
 * Connects NotificationsViewHolder's fields to views in its row and later releases them, following
 * ButterKnife's Unbinder contract. The constructor looks up each view by id in the source view,
 * checks its type and stores it in the holder. unbind clears those fields and drops the reference
 * to the holder, and it works only once.
 */
package co.tallato.appnotification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.sam.R;

public class NotificationsViewHolder_ViewBinding implements Unbinder {

  /**
   * Set from construction until unbind. The value null means the bindings are already cleared.
   */
  private NotificationsViewHolder target;

  public NotificationsViewHolder_ViewBinding(NotificationsViewHolder target, View source) {
    this.target = target;

    // The quoted field description is used only to name the field in the lookup's error message
    // when the view is missing or has the wrong type.
    target.linearLayoutNotificationItem = Utils.findRequiredViewAsType(source, R.id.ll_notification_item, "field 'linearLayoutNotificationItem'", LinearLayout.class);
    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitle'", TextView.class);
    target.notificationTeaser = Utils.findRequiredViewAsType(source, R.id.notification_teaser, "field 'notificationTeaser'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationsViewHolder target = this.target;
    // A second unbind finds target already null and throws, so double release is reported rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding keeps no reference to the holder even while the fields are
    // being nulled.
    this.target = null;

    target.linearLayoutNotificationItem = null;
    target.notificationTitle = null;
    target.notificationTeaser = null;
  }
}
