/*
 * Gives typed access to the fragment_mfa_type_selection layout: title, description and warning
 * texts, a radio group with two radio buttons, and two included sections. One include is bound as
 * LayoutActionButtonsBinding and the other as LayoutMobileWithCountryCodeBinding. inflate creates
 * the tree and passes it to bind. bind casts the EmptyStateLayout root, looks up each view in
 * order, binds each included view with its own binding class, and throws naming the first missing
 * id. The resulting object stores only these references.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentMfaTypeSelectionBinding {
  @NonNull
  private final EmptyStateLayout rootView;

  @NonNull
  public final TextView descriptionText;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  /**
   * Binding of the view with id include1, not of a view with id include.
   */
  @NonNull
  public final LayoutActionButtonsBinding include;

  /**
   * Binding of the view with id include2, built by LayoutMobileWithCountryCodeBinding.bind.
   */
  @NonNull
  public final LayoutMobileWithCountryCodeBinding include2;

  @NonNull
  public final RadioButton mobileNumberRadioButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RadioGroup typeRadioGroup;

  @NonNull
  public final RadioButton useDifferentRadioButton;

  @NonNull
  public final TextView warningMessage;

  private FragmentMfaTypeSelectionBinding(@NonNull EmptyStateLayout rootView,
      @NonNull TextView descriptionText, @NonNull EmptyStateLayout emptyStateLayout,
      @NonNull LayoutActionButtonsBinding include, @NonNull LayoutMobileWithCountryCodeBinding include2,
      @NonNull RadioButton mobileNumberRadioButton, @NonNull TextView titleText,
      @NonNull RadioGroup typeRadioGroup, @NonNull RadioButton useDifferentRadioButton,
      @NonNull TextView warningMessage) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.emptyStateLayout = emptyStateLayout;
    this.include = include;
    this.include2 = include2;
    this.mobileNumberRadioButton = mobileNumberRadioButton;
    this.titleText = titleText;
    this.typeRadioGroup = typeRadioGroup;
    this.useDifferentRadioButton = useDifferentRadioButton;
    this.warningMessage = warningMessage;
  }

  @NonNull
  public EmptyStateLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentMfaTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters during inflation. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_mfa_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMfaTypeSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the wanted view's id, so any break leaves it naming the
    // view that could not be found.
    missingId: {
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Cast before any include lookup. A root that is not an EmptyStateLayout throws
      // ClassCastException after descriptionText was found.
      EmptyStateLayout emptyStateLayout = (EmptyStateLayout) rootView;

      id = R.id.include1;
      View include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }
      // Any exception thrown while binding this include propagates from here, so later lookups,
      // including include2, do not run.
      LayoutActionButtonsBinding binding_include1 = LayoutActionButtonsBinding.bind(include1);

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // Bound the same way but with a different binding class. A failure here likewise stops the
      // remaining lookups.
      LayoutMobileWithCountryCodeBinding binding_include2 = LayoutMobileWithCountryCodeBinding.bind(include2);

      id = R.id.mobileNumberRadioButton;
      RadioButton mobileNumberRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberRadioButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.typeRadioGroup;
      RadioGroup typeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeRadioGroup == null) {
        break missingId;
      }

      id = R.id.useDifferentRadioButton;
      RadioButton useDifferentRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (useDifferentRadioButton == null) {
        break missingId;
      }

      id = R.id.warningMessage;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      // Argument order must match the constructor: include1's binding goes to include, and
      // include2's goes to include2.
      return new FragmentMfaTypeSelectionBinding((EmptyStateLayout) rootView, descriptionText,
          emptyStateLayout, binding_include1, binding_include2, mobileNumberRadioButton, titleText,
          typeRadioGroup, useDifferentRadioButton, warningMessage);
    }
    // Example: if typeRadioGroup is absent, id is R.id.typeRadioGroup, and useDifferentRadioButton
    // and warningMessage are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
