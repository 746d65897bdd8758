package co.tallato.di.components;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import co.tallato.AssetParser;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.data.activate_fare.ActivateFareRepositoryImpl_Factory;
import co.tallato.data.activate_fare.local.ActivateFareLocalEntityStore;
import co.tallato.data.activate_fare.remote.ActivateFareRemoteEntityStore;
import co.tallato.data.activate_fare.remote.ActivateFareRemoteEntityStoreImpl_Factory;
import co.tallato.data.agency.AgencyRepositoryImpl_Factory;
import co.tallato.data.agency.local.AgencyLocalEntityStore;
import co.tallato.data.agency.remote.AgencyRemoteEntityStore;
import co.tallato.data.agency.remote.AgencyRemoteEntityStoreImpl_Factory;
import co.tallato.data.authentication.AuthenticationRepositoryImpl;
import co.tallato.data.authentication.local.AuthenticationLocalEntityStore;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStore;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStoreImpl;
import co.tallato.data.cart.CartItemsRepositoryImpl;
import co.tallato.data.cart.local.CartItemsLocalEntityStore;
import co.tallato.data.cart.local.CartItemsLocalEntityStoreImpl;
import co.tallato.data.cart.remote.CartItemsRemoteEntityStore;
import co.tallato.data.cart.remote.CartItemsRemoteEntityStoreImpl;
import co.tallato.data.credit_pass.CreditPassRepositoryImpl_Factory;
import co.tallato.data.credit_pass.local.CreditPassLocalEntityStore;
import co.tallato.data.credit_pass.remote.CreditPassRemoteEntityStore;
import co.tallato.data.credit_pass.remote.CreditPassRemoteEntityStoreImpl_Factory;
import co.tallato.data.delete_account.DeleteAccountRepositoryImpl_Factory;
import co.tallato.data.delete_account.local.DeleteAccountLocalEntityStore;
import co.tallato.data.delete_account.remote.DeleteAccountRemoteEntityStore;
import co.tallato.data.delete_account.remote.DeleteAccountRemoteEntityStoreImpl_Factory;
import co.tallato.data.discount.DiscountRepositoryImpl_Factory;
import co.tallato.data.discount.local.DiscountLocalEntityStore;
import co.tallato.data.discount.remote.DiscountRemoteEntityStore;
import co.tallato.data.discount.remote.DiscountRemoteEntityStoreImpl_Factory;
import co.tallato.data.fare_capping.FareCappingRepositoryImpl;
import co.tallato.data.fare_capping.local.FareCappingLocalEntityStore;
import co.tallato.data.fare_capping.remote.FareCappingRemoteEntityStore;
import co.tallato.data.fare_capping.remote.FareCappingRemoteEntityStoreImpl_Factory;
import co.tallato.data.fare_medium.FareMediumRepositoryImpl;
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStore;
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStoreImpl;
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStore;
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStoreImpl_Factory;
import co.tallato.data.manage.ManageRepositoryImpl;
import co.tallato.data.manage.local.ManageLocalEntityStore;
import co.tallato.data.manage.remote.ManageRemoteEntityStore;
import co.tallato.data.manage.remote.ManageRemoteEntityStoreImpl_Factory;
import co.tallato.data.native_app_support.NativeAppSupportRepositoryImpl_Factory;
import co.tallato.data.native_app_support.local.NativeAppSupportLocalEntityStore;
import co.tallato.data.native_app_support.remote.NativeAppSupportRemoteEntityStore;
import co.tallato.data.native_app_support.remote.NativeAppSupportRemoteEntityStoreImpl_Factory;
import co.tallato.data.net.AccountRestApi;
import co.tallato.data.net.CoroutineAccountApi;
import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.newStoreFilters.NewFiltersRepositoryImpl_Factory;
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStore;
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStore;
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStoreImpl_Factory;
import co.tallato.data.notification.NotificationRepositoryImpl;
import co.tallato.data.notification.local.NotificationDbHelper;
import co.tallato.data.notification.local.NotificationLocalEntityStore;
import co.tallato.data.notification.local.NotificationLocalEntityStoreImpl;
import co.tallato.data.notification.remote.NotificationRemoteEntityStore;
import co.tallato.data.notification.remote.NotificationRemoteEntityStoreImpl_Factory;
import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStore;
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStore;
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStoreImpl_Factory;
import co.tallato.data.passes.PassesRepositoryImpl_Factory;
import co.tallato.data.passes.local.PassesLocalEntityStore;
import co.tallato.data.passes.remote.PassesRemoteEntityStore;
import co.tallato.data.passes.remote.PassesRemoteEntityStoreImpl_Factory;
import co.tallato.data.payments.remote.PaymentsRemoteEntityStore;
import co.tallato.data.payments.remote.PaymentsRemoteEntityStoreImpl_Factory;
import co.tallato.data.product.ProductRepositoryImpl;
import co.tallato.data.product.local.ProductsLocalEntityStore;
import co.tallato.data.product.local.ProductsLocalStoreImpl;
import co.tallato.data.product.remote.ProductsRemoteEntityStore;
import co.tallato.data.product.remote.ProductsRemoteStoreImpl;
import co.tallato.data.purchase_history.OrderHistoryRepositoryImpl_Factory;
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStore;
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStore;
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStoreImpl_Factory;
import co.tallato.data.resend_receipt.ResendReceiptRepositoryImpl_Factory;
import co.tallato.data.resend_receipt.local.ResendReceiptLocalEntityStore;
import co.tallato.data.resend_receipt.remote.ResendReceiptRemoteEntityStore;
import co.tallato.data.resend_receipt.remote.ResendReceiptRemoteRemoteEntityStoreImpl_Factory;
import co.tallato.data.schedules.GTFSRepositoryImpl_Factory;
import co.tallato.data.schedules.local.GTFSLocalEntityStore;
import co.tallato.data.schedules.local.GTFSLocalEntityStoreImpl_Factory;
import co.tallato.data.schedules.remote.GTFSRemoteEntityStore;
import co.tallato.data.schedules.remote.GTFSRemoteEntityStoreImpl_Factory;
import co.tallato.data.securityquestions.SecurityQuestionRepositoryImpl_Factory;
import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStore;
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStore;
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStoreImpl_Factory;
import co.tallato.data.send_ticket.SendPassRepositoryImpl_Factory;
import co.tallato.data.send_ticket.local.SendPassLocalEntityStore;
import co.tallato.data.send_ticket.remote.SendPassRemoteEntityStore;
import co.tallato.data.send_ticket.remote.SendPassRemoteEntityStoreImpl_Factory;
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStore;
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStoreImpl_Factory;
import co.tallato.data.subscriptions.SubscriptionsRepositoryImpl_Factory;
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStore;
import co.tallato.data.ticket_history.TicketHistoryRepositoryImpl_Factory;
import co.tallato.data.ticket_history.local.TicketHistoryLocalEntityStore;
import co.tallato.data.ticket_history.remote.TicketHistoryRemoteEntityStore;
import co.tallato.data.ticket_history.remote.TicketHistoryRemoteEntityStoreImpl_Factory;
import co.tallato.data.ticket_storage.TransferPassRepositoryImpl_Factory;
import co.tallato.data.ticket_storage.local.TransferPassLocalEntityStore;
import co.tallato.data.ticket_storage.remote.TransferPassRemoteEntityStore;
import co.tallato.data.ticket_storage.remote.TransferPassRemoteEntityStoreImpl_Factory;
import co.tallato.data.userphoto.UserPhotoRepositoryImpl;
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStore;
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStoreImpl;
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStore;
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStoreImpl_Factory;
import co.tallato.data.voucher_redeem.VoucherRedeemRepositoryImpl_Factory;
import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStore;
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStore;
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStoreImpl_Factory;
import co.tallato.di.modules.AppModule;
import co.tallato.di.modules.AppModule_ProvidesPostExecutionSchedulerFactory;
import co.tallato.di.modules.AppModule_ProvidesThreadSchedulerFactory;
import co.tallato.di.modules.ConfigModule;
import co.tallato.di.modules.ConfigModule_ProvideConfHelperFactory;
import co.tallato.di.modules.UiModule;
import co.tallato.domain.interactor.userphoto.GetUserPhoto;
import co.tallato.domain.interactor.userphoto.GetUserPhotoStatus;
import co.tallato.domain.interactor.userphoto.SetUserPhoto;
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
import co.tallato.domain.repository.NativeAppSupportRepository;
import co.tallato.domain.repository.NotificationRepository;
import co.tallato.domain.repository.OrderHistoryRepository;
import co.tallato.domain.repository.PassesRepository;
import co.tallato.domain.repository.PaymentsRepository;
import co.tallato.domain.repository.ProductRepository;
import co.tallato.domain.repository.ResendReceiptRepository;
import co.tallato.domain.repository.SecurityQuestionRepository;
import co.tallato.domain.repository.SendPassRepository;
import co.tallato.domain.repository.StoreFiltersRepository;
import co.tallato.domain.repository.SubscriptionsRepository;
import co.tallato.domain.repository.TicketHistoryRepository;
import co.tallato.domain.repository.TransferPassRepository;
import co.tallato.domain.repository.UserPhotoRepository;
import co.tallato.domain.repository.VoucherRedeemRepository;
import co.tallato.formly.adapterdelegates.FormlyDelegatesValidator;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxUtils;
import co.tallato.helpers.SharedPrefHelper;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.shopping_cart.GooglePayUtil;
import co.tallato.tutorial.TutorialManager;
import co.tallato.use_tickets.passview.PassViewFactory;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

// Generated app component: holds the modules, network objects, and per-feature repository and
// store providers.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared networking objects come first; the Retrofit instances and the API interfaces built from
   * them are held in separate fields, so each API provider depends on its own Retrofit provider.
   */
  private Provider<Gson> gson;

  private Provider<OkHttpClient> okHttpClient;

  private Provider<NetworkManager> networkManager;

  /**
   * There are four Retrofit fields (account, overture and the two coroutine variants), all of the
   * same type. Keep each API provider paired with the matching Retrofit field, because the
   * compiler cannot catch a swap between them.
   */
  private Provider<Retrofit> accountRetrofit;

  private Provider<AccountRestApi> accountRestApi;

  private Provider<Retrofit> overtureRetrofit;

  private Provider<OvertureRestApi> overtureRestApi;

  private Provider<Retrofit> coroutineAccountRetrofit;

  private Provider<CoroutineAccountApi> coroutineAccountApi;

  private Provider<BMNetwork> bmNetwork;

  private Provider<Application> application;

  private Provider<Retrofit> coroutineOvertureRetrofit;

  private Provider<CoroutineOvertureApi> coroutineOvertureApi;

  private Provider<SharedPrefHelper> sharedPrefHelper;

  private Provider<Cache> cache;

  private Provider<BmErrorHandler> bmErrorHandler;

  private Provider<RxUtils> rxUtils;

  private Provider<GooglePayUtil> googlePayUtil;

  private Provider<TutorialManager> tutorialManager;

  private Provider<PassViewFactory> passViewFactory;

  private Provider<RxEventBus> rxEventBus;

  private Provider<SharedPreferences> sharedPreferences;

  /**
   * Most features follow the same chain: a remote store, a local store, then a repository built
   * from both. A field typed as a concrete `_Factory` holds the generated factory, and the
   * `Provider` field next to it exposes the interface type. Dagger factories implement `Provider`,
   * so either field can feed a later step.
   */
  private NativeAppSupportRemoteEntityStoreImpl_Factory nativeAppSupportRemoteEntityStoreFactory;

  private Provider<NativeAppSupportRemoteEntityStore> nativeAppSupportRemoteEntityStore;

  private Provider<NativeAppSupportLocalEntityStore> nativeAppSupportLocalEntityStore;

  private NativeAppSupportRepositoryImpl_Factory nativeAppSupportRepositoryFactory;

  private Provider<NativeAppSupportRepository> nativeAppSupportRepository;

  private DiscountRemoteEntityStoreImpl_Factory discountRemoteEntityStoreFactory;

  private Provider<DiscountRemoteEntityStore> discountRemoteEntityStore;

  private Provider<DiscountLocalEntityStore> discountLocalEntityStore;

  private DiscountRepositoryImpl_Factory discountRepositoryFactory;

  private Provider<DiscountRepository> discountRepository;

  private ManageRemoteEntityStoreImpl_Factory manageRemoteEntityStoreFactory;

  private Provider<ManageRemoteEntityStore> manageRemoteEntityStore;

  private Provider<ManageLocalEntityStore> manageLocalEntityStore;

  /**
   * For some features the implementation class is held as its own `Provider` (for example
   * `ManageRepositoryImpl`) in addition to the interface `Provider`. Both fields need to be set
   * before anything that depends on the interface is built.
   */
  private Provider<ManageRepositoryImpl> manageRepositoryImpl;

  private Provider<ManageRepository> manageRepository;

  /**
   * The module instances are kept as fields because the `_Factory` providers for module methods,
   * such as the config helper and the two schedulers below, are built from these modules.
   */
  private ConfigModule configModule;

  private ConfigModule_ProvideConfHelperFactory provideConfHelperProvider;

  private AppModule appModule;

  private UiModule uiModule;

  private AppModule_ProvidesPostExecutionSchedulerFactory providesPostExecutionSchedulerProvider;

  private AppModule_ProvidesThreadSchedulerFactory providesThreadSchedulerProvider;

  private Provider<AssetParser> assetParser;

  private Provider<Context> context;

  private SendPassRemoteEntityStoreImpl_Factory sendPassRemoteEntityStoreImplProvider;

  private Provider<SendPassRemoteEntityStore> sendPassRemoteEntityStoreProvider;

  private Provider<SendPassLocalEntityStore> sendPassLocalEntityStoreProvider;

  private SendPassRepositoryImpl_Factory sendPassRepositoryImplProvider;

  private Provider<SendPassRepository> sendPassRepositoryProvider;

  /**
   * The authentication chain keeps `Provider` fields for both the remote implementation and the
   * repository implementation, not only for the interfaces.
   */
  private Provider<AuthenticationRemoteEntityStoreImpl> authenticationRemoteEntityStoreImplProvider;

  private Provider<AuthenticationRemoteEntityStore> authenticationRemoteEntityStoreProvider;

  private Provider<AuthenticationLocalEntityStore> authenticationLocalEntityStoreProvider;

  private Provider<AuthenticationRepositoryImpl> authenticationRepositoryImplProvider;

  private Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private FareCappingRemoteEntityStoreImpl_Factory fareCappingRemoteEntityStoreImplFactory;

  private Provider<FareCappingRemoteEntityStore> fareCappingRemoteEntityStoreProvider;

  private Provider<FareCappingLocalEntityStore> fareCappingLocalEntityStoreProvider;

  private Provider<FareCappingRepositoryImpl> fareCappingRepositoryImplProvider;

  private Provider<FareCappingRepository> fareCappingRepositoryProvider;

  private Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private AgencyRemoteEntityStoreImpl_Factory agencyRemoteEntityStoreImplProvider;

  private Provider<AgencyRemoteEntityStore> agencyRemoteEntityStoreProvider;

  private Provider<AgencyLocalEntityStore> agencyLocalEntityStoreProvider;

  private AgencyRepositoryImpl_Factory agencyRepositoryImplProvider;

  private Provider<AgencyRepository> agencyRepositoryProvider;

  private SecurityQuestionRemoteEntityStoreImpl_Factory securityQuestionRemoteEntityStoreImplProvider;

  private Provider<SecurityQuestionRemoteEntityStore> securityQuestionRemoteEntityStoreProvider;

  private Provider<SecurityQuestionLocalEntityStore> securityQuestionLocalEntityStoreProvider;

  private SecurityQuestionRepositoryImpl_Factory securityQuestionRepositoryImplProvider;

  private Provider<SecurityQuestionRepository> securityQuestionRepositoryProvider;

  private OrderHistoryRemoteEntityStoreImpl_Factory orderHistoryRemoteEntityStoreImplProvider;

  private Provider<OrderHistoryRemoteEntityStore> orderHistoryRemoteEntityStoreProvider;

  private Provider<OrderHistoryLocalEntityStore> orderHistoryLocalEntityStoreProvider;

  private OrderHistoryRepositoryImpl_Factory orderHistoryRepositoryImplProvider;

  private Provider<OrderHistoryRepository> orderHistoryRepositoryProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  private TransferPassRemoteEntityStoreImpl_Factory transferPassRemoteEntityStoreImplProvider;

  private Provider<TransferPassRemoteEntityStore> transferPassRemoteEntityStoreProvider;

  private Provider<TransferPassLocalEntityStore> transferPassLocalEntityStoreProvider;

  private TransferPassRepositoryImpl_Factory transferPassRepositoryImplProvider;

  private Provider<TransferPassRepository> transferPassRepositoryProvider;

  private CreditPassRemoteEntityStoreImpl_Factory creditPassRemoteEntityStoreImplProvider;

  private Provider<CreditPassRemoteEntityStore> creditPassRemoteEntityStoreProvider;

  private Provider<CreditPassLocalEntityStore> creditPassLocalEntityStoreProvider;

  private CreditPassRepositoryImpl_Factory creditPassRepositoryImplProvider;

  private Provider<CreditPassRepository> creditPassRepositoryProvider;

  private TicketHistoryRemoteEntityStoreImpl_Factory ticketHistoryRemoteEntityStoreImplProvider;

  private Provider<TicketHistoryRemoteEntityStore> ticketHistoryRemoteEntityStoreProvider;

  private Provider<TicketHistoryLocalEntityStore> ticketHistoryLocalEntityStoreProvider;

  private TicketHistoryRepositoryImpl_Factory ticketHistoryRepositoryImplProvider;

  private Provider<TicketHistoryRepository> ticketHistoryRepositoryProvider;

  private SubscriptionsRemoteEntityStoreImpl_Factory subscriptionsRemoteEntityStoreImplProvider;

  private Provider<SubscriptionsRemoteEntityStore> subscriptionsRemoteEntityStoreProvider;

  private Provider<SubscriptionsLocalEntityStore> subscriptionsLocalEntityStoreProvider;

  private SubscriptionsRepositoryImpl_Factory subscriptionsRepositoryImplProvider;

  private Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

  private VoucherRedeemRemoteEntityStoreImpl_Factory voucherRedeemRemoteEntityStoreImplProvider;

  private Provider<VoucherRedeemRemoteEntityStore> voucherRedeemRemoteEntityStoreProvider;

  private Provider<VoucherRedeemLocalEntityStore> voucherRedeemLocalEntityStoreProvider;

  private VoucherRedeemRepositoryImpl_Factory voucherRedeemRepositoryImplProvider;

  private Provider<VoucherRedeemRepository> voucherRedeemRepositoryProvider;

  private FareMediumRemoteEntityStoreImpl_Factory fareMediumRemoteEntityStoreImplProvider;

  private Provider<FareMediumRemoteEntityStore> fareMediumRemoteEntityStoreProvider;

  /**
   * For fare medium, user photo, notification and cart, the local store has a separate
   * implementation `Provider` next to its interface `Provider`. Products keep a local
   * implementation `Provider` alongside the interface one as well.
   */
  private Provider<FareMediumLocalEntityStoreImpl> fareMediumLocalEntityStoreImplProvider;

  private Provider<FareMediumLocalEntityStore> fareMediumLocalEntityStoreProvider;

  private Provider<FareMediumRepositoryImpl> fareMediumRepositoryImplProvider;

  private Provider<FareMediumRepository> fareMediumRepositoryProvider;

  /**
   * The user-photo interactors are held here next to the user-photo repository chain, so
   * `GetUserPhoto` and `SetUserPhoto` can only be built after `userPhotoRepositoryProvider` is
   * set.
   */
  private Provider<GetUserPhotoStatus> getUserPhotoStatusProvider;

  private UserPhotoRemoteEntityStoreImpl_Factory userPhotoRemoteEntityStoreImplProvider;

  private Provider<UserPhotoRemoteEntityStore> userPhotoRemoteEntityStoreProvider;

  private Provider<UserPhotoLocalEntityStoreImpl> userPhotoLocalEntityStoreImplProvider;

  private Provider<UserPhotoLocalEntityStore> userPhotoLocalEntityStoreProvider;

  private Provider<UserPhotoRepositoryImpl> userPhotoRepositoryImplProvider;

  private Provider<UserPhotoRepository> userPhotoRepositoryProvider;

  private Provider<GetUserPhoto> getUserPhotoProvider;

  private Provider<SetUserPhoto> setUserPhotoProvider;

  private Provider<ProductsRemoteStoreImpl> productsRemoteStoreImpl;

  private Provider<ProductsRemoteEntityStore> productsRemoteEntityStoreProvider;

  private Provider<ProductsLocalEntityStore> productsLocalEntityStoreProvider;

  private Provider<ProductsLocalStoreImpl> productsLocalStoreImpl;

  private Provider<ProductRepositoryImpl> productRepositoryImpl;

  private Provider<ProductRepository> productRepositoryProvider;

  private PassesRemoteEntityStoreImpl_Factory passesRemoteEntityStoreImplProvider;

  private Provider<PassesRemoteEntityStore> passesRemoteEntityStoreProvider;

  private Provider<PassesLocalEntityStore> passesLocalEntityStoreProvider;

  private PassesRepositoryImpl_Factory passesRepositoryImplProvider;

  private Provider<PassesRepository> passesRepositoryProvider;

  private NotificationRemoteEntityStoreImpl_Factory notificationRemoteEntityStoreImplProvider;

  private Provider<NotificationRemoteEntityStore> notificationRemoteEntityStoreProvider;

  /**
   * The notification local store has one extra dependency level: `NotificationDbHelper` is
   * provided separately, ahead of the local store implementation.
   */
  private Provider<NotificationDbHelper> notificationDbHelperProvider;

  private Provider<NotificationLocalEntityStoreImpl> notificationLocalEntityStoreImplProvider;

  private Provider<NotificationLocalEntityStore> notificationLocalEntityStoreProvider;

  private Provider<NotificationRepositoryImpl> notificationRepositoryImplProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * `gtfsRepositoryProvider` is declared apart from the rest of the GTFS chain further down. The
   * GTFS chain, unlike most others, also uses a concrete factory for its local store.
   */
  private Provider<GTFSRepository> gtfsRepositoryProvider;

  /**
   * The notification settings chain has remote and local store fields but no repository field of
   * its own in this component.
   */
  private NotificationSettingsRemoteEntityStoreImpl_Factory
      notificationSettingsRemoteEntityStoreImplProvider;

  private Provider<NotificationSettingsRemoteEntityStore>
      notificationSettingsRemoteEntityStoreProvider;

  private Provider<NotificationSettingsLocalEntityStore>
      notificationSettingsLocalEntityStoreProvider;

  private DeleteAccountRemoteEntityStoreImpl_Factory deleteAccountRemoteEntityStoreImplProvider;

  private Provider<DeleteAccountRemoteEntityStore> deleteAccountRemoteEntityStoreProvider;

  private Provider<DeleteAccountLocalEntityStore> deleteAccountLocalEntityStoreProvider;

  private DeleteAccountRepositoryImpl_Factory deleteAccountRepositoryImplProvider;

  private Provider<DeleteAccountRepository> deleteAccountRepositoryProvider;

  /**
   * The remote factory type and field here carry a doubled "Remote" in their names. Keep that
   * spelling, because it matches the imported class exactly.
   */
  private ResendReceiptRemoteRemoteEntityStoreImpl_Factory
      resendReceiptRemoteRemoteEntityStoreImplProvider;

  private Provider<ResendReceiptRemoteEntityStore> resendReceiptRemoteEntityStoreProvider;

  private Provider<ResendReceiptLocalEntityStore> resendReceiptLocalEntityStoreProvider;

  private ResendReceiptRepositoryImpl_Factory resendReceiptRepositoryImplProvider;

  private Provider<ResendReceiptRepository> resendReceiptRepositoryProvider;

  private GTFSRemoteEntityStoreImpl_Factory gTFSRemoteEntityStoreImplProvider;

  private Provider<GTFSRemoteEntityStore> gTFSRemoteEntityStoreProvider;

  private GTFSLocalEntityStoreImpl_Factory gTFSLocalEntityStoreImplProvider;

  private Provider<GTFSLocalEntityStore> gTFSLocalEntityStoreProvider;

  private GTFSRepositoryImpl_Factory gTFSRepositoryImplProvider;

  private ActivateFareRemoteEntityStoreImpl_Factory activateFareRemoteEntityStoreImplProvider;

  private Provider<ActivateFareRemoteEntityStore> activateFareRemoteEntityStoreProvider;

  private Provider<ActivateFareLocalEntityStore> activateFareLocalEntityStoreProvider;

  private ActivateFareRepositoryImpl_Factory activateFareRepositoryImplProvider;

  private Provider<ActivateFareRepository> activateFareRepositoryProvider;

  private NewFiltersRemoteEntityStoreImpl_Factory newFiltersRemoteEntityStoreImplProvider;

  private Provider<NewFiltersRemoteEntityStore> newFiltersRemoteEntityStoreProvider;

  private Provider<NewFiltersLocalEntityStore> newFiltersLocalEntityStoreProvider;

  /**
   * The repository built by the new-filters factory is exposed through the
   * `StoreFiltersRepository` interface, not through a type named after new filters.
   */
  private NewFiltersRepositoryImpl_Factory newFiltersRepositoryImplProvider;

  private Provider<StoreFiltersRepository> storeFiltersRepositoryProvider;

  /**
   * Payments has only a remote store. No local store field exists, so `paymentsRepositoryProvider`
   * can depend only on the remote side.
   */
  private PaymentsRemoteEntityStoreImpl_Factory paymentsRemoteEntityStoreImplProvider;

  private Provider<PaymentsRemoteEntityStore> paymentsRemoteEntityStoreProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  private Provider<FormlyDelegatesValidator> formlyDelegatesValidatorProvider;

  /**
   * The cart keeps both implementation and interface `Provider` fields for the remote and local
   * stores, and also for the repository, so there are six fields in this chain.
   */
  private Provider<CartItemsRemoteEntityStoreImpl> cartItemsRemoteEntityStoreImpl;

  private Provider<CartItemsRemoteEntityStore> cartItemsRemoteEntityStoreProvider;

  private Provider<CartItemsLocalEntityStore> cartItemsLocalEntityStoreProvider;

  private Provider<CartItemsLocalEntityStoreImpl> cartItemsLocalEntityStoreImpl;

  private Provider<CartItemsRepositoryImpl> cartItemsRepositoryImpl;

  private Provider<CartItemsRepository> cartItemsRepositoryProvider;
}
