/*
 * Wraps a numeric input row: a TextView label plus a TextInputLayout that contains a
 * TextInputEditText, with a LinearLayout root. inflate builds R.layout.formly_numeric_input_item
 * and passes it straight to bind. bind resolves the three children by id in a fixed order; if any
 * is missing it throws and no instance is created. Callers use the public fields for the input and
 * the label, and getRoot for the row.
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

public final class FormlyNumericInputItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText formlyInputEditText;

  @NonNull
  public final TextInputLayout formlyInputTextInput;

  @NonNull
  public final TextView formlyInputTextView;

  /**
   * Private, so every instance comes from bind with all three views already confirmed present.
   */
  private FormlyNumericInputItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText formlyInputEditText,
      @NonNull TextInputLayout formlyInputTextInput, @NonNull TextView formlyInputTextView) {
    this.rootView = rootView;
    this.formlyInputEditText = formlyInputEditText;
    this.formlyInputTextInput = formlyInputTextInput;
    this.formlyInputTextView = formlyInputTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormlyNumericInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; whether the row joins the parent is
    // decided by attachToParent below.
    View root = inflater.inflate(R.layout.formly_numeric_input_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlyNumericInputItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The edit text is looked up before its TextInputLayout and the label, so when several are
      // missing the error names the first in that order.
      id = R.id.formlyInputEditText;
      TextInputEditText formlyInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (formlyInputEditText == null) {
        break missingId;
      }

      id = R.id.formlyInputTextInput;
      TextInputLayout formlyInputTextInput = ViewBindings.findChildViewById(rootView, id);
      if (formlyInputTextInput == null) {
        break missingId;
      }

      id = R.id.formlyInputTextView;
      TextView formlyInputTextView = ViewBindings.findChildViewById(rootView, id);
      if (formlyInputTextView == null) {
        break missingId;
      }

      // The cast depends on the layout root being a LinearLayout; another root type throws
      // ClassCastException here.
      return new FormlyNumericInputItemBinding((LinearLayout) rootView, formlyInputEditText,
          formlyInputTextInput, formlyInputTextView);
    }
    // id is the one whose lookup returned null, turned into a resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
