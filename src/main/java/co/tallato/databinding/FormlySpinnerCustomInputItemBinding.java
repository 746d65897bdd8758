/*
 * Binds a row that pairs an AppCompatSpinner with a free-text input, under a ConstraintLayout
 * root. The row also holds a parent label and a separate error TextView. inflate creates
 * R.layout.formly_spinner_custom_input_item and passes it to bind. bind checks five ids in a fixed
 * order and throws on the first one it cannot find. Each returned instance exposes the spinner,
 * the TextInputEditText with its TextInputLayout, and both text views as non-null final fields.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormlySpinnerCustomInputItemBinding {
  /**
   * Typed as ConstraintLayout, so bind casts to that type and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView parentLabel;

  @NonNull
  public final AppCompatSpinner spinner;

  /**
   * Parameters follow the lookup order in bind: error text, edit text, input layout, label,
   * spinner.
   */
  private FormlySpinnerCustomInputItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorTextView, @NonNull TextInputEditText inputEditText,
      @NonNull TextInputLayout inputLayout, @NonNull TextView parentLabel,
      @NonNull AppCompatSpinner spinner) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.parentLabel = parentLabel;
    this.spinner = spinner;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormlySpinnerCustomInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is left to the flag check below so
    // the inflated root is what bind sees.
    View root = inflater.inflate(R.layout.formly_spinner_custom_input_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlySpinnerCustomInputItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // errorTextView is checked first and spinner last; for example, if only the spinner is
      // missing, four lookups succeed before the break and id ends as R.id.spinner.
      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.parentLabel;
      TextView parentLabel = ViewBindings.findChildViewById(rootView, id);
      if (parentLabel == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Every argument has passed its null check, and the cast assumes the root is a
      // ConstraintLayout.
      return new FormlySpinnerCustomInputItemBinding((ConstraintLayout) rootView, errorTextView,
          inputEditText, inputLayout, parentLabel, spinner);
    }
    // id is the first id that returned null, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
