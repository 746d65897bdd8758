/*
 * Holds typed references to the views of the fragment_security_question layout, whose root is a
 * ConstraintLayout. inflate builds the tree and calls bind. bind looks up each child by id, binds
 * the included network connectivity error layout through its own binding class and passes the
 * results to the private constructor. containerLayout is not looked up, because it is the root
 * itself, so it and getRoot return the same object. A missing child makes bind throw instead of
 * returning a partial binding.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.ProgressViewLayout;

public final class FragmentSecurityQuestionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckMarkView checkMarkView;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by looking up an id.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Nested binding for the included error layout; that layout's children are reached through this
   * object.
   */
  @NonNull
  public final NetworkConnectivityErrorViewBinding networkConnectivityErrorView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ProgressViewLayout progressBar;

  @NonNull
  public final ProgressViewLayout progressLayout;

  @NonNull
  public final LinearRecyclerView recyclerView;

  @NonNull
  public final TextView requiredFieldLabel;

  @NonNull
  public final Button signOutButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView successTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The parameter order differs from the field order: the error-view binding comes before
   * containerLayout here. The call in bind must follow this list, not the field list.
   */
  private FragmentSecurityQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckMarkView checkMarkView,
      @NonNull NetworkConnectivityErrorViewBinding networkConnectivityErrorView,
      @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout parentLayout,
      @NonNull ProgressViewLayout progressBar, @NonNull ProgressViewLayout progressLayout,
      @NonNull LinearRecyclerView recyclerView, @NonNull TextView requiredFieldLabel,
      @NonNull Button signOutButton, @NonNull Button submitButton, @NonNull TextView successTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.checkMarkView = checkMarkView;
    this.networkConnectivityErrorView = networkConnectivityErrorView;
    this.containerLayout = containerLayout;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.requiredFieldLabel = requiredFieldLabel;
    this.signOutButton = signOutButton;
    this.submitButton = submitButton;
    this.successTextView = successTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true,
   * which requires a non-null parent.
   */
  @NonNull
  public static FragmentSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_security_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break out of this block leaves id naming the view that
    // was missing.
    missingId: {
      id = R.id.checkmark;
      CheckMarkView checkMarkView = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkView == null) {
        break missingId;
      }

      id = R.id.network_connectivity_error_view;
      // Found as a plain View and handed to NetworkConnectivityErrorViewBinding.bind, which
      // resolves the included layout's own children. Any exception that call raises propagates
      // from here.
      View networkConnectivityErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkConnectivityErrorView == null) {
        break missingId;
      }
      NetworkConnectivityErrorViewBinding binding_networkConnectivityErrorView = NetworkConnectivityErrorViewBinding.bind(networkConnectivityErrorView);

      // No lookup and no null check: the root is cast directly, so this step can never take the
      // missing-id path. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressViewLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ProgressViewLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      LinearRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.requiredFieldLabel;
      TextView requiredFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldLabel == null) {
        break missingId;
      }

      id = R.id.signOutButton;
      Button signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.successTextView;
      TextView successTextView = ViewBindings.findChildViewById(rootView, id);
      if (successTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentSecurityQuestionBinding((ConstraintLayout) rootView, checkMarkView,
          binding_networkConnectivityErrorView, containerLayout, parentLayout, progressBar,
          progressLayout, recyclerView, requiredFieldLabel, signOutButton, submitButton,
          successTextView, titleTextView);
    }
    // Reached only after a break; getResourceName turns the stored id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
