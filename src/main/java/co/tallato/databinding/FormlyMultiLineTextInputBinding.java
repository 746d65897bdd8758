/*
 * Gives typed access to a multi-line text field row: a TextView label, a TextInputLayout and the
 * TextInputEditText inside it, all under a LinearLayout root. inflate creates the row from
 * R.layout.formly_multi_line_text_input and delegates to bind. bind finds the three children in a
 * fixed order and stops at the first that is missing. A returned instance therefore always has
 * every field set, and callers read or edit the text through messageEditText.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormlyMultiLineTextInputBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText messageEditText;

  @NonNull
  public final TextInputLayout messageTextInputLayout;

  @NonNull
  public final TextView messageTextView;

  /**
   * Private so that bind is the only caller, after it has checked that each view is non-null.
   */
  private FormlyMultiLineTextInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText messageEditText,
      @NonNull TextInputLayout messageTextInputLayout, @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.messageEditText = messageEditText;
    this.messageTextInputLayout = messageTextInputLayout;
    this.messageTextView = messageTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormlyMultiLineTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the inflater never adds the
    // row itself; the explicit addView below does that, which avoids adding it twice.
    View root = inflater.inflate(R.layout.formly_multi_line_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlyMultiLineTextInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is edit text, then input layout, then label; for example, a layout lacking
      // only messageTextView passes the first two checks and breaks with id set to
      // R.id.messageTextView.
      id = R.id.messageEditText;
      TextInputEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.messageTextInputLayout;
      TextInputLayout messageTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageTextInputLayout == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // Casting rootView requires a LinearLayout root; bind does not check this before the cast.
      return new FormlyMultiLineTextInputBinding((LinearLayout) rootView, messageEditText,
          messageTextInputLayout, messageTextView);
    }
    // Only reached by a break, so id is always the id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
