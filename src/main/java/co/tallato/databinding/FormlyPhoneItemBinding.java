/*
 * Wraps a phone number input row: a TextView label and a TextInputLayout around a
 * TextInputEditText, under a LinearLayout root. inflate builds R.layout.formly_phone_item and then
 * calls bind. bind looks up the three children by id and returns a binding only when all of them
 * are found. Callers then use the public fields to read the entered number and update the label.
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

public final class FormlyPhoneItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText formlyPhoneEditText;

  @NonNull
  public final TextInputLayout formlyPhoneTextInput;

  @NonNull
  public final TextView formlyPhoneTextView;

  /**
   * Private so that bind is the only place the fields are filled, after every view has been found.
   */
  private FormlyPhoneItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText formlyPhoneEditText,
      @NonNull TextInputLayout formlyPhoneTextInput, @NonNull TextView formlyPhoneTextView) {
    this.rootView = rootView;
    this.formlyPhoneEditText = formlyPhoneEditText;
    this.formlyPhoneTextInput = formlyPhoneTextInput;
    this.formlyPhoneTextView = formlyPhoneTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormlyPhoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but attach is false; the explicit addView below is what
    // attaches the row.
    View root = inflater.inflate(R.layout.formly_phone_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent is not supported; the call fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlyPhoneItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three lookups run in field order and stop at the first null, so only one missing id is
      // ever reported.
      id = R.id.formlyPhoneEditText;
      TextInputEditText formlyPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (formlyPhoneEditText == null) {
        break missingId;
      }

      id = R.id.formlyPhoneTextInput;
      TextInputLayout formlyPhoneTextInput = ViewBindings.findChildViewById(rootView, id);
      if (formlyPhoneTextInput == null) {
        break missingId;
      }

      id = R.id.formlyPhoneTextView;
      TextView formlyPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (formlyPhoneTextView == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a LinearLayout.
      return new FormlyPhoneItemBinding((LinearLayout) rootView, formlyPhoneEditText,
          formlyPhoneTextInput, formlyPhoneTextView);
    }
    // getResourceName maps the numeric id left by the failed lookup to its declared name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
