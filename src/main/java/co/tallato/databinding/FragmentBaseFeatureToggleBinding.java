/*
 * Holds typed references to the views of the fragment_base_feature_toggle layout: a switch, name
 * and description texts, an edit button and a Group with a number text. inflate builds the tree
 * detached, attaches it on request and calls bind. bind resolves six children by id in
 * alphabetical order and throws with the resource name of the first one missing.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class FragmentBaseFeatureToggleBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button editButton;

  /**
   * Declared as AppCompatTextView, so the view under this id must be that class or a subclass; a
   * plain TextView there fails the cast in bind.
   */
  @NonNull
  public final AppCompatTextView featureDescriptionTextView;

  @NonNull
  public final TextView featureNameTextView;

  /**
   * A ConstraintLayout Group is a View in the tree whose visibility is applied to the views it
   * references. One call on it can therefore show or hide several views at once.
   */
  @NonNull
  public final Group mobileDetailGroup;

  @NonNull
  public final AppCompatTextView mobileNumberTextView;

  @NonNull
  public final SwitchCompat switchCompat;

  private FragmentBaseFeatureToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button editButton, @NonNull AppCompatTextView featureDescriptionTextView,
      @NonNull TextView featureNameTextView, @NonNull Group mobileDetailGroup,
      @NonNull AppCompatTextView mobileNumberTextView, @NonNull SwitchCompat switchCompat) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.featureDescriptionTextView = featureDescriptionTextView;
    this.featureNameTextView = featureNameTextView;
    this.mobileDetailGroup = mobileDetailGroup;
    this.mobileNumberTextView = mobileNumberTextView;
    this.switchCompat = switchCompat;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseFeatureToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation hands bind the layout root. With attachToParent true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_base_feature_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseFeatureToggleBinding bind(@NonNull View rootView) {
    int id;
    // Every break skips the return and reaches the throw with id holding the failed lookup.
    missingId: {
      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.featureDescriptionTextView;
      AppCompatTextView featureDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (featureDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.featureNameTextView;
      TextView featureNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (featureNameTextView == null) {
        break missingId;
      }

      id = R.id.mobileDetailGroup;
      Group mobileDetailGroup = ViewBindings.findChildViewById(rootView, id);
      if (mobileDetailGroup == null) {
        break missingId;
      }

      id = R.id.mobileNumberTextView;
      AppCompatTextView mobileNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberTextView == null) {
        break missingId;
      }

      id = R.id.switchCompat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      // The root's class is not checked until this cast, so a root that is not a ConstraintLayout
      // throws ClassCastException only after all lookups succeed.
      return new FragmentBaseFeatureToggleBinding((ConstraintLayout) rootView, editButton,
          featureDescriptionTextView, featureNameTextView, mobileDetailGroup, mobileNumberTextView,
          switchCompat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
