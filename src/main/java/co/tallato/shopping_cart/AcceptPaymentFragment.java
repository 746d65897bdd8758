package co.tallato.shopping_cart;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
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
import co.tallato.sam.R;
import co.tallato.sdk.DialogExtensionsKt;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.Issuer;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.post_body.PaymentTypes;
import co.tallato.use_tickets.BackHandler;
import co.tallato.use_tickets.UseTicketsActivity;
import co.tallato.widgets.BmRadioGroup;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ImageViewStrip;
import co.tallato.widgets.ProgressViewLayout;

import com.adyen.checkout.components.model.payments.response.RedirectAction;
import com.adyen.checkout.ideal.IdealSpinnerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Checkout of the cart kept by the shopping cart screen: loads the payment methods, takes a promo
 * code and places the order with the chosen stored card.
 */
public class AcceptPaymentFragment extends BaseMvpFragment<AcceptPaymentView, AcceptPaymentPresenter>
    implements AcceptPaymentView, BackHandler {

  static final String ENTITY_RESULT_LIST = "entity_result_list";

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

  private List<EntityResult> entityResults = new ArrayList<>();
  private Data paymentMethods;
  private Card selectedCard;
  private OfferServe offerServe;
  private boolean placingOrder;
  private String currentOrderUuid;

  @Override protected void onInject() {
    CustomerMobileApp.Companion.getComponent().inject(this);
  }

  @Override public AcceptPaymentPresenter createPresenter() {
    return presenter;
  }

  @Override protected int getLayoutRes() {
    return R.layout.fragment_accept_payment;
  }

  @Override protected void setAccentThemeColors() {
    if (buttonPlaceOrder != null) buttonPlaceOrder.setBackgroundColor(confHelper.getAccentThemeBacgroundColor());
  }

  @Override protected void setDataThemeColors() {
  }

  @Override protected void setBackgroundThemeColors() {
  }

  @Override public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    entityResults = readCart();
    if (entityResults.isEmpty()) {
      showOnly(linearLayoutEmptyShoppingCart);
      return;
    }
    String code = getActivity() != null ? getActivity().getIntent().getStringExtra("code") : null;
    if (!TextUtils.isEmpty(code) && editTextPromoCode != null) {
      editTextPromoCode.setText(code);
    }
    showTotal(totalOf(entityResults));
    showLoadingPaymentMethods();
    presenter.getAcceptedPaymentMethods(entityResults, null);
    presenter.loadPaymentMethods(confHelper.getOrganizationUuid());
  }

  @Override public void onDestroy() {
    presenter.unSubscribe();
    super.onDestroy();
  }

  /** The cart as the shopping cart screen saved it; empty when there is none. */
  List<EntityResult> readCart() {
    String json = sharedPreferences.getString(ENTITY_RESULT_LIST, null);
    if (TextUtils.isEmpty(json)) return new ArrayList<>();
    List<EntityResult> cart = gson.fromJson(json, new TypeToken<List<EntityResult>>() { }.getType());
    return cart == null ? new ArrayList<>() : cart;
  }

  /** Sale price times quantity, summed over the cart, in cents. */
  static int totalOf(List<EntityResult> cart) {
    int total = 0;
    for (EntityResult entityResult : cart) {
      total += entityResult.getSalePrice() * entityResult.getQuantity();
    }
    return total;
  }

  private void showTotal(int cents) {
    if (textViewTotal != null) textViewTotal.setText(NumberFormat.getCurrencyInstance().format(cents / 100.0));
  }

  private void showOnly(View shown) {
    View[] states = {scrollViewShoppingCart, linearLayoutEmptyShoppingCart, linearLayoutLoadingScreen,
        linearLayoutOrderSuccessful, linearLayoutNetworkConnectivityError};
    for (View state : states) {
      if (state != null) state.setVisibility(state == shown ? View.VISIBLE : View.GONE);
    }
  }

  void handleIdealRedirectResult(Intent intent) {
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
    if (placingOrder) return;
    if (selectedCard == null) {
      showLoadingPaymentMethodsErrorDialog(getString(R.string.shopping_cart_select_payment_method));
      return;
    }
    if (selectedCard.getCvvRequired() && TextUtils.isEmpty(selectedCard.getCvv())) {
      showCvvRequiredEditTextDialog(selectedCard);
      return;
    }
    showPlacingOrderView();
    presenter.createOrder(entityResults, null, null, false, selectedCard, null, null, null, null, null,
        null, null, null, totalOf(entityResults), null, 0, 0, null, offerServe, null, false, null, null);
  }

  void onPromoCodeApplyButtonClick() {
    String code = editTextPromoCode == null ? "" : editTextPromoCode.getText().toString().trim();
    if (!code.isEmpty()) {
      setPromoCodeProgressViewVisibility(View.VISIBLE);
      presenter.applyPromoCode(code, entityResults, false, totalOf(entityResults));
    }
  }

  void onPromoCodeRemoveClick() {
    offerServe = null;
    if (linearLayoutPromoApplied != null) linearLayoutPromoApplied.setVisibility(View.GONE);
    if (linearLayoutPromoCode != null) linearLayoutPromoCode.setVisibility(View.VISIBLE);
    showTotal(totalOf(entityResults));
  }

  void onRetryButtonClick() {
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
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
    if (getActivity() != null) getActivity().finish();
  }

  void onButtonClick() {
    onRetryButtonClick();
  }

  void onUpdateButtonClick() {
    onRetryButtonClick();
  }

  void retryAutoload() {
    onRetryButtonClick();
  }

  void onClickSplitPayments() {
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
    if (constraintLayoutReloadAmount != null) constraintLayoutReloadAmount.setVisibility(View.GONE);
  }

  void onCloseAmountClickListener() {
    onDoneAmountClickListener();
  }
  // endregion

  // region AcceptPaymentView
  @Override public void launchWebViewPaymentsFlow(PaymentTypes paymentTypes, String reference, String s,
      RedirectAction redirectAction) {
    currentOrderUuid = reference;
    if (!TextUtils.isEmpty(s)) {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
    }
  }

  @Override public void showUpdatedSummaryWithDiscount(DiscountData discountData) {
    if (llDiscountShoppingCart != null) llDiscountShoppingCart.setVisibility(View.VISIBLE);
  }

  @Override public void setGooglePayReady(boolean ready) {
  }

  @Override public void showOrderSuccessful(List<EntityResult> entityResults, PaymentTypes paymentTypes,
      IncommBarcodeDetail incommBarcodeDetail, String walletBalance) {
    placingOrder = false;
    sharedPreferences.edit().remove(ENTITY_RESULT_LIST).apply();
    eventBus.postEvent(new co.tallato.use_tickets.UseTicketsEvents.ForceReload());
    showOnly(linearLayoutOrderSuccessful);
  }

  @Override public void showIssuerPopUp(String reference, List<Issuer> list,
      PurchaseRequestValues purchaseRequestValues) {
    hidePlacingOrderView();
    if (list != null && !list.isEmpty()) {
      presenter.makePayment(reference, list.get(0).getIssuerId(), purchaseRequestValues);
    }
  }

  @Override public void showPlacingOrderWithDeviceTimeError() {
    hidePlacingOrderView();
    showDeviceTimeErrorDialog();
  }

  @Override public void showStripView(List<Integer> resultCodes, List<String> issuers) {
    if (imageViewStrip != null) imageViewStrip.setVisibility(View.VISIBLE);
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
  }

  @Override public void setAcceptedPaymentMethods(ArrayList<String> acceptedPaymentMethods) {
    presenter.getImageResForSupportedPaymentTypes(acceptedPaymentMethods);
  }

  @Override public void showReloadValueFetchError() {
    if (textViewErrorLoadingReloadValue != null) textViewErrorLoadingReloadValue.setVisibility(View.VISIBLE);
  }

  /** The first accepted stored card is chosen. */
  @Override public void setPaymentMethods(Data data) {
    paymentMethods = data;
    selectedCard = null;
    if (data != null && data.cards != null) {
      for (Card card : data.cards) {
        if (card.getAccepted()) {
          selectedCard = card;
          break;
        }
      }
    }
    if (linearLayoutPaymentMethodsLoading != null) linearLayoutPaymentMethodsLoading.setVisibility(View.GONE);
    if (selectedCard == null) {
      if (textViewNoPaymentMethods != null) textViewNoPaymentMethods.setVisibility(View.VISIBLE);
      if (linearLayoutPaymentMethods != null) linearLayoutPaymentMethods.setVisibility(View.GONE);
    } else {
      if (textViewNoPaymentMethods != null) textViewNoPaymentMethods.setVisibility(View.GONE);
      if (linearLayoutPaymentMethods != null) linearLayoutPaymentMethods.setVisibility(View.VISIBLE);
      if (textViewCardLabel != null) textViewCardLabel.setText(selectedCard.getNickname());
      if (textViewCardNumber != null) textViewCardNumber.setText("\u2022\u2022\u2022\u2022 " + selectedCard.getLastFour());
      if (textViewCardExpiration != null) textViewCardExpiration.setText(selectedCard.getExpirationDate());
    }
  }

  @Override public void hideLoading() {
    if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
    if (linearLayoutLoading != null) linearLayoutLoading.setVisibility(View.GONE);
  }

  @Override public void showLoading() {
    if (linearLayoutLoading != null) linearLayoutLoading.setVisibility(View.VISIBLE);
  }

  @Override public void handleIdealResultCode(String idealResultCode) {
    if ("Authorised".equalsIgnoreCase(idealResultCode)) {
      showOrderSuccessful(entityResults, PaymentTypes.IDEAL, null, null);
    } else {
      showPlacingOrderWithError();
    }
  }

  @Override public void showCvvRequiredEditTextDialog(Card card) {
    if (linearLayoutPaymentCVV != null) linearLayoutPaymentCVV.setVisibility(View.VISIBLE);
    if (editTextPaymentCVV != null) {
      String cvv = editTextPaymentCVV.getText().toString().trim();
      if (!cvv.isEmpty()) card.setCvv(cvv);
      else editTextPaymentCVV.requestFocus();
    }
  }

  @Override public void showLoadingPaymentMethodsErrorDialog() {
    if (linearLayoutPaymentMethodsLoading != null) linearLayoutPaymentMethodsLoading.setVisibility(View.GONE);
    if (textViewErrorLoadingPaymentMethod != null) textViewErrorLoadingPaymentMethod.setVisibility(View.VISIBLE);
  }

  @Override public void setPromoCodeProgressViewVisibility(int visibility) {
    if (progressViewLayoutLoading != null) progressViewLayoutLoading.setVisibility(visibility);
  }

  @Override public void initializeBrainTree(String clientToken) {
  }

  @Override public void showSessionExpiredError(String title) {
    showSessionExpiredErrorDialog(title);
  }

  @Override public void showPromoCodeViewForLoadMoney() {
    if (linearLayoutPromoCode != null) linearLayoutPromoCode.setVisibility(View.VISIBLE);
  }

  @Override public void handleErrorOnDiscountCalculation(String errorDetails) {
    showLoadingPaymentMethodsErrorDialog(errorDetails);
  }

  @Override public void hidePlacingOrderView() {
    placingOrder = false;
    showOnly(scrollViewShoppingCart);
  }

  @Override public void showLoadingPaymentMethods() {
    if (linearLayoutPaymentMethodsLoading != null) linearLayoutPaymentMethodsLoading.setVisibility(View.VISIBLE);
    if (textViewErrorLoadingPaymentMethod != null) textViewErrorLoadingPaymentMethod.setVisibility(View.GONE);
  }

  @Override public void showStripePayment(List<EntityResult> entityResults, PaymentTypes paymentTypes,
      String reference, String clientKey) {
    hidePlacingOrderView();
  }
  // endregion
}
