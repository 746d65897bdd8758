/*
 * Binds the formly_check_box_item layout: a ConstraintLayout with a check box, a description text
 * and a label text. inflate builds the layout and hands it to bind. bind resolves the three
 * children by ID in order; it either throws a NullPointerException naming the first one absent or
 * passes all of them to the private constructor. getRoot returns the ConstraintLayout.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class FormlyCheckBoxItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the formlyCheckbox ID; the description field likewise comes from
   * formlyCheckboxDescription.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView formlyCheckboxText;

  private FormlyCheckBoxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox formlyCheckbox, @NonNull TextView formlyCheckboxDescription,
      @NonNull TextView formlyCheckboxText) {
    this.rootView = rootView;
    this.checkBox = formlyCheckbox;
    this.description = formlyCheckboxDescription;
    this.formlyCheckboxText = formlyCheckboxText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormlyCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation; the explicit addView below attaches it when
    // requested. A null parent is therefore allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.formly_check_box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlyCheckBoxItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so after a break id names the view that was missing.
    missingId: {
      id = R.id.formlyCheckbox;
      CheckBox formlyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (formlyCheckbox == null) {
        break missingId;
      }

      id = R.id.formlyCheckboxDescription;
      TextView formlyCheckboxDescription = ViewBindings.findChildViewById(rootView, id);
      if (formlyCheckboxDescription == null) {
        break missingId;
      }

      id = R.id.formlyCheckboxText;
      TextView formlyCheckboxText = ViewBindings.findChildViewById(rootView, id);
      if (formlyCheckboxText == null) {
        break missingId;
      }

      return new FormlyCheckBoxItemBinding((ConstraintLayout) rootView, formlyCheckbox,
          formlyCheckboxDescription, formlyCheckboxText);
    }
    // Maps the failed numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
