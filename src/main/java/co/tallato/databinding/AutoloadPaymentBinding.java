/*
 * Binds a payment layout: a ConstraintLayout holding a header, a payment option button, an image
 * strip, a split-payment switch and two card sections, each with number, label, expiration, amount
 * and CVV widgets. bind resolves all 27 child views by id, in alphabetical order of their id
 * names. It hands them to the private constructor in that same order, which differs from the order
 * in which the fields are declared. Any absent id stops the lookups and raises a
 * NullPointerException naming that id, so a partly filled binding is never built.
 */
package co.tallato.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.ImageViewStrip;

public final class AutoloadPaymentBinding {
  /**
   * Set from the view given to bind, cast to ConstraintLayout; the lookups search beneath this
   * view, not on it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.textViewAcceptedPaymentLabel.
   */
  @NonNull
  public final TextView acceptedPaymentLabel;

  /**
   * Filled from R.id.buttonPaymentOption, the first id bind checks and the first view parameter of
   * the constructor.
   */
  @NonNull
  public final Button paymentOptionButton;

  /**
   * Filled from R.id.editTextFirstCardAmount; as an EditText it takes typed input, while
   * firstCardAmountLabel is a plain TextView.
   */
  @NonNull
  public final EditText firstCardAmountEditText;

  @NonNull
  public final TextView firstCardAmountLabel;

  /**
   * Filled from R.id.editTextFirstCardCVV.
   */
  @NonNull
  public final EditText firstCardCvvEditText;

  @NonNull
  public final ConstraintLayout firstPaymentMethodLayout;

  /**
   * Filled from R.id.textViewFirstCardExpiration, which is a TextView and not an input field,
   * unlike the amount and CVV views.
   */
  @NonNull
  public final TextView firstCardExpirationLabel;

  /**
   * Filled from R.id.textViewFirstCardNumber; its second-card counterpart comes from
   * R.id.textViewSecondCardNumber.
   */
  @NonNull
  public final TextView firstCardNumber;

  @NonNull
  public final ImageView firstCardImageView;

  @NonNull
  public final TextView firstCardLabel;

  /**
   * Filled from R.id.imageViewSecondCard; each second-card view comes from an id with Second in
   * place of First.
   */
  @NonNull
  public final ImageView secondCardImageView;

  @NonNull
  public final EditText secondCardAmountEditText;

  @NonNull
  public final TextView secondCardAmountLabel;

  @NonNull
  public final EditText secondCardCvvEditText;

  @NonNull
  public final TextView secondCardExpirationLabel;

  @NonNull
  public final TextView secondCardLabel;

  @NonNull
  public final TextView secondCardNumber;

  /**
   * Filled from R.id.textViewPayment.
   */
  @NonNull
  public final TextView paymentTitle;

  /**
   * Typed as plain View, so any widget under R.id.paymentBackgroundView passes the lookup.
   */
  @NonNull
  public final View paymentBackgroundView;

  @NonNull
  public final LinearLayout paymentHeader;

  @NonNull
  public final TextView paymentMessage;

  /**
   * Filled from R.id.textViewPaymentState; paymentMessage comes from R.id.textViewPaymentMessage.
   */
  @NonNull
  public final TextView paymentState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout secondPaymentMethodLayout;

  /**
   * This is android.widget.Switch, not the AppCompat SwitchCompat that CardViewProductsBinding
   * uses.
   */
  @NonNull
  public final Switch splitPaymentSwitch;

  /**
   * Filled from R.id.textViewSwitchLabel, the last id bind checks.
   */
  @NonNull
  public final TextView switchLabel;

  /**
   * Custom widget from co.tallato.widgets; the assignment's cast checks that R.id.imageViewStrip
   * really is an ImageViewStrip.
   */
  @NonNull
  public final ImageViewStrip imageViewStrip;

  /**
   * Parameters follow the lookup order in bind, not the field order. Arguments are positional and
   * many share a type, so swapping two TextView arguments compiles but wires the wrong views.
   */
  private AutoloadPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button paymentOptionButton, @NonNull EditText firstCardAmountEditText,
      @NonNull EditText firstCardCvvEditText, @NonNull EditText secondCardAmountEditText,
      @NonNull EditText secondCardCvvEditText, @NonNull ConstraintLayout firstPaymentMethodLayout,
      @NonNull ImageView firstCardImageView, @NonNull ImageView secondCardImageView,
      @NonNull ImageViewStrip imageViewStrip, @NonNull View paymentBackgroundView,
      @NonNull LinearLayout paymentHeader, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout secondPaymentMethodLayout, @NonNull Switch splitPaymentSwitch,
      @NonNull TextView acceptedPaymentLabel, @NonNull TextView firstCardAmountLabel,
      @NonNull TextView firstCardExpirationLabel, @NonNull TextView firstCardLabel,
      @NonNull TextView firstCardNumber, @NonNull TextView paymentTitle,
      @NonNull TextView paymentMessage, @NonNull TextView paymentState,
      @NonNull TextView secondCardAmountLabel, @NonNull TextView secondCardExpirationLabel,
      @NonNull TextView secondCardLabel, @NonNull TextView secondCardNumber,
      @NonNull TextView switchLabel) {
    this.rootView = rootView;
    this.acceptedPaymentLabel = acceptedPaymentLabel;
    this.paymentOptionButton = paymentOptionButton;
    this.firstCardAmountEditText = firstCardAmountEditText;
    this.firstCardAmountLabel = firstCardAmountLabel;
    this.firstCardCvvEditText = firstCardCvvEditText;
    this.firstPaymentMethodLayout = firstPaymentMethodLayout;
    this.firstCardExpirationLabel = firstCardExpirationLabel;
    this.firstCardNumber = firstCardNumber;
    this.firstCardImageView = firstCardImageView;
    this.firstCardLabel = firstCardLabel;
    this.secondCardImageView = secondCardImageView;
    this.secondCardAmountEditText = secondCardAmountEditText;
    this.secondCardAmountLabel = secondCardAmountLabel;
    this.secondCardCvvEditText = secondCardCvvEditText;
    this.secondCardExpirationLabel = secondCardExpirationLabel;
    this.secondCardLabel = secondCardLabel;
    this.secondCardNumber = secondCardNumber;
    this.paymentTitle = paymentTitle;
    this.paymentBackgroundView = paymentBackgroundView;
    this.paymentHeader = paymentHeader;
    this.paymentMessage = paymentMessage;
    this.paymentState = paymentState;
    this.progressBar = progressBar;
    this.secondPaymentMethodLayout = secondPaymentMethodLayout;
    this.splitPaymentSwitch = splitPaymentSwitch;
    this.switchLabel = switchLabel;
    this.imageViewStrip = imageViewStrip;
  }

  @NonNull
  public static AutoloadPaymentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labelled block can name the
    // missing view.
    int id;
    missingId: {
      id = R.id.buttonPaymentOption;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // id. Its generic result is cast to Button at this assignment, so a different widget class
      // under this id throws ClassCastException instead of breaking out.
      Button paymentOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionButton == null) {
        break missingId;
      }

      id = R.id.editTextFirstCardAmount;
      EditText firstCardAmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstCardAmountEditText == null) {
        break missingId;
      }

      id = R.id.editTextFirstCardCVV;
      EditText firstCardCvvEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstCardCvvEditText == null) {
        break missingId;
      }

      id = R.id.editTextSecondCardAmount;
      EditText secondCardAmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondCardAmountEditText == null) {
        break missingId;
      }

      id = R.id.editTextSecondCardCVV;
      EditText secondCardCvvEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondCardCvvEditText == null) {
        break missingId;
      }

      id = R.id.firstPaymentMethodLayout;
      // Nested layouts are found like any other child. The views inside them are still reached by
      // later lookups, because the search covers all descendants.
      ConstraintLayout firstPaymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstPaymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.imageViewFirstCard;
      ImageView firstCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstCardImageView == null) {
        break missingId;
      }

      id = R.id.imageViewSecondCard;
      ImageView secondCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondCardImageView == null) {
        break missingId;
      }

      id = R.id.imageViewStrip;
      ImageViewStrip imageViewStrip = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStrip == null) {
        break missingId;
      }

      id = R.id.paymentBackgroundView;
      View paymentBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (paymentBackgroundView == null) {
        break missingId;
      }

      id = R.id.paymentHeader;
      LinearLayout paymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentHeader == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.secondPaymentMethodLayout;
      ConstraintLayout secondPaymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondPaymentMethodLayout == null) {
        break missingId;
      }

      // Looked up as android.widget.Switch. Changing the layout to another switch class means
      // changing the field, the constructor parameter and this line together.
      id = R.id.splitPaymentSwitch;
      Switch splitPaymentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (splitPaymentSwitch == null) {
        break missingId;
      }

      id = R.id.textViewAcceptedPaymentLabel;
      TextView acceptedPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (acceptedPaymentLabel == null) {
        break missingId;
      }

      id = R.id.textViewFirstCardAmountLabel;
      TextView firstCardAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstCardAmountLabel == null) {
        break missingId;
      }

      id = R.id.textViewFirstCardExpiration;
      TextView firstCardExpirationLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstCardExpirationLabel == null) {
        break missingId;
      }

      id = R.id.textViewFirstCardLabel;
      TextView firstCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstCardLabel == null) {
        break missingId;
      }

      id = R.id.textViewFirstCardNumber;
      TextView firstCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (firstCardNumber == null) {
        break missingId;
      }

      id = R.id.textViewPayment;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMessage;
      TextView paymentMessage = ViewBindings.findChildViewById(rootView, id);
      if (paymentMessage == null) {
        break missingId;
      }

      id = R.id.textViewPaymentState;
      TextView paymentState = ViewBindings.findChildViewById(rootView, id);
      if (paymentState == null) {
        break missingId;
      }

      id = R.id.textViewSecondCardAmountLabel;
      TextView secondCardAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondCardAmountLabel == null) {
        break missingId;
      }

      id = R.id.textViewSecondCardExpiration;
      TextView secondCardExpirationLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondCardExpirationLabel == null) {
        break missingId;
      }

      id = R.id.textViewSecondCardLabel;
      TextView secondCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondCardLabel == null) {
        break missingId;
      }

      id = R.id.textViewSecondCardNumber;
      TextView secondCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (secondCardNumber == null) {
        break missingId;
      }

      id = R.id.textViewSwitchLabel;
      TextView switchLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchLabel == null) {
        break missingId;
      }

      // The root is cast only after all 27 lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here rather than the NullPointerException below.
      return new AutoloadPaymentBinding((ConstraintLayout) rootView, paymentOptionButton,
          firstCardAmountEditText, firstCardCvvEditText, secondCardAmountEditText,
          secondCardCvvEditText, firstPaymentMethodLayout, firstCardImageView, secondCardImageView,
          imageViewStrip, paymentBackgroundView, paymentHeader, progressBar,
          secondPaymentMethodLayout, splitPaymentSwitch, acceptedPaymentLabel, firstCardAmountLabel,
          firstCardExpirationLabel, firstCardLabel, firstCardNumber, paymentTitle, paymentMessage,
          paymentState, secondCardAmountLabel, secondCardExpirationLabel, secondCardLabel,
          secondCardNumber, switchLabel);
    }
    // Reached only by a break, with id set to the first absent view. If only
    // R.id.textViewSwitchLabel is missing, the message ends in id/textViewSwitchLabel; ids after a
    // missing one are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
