/*
 * Gives typed references into the fragment_mfa_verification layout. These cover texts for the
 * title, description, warning and authentication method, a PIN entry field with its
 * TextInputLayout, change and resend-code buttons, and an included action-button section bound
 * through LayoutActionButtonsBinding. Callers use inflate to build and bind in one step, or bind
 * on an existing tree. bind checks each required view in a fixed order, casts the EmptyStateLayout
 * root on the way, and throws for the first missing one with its resource name. Nothing besides
 * the references is stored.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentMfaVerificationBinding {
  @NonNull
  private final EmptyStateLayout rootView;

  @NonNull
  public final TextView authenticationMethod;

  @NonNull
  public final Button changeButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextInputEditText editTextPin;

  /**
   * The root cast to EmptyStateLayout, so identical to rootView.
   */
  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  /**
   * Built from the view whose id is include1; it arrives through the constructor parameter named
   * include.
   */
  @NonNull
  public final LayoutActionButtonsBinding actionButtons;

  @NonNull
  public final TextInputLayout pinTextInputLayout;

  @NonNull
  public final Button resendCodeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView warningMessage;

  private FragmentMfaVerificationBinding(@NonNull EmptyStateLayout rootView,
      @NonNull TextView authenticationMethod, @NonNull Button changeButton,
      @NonNull TextView descriptionText, @NonNull TextInputEditText editTextPin,
      @NonNull EmptyStateLayout emptyStateLayout, @NonNull LayoutActionButtonsBinding include,
      @NonNull TextInputLayout pinTextInputLayout, @NonNull Button resendCodeButton,
      @NonNull TextView titleText, @NonNull TextView warningMessage) {
    this.rootView = rootView;
    this.authenticationMethod = authenticationMethod;
    this.changeButton = changeButton;
    this.descriptionText = descriptionText;
    this.editTextPin = editTextPin;
    this.emptyStateLayout = emptyStateLayout;
    this.actionButtons = include;
    this.pinTextInputLayout = pinTextInputLayout;
    this.resendCodeButton = resendCodeButton;
    this.titleText = titleText;
    this.warningMessage = warningMessage;
  }

  @NonNull
  public EmptyStateLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentMfaVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout parameters. The explicit addView below
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mfa_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMfaVerificationBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id currently being searched, so the exception after this block names whichever
    // view broke out of it.
    missingId: {
      id = R.id.authenticationMethod;
      TextView authenticationMethod = ViewBindings.findChildViewById(rootView, id);
      if (authenticationMethod == null) {
        break missingId;
      }

      id = R.id.changeButton;
      Button changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.editTextPin;
      TextInputEditText editTextPin = ViewBindings.findChildViewById(rootView, id);
      if (editTextPin == null) {
        break missingId;
      }

      // No lookup for the root: it is cast directly, and throws ClassCastException if it is some
      // other view type.
      EmptyStateLayout emptyStateLayout = (EmptyStateLayout) rootView;

      id = R.id.include1;
      View include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }
      // The include is bound by its own class. Anything thrown there propagates and skips the
      // lookups that follow.
      LayoutActionButtonsBinding binding_include1 = LayoutActionButtonsBinding.bind(include1);

      id = R.id.pinTextInputLayout;
      TextInputLayout pinTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinTextInputLayout == null) {
        break missingId;
      }

      id = R.id.resendCodeButton;
      Button resendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.warningMessage;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every field of the new binding is non-null.
      return new FragmentMfaVerificationBinding((EmptyStateLayout) rootView, authenticationMethod,
          changeButton, descriptionText, editTextPin, emptyStateLayout, binding_include1,
          pinTextInputLayout, resendCodeButton, titleText, warningMessage);
    }
    // Example: a layout without resendCodeButton leaves id at R.id.resendCodeButton, and titleText
    // and warningMessage are never checked. getResourceName then gives the readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
