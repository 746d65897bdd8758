/*
 * Holds typed references to every view of the payment card form, so callers reach them without
 * repeated id lookups. inflate creates R.layout.fragment_payment_card and hands its root to bind.
 * bind can also be called on a view inflated elsewhere: it looks up each required child by id and
 * either builds the binding or throws, naming the first id it could not find. All view references
 * are final and set once by the private constructor, so a binding never changes after bind
 * returns, and the root view doubles as the emptyStateLayout field.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances exist only through bind because the constructor is private, so any instance has every
 * one of its view fields filled.
 */
public final class FragmentPaymentCardBinding {
  /**
   * The inflated layout root, kept private and exposed through getRoot(); bind stores this same
   * object in emptyStateLayout as well.
   */
  @NonNull
  private final EmptyStateLayout rootView;

  /**
   * The public fields below are read directly by callers; each refers to a view inside the
   * hierarchy passed to bind and is never reassigned.
   */
  @NonNull
  public final Button buttonSave;

  @NonNull
  public final TextInputEditText editTextAddress;

  @NonNull
  public final TextInputEditText editTextCVV;

  @NonNull
  public final TextInputEditText editTextCard;

  @NonNull
  public final TextInputEditText editTextCity;

  @NonNull
  public final TextInputEditText editTextCountry;

  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final TextInputEditText editTextExpiration;

  @NonNull
  public final TextInputEditText editTextFirstName;

  @NonNull
  public final TextInputEditText editTextLabel;

  @NonNull
  public final TextInputEditText editTextLastName;

  @NonNull
  public final TextInputEditText editTextState;

  @NonNull
  public final TextInputEditText editTextZipCode;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child with
   * this id.
   */
  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final AppCompatImageView imageViewCard;

  @NonNull
  public final TextView requiredFieldLabel;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Both spinners are only stored here; this class attaches no adapters or listeners to them.
   */
  @NonNull
  public final Spinner spinnerCountry;

  @NonNull
  public final Spinner spinnerStateUS;

  /**
   * Each TextInputLayout is looked up by its own id in bind, separately from every edit text, so
   * the layout must declare both kinds of view for the bind to succeed.
   */
  @NonNull
  public final TextInputLayout textInputLayoutAddress;

  @NonNull
  public final TextInputLayout textInputLayoutCVV;

  @NonNull
  public final TextInputLayout textInputLayoutCard;

  @NonNull
  public final TextInputLayout textInputLayoutCity;

  @NonNull
  public final TextInputLayout textInputLayoutCountry;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutExpiration;

  @NonNull
  public final TextInputLayout textInputLayoutFirstName;

  @NonNull
  public final TextInputLayout textInputLayoutLabel;

  @NonNull
  public final TextInputLayout textInputLayoutLastName;

  @NonNull
  public final TextInputLayout textInputLayoutState;

  @NonNull
  public final TextInputLayout textInputLayoutZipPostal;

  private FragmentPaymentCardBinding(@NonNull EmptyStateLayout rootView, @NonNull Button buttonSave,
      @NonNull TextInputEditText editTextAddress, @NonNull TextInputEditText editTextCVV,
      @NonNull TextInputEditText editTextCard, @NonNull TextInputEditText editTextCity,
      @NonNull TextInputEditText editTextCountry, @NonNull TextInputEditText editTextEmail,
      @NonNull TextInputEditText editTextExpiration, @NonNull TextInputEditText editTextFirstName,
      @NonNull TextInputEditText editTextLabel, @NonNull TextInputEditText editTextLastName,
      @NonNull TextInputEditText editTextState, @NonNull TextInputEditText editTextZipCode,
      @NonNull EmptyStateLayout emptyStateLayout, @NonNull AppCompatImageView imageViewCard,
      @NonNull TextView requiredFieldLabel, @NonNull ScrollView scrollView,
      @NonNull Spinner spinnerCountry, @NonNull Spinner spinnerStateUS,
      @NonNull TextInputLayout textInputLayoutAddress, @NonNull TextInputLayout textInputLayoutCVV,
      @NonNull TextInputLayout textInputLayoutCard, @NonNull TextInputLayout textInputLayoutCity,
      @NonNull TextInputLayout textInputLayoutCountry, @NonNull TextInputLayout textInputLayoutEmail,
      @NonNull TextInputLayout textInputLayoutExpiration,
      @NonNull TextInputLayout textInputLayoutFirstName,
      @NonNull TextInputLayout textInputLayoutLabel,
      @NonNull TextInputLayout textInputLayoutLastName, @NonNull TextInputLayout textInputLayoutState,
      @NonNull TextInputLayout textInputLayoutZipPostal) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.editTextAddress = editTextAddress;
    this.editTextCVV = editTextCVV;
    this.editTextCard = editTextCard;
    this.editTextCity = editTextCity;
    this.editTextCountry = editTextCountry;
    this.editTextEmail = editTextEmail;
    this.editTextExpiration = editTextExpiration;
    this.editTextFirstName = editTextFirstName;
    this.editTextLabel = editTextLabel;
    this.editTextLastName = editTextLastName;
    this.editTextState = editTextState;
    this.editTextZipCode = editTextZipCode;
    this.emptyStateLayout = emptyStateLayout;
    this.imageViewCard = imageViewCard;
    this.requiredFieldLabel = requiredFieldLabel;
    this.scrollView = scrollView;
    this.spinnerCountry = spinnerCountry;
    this.spinnerStateUS = spinnerStateUS;
    this.textInputLayoutAddress = textInputLayoutAddress;
    this.textInputLayoutCVV = textInputLayoutCVV;
    this.textInputLayoutCard = textInputLayoutCard;
    this.textInputLayoutCity = textInputLayoutCity;
    this.textInputLayoutCountry = textInputLayoutCountry;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutExpiration = textInputLayoutExpiration;
    this.textInputLayoutFirstName = textInputLayoutFirstName;
    this.textInputLayoutLabel = textInputLayoutLabel;
    this.textInputLayoutLastName = textInputLayoutLastName;
    this.textInputLayoutState = textInputLayoutState;
    this.textInputLayoutZipPostal = textInputLayoutZipPostal;
  }

  /**
   * Returns the root exactly as passed to bind, already typed as EmptyStateLayout.
   */
  @NonNull
  public EmptyStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to LayoutInflater.inflate with attach set to false, so it can supply
    // layout params for the root without the view being added yet.
    View root = inflater.inflate(R.layout.fragment_payment_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so the same lookups and the same failure apply whether
    // or not the view was added to parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only one from inflate. rootView must be an
   * EmptyStateLayout, since it is cast to that type, and each child found must match its declared
   * field type, or the assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public static FragmentPaymentCardBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, when a lookup fails and breaks out of the block,
    // it still holds the id that was missing.
    int id;
    // Labelled block used as the single exit for every failed lookup: break missingId jumps to the
    // exception below, while the normal path returns from inside the block. Lookups run in a fixed
    // order, so if several views are missing the message names the first one, e.g. with both
    // buttonSave and editTextCVV absent it reports buttonSave.
    missingId: {
      id = R.id.buttonSave;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id; rootView itself is not matched, which is why the root is handled by a plain cast
      // further down.
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.editTextAddress;
      TextInputEditText editTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddress == null) {
        break missingId;
      }

      id = R.id.editTextCVV;
      TextInputEditText editTextCVV = ViewBindings.findChildViewById(rootView, id);
      if (editTextCVV == null) {
        break missingId;
      }

      id = R.id.editTextCard;
      TextInputEditText editTextCard = ViewBindings.findChildViewById(rootView, id);
      if (editTextCard == null) {
        break missingId;
      }

      id = R.id.editTextCity;
      TextInputEditText editTextCity = ViewBindings.findChildViewById(rootView, id);
      if (editTextCity == null) {
        break missingId;
      }

      id = R.id.editTextCountry;
      TextInputEditText editTextCountry = ViewBindings.findChildViewById(rootView, id);
      if (editTextCountry == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      TextInputEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextExpiration;
      TextInputEditText editTextExpiration = ViewBindings.findChildViewById(rootView, id);
      if (editTextExpiration == null) {
        break missingId;
      }

      id = R.id.editTextFirstName;
      TextInputEditText editTextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.editTextLabel;
      TextInputEditText editTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (editTextLabel == null) {
        break missingId;
      }

      id = R.id.editTextLastName;
      TextInputEditText editTextLastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastName == null) {
        break missingId;
      }

      id = R.id.editTextState;
      TextInputEditText editTextState = ViewBindings.findChildViewById(rootView, id);
      if (editTextState == null) {
        break missingId;
      }

      id = R.id.editTextZipCode;
      TextInputEditText editTextZipCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextZipCode == null) {
        break missingId;
      }

      // No lookup or null check here: if the root is any other type, this cast throws
      // ClassCastException instead of taking the missing-id path.
      EmptyStateLayout emptyStateLayout = (EmptyStateLayout) rootView;

      id = R.id.imageViewCard;
      AppCompatImageView imageViewCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCard == null) {
        break missingId;
      }

      id = R.id.requiredFieldLabel;
      TextView requiredFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldLabel == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinnerCountry;
      Spinner spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.spinnerStateUS;
      Spinner spinnerStateUS = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStateUS == null) {
        break missingId;
      }

      id = R.id.textInputLayoutAddress;
      TextInputLayout textInputLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutAddress == null) {
        break missingId;
      }

      id = R.id.textInputLayoutCVV;
      TextInputLayout textInputLayoutCVV = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCVV == null) {
        break missingId;
      }

      id = R.id.textInputLayoutCard;
      TextInputLayout textInputLayoutCard = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCard == null) {
        break missingId;
      }

      id = R.id.textInputLayoutCity;
      TextInputLayout textInputLayoutCity = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCity == null) {
        break missingId;
      }

      id = R.id.textInputLayoutCountry;
      TextInputLayout textInputLayoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCountry == null) {
        break missingId;
      }

      id = R.id.textInputLayoutEmail;
      TextInputLayout textInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.textInputLayoutExpiration;
      TextInputLayout textInputLayoutExpiration = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutExpiration == null) {
        break missingId;
      }

      id = R.id.textInputLayoutFirstName;
      TextInputLayout textInputLayoutFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutFirstName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutLabel;
      TextInputLayout textInputLayoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLabel == null) {
        break missingId;
      }

      id = R.id.textInputLayoutLastName;
      TextInputLayout textInputLayoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLastName == null) {
        break missingId;
      }

      id = R.id.textInputLayoutState;
      TextInputLayout textInputLayoutState = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutState == null) {
        break missingId;
      }

      id = R.id.textInputLayoutZipPostal;
      TextInputLayout textInputLayoutZipPostal = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutZipPostal == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, giving the same object that was
      // stored as emptyStateLayout.
      return new FragmentPaymentCardBinding((EmptyStateLayout) rootView, buttonSave, editTextAddress,
          editTextCVV, editTextCard, editTextCity, editTextCountry, editTextEmail,
          editTextExpiration, editTextFirstName, editTextLabel, editTextLastName, editTextState,
          editTextZipCode, emptyStateLayout, imageViewCard, requiredFieldLabel, scrollView,
          spinnerCountry, spinnerStateUS, textInputLayoutAddress, textInputLayoutCVV,
          textInputLayoutCard, textInputLayoutCity, textInputLayoutCountry, textInputLayoutEmail,
          textInputLayoutExpiration, textInputLayoutFirstName, textInputLayoutLabel,
          textInputLayoutLastName, textInputLayoutState, textInputLayoutZipPostal);
    }
    // Reached only through a break, with id holding the missing view's id; getResourceName turns
    // it into its package:type/name form so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for a layout that lacks a required view; nothing is
    // returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
