/*
 * Holds typed references into the fragment_manage_pin layout: a PIN field and a confirmation
 * field, each with its TextInputLayout, a save button, and the EmptyStateLayout root. inflate
 * builds the tree and then calls bind. bind looks up the four input views, casts the root, then
 * looks up the button. The first view not found ends the search with an exception naming it, and
 * the binding stores references only.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentManagePinBinding {
  @NonNull
  private final EmptyStateLayout rootView;

  @NonNull
  public final TextInputEditText confirmPinEditText;

  @NonNull
  public final TextInputLayout confirmPinLayout;

  @NonNull
  public final TextInputEditText pinEditText;

  @NonNull
  public final TextInputLayout pinLayout;

  /**
   * Same object as rootView: the constructor's emptyStateLayout argument, which bind fills with
   * the cast root, is stored under this name.
   */
  @NonNull
  public final EmptyStateLayout resultStateLayout;

  @NonNull
  public final Button saveButton;

  private FragmentManagePinBinding(@NonNull EmptyStateLayout rootView,
      @NonNull TextInputEditText confirmPinEditText, @NonNull TextInputLayout confirmPinLayout,
      @NonNull TextInputEditText pinEditText, @NonNull TextInputLayout pinLayout,
      @NonNull EmptyStateLayout emptyStateLayout, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.confirmPinEditText = confirmPinEditText;
    this.confirmPinLayout = confirmPinLayout;
    this.pinEditText = pinEditText;
    this.pinLayout = pinLayout;
    this.resultStateLayout = emptyStateLayout;
    this.saveButton = saveButton;
  }

  @NonNull
  public EmptyStateLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentManagePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only contributes layout parameters. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_manage_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagePinBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so a break leaves id pointing at the absent
    // view and the lookups after it are skipped.
    missingId: {
      id = R.id.confirmPinEditText;
      TextInputEditText confirmPinEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPinEditText == null) {
        break missingId;
      }

      id = R.id.confirmPinLayout;
      TextInputLayout confirmPinLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPinLayout == null) {
        break missingId;
      }

      id = R.id.pinEditText;
      TextInputEditText pinEditText = ViewBindings.findChildViewById(rootView, id);
      if (pinEditText == null) {
        break missingId;
      }

      id = R.id.pinLayout;
      TextInputLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      // Cast without a null check because the root is the argument itself. A root of another class
      // throws ClassCastException here, after the PIN views were already found.
      EmptyStateLayout emptyStateLayout = (EmptyStateLayout) rootView;

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new FragmentManagePinBinding((EmptyStateLayout) rootView, confirmPinEditText,
          confirmPinLayout, pinEditText, pinLayout, emptyStateLayout, saveButton);
    }
    // Example: with both text fields and layouts present but no saveButton, id is R.id.saveButton
    // here. getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
