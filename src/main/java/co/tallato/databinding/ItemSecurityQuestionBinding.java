/*
 * Binds the item_security_question layout, whose LinearLayout root holds a label, a
 * required-selection label, a Spinner and a Material text field with its inner edit text. inflate
 * builds the tree and calls bind. bind resolves five children by id in a fixed order and fails on
 * the first absent one. The resulting holder exposes the children as final fields and the root
 * through getRoot.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemSecurityQuestionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextView labelSecurityQuestion;

  @NonNull
  public final TextView selectionDownRequiredLabel;

  @NonNull
  public final Spinner spinner;

  /**
   * Holds the child with id textInputLayout. The field name drops the text prefix, so layout
   * changes must follow the id, not this name.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  private ItemSecurityQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editText, @NonNull TextView labelSecurityQuestion,
      @NonNull TextView selectionDownRequiredLabel, @NonNull Spinner spinner,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.labelSecurityQuestion = labelSecurityQuestion;
    this.selectionDownRequiredLabel = selectionDownRequiredLabel;
    this.spinner = spinner;
    this.inputLayout = textInputLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the returned View as the layout's own
    // root, which bind needs, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_security_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSecurityQuestionBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      // editText is checked first, so a layout missing every child reports editText in the
      // exception.
      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.labelSecurityQuestion;
      TextView labelSecurityQuestion = ViewBindings.findChildViewById(rootView, id);
      if (labelSecurityQuestion == null) {
        break missingId;
      }

      id = R.id.selectionDownRequiredLabel;
      TextView selectionDownRequiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectionDownRequiredLabel == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The root is not looked up like the children; it is cast. A root that is not a LinearLayout
      // therefore fails with ClassCastException rather than the missing-view error.
      return new ItemSecurityQuestionBinding((LinearLayout) rootView, editText,
          labelSecurityQuestion, selectionDownRequiredLabel, spinner, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
