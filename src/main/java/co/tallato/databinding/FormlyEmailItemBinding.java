/*
 * Binds an email row that the caller has already inflated. bind looks up a label, a
 * TextInputLayout and an AutoCompleteTextView under the given root and keeps them in final fields.
 * bind is the only way to get an instance, so the view tree passed to it must have a LinearLayout
 * root.
 */
package co.tallato.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

import com.google.android.material.textfield.TextInputLayout;

public final class FormlyEmailItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextInputLayout tlEmail;

  @NonNull
  public final AutoCompleteTextView tvEmail;

  private FormlyEmailItemBinding(@NonNull LinearLayout rootView, @NonNull TextView emailTextView,
      @NonNull TextInputLayout tlEmail, @NonNull AutoCompleteTextView tvEmail) {
    this.rootView = rootView;
    this.emailTextView = emailTextView;
    this.tlEmail = tlEmail;
    this.tvEmail = tvEmail;
  }

  @NonNull
  public static FormlyEmailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The label is found by the shared id textView rather than an email-specific one, so any
      // child with that id under rootView fills this field.
      id = R.id.textView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.tl_email;
      TextInputLayout tlEmail = ViewBindings.findChildViewById(rootView, id);
      if (tlEmail == null) {
        break missingId;
      }

      id = R.id.tv_email;
      AutoCompleteTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // The cast succeeds only when the root is a LinearLayout; any other root type throws
      // ClassCastException here, not the NullPointerException below.
      return new FormlyEmailItemBinding((LinearLayout) rootView, emailTextView, tlEmail, tvEmail);
    }
    // Reached only through a break: id is the first of textView, tl_email and tv_email that had no
    // match, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
