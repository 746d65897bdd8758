/*
 * Maps the fragment_mfa_enrollment layout onto typed fields: a check box, title and description
 * text, a status image, a NestedScrollView, and an included set of action buttons reached through
 * its own LayoutActionButtonsBinding. inflate creates the tree and delegates to bind. bind finds
 * each view in a fixed order and throws for the first one missing, naming it by resource name. The
 * root is an EmptyStateLayout and is also exposed as emptyStateLayout.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentMfaEnrollmentBinding {
  @NonNull
  private final EmptyStateLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  /**
   * Holds the binding built from the view whose id is include1. The constructor's include
   * parameter lands here under a different name.
   */
  @NonNull
  public final LayoutActionButtonsBinding actionButtons;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView titleText;

  private FragmentMfaEnrollmentBinding(@NonNull EmptyStateLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView descriptionText,
      @NonNull EmptyStateLayout emptyStateLayout, @NonNull LayoutActionButtonsBinding include,
      @NonNull NestedScrollView nestedScrollView, @NonNull ImageView statusImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.descriptionText = descriptionText;
    this.emptyStateLayout = emptyStateLayout;
    this.actionButtons = include;
    this.nestedScrollView = nestedScrollView;
    this.statusImage = statusImage;
    this.titleText = titleText;
  }

  @NonNull
  public EmptyStateLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentMfaEnrollmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout parameters only. When attachToParent is true the view is added
    // explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_mfa_enrollment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMfaEnrollmentBinding bind(@NonNull View rootView) {
    int id;
    // The id variable names the view currently being searched for, so breaking out of this block
    // reports that view and skips the rest.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root is the EmptyStateLayout. The cast needs no null check and throws
      // ClassCastException for any other root type.
      EmptyStateLayout emptyStateLayout = (EmptyStateLayout) rootView;

      id = R.id.include1;
      View include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }
      // The included view is handed to LayoutActionButtonsBinding.bind. An exception from that
      // call propagates before nestedScrollView and the later views are looked up.
      LayoutActionButtonsBinding binding_include1 = LayoutActionButtonsBinding.bind(include1);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentMfaEnrollmentBinding((EmptyStateLayout) rootView, checkBox, descriptionText,
          emptyStateLayout, binding_include1, nestedScrollView, statusImage, titleText);
    }
    // Example: if include1 is absent, id is R.id.include1 when the block exits, and the message
    // names that id, not actionButtons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
