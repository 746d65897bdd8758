/*
 * Holds typed references to the views of the fragment_retailer_detail layout, whose root is a
 * ScrollView. A caller either calls inflate, which builds the view tree and hands it to bind, or
 * calls bind directly on a tree it already has. bind looks up each of the eighteen child views by
 * id and passes them to the private constructor, so every public field on a returned instance is
 * set. If a view is missing, bind throws rather than returning a partial binding.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class FragmentRetailerDetailBinding {
  /**
   * Root of the tree, kept private and exposed through getRoot. bind fills it by casting its own
   * argument, so it is the same object that was passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView addressPlaceHolderTextView;

  @NonNull
  public final ConstraintLayout barcodeConstraintLayout;

  @NonNull
  public final ImageView barcodeIconImageView;

  @NonNull
  public final ImageView barcodeImageView;

  @NonNull
  public final TextView barcodeNumberTextView;

  @NonNull
  public final ImageView cancelFullScreenButton;

  @NonNull
  public final TextView enlargeBarcodeTextView;

  @NonNull
  public final Button goToManageScreenButton;

  @NonNull
  public final Button goToPaymentButton;

  @NonNull
  public final Button goToTicketButton;

  @NonNull
  public final TextView paymentAmountPlaceHolderTextView;

  @NonNull
  public final TextView paymentAmountTextView;

  @NonNull
  public final TextView paymentToOrgTextView;

  @NonNull
  public final TextView paymentToPlaceHolderTextView;

  @NonNull
  public final TextView retailerDetailAddressTextView;

  @NonNull
  public final TextView retailerDetailTicketTextView;

  @NonNull
  public final ConstraintLayout retailerDetailsConstraintLayout;

  @NonNull
  public final TextView retailerDetailsSubtitleTextView;

  /**
   * Only bind calls this, and it passes the views in this parameter order. Adding a view to the
   * layout means adding a field, a parameter here and a lookup in bind at the matching position.
   */
  private FragmentRetailerDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView addressPlaceHolderTextView, @NonNull ConstraintLayout barcodeConstraintLayout,
      @NonNull ImageView barcodeIconImageView, @NonNull ImageView barcodeImageView,
      @NonNull TextView barcodeNumberTextView, @NonNull ImageView cancelFullScreenButton,
      @NonNull TextView enlargeBarcodeTextView, @NonNull Button goToManageScreenButton,
      @NonNull Button goToPaymentButton, @NonNull Button goToTicketButton,
      @NonNull TextView paymentAmountPlaceHolderTextView, @NonNull TextView paymentAmountTextView,
      @NonNull TextView paymentToOrgTextView, @NonNull TextView paymentToPlaceHolderTextView,
      @NonNull TextView retailerDetailAddressTextView,
      @NonNull TextView retailerDetailTicketTextView,
      @NonNull ConstraintLayout retailerDetailsConstraintLayout,
      @NonNull TextView retailerDetailsSubtitleTextView) {
    this.rootView = rootView;
    this.addressPlaceHolderTextView = addressPlaceHolderTextView;
    this.barcodeConstraintLayout = barcodeConstraintLayout;
    this.barcodeIconImageView = barcodeIconImageView;
    this.barcodeImageView = barcodeImageView;
    this.barcodeNumberTextView = barcodeNumberTextView;
    this.cancelFullScreenButton = cancelFullScreenButton;
    this.enlargeBarcodeTextView = enlargeBarcodeTextView;
    this.goToManageScreenButton = goToManageScreenButton;
    this.goToPaymentButton = goToPaymentButton;
    this.goToTicketButton = goToTicketButton;
    this.paymentAmountPlaceHolderTextView = paymentAmountPlaceHolderTextView;
    this.paymentAmountTextView = paymentAmountTextView;
    this.paymentToOrgTextView = paymentToOrgTextView;
    this.paymentToPlaceHolderTextView = paymentToPlaceHolderTextView;
    this.retailerDetailAddressTextView = retailerDetailAddressTextView;
    this.retailerDetailTicketTextView = retailerDetailTicketTextView;
    this.retailerDetailsConstraintLayout = retailerDetailsConstraintLayout;
    this.retailerDetailsSubtitleTextView = retailerDetailsSubtitleTextView;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent forced to false, so parent only supplies layout parameters for
   * the root, then attaches the root with addView when asked. When attachToParent is true, parent
   * must be non-null because addView is called on it. The new tree then goes through bind, so a
   * layout that lacks any required id fails here too.
   */
  @NonNull
  public static FragmentRetailerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_retailer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step first stores the id it is about to look up, then searches the descendants of
   * rootView for it. A null result breaks out of the labeled block with id still naming the view
   * that was not found. The lookups run in a fixed order, so if several views are missing, only
   * the first one in that order is reported.
   */
  @NonNull
  public static FragmentRetailerDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addressPlaceHolderTextView;
      TextView addressPlaceHolderTextView = ViewBindings.findChildViewById(rootView, id);
      // This is the first lookup; the same check-and-break pattern repeats for every view below.
      if (addressPlaceHolderTextView == null) {
        break missingId;
      }

      id = R.id.barcodeConstraintLayout;
      ConstraintLayout barcodeConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeConstraintLayout == null) {
        break missingId;
      }

      id = R.id.barcodeIconImageView;
      ImageView barcodeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeIconImageView == null) {
        break missingId;
      }

      id = R.id.barcodeImageView;
      ImageView barcodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImageView == null) {
        break missingId;
      }

      id = R.id.barcodeNumberTextView;
      TextView barcodeNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeNumberTextView == null) {
        break missingId;
      }

      id = R.id.cancelFullScreenButton;
      ImageView cancelFullScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelFullScreenButton == null) {
        break missingId;
      }

      id = R.id.enlargeBarcodeTextView;
      TextView enlargeBarcodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (enlargeBarcodeTextView == null) {
        break missingId;
      }

      id = R.id.goToManageScreenButton;
      Button goToManageScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (goToManageScreenButton == null) {
        break missingId;
      }

      id = R.id.goToPaymentButton;
      Button goToPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (goToPaymentButton == null) {
        break missingId;
      }

      id = R.id.goToTicketButton;
      Button goToTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (goToTicketButton == null) {
        break missingId;
      }

      id = R.id.paymentAmountPlaceHolderTextView;
      TextView paymentAmountPlaceHolderTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountPlaceHolderTextView == null) {
        break missingId;
      }

      id = R.id.paymentAmountTextView;
      TextView paymentAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountTextView == null) {
        break missingId;
      }

      id = R.id.paymentToOrgTextView;
      TextView paymentToOrgTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentToOrgTextView == null) {
        break missingId;
      }

      id = R.id.paymentToPlaceHolderTextView;
      TextView paymentToPlaceHolderTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentToPlaceHolderTextView == null) {
        break missingId;
      }

      id = R.id.retailerDetailAddressTextView;
      TextView retailerDetailAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (retailerDetailAddressTextView == null) {
        break missingId;
      }

      id = R.id.retailerDetailTicketTextView;
      TextView retailerDetailTicketTextView = ViewBindings.findChildViewById(rootView, id);
      if (retailerDetailTicketTextView == null) {
        break missingId;
      }

      id = R.id.retailerDetailsConstraintLayout;
      ConstraintLayout retailerDetailsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (retailerDetailsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.retailerDetailsSubtitleTextView;
      TextView retailerDetailsSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (retailerDetailsSubtitleTextView == null) {
        break missingId;
      }

      // The root itself is cast to ScrollView, so a tree whose root is another view type throws
      // ClassCastException even when every child is present.
      return new FragmentRetailerDetailBinding((ScrollView) rootView, addressPlaceHolderTextView,
          barcodeConstraintLayout, barcodeIconImageView, barcodeImageView, barcodeNumberTextView,
          cancelFullScreenButton, enlargeBarcodeTextView, goToManageScreenButton,
          goToPaymentButton, goToTicketButton, paymentAmountPlaceHolderTextView,
          paymentAmountTextView, paymentToOrgTextView, paymentToPlaceHolderTextView,
          retailerDetailAddressTextView, retailerDetailTicketTextView,
          retailerDetailsConstraintLayout, retailerDetailsSubtitleTextView);
    }
    // Reached only through a break, when id holds the id of the view that was not found.
    // getResourceName turns that id into a readable name of the form package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
