package co.tallato.di.components;

import android.app.Application;
import android.content.SharedPreferences;
import co.tallato.authentication.delete_account.TransferFundAdapter;
import co.tallato.authentication.voucher_code.VoucherCode$Presenter;
import co.tallato.di.modules.AppModule;
import co.tallato.di.modules.AppModule_ProvidesPostExecutionSchedulerFactory;
import co.tallato.di.modules.AppModule_ProvidesThreadSchedulerFactory;
import co.tallato.domain.interactor.authentication.GetUser;
import co.tallato.domain.interactor.authentication.InitDeleteAccountUseCase;
import co.tallato.domain.interactor.authentication.RegisterNewUserUseCase;
import co.tallato.domain.interactor.authentication.ResendVerificationEmailUseCase;
import co.tallato.domain.interactor.authentication.ResetPasswordUseCase;
import co.tallato.domain.interactor.authentication.SubmitVoucherCode;
import co.tallato.domain.interactor.authentication.UpdateElertsTokenUseCase;
import co.tallato.domain.interactor.authentication.UpdateUser;
import co.tallato.domain.interactor.authentication.mfa.MFAGetConfigUseCase;
import co.tallato.domain.interactor.authentication.mfa.MFAResendCodeUseCase;
import co.tallato.domain.interactor.authentication.mfa.MFASetupUseCase;
import co.tallato.domain.interactor.authentication.mfa.MFASignInUseCase;
import co.tallato.domain.interactor.authentication.mfa.MFAUpdateConfigUseCase;
import co.tallato.domain.interactor.authentication.mfa.MFAValidatePINUseCase;
import co.tallato.domain.interactor.autoload.GetWalletLoadMoneyConfigUseCase;
import co.tallato.domain.interactor.autoload.SaveAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.autoload.SaveFareMediumAutoloadUseCase;
import co.tallato.domain.interactor.autoload.UpdateAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.autoload.UpdateFareMediumAutoloadUseCase;
import co.tallato.domain.interactor.cart.UpdateCartItemsUseCase;
import co.tallato.domain.interactor.delete_account.OrganizationListUseCase;
import co.tallato.domain.interactor.fare_medium.RemoveFareMediumUseCase;
import co.tallato.domain.interactor.fare_medium.TransferBalanceUseCase;
import co.tallato.domain.interactor.fare_medium.TransferVirtualCardUseCase;
import co.tallato.domain.interactor.fare_medium.UpdateFareMediumStateUseCase;
import co.tallato.domain.interactor.manage.LinkExistingCardUseCase;
import co.tallato.domain.interactor.manage.TransactionsUseCase;
import co.tallato.domain.interactor.manage.VerifyUPassEligibilityUseCase;
import co.tallato.domain.interactor.native_app_support.NativeAppSupportUseCase;
import co.tallato.domain.interactor.newStoreFilters.StoreFilterUseCase;
import co.tallato.domain.interactor.notification.GetUnreadNotificationsCount;
import co.tallato.domain.interactor.notification.MarkNotificationAsReadUseCase;
import co.tallato.domain.interactor.notification_settings.UpdateNotificationPermissionsUseCase;
import co.tallato.domain.interactor.passes.TransferPassUseCase;
import co.tallato.domain.interactor.passes.TransferPassUseCaseV1;
import co.tallato.domain.interactor.payments.GetRetailersWithAddressUseCase;
import co.tallato.domain.interactor.payments.GetRetailersWithLocationUseCase;
import co.tallato.domain.interactor.payments.IncommBarcodeDetailUseCase;
import co.tallato.domain.interactor.payments.SaveDefaultPaymentMethodUseCase;
import co.tallato.domain.interactor.product.PurchaseOrderUseCase;
import co.tallato.domain.interactor.product.PurchaseOrderUseCase_Factory;
import co.tallato.domain.interactor.product.SearchProductsUseCase;
import co.tallato.domain.interactor.product.order.MakePaymentUseCase;
import co.tallato.domain.interactor.product.order.ideal.UpdateIdealResultUseCase;
import co.tallato.domain.interactor.product.order.stripe.GetStripeSecretKeyUseCase;
import co.tallato.domain.interactor.product.send_pass.SendPassUseCase;
import co.tallato.domain.interactor.purchase_history.OrderHistoryUseCase;
import co.tallato.domain.interactor.resend_receipt.ResendReceiptUseCase;
import co.tallato.domain.interactor.rewards.VelociaLoginUseCase;
import co.tallato.domain.interactor.schedules.GetSchedules;
import co.tallato.domain.interactor.securityquestions.UpdateSecurityQuestionUseCase;
import co.tallato.domain.interactor.securityquestions.UserSecurityQuestionUseCase;
import co.tallato.domain.interactor.subscriptions.SubscriptionsUseCase;
import co.tallato.domain.interactor.ticket_history.TicketHistoryUseCase;
import co.tallato.domain.interactor.unattach_pass.GetUnattachedPassesUseCase;
import co.tallato.domain.interactor.voucher_redeem.VoucherRedeemUseCase;
import co.tallato.domain.model.common.BmErrorHandler;
import co.tallato.domain.model.common.ErrorHandler;
import co.tallato.domain.repository.AuthenticationRepository;
import co.tallato.domain.repository.CartItemsRepository;
import co.tallato.domain.repository.DeleteAccountRepository;
import co.tallato.domain.repository.FareMediumRepository;
import co.tallato.domain.repository.GTFSRepository;
import co.tallato.domain.repository.ManageRepository;
import co.tallato.domain.repository.NativeAppSupportRepository;
import co.tallato.domain.repository.NotificationRepository;
import co.tallato.domain.repository.NotificationSettingsRepository;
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
import co.tallato.domain.repository.VoucherRedeemRepository;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxUtils;
import co.tallato.manage.ManageCards$Presenter;
import co.tallato.manage.ManageCards_Presenter_Factory;
import co.tallato.payment_methods.Payments$Presenter;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.securityquestion.UserSecurityQuestionChecker;
import co.tallato.shopping_cart.GooglePayUtil;
import co.tallato.ticket_storage.TicketStorageHelper;
import co.tallato.use_tickets.MultiSelect$Presenter;
import co.tallato.use_tickets.MultiSelect_Presenter_Factory;
import co.tallato.use_tickets.UseTickets;
import co.tallato.use_tickets.UseTickets_Presenter_Factory;
import co.tallato.use_tickets.send_ticket_dialog.SendPassViewModel;

import javax.inject.Provider;

/**
 * Wires the app's object graph by hand: each private getter builds a new instance on every call
 * with the `new` keyword or a factory method, pulling shared dependencies from the Provider fields
 * below. Every Provider field and appModule must be assigned before any getter runs, or the first
 * `.get()` or proxy call fails with a NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> application;

  private Provider<BMNetwork> bmNetwork;

  private Provider<RxUtils> rxUtils;

  private Provider<ErrorHandler> errorHandler;

  private Provider<BmErrorHandler> bmErrorHandler;

  private Provider<GooglePayUtil> googlePayUtil;

  private Provider<SharedPreferences> sharedPreferences;

  private Provider<PaymentsRepository> paymentsRepository;

  /**
   * Held directly rather than behind a Provider because the scheduler proxies take the module
   * instance itself. Each call asks the module again, so whether two use cases share one scheduler
   * object depends on AppModule.
   */
  private AppModule appModule;

  private Provider<AuthenticationRepository> authenticationRepository;

  private Provider<ManageRepository> manageRepository;

  private Provider<FareMediumRepository> fareMediumRepository;

  private Provider<NotificationRepository> notificationRepository;

  private Provider<SendPassRepository> sendPassRepository;

  private Provider<TransferPassRepository> transferPassRepository;

  private Provider<PassesRepository> passesRepository;

  private Provider<SubscriptionsRepository> subscriptionsRepository;

  private Provider<TicketHistoryRepository> ticketHistoryRepository;

  private Provider<ResendReceiptRepository> resendReceiptRepository;

  private Provider<CartItemsRepository> cartItemsRepository;

  private Provider<OrderHistoryRepository> orderHistoryRepository;

  private Provider<ProductRepository> productRepository;

  private Provider<GTFSRepository> gtfsRepository;

  private Provider<DeleteAccountRepository> deleteAccountRepository;

  private Provider<NativeAppSupportRepository> nativeAppSupportRepository;

  private Provider<VoucherRedeemRepository> voucherRedeemRepository;

  private Provider<RxEventBus> rxEventBus;

  private Provider<NotificationSettingsRepository> notificationSettingsRepository;

  private Provider<StoreFiltersRepository> storeFiltersRepository;

  private Provider<SecurityQuestionRepository> securityQuestionRepository;

  /**
   * Use cases built this way take only a repository and an error handler. Those built with four
   * arguments take a repository, the thread scheduler, the post-execution scheduler and the
   * Application, always in that order.
   */
  private GetRetailersWithAddressUseCase getGetRetailersWithAddressUseCase() {
    return new GetRetailersWithAddressUseCase(paymentsRepository.get(), errorHandler.get());
  }

  private GetRetailersWithLocationUseCase getGetRetailersWithLocationUseCase() {
    return new GetRetailersWithLocationUseCase(paymentsRepository.get(), errorHandler.get());
  }

  private GetSchedules getGetSchedules() {
    return new GetSchedules(gtfsRepository.get(), errorHandler.get());
  }

  private GetStripeSecretKeyUseCase getGetStripeSecretKeyUseCase() {
    // This builds its own MakePaymentUseCase through getMakePaymentUseCase, so it never shares the
    // instance a caller of getMakePaymentUseCase gets. State held in one payment use case is not
    // visible through the other.
    return new GetStripeSecretKeyUseCase(productRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get(), getMakePaymentUseCase());
  }

  private GetUnattachedPassesUseCase getGetUnattachedPassesUseCase() {
    return new GetUnattachedPassesUseCase(passesRepository.get(), errorHandler.get());
  }

  private GetUnreadNotificationsCount getGetUnreadNotificationsCount() {
    // The two scheduler proxies are evaluated left to right at each call. Swapping their positions
    // would still compile if both share a type, but the thread and post-execution roles would be
    // reversed.
    return new GetUnreadNotificationsCount(notificationRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  private GetUser getGetUser() {
    return new GetUser(authenticationRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  private GetWalletLoadMoneyConfigUseCase getGetWalletLoadMoneyConfigUseCase() {
    return new GetWalletLoadMoneyConfigUseCase(paymentsRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  private IncommBarcodeDetailUseCase getIncommBarcodeDetailUseCase() {
    return new IncommBarcodeDetailUseCase(paymentsRepository.get(), errorHandler.get());
  }

  private InitDeleteAccountUseCase getInitDeleteAccountUseCase() {
    return new InitDeleteAccountUseCase(authenticationRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  private LinkExistingCardUseCase getLinkExistingCardUseCase() {
    return new LinkExistingCardUseCase(manageRepository.get(), errorHandler.get());
  }

  private MFAGetConfigUseCase getMFAGetConfigUseCase() {
    // The MFA use cases all take bmErrorHandler, not errorHandler. Keep new MFA use cases on the
    // same handler so their errors are reported the same way.
    return new MFAGetConfigUseCase(authenticationRepository.get(), bmErrorHandler.get());
  }

  private MFAResendCodeUseCase getMFAResendCodeUseCase() {
    return new MFAResendCodeUseCase(authenticationRepository.get(), bmErrorHandler.get());
  }

  private MFASetupUseCase getMFASetupUseCase() {
    return new MFASetupUseCase(authenticationRepository.get(), bmErrorHandler.get());
  }

  private MFASignInUseCase getMFASignInUseCase() {
    return new MFASignInUseCase(authenticationRepository.get(), bmErrorHandler.get());
  }

  private MFAUpdateConfigUseCase getMFAUpdateConfigUseCase() {
    return new MFAUpdateConfigUseCase(authenticationRepository.get(), bmErrorHandler.get());
  }

  private MFAValidatePINUseCase getMFAValidatePINUseCase() {
    return new MFAValidatePINUseCase(authenticationRepository.get(), bmErrorHandler.get());
  }

  private MakePaymentUseCase getMakePaymentUseCase() {
    // This is the only place a MakePaymentUseCase is built. getGetStripeSecretKeyUseCase depends
    // on it, so a change to this constructor call also changes that use case.
    return new MakePaymentUseCase(productRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  private MarkNotificationAsReadUseCase getMarkNotificationAsReadUseCase() {
    return new MarkNotificationAsReadUseCase(notificationRepository.get(), errorHandler.get());
  }

  private NativeAppSupportUseCase getNativeAppSupportUseCase() {
    return new NativeAppSupportUseCase(nativeAppSupportRepository.get(), errorHandler.get());
  }

  private OrganizationListUseCase getOrganizationListUseCase() {
    return new OrganizationListUseCase(deleteAccountRepository.get(), errorHandler.get());
  }

  private OrderHistoryUseCase getOrderHistoryUseCase() {
    return new OrderHistoryUseCase(orderHistoryRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  /**
   * The presenter is created without constructor arguments and passed through injectPresenter
   * before it is returned. Callers therefore get a presenter whose injected members are already
   * set, not the bare factory result.
   */
  private UseTickets.Presenter getPresenter() {
    return injectPresenter(UseTickets_Presenter_Factory.newPresenter());
  }

  /**
   * This one has constructor arguments and is also passed through injectPresenter2. Changing to a
   * plain constructor call would skip that injection step.
   */
  private MultiSelect$Presenter getPresenter2() {
    return injectPresenter2(MultiSelect_Presenter_Factory.newPresenter(bmNetwork.get(), rxEventBus.get()));
  }

  private VoucherCode$Presenter getPresenter3() {
    // getConfHelper is called once here, and again in every other getter that needs it. Each
    // presenter gets whatever that call returns, not a value cached by this method.
    return new VoucherCode$Presenter(getConfHelper(), rxUtils.get(), getSubmitVoucherCode());
  }

  private Payments$Presenter getPresenter4() {
    // The arguments are positional and several are use cases with similar roles: delete PayPal,
    // get methods, get accepted methods, delete method and save default. A reorder must match the
    // Payments$Presenter constructor exactly, or the wrong use case reaches each slot if their
    // types line up.
    return new Payments$Presenter(bmNetwork.get(), getDeletePayPalAccountUseCase(), googlePayUtil.get(), getGetPaymentMethodsUseCase(), getGetAcceptedPaymentMethodsUseCase(), getDeletePaymentMethodUseCase(), getSaveDefaultPaymentMethodUseCase(), getConfHelper());
  }

  private ManageCards$Presenter getPresenter5() {
    // getUserSecurityQuestionChecker builds a fresh checker, with its own
    // UserSecurityQuestionUseCase, for each presenter created here.
    return ManageCards_Presenter_Factory.newPresenter(rxUtils.get(), getConfHelper(), getGetFareMedia(), getGetFareMediumContents(), getUserSecurityQuestionChecker());
  }

  private PurchaseOrderUseCase getPurchaseOrderUseCase() {
    // Built through the factory method rather than `new`. Unlike the other product use cases, it
    // also takes bmNetwork as a fifth argument after the Application.
    return PurchaseOrderUseCase_Factory.newPurchaseOrderUseCase(productRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get(), bmNetwork.get());
  }

  private SearchProductsUseCase getSearchProductsUseCase() {
    return new SearchProductsUseCase(productRepository.get(), bmErrorHandler.get());
  }

  private RegisterNewUserUseCase getRegisterNewUserUseCase() {
    return new RegisterNewUserUseCase(authenticationRepository.get(), errorHandler.get());
  }

  private RemoveFareMediumUseCase getRemoveFareMediumUseCase() {
    return new RemoveFareMediumUseCase(fareMediumRepository.get(), errorHandler.get());
  }

  private ResendReceiptUseCase getResendReceiptUseCase() {
    return new ResendReceiptUseCase(resendReceiptRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  private ResendVerificationEmailUseCase getResendVerificationEmailUseCase() {
    return new ResendVerificationEmailUseCase(authenticationRepository.get(), errorHandler.get());
  }

  private ResetPasswordUseCase getResetPasswordUseCase() {
    return new ResetPasswordUseCase(authenticationRepository.get(), errorHandler.get());
  }

  private SaveAutoLoadForWalletUseCase getSaveAutoLoadForWalletUseCase() {
    return new SaveAutoLoadForWalletUseCase(paymentsRepository.get(), errorHandler.get());
  }

  private SaveDefaultPaymentMethodUseCase getSaveDefaultPaymentMethodUseCase() {
    return new SaveDefaultPaymentMethodUseCase(paymentsRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  private SaveFareMediumAutoloadUseCase getSaveFareMediumAutoloadUseCase() {
    return new SaveFareMediumAutoloadUseCase(manageRepository.get(), errorHandler.get());
  }

  private SendPassUseCase getSendPassUseCase() {
    return new SendPassUseCase(sendPassRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  private SendPassViewModel getSendPassViewModel() {
    // Each view model gets its own SendPassUseCase, built fresh by getSendPassUseCase.
    return new SendPassViewModel(getSendPassUseCase());
  }

  private StoreFilterUseCase getStoreFilterUseCase() {
    return new StoreFilterUseCase(storeFiltersRepository.get(), bmErrorHandler.get());
  }

  private SubmitVoucherCode getSubmitVoucherCode() {
    return new SubmitVoucherCode(authenticationRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  private SubscriptionsUseCase getSubscriptionsUseCase() {
    return new SubscriptionsUseCase(subscriptionsRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  private TicketHistoryUseCase getTicketHistoryUseCase() {
    return new TicketHistoryUseCase(ticketHistoryRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  private TicketStorageHelper getTicketStorageHelper() {
    // Pairs the shared SharedPreferences from the Provider with a ConfHelper obtained at the time
    // of this call.
    return new TicketStorageHelper(sharedPreferences.get(), getConfHelper());
  }

  private TransactionsUseCase getTransactionsUseCase() {
    return new TransactionsUseCase(manageRepository.get(), errorHandler.get());
  }

  private TransferBalanceUseCase getTransferBalanceUseCase() {
    return new TransferBalanceUseCase(fareMediumRepository.get(), errorHandler.get());
  }

  private TransferFundAdapter getTransferFundAdapter() {
    return new TransferFundAdapter(getConfHelper());
  }

  private TransferPassUseCase getTransferPassUseCase() {
    // This TransferPassUseCase, from the passes package, is wired to transferPassRepository and
    // bmErrorHandler. It also takes the Application as a third argument, which the fare_medium
    // class of the same simple name does not.
    return new TransferPassUseCase(transferPassRepository.get(), bmErrorHandler.get(), application.get());
  }

  /**
   * Fully qualified because the imported TransferPassUseCase from the passes package has the same
   * simple name. This is a different class, built on fareMediumRepository with errorHandler.
   * Importing it as well would make the simple name ambiguous.
   */
  private co.tallato.domain.interactor.fare_medium.TransferPassUseCase getTransferPassUseCase2() {
    return new co.tallato.domain.interactor.fare_medium.TransferPassUseCase(fareMediumRepository.get(), errorHandler.get());
  }

  private TransferPassUseCaseV1 getTransferPassUseCaseV1() {
    // The V1 variant uses passesRepository and the four-argument scheduler form, not
    // transferPassRepository. It is not interchangeable with either TransferPassUseCase above.
    return new TransferPassUseCaseV1(passesRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  private TransferVirtualCardUseCase getTransferVirtualCardUseCase() {
    return new TransferVirtualCardUseCase(fareMediumRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  private UpdateCartItemsUseCase getUpdateCartItemsUseCase() {
    return new UpdateCartItemsUseCase(cartItemsRepository.get(), bmErrorHandler.get());
  }

  private UpdateElertsTokenUseCase getUpdateElertsTokenUseCase() {
    return new UpdateElertsTokenUseCase(authenticationRepository.get(), errorHandler.get());
  }

  private UpdateFareMediumAutoloadUseCase getUpdateFareMediumAutoloadUseCase() {
    return new UpdateFareMediumAutoloadUseCase(manageRepository.get(), errorHandler.get());
  }

  private UpdateSecurityQuestionUseCase getUpdateSecurityQuestionUseCase() {
    // Both security question use cases share securityQuestionRepository and bmErrorHandler.
    // getUserSecurityQuestionChecker reaches the repository only through
    // getUserSecurityQuestionUseCase.
    return new UpdateSecurityQuestionUseCase(securityQuestionRepository.get(), bmErrorHandler.get());
  }

  private UserSecurityQuestionUseCase getUserSecurityQuestionUseCase() {
    return new UserSecurityQuestionUseCase(securityQuestionRepository.get(), bmErrorHandler.get());
  }

  private UpdateAutoLoadForWalletUseCase getUpdateAutoLoadForWalletUseCase() {
    return new UpdateAutoLoadForWalletUseCase(paymentsRepository.get(), errorHandler.get());
  }

  private UpdateNotificationPermissionsUseCase getUpdateNotificationPermissionsUseCase() {
    return new UpdateNotificationPermissionsUseCase(notificationSettingsRepository.get(), errorHandler.get());
  }

  private UpdateIdealResultUseCase getUpdateIdealResultUseCase() {
    return new UpdateIdealResultUseCase(productRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  private UpdateFareMediumStateUseCase getUpdateFareMediumStateUseCase() {
    return new UpdateFareMediumStateUseCase(fareMediumRepository.get(), errorHandler.get());
  }

  private UpdateUser getUpdateUser() {
    return new UpdateUser(authenticationRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  private UserSecurityQuestionChecker getUserSecurityQuestionChecker() {
    // A new UserSecurityQuestionUseCase is built for every checker, so checkers never share a use
    // case instance through this method.
    return new UserSecurityQuestionChecker(getUserSecurityQuestionUseCase(), getConfHelper());
  }

  private VelociaLoginUseCase getVelociaLoginUseCase() {
    return new VelociaLoginUseCase(authenticationRepository.get(), bmErrorHandler.get());
  }

  private VerifyUPassEligibilityUseCase getVerifyUPassEligibilityUseCase() {
    return new VerifyUPassEligibilityUseCase(manageRepository.get(), bmErrorHandler.get());
  }

  private VoucherRedeemUseCase getVoucherRedeemUseCase() {
    return new VoucherRedeemUseCase(voucherRedeemRepository.get(), bmErrorHandler.get());
  }
}
