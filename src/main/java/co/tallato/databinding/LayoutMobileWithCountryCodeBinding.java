/*
 * Binds a mobile-number row under a ConstraintLayout root: a country code label and spinner, a
 * Material input layout with its edit text, and a Guideline. bind finds five children by id in
 * order and throws naming the first absent one. It also hands back the root itself as
 * mobileWithCountryCodeLayout. With no getRoot here, callers reach the top view through that
 * field.
 */
package co.tallato.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutMobileWithCountryCodeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryCodeLabel;

  @NonNull
  public final AppCompatSpinner countryCodeSpinner;

  @NonNull
  public final TextInputEditText editTextMobile;

  /**
   * Guideline is a ConstraintLayout helper used only for positioning; it is bound like any child
   * that has an id.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextInputLayout mobileNumberInputLayout;

  /**
   * Same object as rootView, assigned from the cast root rather than found by id.
   */
  @NonNull
  public final ConstraintLayout mobileWithCountryCodeLayout;

  private LayoutMobileWithCountryCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countryCodeLabel, @NonNull AppCompatSpinner countryCodeSpinner,
      @NonNull TextInputEditText editTextMobile, @NonNull Guideline guideline4,
      @NonNull TextInputLayout mobileNumberInputLayout,
      @NonNull ConstraintLayout mobileWithCountryCodeLayout) {
    this.rootView = rootView;
    this.countryCodeLabel = countryCodeLabel;
    this.countryCodeSpinner = countryCodeSpinner;
    this.editTextMobile = editTextMobile;
    this.guideline4 = guideline4;
    this.mobileNumberInputLayout = mobileNumberInputLayout;
    this.mobileWithCountryCodeLayout = mobileWithCountryCodeLayout;
  }

  public static LayoutMobileWithCountryCodeBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.countryCodeLabel;
      TextView countryCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeLabel == null) {
        break missingId;
      }

      id = R.id.countryCodeSpinner;
      AppCompatSpinner countryCodeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeSpinner == null) {
        break missingId;
      }

      id = R.id.editTextMobile;
      TextInputEditText editTextMobile = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobile == null) {
        break missingId;
      }

      // The guideline counts as required too, so removing it from the layout makes bind throw even
      // though it shows nothing.
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.mobileNumberInputLayout;
      TextInputLayout mobileNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInputLayout == null) {
        break missingId;
      }

      // No lookup happens here, so no id check applies. The root is cast twice, here and in the
      // constructor call, and both casts need a ConstraintLayout root.
      ConstraintLayout mobileWithCountryCodeLayout = (ConstraintLayout) rootView;

      return new LayoutMobileWithCountryCodeBinding((ConstraintLayout) rootView, countryCodeLabel,
          countryCodeSpinner, editTextMobile, guideline4, mobileNumberInputLayout,
          mobileWithCountryCodeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
