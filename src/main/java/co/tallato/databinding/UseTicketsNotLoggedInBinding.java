/*
 * Binds the not-logged-in tickets layout from an already inflated view whose root is a
 * LinearLayout. It looks up the sign-in button, the login layout, the message text and the
 * logged-out image by id. If any lookup fails, it throws a NullPointerException naming the
 * resource of the first view not found.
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

public final class UseTicketsNotLoggedInBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final LinearLayout loginLinearLayout;

  @NonNull
  public final TextView loginMessage;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final CircleBorderImageView useTicketsLoggedOutImage;

  private UseTicketsNotLoggedInBinding(@NonNull LinearLayout rootView,
      @NonNull Button signInButton, @NonNull LinearLayout loginLinearLayout,
      @NonNull TextView loginMessage, @NonNull LinearLayout parentLayout,
      @NonNull CircleBorderImageView useTicketsLoggedOutImage) {
    this.rootView = rootView;
    this.signInButton = signInButton;
    this.loginLinearLayout = loginLinearLayout;
    this.loginMessage = loginMessage;
    this.parentLayout = parentLayout;
    this.useTicketsLoggedOutImage = useTicketsLoggedOutImage;
  }

  @NonNull
  public static UseTicketsNotLoggedInBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id pointing
    // at the view that was not found, ready for the error message.
    missingId: {
      id = R.id.btn_use_tickets_sign_in;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.loginLinearLayout;
      LinearLayout loginLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLinearLayout == null) {
        break missingId;
      }

      id = R.id.loginMessage;
      TextView loginMessage = ViewBindings.findChildViewById(rootView, id);
      if (loginMessage == null) {
        break missingId;
      }

      // parentLayout is the root itself, not a child. A root that is not a LinearLayout fails here
      // with a ClassCastException rather than the missing-id error.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.use_tickets_logged_out_image;
      CircleBorderImageView useTicketsLoggedOutImage = ViewBindings.findChildViewById(rootView, id);
      if (useTicketsLoggedOutImage == null) {
        break missingId;
      }

      return new UseTicketsNotLoggedInBinding((LinearLayout) rootView, signInButton,
          loginLinearLayout, loginMessage, parentLayout, useTicketsLoggedOutImage);
    }
    // getResourceName yields the full package:type/entry name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
