package co.tallato.di.components;

import android.app.Application;
import android.content.SharedPreferences;

import co.tallato.AssetParser;
import co.tallato.CustomerMobileApp;
import co.tallato.CustomerMobileApp_MembersInjector;
import co.tallato.activate_fare.ActivateFareFragment;
import co.tallato.activate_fare.ActivateFareFragment_MembersInjector;
import co.tallato.activate_fare.ActivateFareViewModel;
import co.tallato.addPaymentMethods.AddPaymentMethodsFragment;
import co.tallato.addPaymentMethods.AddPaymentMethodsFragment_MembersInjector;
import co.tallato.add_payment_card.AddPaymentCardFragment;
import co.tallato.add_payment_card.AddPaymentCardFragment_MembersInjector;
import co.tallato.add_wallet.AddWalletFragment;
import co.tallato.add_wallet.AddWalletFragment_MembersInjector;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.authentication.account_management.AccountManagementFragment;
import co.tallato.authentication.account_management.AccountManagementFragment_MembersInjector;
import co.tallato.authentication.change_password.ChangePasswordFragment;
import co.tallato.authentication.change_password.ChangePasswordFragment_MembersInjector;
import co.tallato.authentication.delete_account.DeleteAccountFragment;
import co.tallato.authentication.delete_account.DeleteAccountFragment_MembersInjector;
import co.tallato.authentication.delete_account.DeleteAccountViewModel;
import co.tallato.autoload.AutoloadFragment;
import co.tallato.autoload.AutoloadFragment_MembersInjector;
import co.tallato.autoload.AutoloadViewModel;
import co.tallato.base.BaseActivity_MembersInjector;
import co.tallato.base.BaseFeatureToggleFragment;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.base.BaseViewModel;
import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.base.InfoMenuBaseFragment_MembersInjector;
import co.tallato.base.MasterActivity_MembersInjector;
import co.tallato.buy_tickets.BuyTicketFragment;
import co.tallato.buy_tickets.BuyTicketFragment_MembersInjector;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.buy_tickets.BuyTicketsActivity_MembersInjector;
import co.tallato.card_history.CardHistoryFragment;
import co.tallato.card_history.CardHistoryFragment_MembersInjector;
import co.tallato.card_history.CardHistoryViewModel;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.di.modules.UiModule;
import co.tallato.di.modules.UiModule_CoroutineIoScopeFactory;
import co.tallato.di.modules.UiModule_CoroutineUiScopeFactory;
import co.tallato.formly.adapterdelegates.ButtonAdapterDelegate;
import co.tallato.formly.adapterdelegates.ButtonAdapterDelegate_ButtonViewHolder_MembersInjector;
import co.tallato.formly.adapterdelegates.DatePickerFragment;
import co.tallato.formly.adapterdelegates.DatePickerFragment_MembersInjector;
import co.tallato.helpers.EmailIntentBuilder;
import co.tallato.helpers.EmailIntentBuilder_MembersInjector;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxUtils;
import co.tallato.helpers.SharedPrefHelper;
import co.tallato.manage.available_passes.AvailablePassesFragment;
import co.tallato.manage.available_passes.AvailablePassesFragment_MembersInjector;
import co.tallato.manage.available_passes.AvailablePassesViewModel;
import co.tallato.manage.available_passes.AvailablePassesViewModel_MembersInjector;
import co.tallato.manage.block_unblock_card.BlockUnblockCardFragment;
import co.tallato.manage.block_unblock_card.BlockUnblockCardFragment_MembersInjector;
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel;
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel_MembersInjector;
import co.tallato.manage.createOrLinkVirtualCard.CreateOrLinkCardActivity;
import co.tallato.manage.createOrLinkVirtualCard.CreateOrLinkCardActivity_MembersInjector;
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardFragment;
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardFragment_MembersInjector;
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardViewModel;
import co.tallato.shopping_cart.AcceptPaymentActivity;
import co.tallato.shopping_cart.AcceptPaymentActivity_MembersInjector;
import co.tallato.shopping_cart.AcceptPaymentFragment;
import co.tallato.shopping_cart.AcceptPaymentFragment_MembersInjector;
import co.tallato.shopping_cart.GooglePayUtil;
import co.tallato.use_tickets.passview.BaseItemRowHolder;
import co.tallato.use_tickets.passview.BaseItemRowHolder_MembersInjector;
import co.tallato.userphoto.AccountPhotoFragment;
import co.tallato.userphoto.AccountPhotoStandardsFragment;
import co.tallato.userphoto.AccountPhotoUploadFragment;
import co.tallato.userphoto.AccountPhotoViewModel;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout_MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each Provider field is read through get() at injection time, so whatever scoping the binding
   * has decides whether injected objects share one instance.
   */
  private Provider<NetworkManager> networkManager;

  private Provider<SharedPreferences> sharedPreferences;

  private Provider<Gson> gson;

  private Provider<RxUtils> rxUtils;

  private Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapter;

  private Provider<RxEventBus> rxEventBus;

  private Provider<SharedPrefHelper> sharedPrefHelper;

  private Provider<GooglePayUtil> googlePayUtil;

  private Provider<Application> application;

  private Provider<AssetParser> assetParser;

  /**
   * Kept as a module instance rather than a Provider because the coroutine scopes are taken
   * straight from its methods on every BaseViewModel injection.
   */
  private UiModule uiModule;

  /**
   * Superclass members are set first, then this type's own members. Where both set the same field,
   * the later call decides the final value. Here the conf helper is set once through
   * BaseMvpFragment and again through AcceptPaymentFragment.
   */
  private AcceptPaymentFragment injectAcceptPaymentFragment(AcceptPaymentFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    // getConfHelper() is called once per injection point, so this method calls it twice for the
    // one fragment.
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    AcceptPaymentFragment_MembersInjector.injectGson(instance, gson.get());
    AcceptPaymentFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    AcceptPaymentFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferences.get());
    // The presenter is built here during injection, so it exists before the fragment's lifecycle
    // code can read it.
    AcceptPaymentFragment_MembersInjector.injectPresenter(instance, getAcceptPaymentPresenter());
    AcceptPaymentFragment_MembersInjector.injectEventBus(instance, rxEventBus.get());
    AcceptPaymentFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * The order follows the class chain: BaseActivity, then MasterActivity, then
   * AcceptPaymentActivity. The analytics adapter is handed over both at the BaseActivity level and
   * again at the subclass level.
   */
  private AcceptPaymentActivity injectAcceptPaymentActivity(AcceptPaymentActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    AcceptPaymentActivity_MembersInjector.injectGson(instance, gson.get());
    AcceptPaymentActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferences.get());
    AcceptPaymentActivity_MembersInjector.injectRxUtils(instance, rxUtils.get());
    AcceptPaymentActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * This fragment gets its view model as an injected member built by
   * getAccountManagementViewModel(), not from a ViewModelProvider lookup in this method.
   */
  private AccountManagementFragment injectAccountManagementFragment(
      AccountManagementFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    AccountManagementFragment_MembersInjector.injectAccountManagementViewModel(
        instance, getAccountManagementViewModel());
    AccountManagementFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * The account photo fragments only receive the BaseMvvmFragment members. Anything else they use
   * must come from somewhere other than this component.
   */
  private AccountPhotoFragment injectAccountPhotoFragment(AccountPhotoFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    return instance;
  }

  private AccountPhotoStandardsFragment injectAccountPhotoStandardsFragment(
      AccountPhotoStandardsFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    return instance;
  }

  private AccountPhotoUploadFragment injectAccountPhotoUploadFragment(
      AccountPhotoUploadFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    return instance;
  }

  /**
   * This is the BaseViewModel member set: the application plus an IO scope and a UI scope taken
   * from uiModule. The same three steps repeat for every view model below.
   */
  private AccountPhotoViewModel injectAccountPhotoViewModel(AccountPhotoViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    // The proxy call runs the module method each time, so each view model gets whatever that
    // method returns on this call.
    BaseViewModel_MembersInjector.injectIoScope(
        instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(
        instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * The shared pref helper and the event bus are taken from their providers here, after the base
   * fragment members are set.
   */
  private ActivateFareFragment injectActivateFareFragment(ActivateFareFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    ActivateFareFragment_MembersInjector.injectSharedPrefHelper(instance, sharedPrefHelper.get());
    ActivateFareFragment_MembersInjector.injectEventBus(instance, rxEventBus.get());
    return instance;
  }

  private ActivateFareViewModel injectActivateFareViewModel(ActivateFareViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(
        instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(
        instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  private AddPaymentCardFragment injectAddPaymentCardFragment(AddPaymentCardFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    AddPaymentCardFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    // The asset parser is supplied only to this fragment among those shown.
    AddPaymentCardFragment_MembersInjector.injectAssetParser(instance, assetParser.get());
    return instance;
  }

  private AddPaymentMethodsFragment injectAddPaymentMethodsFragment(
      AddPaymentMethodsFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    AddPaymentMethodsFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    return instance;
  }

  private AddWalletFragment injectAddWalletFragment(AddWalletFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    AddWalletFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    return instance;
  }

  private AutoloadFragment injectAutoloadFragment(AutoloadFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    AutoloadFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    return instance;
  }

  private AutoloadViewModel injectAutoloadViewModel(AutoloadViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(
        instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(
        instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  private AvailablePassesFragment injectAvailablePassesFragment(AvailablePassesFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    AvailablePassesFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * After the BaseViewModel members, two use cases are set. They are built at injection time, so a
   * failure while building them surfaces here, before the view model is used.
   */
  private AvailablePassesViewModel injectAvailablePassesViewModel(AvailablePassesViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(
        instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(
        instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    AvailablePassesViewModel_MembersInjector.injectFareMediumContentUseCase(
        instance, getGetFareMediumContents());
    AvailablePassesViewModel_MembersInjector.injectFareMediumDeepLinkPassActivationUseCase(
        instance, getFareMediumDeepLinkPassActivationUseCase());
    return instance;
  }

  /**
   * A fragment declared with this base type gets only the BaseMvvmFragment members. Members
   * declared on its concrete subclass are not set through this path.
   */
  private BaseFeatureToggleFragment injectBaseFeatureToggleFragment(
      BaseFeatureToggleFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    return instance;
  }

  /**
   * Row holders and widgets are not lifecycle components, so whatever creates them must call this
   * explicitly to get the conf helper.
   */
  private BaseItemRowHolder injectBaseItemRowHolder(BaseItemRowHolder instance) {
    BaseItemRowHolder_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Used when the target is typed as BaseViewModel. A subclass injected this way gets none of its
   * own members, such as the use cases set in the AvailablePasses and BlockUnblockCard methods.
   */
  private BaseViewModel injectBaseViewModel(BaseViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(
        instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(
        instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  private BlockUnblockCardFragment injectBlockUnblockCardFragment(
      BlockUnblockCardFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    BlockUnblockCardFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    return instance;
  }

  private BlockUnblockCardViewModel injectBlockUnblockCardViewModel(
      BlockUnblockCardViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(
        instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(
        instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    // The update-state use case is the only extra member this view model receives.
    BlockUnblockCardViewModel_MembersInjector.injectUpdateStateUseCase(
        instance, getUpdateFareMediumStateUseCase());
    return instance;
  }

  private BmSwipeRefreshLayout injectBmSwipeRefreshLayout(BmSwipeRefreshLayout instance) {
    BmSwipeRefreshLayout_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * A nested view holder type has its own members injector, named with the outer and inner class
   * joined by an underscore.
   */
  private ButtonAdapterDelegate.ButtonViewHolder injectButtonViewHolder(
      ButtonAdapterDelegate.ButtonViewHolder instance) {
    ButtonAdapterDelegate_ButtonViewHolder_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * Four extra members are set after the base ones: shared preferences, analytics, the Google Pay
   * helper and Gson.
   */
  private BuyTicketFragment injectBuyTicketFragment(BuyTicketFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    BuyTicketFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferences.get());
    BuyTicketFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    BuyTicketFragment_MembersInjector.injectGooglePayUtil(instance, googlePayUtil.get());
    BuyTicketFragment_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  /**
   * This activity gets both raw SharedPreferences and the SharedPrefHelper from separate
   * providers.
   */
  private BuyTicketsActivity injectBuyTicketsActivity(BuyTicketsActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    BuyTicketsActivity_MembersInjector.injectGson(instance, gson.get());
    BuyTicketsActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferences.get());
    BuyTicketsActivity_MembersInjector.injectSharedPrefHelper(instance, sharedPrefHelper.get());
    return instance;
  }

  private CardHistoryFragment injectCardHistoryFragment(CardHistoryFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    CardHistoryFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    // The adapter is built per injection, so each fragment instance gets its own adapter object
    // from getCardHistoryAdapter().
    CardHistoryFragment_MembersInjector.injectCardHistoryAdapter(
        instance, getCardHistoryAdapter());
    return instance;
  }

  private CardHistoryViewModel injectCardHistoryViewModel(CardHistoryViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(
        instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(
        instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    // As with account management, the view model arrives as a member built by this component.
    ChangePasswordFragment_MembersInjector.injectChangePasswordViewModel(
        instance, getChangePasswordViewModel());
    ChangePasswordFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    return instance;
  }

  private CreateOrLinkCardActivity injectCreateOrLinkCardActivity(
      CreateOrLinkCardActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    // The analytics adapter is set a second time at the subclass level, after the BaseActivity
    // injector has already set one.
    CreateOrLinkCardActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    return instance;
  }

  private CreateVirtualCardFragment injectCreateVirtualCardFragment(
      CreateVirtualCardFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    // InfoMenuBaseFragment sits between BaseMvvmFragment and this class, so its shared preferences
    // are injected between the base members and the subclass members.
    InfoMenuBaseFragment_MembersInjector.injectSharedPreferences(
        instance, sharedPreferences.get());
    CreateVirtualCardFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    return instance;
  }

  private CreateVirtualCardViewModel injectCreateVirtualCardViewModel(
      CreateVirtualCardViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(
        instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(
        instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * The application object receives the network manager before the conf helper. Both come from
   * this component, so the component must exist before this runs.
   */
  private CustomerMobileApp injectCustomerMobileApp(CustomerMobileApp instance) {
    CustomerMobileApp_MembersInjector.injectNetworkManager(instance, networkManager.get());
    CustomerMobileApp_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * This date picker takes only the conf helper and none of the BaseMvvmFragment members.
   */
  private DatePickerFragment injectDatePickerFragment(DatePickerFragment instance) {
    DatePickerFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private DeleteAccountFragment injectDeleteAccountFragment(DeleteAccountFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    // The fragment's view model and its transfer fund adapter are both built fresh on each
    // injection.
    DeleteAccountFragment_MembersInjector.injectViewModel(instance, getDeleteAccountViewModel());
    DeleteAccountFragment_MembersInjector.injectAdapter(instance, getTransferFundAdapter());
    return instance;
  }

  /**
   * This method covers direct injection of DeleteAccountViewModel and sets only the BaseViewModel
   * members. The instance handed to the fragment at 407 comes from getDeleteAccountViewModel()
   * instead.
   */
  private DeleteAccountViewModel injectDeleteAccountViewModel(DeleteAccountViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(
        instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(
        instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * A helper object outside the lifecycle types, given only the conf helper. It must be passed
   * here explicitly after construction.
   */
  private EmailIntentBuilder injectEmailIntentBuilder(EmailIntentBuilder instance) {
    EmailIntentBuilder_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }
}
