/*
 * Holds typed references to the receipt screen's views, found by id under a NestedScrollView root.
 * inflate builds R.layout.fragment_receipt and passes the root to bind, which checks each required
 * view in turn and throws, naming the first missing id. The public fields are named differently
 * from the layout ids, and the constructor maps each id-named view onto its field: for example,
 * the view with id orderReceiptRecycler becomes receiptList, and receiptCompleteTransactionButton
 * becomes incommPaymentButton.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class FragmentReceiptBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View fareMediumLayout;

  @NonNull
  public final TextView fareMediumNickName;

  @NonNull
  public final TextView fareMediumCardNumber;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final RecyclerView receiptList;

  @NonNull
  public final Button incommPaymentButton;

  /**
   * Parameters are named after the layout ids and assigned to differently named public fields, so
   * renaming a field here does not change which id bind looks up.
   */
  private FragmentReceiptBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar barcodeDetailProgressBar, @NonNull View fareMediumBorderView,
      @NonNull TextView fareMediumCardNameTextView, @NonNull TextView fareMediumCardNumberTextView,
      @NonNull TextView orderNumberTextView, @NonNull RecyclerView orderReceiptRecycler,
      @NonNull Button receiptCompleteTransactionButton) {
    this.rootView = rootView;
    this.progressBar = barcodeDetailProgressBar;
    this.fareMediumLayout = fareMediumBorderView;
    this.fareMediumNickName = fareMediumCardNameTextView;
    this.fareMediumCardNumber = fareMediumCardNumberTextView;
    this.orderNumber = orderNumberTextView;
    this.receiptList = orderReceiptRecycler;
    this.incommPaymentButton = receiptCompleteTransactionButton;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The parent supplies layout params during inflation, and the root is added to it only when
   * attachToParent is true, in which case parent must be non-null.
   */
  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView, since it is cast on success; a missing child breaks out
   * of the labelled block with id still holding that child's id.
   */
  @NonNull
  public static FragmentReceiptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barcodeDetailProgressBar;
      ProgressBar barcodeDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (barcodeDetailProgressBar == null) {
        break missingId;
      }

      id = R.id.fareMediumBorderView;
      View fareMediumBorderView = ViewBindings.findChildViewById(rootView, id);
      if (fareMediumBorderView == null) {
        break missingId;
      }

      id = R.id.fareMediumCardNameTextView;
      TextView fareMediumCardNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fareMediumCardNameTextView == null) {
        break missingId;
      }

      id = R.id.fareMediumCardNumberTextView;
      TextView fareMediumCardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (fareMediumCardNumberTextView == null) {
        break missingId;
      }

      id = R.id.orderNumberTextView;
      TextView orderNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTextView == null) {
        break missingId;
      }

      id = R.id.orderReceiptRecycler;
      RecyclerView orderReceiptRecycler = ViewBindings.findChildViewById(rootView, id);
      if (orderReceiptRecycler == null) {
        break missingId;
      }

      id = R.id.receiptCompleteTransactionButton;
      Button receiptCompleteTransactionButton = ViewBindings.findChildViewById(rootView, id);
      if (receiptCompleteTransactionButton == null) {
        break missingId;
      }

      return new FragmentReceiptBinding((NestedScrollView) rootView, barcodeDetailProgressBar,
          fareMediumBorderView, fareMediumCardNameTextView, fareMediumCardNumberTextView,
          orderNumberTextView, orderReceiptRecycler, receiptCompleteTransactionButton);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
