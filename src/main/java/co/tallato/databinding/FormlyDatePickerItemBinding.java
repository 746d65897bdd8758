/*
 * Wraps a date-picker row layout so callers reach its button and text view through final fields
 * instead of repeated lookups. inflate builds the row from R.layout.formly_date_picker_item and
 * passes it to bind. bind resolves each child by id and throws if one is absent, so every instance
 * it returns holds non-null views. getRoot hands back the LinearLayout that contains them.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class FormlyDatePickerItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button formlyDatePickerButton;

  @NonNull
  public final TextView formlyDatePickerTextView;

  /**
   * Private so that instances come only from bind, which has already found both children before
   * calling it.
   */
  private FormlyDatePickerItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button formlyDatePickerButton, @NonNull TextView formlyDatePickerTextView) {
    this.rootView = rootView;
    this.formlyDatePickerButton = formlyDatePickerButton;
    this.formlyDatePickerTextView = formlyDatePickerTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormlyDatePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from it; attaching is done by hand below, so root is always the row itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.formly_date_picker_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlyDatePickerItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last looked up, so after a break it names the first missing view; the
    // button is checked before the text view.
    missingId: {
      id = R.id.formlyDatePickerButton;
      Button formlyDatePickerButton = ViewBindings.findChildViewById(rootView, id);
      if (formlyDatePickerButton == null) {
        break missingId;
      }

      id = R.id.formlyDatePickerTextView;
      TextView formlyDatePickerTextView = ViewBindings.findChildViewById(rootView, id);
      if (formlyDatePickerTextView == null) {
        break missingId;
      }

      return new FormlyDatePickerItemBinding((LinearLayout) rootView, formlyDatePickerButton,
          formlyDatePickerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
