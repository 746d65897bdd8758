package co.tallato.di.components;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import co.tallato.AssetParser;
import co.tallato.authentication.account_management.AccountManagementViewModel;
import co.tallato.authentication.change_password.ChangePasswordViewModel;
import co.tallato.authentication.delete_account.DeleteAccountViewModel;
import co.tallato.authentication.delete_account.DeleteAccountViewModel_Factory;
import co.tallato.card_history.CardHistoryAdapter;
import co.tallato.data.notification_settings.NotificationSettingsRepositoryImpl_Factory;
import co.tallato.data.payments.PaymentsRepositoryImpl;
import co.tallato.data.payments.local.PaymentsLocalEntityStore;
import co.tallato.di.modules.AppModule;
import co.tallato.di.modules.AppModule_ProvidesPostExecutionSchedulerFactory;
import co.tallato.di.modules.AppModule_ProvidesThreadSchedulerFactory;
import co.tallato.di.modules.ConfigModule;
import co.tallato.di.modules.ConfigModule_ProvideConfHelperFactory;
import co.tallato.domain.interactor.activate_fare.ActivateFareUseCase;
import co.tallato.domain.interactor.activate_fare.GetFareEventListUseCase;
import co.tallato.domain.interactor.agency.GetAgencyListUseCase;
import co.tallato.domain.interactor.authentication.ChangePasswordUseCase;
import co.tallato.domain.interactor.authentication.ChangePinUseCase;
import co.tallato.domain.interactor.authentication.GetOAuthTokenUseCase;
import co.tallato.domain.interactor.autoload.AutoLoadConfigurationUseCase;
import co.tallato.domain.interactor.autoload.DeleteAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.autoload.DeleteFareMediumAutoloadUseCase;
import co.tallato.domain.interactor.autoload.GetAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.autoload.GetAutoloadForFareMediumUseCase;
import co.tallato.domain.interactor.cart.GetObservableCartItem;
import co.tallato.domain.interactor.credit_pass.CreditPassUseCase;
import co.tallato.domain.interactor.delete_account.DeleteAccountUseCase;
import co.tallato.domain.interactor.discount.DiscountCalculationUseCase;
import co.tallato.domain.interactor.fare_capping.GetFareCappingUseCase;
import co.tallato.domain.interactor.fare_medium.FareMediaVisualValidationUseCase;
import co.tallato.domain.interactor.fare_medium.FareMediaVisualValidationUseCase_Factory;
import co.tallato.domain.interactor.fare_medium.FareMediumDeepLinkPassActivationUseCase;
import co.tallato.domain.interactor.fare_medium.GetAllVirtualCardsUseCase;
import co.tallato.domain.interactor.fare_medium.GetAutoLoadConfigUseCase;
import co.tallato.domain.interactor.fare_medium.GetFareMedia;
import co.tallato.domain.interactor.fare_medium.GetFareMedia_Factory;
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents;
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents_Factory;
import co.tallato.domain.interactor.init_fare_capping.GetInitFareCappingUseCase;
import co.tallato.domain.interactor.manage.CreateVirtualCardUseCase;
import co.tallato.domain.interactor.manage.FareMediaCategoriesUseCase;
import co.tallato.domain.interactor.manage.GetInstitutionListUseCase;
import co.tallato.domain.interactor.newStoreFilters.DeeplinkFilterUseCase;
import co.tallato.domain.interactor.notification.GetNotificationsUseCase;
import co.tallato.domain.interactor.notification_settings.GetNotificationSettingsUseCase;
import co.tallato.domain.interactor.payments.AddPayPalAccountUseCase;
import co.tallato.domain.interactor.payments.AddPaymentMethodV2UseCase;
import co.tallato.domain.interactor.payments.CreateWalletUseCase;
import co.tallato.domain.interactor.payments.DeletePayPalAccountUseCase;
import co.tallato.domain.interactor.payments.DeletePaymentMethodUseCase;
import co.tallato.domain.interactor.payments.GetAcceptedPaymentMethodsUseCaseV2;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase;
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCase;
import co.tallato.domain.interactor.product.GetCartItemsUseCase;
import co.tallato.domain.interactor.product.order.ApplyPromoCodeUseCase;
import co.tallato.domain.interactor.product.order.CreateOrderUseCase;
import co.tallato.domain.interactor.product.order.card.CardPurchaseUseCase;
import co.tallato.domain.interactor.product.order.ideal.GetPaymentUrlUseCase;
import co.tallato.domain.interactor.product.order.paypal.GetPayPalTokenUseCase;
import co.tallato.domain.interactor.schedules.GetAgenciesUseCase;
import co.tallato.domain.interactor.schedules.GetDestinationStops;
import co.tallato.domain.interactor.schedules.GetOriginStops;
import co.tallato.domain.interactor.securityquestions.GetAllSecurityQuestionUseCase;
import co.tallato.domain.interactor.subscriptions.CancelSubscriptionsUseCase;
import co.tallato.domain.interactor.unattach_pass.AttachPassesUseCase;
import co.tallato.domain.model.common.BmErrorHandler;
import co.tallato.domain.model.common.ErrorHandler;
import co.tallato.domain.repository.ActivateFareRepository;
import co.tallato.domain.repository.AgencyRepository;
import co.tallato.domain.repository.AuthenticationRepository;
import co.tallato.domain.repository.CartItemsRepository;
import co.tallato.domain.repository.CreditPassRepository;
import co.tallato.domain.repository.DeleteAccountRepository;
import co.tallato.domain.repository.DiscountRepository;
import co.tallato.domain.repository.FareCappingRepository;
import co.tallato.domain.repository.FareMediumRepository;
import co.tallato.domain.repository.GTFSRepository;
import co.tallato.domain.repository.ManageRepository;
import co.tallato.domain.repository.NotificationRepository;
import co.tallato.domain.repository.NotificationSettingsRepository;
import co.tallato.domain.repository.PassesRepository;
import co.tallato.domain.repository.PaymentsRepository;
import co.tallato.domain.repository.ProductRepository;
import co.tallato.domain.repository.SecurityQuestionRepository;
import co.tallato.domain.repository.StoreFiltersRepository;
import co.tallato.domain.repository.SubscriptionsRepository;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.shopping_cart.AcceptPaymentPresenter;
import co.tallato.shopping_cart.AcceptPaymentPresenter_Factory;
import co.tallato.shopping_cart.GooglePayUtil;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Dependency graph for the app. Provider fields give out shared instances, while each private get
 * method builds a new object on every call. So two collaborators that ask for the same use case
 * get separate instances, but they share the repositories, network client, preferences and event
 * bus behind them.
 */
public final class DaggerAppComponent implements AppComponent {
	/**
	 * The modules are kept as plain references, not providers. The proxy provider calls below pass
	 * them in directly, so they must be set before any getter runs.
	 */
	private ConfigModule configModule;
	private AppModule appModule;
	private Provider<SharedPreferences> sharedPreferences;
	private Provider<Context> context;
	private Provider<AssetParser> assetParser;
	private Provider<RxEventBus> rxEventBus;
	private Provider<GooglePayUtil> googlePayUtil;
	private Provider<ErrorHandler> errorHandler;
	private Provider<BMNetwork> bmNetwork;
	private Provider<API> api;
	private Provider<Gson> gson;
	private Provider<BmErrorHandler> bmErrorHandler;
	private Provider<Application> application;
	private Provider<AuthenticationRepository> authenticationRepository;
	private Provider<SecurityQuestionRepository> securityQuestionRepository;
	private Provider<ManageRepository> manageRepository;
	private Provider<AgencyRepository> agencyRepository;
	private Provider<GTFSRepository> gtfsRepository;
	private Provider<DiscountRepository> discountRepository;
	private Provider<DeleteAccountRepository> deleteAccountRepository;
	private Provider<FareCappingRepository> fareCappingRepository;
	private Provider<NotificationRepository> notificationRepository;
	/**
	 * The factory is held on its own, apart from the repository provider on the next line. That
	 * provider is typed to the interface, so the concrete factory has to stay reachable in its own
	 * field.
	 */
	private NotificationSettingsRepositoryImpl_Factory notificationSettingsRepositoryImplFactory;
	private Provider<NotificationSettingsRepository> notificationSettingsRepository;
	private Provider<PaymentsLocalEntityStore> paymentsLocalEntityStore;
	private Provider<PaymentsRepositoryImpl> paymentsRepositoryImpl;
	private Provider<PaymentsRepository> paymentsRepository;
	private Provider<CartItemsRepository> cartItemsRepository;
	private Provider<ProductRepository> productRepository;
	private Provider<ActivateFareRepository> activateFareRepository;
	private Provider<PassesRepository> passesRepository;
	private Provider<CreditPassRepository> creditPassRepository;
	private Provider<FareMediumRepository> fareMediumRepository;
	private Provider<SubscriptionsRepository> subscriptionsRepository;
	private Provider<StoreFiltersRepository> storeFiltersRepository;

	/**
	 * The component is only ever made through the builder. The builder fills the module and
	 * provider fields, and every get method below reads those fields without checking them first.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Builds a new presenter with each call. Every use case argument is built fresh for it, so
	 * this presenter never shares use case state with other screens. The shared providers still
	 * pass in the same network, preferences, Google Pay helper and event bus as the rest of the
	 * app. The argument order must match the factory signature. Several arguments share types, so
	 * reordering them may still compile but would wire the wrong object.
	 */
	private AcceptPaymentPresenter getAcceptPaymentPresenter() {
		return AcceptPaymentPresenter_Factory.newAcceptPaymentPresenter(
				getConfHelper(),
				bmNetwork.get(),
				sharedPreferences.get(),
				googlePayUtil.get(),
				getPurchaseOrderUseCase(),
				getGetPaymentUrlUseCase(),
				getCardPurchaseUseCase(),
				getCreateOrderUseCase(),
				getGetPayPalTokenUseCase(),
				getGetAcceptedPaymentMethodsUseCase(),
				getApplyPromoCodeUseCase(),
				getGetPaymentMethodsUseCase(),
				getGetStripeSecretKeyUseCase(),
				getGetWalletLoadMoneyConfigUseCase(),
				getUpdateIdealResultUseCase(),
				rxEventBus.get(),
				getDiscountCalculationUseCase(),
				getTicketStorageHelper());
	}

	/**
	 * The view model gets its own config helper, built fresh here, plus the shared Gson instance.
	 */
	private AccountManagementViewModel getAccountManagementViewModel() {
		return new AccountManagementViewModel(
				getConfHelper(), getUpdateUser(), getGetUser(), gson.get());
	}

	/**
	 * Use cases built this way take only a repository and the general error handler, not the
	 * schedulers. Which thread they run on is decided elsewhere.
	 */
	private ActivateFareUseCase getActivateFareUseCase() {
		return new ActivateFareUseCase(activateFareRepository.get(), errorHandler.get());
	}

	/**
	 * Every use case that takes two schedulers gets them from the app module on each call. The
	 * first scheduler is where the work runs and the second is where results are delivered.
	 * Swapping the two arguments would still compile, because both have the same type. But results
	 * would then arrive off the post-execution thread.
	 */
	private AddPayPalAccountUseCase getAddPayPalAccountUseCase() {
		return new AddPayPalAccountUseCase(
				paymentsRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	private AddPaymentMethodV2UseCase getAddPaymentMethodV2UseCase() {
		return new AddPaymentMethodV2UseCase(
				paymentsRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	private ApplyPromoCodeUseCase getApplyPromoCodeUseCase() {
		return new ApplyPromoCodeUseCase(
				productRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	private AttachPassesUseCase getAttachPassesUseCase() {
		return new AttachPassesUseCase(passesRepository.get(), errorHandler.get());
	}

	private AutoLoadConfigurationUseCase getAutoLoadConfigurationUseCase() {
		return new AutoLoadConfigurationUseCase(paymentsRepository.get(), errorHandler.get());
	}

	private CancelSubscriptionsUseCase getCancelSubscriptionsUseCase() {
		return new CancelSubscriptionsUseCase(
				subscriptionsRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	private CardHistoryAdapter getCardHistoryAdapter() {
		return new CardHistoryAdapter(getConfHelper());
	}

	/**
	 * This use case is built with its own new create-order and make-payment use cases, separate
	 * from the ones handed to the presenter. Any state those hold is not shared between the two.
	 */
	private CardPurchaseUseCase getCardPurchaseUseCase() {
		return new CardPurchaseUseCase(
				productRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get(),
				getCreateOrderUseCase(),
				getMakePaymentUseCase(),
				bmNetwork.get());
	}

	private ChangePasswordUseCase getChangePasswordUseCase() {
		return new ChangePasswordUseCase(
				authenticationRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	private ChangePasswordViewModel getChangePasswordViewModel() {
		return new ChangePasswordViewModel(getConfHelper(), getChangePasswordUseCase());
	}

	/**
	 * This use case takes the Tallato error handler instead of the general one. Keep each use
	 * case on the handler type its constructor asks for, because the two are separate providers.
	 */
	private ChangePinUseCase getChangePinUseCase() {
		return new ChangePinUseCase(authenticationRepository.get(), bmErrorHandler.get());
	}

	/**
	 * A new config helper is made on each call from the config module, the context and the asset
	 * parser. Any cost of reading the assets is paid again by every object that asks for one,
	 * unless the module or parser caches the result.
	 */
	private ConfHelper getConfHelper() {
		return ConfigModule_ProvideConfHelperFactory.proxyProvideConfHelper(
				configModule, context.get(), assetParser.get());
	}

	private CreateOrderUseCase getCreateOrderUseCase() {
		return new CreateOrderUseCase(
				productRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	private CreateVirtualCardUseCase getCreateVirtualCardUseCase() {
		return new CreateVirtualCardUseCase(manageRepository.get(), errorHandler.get());
	}

	private CreateWalletUseCase getCreateWalletUseCase() {
		return new CreateWalletUseCase(
				paymentsRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	private CreditPassUseCase getCreditPassUseCase() {
		return new CreditPassUseCase(
				creditPassRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	private DeeplinkFilterUseCase getDeeplinkFilterUseCase() {
		return new DeeplinkFilterUseCase(storeFiltersRepository.get(), bmErrorHandler.get());
	}

	private DeleteAccountUseCase getDeleteAccountUseCase() {
		return new DeleteAccountUseCase(deleteAccountRepository.get(), errorHandler.get());
	}

	/**
	 * The view model is made by its factory and then given its member injections. The use cases
	 * passed to the constructor are ready before the member fields are filled in. Code in the
	 * constructor must not rely on those fields.
	 */
	private DeleteAccountViewModel getDeleteAccountViewModel() {
		return injectDeleteAccountViewModel(
				DeleteAccountViewModel_Factory.newDeleteAccountViewModel(
						getInitDeleteAccountUseCase(),
						getDeleteAccountUseCase(),
						getOrganizationListUseCase()));
	}

	private DeleteAutoLoadForWalletUseCase getDeleteAutoLoadForWalletUseCase() {
		return new DeleteAutoLoadForWalletUseCase(paymentsRepository.get(), errorHandler.get());
	}

	private DeleteFareMediumAutoloadUseCase getDeleteFareMediumAutoloadUseCase() {
		return new DeleteFareMediumAutoloadUseCase(manageRepository.get(), errorHandler.get());
	}

	private DeletePayPalAccountUseCase getDeletePayPalAccountUseCase() {
		return new DeletePayPalAccountUseCase(
				paymentsRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	private DeletePaymentMethodUseCase getDeletePaymentMethodUseCase() {
		return new DeletePaymentMethodUseCase(
				paymentsRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	private DiscountCalculationUseCase getDiscountCalculationUseCase() {
		return new DiscountCalculationUseCase(
				discountRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	private FareMediaCategoriesUseCase getFareMediaCategoriesUseCase() {
		return new FareMediaCategoriesUseCase(manageRepository.get(), errorHandler.get());
	}

	/**
	 * Built through its factory rather than with new. The factory's argument order must be kept:
	 * repository, work scheduler, post-execution scheduler, then application.
	 */
	private FareMediaVisualValidationUseCase getFareMediaVisualValidationUseCase() {
		return FareMediaVisualValidationUseCase_Factory.newFareMediaVisualValidationUseCase(
				fareMediumRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	private FareMediumDeepLinkPassActivationUseCase getFareMediumDeepLinkPassActivationUseCase() {
		return new FareMediumDeepLinkPassActivationUseCase(
				fareMediumRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	private GetAcceptedPaymentMethodsUseCase getGetAcceptedPaymentMethodsUseCase() {
		return new GetAcceptedPaymentMethodsUseCase(
				productRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	private GetAcceptedPaymentMethodsUseCaseV2 getGetAcceptedPaymentMethodsUseCaseV2() {
		return new GetAcceptedPaymentMethodsUseCaseV2(paymentsRepository.get(), bmErrorHandler.get());
	}

	private GetAgenciesUseCase getGetAgenciesUseCase() {
		return new GetAgenciesUseCase(gtfsRepository.get(), errorHandler.get());
	}

	private GetAgencyListUseCase getGetAgencyListUseCase() {
		return new GetAgencyListUseCase(agencyRepository.get(), errorHandler.get());
	}

	private GetAllSecurityQuestionUseCase getGetAllSecurityQuestionUseCase() {
		return new GetAllSecurityQuestionUseCase(securityQuestionRepository.get(), bmErrorHandler.get());
	}

	private GetAllVirtualCardsUseCase getGetAllVirtualCardsUseCase() {
		return new GetAllVirtualCardsUseCase(
				fareMediumRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	private GetAutoLoadConfigUseCase getGetAutoLoadConfigUseCase() {
		return new GetAutoLoadConfigUseCase(fareMediumRepository.get(), errorHandler.get());
	}

	private GetAutoLoadForWalletUseCase getGetAutoLoadForWalletUseCase() {
		return new GetAutoLoadForWalletUseCase(paymentsRepository.get(), errorHandler.get());
	}

	private GetAutoloadForFareMediumUseCase getGetAutoloadForFareMediumUseCase() {
		return new GetAutoloadForFareMediumUseCase(manageRepository.get(), errorHandler.get());
	}

	/**
	 * This takes only the cart repository, with no error handler or schedulers.
	 */
	private GetCartItemsUseCase getGetCartItemsUseCase() {
		return new GetCartItemsUseCase(cartItemsRepository.get());
	}

	private GetDestinationStops getGetDestinationStops() {
		return new GetDestinationStops(gtfsRepository.get(), errorHandler.get());
	}

	private GetFareCappingUseCase getGetFareCappingUseCase() {
		return new GetFareCappingUseCase(fareCappingRepository.get(), errorHandler.get());
	}

	private GetFareEventListUseCase getGetFareEventListUseCase() {
		return new GetFareEventListUseCase(activateFareRepository.get(), errorHandler.get());
	}

	private GetFareMedia getGetFareMedia() {
		return GetFareMedia_Factory.newGetFareMedia(
				fareMediumRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	private GetFareMediumContents getGetFareMediumContents() {
		return GetFareMediumContents_Factory.newGetFareMediumContents(
				fareMediumRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	private GetInitFareCappingUseCase getGetInitFareCappingUseCase() {
		return new GetInitFareCappingUseCase(manageRepository.get(), errorHandler.get());
	}

	private GetInstitutionListUseCase getGetInstitutionListUseCase() {
		return new GetInstitutionListUseCase(manageRepository.get(), bmErrorHandler.get());
	}

	private GetNotificationSettingsUseCase getGetNotificationSettingsUseCase() {
		return new GetNotificationSettingsUseCase(notificationSettingsRepository.get(), errorHandler.get());
	}

	private GetNotificationsUseCase getGetNotificationsUseCase() {
		return new GetNotificationsUseCase(notificationRepository.get(), errorHandler.get());
	}

	private GetOAuthTokenUseCase getGetOAuthTokenUseCase() {
		return new GetOAuthTokenUseCase(authenticationRepository.get(), errorHandler.get());
	}

	private GetObservableCartItem getGetObservableCartItem() {
		return new GetObservableCartItem(cartItemsRepository.get());
	}

	private GetOriginStops getGetOriginStops() {
		return new GetOriginStops(gtfsRepository.get(), errorHandler.get());
	}

	private GetPayPalTokenUseCase getGetPayPalTokenUseCase() {
		return new GetPayPalTokenUseCase(
				productRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	private GetPaymentMethodsUseCase getGetPaymentMethodsUseCase() {
		return new GetPaymentMethodsUseCase(
				paymentsRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	/**
	 * Like the card purchase use case, this one gets its own new make-payment use case on each
	 * call.
	 */
	private GetPaymentUrlUseCase getGetPaymentUrlUseCase() {
		return new GetPaymentUrlUseCase(
				productRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get(),
				getMakePaymentUseCase());
	}
}
