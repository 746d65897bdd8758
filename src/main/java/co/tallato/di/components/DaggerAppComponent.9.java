package co.tallato.di.components;

import android.app.Application;
import android.content.SharedPreferences;

import co.tallato.AssetParser;
import co.tallato.activate_fare.ActivateFareViewModel;
import co.tallato.activate_fare.ActivateFareViewModel_Factory;
import co.tallato.addPaymentMethods.AddPaymentMethodsViewModel;
import co.tallato.add_payment_card.AddPaymentCardViewModel;
import co.tallato.add_wallet.AddWalletViewModel;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.authentication.sign_up.SignUpFragment;
import co.tallato.authentication.sign_up.SignUpFragment_MembersInjector;
import co.tallato.authentication.sign_up.SignUpViewModel;
import co.tallato.authentication.signin.SignInFragment;
import co.tallato.authentication.signin.SignInFragment_MembersInjector;
import co.tallato.authentication.signin.SignInViewModel;
import co.tallato.authentication.voucher_code.VoucherCodeFragment;
import co.tallato.authentication.voucher_code.VoucherCodeFragment_MembersInjector;
import co.tallato.autoload.AutoloadViewModel;
import co.tallato.autoload.AutoloadViewModel_Factory;
import co.tallato.base.BaseActivity_MembersInjector;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.base.MasterActivity_MembersInjector;
import co.tallato.base.ToolbarActivity;
import co.tallato.base.ToolbarActivity_MembersInjector;
import co.tallato.buy_tickets.filters.StoreFiltersFragment;
import co.tallato.buy_tickets.filters.StoreFiltersFragment_MembersInjector;
import co.tallato.di.modules.UiModule;
import co.tallato.di.modules.UiModule_CoroutineIoScopeFactory;
import co.tallato.di.modules.UiModule_CoroutineUiScopeFactory;
import co.tallato.domain.interactor.userphoto.GetUserPhoto;
import co.tallato.domain.interactor.userphoto.SetUserPhoto;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxUtils;
import co.tallato.manage.available_passes.AvailablePassesViewModel;
import co.tallato.manage.available_passes.AvailablePassesViewModel_Factory;
import co.tallato.manage.transfer_pass.TransferPassFragment;
import co.tallato.manage.unattach_passes.UnAttachedPassListViewModel;
import co.tallato.manage.unattach_passes.UnattachedPassListFragment;
import co.tallato.manage.unattach_passes.UnattachedPassListFragment_MembersInjector;
import co.tallato.manage.upass.UPassValidationFragment;
import co.tallato.rewards.velocia.VelociaRewardsFragment;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.settings.SettingsViewModel;
import co.tallato.settings.SettingsViewModel_MembersInjector;
import co.tallato.splash.SplashScreenActivity;
import co.tallato.splash.SplashScreenActivity_MembersInjector;
import co.tallato.ticket_storage.TicketStorageFragment;
import co.tallato.ticket_storage.TicketStorageFragment_MembersInjector;
import co.tallato.ticket_storage.TicketStorageViewModel;
import co.tallato.transfer_balance.TransferBalanceFragment;
import co.tallato.transfer_virtual_card.TransferVirtualCardFragment;
import co.tallato.transfer_virtual_card.TransferVirtualCardFragment_MembersInjector;
import co.tallato.tutorial.TutorialManager;
import co.tallato.use_tickets.TicketDetailsFragment;
import co.tallato.use_tickets.TicketDetailsFragment_MembersInjector;
import co.tallato.use_tickets.TicketHistoryFragment;
import co.tallato.use_tickets.TicketHistoryFragment_MembersInjector;
import co.tallato.use_tickets.UseTicketsActiveFragment;
import co.tallato.use_tickets.UseTicketsActiveFragment_MembersInjector;
import co.tallato.use_tickets.UseTicketsActivity;
import co.tallato.use_tickets.UseTicketsActivity_MembersInjector;
import co.tallato.use_tickets.UseTicketsAvailableFragment;
import co.tallato.use_tickets.UseTicketsAvailableFragment_MembersInjector;
import co.tallato.use_tickets.adapter.UseTicketsAdapterFareMedium;
import co.tallato.use_tickets.adapter.UseTicketsAdapterFareMedium_MembersInjector;
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew;
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew_MembersInjector;
import co.tallato.use_tickets.passview.BaseItemRowHolder_MembersInjector;
import co.tallato.use_tickets.passview.PassViewFactory;
import co.tallato.use_tickets.passview.SingleItemRowHolder;
import co.tallato.use_tickets.passview.SingleItemRowHolder_MembersInjector;
import co.tallato.use_tickets.viewholder.SingleItemViewHolder;
import co.tallato.use_tickets.viewholder.SingleItemViewHolder_MembersInjector;
import co.tallato.userphoto.AccountPhotoViewModel;
import co.tallato.userphoto.AccountPhotoViewModel_Factory;
import co.tallato.voucher_redeem.VoucherRedeemFragment;
import co.tallato.voucher_redeem.VoucherRedeemFragment_MembersInjector;
import co.tallato.voucher_redeem.VoucherRedeemViewModel;
import co.tallato.webview.WebViewActivity;
import co.tallato.webview.WebViewActivity_MembersInjector;
import co.tallato.webview.WebViewFragment;
import co.tallato.widgets.stackview.ViewHolder;
import co.tallato.widgets.stackview.ViewHolder_MembersInjector;

import javax.inject.Provider;

/**
 * Object graph for the app. Each injectX method fills the fields of an instance that already
 * exists and returns that same instance. Supertype fields are set before subtype fields, so a
 * subtype's injected field never sees an unset base field. The providers and uiModule must be
 * assigned before any inject or get method runs, or the first provider.get() or module call fails
 * with a null reference.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<BMNetwork> bMNetworkProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxUtils> rxUtilsProvider;

  private Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private Provider<RxEventBus> rxEventBusProvider;

  private Provider<TutorialManager> tutorialManagerProvider;

  private Provider<AssetParser> assetParserProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<PassViewFactory> passViewFactoryProvider;

  private Provider<GetUserPhoto> getUserPhotoProvider;

  private Provider<SetUserPhoto> setUserPhotoProvider;

  /**
   * Held as a plain module, not a provider. Each view model injection calls its scope methods
   * directly, so whether two view models share a coroutine scope depends only on what UiModule
   * returns per call.
   */
  private UiModule uiModule;

  /**
   * Sets the BaseViewModel fields first (application, IO scope, UI scope), then the
   * SettingsViewModel fields. SettingsViewModel code that reads the base fields from its own
   * injected setters can rely on them being set.
   */
  private SettingsViewModel injectSettingsViewModel(SettingsViewModel instance) {
    co.tallato.base.BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    // Each call asks uiModule for a scope anew. This view model gets whatever that call returns,
    // not necessarily the instance another view model received.
    co.tallato.base.BaseViewModel_MembersInjector.injectIoScope(instance, co.tallato.di.modules.UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    co.tallato.base.BaseViewModel_MembersInjector.injectUiScope(instance, co.tallato.di.modules.UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    SettingsViewModel_MembersInjector.injectConfigHelper(instance, getConfHelper());
    SettingsViewModel_MembersInjector.injectUserSecurityQuestionChecker(instance, getUserSecurityQuestionChecker());
    SettingsViewModel_MembersInjector.injectBmNetwork(instance, bMNetworkProvider.get());
    return instance;
  }

  /**
   * Fragment wiring follows one pattern. BaseMvvmFragment fields (conf helper, RxUtils) come
   * first, then fields declared on the fragment itself.
   */
  private SignInFragment injectSignInFragment(SignInFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    SignInFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    return instance;
  }

  private SignInViewModel injectSignInViewModel(SignInViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    SignUpFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    // A fresh view model is built here for each fragment injected. Injecting the same fragment
    // twice replaces its view model rather than reusing the earlier one.
    SignUpFragment_MembersInjector.injectViewModel(instance, getSignUpViewModel());
    return instance;
  }

  private SignUpViewModel injectSignUpViewModel(SignUpViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * BaseItemRowHolder's conf helper is set before the event bus declared on SingleItemRowHolder.
   */
  private SingleItemRowHolder injectSingleItemRowHolder(SingleItemRowHolder instance) {
    BaseItemRowHolder_MembersInjector.injectConfHelper(instance, getConfHelper());
    SingleItemRowHolder_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
    return instance;
  }

  private SingleItemViewHolder injectSingleItemViewHolder(SingleItemViewHolder instance) {
    SingleItemViewHolder_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Gets the analytics adapter through BaseActivity, then its own RxUtils, asset parser and
   * tutorial manager. The order matches the class hierarchy, base first.
   */
  private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    SplashScreenActivity_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    SplashScreenActivity_MembersInjector.injectAssetParser(instance, assetParserProvider.get());
    SplashScreenActivity_MembersInjector.injectTutorialManager(instance, tutorialManagerProvider.get());
    return instance;
  }

  private StoreFiltersFragment injectStoreFiltersFragment(StoreFiltersFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    StoreFiltersFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    return instance;
  }

  private TicketDetailsFragment injectTicketDetailsFragment(TicketDetailsFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    TicketDetailsFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    return instance;
  }

  private TicketHistoryFragment injectTicketHistoryFragment(TicketHistoryFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    TicketHistoryFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    return instance;
  }

  /**
   * Beyond the base fields, this fragment receives shared preferences and the ticket storage
   * helper. The same two objects are handed to VoucherRedeemFragment and to the autoload view
   * model.
   */
  private TicketStorageFragment injectTicketStorageFragment(TicketStorageFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    TicketStorageFragment_MembersInjector.injectTicketStorageHelper(instance, getTicketStorageHelper());
    TicketStorageFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    TicketStorageFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    return instance;
  }

  private TicketStorageViewModel injectTicketStorageViewModel(TicketStorageViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  private ToolbarActivity injectToolbarActivity(ToolbarActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    ToolbarActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private TransferBalanceFragment injectTransferBalanceFragment(TransferBalanceFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    return instance;
  }

  private TransferPassFragment injectTransferPassFragment(TransferPassFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    return instance;
  }

  private TransferVirtualCardFragment injectTransferVirtualCardFragment(
      TransferVirtualCardFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    TransferVirtualCardFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    return instance;
  }

  private UPassValidationFragment injectUPassValidationFragment(UPassValidationFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    return instance;
  }

  private UnAttachedPassListViewModel injectUnAttachedPassListViewModel(
      UnAttachedPassListViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Builds a new view model on every call, with its constructor arguments taken from the photo
   * providers. Members are injected afterwards, so constructor code cannot see injected fields.
   */
  @Override
  public AccountPhotoViewModel getAccountPhotoViewModel() {
    return injectAccountPhotoViewModel(AccountPhotoViewModel_Factory.newAccountPhotoViewModel(getUserPhotoProvider.get(), setUserPhotoProvider.get()));
  }

  @Override
  public ActivateFareViewModel getActivateFareViewModel() {
    return injectActivateFareViewModel(ActivateFareViewModel_Factory.newActivateFareViewModel(getGetFareEventListUseCase(), getActivateFareUseCase()));
  }

  /**
   * Uses a plain constructor with no member injection step. Any field this class inherits that
   * only an injector sets stays unset.
   */
  @Override
  public AddPaymentCardViewModel getAddPaymentCardViewModel() {
    return new AddPaymentCardViewModel(getConfHelper(), getAddPaymentMethodV2UseCase(), bMNetworkProvider.get());
  }

  @Override
  public AddPaymentMethodsViewModel getAddPaymentMethodsViewModel() {
    return new AddPaymentMethodsViewModel(getConfHelper(), getGetPayPalTokenUseCase(), getAddPayPalAccountUseCase(), getAddPaymentMethodV2UseCase());
  }

  @Override
  public AddWalletViewModel getAddWalletViewModel() {
    return new AddWalletViewModel(getCreateWalletUseCase());
  }

  @Override
  public AutoloadViewModel getAutoloadViewModel() {
    // The argument order must match the factory's parameter list exactly. Several arguments have
    // related types (fare medium vs wallet autoload use cases), so a swap may still type-check yet
    // wire the wrong use case.
    return injectAutoloadViewModel(AutoloadViewModel_Factory.newAutoloadViewModel(getGetPaymentMethodsUseCase(), getGetAutoloadForFareMediumUseCase(), getSaveFareMediumAutoloadUseCase(), getUpdateFareMediumAutoloadUseCase(), getDeleteFareMediumAutoloadUseCase(), getGetAutoLoadForWalletUseCase(), getSaveAutoLoadForWalletUseCase(), getUpdateAutoLoadForWalletUseCase(), getDeleteAutoLoadForWalletUseCase(), getAutoLoadConfigurationUseCase(), bMNetworkProvider.get(), sharedPreferencesProvider.get(), getConfHelper(), getGetAcceptedPaymentMethodsUseCase(), getTicketStorageHelper()));
  }

  @Override
  public AvailablePassesViewModel getAvailablePassViewModel() {
    return injectAvailablePassesViewModel(AvailablePassesViewModel_Factory.newAvailablePassesViewModel(getConfHelper()));
  }

  private UnattachedPassListFragment injectUnattachedPassListFragment(
      UnattachedPassListFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    UnattachedPassListFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    return instance;
  }

  private UseTicketsActiveFragment injectUseTicketsActiveFragment(
      UseTicketsActiveFragment instance) {
    // The conf helper is injected twice: once through BaseMvpFragment and again through
    // UseTicketsActiveFragment. Each call obtains its own value from getConfHelper(), and the
    // subclass setter runs last.
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    UseTicketsActiveFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    // The presenter is set after both conf helper fields, so presenter-related setup in the setter
    // may read them.
    UseTicketsActiveFragment_MembersInjector.injectPresenter(instance, getPresenter());
    UseTicketsActiveFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    UseTicketsActiveFragment_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
    UseTicketsActiveFragment_MembersInjector.injectTutorialManager(instance, tutorialManagerProvider.get());
    return instance;
  }

  /**
   * The analytics adapter and conf helper are each set on two levels: BaseActivity/MasterActivity
   * and UseTicketsActivity. Removing either level leaves the matching field unset on that type.
   */
  private UseTicketsActivity injectUseTicketsActivity(UseTicketsActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    UseTicketsActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    UseTicketsActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    UseTicketsActivity_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
    return instance;
  }

  private UseTicketsAdapterFareMedium injectUseTicketsAdapterFareMedium(
      UseTicketsAdapterFareMedium instance) {
    UseTicketsAdapterFareMedium_MembersInjector.injectPassViewFactory(instance, passViewFactoryProvider.get());
    UseTicketsAdapterFareMedium_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private UseTicketsAdapterNew injectUseTicketsAdapterNew(UseTicketsAdapterNew instance) {
    UseTicketsAdapterNew_MembersInjector.injectPassViewFactory(instance, passViewFactoryProvider.get());
    UseTicketsAdapterNew_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private UseTicketsAvailableFragment injectUseTicketsAvailableFragment(
      UseTicketsAvailableFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    UseTicketsAvailableFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    // Uses the same getPresenter() as the active tickets fragment. Whether both fragments share
    // one presenter depends on what that method returns per call.
    UseTicketsAvailableFragment_MembersInjector.injectPresenter(instance, getPresenter());
    UseTicketsAvailableFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    UseTicketsAvailableFragment_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
    UseTicketsAvailableFragment_MembersInjector.injectTutorialManager(instance, tutorialManagerProvider.get());
    // Shared preferences are injected last here. Only this fragment of the two use-tickets
    // fragments receives them.
    UseTicketsAvailableFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    return instance;
  }

  private VelociaRewardsFragment injectVelociaRewardsFragment(VelociaRewardsFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private ViewHolder injectViewHolder(ViewHolder instance) {
    ViewHolder_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private VoucherCodeFragment injectVoucherCodeFragment(VoucherCodeFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    // This fragment uses getPresenter3(), not getPresenter(). Swapping them would hand it a
    // presenter of another type.
    VoucherCodeFragment_MembersInjector.injectPresenter(instance, getPresenter3());
    VoucherCodeFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    return instance;
  }

  private VoucherRedeemFragment injectVoucherRedeemFragment(VoucherRedeemFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    // Injected under the name "preference" but fed from the same shared preferences provider as
    // the other consumers.
    VoucherRedeemFragment_MembersInjector.injectPreference(instance, sharedPreferencesProvider.get());
    VoucherRedeemFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    VoucherRedeemFragment_MembersInjector.injectTicketStorageHelper(instance, getTicketStorageHelper());
    return instance;
  }

  private VoucherRedeemViewModel injectVoucherRedeemViewModel(VoucherRedeemViewModel instance) {
    co.tallato.base.BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    co.tallato.base.BaseViewModel_MembersInjector.injectIoScope(instance, co.tallato.di.modules.UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    co.tallato.base.BaseViewModel_MembersInjector.injectUiScope(instance, co.tallato.di.modules.UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    // The analytics adapter is injected through BaseActivity and again through WebViewActivity.
    // Both setters receive the value from analyticsPlatformAdapterProvider.get(); whether that is
    // one object depends on the provider's scope.
    WebViewActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    return instance;
  }

  private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }
}
