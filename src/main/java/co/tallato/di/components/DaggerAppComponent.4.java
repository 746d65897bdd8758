package co.tallato.di.components;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import co.tallato.AssetParser;
import co.tallato.AssetParser_Factory;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.data.authentication.AuthenticationRepositoryImpl;
import co.tallato.data.authentication.AuthenticationRepositoryImpl_Factory;
import co.tallato.data.authentication.local.AuthenticationLocalEntityStore;
import co.tallato.data.authentication.local.AuthenticationLocalEntityStoreImpl_Factory;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStore;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStoreImpl;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStoreImpl_Factory;
import co.tallato.data.credit_pass.CreditPassRepositoryImpl_Factory;
import co.tallato.data.credit_pass.local.CreditPassLocalEntityStore;
import co.tallato.data.credit_pass.local.CreditPassLocalEntityStoreImpl_Factory;
import co.tallato.data.credit_pass.remote.CreditPassRemoteEntityStore;
import co.tallato.data.credit_pass.remote.CreditPassRemoteEntityStoreImpl_Factory;
import co.tallato.data.delete_account.DeleteAccountRepositoryImpl_Factory;
import co.tallato.data.delete_account.local.DeleteAccountLocalEntityStore;
import co.tallato.data.delete_account.local.DeleteAccountLocalEntityStoreImpl_Factory;
import co.tallato.data.delete_account.remote.DeleteAccountRemoteEntityStore;
import co.tallato.data.delete_account.remote.DeleteAccountRemoteEntityStoreImpl_Factory;
import co.tallato.data.discount.DiscountRepositoryImpl_Factory;
import co.tallato.data.discount.local.DiscountLocalEntityStore;
import co.tallato.data.discount.local.DiscountLocalEntityStoreImpl_Factory;
import co.tallato.data.discount.remote.DiscountRemoteEntityStore;
import co.tallato.data.discount.remote.DiscountRemoteEntityStoreImpl_Factory;
import co.tallato.data.fare_medium.FareMediumRepositoryImpl;
import co.tallato.data.fare_medium.FareMediumRepositoryImpl_Factory;
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStore;
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStoreImpl;
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStoreImpl_Factory;
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStore;
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStoreImpl_Factory;
import co.tallato.data.net.AccountRestApi;
import co.tallato.data.net.CoroutineAccountApi;
import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.notification.NotificationRepositoryImpl;
import co.tallato.data.notification.NotificationRepositoryImpl_Factory;
import co.tallato.data.notification.local.NotificationDbHelper;
import co.tallato.data.notification.local.NotificationDbHelper_Factory;
import co.tallato.data.notification.local.NotificationLocalEntityStore;
import co.tallato.data.notification.local.NotificationLocalEntityStoreImpl;
import co.tallato.data.notification.local.NotificationLocalEntityStoreImpl_Factory;
import co.tallato.data.notification.remote.NotificationRemoteEntityStore;
import co.tallato.data.notification.remote.NotificationRemoteEntityStoreImpl_Factory;
import co.tallato.data.passes.PassesRepositoryImpl_Factory;
import co.tallato.data.passes.local.PassesLocalEntityStoreImpl_Factory;
import co.tallato.data.passes.remote.PassesRemoteEntityStore;
import co.tallato.data.passes.remote.PassesRemoteEntityStoreImpl_Factory;
import co.tallato.data.payments.PaymentsRepositoryImpl_Factory;
import co.tallato.data.payments.local.PaymentsLocalEntityStoreImpl_Factory;
import co.tallato.data.payments.remote.PaymentsRemoteEntityStoreImpl_Factory;
import co.tallato.data.product.ProductRepositoryImpl;
import co.tallato.data.product.ProductRepositoryImpl_Factory;
import co.tallato.data.product.local.ProductsLocalEntityStore;
import co.tallato.data.product.local.ProductsLocalStoreImpl;
import co.tallato.data.product.local.ProductsLocalStoreImpl_Factory;
import co.tallato.data.product.remote.ProductsRemoteEntityStore;
import co.tallato.data.product.remote.ProductsRemoteStoreImpl;
import co.tallato.data.product.remote.ProductsRemoteStoreImpl_Factory;
import co.tallato.data.resend_receipt.ResendReceiptRepositoryImpl_Factory;
import co.tallato.data.resend_receipt.local.ResendReceiptLocalEntityStore;
import co.tallato.data.resend_receipt.local.ResendReceiptLocalEntityStoreImpl_Factory;
import co.tallato.data.resend_receipt.remote.ResendReceiptRemoteEntityStore;
import co.tallato.data.resend_receipt.remote.ResendReceiptRemoteRemoteEntityStoreImpl_Factory;
import co.tallato.data.securityquestions.SecurityQuestionRepositoryImpl_Factory;
import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStore;
import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStoreImpl_Factory;
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStore;
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStoreImpl_Factory;
import co.tallato.data.userphoto.UserPhotoRepositoryImpl;
import co.tallato.data.userphoto.UserPhotoRepositoryImpl_Factory;
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStore;
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStoreImpl;
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStoreImpl_Factory;
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStore;
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStoreImpl_Factory;
import co.tallato.di.modules.ApiModule_ProvidesAPIFactory;
import co.tallato.di.modules.ApiModule_ProvidesAccountRestApiFactory;
import co.tallato.di.modules.ApiModule_ProvidesCoroutineAccountApiFactory;
import co.tallato.di.modules.ApiModule_ProvidesCoroutineOvertureApiFactory;
import co.tallato.di.modules.ApiModule_ProvidesOvertureRestApiFactory;
import co.tallato.di.modules.AppModule;
import co.tallato.di.modules.AppModule_ProvideErrorHandlerFactory;
import co.tallato.di.modules.AppModule_ProvidesAnalyticsHandlerFactory;
import co.tallato.di.modules.AppModule_ProvidesApplicationFactory;
import co.tallato.di.modules.AppModule_ProvidesContextFactory;
import co.tallato.di.modules.AppModule_ProvidesGooglePayUtilFactory;
import co.tallato.di.modules.AppModule_ProvidesPostExecutionSchedulerFactory;
import co.tallato.di.modules.AppModule_ProvidesSharedPreferencesFactory;
import co.tallato.di.modules.AppModule_ProvidesThreadSchedulerFactory;
import co.tallato.di.modules.ConfigModule;
import co.tallato.di.modules.ConfigModule_ProvideConfHelperFactory;
import co.tallato.di.modules.LocalEntityStoreModule_PaymentsLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProductsLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesAuthenticationLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesCreditPassLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesDeleteAccountLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesDiscountLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesFareMediumLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesNotificationLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesPassLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesResendReceiptLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesSecurityLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesUserPhotoLocalEntityStoreFactory;
import co.tallato.di.modules.NetworkModule_ProvideAccountRetrofitFactory;
import co.tallato.di.modules.NetworkModule_ProvideCoroutineAccountRetrofitFactory;
import co.tallato.di.modules.NetworkModule_ProvideCoroutineOvertureRetrofitFactory;
import co.tallato.di.modules.NetworkModule_ProvideNetworkMangerFactory;
import co.tallato.di.modules.NetworkModule_ProvideOvertureRetrofitFactory;
import co.tallato.di.modules.NetworkModule_ProvidesBmNetworkFactory;
import co.tallato.di.modules.NetworkModule_ProvidesGsonFactory;
import co.tallato.di.modules.NetworkModule_ProvidesOkHttpCacheFactory;
import co.tallato.di.modules.NetworkModule_ProvidesOkHttpClientFactory;
import co.tallato.di.modules.NetworkModule_ProvidesRxUtilsFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_PaymentsRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProductsRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesAuthenticationRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesCreditPassRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesDeleteAccountRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesDiscountsRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesFareMediumRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesNotificationRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesPassesRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesResendReceiptRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesSecurityRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesUserPhotoRemoteEntityStoreFactory;
import co.tallato.di.modules.RepositoryModule_PaymentsRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProductRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesAuthenticationRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesCreditPassRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesDeleteAccountRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesDiscountRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesFareMediumRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesNotificationRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesPassesRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesResendReceiptRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesSecurityQuestionsFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesUserPhotoRepositoryFactory;
import co.tallato.di.modules.UiModule;
import co.tallato.di.modules.UiModule_ProvidePassViewFactoryFactory;
import co.tallato.domain.interactor.userphoto.GetUserPhotoStatus;
import co.tallato.domain.interactor.userphoto.GetUserPhotoStatus_Factory;
import co.tallato.domain.model.common.BmErrorHandler;
import co.tallato.domain.model.common.BmErrorHandler_Factory;
import co.tallato.domain.model.common.ErrorHandler;
import co.tallato.domain.repository.AuthenticationRepository;
import co.tallato.domain.repository.CreditPassRepository;
import co.tallato.domain.repository.DeleteAccountRepository;
import co.tallato.domain.repository.DiscountRepository;
import co.tallato.domain.repository.FareMediumRepository;
import co.tallato.domain.repository.NotificationRepository;
import co.tallato.domain.repository.PaymentsRepository;
import co.tallato.domain.repository.ProductRepository;
import co.tallato.domain.repository.ResendReceiptRepository;
import co.tallato.domain.repository.SecurityQuestionRepository;
import co.tallato.domain.repository.UserPhotoRepository;
import co.tallato.formly.adapterdelegates.FormlyDelegatesValidator;
import co.tallato.formly.adapterdelegates.FormlyDelegatesValidator_Factory;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxEventBus_Factory;
import co.tallato.helpers.RxUtils;
import co.tallato.helpers.SharedPrefHelper;
import co.tallato.helpers.SharedPrefHelper_Factory;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.shopping_cart.GooglePayUtil;
import co.tallato.tutorial.TutorialManager;
import co.tallato.tutorial.TutorialManager_Factory;
import co.tallato.use_tickets.passview.PassViewFactory;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private ConfigModule configModule;

  private AppModule appModule;

  private UiModule uiModule;

  private Provider<Context> context;

  private Provider<AssetParser> assetParser;

  private Provider<RxUtils> rxUtils;

  private Provider<Application> application;

  private Provider<NetworkManager> networkManager;

  private Provider<Cache> cache;

  private Provider<OkHttpClient> okHttpClient;

  private Provider<Gson> gson;

  private Provider<Retrofit> overtureRetrofit;

  private Provider<OvertureRestApi> overtureRestApi;

  private Provider<Retrofit> coroutineOvertureRetrofit;

  private Provider<CoroutineOvertureApi> coroutineOvertureApi;

  private ResendReceiptRemoteRemoteEntityStoreImpl_Factory resendReceiptRemoteEntityStoreFactory;

  private Provider<ResendReceiptRemoteEntityStore> resendReceiptRemoteEntityStore;

  private Provider<ResendReceiptLocalEntityStore> resendReceiptLocalEntityStore;

  private ResendReceiptRepositoryImpl_Factory resendReceiptRepositoryFactory;

  private Provider<ResendReceiptRepository> resendReceiptRepository;

  private PassesRemoteEntityStoreImpl_Factory passesRemoteEntityStoreFactory;

  private Provider<PassesRemoteEntityStore> passesRemoteEntityStore;

  private Provider<BMNetwork> bmNetwork;

  private NotificationRemoteEntityStoreImpl_Factory notificationRemoteEntityStoreFactory;

  private Provider<NotificationRemoteEntityStore> notificationRemoteEntityStore;

  private Provider<NotificationDbHelper> notificationDbHelper;

  private Provider<NotificationLocalEntityStoreImpl> notificationLocalEntityStoreImpl;

  private Provider<NotificationLocalEntityStore> notificationLocalEntityStore;

  private Provider<NotificationRepositoryImpl> notificationRepositoryImpl;

  private Provider<NotificationRepository> notificationRepository;

  private Provider<SharedPreferences> sharedPreferences;

  private FareMediumRemoteEntityStoreImpl_Factory fareMediumRemoteEntityStoreFactory;

  private Provider<FareMediumRemoteEntityStore> fareMediumRemoteEntityStore;

  private Provider<FareMediumLocalEntityStoreImpl> fareMediumLocalEntityStoreImpl;

  private Provider<FareMediumLocalEntityStore> fareMediumLocalEntityStore;

  private Provider<FareMediumRepositoryImpl> fareMediumRepositoryImpl;

  private Provider<FareMediumRepository> fareMediumRepository;

  private UserPhotoRemoteEntityStoreImpl_Factory userPhotoRemoteEntityStoreFactory;

  private Provider<UserPhotoRemoteEntityStore> userPhotoRemoteEntityStore;

  private Provider<UserPhotoLocalEntityStoreImpl> userPhotoLocalEntityStoreImpl;

  private Provider<UserPhotoLocalEntityStore> userPhotoLocalEntityStore;

  private Provider<UserPhotoRepositoryImpl> userPhotoRepositoryImpl;

  private Provider<UserPhotoRepository> userPhotoRepository;

  private AppModule_ProvidesThreadSchedulerFactory providesThreadSchedulerFactory;

  private AppModule_ProvidesPostExecutionSchedulerFactory postExecutionSchedulerFactory;

  private Provider<GetUserPhotoStatus> getUserPhotoStatusProvider;

  private Provider<RxEventBus> rxEventBus;

  private SecurityQuestionRemoteEntityStoreImpl_Factory securityQuestionRemoteEntityStoreFactory;

  private Provider<SecurityQuestionRemoteEntityStore> securityQuestionRemoteEntityStore;

  private Provider<SecurityQuestionLocalEntityStore> securityQuestionLocalEntityStore;

  private SecurityQuestionRepositoryImpl_Factory securityQuestionRepositoryFactory;

  private Provider<SecurityQuestionRepository> securityQuestionRepository;

  private Provider<BmErrorHandler> bmErrorHandler;

  private Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapter;

  private CreditPassRemoteEntityStoreImpl_Factory creditPassRemoteEntityStoreFactory;

  private Provider<CreditPassRemoteEntityStore> creditPassRemoteEntityStore;

  private Provider<CreditPassLocalEntityStore> creditPassLocalEntityStore;

  private CreditPassRepositoryImpl_Factory creditPassRepositoryFactory;

  private Provider<CreditPassRepository> creditPassRepository;

  private ConfigModule_ProvideConfHelperFactory confHelperFactory;

  private Provider<TutorialManager> tutorialManager;

  private Provider<PassViewFactory> passViewFactory;

  private Provider<SharedPrefHelper> sharedPrefHelper;

  private Provider<GooglePayUtil> googlePayUtil;

  private Provider<ProductsRemoteStoreImpl> productsRemoteStoreImpl;

  private Provider<ProductsRemoteEntityStore> productsRemoteEntityStore;

  private Provider<ProductsLocalStoreImpl> productsLocalStoreImpl;

  private Provider<ProductsLocalEntityStore> productsLocalEntityStore;

  private Provider<ProductRepositoryImpl> productRepositoryImpl;

  private Provider<ProductRepository> productRepository;

  private Provider<PaymentsRepository> paymentsRepository;

  private DiscountRemoteEntityStoreImpl_Factory discountRemoteEntityStoreFactory;

  private Provider<DiscountRemoteEntityStore> discountRemoteEntityStore;

  private Provider<DiscountLocalEntityStore> discountLocalEntityStore;

  private DiscountRepositoryImpl_Factory discountRepositoryFactory;

  private Provider<DiscountRepository> discountRepository;

  private Provider<FormlyDelegatesValidator> formlyDelegatesValidatorProvider;

  private Provider<Retrofit> accountRetrofit;

  private Provider<AccountRestApi> accountRestApi;

  private Provider<Retrofit> coroutineAccountRetrofit;

  private Provider<CoroutineAccountApi> coroutineAccountApi;

  private Provider<AuthenticationRemoteEntityStoreImpl> authenticationRemoteEntityStoreImpl;

  private Provider<AuthenticationRemoteEntityStore> authenticationRemoteEntityStore;

  private Provider<AuthenticationLocalEntityStore> authenticationLocalEntityStore;

  private Provider<AuthenticationRepositoryImpl> authenticationRepositoryImpl;

  private Provider<AuthenticationRepository> authenticationRepository;

  private DeleteAccountRemoteEntityStoreImpl_Factory deleteAccountRemoteEntityStoreFactory;

  private Provider<DeleteAccountRemoteEntityStore> deleteAccountRemoteEntityStore;

  private Provider<DeleteAccountLocalEntityStore> deleteAccountLocalEntityStore;

  private DeleteAccountRepositoryImpl_Factory deleteAccountRepositoryFactory;

  private Provider<DeleteAccountRepository> deleteAccountRepository;

  private Provider<ErrorHandler> errorHandler;

  /**
   * Builds the whole provider graph once per component. Every provider is only a recipe here: no
   * object is created until something calls get(). Each provider must be assigned before any later
   * line passes it on. A provider passed while its field is still null stays null inside the
   * factory that received it, because factories keep the reference they were given at create()
   * time.
   */
  private void initialize(final Builder builder) {
    // The module is kept in a field so that component methods not shown here can call it directly
    // after initialize() returns.
    this.configModule = builder.configModule;
    // The context provider is assigned inside this expression so it exists before
    // AssetParser_Factory receives it. It is read again later by the config helper and
    // SharedPrefHelper, so all three share one Context instance.
    this.assetParser =
        DoubleCheck.provider(
            AssetParser_Factory.create(
                this.context =
                    DoubleCheck.provider(AppModule_ProvidesContextFactory.create(builder.appModule))));
    // DoubleCheck.provider memoizes its delegate: the first get() builds the object, and every
    // later get() on this component returns that same object. Each binding wrapped this way is
    // effectively a per-component singleton.
    this.rxUtils = DoubleCheck.provider(NetworkModule_ProvidesRxUtilsFactory.create(builder.networkModule));
    // Most Android-bound objects below take this Application provider, not the Context one. Both
    // must stay assigned before any consumer is wired.
    this.application =
        DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(builder.appModule));
    // Repository factories use networkManager and receive it as a provider. It has to be wired
    // before any repository line below.
    this.networkManager =
        DoubleCheck.provider(
            NetworkModule_ProvideNetworkMangerFactory.create(
                builder.networkModule, this.application));
    // The HTTP cache depends on the Application and is a singleton. That keeps a single Cache
    // object for the OkHttpClient below.
    this.cache =
        DoubleCheck.provider(
            NetworkModule_ProvidesOkHttpCacheFactory.create(
                builder.networkModule, this.application));
    // Every Retrofit instance in this graph takes this one client. Timeouts, interceptors and the
    // cache from the network module therefore apply to all of them. If the client were unscoped,
    // each Retrofit would get its own client and its own cache.
    this.okHttpClient =
        DoubleCheck.provider(
            NetworkModule_ProvidesOkHttpClientFactory.create(
                builder.networkModule, this.cache, this.application));
    // A single Gson instance is shared by every Retrofit converter in this component.
    this.gson =
        DoubleCheck.provider(NetworkModule_ProvidesGsonFactory.create(builder.networkModule));
    // The Retrofit used by the blocking or Rx API interfaces. It has to be wired before
    // overtureRestApi, and before the API provider further down that also reads it.
    this.overtureRetrofit =
        DoubleCheck.provider(
            NetworkModule_ProvideOvertureRetrofitFactory.create(
                builder.networkModule, this.okHttpClient, this.gson));
    this.overtureRestApi =
        DoubleCheck.provider(
            ApiModule_ProvidesOvertureRestApiFactory.create(
                builder.apiModule, this.overtureRetrofit));
    // A second Retrofit on the same client and Gson, used for the coroutine-based interface.
    // Keeping it separate lets the two APIs differ in their call adapters while sharing
    // connections.
    this.coroutineOvertureRetrofit =
            DoubleCheck.provider(
                    NetworkModule_ProvideCoroutineOvertureRetrofitFactory.create(
                            builder.networkModule, this.okHttpClient, this.gson));
    this.coroutineOvertureApi =
            DoubleCheck.provider(
                    ApiModule_ProvidesCoroutineOvertureApiFactory.create(
                            builder.apiModule, this.coroutineOvertureRetrofit));
    // This factory is left unscoped and builds a new store on each get(). It is only read through
    // the scoped module provider below, so one store instance is produced in practice.
    this.resendReceiptRemoteEntityStoreFactory =
        ResendReceiptRemoteRemoteEntityStoreImpl_Factory.create(
            this.application, this.overtureRestApi,this.coroutineOvertureApi);
    // Binding the interface through the module method, with the impl factory as input, lets the
    // module choose or wrap the implementation. Callers depend only on
    // ResendReceiptRemoteEntityStore.
    this.resendReceiptRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesResendReceiptRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, this.resendReceiptRemoteEntityStoreFactory));
    this.resendReceiptLocalEntityStore =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesResendReceiptLocalEntityStoreFactory.create(
                builder.localEntityStoreModule,
                ResendReceiptLocalEntityStoreImpl_Factory.create()));
    // Repositories receive the network manager and both stores. The remote and local stores must
    // already be assigned when this line runs.
    this.resendReceiptRepositoryFactory =
        ResendReceiptRepositoryImpl_Factory.create(
            this.networkManager,
            this.resendReceiptRemoteEntityStore,
            this.resendReceiptLocalEntityStore);
    this.resendReceiptRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesResendReceiptRepositoryFactory.create(
                builder.repositoryModule, this.resendReceiptRepositoryFactory));
    // The module field is stored separately from the providers. Later component methods can then
    // call non-provider module methods on it.
    appModule = builder.appModule;
    this.passesRemoteEntityStoreFactory =
        PassesRemoteEntityStoreImpl_Factory.create(this.application, this.overtureRestApi,this.coroutineOvertureApi);
    this.passesRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesPassesRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, this.passesRemoteEntityStoreFactory));
    this.passesLocalEntityStore =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesPassLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, PassesLocalEntityStoreImpl_Factory.create()));
    this.passesRepositoryFactory =
        PassesRepositoryImpl_Factory.create(
            this.networkManager, this.passesRemoteEntityStore, this.passesLocalEntityStore);
    this.passesRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesPassesRepositoryFactory.create(
                builder.repositoryModule, this.passesRepositoryFactory));
    this.api =
        DoubleCheck.provider(ApiModule_ProvidesAPIFactory.create(builder.apiModule, this.overtureRetrofit));
    // BMNetwork depends on the API provider assigned just above. Swapping these two lines would
    // hand the factory a null provider.
    this.bmNetwork =
        DoubleCheck.provider(
            NetworkModule_ProvidesBmNetworkFactory.create(
                builder.networkModule, this.application, this.api));
    this.notificationRemoteEntityStoreFactory =
        NotificationRemoteEntityStoreImpl_Factory.create(this.application, this.overtureRestApi,this.coroutineOvertureApi);
    this.notificationRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesNotificationRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, this.notificationRemoteEntityStoreFactory));
    // One shared DB helper. Multiple helpers on the same database file would each open their own
    // connection.
    this.notificationDbHelper =
        DoubleCheck.provider(NotificationDbHelper_Factory.create(this.application));
    // Here the impl is scoped as well as the interface binding. The concrete class and the
    // NotificationLocalEntityStore interface therefore resolve to the same object.
    this.notificationLocalEntityStoreImpl =
        DoubleCheck.provider(
            NotificationLocalEntityStoreImpl_Factory.create(
                this.application, this.notificationDbHelper));
    this.notificationLocalEntityStore =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesNotificationLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, this.notificationLocalEntityStoreImpl));
    this.notificationRepositoryImpl =
        DoubleCheck.provider(
            NotificationRepositoryImpl_Factory.create(
                this.networkManager,
                this.notificationRemoteEntityStore,
                this.notificationLocalEntityStore));
    this.notificationRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesNotificationRepositoryFactory.create(
                builder.repositoryModule, this.notificationRepositoryImpl));
    // SharedPreferences is scoped and shared. The fare medium remote store, TutorialManager and
    // anything else injected with it see one instance.
    this.sharedPreferences =
        DoubleCheck.provider(
            AppModule_ProvidesSharedPreferencesFactory.create(
                builder.appModule, this.application));
    // Unlike the other remote stores, this one also takes SharedPreferences. sharedPreferences
    // must therefore be assigned before this line.
    this.fareMediumRemoteEntityStoreFactory =
        FareMediumRemoteEntityStoreImpl_Factory.create(this.application,
                this.overtureRestApi, this.coroutineOvertureApi,this.sharedPreferences);
    this.fareMediumRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesFareMediumRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, this.fareMediumRemoteEntityStoreFactory));
    this.fareMediumLocalEntityStoreImpl =
        DoubleCheck.provider(FareMediumLocalEntityStoreImpl_Factory.create(this.application));
    this.fareMediumLocalEntityStore =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesFareMediumLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, this.fareMediumLocalEntityStoreImpl));
    this.fareMediumRepositoryImpl =
        DoubleCheck.provider(
            FareMediumRepositoryImpl_Factory.create(
                this.networkManager,
                this.fareMediumRemoteEntityStore,
                this.fareMediumLocalEntityStore));
    this.fareMediumRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesFareMediumRepositoryFactory.create(
                builder.repositoryModule, this.fareMediumRepositoryImpl));
    this.userPhotoRemoteEntityStoreFactory =
        UserPhotoRemoteEntityStoreImpl_Factory.create(this.application, this.overtureRestApi,this.coroutineOvertureApi);
    this.userPhotoRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesUserPhotoRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, this.userPhotoRemoteEntityStoreFactory));
    this.userPhotoLocalEntityStoreImpl =
        DoubleCheck.provider(UserPhotoLocalEntityStoreImpl_Factory.create(this.application));
    this.userPhotoLocalEntityStore =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesUserPhotoLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, this.userPhotoLocalEntityStoreImpl));
    this.userPhotoRepositoryImpl =
        DoubleCheck.provider(
            UserPhotoRepositoryImpl_Factory.create(
                this.networkManager,
                this.userPhotoRemoteEntityStore,
                this.userPhotoLocalEntityStore));
    this.userPhotoRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesUserPhotoRepositoryFactory.create(
                builder.repositoryModule, this.userPhotoRepositoryImpl));
    // Both scheduler factories are unscoped. Each get() calls the module method again, so whether
    // callers share a scheduler depends on what the module returns.
    this.providesThreadSchedulerFactory =
        AppModule_ProvidesThreadSchedulerFactory.create(builder.appModule);
    this.postExecutionSchedulerFactory =
        AppModule_ProvidesPostExecutionSchedulerFactory.create(builder.appModule);
    // Because this interactor is scoped, its schedulers are read only once, when the single
    // instance is built.
    this.getUserPhotoStatusProvider =
        DoubleCheck.provider(
            GetUserPhotoStatus_Factory.create(
                this.userPhotoRepository,
                this.providesThreadSchedulerFactory,
                this.postExecutionSchedulerFactory,
                this.application));
    // One bus per component. Publishers and subscribers must share this instance for events to
    // reach each other.
    this.rxEventBus = DoubleCheck.provider(RxEventBus_Factory.create());
    this.securityQuestionRemoteEntityStoreFactory =
        SecurityQuestionRemoteEntityStoreImpl_Factory.create(this.application, this.overtureRestApi,this.coroutineOvertureApi);
    this.securityQuestionRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesSecurityRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, this.securityQuestionRemoteEntityStoreFactory));
    this.securityQuestionLocalEntityStore =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesSecurityLocalEntityStoreFactory.create(
                builder.localEntityStoreModule,
                SecurityQuestionLocalEntityStoreImpl_Factory.create()));
    this.securityQuestionRepositoryFactory =
        SecurityQuestionRepositoryImpl_Factory.create(
            this.networkManager,
            this.securityQuestionRemoteEntityStore,
            this.securityQuestionLocalEntityStore);
    this.securityQuestionRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesSecurityQuestionsFactory.create(
                builder.repositoryModule, this.securityQuestionRepositoryFactory));
    // BmErrorHandler has no dependencies. It is scoped so every consumer shares one handler.
    this.bmErrorHandler = DoubleCheck.provider(BmErrorHandler_Factory.create());
    // The analytics adapter is created once, from the Application, and then reused.
    this.analyticsPlatformAdapter =
        DoubleCheck.provider(
            AppModule_ProvidesAnalyticsHandlerFactory.create(
                builder.appModule, this.application));
    this.creditPassRemoteEntityStoreFactory =
        CreditPassRemoteEntityStoreImpl_Factory.create(this.application, this.overtureRestApi,this.coroutineOvertureApi);
    this.creditPassRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesCreditPassRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, this.creditPassRemoteEntityStoreFactory));
    this.creditPassLocalEntityStore =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesCreditPassLocalEntityStoreFactory.create(
                builder.localEntityStoreModule,
                CreditPassLocalEntityStoreImpl_Factory.create()));
    this.creditPassRepositoryFactory =
        CreditPassRepositoryImpl_Factory.create(
            this.networkManager,
            this.creditPassRemoteEntityStore,
            this.creditPassLocalEntityStore);
    this.creditPassRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesCreditPassRepositoryFactory.create(
                builder.repositoryModule, this.creditPassRepositoryFactory));
    // The config helper factory is unscoped and is rebuilt from context and assetParser on every
    // get(). Both providers are scoped, so the helper's inputs are the same each time.
    this.confHelperFactory =
        ConfigModule_ProvideConfHelperFactory.create(
            builder.configModule, this.context, this.assetParser);
    // TutorialManager is scoped, so the unscoped config helper is pulled only once, when the
    // manager is first built.
    this.tutorialManager =
        DoubleCheck.provider(
            TutorialManager_Factory.create(
                this.confHelperFactory,this.sharedPreferences));
    // The bare application field is used here. It is already assigned at this point, which is all
    // the factory needs.
    this.passViewFactory =
        DoubleCheck.provider(
            UiModule_ProvidePassViewFactoryFactory.create(
                builder.uiModule, application));
    // SharedPrefHelper is built from the Context provider, not from the SharedPreferences binding
    // above. The two are separate objects.
    this.sharedPrefHelper =
        DoubleCheck.provider(SharedPrefHelper_Factory.create(context));
    this.googlePayUtil =
            DoubleCheck.provider(
                    AppModule_ProvidesGooglePayUtilFactory.create(builder.appModule));
    // The products store impl is scoped directly. Other domains scope only the module binding.
    // Either way, one remote store is produced.
    this.productsRemoteStoreImpl =
            DoubleCheck.provider(
                    ProductsRemoteStoreImpl_Factory.create(this.application, this.overtureRestApi,this.coroutineOvertureApi));
    this.productsRemoteEntityStore =
            DoubleCheck.provider(
                    RemoteEntityStoreModule_ProductsRemoteEntityStoreFactory.create(
                            builder.remoteEntityStoreModule, this.productsRemoteStoreImpl));
    // The local products store needs no inputs, and one scoped instance backs the
    // ProductsLocalEntityStore binding.
    this.productsLocalStoreImpl =
            DoubleCheck.provider(ProductsLocalStoreImpl_Factory.create());
    this.productsLocalEntityStore =
            DoubleCheck.provider(
                    LocalEntityStoreModule_ProductsLocalEntityStoreFactory.create(
                            builder.localEntityStoreModule, this.productsLocalStoreImpl));
    this.productRepositoryImpl =
            DoubleCheck.provider(
                    ProductRepositoryImpl_Factory.create(
                            this.networkManager, this.productsRemoteEntityStore, this.productsLocalEntityStore));
    this.productRepository =
            DoubleCheck.provider(
                    RepositoryModule_ProductRepositoryFactory.create(
                            builder.repositoryModule, this.productRepositoryImpl));
    this.paymentsRemoteEntityStoreFactory =
        PaymentsRemoteEntityStoreImpl_Factory.create(this.application, this.overtureRestApi,this.coroutineOvertureApi);
    this.paymentsRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_PaymentsRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, this.paymentsRemoteEntityStoreFactory));
    this.paymentsLocalEntityStore =
        DoubleCheck.provider(
            LocalEntityStoreModule_PaymentsLocalEntityStoreFactory.create(
                builder.localEntityStoreModule,
                PaymentsLocalEntityStoreImpl_Factory.create()));
    this.paymentsRepositoryImpl =
        DoubleCheck.provider(
            PaymentsRepositoryImpl_Factory.create(
                this.networkManager,
                this.paymentsRemoteEntityStore,
                this.paymentsLocalEntityStore));
    this.paymentsRepository =
        DoubleCheck.provider(
                RepositoryModule_PaymentsRepositoryFactory.create(
                        builder.repositoryModule, this.paymentsRepositoryImpl));
    this.discountRemoteEntityStoreFactory =
        DiscountRemoteEntityStoreImpl_Factory.create(this.application, this.overtureRestApi,this.coroutineOvertureApi);
    this.discountRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesDiscountsRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, this.discountRemoteEntityStoreFactory));
    this.discountLocalEntityStore =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesDiscountLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, DiscountLocalEntityStoreImpl_Factory.create()));
    this.discountRepositoryFactory =
        DiscountRepositoryImpl_Factory.create(
            this.networkManager,
            this.discountRemoteEntityStore,
            this.discountLocalEntityStore);
    this.discountRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesDiscountRepositoryFactory.create(
                builder.repositoryModule, this.discountRepositoryFactory));
    // uiModule is stored for use after initialization, alongside configModule and appModule.
    this.uiModule = builder.uiModule;
    this.formlyDelegatesValidatorProvider =
        DoubleCheck.provider(FormlyDelegatesValidator_Factory.create());

    // The account API uses its own Retrofit but shares okHttpClient and gson, so connection
    // pooling and JSON settings match the other APIs.
    this.accountRetrofit =
        DoubleCheck.provider(
            NetworkModule_ProvideAccountRetrofitFactory.create(
                builder.networkModule, this.okHttpClient, this.gson));
    this.accountRestApi =
        DoubleCheck.provider(
            ApiModule_ProvidesAccountRestApiFactory.create(
                builder.apiModule, this.accountRetrofit));

    // This is the coroutine counterpart of the account Retrofit, kept separate for the same reason
    // as the Overture pair.
    this.coroutineAccountRetrofit =
        DoubleCheck.provider(
            NetworkModule_ProvideCoroutineAccountRetrofitFactory.create(
                builder.networkModule, this.okHttpClient, this.gson));
    this.coroutineAccountApi =
        DoubleCheck.provider(
            ApiModule_ProvidesCoroutineAccountApiFactory.create(
                builder.apiModule, this.coroutineAccountRetrofit));

    // Authentication talks to both the account and Overture APIs. All four API providers must be
    // assigned before this line.
    this.authenticationRemoteEntityStoreImpl =
        DoubleCheck.provider(
            AuthenticationRemoteEntityStoreImpl_Factory.create(
                this.accountRestApi, this.overtureRestApi, this.application, this.coroutineAccountApi,this.coroutineOvertureApi));
    this.authenticationRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesAuthenticationRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, this.authenticationRemoteEntityStoreImpl));
    this.authenticationLocalEntityStore =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesAuthenticationLocalEntityStoreFactory.create(
                builder.localEntityStoreModule,
                AuthenticationLocalEntityStoreImpl_Factory.create()));
    this.authenticationRepositoryImpl =
        DoubleCheck.provider(
            AuthenticationRepositoryImpl_Factory.create(
                this.networkManager,
                this.authenticationRemoteEntityStore,
                this.authenticationLocalEntityStore));
    this.authenticationRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesAuthenticationRepositoryFactory.create(
                builder.repositoryModule, this.authenticationRepositoryImpl));
    // Account deletion takes the same five inputs as authentication. The API providers above must
    // stay ahead of it.
    this.deleteAccountRemoteEntityStoreFactory =
        DeleteAccountRemoteEntityStoreImpl_Factory.create(
            this.accountRestApi, this.overtureRestApi, this.application, this.coroutineAccountApi,this.coroutineOvertureApi);
    this.deleteAccountRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesDeleteAccountRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, this.deleteAccountRemoteEntityStoreFactory));
    this.deleteAccountLocalEntityStore =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesDeleteAccountLocalEntityStoreFactory.create(
                builder.localEntityStoreModule,
                DeleteAccountLocalEntityStoreImpl_Factory.create()));
    this.deleteAccountRepositoryFactory =
        DeleteAccountRepositoryImpl_Factory.create(
            this.networkManager,
            this.deleteAccountRemoteEntityStore,
            this.deleteAccountLocalEntityStore);
    this.deleteAccountRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesDeleteAccountRepositoryFactory.create(
                builder.repositoryModule, this.deleteAccountRepositoryFactory));
    // The ErrorHandler binding comes from AppModule and is separate from the bmErrorHandler
    // singleton. The two providers do not share an instance.
    this.errorHandler = DoubleCheck.provider(AppModule_ProvideErrorHandlerFactory.create(builder.appModule));

  }
}
