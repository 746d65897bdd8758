/*
 * Connects the views of an inflated accept-payment layout to the fields and click handlers of an
 * AcceptPaymentFragment, using the ButterKnife support classes. The constructor looks up every
 * view by resource id in a root view, casts it to the declared widget type and stores it in a
 * field of the fragment. It also wires debounced click listeners that forward to fragment methods,
 * and it keeps those clickable views in its own fields. unbind reverses the work: it nulls the
 * fragment's view fields and detaches those listeners. It must run at most once per binding.
 */
package co.tallato.shopping_cart;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.sam.R;
import co.tallato.widgets.BmRadioGroup;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ImageViewStrip;
import co.tallato.widgets.ProgressViewLayout;

import com.adyen.checkout.ideal.IdealSpinnerView;

/**
 * Holds the state needed to undo one binding. The binding must be created against a fully inflated
 * layout, and unbind must be called once when those views are discarded.
 */
public class AcceptPaymentFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private AcceptPaymentFragment target;

  /**
   * Each of these View fields keeps a view that received a click listener in the constructor, so
   * unbind can detach the listener even after the fragment's own field for that view has been
   * nulled.
   */
  private View otherAmountButtonView;

  private View retryAutoloadButtonView;

  private View doneAmountButtonView;

  private View closeAmountButtonView;

  private View splitPaymentSwitchView;

  private View switchLabelView;

  private View selectTwoPaymentMethodsButtonView;

  private View changePaymentButtonView;

  private View buyTicketsButtonView;

  private View placeOrderButtonView;

  private View applyButtonView;

  private View myTicketsButtonView;

  private View promoCodeRemoveView;

  /**
   * Kept separately from target.buttonUpdateOrder because unbind clears the fragment field before
   * it reaches the listener cleanup.
   */
  private View updateOrderButtonView;

  /**
   * The two fields below belong to views that have no single fragment field. Without them, unbind
   * would have no handle to remove their listeners.
   */
  private View retryButtonView;

  private View viewTicketsButtonView;

  /**
   * Runs every lookup eagerly in source order. Any id that is absent from source, or whose view
   * has an incompatible type, aborts the constructor with an exception, so the fragment is never
   * left holding a view of the wrong type.
   */
  public AcceptPaymentFragment_ViewBinding(final AcceptPaymentFragment target, View source) {
    this.target = target;

    // One local is reused for every view that needs both a typed field and a listener. It is
    // reassigned before each use, so no listener is attached to a stale view.
    View view;
    // findRequiredViewAsType throws when source contains no view with this id. The quoted
    // description names the field, so a layout edit that drops or renames an id fails here with a
    // message pointing at constraintLayoutReload.
    target.constraintLayoutReload = Utils.findRequiredViewAsType(source, R.id.constraintLayoutReload, "field 'constraintLayoutReload'", ConstraintLayout.class);
    target.constraintLayoutReloadOptions = Utils.findRequiredViewAsType(source, R.id.constraintLayoutReloadOptions, "field 'constraintLayoutReloadOptions'", ConstraintLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", BmRadioGroup.class);
    // Clickable views are fetched untyped first, then cast with castView. The same view object can
    // then be stored as the typed fragment field and also kept in this class for listener cleanup.
    view = Utils.findRequiredView(source, R.id.buttonOtherAmount, "field 'buttonOtherAmount' and method 'onOtherClickListener'");
    target.buttonOtherAmount = Utils.castView(view, R.id.buttonOtherAmount, "field 'buttonOtherAmount'", Button.class);
    otherAmountButtonView = view;
    // DebouncingOnClickListener delivers its click to doClick only when no other debounced click
    // is already pending, so a rapid double tap on this button calls the handler once rather than
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target parameter rather than this.target.
        // Clearing this.target in unbind therefore does not stop the handler, which is one reason
        // unbind also removes the listener.
        target.onOtherClickListener();
      }
    });
    // The layout id buttonRetryReload and the field buttonRetryAutoLoad differ. The description
    // string uses the field name, so it is that name that appears in a failure message.
    view = Utils.findRequiredView(source, R.id.buttonRetryReload, "field 'buttonRetryAutoLoad' and method 'retryAutoload'");
    target.buttonRetryAutoLoad = Utils.castView(view, R.id.buttonRetryReload, "field 'buttonRetryAutoLoad'", Button.class);
    retryAutoloadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryAutoload();
      }
    });
    target.constraintLayoutReloadAmount = Utils.findRequiredViewAsType(source, R.id.constraintLayoutReloadAmount, "field 'constraintLayoutReloadAmount'", ConstraintLayout.class);
    target.editTextReloadAmount = Utils.findRequiredViewAsType(source, R.id.editTextReloadAmount, "field 'editTextReloadAmount'", EditText.class);
    target.textViewReloadAmountRangeLabel = Utils.findRequiredViewAsType(source, R.id.textViewReloadAmountRangeLabel, "field 'textViewReloadAmountRangeLabel'", TextView.class);
    target.textViewErrorLoadingReloadValue = Utils.findRequiredViewAsType(source, R.id.textViewErrorLoadingReloadValue, "field 'textViewErrorLoadingReloadValue'", TextView.class);
    target.textViewReloadAmount = Utils.findRequiredViewAsType(source, R.id.textViewReloadAmount, "field 'textViewReloadAmount'", TextView.class);
    // The view comes from the id tv_discount_title but is stored under the field name
    // textViewDiscountTitile, spelled as it stands. Renaming either side requires changing this
    // line.
    target.textViewDiscountTitile = Utils.findRequiredViewAsType(source, R.id.tv_discount_title, "field 'textViewDiscountTitile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonDoneAmount, "field 'buttonDoneAmount' and method 'onDoneAmountClickListener'");
    target.buttonDoneAmount = Utils.castView(view, R.id.buttonDoneAmount, "field 'buttonDoneAmount'", Button.class);
    doneAmountButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneAmountClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewCloseAmount, "field 'imageViewCloseAmount' and method 'onCloseAmountClickListener'");
    target.imageViewCloseAmount = Utils.castView(view, R.id.imageViewCloseAmount, "field 'imageViewCloseAmount'", ImageView.class);
    closeAmountButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseAmountClickListener();
      }
    });
    // rootLayout is cast to LinearLayout. If the layout changes rlShoppingCart to another
    // container type, castView throws here at bind time instead of failing later in fragment code.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rlShoppingCart, "field 'rootLayout'", LinearLayout.class);
    target.textViewNoPaymentMethods = Utils.findRequiredViewAsType(source, R.id.tv_no_payment_methods_message, "field 'textViewNoPaymentMethods'", TextView.class);
    target.linearLayoutPaymentMethodsLoading = Utils.findRequiredViewAsType(source, R.id.ll_payment_methods_loading, "field 'linearLayoutPaymentMethodsLoading'", LinearLayout.class);
    target.linearLayoutPaymentMethods = Utils.findRequiredViewAsType(source, R.id.ll_payment_methods, "field 'linearLayoutPaymentMethods'", LinearLayout.class);
    // From here on, the first and second payment method rows are bound as parallel pairs. These
    // are the card type image, label, number and expiration, with matching CVV and amount views
    // further down. A change to one row's ids usually needs the matching change to the other row.
    target.linearLayoutSecondPaymentMethods = Utils.findRequiredViewAsType(source, R.id.ll_second_payment_methods, "field 'linearLayoutSecondPaymentMethods'", LinearLayout.class);
    target.imageViewCardType = Utils.findRequiredViewAsType(source, R.id.iv_card_type, "field 'imageViewCardType'", ImageView.class);
    target.imageViewSecondCardType = Utils.findRequiredViewAsType(source, R.id.iv_second_card_type, "field 'imageViewSecondCardType'", ImageView.class);
    target.textViewCardLabel = Utils.findRequiredViewAsType(source, R.id.tv_card_label, "field 'textViewCardLabel'", TextView.class);
    target.textViewSecondCardLabel = Utils.findRequiredViewAsType(source, R.id.tv_second_card_label, "field 'textViewSecondCardLabel'", TextView.class);
    target.textViewCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'textViewCardNumber'", TextView.class);
    target.textViewSecondCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_second_card_number, "field 'textViewSecondCardNumber'", TextView.class);
    target.textViewCardExpiration = Utils.findRequiredViewAsType(source, R.id.tv_card_expiration, "field 'textViewCardExpiration'", TextView.class);
    target.textViewSecondCardExpiration = Utils.findRequiredViewAsType(source, R.id.tv_second_card_expiration, "field 'textViewSecondCardExpiration'", TextView.class);
    target.textViewPaymentMethods = Utils.findRequiredViewAsType(source, R.id.tv_payment_methods, "field 'textViewPaymentMethods'", TextView.class);
    // The switch gets a click listener, not a checked-change listener. onClickSplitPayments
    // therefore runs only for a click on the view, and setChecked calls made from code do not
    // trigger it.
    view = Utils.findRequiredView(source, R.id.splitPaymentSwitch, "field 'splitPaymentSwitch' and method 'onClickSplitPayments'");
    target.splitPaymentSwitch = Utils.castView(view, R.id.splitPaymentSwitch, "field 'splitPaymentSwitch'", Switch.class);
    splitPaymentSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSplitPayments();
      }
    });
    // The label next to the switch has its own handler, onClickSplitPaymentsLable, spelled as it
    // stands. A tap on the label does not route through the switch's listener.
    view = Utils.findRequiredView(source, R.id.textViewSwitchLabel, "field 'switchLabel' and method 'onClickSplitPaymentsLable'");
    target.switchLabel = Utils.castView(view, R.id.textViewSwitchLabel, "field 'switchLabel'", TextView.class);
    switchLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSplitPaymentsLable();
      }
    });
    // This view is cast to Button even though the field name begins with textView. A layout that
    // made it a plain TextView would fail the cast in castView.
    view = Utils.findRequiredView(source, R.id.tv_select_two_payment_methods_message, "field 'textViewSelectTwoPaymentMethodsButton' and method 'onSelectTwoPaymentsMethods'");
    target.textViewSelectTwoPaymentMethodsButton = Utils.castView(view, R.id.tv_select_two_payment_methods_message, "field 'textViewSelectTwoPaymentMethodsButton'", Button.class);
    selectTwoPaymentMethodsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectTwoPaymentsMethods();
      }
    });
    // The field textViewSelectTwoPaymentMethods is bound to a LinearLayout, not a TextView. Code
    // that treats it as text would not compile against this type.
    target.textViewSelectTwoPaymentMethods = Utils.findRequiredViewAsType(source, R.id.tv_select_two_payment_methods_layout, "field 'textViewSelectTwoPaymentMethods'", LinearLayout.class);
    target.textViewErrorLoadingPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_error_loading_payment_method, "field 'textViewErrorLoadingPaymentMethod'", TextView.class);
    // The generic id btn is the view stored as changePayment. Its clicks go to onButtonClick.
    view = Utils.findRequiredView(source, R.id.btn, "field 'changePayment' and method 'onButtonClick'");
    target.changePayment = Utils.castView(view, R.id.btn, "field 'changePayment'", Button.class);
    changePaymentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick();
      }
    });
    // Views for the network connectivity error state. Its three message texts and two buttons are
    // also collected into lists near the end of the constructor.
    target.linearLayoutNetworkConnectivityError = Utils.findRequiredViewAsType(source, R.id.ll_network_connectivity_error_cart, "field 'linearLayoutNetworkConnectivityError'", LinearLayout.class);
    target.circleBorderImageViewNetwork = Utils.findRequiredViewAsType(source, R.id.iv_network_error, "field 'circleBorderImageViewNetwork'", CircleBorderImageView.class);
    target.linearLayoutEmptyShoppingCart = Utils.findRequiredViewAsType(source, R.id.shoppingCartEmptyLayout, "field 'linearLayoutEmptyShoppingCart'", LinearLayout.class);
    target.linearLayoutOrderSuccessfulText = Utils.findRequiredViewAsType(source, R.id.linearLayoutOrderSuccessTexts, "field 'linearLayoutOrderSuccessfulText'", LinearLayout.class);
    target.linearLayoutEmptyCartText = Utils.findRequiredViewAsType(source, R.id.emptyCartTextViews, "field 'linearLayoutEmptyCartText'", LinearLayout.class);
    target.circleBorderImageView = Utils.findRequiredViewAsType(source, R.id.emptyCartImageView, "field 'circleBorderImageView'", CircleBorderImageView.class);
    // The button inside the empty-cart layout forwards to onBuyTicketsButtonClick.
    view = Utils.findRequiredView(source, R.id.buyTicketsEmptyCartButton, "field 'buttonBuyTickets' and method 'onBuyTicketsButtonClick'");
    target.buttonBuyTickets = Utils.castView(view, R.id.buyTicketsEmptyCartButton, "field 'buttonBuyTickets'", Button.class);
    buyTicketsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyTicketsButtonClick();
      }
    });
    // The scroll view and total details are plain lookups with no listeners, so unbind only has to
    // null these fields.
    target.scrollViewShoppingCart = Utils.findRequiredViewAsType(source, R.id.scr_shopping_cart, "field 'scrollViewShoppingCart'", NestedScrollView.class);
    target.linearLayoutShoppingCartTotalDetails = Utils.findRequiredViewAsType(source, R.id.ll_shopping_cart_total_details, "field 'linearLayoutShoppingCartTotalDetails'", LinearLayout.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.totalValueTextView, "field 'textViewTotal'", TextView.class);
    target.textViewTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_title, "field 'textViewTotalTitle'", TextView.class);
    // Clicks on the place order button go to onPlaceOrderButtonClick, debounced like the others,
    // so a double tap does not place two orders through this listener.
    view = Utils.findRequiredView(source, R.id.btn_place_order, "field 'buttonPlaceOrder' and method 'onPlaceOrderButtonClick'");
    target.buttonPlaceOrder = Utils.castView(view, R.id.btn_place_order, "field 'buttonPlaceOrder'", Button.class);
    placeOrderButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlaceOrderButtonClick();
      }
    });
    // The apply button submits the promo code. The text it reads is in editTextPromoCode, bound
    // further down.
    view = Utils.findRequiredView(source, R.id.buttonApply, "field 'buttonApply' and method 'onPromoCodeApplyButtonClick'");
    target.buttonApply = Utils.castView(view, R.id.buttonApply, "field 'buttonApply'", Button.class);
    applyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPromoCodeApplyButtonClick();
      }
    });
    target.linearLayoutLoadingScreen = Utils.findRequiredViewAsType(source, R.id.ll_loading_screen, "field 'linearLayoutLoadingScreen'", LinearLayout.class);
    target.linearLayoutLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'linearLayoutLoading'", LinearLayout.class);
    target.progressViewLayoutPlacingYourOrder = Utils.findRequiredViewAsType(source, R.id.pvl_placing_your_order, "field 'progressViewLayoutPlacingYourOrder'", ProgressViewLayout.class);
    // loadingImageView is cast to ProgressViewLayout, not ImageView. Despite the field's name,
    // only ProgressViewLayout members are reachable through it.
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loadingImageView, "field 'loadingImageView'", ProgressViewLayout.class);
    target.imageViewPlacingYourOrder = Utils.findRequiredViewAsType(source, R.id.iv_placing_your_order, "field 'imageViewPlacingYourOrder'", ImageView.class);
    target.imageViewLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'imageViewLoading'", ImageView.class);
    target.textViewLoding = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'textViewLoding'", TextView.class);
    target.linearLayoutOrderSuccessful = Utils.findRequiredViewAsType(source, R.id.linearLayoutOrderSuccessful, "field 'linearLayoutOrderSuccessful'", LinearLayout.class);
    target.imageViewOrderSuccessful = Utils.findRequiredViewAsType(source, R.id.circleImageViewOrderSuccessful, "field 'imageViewOrderSuccessful'", ImageView.class);
    // onMyTicketsButtonClick is wired to two views: this button and btn_view_tickets below. Either
    // one triggers the same fragment method.
    view = Utils.findRequiredView(source, R.id.buttonMyTickets, "field 'buttonMyTickets' and method 'onMyTicketsButtonClick'");
    target.buttonMyTickets = Utils.castView(view, R.id.buttonMyTickets, "field 'buttonMyTickets'", Button.class);
    myTicketsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyTicketsButtonClick();
      }
    });
    target.infoIcon = Utils.findRequiredViewAsType(source, R.id.iv_info_icon, "field 'infoIcon'", ImageView.class);
    target.linearLayoutPaymentMethod = Utils.findRequiredViewAsType(source, R.id.ll_payment_method, "field 'linearLayoutPaymentMethod'", LinearLayout.class);
    target.linearLayoutTotalShoppingCart = Utils.findRequiredViewAsType(source, R.id.llTotalShoppingCart, "field 'linearLayoutTotalShoppingCart'", LinearLayout.class);
    target.textViewReload = Utils.findRequiredViewAsType(source, R.id.textViewReload, "field 'textViewReload'", TextView.class);
    target.textViewSummary = Utils.findRequiredViewAsType(source, R.id.textViewSummary, "field 'textViewSummary'", TextView.class);
    target.linearLayoutPromoCode = Utils.findRequiredViewAsType(source, R.id.ll_promo_code, "field 'linearLayoutPromoCode'", LinearLayout.class);
    target.linearLayoutPromoApplied = Utils.findRequiredViewAsType(source, R.id.ll_promo_code_applied, "field 'linearLayoutPromoApplied'", LinearLayout.class);
    target.tvPromoCode = Utils.findRequiredViewAsType(source, R.id.tvPromoCode, "field 'tvPromoCode'", TextView.class);
    // The cross icon next to an applied promo code is clickable and forwards to
    // onPromoCodeRemoveClick.
    view = Utils.findRequiredView(source, R.id.imageViewCross, "field 'imageViewCross' and method 'onPromoCodeRemoveClick'");
    target.imageViewCross = Utils.castView(view, R.id.imageViewCross, "field 'imageViewCross'", ImageView.class);
    promoCodeRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPromoCodeRemoveClick();
      }
    });
    target.textPromoCode = Utils.findRequiredViewAsType(source, R.id.textPromoCode, "field 'textPromoCode'", TextView.class);
    target.textViewSignInMessage = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_message, "field 'textViewSignInMessage'", TextView.class);
    // textViewOrderSuccessful1 and textViewOrderSuccessful2 are bound here as single fields and
    // again as the list textViewOrderSuccessful. Both refer to the same two view objects.
    target.textViewSuccessTitle = Utils.findRequiredViewAsType(source, R.id.textViewOrderSuccessful1, "field 'textViewSuccessTitle'", TextView.class);
    target.textViewSuccessMessage = Utils.findRequiredViewAsType(source, R.id.textViewOrderSuccessful2, "field 'textViewSuccessMessage'", TextView.class);
    target.textViewRetrievingPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_retrieving_payment_method, "field 'textViewRetrievingPaymentMethod'", TextView.class);
    // The CVV inputs come in first and second card pairs, each with a wrapping layout. That
    // matches the split payment rows above.
    target.linearLayoutPaymentCVV = Utils.findRequiredViewAsType(source, R.id.ll_payment_cvv, "field 'linearLayoutPaymentCVV'", LinearLayout.class);
    target.linearLayoutSecondPaymentCVV = Utils.findRequiredViewAsType(source, R.id.ll_second_payment_cvv, "field 'linearLayoutSecondPaymentCVV'", LinearLayout.class);
    target.editTextPaymentCVV = Utils.findRequiredViewAsType(source, R.id.et_payment_cvv, "field 'editTextPaymentCVV'", EditText.class);
    target.editTextSecondPaymentCVV = Utils.findRequiredViewAsType(source, R.id.et_second_payment_cvv, "field 'editTextSecondPaymentCVV'", EditText.class);
    target.linearLayoutInfoBar = Utils.findRequiredViewAsType(source, R.id.ll_info_bar, "field 'linearLayoutInfoBar'", LinearLayout.class);
    target.textViewInfoBar = Utils.findRequiredViewAsType(source, R.id.tv_info_bar, "field 'textViewInfoBar'", TextView.class);
    target.linearLayoutPayment = Utils.findRequiredViewAsType(source, R.id.ll_payment, "field 'linearLayoutPayment'", LinearLayout.class);
    target.imageViewType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'imageViewType'", ImageView.class);
    target.textViewLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'textViewLabel'", TextView.class);
    target.textViewLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label_2, "field 'textViewLabel2'", TextView.class);
    // bottomSheet is stored as a plain View without a type cast, so any view type at this id is
    // accepted.
    target.bottomSheet = Utils.findRequiredView(source, R.id.bottom_sheet, "field 'bottomSheet'");
    target.textViewAcceptedPaymentLabel = Utils.findRequiredViewAsType(source, R.id.textViewAcceptedPaymentLabel, "field 'textViewAcceptedPaymentLabel'", TextView.class);
    target.imageViewStrip = Utils.findRequiredViewAsType(source, R.id.acceptedPaymentsImages, "field 'imageViewStrip'", ImageViewStrip.class);
    target.linearLayoutSummary = Utils.findRequiredViewAsType(source, R.id.linearLayoutSummary, "field 'linearLayoutSummary'", LinearLayout.class);
    // Per-card amount inputs for splitting a payment across the first and second card.
    target.linearLayoutFirstCardAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount_first_card, "field 'linearLayoutFirstCardAmount'", LinearLayout.class);
    target.linearLayoutSecondCardAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount_second_card, "field 'linearLayoutSecondCardAmount'", LinearLayout.class);
    target.editTextFirstCardAmount = Utils.findRequiredViewAsType(source, R.id.et_enter_amount_card1, "field 'editTextFirstCardAmount'", EditText.class);
    target.editTextSecondCardAmount = Utils.findRequiredViewAsType(source, R.id.et_enter_amount_card2, "field 'editTextSecondCardAmount'", EditText.class);
    // onUpdateButtonClick handles the update order button.
    view = Utils.findRequiredView(source, R.id.buttonUpdateOrder, "field 'buttonUpdateOrder' and method 'onUpdateButtonClick'");
    target.buttonUpdateOrder = Utils.castView(view, R.id.buttonUpdateOrder, "field 'buttonUpdateOrder'", Button.class);
    updateOrderButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateButtonClick();
      }
    });
    target.editTextPromoCode = Utils.findRequiredViewAsType(source, R.id.editPromoCode, "field 'editTextPromoCode'", EditText.class);
    target.progressBarLoadReloadAmount = Utils.findRequiredViewAsType(source, R.id.progressBarLoadReloadValues, "field 'progressBarLoadReloadAmount'", ProgressBar.class);
    target.progressViewLayoutLoading = Utils.findRequiredViewAsType(source, R.id.progressViewLayoutLoading, "field 'progressViewLayoutLoading'", ProgressViewLayout.class);
    // linearLayoutSubTotalShoppingCart is read from the id tv_sub_discount_total_title and cast to
    // LinearLayout. The id's prefix does not decide the type; the layout does.
    target.linearLayoutSubTotalShoppingCart = Utils.findRequiredViewAsType(source, R.id.tv_sub_discount_total_title, "field 'linearLayoutSubTotalShoppingCart'", LinearLayout.class);
    target.llDiscountShoppingCart = Utils.findRequiredViewAsType(source, R.id.llDiscountShoppingCart, "field 'llDiscountShoppingCart'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_discount_total, "field 'tvDiscountTotal'", TextView.class);
    target.textViewSubTotal = Utils.findRequiredViewAsType(source, R.id.tv_sub_total, "field 'textViewSubTotal'", TextView.class);
    target.tvReloadMessage = Utils.findRequiredViewAsType(source, R.id.textViewReloadMessage, "field 'tvReloadMessage'", TextView.class);
    // IdealSpinnerView is a view class from the Adyen checkout iDEAL library. The layout must
    // declare that exact type at this id.
    target.idealSpinnerView = Utils.findRequiredViewAsType(source, R.id.idealSpinnerView, "field 'idealSpinnerView'", IdealSpinnerView.class);
    target.textViewWalletBalanceUsageText = Utils.findRequiredViewAsType(source, R.id.textViewWalletBalanceUsageText, "field 'textViewWalletBalanceUsageText'", TextView.class);
    // buttonContinue and updatePaymentLinearLayout get no listener in this binding, so their
    // clicks are handled elsewhere or not at all.
    target.buttonContinue = Utils.findRequiredViewAsType(source, R.id.buttonContinue, "field 'buttonContinue'", Button.class);
    target.updatePaymentLinearLayout = Utils.findRequiredViewAsType(source, R.id.updatePaymentLinearLayout, "field 'updatePaymentLinearLayout'", LinearLayout.class);
    // This lookup binds a method only, with no typed field. The view is reached through
    // buttonsNetwork below and through retryButtonView, which unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetryButtonClick'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryButtonClick();
      }
    });
    // btn_view_tickets forwards to the same onMyTicketsButtonClick as buttonMyTickets. Only this
    // class's field tracks it for cleanup.
    view = Utils.findRequiredView(source, R.id.btn_view_tickets, "method 'onMyTicketsButtonClick'");
    viewTicketsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyTicketsButtonClick();
      }
    });
    // listFilteringNull builds a list of the given views and skips nulls. Each required lookup
    // either returns a view or throws, so textViewNetworkError always holds three views in the
    // order tv_network_error_1, 2, 3.
    target.textViewNetworkError = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_network_error_1, "field 'textViewNetworkError'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_network_error_2, "field 'textViewNetworkError'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_network_error_3, "field 'textViewNetworkError'", TextView.class));
    // The list order is btn_view_tickets at index 0 and btn_retry at index 1. These are the same
    // two views that received listeners just above, now looked up again and cast to Button.
    target.buttonsNetwork = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.btn_view_tickets, "field 'buttonsNetwork'", Button.class), Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'buttonsNetwork'", Button.class));
    // A one-element list holding the empty-cart text view.
    target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.emptyCartTextview, "field 'textViews'", TextView.class));
    // The loading title and loading message, in that order, as a two-element list.
    target.textViewPlacingYourOrder = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_loading_title, "field 'textViewPlacingYourOrder'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_loading_message, "field 'textViewPlacingYourOrder'", TextView.class));
    target.textViewOrderSuccessful = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.textViewOrderSuccessful1, "field 'textViewOrderSuccessful'", TextView.class), Utils.findRequiredViewAsType(source, R.id.textViewOrderSuccessful2, "field 'textViewOrderSuccessful'", TextView.class));
    // Both views here are also bound singly, as textViewNoPaymentMethods and
    // textViewErrorLoadingPaymentMethod. Changing visibility through the list affects those
    // fields' views as well.
    target.textViewNoPaymentMethodsMessage = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_no_payment_methods_message, "field 'textViewNoPaymentMethodsMessage'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_error_loading_payment_method, "field 'textViewNoPaymentMethodsMessage'", TextView.class));
    // Two divider-style views collected into viewList, with line1 at index 0 and line2 at index 1.
    target.viewList = Utils.listFilteringNull(Utils.findRequiredView(source, butterknife.R.id.line1, "field 'viewList'"), Utils.findRequiredView(source, R.id.line2, "field 'viewList'"));
  }

  /**
   * Releases the fragment's view references and detaches every listener this binding added. The
   * fragment then no longer reaches discarded views, and those views no longer call back into the
   * fragment.
   */
  @Override
  public void unbind() {
    AcceptPaymentFragment target = this.target;
    // A second call finds target already null and throws, so calling unbind twice for one binding
    // is reported rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field work, so a call that fails partway still counts as
    // unbound and is not retried through this instance.
    this.target = null;

    // Every single-view field set in the constructor is nulled here. After unbind, any fragment
    // code that touches these fields gets a NullPointerException rather than a detached view.
    target.constraintLayoutReload = null;
    target.constraintLayoutReloadOptions = null;
    target.radioGroup = null;
    target.buttonOtherAmount = null;
    target.buttonRetryAutoLoad = null;
    target.constraintLayoutReloadAmount = null;
    target.editTextReloadAmount = null;
    target.textViewReloadAmountRangeLabel = null;
    target.textViewErrorLoadingReloadValue = null;
    target.textViewReloadAmount = null;
    target.textViewDiscountTitile = null;
    target.buttonDoneAmount = null;
    target.imageViewCloseAmount = null;
    target.rootLayout = null;
    target.textViewNoPaymentMethods = null;
    target.linearLayoutPaymentMethodsLoading = null;
    target.linearLayoutPaymentMethods = null;
    target.linearLayoutSecondPaymentMethods = null;
    target.imageViewCardType = null;
    target.imageViewSecondCardType = null;
    target.textViewCardLabel = null;
    target.textViewSecondCardLabel = null;
    target.textViewCardNumber = null;
    target.textViewSecondCardNumber = null;
    target.textViewCardExpiration = null;
    target.textViewSecondCardExpiration = null;
    target.textViewPaymentMethods = null;
    target.splitPaymentSwitch = null;
    target.switchLabel = null;
    target.textViewSelectTwoPaymentMethodsButton = null;
    target.textViewSelectTwoPaymentMethods = null;
    target.textViewErrorLoadingPaymentMethod = null;
    target.changePayment = null;
    target.linearLayoutNetworkConnectivityError = null;
    target.circleBorderImageViewNetwork = null;
    target.linearLayoutEmptyShoppingCart = null;
    target.linearLayoutOrderSuccessfulText = null;
    target.linearLayoutEmptyCartText = null;
    target.circleBorderImageView = null;
    target.buttonBuyTickets = null;
    target.scrollViewShoppingCart = null;
    target.linearLayoutShoppingCartTotalDetails = null;
    target.textViewTotal = null;
    target.textViewTotalTitle = null;
    target.buttonPlaceOrder = null;
    target.buttonApply = null;
    target.linearLayoutLoadingScreen = null;
    target.linearLayoutLoading = null;
    target.progressViewLayoutPlacingYourOrder = null;
    target.loadingImageView = null;
    target.imageViewPlacingYourOrder = null;
    target.imageViewLoading = null;
    target.textViewLoding = null;
    target.linearLayoutOrderSuccessful = null;
    target.imageViewOrderSuccessful = null;
    target.buttonMyTickets = null;
    target.infoIcon = null;
    target.linearLayoutPaymentMethod = null;
    target.linearLayoutTotalShoppingCart = null;
    target.textViewReload = null;
    target.textViewSummary = null;
    target.linearLayoutPromoCode = null;
    target.linearLayoutPromoApplied = null;
    target.tvPromoCode = null;
    target.imageViewCross = null;
    target.textPromoCode = null;
    target.textViewSignInMessage = null;
    target.textViewSuccessTitle = null;
    target.textViewSuccessMessage = null;
    target.textViewRetrievingPaymentMethod = null;
    target.linearLayoutPaymentCVV = null;
    target.linearLayoutSecondPaymentCVV = null;
    target.editTextPaymentCVV = null;
    target.editTextSecondPaymentCVV = null;
    target.linearLayoutInfoBar = null;
    target.textViewInfoBar = null;
    target.linearLayoutPayment = null;
    target.imageViewType = null;
    target.textViewLabel = null;
    target.textViewLabel2 = null;
    target.bottomSheet = null;
    target.textViewAcceptedPaymentLabel = null;
    target.imageViewStrip = null;
    target.linearLayoutSummary = null;
    target.linearLayoutFirstCardAmount = null;
    target.linearLayoutSecondCardAmount = null;
    target.editTextFirstCardAmount = null;
    target.editTextSecondCardAmount = null;
    target.buttonUpdateOrder = null;
    target.editTextPromoCode = null;
    target.progressBarLoadReloadAmount = null;
    target.progressViewLayoutLoading = null;
    target.linearLayoutSubTotalShoppingCart = null;
    target.llDiscountShoppingCart = null;
    target.swipeRefreshLayout = null;
    target.tvDiscountTotal = null;
    target.textViewSubTotal = null;
    target.tvReloadMessage = null;
    target.idealSpinnerView = null;
    target.textViewWalletBalanceUsageText = null;
    target.buttonContinue = null;
    target.updatePaymentLinearLayout = null;
    // The list fields are dropped as whole references. Their elements are the same views nulled
    // above, so no list is cleared element by element.
    target.textViewNetworkError = null;
    target.buttonsNetwork = null;
    target.textViews = null;
    target.textViewPlacingYourOrder = null;
    target.textViewOrderSuccessful = null;
    target.textViewNoPaymentMethodsMessage = null;
    target.viewList = null;

    // Listeners are removed through this class's own view fields because the fragment fields were
    // just nulled. Each removal also drops the listener's captured reference to the fragment.
    otherAmountButtonView.setOnClickListener(null);
    otherAmountButtonView = null;
    retryAutoloadButtonView.setOnClickListener(null);
    retryAutoloadButtonView = null;
    doneAmountButtonView.setOnClickListener(null);
    doneAmountButtonView = null;
    closeAmountButtonView.setOnClickListener(null);
    closeAmountButtonView = null;
    splitPaymentSwitchView.setOnClickListener(null);
    splitPaymentSwitchView = null;
    switchLabelView.setOnClickListener(null);
    switchLabelView = null;
    selectTwoPaymentMethodsButtonView.setOnClickListener(null);
    selectTwoPaymentMethodsButtonView = null;
    changePaymentButtonView.setOnClickListener(null);
    changePaymentButtonView = null;
    buyTicketsButtonView.setOnClickListener(null);
    buyTicketsButtonView = null;
    placeOrderButtonView.setOnClickListener(null);
    placeOrderButtonView = null;
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
    myTicketsButtonView.setOnClickListener(null);
    myTicketsButtonView = null;
    promoCodeRemoveView.setOnClickListener(null);
    promoCodeRemoveView = null;
    updateOrderButtonView.setOnClickListener(null);
    updateOrderButtonView = null;
    // These two views have no fragment field of their own, so these saved references are the only
    // way to detach their listeners.
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
    viewTicketsButtonView.setOnClickListener(null);
    viewTicketsButtonView = null;
  }
}
