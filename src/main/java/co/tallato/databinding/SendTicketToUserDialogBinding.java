/*
 * Binds the send_ticket_to_user_dialog layout. Its ConstraintLayout root holds a title, a message,
 * an email field inside its TextInputLayout, a progress bar, and cancel and send buttons in a
 * button row. inflate creates the tree and defers to bind, which checks the eight child ids in a
 * fixed order. bind either returns the binding or throws for the first id that is missing. No
 * listeners are set and the email is not read here; callers reach the views through the public
 * fields.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SendTicketToUserDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView titleText;

  private SendTicketToUserDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull Button cancel, @NonNull TextInputEditText email,
      @NonNull TextInputLayout emailLayout, @NonNull TextView message,
      @NonNull ProgressBar progressBar, @NonNull Button send, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    // The layout ids cancel, email, message, send and title are stored under the field names
    // cancelButton, emailInput, messageText, sendButton and titleText.
    this.cancelButton = cancel;
    this.emailInput = email;
    this.emailLayout = emailLayout;
    this.messageText = message;
    this.progressBar = progressBar;
    this.sendButton = send;
    this.titleText = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendTicketToUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.send_ticket_to_user_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendTicketToUserDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // When several views are missing, the reported id is the first one in this sequence; for
      // example, a missing buttonLayout is reported before a missing cancel.
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.email;
      // The generic result of findChildViewById is cast to TextInputEditText at this assignment. A
      // view with this id but of another type fails with ClassCastException instead of being
      // reported as missing.
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and this cast runs only after all eight children were
      // found.
      return new SendTicketToUserDialogBinding((ConstraintLayout) rootView, buttonLayout, cancel,
          email, emailLayout, message, progressBar, send, title);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the message.
    // The failure is thrown as a NullPointerException, even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
