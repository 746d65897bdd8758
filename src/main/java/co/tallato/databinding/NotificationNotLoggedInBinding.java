/*
 * Wraps the not-logged-in notification view. bind finds five child views below a LinearLayout root
 * and keeps them, plus the root, in final fields. Binding stops at the first missing view in
 * lookup order (login image, login layout, no-notifications text, sign-in button, subscription
 * message) and throws a NullPointerException carrying that id's resource name.
 */
package co.tallato.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.CircleBorderImageView;

public final class NotificationNotLoggedInBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleBorderImageView loginImage;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView noNotificationsText;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView subscriptionMessageText;

  private NotificationNotLoggedInBinding(@NonNull LinearLayout rootView,
      @NonNull CircleBorderImageView loginImage, @NonNull LinearLayout loginLayout,
      @NonNull LinearLayout rootContainer, @NonNull TextView noNotificationsText,
      @NonNull Button signInButton, @NonNull TextView subscriptionMessageText) {
    this.rootView = rootView;
    this.loginImage = loginImage;
    this.loginLayout = loginLayout;
    this.rootContainer = rootContainer;
    this.noNotificationsText = noNotificationsText;
    this.signInButton = signInButton;
    this.subscriptionMessageText = subscriptionMessageText;
  }

  @NonNull
  public static NotificationNotLoggedInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.loginImageView;
      // The generic lookup is assigned to CircleBorderImageView, so a view under this id of
      // another class throws ClassCastException rather than the missing-view error.
      CircleBorderImageView loginImage = ViewBindings.findChildViewById(rootView, id);
      if (loginImage == null) {
        break missingId;
      }

      id = R.id.loginLinearLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout fails here only if
      // both login views were found first.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.noNotificationsTextView;
      TextView noNotificationsText = ViewBindings.findChildViewById(rootView, id);
      if (noNotificationsText == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.subscriptionMessageTextView;
      TextView subscriptionMessageText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionMessageText == null) {
        break missingId;
      }

      // rootView and rootContainer are the same LinearLayout; passing it twice fills both the
      // private field and the public one.
      return new NotificationNotLoggedInBinding((LinearLayout) rootView, loginImage, loginLayout,
          rootContainer, noNotificationsText, signInButton, subscriptionMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
