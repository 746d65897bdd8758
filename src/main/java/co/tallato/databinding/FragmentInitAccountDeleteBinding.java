/*
 * Binds the account-deletion layout, whose root is a NestedScrollView, to final public fields for
 * its buttons, cards, texts, images, constraint groups, progress layout and recycler view. inflate
 * builds the view tree and passes the root to bind. bind searches below the root for each required
 * id in a fixed order and takes the root itself by cast. All views must be present: the first one
 * that is missing stops the search and causes a NullPointerException naming its resource id. The
 * constructor is private, so bind is the only way to get an instance.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.ProgressViewLayout;

public final class FragmentInitAccountDeleteBinding {
  /**
   * Returned by getRoot; holds the same object as rootScrollView, since bind passes the one cast
   * root for both.
   */
  private final NestedScrollView rootView;

  public final Button cancelButton;

  public final CardView cardViewDeleteAccountTitle;

  public final CardView cardViewPaymentMethodSpinnerDeleteAccount;

  public final ConstraintLayout constraintLayoutDeactivateAccount;

  public final Button deleteAccountButtonOk;

  public final CheckMarkView deleteAccountCheckmark;

  /**
   * Public alias of the root scroll view, filled from the constructor parameter named rootView.
   */
  public final NestedScrollView rootScrollView;

  public final TextView deleteAccountSuccess;

  public final LinearLayout deleteAccountSuccessContainer;

  public final TextView deleteAccountSuccessMessage;

  public final Button deleteButton;

  public final TextView deleteMessageTextView;

  /**
   * groupDeleteAccount and groupPaymentMethod are ConstraintLayout Group helpers, which apply
   * settings such as visibility to the views they reference. They are found by id like any other
   * child.
   */
  public final Group groupDeleteAccount;

  public final Group groupPaymentMethod;

  public final ImageView imageViewPaymentCardIcon;

  public final ImageView imageViewPaymentMethodNotFound;

  /**
   * A custom progress widget, looked up and type-checked the same way as the platform views.
   */
  public final ProgressViewLayout loadingProgressLayout;

  public final TextView textViewChangePaymentMethod;

  public final TextView textViewMessageSelectPaymentMethod;

  public final TextView textViewPaymentCardExpiry;

  public final TextView textViewPaymentCardLastFourDigitAndNickName;

  public final TextView textViewPaymentMethodNotFound;

  public final TextView transferFundTextView;

  public final LinearRecyclerView walletFundTransferRecyclerView;

  /**
   * Parameter names are crossed: rootView2 fills the private rootView used by getRoot, and the
   * parameter named rootView fills rootScrollView. Many parameters share a type, especially
   * TextView, so swapping two arguments in bind would still compile but would bind the wrong
   * views.
   */
  private FragmentInitAccountDeleteBinding(NestedScrollView rootView2, Button cancelButton,
      CardView cardViewDeleteAccountTitle, CardView cardViewPaymentMethodSpinnerDeleteAccount,
      ConstraintLayout constraintLayoutDeactivateAccount, Button deleteAccountButtonOk,
      CheckMarkView deleteAccountCheckmark, NestedScrollView rootView,
      TextView deleteAccountSuccess, LinearLayout deleteAccountSuccessContainer,
      TextView deleteAccountSuccessMessage, Button deleteButton, TextView deleteMessageTextView,
      Group groupDeleteAccount, Group groupPaymentMethod, ImageView imageViewPaymentCardIcon,
      ImageView imageViewPaymentMethodNotFound, ProgressViewLayout loadingProgressLayout,
      TextView textViewChangePaymentMethod, TextView textViewMessageSelectPaymentMethod,
      TextView textViewPaymentCardExpiry, TextView textViewPaymentCardLastFourDigitAndNickName,
      TextView textViewPaymentMethodNotFound, TextView transferFundTextView,
      LinearRecyclerView walletFundTransferRecyclerView) {
    this.rootView = rootView2;
    this.cancelButton = cancelButton;
    this.cardViewDeleteAccountTitle = cardViewDeleteAccountTitle;
    this.cardViewPaymentMethodSpinnerDeleteAccount = cardViewPaymentMethodSpinnerDeleteAccount;
    this.constraintLayoutDeactivateAccount = constraintLayoutDeactivateAccount;
    this.deleteAccountButtonOk = deleteAccountButtonOk;
    this.deleteAccountCheckmark = deleteAccountCheckmark;
    this.rootScrollView = rootView;
    this.deleteAccountSuccess = deleteAccountSuccess;
    this.deleteAccountSuccessContainer = deleteAccountSuccessContainer;
    this.deleteAccountSuccessMessage = deleteAccountSuccessMessage;
    this.deleteButton = deleteButton;
    this.deleteMessageTextView = deleteMessageTextView;
    this.groupDeleteAccount = groupDeleteAccount;
    this.groupPaymentMethod = groupPaymentMethod;
    this.imageViewPaymentCardIcon = imageViewPaymentCardIcon;
    this.imageViewPaymentMethodNotFound = imageViewPaymentMethodNotFound;
    this.loadingProgressLayout = loadingProgressLayout;
    this.textViewChangePaymentMethod = textViewChangePaymentMethod;
    this.textViewMessageSelectPaymentMethod = textViewMessageSelectPaymentMethod;
    this.textViewPaymentCardExpiry = textViewPaymentCardExpiry;
    this.textViewPaymentCardLastFourDigitAndNickName = textViewPaymentCardLastFourDigitAndNickName;
    this.textViewPaymentMethodNotFound = textViewPaymentMethodNotFound;
    this.transferFundTextView = transferFundTextView;
    this.walletFundTransferRecyclerView = walletFundTransferRecyclerView;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentInitAccountDeleteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without
    // attaching. The view is added by hand only when attachToParent is true, so parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_init_account_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so a layout missing any required view fails at inflate time
    // rather than later.
    return bind(root);
  }

  public static FragmentInitAccountDeleteBinding bind(View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still naming that view. Lookups after it
    // are skipped, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.cancelButton;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type, so a view with this id but another class throws
      // ClassCastException here instead of the missing-view error.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cardViewDeleteAccountTitle;
      // Both CardView fields are resolved by separate ids, so each must exist on its own.
      CardView cardViewDeleteAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDeleteAccountTitle == null) {
        break missingId;
      }

      id = R.id.cardViewPaymentMethodSpinnerDeleteAccount;
      CardView cardViewPaymentMethodSpinnerDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPaymentMethodSpinnerDeleteAccount == null) {
        break missingId;
      }

      id = R.id.constraintLayoutDeactivateAccount;
      ConstraintLayout constraintLayoutDeactivateAccount = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDeactivateAccount == null) {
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

      // The root carries no child lookup; it is cast directly, and a root of any other type throws
      // ClassCastException before the remaining lookups run.
      NestedScrollView rootView2 = (NestedScrollView) rootView;

      // The success views are required together with the deletion views, so the layout must
      // contain both sections at once.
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

      id = R.id.deleteMessageTextView;
      TextView deleteMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteMessageTextView == null) {
        break missingId;
      }

      id = R.id.groupDeleteAccount;
      // A Group is a View inside the ConstraintLayout hierarchy, so the child search finds it like
      // the other views.
      Group groupDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (groupDeleteAccount == null) {
        break missingId;
      }

      id = R.id.groupPaymentMethod;
      Group groupPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (groupPaymentMethod == null) {
        break missingId;
      }

      id = R.id.imageViewPaymentCardIcon;
      ImageView imageViewPaymentCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPaymentCardIcon == null) {
        break missingId;
      }

      id = R.id.imageViewPaymentMethodNotFound;
      ImageView imageViewPaymentMethodNotFound = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPaymentMethodNotFound == null) {
        break missingId;
      }

      id = R.id.loadingProgressLayout;
      // If this view is missing, id equals R.id.loadingProgressLayout when the block is left, and
      // the exception names that id.
      ProgressViewLayout loadingProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressLayout == null) {
        break missingId;
      }

      id = R.id.textViewChangePaymentMethod;
      TextView textViewChangePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangePaymentMethod == null) {
        break missingId;
      }

      id = R.id.textViewMessageSelectPaymentMethod;
      TextView textViewMessageSelectPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageSelectPaymentMethod == null) {
        break missingId;
      }

      id = R.id.textViewPaymentCardExpiry;
      TextView textViewPaymentCardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentCardExpiry == null) {
        break missingId;
      }

      id = R.id.textViewPaymentCardLastFourDigitAndNickName;
      TextView textViewPaymentCardLastFourDigitAndNickName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentCardLastFourDigitAndNickName == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMethodNotFound;
      TextView textViewPaymentMethodNotFound = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentMethodNotFound == null) {
        break missingId;
      }

      id = R.id.transferFundTextView;
      TextView transferFundTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferFundTextView == null) {
        break missingId;
      }

      id = R.id.walletFundTransferRecyclerView;
      // This is the last required lookup. Passing it means every child was found and the root cast
      // succeeded, so construction below cannot hit the missing-view path.
      LinearRecyclerView walletFundTransferRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (walletFundTransferRecyclerView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. The cast root
      // goes first, for getRoot, and rootView2 goes eighth, for rootScrollView.
      return new FragmentInitAccountDeleteBinding((NestedScrollView) rootView,
          cancelButton, cardViewDeleteAccountTitle, cardViewPaymentMethodSpinnerDeleteAccount,
          constraintLayoutDeactivateAccount, deleteAccountButtonOk, deleteAccountCheckmark, rootView2,
          deleteAccountSuccess, deleteAccountSuccessContainer, deleteAccountSuccessMessage,
          deleteButton, deleteMessageTextView, groupDeleteAccount, groupPaymentMethod,
          imageViewPaymentCardIcon, imageViewPaymentMethodNotFound, loadingProgressLayout,
          textViewChangePaymentMethod, textViewMessageSelectPaymentMethod, textViewPaymentCardExpiry,
          textViewPaymentCardLastFourDigitAndNickName, textViewPaymentMethodNotFound, transferFundTextView,
          walletFundTransferRecyclerView);
    }
    // Example: if only transferFundTextView were absent, every earlier check passes, id ends as
    // R.id.transferFundTextView, and getResourceName turns it into the full resource name appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
