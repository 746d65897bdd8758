/*
 * Holds a password row: a TextView label and a TextInputLayout wrapping a TextInputEditText, all
 * under a LinearLayout root. inflate creates R.layout.formly_password_item and hands it to bind,
 * or a caller can pass an already-inflated view to bind directly. bind looks up each child in a
 * fixed order and throws NullPointerException naming the first one absent. A returned binding
 * therefore always holds three non-null views.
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

public final class FormlyPasswordItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText formlyPasswordEditText;

  @NonNull
  public final TextInputLayout formlyPasswordTextInput;

  @NonNull
  public final TextView formlyPasswordTextView;

  /**
   * Reachable only from bind, which calls it only after all three lookups succeed.
   */
  private FormlyPasswordItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText formlyPasswordEditText,
      @NonNull TextInputLayout formlyPasswordTextInput,
      @NonNull TextView formlyPasswordTextView) {
    this.rootView = rootView;
    this.formlyPasswordEditText = formlyPasswordEditText;
    this.formlyPasswordTextInput = formlyPasswordTextInput;
    this.formlyPasswordTextView = formlyPasswordTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormlyPasswordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view manually keeps the return value the row
    // itself in both cases, so bind always receives the row root.
    View root = inflater.inflate(R.layout.formly_password_item, parent, false);
    if (attachToParent) {
      // parent is only dereferenced on this branch, so a null parent is accepted when
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlyPasswordItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is edit text, input layout, label; a layout missing both the layout and the
      // label reports formlyPasswordTextInput.
      id = R.id.formlyPasswordEditText;
      TextInputEditText formlyPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (formlyPasswordEditText == null) {
        break missingId;
      }

      id = R.id.formlyPasswordTextInput;
      TextInputLayout formlyPasswordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (formlyPasswordTextInput == null) {
        break missingId;
      }

      id = R.id.formlyPasswordTextView;
      TextView formlyPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (formlyPasswordTextView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast; bind checks only for missing children, not
      // the root type.
      return new FormlyPasswordItemBinding((LinearLayout) rootView, formlyPasswordEditText,
          formlyPasswordTextInput, formlyPasswordTextView);
    }
    // Reached only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
