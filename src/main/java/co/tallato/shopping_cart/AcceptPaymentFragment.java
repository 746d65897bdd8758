/*
 * Runs checkout for one of two things: the cart saved as JSON in shared preferences, or a money
 * load into the wallet passed in the host activity's intent. onViewCreated picks the mode, shows a
 * starting total and asks the presenter for the accepted payment types and for the saved payment
 * methods. The presenter answers through the AcceptPaymentView methods at the end of the class,
 * which fill the method rows, the promo discount and the outcome screens. Fields shared across
 * these callbacks (selectedMethod, offerServe with pricedTotal, reloadAmount, placingOrder) decide
 * what placeOrder sends to presenter.createOrder and which of five screen states showOnly shows.
 */
package co.tallato.shopping_cart;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.tallato.CustomerMobileApp;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.domain.interactor.product.order.PurchaseRequestValues;
import co.tallato.domain.model.discount.DiscountData;
import co.tallato.domain.model.incomm.IncommBarcodeDetail;
import co.tallato.domain.model.order.OfferServe;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.payment_methods.PaymentMethodsActivity;
import co.tallato.sam.R;
import co.tallato.sdk.DialogExtensionsKt;
import co.tallato.sdk.Helpers.PaymentMethod;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.DotPay;
import co.tallato.sdk.model.payment_methods.GooglePay;
import co.tallato.sdk.model.payment_methods.Incomm;
import co.tallato.sdk.model.payment_methods.Issuer;
import co.tallato.sdk.model.payment_methods.Wallet;
import co.tallato.sdk.model.payment_methods.WalletLoadMoneyConfig;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.post_body.Ideal;
import co.tallato.sdk.post_body.PayNearMe;
import co.tallato.sdk.post_body.PaymentTypes;
import co.tallato.use_tickets.BackHandler;
import co.tallato.use_tickets.UseTicketsActivity;
import co.tallato.widgets.BmRadioGroup;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ImageViewStrip;
import co.tallato.widgets.ProgressViewLayout;

import com.adyen.checkout.components.model.payments.response.RedirectAction;
import com.adyen.checkout.ideal.IdealSpinnerView;
import com.braintreepayments.api.BraintreeClient;
import com.braintreepayments.api.BrowserSwitchResult;
import com.braintreepayments.api.PayPalClient;
import com.braintreepayments.api.PayPalVaultRequest;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Checkout of the cart kept by the shopping cart screen, or the load of the wallet the activity's
 * "reloading_wallet" extra names: lists the payment methods the presenter loads, takes a promo code
 * and places the order with the chosen method.
 */
public class AcceptPaymentFragment extends BaseMvpFragment<AcceptPaymentView, AcceptPaymentPresenter>
    implements AcceptPaymentView, BackHandler {

  /**
   * Shared preferences key under which the cart is kept as a JSON list. readCart reads it, and
   * showOrderSuccessful removes it only after a cart order succeeds, never after a wallet load.
   */
  static final String ENTITY_RESULT_LIST = "entity_result_list";
  /** The payment methods screen answers a choice with this code, as its request code. */
  static final int SELECT_PAYMENT_REQUEST = 103;

  /**
   * Takes no arguments because onViewCreated reads everything it needs from the host activity's
   * intent.
   */
  public static AcceptPaymentFragment newInstance() {
    return new AcceptPaymentFragment();
  }

  @Inject Gson gson;
  @Inject ConfHelper confHelper;
  @Inject SharedPreferences sharedPreferences;
  @Inject AcceptPaymentPresenter presenter;
  @Inject RxEventBus eventBus;
  @Inject AnalyticsPlatformAdapter analyticsPlatformAdapter;

  ConstraintLayout constraintLayoutReload;
  ConstraintLayout constraintLayoutReloadOptions;
  BmRadioGroup radioGroup;
  Button buttonOtherAmount;
  Button buttonRetryAutoLoad;
  ConstraintLayout constraintLayoutReloadAmount;
  EditText editTextReloadAmount;
  TextView textViewReloadAmountRangeLabel;
  TextView textViewErrorLoadingReloadValue;
  TextView textViewReloadAmount;
  TextView textViewDiscountTitile;
  Button buttonDoneAmount;
  ImageView imageViewCloseAmount;
  LinearLayout rootLayout;
  TextView textViewNoPaymentMethods;
  LinearLayout linearLayoutPaymentMethodsLoading;
  LinearLayout linearLayoutPaymentMethods;
  LinearLayout linearLayoutSecondPaymentMethods;
  ImageView imageViewCardType;
  ImageView imageViewSecondCardType;
  TextView textViewCardLabel;
  TextView textViewSecondCardLabel;
  TextView textViewCardNumber;
  TextView textViewSecondCardNumber;
  TextView textViewCardExpiration;
  TextView textViewSecondCardExpiration;
  TextView textViewPaymentMethods;
  Switch splitPaymentSwitch;
  TextView switchLabel;
  Button textViewSelectTwoPaymentMethodsButton;
  LinearLayout textViewSelectTwoPaymentMethods;
  TextView textViewErrorLoadingPaymentMethod;
  Button changePayment;
  LinearLayout linearLayoutNetworkConnectivityError;
  CircleBorderImageView circleBorderImageViewNetwork;
  LinearLayout linearLayoutEmptyShoppingCart;
  LinearLayout linearLayoutOrderSuccessfulText;
  LinearLayout linearLayoutEmptyCartText;
  CircleBorderImageView circleBorderImageView;
  Button buttonBuyTickets;
  NestedScrollView scrollViewShoppingCart;
  LinearLayout linearLayoutShoppingCartTotalDetails;
  TextView textViewTotal;
  TextView textViewTotalTitle;
  Button buttonPlaceOrder;
  Button buttonApply;
  LinearLayout linearLayoutLoadingScreen;
  LinearLayout linearLayoutLoading;
  ProgressViewLayout progressViewLayoutPlacingYourOrder;
  ProgressViewLayout loadingImageView;
  ImageView imageViewPlacingYourOrder;
  ImageView imageViewLoading;
  TextView textViewLoding;
  LinearLayout linearLayoutOrderSuccessful;
  ImageView imageViewOrderSuccessful;
  Button buttonMyTickets;
  ImageView infoIcon;
  LinearLayout linearLayoutPaymentMethod;
  LinearLayout linearLayoutTotalShoppingCart;
  TextView textViewReload;
  TextView textViewSummary;
  LinearLayout linearLayoutPromoCode;
  LinearLayout linearLayoutPromoApplied;
  TextView tvPromoCode;
  ImageView imageViewCross;
  TextView textPromoCode;
  TextView textViewSignInMessage;
  TextView textViewSuccessTitle;
  TextView textViewSuccessMessage;
  TextView textViewRetrievingPaymentMethod;
  LinearLayout linearLayoutPaymentCVV;
  LinearLayout linearLayoutSecondPaymentCVV;
  EditText editTextPaymentCVV;
  EditText editTextSecondPaymentCVV;
  LinearLayout linearLayoutInfoBar;
  TextView textViewInfoBar;
  LinearLayout linearLayoutPayment;
  ImageView imageViewType;
  TextView textViewLabel;
  TextView textViewLabel2;
  View bottomSheet;
  TextView textViewAcceptedPaymentLabel;
  ImageViewStrip imageViewStrip;
  LinearLayout linearLayoutSummary;
  LinearLayout linearLayoutFirstCardAmount;
  LinearLayout linearLayoutSecondCardAmount;
  EditText editTextFirstCardAmount;
  EditText editTextSecondCardAmount;
  Button buttonUpdateOrder;
  EditText editTextPromoCode;
  ProgressBar progressBarLoadReloadAmount;
  ProgressViewLayout progressViewLayoutLoading;
  LinearLayout linearLayoutSubTotalShoppingCart;
  LinearLayout llDiscountShoppingCart;
  SwipeRefreshLayout swipeRefreshLayout;
  TextView tvDiscountTotal;
  TextView textViewSubTotal;
  TextView tvReloadMessage;
  IdealSpinnerView idealSpinnerView;
  TextView textViewWalletBalanceUsageText;
  Button buttonContinue;
  LinearLayout updatePaymentLinearLayout;
  List<TextView> textViewNetworkError;
  List<Button> buttonsNetwork;
  List<TextView> textViews;
  List<TextView> textViewPlacingYourOrder;
  List<TextView> textViewOrderSuccessful;
  List<TextView> textViewNoPaymentMethodsMessage;
  List<View> viewList;

  /**
   * The cart being paid for. It stays empty in wallet reload mode because readCart is never called
   * there. It is passed to the presenter for accepted types, promo pricing and order creation.
   */
  private List<EntityResult> entityResults = new ArrayList<>();
  /**
   * The last method data from the presenter. setGooglePayReady keeps it so that it can rebuild the
   * rows without a new request.
   */
  private Data paymentMethods;
  /**
   * Flat list of the listed methods in display order. Each setPaymentMethods call clears it and
   * fills it again.
   */
  private final List<PaymentMethod> methods = new ArrayList<>();
  /**
   * The method that the place order button pays with. select sets it, and null means nothing can
   * be ordered.
   */
  private PaymentMethod selectedMethod;
  /** The method the caller asked for (the store's "paymentMethod" extra, or the payment methods screen). */
  private PaymentMethod requestedMethod;
  /**
   * Non-null once a promo code has been accepted. While it is set, payable uses pricedTotal, and
   * it goes with the order. onPromoCodeRemoveClick clears it.
   */
  private OfferServe offerServe;
  /**
   * Cart total in cents as priced with the offer. It is meaningful only while offerServe is
   * non-null.
   */
  private int pricedTotal;
  /**
   * True from showPlacingOrderView until the success screen or hidePlacingOrderView. While true,
   * further place order taps are ignored and onBackPressed returns true.
   */
  private boolean placingOrder;
  /**
   * Order reference received in launchWebViewPaymentsFlow. Until it arrives,
   * handleIdealRedirectResult ignores any redirect.
   */
  private String currentOrderUuid;
  private boolean googlePayReady;
  /**
   * When non-null, the whole screen runs in wallet reload mode: the cart is skipped, wallets are
   * not offered as payment, and payable uses reloadAmount.
   */
  private Wallet reloadingWallet;
  /**
   * Null until the load config event arrives. Place order refuses a reload while it is still null.
   */
  private WalletLoadMoneyConfig loadConfig;
  /**
   * Chosen load amount in cents. It is 0 until a preset option or a typed amount sets it.
   */
  private int reloadAmount;
  /**
   * Bus subscription for the load config, released in onDestroy.
   */
  private Subscription loadConfigSubscription;
  /**
   * Created in initializeBrainTree. It stays null until PayPal checkout starts, and onResume
   * relies on that to skip browser-switch handling.
   */
  private BraintreeClient braintreeClient;
  private PayPalClient payPalClient;

  @Override protected void onInject() {
    CustomerMobileApp.Companion.getComponent().inject(this);
  }

  @Override public AcceptPaymentPresenter createPresenter() {
    return presenter;
  }

  @Override protected int getLayoutRes() {
    return R.layout.fragment_accept_payment;
  }

  /**
   * Only the place order button takes the accent color. The other two theme hooks leave the views
   * as they are.
   */
  @Override protected void setAccentThemeColors() {
    if (buttonPlaceOrder != null) buttonPlaceOrder.setBackgroundColor(confHelper.getAccentThemeBacgroundColor());
  }

  @Override protected void setDataThemeColors() {
  }

  @Override protected void setBackgroundThemeColors() {
  }

  /**
   * The steps run in a fixed order. The intent extras are read first. Google Pay's client and
   * readiness check start before either branch, so setGooglePayReady can arrive in both modes.
   * Reload mode then returns early, and an empty cart stops at the empty state without asking the
   * presenter for anything.
   */
  @Override public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    requestedMethod = getActivity().getIntent().getParcelableExtra("paymentMethod");
    reloadingWallet = getActivity().getIntent().getParcelableExtra("reloading_wallet");
    presenter.createPaymentClientForGooglePay(getActivity());
    presenter.isGooglePayReady();
    if (reloadingWallet != null) {
      showReload();
      return;
    }
    entityResults = readCart();
    if (entityResults.isEmpty()) {
      showOnly(linearLayoutEmptyShoppingCart);
      return;
    }
    // A promo code passed in the "code" extra is only typed into the field. It is applied only
    // when the apply button is tapped.
    String code = getActivity() != null ? getActivity().getIntent().getStringExtra("code") : null;
    if (!TextUtils.isEmpty(code) && editTextPromoCode != null) {
      editTextPromoCode.setText(code);
    }
    // Starts at the undiscounted cart total in cents. Example: two items at 250 with quantity 2
    // and one at 100 give 600.
    showTotal(totalOf(entityResults));
    showLoadingPaymentMethods();
    // Accepted types for this cart, with no wallet. setAcceptedPaymentMethods turns the answer
    // into the logo strip.
    presenter.getAcceptedPaymentMethods(entityResults, null);
    // The organization's saved methods. The loading state shown just before ends in
    // setPaymentMethods or in showLoadingPaymentMethodsErrorDialog(), since both hide
    // linearLayoutPaymentMethodsLoading.
    presenter.loadPaymentMethods(confHelper.getOrganizationUuid());
  }

  /** Reloading a wallet: no cart, the wallet's load values and the methods that may pay for it. */
  private void showReload() {
    // The promo field is hidden for loads; showPromoCodeViewForLoadMoney can show it again later.
    linearLayoutPromoCode.setVisibility(View.GONE);
    constraintLayoutReload.setVisibility(View.VISIBLE);
    // The listener is registered before the config is requested, so it is in place whenever the
    // answer is posted on the bus.
    loadConfigSubscription = eventBus.observeEvents(co.tallato.domain.model.common.Data.class)
        .subscribe(data -> showReloadValues(data.getWalletLoadMoneyConfig()));
    presenter.getWalletLoadMoneyConfig(reloadingWallet.getUuid(), null);
    // Shows zero because nothing is payable until a load amount is picked.
    showTotal(0);
    showLoadingPaymentMethods();
    // Accepted types for the wallet load, with no cart.
    presenter.getAcceptedPaymentMethods(null, reloadingWallet);
    presenter.loadPaymentMethods(confHelper.getOrganizationUuid());
  }

  /** One option per load value; another amount is typed, kept to the wallet's limits by AmountValidator. */
  private void showReloadValues(WalletLoadMoneyConfig config) {
    // Kept so that onPlaceOrderButtonClick can check reloadAmount against the config's minimum and
    // maximum.
    loadConfig = config;
    progressBarLoadReloadAmount.setVisibility(View.GONE);
    // Cleared first, so a second config event replaces the options instead of adding duplicates.
    radioGroup.removeAllViews();
    for (int value : config.getLoadValues()) {
      RadioButton option = new RadioButton(getContext());
      option.setText(money(value));
      option.setOnClickListener(v -> setReloadAmount(value));
      radioGroup.addView(option);
    }
    // Typed amounts are in whole currency units, while the config is in cents, so the maximum is
    // divided by 100 with integer division. Example: a maximum of 50000 allows up to 500, and
    // 12345 allows 123. The filter's floor is 0, not the minimum, which is checked at place order.
    editTextReloadAmount.setFilters(new InputFilter[] {new AmountValidator(0, config.getMaxWalletLoadValue() / 100)});
    textViewReloadAmountRangeLabel.setText(getString(R.string.shopping_cart_reload_range,
        money(config.getMinWalletLoadValue()), money(config.getMaxWalletLoadValue())));
  }

  /**
   * Does no range check; the amount is only checked when the order is placed.
   */
  private void setReloadAmount(int cents) {
    reloadAmount = cents;
    showTotal(cents);
  }

  /**
   * A non-null result comes back only after PayPal's browser step started in initializeBrainTree.
   * The cast assumes selectedMethod is still the PayPal account that started it.
   */
  @Override public void onResume() {
    super.onResume();
    // Back from PayPal's browser flow: the vaulted account's nonce pays for the order.
    BrowserSwitchResult result = braintreeClient == null ? null : braintreeClient.deliverBrowserSwitchResult(requireActivity());
    if (result != null) {
      payPalClient.onBrowserSwitchResult(result, (nonce, error) -> {
        if (nonce != null) {
          ((BraintreePaypalPaymentMethod) selectedMethod).setPayPalNonce(nonce.getString());
          placeOrder(selectedMethod);
        } else {
          showPlacingOrderWithError(getString(R.string.popup_error), error.getMessage());
        }
      });
    }
  }

  /**
   * Any return from the payment methods screen reloads the list, even one with no data. A returned
   * choice becomes requestedMethod, so setPaymentMethods preselects it.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == SELECT_PAYMENT_REQUEST) {
      ArrayList<PaymentMethod> chosen = data == null ? null : data.getParcelableArrayListExtra("selected_card");
      if (chosen != null && !chosen.isEmpty()) requestedMethod = chosen.get(0);
      onRetryButtonClick();
    }
  }

  @Override public void onDestroy() {
    // Both are released here so that no presenter or bus callback reaches a destroyed view.
    presenter.unSubscribe();
    if (loadConfigSubscription != null) loadConfigSubscription.unsubscribe();
    super.onDestroy();
  }

  /** The cart as the shopping cart screen saved it; empty when there is none. */
  List<EntityResult> readCart() {
    // Returns an empty list for a missing or empty key. It also covers JSON that Gson parses to
    // null, such as the literal null.
    String json = sharedPreferences.getString(ENTITY_RESULT_LIST, null);
    if (TextUtils.isEmpty(json)) return new ArrayList<>();
    List<EntityResult> cart = gson.fromJson(json, new TypeToken<List<EntityResult>>() { }.getType());
    return cart == null ? new ArrayList<>() : cart;
  }

  /** Sale price times quantity, summed over the cart, in cents. */
  static int totalOf(List<EntityResult> cart) {
    // Accumulates in an int of cents. An empty cart gives 0.
    int total = 0;
    for (EntityResult entityResult : cart) {
      total += entityResult.getSalePrice() * entityResult.getQuantity();
    }
    return total;
  }

  private void showTotal(int cents) {
    if (textViewTotal != null) textViewTotal.setText(money(cents));
  }

  private static String money(int cents) {
    // Treats its argument as cents and formats it in the device's default currency. Example: 1999
    // becomes 19.99, shown as "$19.99" under a US locale.
    return NumberFormat.getCurrencyInstance().format(cents / 100.0);
  }

  /** What the order costs: the amount loaded into the wallet, the total priced with the promo code, or the cart's. */
  private int payable() {
    // The wallet check comes first, so in reload mode a promo offer never changes the amount.
    // Example: reloadAmount 2500 with an offer set still pays 2500.
    if (reloadingWallet != null) return reloadAmount;
    return offerServe != null ? pricedTotal : totalOf(entityResults);
  }

  private void showOnly(View shown) {
    // The five states are mutually exclusive, and views outside this array are left alone. Passing
    // a view not in the array hides all five.
    View[] states = {scrollViewShoppingCart, linearLayoutEmptyShoppingCart, linearLayoutLoadingScreen,
        linearLayoutOrderSuccessful, linearLayoutNetworkConnectivityError};
    for (View state : states) {
      if (state != null) state.setVisibility(state == shown ? View.VISIBLE : View.GONE);
    }
  }

  void handleIdealRedirectResult(Intent intent) {
    // The return URI's query string goes to the presenter together with the saved order reference.
    // Without a URI or a reference, the call does nothing.
    Uri data = intent == null ? null : intent.getData();
    if (data != null && currentOrderUuid != null) {
      presenter.updateIdealPaymentDetails(data.getQuery(), currentOrderUuid);
    }
  }

  @Override public boolean onBackPressed() {
    // No leaving while the order is being placed.
    return placingOrder;
  }

  // region clicks
  void onPlaceOrderButtonClick() {
    // The checks run in order, and each one stops at its dialog. Example: with a minimum of 500
    // and reloadAmount still 0, the range label text is shown and nothing is ordered.
    if (placingOrder) return;
    if (reloadingWallet != null && (loadConfig == null || reloadAmount < loadConfig.getMinWalletLoadValue()
        || reloadAmount > loadConfig.getMaxWalletLoadValue())) {
      showLoadingPaymentMethodsErrorDialog(textViewReloadAmountRangeLabel.getText().toString());
      return;
    }
    if (selectedMethod == null) {
      showLoadingPaymentMethodsErrorDialog(getString(R.string.shopping_cart_select_payment_method));
      return;
    }
    if (selectedMethod instanceof Card) {
      Card selectedCard = (Card) selectedMethod;
      // The first tap only reveals the CVV field. showCvvRequiredEditTextDialog copies any typed
      // CVV into the card but never places the order, so a later tap passes this check.
      if (selectedCard.getCvvRequired() && TextUtils.isEmpty(selectedCard.getCvv())) {
        showCvvRequiredEditTextDialog(selectedCard);
        return;
      }
    }
    if (selectedMethod instanceof BraintreePaypalPaymentMethod) {
      // PayPal pays with a nonce from Braintree; the order follows in onResume.
      presenter.getPayPalToken();
      return;
    }
    if (selectedMethod instanceof GooglePay && !googlePayReady) {
      showPlacingOrderWithError(getString(R.string.popup_error), getString(R.string.shopping_cart_google_pay_not_ready));
      return;
    }
    placeOrder(selectedMethod);
  }

  /** The order for the cart, or the load of the wallet, paid with the given method. */
  private void placeOrder(PaymentMethod method) {
    // The placing view goes first so that placingOrder is already true and repeated taps are
    // ignored while the presenter works.
    showPlacingOrderView();
    // Each payment slot is filled by the as helper, so a method lands only in the slots whose type
    // it is an instance of, and the others get null. The wallet uuid and merchant gid are sent
    // only in reload mode, and the amount comes from payable.
    presenter.createOrder(entityResults, null, reloadingWallet == null ? null : reloadingWallet.getUuid(), false,
        as(method, Card.class), null, as(method, Ideal.class), as(method, DotPay.class), as(method, PayNearMe.class),
        as(method, Incomm.class), as(method, GooglePay.class), as(method, Wallet.class), null, payable(), null, 0, 0,
        as(method, BraintreePaypalPaymentMethod.class), offerServe, null, false, null,
        reloadingWallet == null ? null : reloadingWallet.getMerchantGid());
  }

  /**
   * Returns null for a null method or one of another type, because isInstance(null) is false.
   */
  private static <T> T as(PaymentMethod method, Class<T> type) {
    return type.isInstance(method) ? type.cast(method) : null;
  }

  void onPromoCodeApplyButtonClick() {
    // The code is trimmed, and a blank code sends nothing. The request is priced on the
    // undiscounted cart total, and the progress view is hidden again by showPromoCodeSuccess or
    // showPromoCodeError.
    String code = editTextPromoCode == null ? "" : editTextPromoCode.getText().toString().trim();
    if (!code.isEmpty()) {
      setPromoCodeProgressViewVisibility(View.VISIBLE);
      presenter.applyPromoCode(code, entityResults, false, totalOf(entityResults));
    }
  }

  void onPromoCodeRemoveClick() {
    // Dropping the offer makes payable fall back to the plain cart total shown below.
    offerServe = null;
    if (linearLayoutPromoApplied != null) linearLayoutPromoApplied.setVisibility(View.GONE);
    if (linearLayoutPromoCode != null) linearLayoutPromoCode.setVisibility(View.VISIBLE);
    llDiscountShoppingCart.setVisibility(View.GONE);
    showTotal(totalOf(entityResults));
  }

  void onRetryButtonClick() {
    // Returns to the main state and asks again only for the saved methods. The accepted-type strip
    // is not reloaded.
    showOnly(scrollViewShoppingCart);
    showLoadingPaymentMethods();
    presenter.loadPaymentMethods(confHelper.getOrganizationUuid());
  }

  void onBuyTicketsButtonClick() {
    startActivity(new Intent(getActivity(), BuyTicketsActivity.class));
    if (getActivity() != null) getActivity().finish();
  }

  void onMyTicketsButtonClick() {
    Intent intent = new Intent(getActivity(), UseTicketsActivity.class);
    // Clears the activities above the ticket screen before this one finishes, so back does not
    // return to checkout.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
    if (getActivity() != null) getActivity().finish();
  }

  /** The payment methods screen, to add a method or choose one; its choice comes back in onActivityResult. */
  void onButtonClick() {
    // Passes the reloading wallet along, which is null for a cart order, so the methods screen
    // knows which mode it serves.
    Intent intent = new Intent(getActivity(), PaymentMethodsActivity.class)
        .putExtra("shopping_cart_intent", true)
        .putExtra("reloading_wallet", reloadingWallet);
    getActivity().startActivityForResult(intent, SELECT_PAYMENT_REQUEST);
  }

  void onUpdateButtonClick() {
    onRetryButtonClick();
  }

  void retryAutoload() {
    onRetryButtonClick();
  }

  void onClickSplitPayments() {
    // The second method panel follows the switch; the other split handlers below change the switch
    // and then call this method.
    if (linearLayoutSecondPaymentMethods != null && splitPaymentSwitch != null) {
      linearLayoutSecondPaymentMethods.setVisibility(splitPaymentSwitch.isChecked() ? View.VISIBLE : View.GONE);
    }
  }

  void onClickSplitPaymentsLable() {
    if (splitPaymentSwitch != null) splitPaymentSwitch.toggle();
    onClickSplitPayments();
  }

  void onSelectTwoPaymentsMethods() {
    if (splitPaymentSwitch != null) splitPaymentSwitch.setChecked(true);
    onClickSplitPayments();
  }

  void onOtherClickListener() {
    if (constraintLayoutReloadAmount != null) constraintLayoutReloadAmount.setVisibility(View.VISIBLE);
  }

  void onDoneAmountClickListener() {
    // Any non-digit is removed before parsing, and the result is in whole units. Example: "25"
    // gives 2500 cents, and "1,000" gives 1000, then 100000 cents. Blank input leaves the amount
    // unchanged and only closes the panel.
    String dollars = editTextReloadAmount.getText().toString().replaceAll("[^\\d]", "");
    if (!dollars.isEmpty()) {
      // Unchecks the preset options so that none of them looks chosen for a typed amount.
      radioGroup.clearCheck();
      setReloadAmount(Integer.parseInt(dollars) * 100);
    }
    onCloseAmountClickListener();
  }

  void onCloseAmountClickListener() {
    if (constraintLayoutReloadAmount != null) constraintLayoutReloadAmount.setVisibility(View.GONE);
  }
  // endregion

  // region AcceptPaymentView
  @Override public void launchWebViewPaymentsFlow(PaymentTypes paymentTypes, String reference, String s,
      RedirectAction redirectAction) {
    // The reference is stored first so that the return handled by handleIdealRedirectResult can be
    // matched to this order. An empty URL stores it without opening anything.
    currentOrderUuid = reference;
    if (!TextUtils.isEmpty(s)) {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
    }
  }

  @Override public void showUpdatedSummaryWithDiscount(DiscountData discountData) {
    // Only reveals the discount row; the figures in it are set by showPromoCodeSuccess.
    if (llDiscountShoppingCart != null) llDiscountShoppingCart.setVisibility(View.VISIBLE);
  }

  /** Google Pay is listed once it is ready to pay. */
  @Override public void setGooglePayReady(boolean ready) {
    googlePayReady = ready;
    // The list is rebuilt only when readiness arrives after the methods did, so the Google Pay row
    // can be added. A false answer changes no rows.
    if (ready && paymentMethods != null) setPaymentMethods(paymentMethods);
  }

  @Override public void showOrderSuccessful(List<EntityResult> entityResults, PaymentTypes paymentTypes,
      IncommBarcodeDetail incommBarcodeDetail, String walletBalance) {
    // The cart is cleared only for cart orders, so a wallet load leaves a saved cart in place. The
    // ForceReload event asks the tickets screen to fetch again.
    placingOrder = false;
    if (reloadingWallet == null) sharedPreferences.edit().remove(ENTITY_RESULT_LIST).apply();
    eventBus.postEvent(new co.tallato.use_tickets.UseTicketsEvents.ForceReload());
    showOnly(linearLayoutOrderSuccessful);
  }

  @Override public void showIssuerPopUp(String reference, List<Issuer> list,
      PurchaseRequestValues purchaseRequestValues) {
    // Leaves the placing view first. Picking an issuer sends its id to makePayment for the same
    // reference, and a null or empty list shows no dialog.
    hidePlacingOrderView();
    if (list != null && !list.isEmpty()) {
      String[] names = new String[list.size()];
      for (int i = 0; i < names.length; i++) names[i] = list.get(i).getName();
      new MaterialAlertDialogBuilder(requireContext()).setItems(names, (dialog, which) ->
          presenter.makePayment(reference, list.get(which).getIssuerId(), purchaseRequestValues)).show();
    }
  }

  @Override public void showPlacingOrderWithDeviceTimeError() {
    hidePlacingOrderView();
    showDeviceTimeErrorDialog();
  }

  @Override public void showStripView(List<Integer> resultCodes, List<String> issuers) {
    if (imageViewStrip == null) return;
    // The issuers list is appended in List.toString form, for example "[A, B]".
    imageViewStrip.setContentDescription(getString(R.string.payment_accepted_payment_voonly) + issuers);
    imageViewStrip.setVisibility(View.VISIBLE);
    imageViewStrip.setImageResources(resultCodes);
  }

  @Override public void showPlacingOrderWithError(String title, String message) {
    hidePlacingOrderView();
    DialogExtensionsKt.showMaterialDialog(getContext(), title, message, R.string.ok, 0, true, null);
  }

  @Override public void showLoadingPaymentMethodsErrorDialog(String error) {
    DialogExtensionsKt.showMaterialDialog(getContext(), R.string.popup_error, error, R.string.ok, 0, true, null);
  }

  @Override public void showPlacingOrderWithError() {
    showPlacingOrderWithError(getString(R.string.popup_error), getString(R.string.shopping_cart_order_error));
  }

  @Override public void showPlacingOrderView() {
    // Setting the flag here is what blocks back presses and repeated place order taps.
    placingOrder = true;
    showOnly(linearLayoutLoadingScreen);
  }

  @Override public void setAddPaymentMethodsScreenPresent(boolean isPresent) {
  }

  @Override public void showDeviceLostOrStolenError() {
    showDeviceLostOrStolenErrorDialog();
  }

  @Override public void showPromoCodeError(String promoCode) {
    setPromoCodeProgressViewVisibility(View.GONE);
    if (editTextPromoCode != null) editTextPromoCode.setError(getString(R.string.shopping_cart_promo_code_invalid));
  }

  @Override public void showPromoCodeSuccess(OfferServe offerId) {
    setPromoCodeProgressViewVisibility(View.GONE);
    offerServe = offerId;
    if (linearLayoutPromoCode != null) linearLayoutPromoCode.setVisibility(View.GONE);
    if (linearLayoutPromoApplied != null) linearLayoutPromoApplied.setVisibility(View.VISIBLE);
    if (textPromoCode != null && editTextPromoCode != null) textPromoCode.setText(editTextPromoCode.getText());
    // The cart as priced with the offer: what is shown and paid from now on.
    pricedTotal = presenter.getDiscountPrice(offerId, entityResults);
    textViewSubTotal.setText(money(totalOf(entityResults)));
    // The discount is shown as priced total minus cart total. Example: cart 1000 and priced 800
    // show a subtotal of 10.00, a discount of -2.00 and a total of 8.00.
    tvDiscountTotal.setText(money(pricedTotal - totalOf(entityResults)));
    llDiscountShoppingCart.setVisibility(View.VISIBLE);
    showTotal(pricedTotal);
  }

  @Override public void setAcceptedPaymentMethods(ArrayList<String> acceptedPaymentMethods) {
    // Passes the accepted type names to the presenter, which maps them to images.
    presenter.getImageResForSupportedPaymentTypes(acceptedPaymentMethods);
  }

  @Override public void showReloadValueFetchError() {
    if (textViewErrorLoadingReloadValue != null) textViewErrorLoadingReloadValue.setVisibility(View.VISIBLE);
  }

  /**
   * Lists every method loaded: accepted cards, wallets (not when loading one), PayPal accounts,
   * Google Pay, iDEAL, DotPay, PayNearMe and Incomm. The method asked for is chosen, else the first.
   */
  @Override public void setPaymentMethods(Data data) {
    paymentMethods = data;
    // The list is rebuilt from scratch each time, which also happens when setGooglePayReady calls
    // this again.
    methods.clear();
    if (data.cards != null) {
      for (Card card : data.cards) {
        if (card.getAccepted()) methods.add(card);
      }
    }
    if (data.storedWallets != null && reloadingWallet == null) methods.addAll(data.storedWallets.getWallets());
    if (data.paypalList != null) methods.addAll(data.paypalList);
    if (data.googlePay != null) methods.add(data.googlePay);
    else if (googlePayReady || requestedMethod instanceof GooglePay) methods.add(new GooglePay());
    for (PaymentMethod other : new PaymentMethod[] {data.ideal, data.dotPay, data.payNearMe, data.incomm}) {
      if (other != null) methods.add(other);
    }
    // Defaults to the first row, then takes the requested method if a row matches. A match needs
    // the exact same class and equal uuidOf values. Methods without a uuid both give null, so
    // Objects.equals makes them match on class alone. The last matching row wins.
    selectedMethod = methods.isEmpty() ? null : methods.get(0);
    for (PaymentMethod method : methods) {
      if (requestedMethod != null && method.getClass() == requestedMethod.getClass()
          && Objects.equals(uuidOf(method), uuidOf(requestedMethod))) selectedMethod = method;
    }
    if (linearLayoutPaymentMethodsLoading != null) linearLayoutPaymentMethodsLoading.setVisibility(View.GONE);
    if (textViewNoPaymentMethods != null) textViewNoPaymentMethods.setVisibility(methods.isEmpty() ? View.VISIBLE : View.GONE);
    // The layout must declare this view as a RadioGroup for the cast to hold.
    RadioGroup rows = (RadioGroup) linearLayoutPaymentMethod;
    rows.removeAllViews();
    for (PaymentMethod method : methods) {
      RadioButton row = new RadioButton(getContext());
      row.setText(labelOf(method));
      row.setOnClickListener(v -> select(method));
      rows.addView(row);
      // The check is set after the row is added, so the group can track which row is checked.
      row.setChecked(method == selectedMethod);
    }
    // Refreshes the detail panel for the chosen method. Because a rebuild reselects as above, a
    // row picked by tapping is kept only if it is also the requested one.
    select(selectedMethod);
  }

  /** Shows the chosen method; a card shows its number and expiry. */
  private void select(PaymentMethod method) {
    selectedMethod = method;
    // A null method hides the panel and stops here.
    if (linearLayoutPaymentMethods != null) linearLayoutPaymentMethods.setVisibility(method == null ? View.GONE : View.VISIBLE);
    if (method == null) return;
    Card card = as(method, Card.class);
    textViewCardLabel.setText(card == null ? labelOf(method) : card.getNickname());
    textViewCardNumber.setText(card == null ? "" : "\u2022\u2022\u2022\u2022 " + card.getLastFour());
    textViewCardExpiration.setText(card == null ? "" : card.getExpirationDate());
    // For a card, the CVV panel keeps whatever visibility it had; for any other method it is
    // hidden.
    if (card == null) linearLayoutPaymentCVV.setVisibility(View.GONE);
  }

  private String labelOf(PaymentMethod method) {
    // Examples: a card gives its nickname, a bullet mask and its last four digits; a wallet gives
    // its nickname and its available amount, with 1500 shown as 15.00.
    if (method instanceof Card) return ((Card) method).getNickname() + " \u2022\u2022\u2022\u2022 " + ((Card) method).getLastFour();
    if (method instanceof Wallet) return ((Wallet) method).getNickName() + " " + money(((Wallet) method).getAvailableAmount());
    if (method instanceof BraintreePaypalPaymentMethod) return "PayPal " + ((BraintreePaypalPaymentMethod) method).getEmail();
    if (method instanceof GooglePay) return "Google Pay";
    if (method instanceof Ideal) return "iDEAL";
    if (method instanceof DotPay) return "DotPay";
    if (method instanceof PayNearMe) return "PayNearMe";
    // Every type not matched above, Incomm among them, gets the pay-at-store text with an empty
    // argument.
    return getString(R.string.payment_pay_cash_at_store, "");
  }

  /**
   * Only cards, wallets and PayPal accounts carry a uuid. Every other type gives null, so
   * setPaymentMethods matches those types by class only.
   */
  private static String uuidOf(PaymentMethod method) {
    if (method instanceof Card) return ((Card) method).getUuid();
    if (method instanceof Wallet) return ((Wallet) method).getUuid();
    if (method instanceof BraintreePaypalPaymentMethod) return ((BraintreePaypalPaymentMethod) method).getUuid();
    return null;
  }

  @Override public void hideLoading() {
    // Also stops the pull-to-refresh spinner.
    if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
    if (linearLayoutLoading != null) linearLayoutLoading.setVisibility(View.GONE);
  }

  @Override public void showLoading() {
    if (linearLayoutLoading != null) linearLayoutLoading.setVisibility(View.VISIBLE);
  }

  @Override public void handleIdealResultCode(String idealResultCode) {
    // The comparison ignores case. Success reuses the normal completion path, which clears the
    // cart and shows the success screen; any other code gives the generic order error.
    if ("Authorised".equalsIgnoreCase(idealResultCode)) {
      showOrderSuccessful(entityResults, PaymentTypes.IDEAL, null, null);
    } else {
      showPlacingOrderWithError();
    }
  }

  @Override public void showCvvRequiredEditTextDialog(Card card) {
    // Shows the field. Typed text is stored on the card for the next place order tap, and blank
    // text only moves focus to the field.
    if (linearLayoutPaymentCVV != null) linearLayoutPaymentCVV.setVisibility(View.VISIBLE);
    if (editTextPaymentCVV != null) {
      String cvv = editTextPaymentCVV.getText().toString().trim();
      if (!cvv.isEmpty()) card.setCvv(cvv);
      else editTextPaymentCVV.requestFocus();
    }
  }

  @Override public void showLoadingPaymentMethodsErrorDialog() {
    // Ends the loading state with an inline error, not a dialog. onRetryButtonClick can start the
    // load again.
    if (linearLayoutPaymentMethodsLoading != null) linearLayoutPaymentMethodsLoading.setVisibility(View.GONE);
    if (textViewErrorLoadingPaymentMethod != null) textViewErrorLoadingPaymentMethod.setVisibility(View.VISIBLE);
  }

  @Override public void setPromoCodeProgressViewVisibility(int visibility) {
    if (progressViewLayoutLoading != null) progressViewLayoutLoading.setVisibility(visibility);
  }

  /** With the client token, Braintree's PayPal flow starts; its refusal is shown and nothing is ordered. */
  @Override public void initializeBrainTree(String clientToken) {
    // The clients are kept in fields because onResume needs them to collect the browser-switch
    // result.
    braintreeClient = new BraintreeClient(requireContext(), clientToken);
    payPalClient = new PayPalClient(braintreeClient);
    // The vault request opens PayPal's browser flow. The callback here only reports a failure to
    // start, and a successful account comes back through onResume.
    payPalClient.tokenizePayPalAccount(requireActivity(), new PayPalVaultRequest(), error -> {
      if (error != null) showPlacingOrderWithError(getString(R.string.popup_error), error.getMessage());
    });
  }

  @Override public void showSessionExpiredError(String title) {
    showSessionExpiredErrorDialog(title);
  }

  @Override public void showPromoCodeViewForLoadMoney() {
    // Reveals the promo field that showReload hid.
    if (linearLayoutPromoCode != null) linearLayoutPromoCode.setVisibility(View.VISIBLE);
  }

  @Override public void handleErrorOnDiscountCalculation(String errorDetails) {
    showLoadingPaymentMethodsErrorDialog(errorDetails);
  }

  @Override public void hidePlacingOrderView() {
    // Clears the flag and returns to the main view; every error path in this class comes through
    // here.
    placingOrder = false;
    showOnly(scrollViewShoppingCart);
  }

  @Override public void showLoadingPaymentMethods() {
    if (linearLayoutPaymentMethodsLoading != null) linearLayoutPaymentMethodsLoading.setVisibility(View.VISIBLE);
    if (textViewErrorLoadingPaymentMethod != null) textViewErrorLoadingPaymentMethod.setVisibility(View.GONE);
  }

  @Override public void showStripePayment(List<EntityResult> entityResults, PaymentTypes paymentTypes,
      String reference, String clientKey) {
    // Only leaves the placing view and returns to the main state.
    hidePlacingOrderView();
  }
  // endregion
}
