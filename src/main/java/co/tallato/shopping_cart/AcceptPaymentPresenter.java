/*
 * Drives a checkout payment screen. It loads the organization's accepted payment methods and the
 * user's stored payment methods, applies promo codes and discount calculations, and places orders
 * through a use case chosen by which payment object is non-null. Results come back asynchronously
 * and are passed to the attached AcceptPaymentView, with callbacks checking that a view is present
 * first. Order failures go through handleError, which maps TallatoException status codes to
 * specific dialogs. Some payments take two steps: createOrder creates the order, then makePayment
 * or the Stripe secret-key call fetches a redirect URL, barcode or keys, and an iDEAL redirect
 * result returns through updateIdealPaymentDetails.
 */
package co.tallato.shopping_cart;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LifecycleOwner;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.autoload.GetWalletLoadMoneyConfigUseCase;
import co.tallato.domain.interactor.autoload.GetWalletLoadMoneyConfigUseCaseValues;
import co.tallato.domain.interactor.discount.DiscountCalculationUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCaseValue;
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCase;
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCaseValue;
import co.tallato.domain.interactor.product.GetPayPalTokenRequestValue;
import co.tallato.domain.interactor.product.PurchaseOrderRequestValues;
import co.tallato.domain.interactor.product.PurchaseOrderUseCase;
import co.tallato.domain.interactor.product.order.ApplyPromoCodeRequestValues;
import co.tallato.domain.interactor.product.order.ApplyPromoCodeUseCase;
import co.tallato.domain.interactor.product.order.CreateOrderUseCase;
import co.tallato.domain.interactor.product.order.MakePaymentRequestValues;
import co.tallato.domain.interactor.product.order.PurchaseRequestValues;
import co.tallato.domain.interactor.product.order.card.CardPurchaseUseCase;
import co.tallato.domain.interactor.product.order.ideal.GetPaymentUrlUseCase;
import co.tallato.domain.interactor.product.order.ideal.IdealResultRequestValue;
import co.tallato.domain.interactor.product.order.ideal.UpdateIdealResultUseCase;
import co.tallato.domain.interactor.product.order.paypal.GetPayPalTokenUseCase;
import co.tallato.domain.interactor.product.order.stripe.GetStripeSecretKeyUseCase;
import co.tallato.domain.model.common.BMError;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.model.common.Result;
import co.tallato.domain.model.discount.DiscountCalculationRequest;
import co.tallato.domain.model.discount.DiscountData;
import co.tallato.domain.model.incomm.IncommBarcodeDetail;
import co.tallato.domain.model.order.ApplyPromoCode;
import co.tallato.domain.model.order.OfferServe;
import co.tallato.domain.model.order.PriceAdjustment;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.mvp.MvpBasePresenter;
import co.tallato.sam.R;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.GetPaymentMethods;
import co.tallato.sdk.model.config.SplitPaymentConfiguration;
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.DotPay;
import co.tallato.sdk.model.payment_methods.GooglePay;
import co.tallato.sdk.model.payment_methods.Incomm;
import co.tallato.sdk.model.payment_methods.Issuer;
import co.tallato.sdk.model.payment_methods.PaymentMethods;
import co.tallato.sdk.model.payment_methods.Stripe;
import co.tallato.sdk.model.payment_methods.Wallet;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.sdk.post_body.Ideal;
import co.tallato.sdk.post_body.Item;
import co.tallato.sdk.post_body.PayNearMe;
import co.tallato.sdk.post_body.Payment;
import co.tallato.sdk.post_body.PaymentTypes;
import co.tallato.ticket_storage.TicketStorageHelper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.http2.StreamResetException;

import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * MVP presenter for AcceptPaymentView. View access goes through isViewAttached and getView from
 * the base presenter, so a result that arrives after the view has detached is dropped rather than
 * shown.
 */
public class AcceptPaymentPresenter extends MvpBasePresenter<AcceptPaymentView> {

  private final ConfHelper confHelper;
  private final TicketStorageHelper ticketStorageHelper;
  private final BMNetwork network;
  private final SharedPreferences preferences;
  private final GooglePayUtil googlePayUtil;
  private final PurchaseOrderUseCase purchaseOrderUseCase;
  private final CreateOrderUseCase createOrderUseCase;
  private final CardPurchaseUseCase cardPurchaseUseCase;
  private final GetAcceptedPaymentMethodsUseCase acceptedPaymentMethodsUseCase;
  private final GetPayPalTokenUseCase payPalTokenUseCase;
  private final GetPaymentUrlUseCase paymentUrlUseCase;
  private final UpdateIdealResultUseCase updateIdealResultUseCase;
  private final ApplyPromoCodeUseCase applyPromoCodeUseCase;
  private final DiscountCalculationUseCase discountCalculationUseCase;
  private GetWalletLoadMoneyConfigUseCase walletLoadMoneyConfigUseCase;
  private RxEventBus eventBus;
  /**
   * Lower-cased accepted method names from the last successful getAcceptedPaymentMethods call;
   * null until that call first succeeds.
   */
  private List<String> acceptedPaymentMethods;
  /**
   * Handle for the legacy network payment-methods request, kept so unSubscribe can reach it before
   * a new load starts.
   */
  private GetPaymentMethods paymentMethodsRequest;
  private GetPaymentMethodsUseCase getPaymentMethodsUseCase;
  private GetStripeSecretKeyUseCase stripeSecretKeyUseCase;


  /**
   * Only stores its collaborators and starts no work. The Google Pay client inside googlePayUtil
   * is built later, by createPaymentClientForGooglePay.
   */
  AcceptPaymentPresenter(ConfHelper confHelper,
                         BMNetwork network, SharedPreferences preferences,
                         GooglePayUtil googlePayUtil, PurchaseOrderUseCase purchaseOrderUseCase,
                         GetPaymentUrlUseCase paymentUrlUseCase,
                         CardPurchaseUseCase cardPurchaseUseCase,
                         CreateOrderUseCase createOrderUseCase,
                         GetPayPalTokenUseCase payPalTokenUseCase,
                         GetAcceptedPaymentMethodsUseCase acceptedPaymentMethodsUseCase,
                         ApplyPromoCodeUseCase applyPromoCodeUseCase,
                         GetPaymentMethodsUseCase getPaymentMethodsUseCase,
                         GetStripeSecretKeyUseCase stripeSecretKeyUseCase,
                         GetWalletLoadMoneyConfigUseCase walletLoadMoneyConfigUseCase,
                         UpdateIdealResultUseCase updateIdealResultUseCase,
                         RxEventBus eventBus, DiscountCalculationUseCase discountCalculationUseCase, TicketStorageHelper ticketStorageHelper) {
    this.confHelper = confHelper;
    this.network = network;
    this.preferences = preferences;
    this.googlePayUtil = googlePayUtil;
    this.purchaseOrderUseCase = purchaseOrderUseCase;
    this.payPalTokenUseCase = payPalTokenUseCase;
    this.paymentUrlUseCase = paymentUrlUseCase;
    this.cardPurchaseUseCase = cardPurchaseUseCase;
    this.createOrderUseCase = createOrderUseCase;
    this.acceptedPaymentMethodsUseCase = acceptedPaymentMethodsUseCase;
    this.applyPromoCodeUseCase = applyPromoCodeUseCase;
    this.getPaymentMethodsUseCase = getPaymentMethodsUseCase;
    this.stripeSecretKeyUseCase = stripeSecretKeyUseCase;
    this.walletLoadMoneyConfigUseCase = walletLoadMoneyConfigUseCase;
    this.eventBus = eventBus;
    this.discountCalculationUseCase = discountCalculationUseCase;
    this.ticketStorageHelper = ticketStorageHelper;

    this.updateIdealResultUseCase = updateIdealResultUseCase;
  }

  /**
   * Sums sale price times quantity over the cart into an int; a null list gives 0. Example: lines
   * of 250 x 2 and 100 x 1 total 600.
   */
  private int getTotal(List<EntityResult> entities) {
    int total = 0;
    if(entities != null) {
      for (int i = 0; i < entities.size(); i++) {
        total += entities.get(i).getSalePrice() * entities.get(i).getQuantity();
      }
    }

    return total;
  }

  /**
   * Maps a failed order or payment call to a view message. When cvvPurchaseCard is non-null, the
   * CVV-related statuses reopen the CVV entry dialog for that card.
   */
  private void handleError(Throwable throwable, Card cvvPurchaseCard) {
    if (isViewAttached()) {
      // Status codes are only read from TallatoException. Any other throwable goes to the
      // network-versus-generic split below. Every branch does nothing once the view is detached.
      if (throwable instanceof TallatoException) {
        TallatoException tallatoException = (TallatoException) throwable;
        // Only statuses 122 and 24001 use cvvPurchaseCard; with a null card, 122 shows only its
        // device-time message and 24001 shows nothing at all.
        switch (tallatoException.getStatusCode()) {
          case 10000: // App Update Required
            if (isViewAttached()) {
              getView().showAppUpdateDialog(tallatoException.getMessage());
            }
            break;
          case 107:
            getView().showPlacingOrderWithError();
            break;
          case 122:
            getView().showPlacingOrderWithDeviceTimeError();
            // falls through to the CVV prompt
          case 24001:
            if (cvvPurchaseCard != null) {
              getView().showCvvRequiredEditTextDialog(cvvPurchaseCard);
            }
            break;
          case 50011: // Lost/Stolen Device
            getView().showDeviceLostOrStolenErrorDialog();
            break;
          case 50020: // Session Expired
            getView().showSessionExpiredError(tallatoException.getUserFacingMessage());
            break;
          default:
            // A non-empty user-facing message from the server is shown as it stands, in place of
            // any generic text.
            if (!TextUtils.isEmpty(tallatoException.getUserFacingMessage())) {
              getView().showPlacingOrderWithError(null, tallatoException.getUserFacingMessage());
            }else {
              // This check can never be true, because the throwable here is already known to be a
              // TallatoException. A TallatoException with no user-facing message therefore
              // always reaches the generic error with an empty message.
              if (throwable instanceof UnknownHostException || throwable instanceof StreamResetException || throwable instanceof ConnectException) {
                getView().showPlacingOrderWithError();
              } else {
                getView().showPlacingOrderWithError(null, "");
              }
            }
        }
      } else {
        // Connection-level failures (unknown host, reset HTTP/2 stream, refused connection) show
        // the default placing-order error. Any other non-Tallato failure shows the same error with
        // an empty message.
        if (throwable instanceof UnknownHostException || throwable instanceof StreamResetException || throwable instanceof ConnectException) {
          getView().showPlacingOrderWithError();
        } else {
          getView().showPlacingOrderWithError(null, "");
        }
      }
    }
  }

  /**
   * Sends a promo code for validation, then shows the resulting OfferServe or the error message.
   * The progress indicator is shown before the call and hidden on either outcome, so it never
   * stays visible after a response.
   */
  protected void applyPromoCode(String promoCode, List<EntityResult> entityResults, boolean isLoadMoneyFlow, int amount) {
    if (isViewAttached()) {
      getView().setPromoCodeProgressViewVisibility(0); // visible
    }
    ApplyPromoCode promoCodeRequest = new ApplyPromoCode();
    // In the load-money flow with promo codes enabled, only the load amount is sent as the total.
    // Example: loading 500 sends total "500" and no items. With the flag off, the cart lines and
    // their getTotal sum are sent, even in the load-money flow.
    if (isLoadMoneyPromoCodeAllowed(isLoadMoneyFlow)) {
      promoCodeRequest.setTotal(String.valueOf(amount));
    } else {
      List<Item> items = new ArrayList<>();
      for (EntityResult entityResult : entityResults) {
        Item item = new Item();
        item.setProductUuid(entityResult.getUuid());
        item.setPrice(entityResult.getSalePrice());
        item.setQty(entityResult.getQuantity());
        items.add(item);
      }
      promoCodeRequest.setTotal(String.valueOf(getTotal(entityResults)));
      promoCodeRequest.setItems(items);
    }
    promoCodeRequest.setOfferCodeText(promoCode);
    applyPromoCodeUseCase.singleExecute(new ApplyPromoCodeRequestValues(promoCodeRequest), new SingleSubscriber<OfferServe>() {
      @Override
      public void onSuccess(OfferServe offerServe) {
        Timber.d("PromoCode Success");
        if (isViewAttached()) {
          getView().setPromoCodeProgressViewVisibility(8); // gone
          getView().showPromoCodeSuccess(offerServe);
        }
      }

      @Override
      public void onError(Throwable error) {
        Timber.tag("PromoCode Error").e(error);
        if (isViewAttached()) {
          getView().setPromoCodeProgressViewVisibility(8); // gone
          getView().showPromoCodeError(error.getMessage());
        }
      }
    });
  }

  /**
   * Places an order with whichever payment object is non-null. With the old orders endpoint,
   * everything goes through purchaseOrderUseCase in one call. Otherwise iDEAL, DotPay, PayNearMe,
   * Incomm and Stripe first create the order and then need a second request. Card, PayPal, Google
   * Pay, wallet or a free order go straight through cardPurchaseUseCase. Branches are tested in
   * order, so when several payments are set, the first match wins. In the new-endpoint path, if no
   * branch matches, no request is sent.
   */
  void createOrder(final List<EntityResult> entityResults, final String paymentNonce, final String accountUuid,
                   final boolean status, final Card card, final Card cvvPurchaseCard, final Ideal ideal, final DotPay dotPay,
                   final PayNearMe payNearMe,final Incomm incomm, final GooglePay googlePayment, final Wallet wallet,
                   final Stripe stripePayment, final int amount, final String discountUuid,
                   final double discountPercentage, final double discountAmount,
                   final BraintreePaypalPaymentMethod payPalPaymentMethod, final OfferServe offerServe,
                   final String deviceUuid, final boolean isSplitPayment, final String orderReference, final String sessionToken) {
    // The ticket storage location is sent as its enum ordinal, so reordering that enum changes the
    // number sent with every order.
    int preservePreference = ticketStorageHelper.getTicketStorageLocation().ordinal();
    if (isViewAttached()) {
      getView().showPlacingOrderView();
    }
    // One PurchaseRequestValues carries every payment option. The new-endpoint branches below
    // share this instance, and the Stripe branch changes the payment type on its makePayment
    // before using it.
    final PurchaseRequestValues values = new PurchaseRequestValues(entityResults, card, cvvPurchaseCard, ideal, dotPay, payNearMe, incomm, amount, discountUuid, preservePreference, discountPercentage, discountAmount, payPalPaymentMethod, googlePayment, wallet, stripePayment, offerServe, accountUuid, deviceUuid, isSplitPayment, orderReference, confHelper.isPaymentMandatory(), sessionToken);
    if (confHelper.isUsingOldOrdersEndPoint()) {
      PurchaseOrderRequestValues purchaseOrderRequestValues = null;
      // A card, or any order when payment is not mandatory, is checked first. Each later branch
      // passes only its own payment method and nulls in the other method slots.
      if (card != null || !confHelper.isPaymentMandatory()) {
        purchaseOrderRequestValues = new PurchaseOrderRequestValues(entityResults, paymentNonce, status, card, cvvPurchaseCard, amount, discountUuid, preservePreference, discountPercentage, discountAmount, null, null, null, null, null, offerServe, confHelper.isPaymentMandatory(), accountUuid, sessionToken);
      } else if (payPalPaymentMethod != null) {
        purchaseOrderRequestValues = new PurchaseOrderRequestValues(entityResults, paymentNonce, status, null, null, amount, discountUuid, preservePreference, discountPercentage, discountAmount, payPalPaymentMethod, null, null, null, null, offerServe, confHelper.isPaymentMandatory(), accountUuid, sessionToken);

      } else if (googlePayment != null) {
        purchaseOrderRequestValues = new PurchaseOrderRequestValues(entityResults, paymentNonce, status, null, null, amount, discountUuid, preservePreference, discountPercentage, discountAmount, null, googlePayment, null, null, null, offerServe, confHelper.isPaymentMandatory(), accountUuid, sessionToken);
      }else if(incomm != null) {
        purchaseOrderRequestValues = new PurchaseOrderRequestValues(entityResults, paymentNonce, status, null, null, amount, discountUuid, preservePreference, discountPercentage, discountAmount, null, null, incomm, null, null, offerServe, confHelper.isPaymentMandatory(), accountUuid, sessionToken);
      }else if (wallet != null) {
        purchaseOrderRequestValues = new PurchaseOrderRequestValues(entityResults, paymentNonce, status, null, null, amount, discountUuid, preservePreference, discountPercentage, discountAmount, null, null, null, wallet, null, offerServe, confHelper.isPaymentMandatory(), accountUuid, sessionToken);
      } else if (stripePayment != null) {
        purchaseOrderRequestValues = new PurchaseOrderRequestValues(entityResults, paymentNonce, status, null, null, amount, discountUuid, preservePreference, discountPercentage, discountAmount, null, null, null, null, stripePayment, offerServe, confHelper.isPaymentMandatory(), accountUuid, sessionToken);
      }

      purchaseOrderUseCase.singleExecute(purchaseOrderRequestValues, new SingleSubscriber<Data>() {

        @Override
        public void onSuccess(Data returnValue) {
          if (isViewAttached()) {
            // On this endpoint, an Incomm order returns barcode data in the payment map. Account
            // number, icon URL and organization name fall back to empty strings when the map is
            // null or empty, and they are shown with the order UUID and an empty entity list.
            if (confHelper.isUsingOldOrdersEndPoint() && incomm != null) {
              String accountNumber = "", iconUrl = "",orgName="";
              if(returnValue.getPayment() != null && returnValue.getPayment().size() > 0) {
                accountNumber = returnValue.getPayment().get("account_number");
                iconUrl = returnValue.getPayment().get("icon_url");
                orgName = returnValue.getPayment().get("org_name");
              }
              getView().showOrderSuccessful(new ArrayList<>(), PaymentTypes.INCOMM,new IncommBarcodeDetail(accountNumber, iconUrl, orgName), returnValue.getOrderUuid());
            } else {
              // Every other successful purchase on this endpoint is reported as STORED_CARD with
              // the cart entities, whatever method paid for it.
              getView().showOrderSuccessful(entityResults, PaymentTypes.STORED_CARD, null, null);
            }
          }
        }


        @Override
        public void onError(Throwable error) {
          Timber.e(error);
          // The purchase card, not cvvPurchaseCard, is what handleError offers for CVV re-entry
          // here.
          handleError(error, card);
        }
      });
    } else {
      // iDEAL: the created order's UUID is paired with the bank issuers from the response. These
      // go to the view together with the request values, which is what makePayment needs along
      // with a chosen issuer.
      if (ideal != null) {
        final PurchaseRequestValues purchaseRequestValues = values;
        // observeOn moves the result to the Android main thread before any view method is called.
        createOrderUseCase.buildObservable(purchaseRequestValues)
            .map(order -> Pair.create(order.getOrderUuid(), order.getIdeal().getIssuers()))
            .toSingle()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SingleSubscriber<Pair<String, List<Issuer>>>() {

              @Override
              public void onError(Throwable error) {
                Timber.e(error);
                handleError(error, null);
              }

              @Override
              public void onSuccess(Pair<String, List<Issuer>> value) {
                if (isViewAttached()) {
                  getView().showIssuerPopUp(value.first, value.second, purchaseRequestValues);
                }
              }
            });
      } else if (dotPay != null || payNearMe != null || incomm!=null) {
        final PurchaseRequestValues purchaseRequestValues = values;
        createOrderUseCase.buildObservable(purchaseRequestValues)
            .toSingle()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(order -> makePayment(order.getOrderUuid(), "", purchaseRequestValues),
                error -> {
                  Timber.e(error);
                  handleError(error, null);
                });
      } else if (stripePayment != null) {
        final PurchaseRequestValues purchaseRequestValues = values;
        // The type is set on the shared makePayment before the order is created. The same
        // makePayment is then sent with the new order UUID to fetch the Stripe client secret and
        // publishable key.
        purchaseRequestValues.makePayment.setPaymentType(PaymentTypes.STRIPE.name());
        createOrderUseCase.buildObservable(purchaseRequestValues)
            .toSingle()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(order -> {
                  MakePaymentRequestValues makePaymentRequestValues = new MakePaymentRequestValues(order.getOrderUuid(), purchaseRequestValues.makePayment, purchaseRequestValues.orderReference);
                  stripeSecretKeyUseCase.singleExecute(makePaymentRequestValues, new SingleSubscriber<GetStripeSecretKeyUseCase.ReturnValue>() {
                    @Override
                    public void onSuccess(GetStripeSecretKeyUseCase.ReturnValue value) {
                      if (isViewAttached()) {
                        // The client secret and publishable key go to the view for the client-side
                        // Stripe payment, and only then is the placing-order view hidden.
                        getView().showStripePayment(entityResults, PaymentTypes.STRIPE, value.clientSecret, value.publishableKey);
                        getView().hidePlacingOrderView();
                      }
                    }

                    @Override
                    public void onError(Throwable error) {
                      Timber.e(error);
                      handleError(error, null);
                    }
                  });
                },
                error -> {
                  Timber.e(error);
                  handleError(error, null);
                });
      } else if (card != null || payPalPaymentMethod != null || googlePayment != null || wallet != null || (amount == 0 && !confHelper.isPaymentMandatory())) {
        cardPurchaseUseCase.singleExecute(values, new SingleSubscriber<Boolean>() {
          @Override
          public void onSuccess(Boolean status) {
            Timber.d(status.toString());
            if (isViewAttached()) {
              getView().showOrderSuccessful(entityResults, PaymentTypes.STORED_CARD, null, null);
            }
          }

          @Override
          public void onError(Throwable error) {
            Timber.e(error);
            handleError(error, card);
          }

        });
      }
    }
  }

  /**
   * Builds the Google Pay client inside googlePayUtil from the given Context; getPaymentClient
   * returns whatever googlePayUtil holds.
   */
  void createPaymentClientForGooglePay(Context context) {
    googlePayUtil.makePaymentClient(context);
  }

  /**
   * Observes the discount calculation as LiveData bound to the view's lifecycle. Loading shows a
   * spinner. Success hides the spinner and passes the DiscountData to the order summary. Failure
   * shows the message of the first BMError in the list.
   */
  void discountCalculation(DiscountCalculationRequest request, String appToken) {

    // The cast requires the view to implement LifecycleOwner; when no view is attached, the owner
    // stays null.
    LifecycleOwner lifecycleOwner = null;
    if (isViewAttached()) {
      lifecycleOwner = (LifecycleOwner) getView();
    }

    discountCalculationUseCase.getLiveData(new DiscountCalculationUseCase.DiscountCalculationUseCaseValue(request, appToken)).observe((LifecycleOwner) lifecycleOwner, result -> {

      if (result instanceof Result.Loading && isViewAttached()) {
        getView().showLoading();
      }

      if (result instanceof Result.Success && isViewAttached()) {
        DiscountData discountData = (DiscountData) ((Result.Success) result).getData();
        getView().hideLoading();
        getView().showUpdatedSummaryWithDiscount(discountData);
      }

      if (result instanceof Result.Failure) {
        BMError bmError = (BMError) ((Result.Failure) result).getBmError().get(0);
        if (isViewAttached()) {
          getView().handleErrorOnDiscountCalculation(bmError.getMessage());
        }
      }
    });
  }

  /**
   * Fetches the names of accepted payment methods for an organization and passes them to the view
   * and the icon strip. The organization is taken from the first cart entity's legacy UUID, or
   * from configuration when the cart is null or empty. When not logged in, or on any error other
   * than UnknownHostException, the strip is built from no methods; an UnknownHostException leaves
   * the view untouched.
   */
  public void getAcceptedPaymentMethods(final List<EntityResult> entityResults, final Wallet walletsPayment) {
    if (TallatoSDK.isLoggedIn()) {
      String orgUuid;
      if (entityResults != null && entityResults.size() > 0) {
        orgUuid = entityResults.get(0).getOrganization().getLegacyUuid();
      } else {
        orgUuid = confHelper.getOrganization().getUuid();
      }

      GetAcceptedPaymentMethodsUseCaseValue returnValue = new GetAcceptedPaymentMethodsUseCaseValue(orgUuid);
      acceptedPaymentMethodsUseCase.singleExecute(returnValue, new SingleSubscriber<List<? extends String>>() {
        @Override
        public void onSuccess(List<? extends String> paymentMethods) {
          ArrayList<String> acceptedPaymentMethodsRef = new ArrayList<>();
          if (paymentMethods != null) {
            // When a wallet payment is already supplied, "WalletPay" is removed, so both the view
            // list and the icon strip leave it out. This match is case-sensitive because it runs
            // before lower-casing.
            if (walletsPayment != null && paymentMethods.contains("WalletPay")) {
              paymentMethods.remove("WalletPay");
            }
            for (String paymentMethod : paymentMethods) {
              // The view gets lower-cased names, while the icon strip below receives the original
              // casing.
              acceptedPaymentMethodsRef.add(paymentMethod.toLowerCase());
            }
          }
          acceptedPaymentMethods = acceptedPaymentMethodsRef;
          if (isViewAttached()) {
            getView().setAcceptedPaymentMethods(acceptedPaymentMethodsRef);
          }
          getImageResForSupportedPaymentTypes(paymentMethods);
        }

        @Override
        public void onError(Throwable error) {
          if (!(error instanceof UnknownHostException)) {
            getImageResForSupportedPaymentTypes(null);
          }
        }
      });
    } else {
      getImageResForSupportedPaymentTypes(null);
    }

  }

  /**
   * Totals the adjusted prices in an offer's price adjustments for products that are in the cart,
   * truncating each adjusted price to int. With MULTIPLE_PRODUCT_USAGE, each adjustment is
   * multiplied by the line quantity; otherwise it counts once per matching line. Example: adjusted
   * price 3.75 on a line of quantity 2 gives 6 with multiple usage and 3 otherwise. The result is
   * 0 when the offer, its config or its adjustments are missing.
   */
  int getDiscountPrice(OfferServe serve, List<EntityResult> entityResults) {
    int amount = 0;
    if (serve != null && serve.getOfferConfig() != null && serve.getOfferConfig().getPriceAdjustments() != null) {
      for (PriceAdjustment priceAdjustment : serve.getOfferConfig().getPriceAdjustments()) {
        for (EntityResult entityResult : entityResults) {
          if (entityResult.getUuid().equals(priceAdjustment.getProductUuid())) {
            if (serve.getOfferConfig().getUsageType().equals("MULTIPLE_PRODUCT_USAGE")) {
              amount = amount + priceAdjustment.getAdjustedPrice().intValue() * entityResult.getQuantity();
            } else {
              amount = amount + priceAdjustment.getAdjustedPrice().intValue();
            }
          }
        }
      }
    }
    return amount;
  }

  /**
   * Builds the icon list and the raw name list for the payment strip. Unknown names add no icon
   * but stay in the name list, and null input still sends two empty lists to the view. "ApplePay"
   * is removed from the names by exact match only. Any name that contains "paypal", in any case,
   * tells the view that the add-payment-methods screen is present.
   */
  public void getImageResForSupportedPaymentTypes(List<? extends String> paymentMethods) {
    List<Integer> icons = new ArrayList<>();
    List<String> cardsStr = new ArrayList<>();

    if (paymentMethods != null) {
      cardsStr.addAll(paymentMethods);

      for (String paymentType : paymentMethods) {
        // Lower-casing and stripping whitespace let display names match the cases below, e.g.
        // "American Express" becomes "americanexpress" and "Google Pay" becomes "googlepay".
        String type = paymentType.toLowerCase().replaceAll("\\s+", "");
        switch (type) {
          case "walletpay":
            icons.add(R.drawable.ic_wallet);
            break;
          case "stripe":
            icons.add(R.drawable.ic_stripe);
            break;
          case "visa":
            icons.add(R.drawable.visa_small);
            break;
          case "mastercard":
            icons.add(R.drawable.mastercard_small);
            break;
          case "paypal":
            icons.add(R.drawable.bt_ic_paypal);
            break;
          case "maestro":
            icons.add(R.drawable.ic_maestro);
            break;
          case "dinersclub":
            icons.add(R.drawable.dinersclub_light);
            break;
          case "solodebit":
            icons.add(R.drawable.solo_dark);
            break;
          case "googlepay":
            icons.add(R.drawable.ic_google_pay_mark);
            break;
          case "paynearme":
            icons.add(R.drawable.pay_near_me_logo);
            break;
          case "americanexpress":
            icons.add(R.drawable.american_express_small);
            break;
          case "discover":
            icons.add(R.drawable.discover_small);
            break;
          case "unionpay":
            icons.add(R.drawable.unionpay_light);
            break;
          case "jcb":
            icons.add(R.drawable.bt_ic_vaulted_jcb);
            break;
          case "cirrusdebit":
            icons.add(R.drawable.cirrus_light);
            break;
          case "dotpay":
            icons.add(R.drawable.ic_dot_pay);
            break;
          case "ideal":
            icons.add(R.drawable.ic_ideal);
            break;
          case "incomm":
            icons.add(R.drawable.ic_incomm);
            break;
        }
      }
    }

    cardsStr.remove("ApplePay");

    if (isViewAttached()) {
      getView().showStripView(icons, cardsStr);
    }

    for (String paymentCard : cardsStr) {
      if (paymentCard.toLowerCase().contains("paypal")) {
        if (isViewAttached()) {
          getView().setAddPaymentMethodsScreenPresent(true);
        }
      }
    }
  }

  /**
   * Requests a Braintree client token and passes it to the view to initialize Braintree. Failures
   * go through handleError with no CVV card.
   */
  public void getPayPalToken() {
    GetPayPalTokenRequestValue request = new GetPayPalTokenRequestValue();

    payPalTokenUseCase.singleExecute(request, new SingleSubscriber<String>() {
      @Override
      public void onSuccess(String clientToken) {
        if (isViewAttached()) {
          getView().initializeBrainTree(clientToken);
        }
      }

      @Override
      public void onError(Throwable error) {
        Timber.e(error);
        handleError(error, null);
      }
    });
  }

  protected PaymentsClient getPaymentClient() {
    return googlePayUtil.getPaymentClient();
  }

  /**
   * Uses the app's own organization UUID, so the merchant settings are that organization's.
   */
  protected PaymentDataRequest getPaymentDataRequest(String totalPrice) {
    return getPaymentDataRequest(totalPrice, confHelper.getOrganization().getUuid());
  }

  /**
   * Fetches the load-money configuration for a wallet and fare. On success, the whole Data result
   * is posted on the event bus whether or not a view is attached. The view itself only learns of
   * success when load-money promo codes are allowed, and then it shows the promo code field. On
   * error the view shows the reload-value fetch error.
   */
  void getWalletLoadMoneyConfig(String walletUuid, String fareUuid) {
    GetWalletLoadMoneyConfigUseCaseValues walletLoadMoneyConfigUseCaseValue = new GetWalletLoadMoneyConfigUseCaseValues(walletUuid, fareUuid);
    walletLoadMoneyConfigUseCase.singleExecute(walletLoadMoneyConfigUseCaseValue, new SingleSubscriber<Data>() {
      @Override
      public void onSuccess(Data data) {
        Timber.d("WalletConfig" +data.getWalletLoadMoneyConfig());
        eventBus.postEvent(data);
        if (getView() != null) {
          if (confHelper.isLoadMoneyPromotionalCodesAllowed()) {
            getView().showPromoCodeViewForLoadMoney();
          }
        }
      }

      @Override
      public void onError(Throwable error) {
        if (getView() != null) {
          getView().showReloadValueFetchError();
        }
      }
    });

  }

  /**
   * Builds a Google Pay request from an organization's gateway settings. Callers must handle a
   * null result, which comes back when no usable merchant id and gateway pair exists.
   */
  protected PaymentDataRequest getPaymentDataRequest(String totalPrice, String orgUuid) {
    String gatewayMerchantId = (String) confHelper.getGooglePayMerchantId(orgUuid);
    String gateway = (String) confHelper.getGooglePayGateway(orgUuid);
    // The fallback to the app's own organization happens only when both values are empty. Example:
    // an organization with a merchant id but no gateway does not fall back, and the check below
    // returns null.
    if (TextUtils.isEmpty(gatewayMerchantId) && TextUtils.isEmpty(gateway)) {
      gatewayMerchantId = (String) confHelper.getGooglePayMerchantId(confHelper.getOrganization().getUuid());
      gateway = (String) confHelper.getGooglePayGateway(confHelper.getOrganization().getUuid());
    }

    if (TextUtils.isEmpty(gatewayMerchantId) || TextUtils.isEmpty(gateway)) {
      return null;
    }

    // The currency comes from purchase-options configuration rather than from orgUuid, while the
    // merchant name shown comes from orgUuid.
    return googlePayUtil.getPaymentDataRequest(totalPrice, confHelper.getConfigurationPurchaseOptionsCurrencyCode(), gatewayMerchantId, gateway, confHelper.getOrganizationName(orgUuid));
  }

  /**
   * Asks Google Pay whether it can be used and reports the boolean to the view when the task
   * completes. If the task fails with an ApiException, the view gets no answer at all.
   */
  protected void isGooglePayReady() {
    googlePayUtil.getGooglePayReadyTask().addOnCompleteListener(task -> {
      try {
        boolean result =
            task.getResult(ApiException.class);
        if (isViewAttached()) {
          getView().setGooglePayReady(result);
        }

      } catch (ApiException ignored) {
      }
    });
  }

  /**
   * True only in the load-money flow with load-money promo codes enabled in configuration;
   * applyPromoCode uses this to send an amount instead of cart items.
   */
  boolean isLoadMoneyPromoCodeAllowed(boolean isLoadMoneyFlow) {
    if (isLoadMoneyFlow && confHelper.isLoadMoneyPromotionalCodesAllowed()) {
      return true;
    }
    return false;
  }

  /**
   * Split payment is never allowed without a split-payment configuration. Three cases can allow
   * it: a wallet load with wallet reload on; a fare-medium reload (non-null fareMediumUuid) with
   * fare media reload on; or a plain pass purchase (no fare medium, not loading money) with pass
   * purchase on.
   */
  boolean isSplitPaymentAllowed(boolean isLoadMoneyFlow,String fareMediumUuid) {
    SplitPaymentConfiguration splitPaymentConfiguration = confHelper.getSplitPaymentsConfig();
    if (splitPaymentConfiguration == null) {
      return false;
    }

    // Example: a load-money flow with a non-null fareMediumUuid, wallet reload off and fare media
    // reload on still returns true through the second case.
    if ((isLoadMoneyFlow && confHelper.getSplitPaymentsConfig().isAllowWalletReload())
            || (fareMediumUuid != null && confHelper.getSplitPaymentsConfig().isAllowFareMediaReload())
            || (fareMediumUuid == null && !isLoadMoneyFlow && confHelper.getSplitPaymentsConfig().isAllowPassPurchase())) {
      return true;
    }
    return false;
  }

  /**
   * Loads the user's stored payment methods for an organization and gives them to the view as an
   * SDK Data object. Without the V2 flag, the legacy network callback is used. With it, the use
   * case's PaymentMethods is copied field by field into a new Data, so the view gets the same
   * shape either way. Both paths map the same three status codes to dialogs and send everything
   * else to the loading error dialog.
   */
  void loadPaymentMethods(String orgUuid) {
    if (isViewAttached()) {
      getView().showLoadingPaymentMethods();
    }
    // Only the legacy request handle is unsubscribed here; V2 use case calls are not kept in a
    // field.
    unSubscribe();
    if (!confHelper.isV2PaymentMethodsEnabled()) {
      paymentMethodsRequest = network.getPaymentMethods(orgUuid, new BaseNetworkRequestCallback() {
        // The list-response variant is left empty; results arrive through the single-object
        // callback below.
        @Override
        public <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> data) {

        }

        @Override
        public void onNetworkRequestSuccessWithResponse(Object object) {
          if (isViewAttached()) {
            getView().setPaymentMethods((co.tallato.sdk.model.common.Data) object);
          }
        }

        @Override
        public void onNetworkRequestSuccessWithError(co.tallato.sdk.BMError error) {
          switch (error.getCode()) {
            case 10000: // App Update Required
              if (isViewAttached()) {
                getView().showAppUpdateDialog(error.getMessage());
              }
              break;
            case 50011: // Lost/Stolen Device
              if (isViewAttached()) {
                getView().showDeviceLostOrStolenError();
              }
              break;
            case 50020: // Session Expired
              if (isViewAttached()) {
                getView().showSessionExpiredError(error.getMessage());
              }
              break;
            default:
              if (isViewAttached()) {
                getView().showLoadingPaymentMethodsErrorDialog(error.getMessage());
              }
          }
        }

        @Override
        public void onNetworkRequestSuccessWithUnexpectedError() {
          if (isViewAttached()) {
            getView().showLoadingPaymentMethodsErrorDialog();
          }
        }

        @Override
        public void onNetworkRequestSuccessWithDeviceTimeError() {
          if (isViewAttached()) {
            getView().showDeviceTimeErrorDialog();
          }
        }

        @Override
        public void onNetworkRequestSuccessfullyCompleted() {

        }
      });
    } else {
      getPaymentMethodsUseCase.singleExecute(new GetPaymentMethodsUseCaseValue(orgUuid), new SingleSubscriber<PaymentMethods>() {
        @Override
        public void onSuccess(PaymentMethods methods) {
          co.tallato.sdk.model.common.Data data = new co.tallato.sdk.model.common.Data();
          data.cards = methods.getCards();
          // PayPal accounts sit inside a wrapper that may be null, so paypalList is set only when
          // the wrapper exists. The other fields are copied directly, null or not.
          if (methods.getPayPalAccounts() != null) {
            data.paypalList = methods.getPayPalAccounts().getBraintreePaypalPaymentMethods();
          }
          data.ideal = methods.getIdeal();
          data.googlePay = methods.getGooglePay();
          data.dotPay = methods.getDotPay();
          data.payNearMe = methods.getPayNearMe();
          data.incomm = methods.getIncomm();
          data.storedWallets = methods.getStoredWallets();
          if (isViewAttached()) {
            getView().setPaymentMethods(data);
          }

        }

        @Override
        public void onError(Throwable error) {
          // Same status mapping as the legacy callback; a non-Tallato error goes straight to the
          // loading error dialog with its message.
          if (error instanceof TallatoException) {
            TallatoException tallatoException = (TallatoException) error;
            switch (tallatoException.getStatusCode()) {
              case 10000: // App Update Required
                if (isViewAttached()) {
                  getView().showAppUpdateDialog(error.getMessage());
                }
                break;
              case 50011: // Lost/Stolen Device
                if (isViewAttached()) {
                  getView().showDeviceLostOrStolenError();
                }
                break;
              case 50020: // Session Expired
                if (isViewAttached()) {
                  getView().showSessionExpiredError(error.getMessage());
                }
                break;
              default:
                if (isViewAttached()) {
                  getView().showLoadingPaymentMethodsErrorDialog(error.getMessage());
                }
            }
          } else {
            if (isViewAttached()) {
              getView().showLoadingPaymentMethodsErrorDialog(error.getMessage());
            }
          }
        }
      });
    }
  }

  /**
   * Unsubscribes the legacy payment-methods request if one was ever started. The handle is not
   * cleared, so a second call unsubscribes the same request again.
   */
  public void unSubscribe() {
    if (paymentMethodsRequest != null) {
      paymentMethodsRequest.unSubscribe();
    }
  }

  /**
   * Second step for iDEAL, DotPay, PayNearMe and Incomm orders. It sends the created order's UUID
   * with the shared makePayment body to get a payment URL or a barcode. An empty URL means no
   * redirect is needed, and the order is shown as successful with the returned barcode detail.
   * Otherwise the view opens a web payment flow with the URL, query string and action.
   */
  void makePayment(String orderUuid, String issuer, PurchaseRequestValues purchaseRequestValues) {
    if (isViewAttached()) {
      getView().showPlacingOrderView();
    }
    Payment payment = new Payment();
    // For iDEAL, the chosen issuer is wrapped in a single Payment, and a return URL built from the
    // configured scheme is set. Other types keep payments and return URL as they were when the
    // order was created.
    if (purchaseRequestValues.makePayment.getPaymentType().equals(PaymentTypes.IDEAL.name())) {
      List<Payment> payments = new ArrayList<>();
      Ideal idealPayment = new Ideal(issuer);
      payment.setIdeal(idealPayment);
      payments.add(payment);
      purchaseRequestValues.makePayment.setPayments(payments);
      purchaseRequestValues.makePayment.setReturnUrl(confHelper.getScheme() + "://co.tallato.sam");
    }

    MakePaymentRequestValues makePaymentRequestValues = new MakePaymentRequestValues(orderUuid, purchaseRequestValues.makePayment, purchaseRequestValues.orderReference);
    paymentUrlUseCase.singleExecute(makePaymentRequestValues, new SingleSubscriber<GetPaymentUrlUseCase.ReturnValue>() {
      @Override
      public void onSuccess(GetPaymentUrlUseCase.ReturnValue returnValue) {
        if (isViewAttached()) {
          PaymentTypes paymentTypes = null;

          // The payment type string is matched against enum names. DotPay has no case here, so for
          // it paymentTypes stays null.
          if (purchaseRequestValues.makePayment.getPaymentType().equals(PaymentTypes.PAY_NEAR_ME.name()))
            paymentTypes = PaymentTypes.PAY_NEAR_ME;
          else if (purchaseRequestValues.makePayment.getPaymentType().equals(PaymentTypes.INCOMM.name())) {
            paymentTypes = PaymentTypes.INCOMM;
          }else if (purchaseRequestValues.makePayment.getPaymentType().equals(PaymentTypes.IDEAL.name())) {
            paymentTypes = PaymentTypes.IDEAL;
          }
          if (TextUtils.isEmpty(returnValue.url)) {
            getView().showOrderSuccessful(new ArrayList<>(), paymentTypes, returnValue.barcodeDetail, orderUuid);
          } else {
            // A null type hides the placing-order view before the web flow opens, while known
            // types leave it shown.
            if(paymentTypes == null) {
              getView().hidePlacingOrderView();
            }
            getView().launchWebViewPaymentsFlow(paymentTypes, returnValue.url, returnValue.queryString, returnValue.action);
          }
        }
      }

      @Override
      public void onError(Throwable error) {
        Timber.e(error);
        handleError(error, null);
      }
    });


  }

  /**
   * Sends the query string from the iDEAL redirect back for the given order. The returned result
   * code goes to the view, which decides how to present the outcome.
   */
  void updateIdealPaymentDetails(String queryString, String orderUuid) {
    if (isViewAttached()) {
      getView().showPlacingOrderView();
    }
    IdealResultRequestValue idealResultRequestValue = new IdealResultRequestValue(orderUuid, queryString);
    updateIdealResultUseCase.singleExecute(idealResultRequestValue, new SingleSubscriber<Data>() {
      @Override
      public void onSuccess(Data returnValue) {
        if (isViewAttached()) {
          getView().handleIdealResultCode(returnValue.getResultCode());
        }
      }

      @Override
      public void onError(Throwable error) {
        // Passes no card to handleError, so a CVV-related status shows no CVV dialog here.
        Timber.e(error);
        handleError(error, null);
      }
    });
  }

}
