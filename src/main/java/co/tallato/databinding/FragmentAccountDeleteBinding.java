/*
 * Holds typed references to every view of the fragment_account_delete layout, whose root is a
 * NestedScrollView. inflate builds the view tree without attaching it, adds it to the parent when
 * asked, then hands it to bind. bind looks up each child by id in a fixed order and either builds
 * the holder through the private constructor or throws. The nested connectivity-error view is
 * wrapped in its own NetworkConnectivityErrorViewBinding, so its children are reached through that
 * object. All fields are final and set once, so a holder reflects only the tree it was bound to
 * and must be rebuilt for a new tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.ProgressViewLayout;

public final class FragmentAccountDeleteBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final CheckMarkView successIcon;

  /**
   * Same object as the root returned by getRoot, because bind passes the root view into both
   * positions.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView deleteAccountSuccess;

  @NonNull
  public final LinearLayout deleteAccountSuccessContainer;

  @NonNull
  public final TextView deleteAccountSuccessMessage;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextView deleteMessageNoteTextView;

  @NonNull
  public final TextView deleteMessagePrimaryTextView;

  @NonNull
  public final RecyclerView orgRecyclerView;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ProgressViewLayout progressLayout;

  /**
   * Holds the wrapper for the included error view rather than the view itself; that wrapper's
   * fields give access to the included layout's children.
   */
  @NonNull
  public final NetworkConnectivityErrorViewBinding networkConnectivityErrorView;

  /**
   * Parameters carry the layout's id names, but several fields use other names:
   * deactivateAccountLayout becomes contentLayout, deleteAccountButtonOk becomes doneButton,
   * deleteAccountCheckmark becomes successIcon, deleteAccountContainer becomes scrollView,
   * dynamicOrgListRecyclerView becomes orgRecyclerView and loadingProgressLayout becomes
   * progressLayout.
   */
  private FragmentAccountDeleteBinding(@NonNull NestedScrollView rootView,
      @NonNull Button cancelButton, @NonNull ConstraintLayout deactivateAccountLayout,
      @NonNull Button deleteAccountButtonOk, @NonNull CheckMarkView deleteAccountCheckmark,
      @NonNull NestedScrollView deleteAccountContainer, @NonNull TextView deleteAccountSuccess,
      @NonNull LinearLayout deleteAccountSuccessContainer,
      @NonNull TextView deleteAccountSuccessMessage, @NonNull Button deleteButton,
      @NonNull TextView deleteMessageNoteTextView,
      @NonNull TextView deleteMessagePrimaryTextView,
      @NonNull RecyclerView dynamicOrgListRecyclerView, @NonNull ConstraintLayout infoLayout,
      @NonNull ProgressViewLayout loadingProgressLayout,
      @NonNull NetworkConnectivityErrorViewBinding networkConnectivityErrorView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentLayout = deactivateAccountLayout;
    this.doneButton = deleteAccountButtonOk;
    this.successIcon = deleteAccountCheckmark;
    this.scrollView = deleteAccountContainer;
    this.deleteAccountSuccess = deleteAccountSuccess;
    this.deleteAccountSuccessContainer = deleteAccountSuccessContainer;
    this.deleteAccountSuccessMessage = deleteAccountSuccessMessage;
    this.deleteButton = deleteButton;
    this.deleteMessageNoteTextView = deleteMessageNoteTextView;
    this.deleteMessagePrimaryTextView = deleteMessagePrimaryTextView;
    this.orgRecyclerView = dynamicOrgListRecyclerView;
    this.infoLayout = infoLayout;
    this.progressLayout = loadingProgressLayout;
    this.networkConnectivityErrorView = networkConnectivityErrorView;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, which bind
    // casts to NestedScrollView; adding it by hand afterwards gives the same attached result.
    View root = inflater.inflate(R.layout.fragment_account_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the root of fragment_account_delete, because it is cast to
   * NestedScrollView without a check and a root of another type fails with ClassCastException
   * instead.
   */
  @NonNull
  public static FragmentAccountDeleteBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so if both deleteButton and infoLayout are absent only
    // deleteButton is reported, since the block exits at the first gap.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.constraintLayoutDeactivateAccount;
      ConstraintLayout deactivateAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (deactivateAccountLayout == null) {
        break missingId;
      }

      id = R.id.deleteAccountButtonOk;
      Button deleteAccountButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButtonOk == null) {
        break missingId;
      }

      id = R.id.deleteAccountCheckmark;
      CheckMarkView deleteAccountCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountCheckmark == null) {
        break missingId;
      }

      // The container is the root itself and needs no lookup, so id is not updated here and there
      // is no missing case for it.
      NestedScrollView deleteAccountContainer = (NestedScrollView) rootView;

      id = R.id.deleteAccountSuccess;
      TextView deleteAccountSuccess = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountSuccess == null) {
        break missingId;
      }

      id = R.id.deleteAccountSuccessContainer;
      LinearLayout deleteAccountSuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountSuccessContainer == null) {
        break missingId;
      }

      id = R.id.deleteAccountSuccessMessage;
      TextView deleteAccountSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountSuccessMessage == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteMessageNoteTextView;
      TextView deleteMessageNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteMessageNoteTextView == null) {
        break missingId;
      }

      id = R.id.deleteMessagePrimaryTextView;
      TextView deleteMessagePrimaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteMessagePrimaryTextView == null) {
        break missingId;
      }

      id = R.id.dynamicOrgListRecyclerView;
      RecyclerView dynamicOrgListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicOrgListRecyclerView == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.loadingProgressLayout;
      ProgressViewLayout loadingProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressLayout == null) {
        break missingId;
      }

      id = R.id.network_connectivity_error_view;
      // Looked up as a plain View because the holder keeps the wrapper made from it on the next
      // line, not the view.
      View networkConnectivityErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkConnectivityErrorView == null) {
        break missingId;
      }
      NetworkConnectivityErrorViewBinding binding = NetworkConnectivityErrorViewBinding.bind(networkConnectivityErrorView);

      return new FragmentAccountDeleteBinding((NestedScrollView) rootView, cancelButton,
          deactivateAccountLayout, deleteAccountButtonOk, deleteAccountCheckmark,
          deleteAccountContainer, deleteAccountSuccess, deleteAccountSuccessContainer,
          deleteAccountSuccessMessage, deleteButton, deleteMessageNoteTextView,
          deleteMessagePrimaryTextView, dynamicOrgListRecyclerView, infoLayout,
          loadingProgressLayout, binding);
    }
    // Converts the numeric id into its resource name, so the message names the absent view, for
    // example the cancel button, rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a holder with a null field keeps the @NonNull promise
    // made on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
