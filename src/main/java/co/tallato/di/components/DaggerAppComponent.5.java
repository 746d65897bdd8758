package co.tallato.di.components;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import co.tallato.AssetParser;
import co.tallato.data.activate_fare.ActivateFareRepositoryImpl_Factory;
import co.tallato.data.activate_fare.local.ActivateFareLocalEntityStore;
import co.tallato.data.activate_fare.local.ActivateFareLocalEntityStoreImpl_Factory;
import co.tallato.data.activate_fare.remote.ActivateFareRemoteEntityStore;
import co.tallato.data.activate_fare.remote.ActivateFareRemoteEntityStoreImpl_Factory;
import co.tallato.data.agency.AgencyRepositoryImpl_Factory;
import co.tallato.data.agency.local.AgencyLocalEntityStore;
import co.tallato.data.agency.local.AgencyLocalEntityStoreImpl_Factory;
import co.tallato.data.agency.remote.AgencyRemoteEntityStore;
import co.tallato.data.agency.remote.AgencyRemoteEntityStoreImpl_Factory;
import co.tallato.data.cart.CartItemsRepositoryImpl;
import co.tallato.data.cart.CartItemsRepositoryImpl_Factory;
import co.tallato.data.cart.local.CartItemsLocalEntityStore;
import co.tallato.data.cart.local.CartItemsLocalEntityStoreImpl;
import co.tallato.data.cart.local.CartItemsLocalEntityStoreImpl_Factory;
import co.tallato.data.cart.remote.CartItemsRemoteEntityStore;
import co.tallato.data.cart.remote.CartItemsRemoteEntityStoreImpl;
import co.tallato.data.cart.remote.CartItemsRemoteEntityStoreImpl_Factory;
import co.tallato.data.fare_capping.FareCappingRepositoryImpl;
import co.tallato.data.fare_capping.FareCappingRepositoryImpl_Factory;
import co.tallato.data.fare_capping.local.FareCappingLocalEntityStore;
import co.tallato.data.fare_capping.local.FareCappingLocalEntityStoreImpl_Factory;
import co.tallato.data.fare_capping.remote.FareCappingRemoteEntityStore;
import co.tallato.data.fare_capping.remote.FareCappingRemoteEntityStoreImpl_Factory;
import co.tallato.data.manage.ManageRepositoryImpl;
import co.tallato.data.manage.ManageRepositoryImpl_Factory;
import co.tallato.data.manage.local.ManageLocalEntityStore;
import co.tallato.data.manage.local.ManageLocalEntityStoreImpl_Factory;
import co.tallato.data.manage.remote.ManageRemoteEntityStore;
import co.tallato.data.manage.remote.ManageRemoteEntityStoreImpl_Factory;
import co.tallato.data.native_app_support.NativeAppSupportRepositoryImpl_Factory;
import co.tallato.data.native_app_support.local.NativeAppSupportLocalEntityStore;
import co.tallato.data.native_app_support.local.NativeAppSupportLocalEntityStoreImpl_Factory;
import co.tallato.data.native_app_support.remote.NativeAppSupportRemoteEntityStore;
import co.tallato.data.native_app_support.remote.NativeAppSupportRemoteEntityStoreImpl_Factory;
import co.tallato.data.net.AccountRestApi;
import co.tallato.data.net.CoroutineAccountApi;
import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.newStoreFilters.NewFiltersRepositoryImpl_Factory;
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStore;
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStoreImpl_Factory;
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStore;
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStoreImpl_Factory;
import co.tallato.data.notification_settings.NotificationSettingsRepositoryImpl_Factory;
import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStoreImpl_Factory;
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStoreImpl_Factory;
import co.tallato.data.purchase_history.OrderHistoryRepositoryImpl_Factory;
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStore;
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStoreImpl_Factory;
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStore;
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStoreImpl_Factory;
import co.tallato.data.schedules.GTFSRepositoryImpl_Factory;
import co.tallato.data.schedules.local.GTFSLocalEntityStore;
import co.tallato.data.schedules.local.GTFSLocalEntityStoreImpl_Factory;
import co.tallato.data.schedules.remote.GTFSRemoteEntityStore;
import co.tallato.data.schedules.remote.GTFSRemoteEntityStoreImpl_Factory;
import co.tallato.data.send_ticket.SendPassRepositoryImpl_Factory;
import co.tallato.data.send_ticket.local.SendPassLocalEntityStore;
import co.tallato.data.send_ticket.local.SendPassLocalEntityStoreImpl_Factory;
import co.tallato.data.send_ticket.remote.SendPassRemoteEntityStore;
import co.tallato.data.send_ticket.remote.SendPassRemoteEntityStoreImpl_Factory;
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStore;
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStoreImpl_Factory;
import co.tallato.data.subscriptions.SubscriptionsRepositoryImpl_Factory;
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStore;
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStoreImpl_Factory;
import co.tallato.data.ticket_history.TicketHistoryRepositoryImpl_Factory;
import co.tallato.data.ticket_history.local.TicketHistoryLocalEntityStore;
import co.tallato.data.ticket_history.local.TicketHistoryLocalEntityStoreImpl_Factory;
import co.tallato.data.ticket_history.remote.TicketHistoryRemoteEntityStore;
import co.tallato.data.ticket_history.remote.TicketHistoryRemoteEntityStoreImpl_Factory;
import co.tallato.data.ticket_storage.TransferPassRepositoryImpl_Factory;
import co.tallato.data.ticket_storage.local.TransferPassLocalEntityStore;
import co.tallato.data.ticket_storage.local.TransferPassLocalEntityStoreImpl_Factory;
import co.tallato.data.ticket_storage.remote.TransferPassRemoteEntityStore;
import co.tallato.data.ticket_storage.remote.TransferPassRemoteEntityStoreImpl_Factory;
import co.tallato.data.voucher_redeem.VoucherRedeemRepositoryImpl_Factory;
import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStore;
import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStoreImpl_Factory;
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStore;
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStoreImpl_Factory;
import co.tallato.di.modules.LocalEntityStoreModule_ManageLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvideActivateFareLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvideFareCappingLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidersNewFiltersLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesAgencyLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesCartItemsLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesGTFSLocalEntityStoreImplFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesNotificationSettingsLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesOrderHistoryLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesSendPassLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesSubscriptionsLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesTicketHistoryLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesTransferPassLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesVoucherRedeemLocalEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ManageRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesActivateFareRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesAgencyRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesCartItemsRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesFareCappingRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesGTFSRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesHistoryPassesRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesNewFiltersRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesNotificationSettingsRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesOrderHistoryRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesSendPassRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesSubscriptionsRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesTransferPassRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesVoucherRedeemRemoteEntityStoreFactory;
import co.tallato.di.modules.RepositoryModule_ManageRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesActivateFareRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesAgencyFilterRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesCartItemsRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesFareCappingRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesGTFSRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesNativeAppSupportRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesNotificationSettingsRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesOrderHistoryRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesSendPassRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesStoreFiltersRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesTicketHistoryRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesTransferPassRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesVoucherRedeemRepositoryFactory;
import co.tallato.domain.interactor.userphoto.GetUserPhoto;
import co.tallato.domain.interactor.userphoto.GetUserPhoto_Factory;
import co.tallato.domain.interactor.userphoto.SetUserPhoto;
import co.tallato.domain.interactor.userphoto.SetUserPhoto_Factory;
import co.tallato.domain.model.common.ErrorHandler;
import co.tallato.domain.repository.AgencyRepository;
import co.tallato.domain.repository.CartItemsRepository;
import co.tallato.domain.repository.FareCappingRepository;
import co.tallato.domain.repository.GTFSRepository;
import co.tallato.domain.repository.ManageRepository;
import co.tallato.domain.repository.NativeAppSupportRepository;
import co.tallato.domain.repository.OrderHistoryRepository;
import co.tallato.domain.repository.SendPassRepository;
import co.tallato.domain.repository.StoreFiltersRepository;
import co.tallato.domain.repository.SubscriptionsRepository;
import co.tallato.domain.repository.TicketHistoryRepository;
import co.tallato.domain.repository.TransferPassRepository;
import co.tallato.domain.repository.UserPhotoRepository;
import co.tallato.domain.repository.VoucherRedeemRepository;
import co.tallato.helpers.RxUtils;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger component that wires each feature as remote store, local store, repository implementation
 * and repository binding. Every binding handed to callers is wrapped in DoubleCheck, so each
 * resolves to one instance per component, created lazily on first get() and shared across threads.
 */
public final class DaggerAppComponent implements AppComponent {
  private GTFSRemoteEntityStoreImpl_Factory gtfsRemoteEntityStoreFactory;
  private Provider<GTFSRemoteEntityStore> gtfsRemoteEntityStore;
  private GTFSLocalEntityStoreImpl_Factory gtfsLocalEntityStoreFactory;
  private Provider<GTFSLocalEntityStore> gtfsLocalEntityStore;
  private GTFSRepositoryImpl_Factory gTFSRepositoryImplFactory;
  private Provider<GTFSRepository> gTFSRepository;

  private FareCappingRemoteEntityStoreImpl_Factory fareCappingRemoteEntityStoreFactory;
  private Provider<FareCappingRemoteEntityStore> fareCappingRemoteEntityStore;
  private Provider<FareCappingLocalEntityStore> fareCappingLocalEntityStore;
  private Provider<FareCappingRepository> provideFareCappingRepositoryProvider;

  private NewFiltersRemoteEntityStoreImpl_Factory newFiltersRemoteEntityStoreFactory;
  private Provider<NewFiltersRemoteEntityStore> newFiltersRemoteEntityStore;
  private Provider<NewFiltersLocalEntityStore> newFiltersLocalEntityStore;
  private NewFiltersRepositoryImpl_Factory newFiltersRepositoryImplFactory;
  private Provider<StoreFiltersRepository> storeFiltersRepositoryProvider;

  private TransferPassRemoteEntityStoreImpl_Factory transferPassRemoteEntityStoreFactory;
  private Provider<TransferPassRemoteEntityStore> transferPassRemoteEntityStoreProvider;
  private Provider<TransferPassLocalEntityStore> transferPassLocalEntityStoreProvider;
  private TransferPassRepositoryImpl_Factory transferPassRepositoryImplFactory;
  private Provider<TransferPassRepository> provideIineraryFilterRepositoryProvider;

  private ManageRemoteEntityStoreImpl_Factory manageRemoteEntityStoreFactory;
  private Provider<ManageRemoteEntityStore> manageRemoteEntityStore;
  private Provider<ManageLocalEntityStore> manageLocalEntityStore;
  private Provider<ManageRepository> provideItineraryRepositoryProvider;

  private Provider<CartItemsRemoteEntityStore> cartItemsRemoteEntityStoreProvider;
  private Provider<CartItemsLocalEntityStore> cartItemsLocalEntityStoreProvider;
  private Provider<CartItemsRepository> provideCartItemsRepositoryProvider;

  private AgencyRemoteEntityStoreImpl_Factory agencyRemoteEntityStoreFactory;
  private Provider<AgencyRemoteEntityStore> agencyRemoteEntityStoreProvider;
  private Provider<AgencyLocalEntityStore> agencyLocalEntityStoreProvider;
  private AgencyRepositoryImpl_Factory agencyRepositoryImplFactory;
  private Provider<AgencyRepository> provideAgencyFilterRepositoryProvider;

  private ActivateFareRemoteEntityStoreImpl_Factory activateFareRemoteEntityStoreFactory;
  private Provider<ActivateFareRemoteEntityStore> activateFareRemoteEntityStoreProvider;
  private Provider<ActivateFareLocalEntityStore> provideActivateFareLocalEntityStoreProvider;

  private NativeAppSupportRemoteEntityStoreImpl_Factory nativeAppSupportRemoteEntityStoreFactory;
  private Provider<NativeAppSupportRemoteEntityStore> nativeAppSupportRemoteEntityStore;
  private Provider<NativeAppSupportLocalEntityStore> nativeAppSupportLocalEntityStore;
  private NativeAppSupportRepositoryImpl_Factory nativeAppSupportRepositoryImplFactory;
  private Provider<NativeAppSupportRepository> provideNativeAppSupportRepository;

  private OrderHistoryRemoteEntityStoreImpl_Factory orderHistoryRemoteEntityStoreFactory;
  private Provider<OrderHistoryRemoteEntityStore> orderHistoryRemoteEntityStore;
  private Provider<OrderHistoryLocalEntityStore> orderHistoryLocalEntityStore;
  private OrderHistoryRepositoryImpl_Factory orderHistoryRepositoryImplFactory;
  private Provider<OrderHistoryRepository> provideOrderHistoryRepository;

  private TicketHistoryRemoteEntityStoreImpl_Factory ticketHistoryRemoteEntityStoreFactory;
  private Provider<TicketHistoryRemoteEntityStore> ticketHistoryRemoteEntityStore;
  private Provider<TicketHistoryLocalEntityStore> ticketHistoryLocalEntityStore;
  private TicketHistoryRepositoryImpl_Factory ticketHistoryRepositoryImplFactory;
  private Provider<TicketHistoryRepository> provideTicketHistoryRepository;

  private SendPassRemoteEntityStoreImpl_Factory sendPassRemoteEntityStoreFactory;
  private Provider<SendPassRemoteEntityStore> sendPassRemoteEntityStore;
  private Provider<SendPassLocalEntityStore> sendPassLocalEntityStore;
  private SendPassRepositoryImpl_Factory sendPassRepositoryImplFactory;
  private Provider<SendPassRepository> provideSendPassRepository;

  private SubscriptionsRemoteEntityStoreImpl_Factory subscriptionsRemoteEntityStoreFactory;
  private Provider<SubscriptionsRemoteEntityStore> subscriptionsRemoteEntityStore;
  private Provider<SubscriptionsLocalEntityStore> subscriptionsLocalEntityStore;
  private SubscriptionsRepositoryImpl_Factory subscriptionsRepositoryImplFactory;
  private Provider<SubscriptionsRepository> provideSubscriptionsRepository;

  private VoucherRedeemRemoteEntityStoreImpl_Factory voucherRedeemRemoteEntityStoreFactory;
  private Provider<VoucherRedeemRemoteEntityStore> voucherRedeemRemoteEntityStore;
  private Provider<VoucherRedeemLocalEntityStore> voucherRedeemLocalEntityStore;
  private VoucherRedeemRepositoryImpl_Factory voucherRedeemRepositoryImplFactory;
  private Provider<VoucherRedeemRepository> provideVoucherRedeemRepository;

  private Provider<Application> applicationProvider;
  private Provider<AccountRestApi> accountRestApiProvider;
  private Provider<CoroutineAccountApi> coroutineAccountApiProvider;
  private Provider<RxUtils> rxUtilsProvider;
  private Provider<OvertureRestApi> overtureRestApiProvider;
  private Provider<Context> contextProvider;
  private Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;
  private Provider<SetUserPhoto> setUserPhotoProvider;
  private Provider<Gson> gsonProvider;
  private Provider<CartItemsRemoteEntityStoreImpl> cartItemsRemoteEntityStoreImplProvider;
  private Provider<CartItemsLocalEntityStoreImpl> cartItemsLocalEntityStoreImplProvider;
  private Provider<AssetParser> assetParserProvider;
  private Provider<NetworkManager> networkManagerProvider;
  private Provider<ErrorHandler> providesErrorHandlerProvider;
  private Provider<GetUserPhoto> getUserPhotoProvider;
  private Provider<UserPhotoRepository> provideUserPhotoRemoteStoreProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<FareCappingRepositoryImpl> fareCappingRepositoryImplProvider;
  private Provider<CartItemsRepositoryImpl> cartItemsRepositoryImplProvider;
  private Provider<ManageRepositoryImpl> manageRepositoryImplProvider;

  /**
   * Builds the providers for the second group of features. Fields it reads but does not assign
   * (applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider,
   * networkManagerProvider, contextProvider, sharedPreferencesProvider, gsonProvider,
   * provideUserPhotoRemoteStoreProvider, providesErrorHandlerProvider, accountRestApiProvider,
   * coroutineAccountApiProvider) must be set before this runs. Factories capture the Provider
   * reference when they are created, so a null captured here fails only later, on the first get().
   */
  private void initialize2(final Builder builder) {
    // A bare _Factory is not memoized, so each get() builds a new store. The DoubleCheck wrapper
    // on the next binding is what makes the store a single shared instance.
    this.sendPassRemoteEntityStoreFactory =
        SendPassRemoteEntityStoreImpl_Factory.create(
            applicationProvider,
            overtureRestApiProvider,
            coroutineOvertureApiProvider);

    // The module method receives the unscoped factory and returns it as the interface type.
    // DoubleCheck keeps the first result, so every repository that uses this store shares one
    // object.
    this.sendPassRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesSendPassRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, sendPassRemoteEntityStoreFactory));

    // The local store implementation factory takes no dependencies, so it can be created inline.
    this.sendPassLocalEntityStore = DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesSendPassLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, SendPassLocalEntityStoreImpl_Factory.create()));

    // Arguments are positional: network manager, then remote store, then local store. Swapping the
    // two stores would only compile if their types matched, so keep this order in every repository
    // factory.
    this.sendPassRepositoryImplFactory =
        SendPassRepositoryImpl_Factory.create(
            networkManagerProvider, sendPassRemoteEntityStore, sendPassLocalEntityStore);

    // The repository implementation factory itself is unscoped. Only this interface binding is
    // memoized, so code that injects SendPassRepository sees one instance.
    this.provideSendPassRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesSendPassRepositoryFactory.create(
                builder.repositoryModule, sendPassRepositoryImplFactory));

    this.orderHistoryRemoteEntityStoreFactory =
        OrderHistoryRemoteEntityStoreImpl_Factory.create(
            applicationProvider,
            overtureRestApiProvider,
            coroutineOvertureApiProvider);

    this.orderHistoryRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesOrderHistoryRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, orderHistoryRemoteEntityStoreFactory));

    this.orderHistoryLocalEntityStore = DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesOrderHistoryLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, OrderHistoryLocalEntityStoreImpl_Factory.create()));

    this.orderHistoryRepositoryImplFactory =
        OrderHistoryRepositoryImpl_Factory.create(
            networkManagerProvider, orderHistoryRemoteEntityStore, orderHistoryLocalEntityStore);

    this.provideOrderHistoryRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesOrderHistoryRepositoryFactory.create(
                builder.repositoryModule, orderHistoryRepositoryImplFactory));

    this.subscriptionsRemoteEntityStoreFactory =
        SubscriptionsRemoteEntityStoreImpl_Factory.create(
            applicationProvider,
            overtureRestApiProvider,
            coroutineOvertureApiProvider);

    this.subscriptionsRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesSubscriptionsRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, subscriptionsRemoteEntityStoreFactory));

    this.subscriptionsLocalEntityStore = DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesSubscriptionsLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, SubscriptionsLocalEntityStoreImpl_Factory.create()));

    this.subscriptionsRepositoryImplFactory =
        SubscriptionsRepositoryImpl_Factory.create(
            networkManagerProvider, subscriptionsRemoteEntityStore, subscriptionsLocalEntityStore);

    // Subscriptions bind through RepositoryModule_ProvidesFactory, the only repository method with
    // no feature in its name. Changing that module method changes this call.
    this.provideSubscriptionsRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesFactory.create(
                builder.repositoryModule, subscriptionsRepositoryImplFactory));

    this.voucherRedeemRemoteEntityStoreFactory =
        VoucherRedeemRemoteEntityStoreImpl_Factory.create(
            applicationProvider,
            overtureRestApiProvider,
            coroutineOvertureApiProvider);

    this.voucherRedeemRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesVoucherRedeemRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, voucherRedeemRemoteEntityStoreFactory));

    this.voucherRedeemLocalEntityStore = DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesVoucherRedeemLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, VoucherRedeemLocalEntityStoreImpl_Factory.create()));

    this.voucherRedeemRepositoryImplFactory =
        VoucherRedeemRepositoryImpl_Factory.create(
            networkManagerProvider, voucherRedeemRemoteEntityStore, voucherRedeemLocalEntityStore);

    this.provideVoucherRedeemRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesVoucherRedeemRepositoryFactory.create(
                builder.repositoryModule, voucherRedeemRepositoryImplFactory));

    this.ticketHistoryRemoteEntityStoreFactory =
        TicketHistoryRemoteEntityStoreImpl_Factory.create(
            applicationProvider,
            overtureRestApiProvider,
            coroutineOvertureApiProvider);

    // Ticket history's remote store is provided by the module method named for history passes. The
    // pairing is by the store type, not by the method name.
    this.ticketHistoryRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesHistoryPassesRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, ticketHistoryRemoteEntityStoreFactory));

    this.ticketHistoryLocalEntityStore = DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesTicketHistoryLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, TicketHistoryLocalEntityStoreImpl_Factory.create()));

    this.ticketHistoryRepositoryImplFactory =
        TicketHistoryRepositoryImpl_Factory.create(
            networkManagerProvider, ticketHistoryRemoteEntityStore, ticketHistoryLocalEntityStore);

    this.provideTicketHistoryRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesTicketHistoryRepositoryFactory.create(
                builder.repositoryModule, ticketHistoryRepositoryImplFactory));

    // Notification settings follow the same remote, local and repository chain as the other
    // features and use the same three shared network dependencies.
    this.notificationSettingsRemoteEntityStoreFactory =
        NotificationSettingsRemoteEntityStoreImpl_Factory.create(
            applicationProvider,
            overtureRestApiProvider,
            coroutineOvertureApiProvider);

    this.notificationSettingsRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesNotificationSettingsRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, notificationSettingsRemoteEntityStoreFactory));

    this.notificationSettingsLocalEntityStore = DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesNotificationSettingsLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, NotificationSettingsLocalEntityStoreImpl_Factory.create()));

    this.notificationSettingsRepositoryImplFactory =
        NotificationSettingsRepositoryImpl_Factory.create(
            networkManagerProvider,
            notificationSettingsRemoteEntityStore,
            notificationSettingsLocalEntityStore);

    this.provideNotificationSettingsRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesNotificationSettingsRepositoryFactory.create(
                builder.repositoryModule, notificationSettingsRepositoryImplFactory));

    this.nativeAppSupportRemoteEntityStoreFactory =
        NativeAppSupportRemoteEntityStoreImpl_Factory.create(
            applicationProvider,
            overtureRestApiProvider,
            coroutineOvertureApiProvider);

    // The remote store here comes from the RemoteEntityStoreModule method as named. Only its
    // module differs from the local store provider below.
    this.nativeAppSupportRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory.create(
                builder.remoteEntityStoreModule, nativeAppSupportRemoteEntityStoreFactory));

    this.nativeAppSupportLocalEntityStore = DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory.create(
                builder.localEntityStoreModule,
                NativeAppSupportLocalEntityStoreImpl_Factory.create()));

    this.nativeAppSupportRepositoryImplFactory =
        NativeAppSupportRepositoryImpl_Factory.create(
            networkManagerProvider, nativeAppSupportRemoteEntityStore, nativeAppSupportLocalEntityStore);

    this.provideNativeAppSupportRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesNativeAppSupportRepositoryFactory.create(
                builder.repositoryModule, nativeAppSupportRepositoryImplFactory));

    // Manage is wired differently from most features. Its implementation is memoized as well, see
    // manageRepositoryImplProvider below.
    this.manageRemoteEntityStoreFactory =
        ManageRemoteEntityStoreImpl_Factory.create(
            applicationProvider,
            overtureRestApiProvider,
            coroutineOvertureApiProvider);

    this.manageRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ManageRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, manageRemoteEntityStoreFactory));

    this.manageLocalEntityStore = DoubleCheck.provider(
            LocalEntityStoreModule_ManageLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, ManageLocalEntityStoreImpl_Factory.create()));

    // This wraps the ManageRepositoryImpl factory in DoubleCheck, so injecting the concrete
    // ManageRepositoryImpl and injecting ManageRepository give the same object. If this wrapper is
    // removed, the two would hold separate state.
    this.manageRepositoryImplProvider =
        DoubleCheck.provider(
            ManageRepositoryImpl_Factory.create(
                networkManagerProvider, manageRemoteEntityStore, manageLocalEntityStore));

    // The binding passes the already memoized implementation provider. The outer DoubleCheck then
    // returns that same instance every time.
    this.provideItineraryRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ManageRepositoryFactory.create(
                builder.repositoryModule, manageRepositoryImplProvider));

    // Both photo interactors depend on the same memoized user photo repository and error handler.
    // Each is itself a single instance per component.
    this.getUserPhotoProvider =
        DoubleCheck.provider(
            GetUserPhoto_Factory.create(provideUserPhotoRemoteStoreProvider, providesErrorHandlerProvider));

    this.setUserPhotoProvider =
        DoubleCheck.provider(
            SetUserPhoto_Factory.create(provideUserPhotoRemoteStoreProvider, providesErrorHandlerProvider));

    // The GTFS remote store takes only the application and the Rx Overture API, with no coroutine
    // API, unlike the other remote stores in this method.
    this.gtfsRemoteEntityStoreFactory =
        GTFSRemoteEntityStoreImpl_Factory.create(
            applicationProvider,
            overtureRestApiProvider);

    this.gtfsRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesGTFSRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, gtfsRemoteEntityStoreFactory));

    // The GTFS local store needs a Context, so it is kept as a factory field instead of being
    // created inline. contextProvider must be assigned before this line.
    this.gtfsLocalEntityStoreFactory = GTFSLocalEntityStoreImpl_Factory.create(contextProvider);

    this.gtfsLocalEntityStore = DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesGTFSLocalEntityStoreImplFactory.create(
                builder.localEntityStoreModule, gtfsLocalEntityStoreFactory));

    this.gTFSRepositoryImplFactory =
        GTFSRepositoryImpl_Factory.create(
            networkManagerProvider, gtfsRemoteEntityStore, gtfsLocalEntityStore);

    this.gTFSRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesGTFSRepositoryFactory.create(
                builder.repositoryModule, gTFSRepositoryImplFactory));

    // Fare capping memoizes its concrete implementation, as Manage does. The concrete type and the
    // interface therefore resolve to one shared instance.
    this.fareCappingRemoteEntityStoreFactory =
        FareCappingRemoteEntityStoreImpl_Factory.create(
            applicationProvider,
            overtureRestApiProvider,
            coroutineOvertureApiProvider);

    this.fareCappingRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesFareCappingRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, fareCappingRemoteEntityStoreFactory));

    this.fareCappingLocalEntityStore = DoubleCheck.provider(
            LocalEntityStoreModule_ProvideFareCappingLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, FareCappingLocalEntityStoreImpl_Factory.create()));

    // fareCappingRepositoryImplProvider is a DoubleCheck so the concrete class can be injected
    // directly without creating a second repository.
    this.fareCappingRepositoryImplProvider =
        DoubleCheck.provider(
            FareCappingRepositoryImpl_Factory.create(
                networkManagerProvider, fareCappingRemoteEntityStore, fareCappingLocalEntityStore));

    this.provideFareCappingRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesFareCappingRepositoryFactory.create(
                builder.repositoryModule, fareCappingRepositoryImplProvider));

    // New filters are exposed as StoreFiltersRepository. The interface name differs from the
    // implementation package name, so search for it by the type it is bound to.
    this.newFiltersRemoteEntityStoreFactory =
        NewFiltersRemoteEntityStoreImpl_Factory.create(
            applicationProvider,
            overtureRestApiProvider,
            coroutineOvertureApiProvider);

    this.newFiltersRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesNewFiltersRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, newFiltersRemoteEntityStoreFactory));

    this.newFiltersLocalEntityStore = DoubleCheck.provider(
            LocalEntityStoreModule_ProvidersNewFiltersLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, NewFiltersLocalEntityStoreImpl_Factory.create()));

    this.newFiltersRepositoryImplFactory =
        NewFiltersRepositoryImpl_Factory.create(
            networkManagerProvider, newFiltersRemoteEntityStore, newFiltersLocalEntityStore);

    this.storeFiltersRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesStoreFiltersRepositoryFactory.create(
                builder.repositoryModule, newFiltersRepositoryImplFactory));

    // Transfer pass repository is bound to the field provideIineraryFilterRepositoryProvider.
    // Consumers resolve it by the TransferPassRepository type, not by the field name.
    this.transferPassRemoteEntityStoreFactory =
        TransferPassRemoteEntityStoreImpl_Factory.create(
            applicationProvider,
            overtureRestApiProvider,
            coroutineOvertureApiProvider);

    this.transferPassRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesTransferPassRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, transferPassRemoteEntityStoreFactory));

    this.transferPassLocalEntityStoreProvider = DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesTransferPassLocalEntityStoreFactory.create(
                builder.localEntityStoreModule,
                TransferPassLocalEntityStoreImpl_Factory.create()));

    this.transferPassRepositoryImplFactory =
        TransferPassRepositoryImpl_Factory.create(
            networkManagerProvider,
            transferPassRemoteEntityStoreProvider,
            transferPassLocalEntityStoreProvider);

    this.provideIineraryFilterRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesTransferPassRepositoryFactory.create(
                builder.repositoryModule, transferPassRepositoryImplFactory));

    // The cart remote store factory takes no dependencies and, unlike the others, does not receive
    // the REST APIs or the application. It is memoized as a concrete type before being bound to
    // its interface.
    this.cartItemsRemoteEntityStoreImplProvider =
        DoubleCheck.provider(CartItemsRemoteEntityStoreImpl_Factory.create());

    this.cartItemsRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesCartItemsRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, cartItemsRemoteEntityStoreImplProvider));

    // The cart local store persists through SharedPreferences and Gson. Both providers must be set
    // before this point, and they are shared with anything else that injects them.
    this.cartItemsLocalEntityStoreImplProvider =
        DoubleCheck.provider(
            CartItemsLocalEntityStoreImpl_Factory.create(sharedPreferencesProvider, gsonProvider));

    this.cartItemsLocalEntityStoreProvider =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesCartItemsLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, cartItemsLocalEntityStoreImplProvider));

    // The cart repository implementation is memoized, so CartItemsRepositoryImpl and
    // CartItemsRepository resolve to the same instance. The cart contents are held by one object
    // for the component's lifetime.
    this.cartItemsRepositoryImplProvider =
        DoubleCheck.provider(
            CartItemsRepositoryImpl_Factory.create(
                networkManagerProvider,
                cartItemsRemoteEntityStoreProvider,
                cartItemsLocalEntityStoreProvider));

    this.provideCartItemsRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesCartItemsRepositoryFactory.create(
                builder.repositoryModule, cartItemsRepositoryImplProvider));

    // The agency remote store takes five positional arguments in the order account REST, Overture
    // REST, application, coroutine account, coroutine Overture. Both account providers must be set
    // before this line.
    this.agencyRemoteEntityStoreFactory =
        AgencyRemoteEntityStoreImpl_Factory.create(
            accountRestApiProvider,
            overtureRestApiProvider,
            applicationProvider,
            coroutineAccountApiProvider,
            coroutineOvertureApiProvider);

    this.agencyRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesAgencyRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, agencyRemoteEntityStoreFactory));

    this.agencyLocalEntityStoreProvider = DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesAgencyLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, AgencyLocalEntityStoreImpl_Factory.create()));

    this.agencyRepositoryImplFactory =
        AgencyRepositoryImpl_Factory.create(
            networkManagerProvider,
            agencyRemoteEntityStoreProvider,
            agencyLocalEntityStoreProvider);

    this.provideAgencyFilterRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesAgencyFilterRepositoryFactory.create(
                builder.repositoryModule, agencyRepositoryImplFactory));

    this.activateFareRemoteEntityStoreFactory =
        ActivateFareRemoteEntityStoreImpl_Factory.create(
            applicationProvider,
            overtureRestApiProvider,
            coroutineOvertureApiProvider);

    this.activateFareRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesActivateFareRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, activateFareRemoteEntityStoreFactory));

    // Activate fare local store is bound through the module method spelled "Provide" rather than
    // "Provides". Match that name when regenerating or renaming.
    this.provideActivateFareLocalEntityStoreProvider =
    DoubleCheck.provider(
            LocalEntityStoreModule_ProvideActivateFareLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, ActivateFareLocalEntityStoreImpl_Factory.create()));

    // As with the other unscoped implementation factories, each get() on this factory builds a new
    // ActivateFareRepositoryImpl. Only the binding on the next line shares one instance.
    this.activateFareRepositoryImplFactory = ActivateFareRepositoryImpl_Factory.create(networkManagerProvider, activateFareRemoteEntityStoreProvider,provideActivateFareLocalEntityStoreProvider);

    // This is the last binding built here. Anything that injects the activate fare repository must
    // not be resolved before this assignment, or it would read a null provider.
    this.provideActivateFareRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesActivateFareRepositoryFactory.create(builder.repositoryModule,activateFareRepositoryImplFactory));
  }

}
