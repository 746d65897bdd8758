/*
 * View binding for the voucher-redeem layout, whose root is a FrameLayout. It covers the code
 * entry, progress display, failure text and success views. inflate inflates the layout detached,
 * optionally adds it to the parent, and passes the root to bind. bind finds each of the ten
 * required children by id in order. It returns a binding holding them all, or throws a
 * NullPointerException naming the first id that is absent.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.voucher_redeem.widgets.VoucherCodeView;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.ProgressViewLayout;

public final class FragmentVoucherRedeemBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A custom CheckMarkView. bind requires a view of this type under the checkmark id.
   */
  @NonNull
  public final CheckMarkView checkmark;

  @NonNull
  public final TextView failureMessage;

  @NonNull
  public final TextView message;

  /**
   * RelativeLayout that bind requires under the pinLayout id.
   */
  @NonNull
  public final RelativeLayout pinLayout;

  /**
   * Typed as ProgressViewLayout, not an Android ProgressBar. bind returns the view found under the
   * progressBar id with this type.
   */
  @NonNull
  public final ProgressViewLayout progressBar;

  /**
   * RelativeLayout that bind requires under the successLayout id.
   */
  @NonNull
  public final RelativeLayout successLayout;

  @NonNull
  public final TextView successMessage;

  @NonNull
  public final Button viewTicketsButton;

  /**
   * A custom VoucherCodeView found under the voucherCode id.
   */
  @NonNull
  public final VoucherCodeView voucherCode;

  @NonNull
  public final TextView voucherCodeSuccess;

  private FragmentVoucherRedeemBinding(@NonNull FrameLayout rootView,
      @NonNull CheckMarkView checkmark, @NonNull TextView failureMessage, @NonNull TextView message,
      @NonNull RelativeLayout pinLayout, @NonNull ProgressViewLayout progressBar,
      @NonNull RelativeLayout successLayout, @NonNull TextView successMessage,
      @NonNull Button viewTicketsButton, @NonNull VoucherCodeView voucherCode,
      @NonNull TextView voucherCodeSuccess) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.failureMessage = failureMessage;
    this.message = message;
    this.pinLayout = pinLayout;
    this.progressBar = progressBar;
    this.successLayout = successLayout;
    this.successMessage = successMessage;
    this.viewTicketsButton = viewTicketsButton;
    this.voucherCode = voucherCode;
    this.voucherCodeSuccess = voucherCodeSuccess;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, then adds the root by hand. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voucher_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherRedeemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so a break out of this block carries the id of the view that was
    // not found. There are ten required views here, and none of them is the root.
    missingId: {
      id = R.id.checkmark;
      CheckMarkView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.failureMessage;
      TextView failureMessage = ViewBindings.findChildViewById(rootView, id);
      if (failureMessage == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.pinLayout;
      RelativeLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Fails here if the progressBar id is not among the root's children, whatever type of view
      // the layout uses for it.
      ProgressViewLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.successLayout;
      RelativeLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.successMessage;
      TextView successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      id = R.id.viewTicketsButton;
      Button viewTicketsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewTicketsButton == null) {
        break missingId;
      }

      id = R.id.voucherCode;
      VoucherCodeView voucherCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      id = R.id.voucherCodeSuccess;
      TextView voucherCodeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeSuccess == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only at this point, after all ten lookups have succeeded.
      return new FragmentVoucherRedeemBinding((FrameLayout) rootView, checkmark, failureMessage,
          message, pinLayout, progressBar, successLayout, successMessage, viewTicketsButton,
          voucherCode, voucherCodeSuccess);
    }
    // The message names the first missing view in lookup order, not every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
