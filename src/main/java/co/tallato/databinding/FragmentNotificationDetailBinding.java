/*
 * Declares the data-binding base for the notification detail screen: typed view fields plus a
 * Notification variable whose setter a subclass supplies. Both inflate methods end in the
 * data-binding library, which inflates the detail layout and returns the concrete binding
 * registered for it. The shorter overload fills in the library's default binding component.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.tallato.domain.model.notification.Notification;
import co.tallato.sam.R;

public abstract class FragmentNotificationDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final LinearLayout detailRoot;

  @NonNull
  public final Button linkButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Last value given to setNotification; getNotification returns it, and the subclass reads it
   * when it fills the views.
   */
  protected Notification mNotification;

  protected FragmentNotificationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView, Button linkButton, LinearLayout detailRoot, TextView bodyTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.linkButton = linkButton;
    this.detailRoot = detailRoot;
    this.bodyTextView = bodyTextView;
    this.titleTextView = titleTextView;
  }

  @Nullable
  public Notification getNotification() {
    return mNotification;
  }

  /**
   * Implementations store the value and schedule a rebind so the title, body and link button
   * follow it.
   */
  public abstract void setNotification(@Nullable Notification notification);

  @NonNull
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library chooses the concrete binding class mapped to this layout id, and the result is
    // typed as this abstract class.
    return ViewDataBinding.<FragmentNotificationDetailBinding>inflateInternal(inflater, R.layout.fragment_notification_detail, root, attachToRoot, component);
  }
}
