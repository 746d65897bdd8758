/*
 * Holds a filter row made of a title TextView and an AppCompatSpinner under a LinearLayout root.
 * inflate builds R.layout.formly_filter_item and hands the result to bind. bind looks up both
 * children by id and either returns a fully populated instance or throws. Callers then work with
 * the spinner and title through the public final fields, and with the row through getRoot.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class FormlyFilterItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner formlySpinner;

  @NonNull
  public final TextView formlySpinnerTitle;

  private FormlyFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner formlySpinner, @NonNull TextView formlySpinnerTitle) {
    this.rootView = rootView;
    this.formlySpinner = formlySpinner;
    this.formlySpinnerTitle = formlySpinnerTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormlyFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the row take layout params suited to that parent,
    // while attaching stays under the control of the flag below.
    View root = inflater.inflate(R.layout.formly_filter_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null; the row is added as the parent's last
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlyFilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The spinner is looked up first, so when both views are absent the exception names
      // formlySpinner.
      id = R.id.formlySpinner;
      AppCompatSpinner formlySpinner = ViewBindings.findChildViewById(rootView, id);
      if (formlySpinner == null) {
        break missingId;
      }

      id = R.id.formlySpinnerTitle;
      TextView formlySpinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (formlySpinnerTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new FormlyFilterItemBinding((LinearLayout) rootView, formlySpinner,
          formlySpinnerTitle);
    }
    // id still holds the id whose lookup returned null, so getResourceName turns it into a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
