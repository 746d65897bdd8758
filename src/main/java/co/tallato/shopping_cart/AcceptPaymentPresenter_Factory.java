/*
 * Builds AcceptPaymentPresenter instances for Dagger from eighteen providers covering
 * configuration, networking, shared preferences, Google Pay, order creation and purchase, card,
 * PayPal, Stripe and iDEAL payment steps, promo codes, discounts, wallet load configuration, the
 * event bus and ticket storage. The constructor or create() stores the providers without reading
 * them. Each get() then reads every provider once and passes the eighteen values, in the order of
 * the presenter's constructor, through the static newAcceptPaymentPresenter, which calls that
 * constructor. The static method also builds a presenter from instances a caller already holds.
 */
package co.tallato.shopping_cart;

import android.content.SharedPreferences;

import co.tallato.domain.interactor.autoload.GetWalletLoadMoneyConfigUseCase;
import co.tallato.domain.interactor.discount.DiscountCalculationUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase;
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCase;
import co.tallato.domain.interactor.product.PurchaseOrderUseCase;
import co.tallato.domain.interactor.product.order.ApplyPromoCodeUseCase;
import co.tallato.domain.interactor.product.order.CreateOrderUseCase;
import co.tallato.domain.interactor.product.order.card.CardPurchaseUseCase;
import co.tallato.domain.interactor.product.order.ideal.GetPaymentUrlUseCase;
import co.tallato.domain.interactor.product.order.ideal.UpdateIdealResultUseCase;
import co.tallato.domain.interactor.product.order.paypal.GetPayPalTokenUseCase;
import co.tallato.domain.interactor.product.order.stripe.GetStripeSecretKeyUseCase;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.ticket_storage.TicketStorageHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptPaymentPresenter_Factory implements Factory<AcceptPaymentPresenter> {
  /**
   * Each call reads all eighteen providers afresh and creates a new presenter; whether the
   * dependencies themselves are shared depends on how their providers are bound.
   */
  @Override
  public AcceptPaymentPresenter get() {
    // The arguments follow the constructor's parameter order; a new dependency must be added at
    // the same position in the field list, in the constructor and create() parameters, and in this
    // call.
    return newAcceptPaymentPresenter(this.confHelperProvider.get(), this.bmNetworkProvider.get(), this.sharedPreferencesProvider.get(), this.googlePayUtilProvider.get(), this.purchaseOrderUseCaseProvider.get(), this.getPaymentUrlUseCaseProvider.get(), this.cardPurchaseUseCaseProvider.get(), this.createOrderUseCaseProvider.get(), this.getPayPalTokenUseCaseProvider.get(), this.getAcceptedPaymentMethodsUseCaseProvider.get(), this.applyPromoCodeUseCaseProvider.get(), this.getPaymentMethodsUseCaseProvider.get(), this.getStripeSecretKeyUseCaseProvider.get(), this.getWalletLoadMoneyConfigUseCaseProvider.get(), this.updateIdealResultUseCaseProvider.get(), this.eventBusProvider.get(), this.discountCalculationUseCaseProvider.get(), this.ticketStorageHelperProvider.get());
  }

  /**
   * Kept as a provider so ConfHelper is resolved when get() runs, not when the factory is built;
   * the same holds for every provider field below.
   */
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<BMNetwork> bmNetworkProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GooglePayUtil> googlePayUtilProvider;

  private final Provider<PurchaseOrderUseCase> purchaseOrderUseCaseProvider;

  /**
   * Used together with updateIdealResultUseCaseProvider for iDEAL payments; the hosting activity
   * forwards redirect intents to the fragment's handleIdealRedirectResult.
   */
  private final Provider<GetPaymentUrlUseCase> getPaymentUrlUseCaseProvider;

  private final Provider<CardPurchaseUseCase> cardPurchaseUseCaseProvider;

  private final Provider<CreateOrderUseCase> createOrderUseCaseProvider;

  private final Provider<GetPayPalTokenUseCase> getPayPalTokenUseCaseProvider;

  private final Provider<GetAcceptedPaymentMethodsUseCase> getAcceptedPaymentMethodsUseCaseProvider;

  private final Provider<ApplyPromoCodeUseCase> applyPromoCodeUseCaseProvider;

  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<GetStripeSecretKeyUseCase> getStripeSecretKeyUseCaseProvider;

  private final Provider<GetWalletLoadMoneyConfigUseCase> getWalletLoadMoneyConfigUseCaseProvider;

  private final Provider<UpdateIdealResultUseCase> updateIdealResultUseCaseProvider;

  /**
   * The same RxEventBus type is injected into AcceptPaymentFragment's eventBus field, so presenter
   * and fragment share one bus only if the binding hands out one instance.
   */
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<DiscountCalculationUseCase> discountCalculationUseCaseProvider;

  /**
   * Last in every parameter list; appending a dependency after it keeps the existing positions
   * intact.
   */
  private final Provider<TicketStorageHelper> ticketStorageHelperProvider;

  /**
   * Providers are stored as given with no null checks; a null provider only fails when get() is
   * called.
   */
  public AcceptPaymentPresenter_Factory(Provider<ConfHelper> confHelperProvider,
      Provider<BMNetwork> bmNetworkProvider,
          Provider<SharedPreferences> sharedPreferencesProvider,
          Provider<GooglePayUtil> googlePayUtilProvider,
          Provider<PurchaseOrderUseCase> purchaseOrderUseCaseProvider,
          Provider<GetPaymentUrlUseCase> getPaymentUrlUseCaseProvider,
          Provider<CardPurchaseUseCase> cardPurchaseUseCaseProvider,
          Provider<CreateOrderUseCase> createOrderUseCaseProvider,
          Provider<GetPayPalTokenUseCase> getPayPalTokenUseCaseProvider,
          Provider<GetAcceptedPaymentMethodsUseCase> getAcceptedPaymentMethodsUseCaseProvider,
          Provider<ApplyPromoCodeUseCase> applyPromoCodeUseCaseProvider,
          Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
          Provider<GetStripeSecretKeyUseCase> getStripeSecretKeyUseCaseProvider,
          Provider<GetWalletLoadMoneyConfigUseCase> getWalletLoadMoneyConfigUseCaseProvider,
          Provider<UpdateIdealResultUseCase> updateIdealResultUseCaseProvider,
          Provider<RxEventBus> eventBusProvider,
          Provider<DiscountCalculationUseCase> discountCalculationUseCaseProvider,
          Provider<TicketStorageHelper> ticketStorageHelperProvider) {
    this.confHelperProvider = confHelperProvider;
    this.bmNetworkProvider = bmNetworkProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.googlePayUtilProvider = googlePayUtilProvider;
    this.purchaseOrderUseCaseProvider = purchaseOrderUseCaseProvider;
    this.getPaymentUrlUseCaseProvider = getPaymentUrlUseCaseProvider;
    this.cardPurchaseUseCaseProvider = cardPurchaseUseCaseProvider;
    this.createOrderUseCaseProvider = createOrderUseCaseProvider;
    this.getPayPalTokenUseCaseProvider = getPayPalTokenUseCaseProvider;
    this.getAcceptedPaymentMethodsUseCaseProvider = getAcceptedPaymentMethodsUseCaseProvider;
    this.applyPromoCodeUseCaseProvider = applyPromoCodeUseCaseProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.getStripeSecretKeyUseCaseProvider = getStripeSecretKeyUseCaseProvider;
    this.getWalletLoadMoneyConfigUseCaseProvider = getWalletLoadMoneyConfigUseCaseProvider;
    this.updateIdealResultUseCaseProvider = updateIdealResultUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
    this.discountCalculationUseCaseProvider = discountCalculationUseCaseProvider;
    this.ticketStorageHelperProvider = ticketStorageHelperProvider;
  }

  /**
   * Same as calling the constructor with the same eighteen providers, returned typed as Factory.
   */
  public static Factory<AcceptPaymentPresenter> create(Provider<ConfHelper> confHelperProvider,
      Provider<BMNetwork> bmNetworkProvider,
          Provider<SharedPreferences> sharedPreferencesProvider,
          Provider<GooglePayUtil> googlePayUtilProvider,
          Provider<PurchaseOrderUseCase> purchaseOrderUseCaseProvider,
          Provider<GetPaymentUrlUseCase> getPaymentUrlUseCaseProvider,
          Provider<CardPurchaseUseCase> cardPurchaseUseCaseProvider,
          Provider<CreateOrderUseCase> createOrderUseCaseProvider,
          Provider<GetPayPalTokenUseCase> getPayPalTokenUseCaseProvider,
          Provider<GetAcceptedPaymentMethodsUseCase> getAcceptedPaymentMethodsUseCaseProvider,
          Provider<ApplyPromoCodeUseCase> applyPromoCodeUseCaseProvider,
          Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
          Provider<GetStripeSecretKeyUseCase> getStripeSecretKeyUseCaseProvider,
          Provider<GetWalletLoadMoneyConfigUseCase> getWalletLoadMoneyConfigUseCaseProvider,
          Provider<UpdateIdealResultUseCase> updateIdealResultUseCaseProvider,
          Provider<RxEventBus> eventBusProvider,
          Provider<DiscountCalculationUseCase> discountCalculationUseCaseProvider,
          Provider<TicketStorageHelper> ticketStorageHelperProvider) {
    // Arguments are forwarded unchanged and in order, so create() and the constructor stay
    // interchangeable.
    return new AcceptPaymentPresenter_Factory(confHelperProvider, bmNetworkProvider, sharedPreferencesProvider, googlePayUtilProvider, purchaseOrderUseCaseProvider, getPaymentUrlUseCaseProvider, cardPurchaseUseCaseProvider, createOrderUseCaseProvider, getPayPalTokenUseCaseProvider, getAcceptedPaymentMethodsUseCaseProvider, applyPromoCodeUseCaseProvider, getPaymentMethodsUseCaseProvider, getStripeSecretKeyUseCaseProvider, getWalletLoadMoneyConfigUseCaseProvider, updateIdealResultUseCaseProvider, eventBusProvider, discountCalculationUseCaseProvider, ticketStorageHelperProvider);
  }

  /**
  *
  * Proxies {@code AcceptPaymentPresenter(ConfHelper, BMNetwork, SharedPreferences, GooglePayUtil, PurchaseOrderUseCase, GetPaymentUrlUseCase, CardPurchaseUseCase, CreateOrderUseCase, GetPayPalTokenUseCase, GetAcceptedPaymentMethodsUseCase, ApplyPromoCodeUseCase, GetPaymentMethodsUseCase, GetStripeSecretKeyUseCase, GetWalletLoadMoneyConfigUseCase, UpdateIdealResultUseCase, RxEventBus, DiscountCalculationUseCase, TicketStorageHelper)}.
  *
  */
  public static AcceptPaymentPresenter newAcceptPaymentPresenter(ConfHelper confHelper,
      BMNetwork bmNetwork, SharedPreferences sharedPreferences, GooglePayUtil googlePayUtil,
          PurchaseOrderUseCase purchaseOrderUseCase,
          GetPaymentUrlUseCase getPaymentUrlUseCase,
          CardPurchaseUseCase cardPurchaseUseCase, CreateOrderUseCase createOrderUseCase,
          GetPayPalTokenUseCase getPayPalTokenUseCase,
          GetAcceptedPaymentMethodsUseCase getAcceptedPaymentMethodsUseCase,
          ApplyPromoCodeUseCase applyPromoCodeUseCase,
          GetPaymentMethodsUseCase getPaymentMethodsUseCase,
          GetStripeSecretKeyUseCase getStripeSecretKeyUseCase,
          GetWalletLoadMoneyConfigUseCase getWalletLoadMoneyConfigUseCase,
          UpdateIdealResultUseCase updateIdealResultUseCase, RxEventBus eventBus,
          DiscountCalculationUseCase discountCalculationUseCase,
          TicketStorageHelper ticketStorageHelper) {
    // Does no work beyond the constructor call, so any checks on the arguments are left to
    // AcceptPaymentPresenter.
    return new AcceptPaymentPresenter(confHelper, bmNetwork, sharedPreferences, googlePayUtil, purchaseOrderUseCase, getPaymentUrlUseCase, cardPurchaseUseCase, createOrderUseCase, getPayPalTokenUseCase, getAcceptedPaymentMethodsUseCase, applyPromoCodeUseCase, getPaymentMethodsUseCase, getStripeSecretKeyUseCase, getWalletLoadMoneyConfigUseCase, updateIdealResultUseCase, eventBus, discountCalculationUseCase, ticketStorageHelper);
  }
}
