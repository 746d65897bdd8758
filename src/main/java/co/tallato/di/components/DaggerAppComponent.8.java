package co.tallato.di.components;

import android.app.Application;
import android.content.SharedPreferences;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.appnotification.NotificationsAdapter;
import co.tallato.appnotification.NotificationsAdapter_MembersInjector;
import co.tallato.base.BaseActivity_MembersInjector;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.base.MasterActivity_MembersInjector;
import co.tallato.di.modules.UiModule;
import co.tallato.di.modules.UiModule_CoroutineIoScopeFactory;
import co.tallato.di.modules.UiModule_CoroutineUiScopeFactory;
import co.tallato.domain.interactor.userphoto.GetUserPhotoStatus;
import co.tallato.helpers.RatingAndFeedBackHelper;
import co.tallato.helpers.RatingAndFeedBackHelper_MembersInjector;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxUtils;
import co.tallato.helpers.SharedPrefHelper;
import co.tallato.incomm.SelectRetailerFragment;
import co.tallato.incomm.SelectRetailerViewModel;
import co.tallato.incomm.SelectRetailerViewModel_MembersInjector;
import co.tallato.incomm.retailer_details.RetailerDetailsFragment;
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel_MembersInjector;
import co.tallato.manage.remove_card.physical.RemovePhysicalFareMediumViewModel;
import co.tallato.manage.remove_card.virtual.RemoveVirtualFareMediumFragment;
import co.tallato.manage.remove_card.virtual.RemoveVirtualFareMediumViewModel;
import co.tallato.notification_settings.NotificationSettingsFragment;
import co.tallato.notification_settings.NotificationSettingsFragment_MembersInjector;
import co.tallato.notification_settings.NotificationSettingsItemAdapter;
import co.tallato.notification_settings.NotificationSettingsItemAdapter_MembersInjector;
import co.tallato.notification_settings.NotificationSettingsViewModel;
import co.tallato.notification_settings.NotificationSettingsViewModel_MembersInjector;
import co.tallato.payment_methods.PaymentMethodOrderComparator;
import co.tallato.payment_methods.PaymentMethodOrderComparator_MembersInjector;
import co.tallato.payment_methods.PaymentMethodsActivity;
import co.tallato.payment_methods.PaymentMethodsFragment;
import co.tallato.payment_methods.PaymentMethodsFragment_MembersInjector;
import co.tallato.payment_methods.PaymentMethodsPresenter;
import co.tallato.payment_methods.PaymentMethodsPresenter_MembersInjector;
import co.tallato.payment_methods.PaymentsFragment;
import co.tallato.payment_methods.PaymentsFragment_MembersInjector;
import co.tallato.product_details.ProductDetailsActivity;
import co.tallato.product_details.ProductDetailsActivityFragment;
import co.tallato.product_details.ProductDetailsActivityFragment_MembersInjector;
import co.tallato.product_details.ProductDetailsActivity_MembersInjector;
import co.tallato.purchase_history.OrderHistoryFragment;
import co.tallato.purchase_history.OrderHistoryFragment_MembersInjector;
import co.tallato.receipt.ReceiptFragment;
import co.tallato.receipt.ReceiptFragment_MembersInjector;
import co.tallato.receipt.ReceiptViewModel;
import co.tallato.receipt.ReceiptViewModel_MembersInjector;
import co.tallato.schedules.OriginDestinationSpinnerAdapter;
import co.tallato.schedules.OriginDestinationSpinnerAdapter_MembersInjector;
import co.tallato.schedules.SchedulesActivityFragment;
import co.tallato.schedules.SchedulesViewModel;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.securityquestion.base.SecurityQuestionBaseFragment;
import co.tallato.securityquestion.settings.SecurityQuestionSettingViewModel;
import co.tallato.securityquestion.signup.SecurityQuestionSignUpViewModel;
import co.tallato.select_agency.SelectAgencyFragment;
import co.tallato.select_agency.SelectAgencyFragment_MembersInjector;
import co.tallato.select_agency.SelectAgencyViewModel;
import co.tallato.settings.SettingsFragment;
import co.tallato.settings.SettingsFragment_MembersInjector;
import co.tallato.settings.menu.SettingsMenuAdapter;
import co.tallato.settings.menu.SettingsMenuAdapter_MembersInjector;
import co.tallato.use_tickets.MultiSelect;
import co.tallato.use_tickets.MultiSelect_Presenter_MembersInjector;
import co.tallato.use_tickets.UseTickets;
import co.tallato.use_tickets.UseTickets_Presenter_MembersInjector;
import co.tallato.use_tickets.passview.PassViewFactory;
import co.tallato.use_tickets.passview.PassViewFactory_MembersInjector;
import co.tallato.use_tickets.passview.RowViewHolder;
import co.tallato.use_tickets.passview.RowViewHolder_MembersInjector;
import co.tallato.use_tickets.send_ticket_dialog.SendTicketToUserDialog;
import co.tallato.use_tickets.send_ticket_dialog.SendTicketToUserDialog_MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Dagger component that wires the app's dependencies. Each private inject method fills the
 * injectable fields of an already built instance and returns that same instance, so callers may
 * chain on the result. No inject method creates the target object itself.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The coroutine scope providers are called on this module every time a view model is injected,
   * so the field must be set before any view model injection runs, or those calls receive a null
   * module.
   */
  private UiModule uiModule;

  /**
   * Each Provider field is read with get() at injection time, not when this component is built.
   * Whether repeated get() calls return one shared object or a fresh one depends on how the
   * provider was bound, and that binding is not set here.
   */
  private Provider<Application> application;

  private Provider<Gson> gson;

  private Provider<RxUtils> rxUtils;

  private Provider<RxEventBus> rxEventBus;

  private Provider<SharedPreferences> sharedPreferences;

  private Provider<BMNetwork> bmNetwork;

  private Provider<SharedPrefHelper> sharedPrefHelper;

  private Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapter;

  /**
   * This is the only provider whose field name ends in "Provider". It is read only by the
   * UseTickets presenter injection.
   */
  private Provider<GetUserPhotoStatus> getUserPhotoStatusProvider;

  /**
   * The base fragment fields are set before the subclass field. A change to the order only matters
   * if a member injector does more than a field assignment.
   */
  private NotificationSettingsFragment injectNotificationSettingsFragment(
      NotificationSettingsFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    NotificationSettingsFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapter.get());
    return instance;
  }

  private NotificationSettingsItemAdapter injectNotificationSettingsItemAdapter(
      NotificationSettingsItemAdapter instance) {
    NotificationSettingsItemAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * The view model's Application and both coroutine scopes come through member injection, not the
   * constructor, so they are null until this method returns. Any code in the view model's
   * constructor or initializer must not use them.
   */
  private NotificationSettingsViewModel injectNotificationSettingsViewModel(
      NotificationSettingsViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    // A fresh call to the module is made for each injected view model. Whether view models share a
    // scope therefore depends on UiModule returning the same object or a new one.
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    // The doubled "UseCaseUseCase" is the member injector's method name as it stands. Renaming the
    // field on the view model changes this name.
    NotificationSettingsViewModel_MembersInjector.injectGetNotificationSettingsUseCaseUseCase(instance, getGetNotificationSettingsUseCase());
    NotificationSettingsViewModel_MembersInjector.injectUpdateNotificationPermissionsUseCase(instance, getUpdateNotificationPermissionsUseCase());
    return instance;
  }

  private NotificationsAdapter injectNotificationsAdapter(NotificationsAdapter instance) {
    NotificationsAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private OrderHistoryFragment injectOrderHistoryFragment(OrderHistoryFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    OrderHistoryFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapter.get());
    return instance;
  }

  private OriginDestinationSpinnerAdapter injectOriginDestinationSpinnerAdapter(
      OriginDestinationSpinnerAdapter instance) {
    OriginDestinationSpinnerAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private PassViewFactory injectPassViewFactory(PassViewFactory instance) {
    PassViewFactory_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private PaymentMethodOrderComparator injectPaymentMethodOrderComparator(
      PaymentMethodOrderComparator instance) {
    PaymentMethodOrderComparator_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Activities get the analytics adapter from the BaseActivity level and the configuration helper
   * from the MasterActivity level. Both levels are filled here because member injection does not
   * pass through the class hierarchy on its own.
   */
  private PaymentMethodsActivity injectPaymentMethodsActivity(PaymentMethodsActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapter.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * The configuration helper is injected twice, once for the base fragment field and once for this
   * fragment's own field. Each call to getConfHelper() may yield a separate object, so the two
   * fields are not guaranteed to be the same reference.
   */
  private PaymentMethodsFragment injectPaymentMethodsFragment(PaymentMethodsFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    PaymentMethodsFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Only the network client is set by this method. Any other fields the presenter has are left to
   * its own construction.
   */
  private PaymentMethodsPresenter injectPaymentMethodsPresenter(PaymentMethodsPresenter instance) {
    PaymentMethodsPresenter_MembersInjector.injectBmNetwork(instance, bmNetwork.get());
    return instance;
  }

  /**
   * The presenter comes from getPresenter4(), which is built apart from this fragment's injection.
   */
  private PaymentsFragment injectPaymentsFragment(PaymentsFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    PaymentsFragment_MembersInjector.injectPresenter(instance, getPresenter4());
    PaymentsFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * This has the largest injection list in the component, with sixteen fields. It includes the
   * shared event bus and shared preferences. Adding a field to UseTickets.Presenter needs a
   * matching line here, or that field stays null.
   */
  private UseTickets.Presenter injectPresenter(UseTickets.Presenter instance) {
    UseTickets_Presenter_MembersInjector.injectResendReceiptUseCase(instance, getResendReceiptUseCase());
    UseTickets_Presenter_MembersInjector.injectTransferPassUseCaseV1(instance, getTransferPassUseCaseV1());
    UseTickets_Presenter_MembersInjector.injectRxUtils(instance, rxUtils.get());
    UseTickets_Presenter_MembersInjector.injectBmNetwork(instance, bmNetwork.get());
    UseTickets_Presenter_MembersInjector.injectConfHelper(instance, getConfHelper());
    UseTickets_Presenter_MembersInjector.injectGetUnreadNotificationsCount(instance, getGetUnreadNotificationsCount());
    UseTickets_Presenter_MembersInjector.injectGetFareMedia(instance, getGetFareMedia());
    UseTickets_Presenter_MembersInjector.injectGetFareMediumContents(instance, getGetFareMediumContents());
    // The user photo status use case is read from a component-level provider, not from a getter
    // method like the other use cases in this presenter.
    UseTickets_Presenter_MembersInjector.injectGetUserPhotoStatus(instance, getUserPhotoStatusProvider.get());
    UseTickets_Presenter_MembersInjector.injectEventBus(instance, rxEventBus.get());
    UseTickets_Presenter_MembersInjector.injectUserSecurityQuestionChecker(instance, getUserSecurityQuestionChecker());
    UseTickets_Presenter_MembersInjector.injectSharedPreferences(instance, sharedPreferences.get());
    UseTickets_Presenter_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapter.get());
    UseTickets_Presenter_MembersInjector.injectTicketStorageHelper(instance, getTicketStorageHelper());
    UseTickets_Presenter_MembersInjector.injectFareMediaVisualValidationUseCase(instance, getFareMediaVisualValidationUseCase());
    UseTickets_Presenter_MembersInjector.injectCreditPassUseCase(instance, getCreditPassUseCase());
    return instance;
  }

  /**
   * The numbered name separates this overload target from the UseTickets presenter method above.
   * Both classes are nested types named Presenter.
   */
  private MultiSelect.Presenter injectPresenter2(MultiSelect.Presenter instance) {
    MultiSelect_Presenter_MembersInjector.injectEventBus(instance, rxEventBus.get());
    MultiSelect_Presenter_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * Gson, the configuration helper and shared preferences are injected at the
   * ProductDetailsActivity level as well as through the base classes. So the configuration helper
   * is fetched twice for one activity.
   */
  private ProductDetailsActivity injectProductDetailsActivity(ProductDetailsActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapter.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    ProductDetailsActivity_MembersInjector.injectGson(instance, gson.get());
    ProductDetailsActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    ProductDetailsActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferences.get());
    return instance;
  }

  /**
   * This fragment has no base-fragment injection lines, unlike the MVVM fragments. It receives
   * only its own three fields.
   */
  private ProductDetailsActivityFragment injectProductDetailsActivityFragment(
      ProductDetailsActivityFragment instance) {
    ProductDetailsActivityFragment_MembersInjector.injectGson(instance, gson.get());
    ProductDetailsActivityFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    ProductDetailsActivityFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferences.get());
    return instance;
  }

  private RatingAndFeedBackHelper injectRatingAndFeedBackHelper(RatingAndFeedBackHelper instance) {
    RatingAndFeedBackHelper_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private ReceiptFragment injectReceiptFragment(ReceiptFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    ReceiptFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapter.get());
    return instance;
  }

  private ReceiptViewModel injectReceiptViewModel(ReceiptViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    ReceiptViewModel_MembersInjector.injectIncommBarcodeDetailUseCase(instance, getIncommBarcodeDetailUseCase());
    return instance;
  }

  /**
   * This view model's use case is set through the BlockUnblockCardViewModel injector. This means
   * the update-state field is declared on that type, which the view model inherits from or
   * matches.
   */
  private RemovePhysicalFareMediumViewModel injectRemovePhysicalFareMediumViewModel(
      RemovePhysicalFareMediumViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    BlockUnblockCardViewModel_MembersInjector.injectUpdateStateUseCase(instance, getUpdateFareMediumStateUseCase());
    return instance;
  }

  private RemoveVirtualFareMediumFragment injectRemoveVirtualFareMediumFragment(
      RemoveVirtualFareMediumFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    return instance;
  }

  /**
   * Only the base view model fields are set. Any use cases this view model needs must reach it
   * another way.
   */
  private RemoveVirtualFareMediumViewModel injectRemoveVirtualFareMediumViewModel(
      RemoveVirtualFareMediumViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  private RetailerDetailsFragment injectRetailerDetailsFragment(RetailerDetailsFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    return instance;
  }

  private RowViewHolder injectRowViewHolder(RowViewHolder instance) {
    RowViewHolder_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  private SchedulesActivityFragment injectSchedulesActivityFragment(
      SchedulesActivityFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    return instance;
  }

  private SchedulesViewModel injectSchedulesViewModel(SchedulesViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  private SecurityQuestionBaseFragment injectSecurityQuestionBaseFragment(
      SecurityQuestionBaseFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    return instance;
  }

  private SecurityQuestionSettingViewModel injectSecurityQuestionSettingViewModel(
      SecurityQuestionSettingViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  private SecurityQuestionSignUpViewModel injectSecurityQuestionSignUpViewModel(
      SecurityQuestionSignUpViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  private SelectAgencyFragment injectSelectAgencyFragment(SelectAgencyFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    SelectAgencyFragment_MembersInjector.injectSharedPrefHelper(instance, sharedPrefHelper.get());
    return instance;
  }

  private SelectAgencyViewModel injectSelectAgencyViewModel(SelectAgencyViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  private SelectRetailerFragment injectSelectRetailerFragment(SelectRetailerFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    return instance;
  }

  private SelectRetailerViewModel injectSelectRetailerViewModel(SelectRetailerViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    // The retailer lookup use cases by location and by address are separate objects, each fetched
    // fresh from its getter.
    SelectRetailerViewModel_MembersInjector.injectGetRetailersWithLocationUseCase(instance, getGetRetailersWithLocationUseCase());
    SelectRetailerViewModel_MembersInjector.injectGetRetailersWithAddressUseCase(instance, getGetRetailersWithAddressUseCase());
    // The member here is named configHelper, not confHelper, but it is filled from the same
    // getConfHelper() source as the other injections.
    SelectRetailerViewModel_MembersInjector.injectConfigHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * The send-pass view model is obtained through a component getter and set directly on the
   * dialog. The dialog gets no BaseMvvmFragment fields.
   */
  private SendTicketToUserDialog injectSendTicketToUserDialog(SendTicketToUserDialog instance) {
    SendTicketToUserDialog_MembersInjector.injectSendPassViewModel(instance, getSendPassViewModel());
    SendTicketToUserDialog_MembersInjector.injectEventBus(instance, rxEventBus.get());
    SendTicketToUserDialog_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapter.get());
    return instance;
  }

  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    SettingsFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * The settings menu adapter is one of the few adapters that also records analytics. The other
   * adapters here receive only the configuration helper.
   */
  private SettingsMenuAdapter injectSettingsMenuAdapter(SettingsMenuAdapter instance) {
    SettingsMenuAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    SettingsMenuAdapter_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapter.get());
    return instance;
  }
}
