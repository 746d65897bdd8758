/*
 * Fills the sixteen field-injected dependencies of UseTickets.Presenter from Dagger providers. The
 * constructor only stores one Provider per dependency. injectMembers later asks each provider for
 * an instance and hands it to a matching static setter, which writes the presenter's field
 * directly. Because the setters assign fields from outside the presenter, those fields cannot be
 * private, and they stay null until injectMembers has run on that instance. Each dependency
 * appears in four places (field, constructor parameter, injectMembers line and setter), and all
 * four lists follow the same order.
 */
package co.tallato.use_tickets;

import android.content.SharedPreferences;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.domain.interactor.credit_pass.CreditPassUseCase;
import co.tallato.domain.interactor.fare_medium.FareMediaVisualValidationUseCase;
import co.tallato.domain.interactor.fare_medium.GetFareMedia;
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents;
import co.tallato.domain.interactor.notification.GetUnreadNotificationsCount;
import co.tallato.domain.interactor.passes.TransferPassUseCaseV1;
import co.tallato.domain.interactor.resend_receipt.ResendReceiptUseCase;
import co.tallato.domain.interactor.userphoto.GetUserPhotoStatus;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.securityquestion.UserSecurityQuestionChecker;
import co.tallato.ticket_storage.TicketStorageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the field-injected members of UseTickets.Presenter, in the order the component calls them.
 */
public final class UseTickets_Presenter_MembersInjector implements MembersInjector<UseTickets.Presenter> {
  /**
   * Each provider is asked once per injectMembers call. Whether get() returns a new object or a
   * shared one is decided by the binding's scope in the component, not by this class.
   */
  private final Provider<ResendReceiptUseCase> resendReceiptUseCaseProvider;

  private final Provider<TransferPassUseCaseV1> transferPassUseCaseV1Provider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<BMNetwork> bmNetworkProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<GetUnreadNotificationsCount> getUnreadNotificationsCountProvider;

  private final Provider<GetFareMedia> getFareMediaProvider;

  private final Provider<GetFareMediumContents> getFareMediumContentsProvider;

  private final Provider<GetUserPhotoStatus> getUserPhotoStatusProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<UserSecurityQuestionChecker> userSecurityQuestionCheckerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<TicketStorageHelper> ticketStorageHelperProvider;

  private final Provider<FareMediaVisualValidationUseCase> fareMediaVisualValidationUseCaseProvider;

  private final Provider<CreditPassUseCase> creditPassUseCaseProvider;

  /**
   * Storing the providers creates nothing yet, so building the injector triggers no dependency
   * construction; parameters arrive in the same order as the fields.
   */
  public UseTickets_Presenter_MembersInjector(Provider<ResendReceiptUseCase> resendReceiptUseCaseProvider,
      Provider<TransferPassUseCaseV1> transferPassUseCaseV1Provider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<BMNetwork> bmNetworkProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<GetUnreadNotificationsCount> getUnreadNotificationsCountProvider,
      Provider<GetFareMedia> getFareMediaProvider,
      Provider<GetFareMediumContents> getFareMediumContentsProvider,
      Provider<GetUserPhotoStatus> getUserPhotoStatusProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<UserSecurityQuestionChecker> userSecurityQuestionCheckerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<TicketStorageHelper> ticketStorageHelperProvider,
      Provider<FareMediaVisualValidationUseCase> fareMediaVisualValidationUseCaseProvider,
      Provider<CreditPassUseCase> creditPassUseCaseProvider) {
    this.resendReceiptUseCaseProvider = resendReceiptUseCaseProvider;
    this.transferPassUseCaseV1Provider = transferPassUseCaseV1Provider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.bmNetworkProvider = bmNetworkProvider;
    this.confHelperProvider = confHelperProvider;
    this.getUnreadNotificationsCountProvider = getUnreadNotificationsCountProvider;
    this.getFareMediaProvider = getFareMediaProvider;
    this.getFareMediumContentsProvider = getFareMediumContentsProvider;
    this.getUserPhotoStatusProvider = getUserPhotoStatusProvider;
    this.eventBusProvider = eventBusProvider;
    this.userSecurityQuestionCheckerProvider = userSecurityQuestionCheckerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.ticketStorageHelperProvider = ticketStorageHelperProvider;
    this.fareMediaVisualValidationUseCaseProvider = fareMediaVisualValidationUseCaseProvider;
    this.creditPassUseCaseProvider = creditPassUseCaseProvider;
  }

  /**
   * Runs the providers one after another in field order. If any get() throws, the walk stops
   * there: fields set before it keep their values and every later field stays null. Calling it
   * twice on one presenter overwrites every field with a fresh get() result.
   */
  @Override
  public void injectMembers(UseTickets.Presenter instance) {
    // The presenter must already exist, since this sets fields on an object it is given rather
    // than creating one.
    injectResendReceiptUseCase(instance, resendReceiptUseCaseProvider.get());
    injectTransferPassUseCaseV1(instance, transferPassUseCaseV1Provider.get());
    injectRxUtils(instance, rxUtilsProvider.get());
    injectBmNetwork(instance, bmNetworkProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
    injectGetUnreadNotificationsCount(instance, getUnreadNotificationsCountProvider.get());
    injectGetFareMedia(instance, getFareMediaProvider.get());
    injectGetFareMediumContents(instance, getFareMediumContentsProvider.get());
    injectGetUserPhotoStatus(instance, getUserPhotoStatusProvider.get());
    // The setter and field are named eventBus while the bound type is RxEventBus.
    injectEventBus(instance, eventBusProvider.get());
    injectUserSecurityQuestionChecker(instance, userSecurityQuestionCheckerProvider.get());
    // Which preferences file this is comes from its binding in the component, so every presenter
    // injected here gets whatever that one binding supplies.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectTicketStorageHelper(instance, ticketStorageHelperProvider.get());
    injectFareMediaVisualValidationUseCase(instance, fareMediaVisualValidationUseCaseProvider.get());
    injectCreditPassUseCase(instance, creditPassUseCaseProvider.get());
  }

  /**
   * The static setters let code set a single field without building the whole injector, for
   * example a test giving the presenter a stub ResendReceiptUseCase. The value is stored with no
   * null check, so a null argument leaves the field null.
   */
  public static void injectResendReceiptUseCase(UseTickets.Presenter instance, ResendReceiptUseCase resendReceiptUseCase) {
    instance.resendReceiptUseCase = resendReceiptUseCase;
  }

  public static void injectTransferPassUseCaseV1(UseTickets.Presenter instance, TransferPassUseCaseV1 transferPassUseCaseV1) {
    instance.transferPassUseCaseV1 = transferPassUseCaseV1;
  }

  public static void injectRxUtils(UseTickets.Presenter instance, RxUtils rxUtils) {
    instance.rxUtils = rxUtils;
  }

  /**
   * The object is passed straight through; this class keeps no reference to any provided object
   * once the setter returns.
   */
  public static void injectBmNetwork(UseTickets.Presenter instance, BMNetwork bmNetwork) {
    instance.bmNetwork = bmNetwork;
  }

  public static void injectConfHelper(UseTickets.Presenter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectGetUnreadNotificationsCount(UseTickets.Presenter instance, GetUnreadNotificationsCount getUnreadNotificationsCount) {
    instance.getUnreadNotificationsCount = getUnreadNotificationsCount;
  }

  public static void injectGetFareMedia(UseTickets.Presenter instance, GetFareMedia getFareMedia) {
    instance.getFareMedia = getFareMedia;
  }

  public static void injectGetFareMediumContents(UseTickets.Presenter instance, GetFareMediumContents getFareMediumContents) {
    instance.getFareMediumContents = getFareMediumContents;
  }

  public static void injectGetUserPhotoStatus(UseTickets.Presenter instance, GetUserPhotoStatus getUserPhotoStatus) {
    instance.getUserPhotoStatus = getUserPhotoStatus;
  }

  public static void injectEventBus(UseTickets.Presenter instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectUserSecurityQuestionChecker(UseTickets.Presenter instance, UserSecurityQuestionChecker userSecurityQuestionChecker) {
    instance.userSecurityQuestionChecker = userSecurityQuestionChecker;
  }

  public static void injectSharedPreferences(UseTickets.Presenter instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAnalyticsPlatformAdapter(UseTickets.Presenter instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectTicketStorageHelper(UseTickets.Presenter instance, TicketStorageHelper ticketStorageHelper) {
    instance.ticketStorageHelper = ticketStorageHelper;
  }

  public static void injectFareMediaVisualValidationUseCase(UseTickets.Presenter instance, FareMediaVisualValidationUseCase fareMediaVisualValidationUseCase) {
    instance.fareMediaVisualValidationUseCase = fareMediaVisualValidationUseCase;
  }

  /**
   * Like the others, this setter is public and static, so it can be called on its own from any
   * class that can see UseTickets.Presenter.
   */
  public static void injectCreditPassUseCase(UseTickets.Presenter instance, CreditPassUseCase creditPassUseCase) {
    instance.creditPassUseCase = creditPassUseCase;
  }
}
