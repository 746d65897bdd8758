/*
 * Binds a two-level spinner row with a ConstraintLayout root: a parent spinner and label, a child
 * spinner and label, a child text input with its layout, and one extra TextView. inflate creates
 * R.layout.formly_multi_spinner_item and passes it to bind. bind checks seven ids in a fixed order
 * and throws on the first one that is missing. Each instance therefore holds seven non-null views
 * for callers to drive.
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

public final class FormlyMultiSpinnerItemBinding {
  /**
   * Unlike the LinearLayout-rooted rows, this root is a ConstraintLayout, so getRoot returns that
   * type and the cast in bind relies on it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText childEditText;

  @NonNull
  public final TextInputLayout childInputLayout;

  @NonNull
  public final TextView childLabel;

  @NonNull
  public final AppCompatSpinner childSpinner;

  @NonNull
  public final TextView parentLabel;

  @NonNull
  public final AppCompatSpinner parentSpinner;

  @NonNull
  public final TextView textView;

  /**
   * Argument order matches the lookup order in bind, child views before parent views, with
   * textView last.
   */
  private FormlyMultiSpinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText childEditText, @NonNull TextInputLayout childInputLayout,
      @NonNull TextView childLabel, @NonNull AppCompatSpinner childSpinner,
      @NonNull TextView parentLabel, @NonNull AppCompatSpinner parentSpinner,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.childEditText = childEditText;
    this.childInputLayout = childInputLayout;
    this.childLabel = childLabel;
    this.childSpinner = childSpinner;
    this.parentLabel = parentLabel;
    this.parentSpinner = parentSpinner;
    this.textView = textView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormlyMultiSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the row comes back detached, ready for the caller to add it, for
    // example as an adapter item.
    View root = inflater.inflate(R.layout.formly_multi_spinner_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, before any children are bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlyMultiSpinnerItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the label break leaves it naming the failed view; for
    // example, with childEditText and childInputLayout present but childLabel missing, the
    // exception names childLabel.
    missingId: {
      id = R.id.childEditText;
      TextInputEditText childEditText = ViewBindings.findChildViewById(rootView, id);
      if (childEditText == null) {
        break missingId;
      }

      id = R.id.childInputLayout;
      TextInputLayout childInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (childInputLayout == null) {
        break missingId;
      }

      id = R.id.childLabel;
      TextView childLabel = ViewBindings.findChildViewById(rootView, id);
      if (childLabel == null) {
        break missingId;
      }

      id = R.id.childSpinner;
      AppCompatSpinner childSpinner = ViewBindings.findChildViewById(rootView, id);
      if (childSpinner == null) {
        break missingId;
      }

      id = R.id.parentLabel;
      TextView parentLabel = ViewBindings.findChildViewById(rootView, id);
      if (parentLabel == null) {
        break missingId;
      }

      id = R.id.parentSpinner;
      AppCompatSpinner parentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (parentSpinner == null) {
        break missingId;
      }

      // The plain label uses the generic id textView, which other row layouts also use for their
      // labels.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // All seven views have passed their null checks by this point, so the constructor never
      // receives null.
      return new FormlyMultiSpinnerItemBinding((ConstraintLayout) rootView, childEditText,
          childInputLayout, childLabel, childSpinner, parentLabel, parentSpinner, textView);
    }
    // Converts the failing numeric id into its resource name so the NullPointerException text
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
