package co.tallato.di.components;

import android.app.Application;
import android.content.SharedPreferences;
import co.tallato.CustomerMobileApp;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.appnotification.NotificationDetailFragmentNew;
import co.tallato.appnotification.NotificationFragment;
import co.tallato.appnotification.NotificationViewModel;
import co.tallato.appnotification.NotificationsAdapter;
import co.tallato.authentication.forgot_password.ForgotPasswordFragment;
import co.tallato.authentication.forgot_password.ForgotPasswordViewModel;
import co.tallato.authentication.forgot_password.ForgotPasswordViewModel_Factory;
import co.tallato.authentication.manage_pin.ManagePinViewModel;
import co.tallato.authentication.manage_pin.ManagePinViewModel_Factory;
import co.tallato.authentication.mfa.MultiFactorAuthenticationViewModel;
import co.tallato.authentication.sign_up.SignUpViewModel;
import co.tallato.authentication.sign_up.SignUpViewModel_Factory;
import co.tallato.authentication.signin.SignInViewModel;
import co.tallato.authentication.signin.SignInViewModel_Factory;
import co.tallato.base.MasterActivity;
import co.tallato.base.ToolbarActivity;
import co.tallato.buy_tickets.BuyTicketFragment;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.buy_tickets.BuyTicketsViewModel;
import co.tallato.buy_tickets.filters.StoreFiltersFragment;
import co.tallato.buy_tickets.filters.StoreFiltersViewModel;
import co.tallato.card_history.CardHistoryViewModel;
import co.tallato.card_history.CardHistoryViewModel_Factory;
import co.tallato.fare_capping.FareCappingViewModel;
import co.tallato.fare_capping.FareCappingViewModel_Factory;
import co.tallato.incomm.SelectRetailerViewModel;
import co.tallato.incomm.SelectRetailerViewModel_Factory;
import co.tallato.init_fare_capping.InitFareCappingViewModel;
import co.tallato.init_fare_capping.InitFareCappingViewModel_Factory;
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel;
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel_Factory;
import co.tallato.manage.createOrLinkVirtualCard.CreateOrLinkCardActivity;
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardViewModel;
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardViewModel_Factory;
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardViewModel;
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardViewModel_Factory;
import co.tallato.manage.remove_card.physical.RemovePhysicalFareMediumViewModel;
import co.tallato.manage.remove_card.physical.RemovePhysicalFareMediumViewModel_Factory;
import co.tallato.manage.remove_card.virtual.RemoveVirtualFareMediumViewModel;
import co.tallato.manage.remove_card.virtual.RemoveVirtualFareMediumViewModel_Factory;
import co.tallato.manage.transfer_pass.TransferPassViewModel;
import co.tallato.manage.unattach_passes.FareMediumListToAttachPassViewModel;
import co.tallato.manage.unattach_passes.FareMediumListToAttachPassViewModel_Factory;
import co.tallato.manage.unattach_passes.UnAttachedPassListViewModel;
import co.tallato.manage.unattach_passes.UnAttachedPassListViewModel_Factory;
import co.tallato.manage.upass.UPassValidationViewModel;
import co.tallato.menu.MenuAdapter;
import co.tallato.menu.MenuFragment;
import co.tallato.menu.MenuViewModel;
import co.tallato.menu.MenuViewModel_Factory;
import co.tallato.nativeappsupport.NativeAppSupportViewModel;
import co.tallato.nativeappsupport.NativeAppSupportViewModel_Factory;
import co.tallato.notification_settings.NotificationSettingsViewModel;
import co.tallato.notification_settings.NotificationSettingsViewModel_Factory;
import co.tallato.payment_methods.PaymentMethodsActivity;
import co.tallato.payment_methods.PaymentMethodsFragment;
import co.tallato.payment_methods.PaymentMethodsPresenter;
import co.tallato.product_details.ProductDetailsActivity;
import co.tallato.product_details.ProductDetailsActivityFragment;
import co.tallato.purchase_history.OrderHistoryViewModel;
import co.tallato.receipt.ReceiptFragment;
import co.tallato.receipt.ReceiptViewModel;
import co.tallato.receipt.ReceiptViewModel_Factory;
import co.tallato.rewards.velocia.VelociaRewardsViewModel;
import co.tallato.schedules.SchedulesViewModel;
import co.tallato.schedules.SchedulesViewModel_Factory;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.securityquestion.settings.SecurityQuestionSettingViewModel;
import co.tallato.securityquestion.settings.SecurityQuestionSettingViewModel_Factory;
import co.tallato.securityquestion.signup.SecurityQuestionSignUpViewModel;
import co.tallato.securityquestion.signup.SecurityQuestionSignUpViewModel_Factory;
import co.tallato.select_agency.SelectAgencyViewModel;
import co.tallato.select_agency.SelectAgencyViewModel_Factory;
import co.tallato.settings.SettingsFragment;
import co.tallato.settings.SettingsViewModel;
import co.tallato.settings.SettingsViewModel_Factory;
import co.tallato.settings.menu.SettingsMenuAdapter;
import co.tallato.shopping_cart.AcceptPaymentActivity;
import co.tallato.shopping_cart.AcceptPaymentFragment;
import co.tallato.shopping_cart.GooglePayUtil;
import co.tallato.splash.SplashScreenActivity;
import co.tallato.subscriptions.SubscriptionsViewModel;
import co.tallato.ticket_storage.TicketStorageFragment;
import co.tallato.ticket_storage.TicketStorageViewModel;
import co.tallato.ticket_storage.TicketStorageViewModel_Factory;
import co.tallato.transfer_balance.TransferBalanceViewModel;
import co.tallato.transfer_virtual_card.TransferVirtualCardViewModel;
import co.tallato.use_tickets.FareMediumFragment;
import co.tallato.use_tickets.MultiSelectFragment;
import co.tallato.use_tickets.MultiSelectPassAdapter;
import co.tallato.use_tickets.TicketHistoryViewModel;
import co.tallato.use_tickets.UseTickets;
import co.tallato.use_tickets.UseTicketsActiveFragment;
import co.tallato.use_tickets.UseTicketsActivity;
import co.tallato.use_tickets.UseTicketsAvailableFragment;
import co.tallato.use_tickets.adapter.UseTicketsAdapterFareMedium;
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew;
import co.tallato.use_tickets.passview.BaseItemRowHolder;
import co.tallato.use_tickets.passview.PassViewFactory;
import co.tallato.use_tickets.passview.RowViewHolder;
import co.tallato.use_tickets.passview.SingleItemRowHolder;
import co.tallato.userphoto.AccountPhotoFragment;
import co.tallato.userphoto.AccountPhotoStandardsFragment;
import co.tallato.userphoto.AccountPhotoUploadFragment;
import co.tallato.voucher_redeem.VoucherRedeemViewModel;
import co.tallato.voucher_redeem.VoucherRedeemViewModel_Factory;
import co.tallato.webview.WebViewActivity;
import co.tallato.webview.WebViewFragment;
import co.tallato.widgets.stackview.ViewHolder;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Dagger component for the application graph. It hands out view models and fills the injected
 * fields of activities, fragments, adapters, presenters and view holders. The six Provider fields
 * are the bindings that are reused across many requests; everything else is assembled fresh inside
 * each getter call.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read through get() in the getters, never directly. Whether get() returns a shared instance or
   * a new one is decided by the Provider set up during initialization, not by this field.
   */
  private Provider<BMNetwork> bMNetwork;

  private Provider<SharedPreferences> sharedPreferences;

  private Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapter;

  /**
   * Used by getNotificationViewModel, which is the only getter that takes the Application itself
   * rather than a use case.
   */
  private Provider<Application> application;

  private Provider<Gson> gson;

  /**
   * Passed to BuyTicketsViewModel together with the shared SharedPreferences, so payment checks
   * and stored preferences come from the same component-wide bindings.
   */
  private Provider<GooglePayUtil> googlePayUtil;

  /**
   * Both initialization passes run before any accessor can be called, so every Provider field is
   * assigned by the time a getter or inject method reads it. initialize runs first; initialize2
   * may rely on providers that the first pass has already set up. Do not call getters from inside
   * either pass.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Each view model getter builds a new instance on every call and never caches it. Holding the
   * instance across configuration changes is up to the caller, and calling a getter twice yields
   * two separate view models.
   */
  @Override
  public BlockUnblockCardViewModel getBlockUnblockCardViewModel() {
    // Some view models are made through a generated _Factory and then passed through an inject
    // method. Construction fills the constructor arguments, and the inject step then sets member
    // fields. Leaving out the inject step would return an object whose injected fields are still
    // unset.
    return injectBlockUnblockCardViewModel(BlockUnblockCardViewModel_Factory.newBlockUnblockCardViewModel());
  }

  @Override
  public BuyTicketsViewModel getBuyTicketsViewModel() {
    // Built with a plain constructor and no inject step, so every dependency this view model uses
    // must arrive through these eight arguments. The argument order has to match the constructor
    // exactly.
    return new BuyTicketsViewModel(getSearchProductsUseCase(), getGetAcceptedPaymentMethodsUseCaseV2(), googlePayUtil.get(), sharedPreferences.get(), getGetCartItemsUseCase(), getUpdateCartItemsUseCase(), getGetObservableCartItem(), getConfHelper());
  }

  @Override
  public CardHistoryViewModel getCardHistoryViewModel() {
    // The use case is fetched by a getter at the moment of the call, so each view model receives
    // whatever instance that getter produces, shared or new.
    return injectCardHistoryViewModel(CardHistoryViewModel_Factory.newCardHistoryViewModel(getTransactionsUseCase()));
  }

  @Override
  public CreateVirtualCardViewModel getCreateVirtualCardViewModel() {
    return injectCreateVirtualCardViewModel(CreateVirtualCardViewModel_Factory.newCreateVirtualCardViewModel(getFareMediaCategoriesUseCase(), getCreateVirtualCardUseCase()));
  }

  @Override
  public FareCappingViewModel getFareCappingViewModel() {
    return injectFareCappingViewModel(FareCappingViewModel_Factory.newFareCappingViewModel());
  }

  @Override
  public FareMediumListToAttachPassViewModel getFareMediumListToAttachPassViewModel() {
    return injectFareMediumListToAttachPassViewModel(FareMediumListToAttachPassViewModel_Factory.newFareMediumListToAttachPassViewModel(getGetFareMedia(), getAttachPassesUseCase()));
  }

  @Override
  public ForgotPasswordViewModel getForgotPasswordViewModel() {
    return injectForgotPasswordViewModel(ForgotPasswordViewModel_Factory.newForgotPasswordViewModel(getResetPasswordUseCase(), getConfHelper()));
  }

  @Override
  public InitFareCappingViewModel getInitFareCappingViewModel() {
    return injectInitFareCappingViewModel(InitFareCappingViewModel_Factory.newInitFareCappingViewModel(getGetInitFareCappingUseCase()));
  }

  @Override
  public LinkExistingCardViewModel getLinkExistingCardViewModel() {
    return injectLinkExistingCardViewModel(LinkExistingCardViewModel_Factory.newLinkExistingCardViewModel(getLinkExistingCardUseCase()));
  }

  @Override
  public ManagePinViewModel getManagePinViewModel() {
    return injectManagePinViewModel(ManagePinViewModel_Factory.newManagePinViewModel(getChangePinUseCase()));
  }

  @Override
  public MenuViewModel getMenuViewModel() {
    return injectMenuViewModel(MenuViewModel_Factory.newMenuViewModel());
  }

  @Override
  public MultiFactorAuthenticationViewModel getMultiFactorAuthenticationViewModel() {
    // Takes six MFA use cases in a fixed order: get config, update config, setup, validate PIN,
    // resend code, sign in. Swapping two arguments of the same type would compile without error
    // and still wire the wrong use case into each slot.
    return new MultiFactorAuthenticationViewModel(getMFAGetConfigUseCase(), getMFAUpdateConfigUseCase(), getMFASetupUseCase(), getMFAValidatePINUseCase(), getMFAResendCodeUseCase(), getMFASignInUseCase());
  }

  @Override
  public NativeAppSupportViewModel getNativeAppSupportViewModel() {
    return injectNativeAppSupportViewModel(NativeAppSupportViewModel_Factory.newNativeAppSupportViewModel());
  }

  @Override
  public NotificationSettingsViewModel getNotificationSettingsViewModel() {
    return injectNotificationSettingsViewModel(NotificationSettingsViewModel_Factory.newNotificationSettingsViewModel());
  }

  @Override
  public NotificationViewModel getNotificationViewModel() {
    // This is the only view model that receives the Application and the analytics adapter
    // directly. Both come from component-wide providers, not from per-call getters.
    return new NotificationViewModel(getConfHelper(), application.get(), getGetNotificationsUseCase(), getMarkNotificationAsReadUseCase(), analyticsPlatformAdapter.get());
  }

  @Override
  public OrderHistoryViewModel getOrderHistoryViewModel() {
    return new OrderHistoryViewModel(getOrderHistoryUseCase());
  }

  @Override
  public ReceiptViewModel getReceiptViewModel() {
    return injectReceiptViewModel(ReceiptViewModel_Factory.newReceiptViewModel());
  }

  @Override
  public RemovePhysicalFareMediumViewModel getRemovePhysicalFareMediumViewModel() {
    // Both the physical and virtual removal view models use getRemoveFareMediumUseCase, so any
    // change to how that use case is built affects both screens.
    return injectRemovePhysicalFareMediumViewModel(RemovePhysicalFareMediumViewModel_Factory.newRemovePhysicalFareMediumViewModel(getRemoveFareMediumUseCase(), getConfHelper()));
  }

  @Override
  public RemoveVirtualFareMediumViewModel getRemoveVirtualFareMediumViewModel() {
    return injectRemoveVirtualFareMediumViewModel(RemoveVirtualFareMediumViewModel_Factory.newRemoveVirtualFareMediumViewModel(getGetFareMediumContents(), getRemoveFareMediumUseCase()));
  }

  @Override
  public SchedulesViewModel getSchedulesViewModel() {
    return injectSchedulesViewModel(SchedulesViewModel_Factory.newSchedulesViewModel(getGetOriginStops(), getGetDestinationStops(), getGetSchedules(), getGetAgenciesUseCase()));
  }

  @Override
  public SecurityQuestionSettingViewModel getSecurityQuestionSettingViewModel() {
    return injectSecurityQuestionSettingViewModel(SecurityQuestionSettingViewModel_Factory.newSecurityQuestionSettingViewModel(getUserSecurityQuestionUseCase(), getGetAllSecurityQuestionUseCase(), getUpdateSecurityQuestionUseCase(), getConfHelper()));
  }

  @Override
  public SecurityQuestionSignUpViewModel getSecurityQuestionSignUpViewModel() {
    return injectSecurityQuestionSignUpViewModel(SecurityQuestionSignUpViewModel_Factory.newSecurityQuestionSignUpViewModel(getGetAllSecurityQuestionUseCase(), getConfHelper()));
  }

  @Override
  public SelectAgencyViewModel getSelectAgencyViewModel() {
    return injectSelectAgencyViewModel(SelectAgencyViewModel_Factory.newSelectAgencyViewModel(getGetAgencyListUseCase()));
  }

  @Override
  public SelectRetailerViewModel getSelectRetailerViewModel() {
    return injectSelectRetailerViewModel(SelectRetailerViewModel_Factory.newSelectRetailerViewModel());
  }

  @Override
  public SettingsViewModel getSettingsViewModel() {
    return injectSettingsViewModel(SettingsViewModel_Factory.newSettingsViewModel());
  }

  @Override
  public SignInViewModel getSignInViewModel() {
    // Sign-in and sign-up share four of their six dependencies, including the Gson instance from
    // the gson provider and the token update use case. The two argument lists are ordered
    // differently, so compare them against the constructors when editing.
    return injectSignInViewModel(SignInViewModel_Factory.newSignInViewModel(getGetNotificationsUseCase(), getResendVerificationEmailUseCase(), getGetOAuthTokenUseCase(), getConfHelper(), gson.get(), getUpdateElertsTokenUseCase()));
  }

  @Override
  public SignUpViewModel getSignUpViewModel() {
    return injectSignUpViewModel(SignUpViewModel_Factory.newSignUpViewModel(getResendVerificationEmailUseCase(), getRegisterNewUserUseCase(), getGetOAuthTokenUseCase(), getConfHelper(), gson.get(), getUpdateElertsTokenUseCase()));
  }

  @Override
  public StoreFiltersViewModel getStoreFiltersViewModel() {
    return new StoreFiltersViewModel(getStoreFilterUseCase(), getDeeplinkFilterUseCase());
  }

  @Override
  public SubscriptionsViewModel getSubscriptionsViewModel() {
    return new SubscriptionsViewModel(getSubscriptionsUseCase(), getCancelSubscriptionsUseCase());
  }

  @Override
  public TicketHistoryViewModel getTicketHistoryViewModel() {
    return new TicketHistoryViewModel(getTicketHistoryUseCase(), getResendReceiptUseCase());
  }

  @Override
  public TicketStorageViewModel getTicketStorageViewModel() {
    // Besides the use case, this view model takes the network client and the analytics adapter
    // straight from the providers.
    return injectTicketStorageViewModel(TicketStorageViewModel_Factory.newTicketStorageViewModel(getTransferPassUseCase(), bMNetwork.get(), analyticsPlatformAdapter.get()));
  }

  @Override
  public TransferBalanceViewModel getTransferBalanceViewModel() {
    // getGetFareMedia also feeds the attach-pass and transfer-pass view models. Changing that
    // getter changes all three screens.
    return new TransferBalanceViewModel(getGetFareMedia(), getGetAutoLoadConfigUseCase(), getTransferBalanceUseCase());
  }

  @Override
  public TransferPassViewModel getTransferPassViewModel() {
    // Uses getTransferPassUseCase2, not getTransferPassUseCase, which is the one given to
    // TicketStorageViewModel. Keep the two separate when rewiring.
    return new TransferPassViewModel(getGetFareMedia(), getGetFareMediumContents(), getTransferPassUseCase2());
  }

  @Override
  public TransferVirtualCardViewModel getTransferVirtualCardViewModel() {
    return new TransferVirtualCardViewModel(getGetAllVirtualCardsUseCase(), getTransferVirtualCardUseCase());
  }

  @Override
  public UPassValidationViewModel getUPassValidationViewModel() {
    return new UPassValidationViewModel(getGetInstitutionListUseCase(), getVerifyUPassEligibilityUseCase());
  }

  @Override
  public UnAttachedPassListViewModel getUnAttachedPassListViewModel() {
    return injectUnAttachedPassListViewModel(UnAttachedPassListViewModel_Factory.newUnAttachedPassListViewModel(getGetUnattachedPassesUseCase()));
  }

  @Override
  public VelociaRewardsViewModel getVelociaRewardsViewModel() {
    return new VelociaRewardsViewModel(getVelociaLoginUseCase());
  }

  @Override
  public VoucherRedeemViewModel getVoucherRedeemViewModel() {
    return injectVoucherRedeemViewModel(VoucherRedeemViewModel_Factory.newVoucherRedeemViewModel(getVoucherRedeemUseCase()));
  }

  /**
   * The inject overloads are chosen at compile time by the static type of the argument. Passing a
   * subclass reference through a variable typed as its parent picks the parent's overload, and
   * then only the parent's fields get set.
   */
  @Override
  public void inject(RowViewHolder rowViewHolder) {
    injectRowViewHolder(rowViewHolder);
  }

  @Override
  public void inject(UseTicketsAvailableFragment useTicketsAvailableFragment) {
    injectUseTicketsAvailableFragment(useTicketsAvailableFragment);
  }

  @Override
  public void inject(UseTicketsActiveFragment useTicketsActiveFragment) {
    injectUseTicketsActiveFragment(useTicketsActiveFragment);
  }

  @Override
  public void inject(UseTicketsAdapterNew useTicketsAdapterNew) {
    injectUseTicketsAdapterNew(useTicketsAdapterNew);
  }

  @Override
  public void inject(UseTicketsAdapterFareMedium useTicketsAdapterFareMedium) {
    injectUseTicketsAdapterFareMedium(useTicketsAdapterFareMedium);
  }

  @Override
  public void inject(PaymentMethodsPresenter paymentMethodsPresenter) {
    injectPaymentMethodsPresenter(paymentMethodsPresenter);
  }

  @Override
  public void inject(MasterActivity masterActivity) {
    injectMasterActivity(masterActivity);
  }

  @Override
  public void inject(ToolbarActivity toolbarActivity) {
    injectToolbarActivity(toolbarActivity);
  }

  @Override
  public void inject(CreateOrLinkCardActivity createOrLinkCardActivity) {
    injectCreateOrLinkCardActivity(createOrLinkCardActivity);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    injectWebViewActivity(webViewActivity);
  }

  @Override
  public void inject(SplashScreenActivity splashScreenActivity) {
    injectSplashScreenActivity(splashScreenActivity);
  }

  @Override
  public void inject(PaymentMethodsActivity paymentMethodsActivity) {
    injectPaymentMethodsActivity(paymentMethodsActivity);
  }

  @Override
  public void inject(UseTicketsActivity useTicketsActivity) {
    injectUseTicketsActivity(useTicketsActivity);
  }

  @Override
  public void inject(BuyTicketsActivity buyTicketsActivity) {
    injectBuyTicketsActivity(buyTicketsActivity);
  }

  @Override
  public void inject(BuyTicketFragment buyTicketFragment) {
    injectBuyTicketFragment(buyTicketFragment);
  }

  /**
   * The nested UseTickets.Presenter type is routed to the helper named injectPresenter.
   */
  @Override
  public void inject(UseTickets.Presenter presenter) {
    injectPresenter(presenter);
  }

  @Override
  public void inject(FareMediumFragment fareMediumFragment) {
    injectFareMediumFragment(fareMediumFragment);
  }

  @Override
  public void inject(AcceptPaymentActivity acceptPaymentActivity) {
    injectAcceptPaymentActivity(acceptPaymentActivity);
  }

  @Override
  public void inject(AcceptPaymentFragment acceptPaymentFragment) {
    injectAcceptPaymentFragment(acceptPaymentFragment);
  }

  @Override
  public void inject(TicketStorageFragment ticketStorageFragment) {
    injectTicketStorageFragment(ticketStorageFragment);
  }

  @Override
  public void inject(WebViewFragment webViewFragment) {
    injectWebViewFragment(webViewFragment);
  }

  @Override
  public void inject(ReceiptFragment receiptFragment) {
    injectReceiptFragment(receiptFragment);
  }

  @Override
  public void inject(ProductDetailsActivity productDetailsActivity) {
    injectProductDetailsActivity(productDetailsActivity);
  }

  @Override
  public void inject(ProductDetailsActivityFragment productDetailsActivityFragment) {
    injectProductDetailsActivityFragment(productDetailsActivityFragment);
  }

  @Override
  public void inject(PassViewFactory passViewFactory) {
    injectPassViewFactory(passViewFactory);
  }

  /**
   * BaseItemRowHolder and SingleItemRowHolder each have their own overload, so a row holder is
   * populated according to the declared type used at the call site.
   */
  @Override
  public void inject(BaseItemRowHolder baseItemRowHolder) {
    injectBaseItemRowHolder(baseItemRowHolder);
  }

  @Override
  public void inject(SingleItemRowHolder singleItemRowHolder) {
    injectSingleItemRowHolder(singleItemRowHolder);
  }

  @Override
  public void inject(ViewHolder viewHolder) {
    injectViewHolder(viewHolder);
  }

  @Override
  public void inject(PaymentMethodsFragment paymentMethodsFragment) {
    injectPaymentMethodsFragment(paymentMethodsFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(SettingsMenuAdapter settingsMenuAdapter) {
    injectSettingsMenuAdapter(settingsMenuAdapter);
  }

  @Override
  public void inject(MenuAdapter menuAdapter) {
    injectMenuAdapter(menuAdapter);
  }

  @Override
  public void inject(MenuFragment menuFragment) {
    injectMenuFragment(menuFragment);
  }

  /**
   * Injects the application object itself. Any field it reads during startup must be injected
   * before that field is first used.
   */
  @Override
  public void inject(CustomerMobileApp customerMobileApp) {
    injectCustomerMobileApp(customerMobileApp);
  }

  @Override
  public void inject(NotificationFragment notificationFragment) {
    injectNotificationFragment(notificationFragment);
  }

  @Override
  public void inject(NotificationsAdapter notificationsAdapter) {
    injectNotificationsAdapter(notificationsAdapter);
  }

  @Override
  public void inject(NotificationDetailFragmentNew notificationDetailFragmentNew) {
    injectNotificationDetailFragmentNew(notificationDetailFragmentNew);
  }

  @Override
  public void inject(MultiSelectPassAdapter multiSelectPassAdapter) {
    injectMultiSelectPassAdapter(multiSelectPassAdapter);
  }

  @Override
  public void inject(StoreFiltersFragment storeFiltersFragment) {
    injectStoreFiltersFragment(storeFiltersFragment);
  }

  @Override
  public void inject(AccountPhotoUploadFragment accountPhotoUploadFragment) {
    injectAccountPhotoUploadFragment(accountPhotoUploadFragment);
  }

  @Override
  public void inject(MultiSelectFragment multiSelectFragment) {
    injectMultiSelectFragment(multiSelectFragment);
  }

  @Override
  public void inject(AccountPhotoStandardsFragment accountPhotoStandardsFragment) {
    injectAccountPhotoStandardsFragment(accountPhotoStandardsFragment);
  }

  @Override
  public void inject(AccountPhotoFragment accountPhotoFragment) {
    injectAccountPhotoFragment(accountPhotoFragment);
  }

  @Override
  public void inject(ForgotPasswordFragment forgotPasswordFragment) {
    injectForgotPasswordFragment(forgotPasswordFragment);
  }
}
