/*
 * Declares the Dagger component that joins eight modules into one object graph and is the rest of
 * the code's only way into that graph. It has two kinds of entry point. Each read-only property
 * asks Dagger to build a fully wired view model. Each inject overload fills the @Inject members of
 * an object that other code has already created, such as an activity, fragment, adapter or view
 * holder. Dagger writes the implementing class at compile time, so every requested type and every
 * dependency behind it must be bindable from these modules or an @Inject constructor, or the build
 * fails.
 */
package co.tallato.di.components

import co.tallato.CustomerMobileApp
import co.tallato.activate_fare.ActivateFareFragment
import co.tallato.activate_fare.ActivateFareViewModel
import co.tallato.addPaymentMethods.AddPaymentMethodsFragment
import co.tallato.addPaymentMethods.AddPaymentMethodsViewModel
import co.tallato.add_payment_card.AddPaymentCardFragment
import co.tallato.add_payment_card.AddPaymentCardViewModel
import co.tallato.add_wallet.AddWalletFragment
import co.tallato.add_wallet.AddWalletViewModel
import co.tallato.appnotification.NotificationDetailFragmentNew
import co.tallato.appnotification.NotificationFragment
import co.tallato.appnotification.NotificationViewModel
import co.tallato.appnotification.NotificationsAdapter
import co.tallato.authentication.account_management.AccountManagementFragment
import co.tallato.authentication.change_password.ChangePasswordFragment
import co.tallato.authentication.delete_account.DeleteAccountFragment
import co.tallato.authentication.delete_account.InitDeleteAccountFragment
import co.tallato.authentication.forgot_password.ForgotPasswordFragment
import co.tallato.authentication.forgot_password.ForgotPasswordViewModel
import co.tallato.authentication.manage_pin.ManagePinFragment
import co.tallato.authentication.manage_pin.ManagePinViewModel
import co.tallato.authentication.mfa.MFAEnrollmentFragment
import co.tallato.authentication.mfa.MFAStatusFragment
import co.tallato.authentication.mfa.MFATypeSelectionFragment
import co.tallato.authentication.mfa.MFAVerificationFragment
import co.tallato.authentication.mfa.MultiFactorAuthenticationActivity
import co.tallato.authentication.mfa.MultiFactorAuthenticationViewModel
import co.tallato.authentication.sign_up.SignUpFragment
import co.tallato.authentication.sign_up.SignUpViewModel
import co.tallato.authentication.signin.SignInFragment
import co.tallato.authentication.signin.SignInViewModel
import co.tallato.authentication.voucher_code.VoucherCodeFragment
import co.tallato.autoload.AutoloadFragment
import co.tallato.autoload.AutoloadViewModel
import co.tallato.base.BaseFeatureToggleFragment
import co.tallato.base.BaseViewModel
import co.tallato.base.MasterActivity
import co.tallato.base.ToolbarActivity
import co.tallato.buy_tickets.BuyTicketFragment
import co.tallato.buy_tickets.BuyTicketsActivity
import co.tallato.buy_tickets.BuyTicketsViewModel
import co.tallato.buy_tickets.filters.NewStoreFiltersFragment
import co.tallato.buy_tickets.filters.StoreFiltersFragment
import co.tallato.buy_tickets.filters.StoreFiltersViewModel
import co.tallato.card_history.CardHistoryFragment
import co.tallato.card_history.CardHistoryViewModel
import co.tallato.di.modules.ApiModule
import co.tallato.di.modules.AppModule
import co.tallato.di.modules.ConfigModule
import co.tallato.di.modules.LocalEntityStoreModule
import co.tallato.di.modules.NetworkModule
import co.tallato.di.modules.RemoteEntityStoreModule
import co.tallato.di.modules.RepositoryModule
import co.tallato.di.modules.UiModule
import co.tallato.fare_capping.FareCappingFragment
import co.tallato.fare_capping.FareCappingViewModel
import co.tallato.formly.adapter.FormlyAdapter
import co.tallato.formly.adapterdelegates.ButtonAdapterDelegate
import co.tallato.formly.adapterdelegates.DatePickerFragment
import co.tallato.helpers.EmailIntentBuilder
import co.tallato.helpers.RatingAndFeedBackHelper
import co.tallato.incomm.SelectRetailerFragment
import co.tallato.incomm.SelectRetailerViewModel
import co.tallato.incomm.retailer_details.RetailerDetailsFragment
import co.tallato.init_fare_capping.InitFareCappingFragment
import co.tallato.init_fare_capping.InitFareCappingViewModel
import co.tallato.manage.FaresAdapter
import co.tallato.manage.ManageCardActionFragment
import co.tallato.manage.ManageCardsFragment
import co.tallato.manage.available_passes.AvailablePassesFragment
import co.tallato.manage.available_passes.AvailablePassesViewModel
import co.tallato.manage.block_unblock_card.BlockUnblockCardFragment
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel
import co.tallato.manage.createOrLinkVirtualCard.CreateOrLinkCardActivity
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardFragment
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardViewModel
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardFragment
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardViewModel
import co.tallato.manage.remove_card.physical.RemovePhysicalFareMediumViewModel
import co.tallato.manage.remove_card.virtual.RemoveVirtualFareMediumFragment
import co.tallato.manage.remove_card.virtual.RemoveVirtualFareMediumViewModel
import co.tallato.manage.transfer_pass.TransferPassFragment
import co.tallato.manage.transfer_pass.TransferPassViewModel
import co.tallato.manage.unattach_passes.FareMediumListToAttachPassFragment
import co.tallato.manage.unattach_passes.FareMediumListToAttachPassViewModel
import co.tallato.manage.unattach_passes.UnAttachedPassListViewModel
import co.tallato.manage.unattach_passes.UnattachedPassListFragment
import co.tallato.manage.upass.UPassValidationFragment
import co.tallato.manage.upass.UPassValidationViewModel
import co.tallato.menu.MenuAdapter
import co.tallato.menu.MenuFragment
import co.tallato.menu.MenuViewModel
import co.tallato.nativeappsupport.NativeAppSupportFragment
import co.tallato.nativeappsupport.NativeAppSupportViewModel
import co.tallato.notification_settings.NotificationSettingsFragment
import co.tallato.notification_settings.NotificationSettingsItemAdapter
import co.tallato.notification_settings.NotificationSettingsViewModel
import co.tallato.payment_methods.PaymentMethodOrderComparator
import co.tallato.payment_methods.PaymentMethodsActivity
import co.tallato.payment_methods.PaymentMethodsFragment
import co.tallato.payment_methods.PaymentMethodsPresenter
import co.tallato.payment_methods.PaymentsFragment
import co.tallato.product_details.ProductDetailsActivity
import co.tallato.product_details.ProductDetailsActivityFragment
import co.tallato.purchase_history.OrderHistoryFragment
import co.tallato.purchase_history.OrderHistoryViewModel
import co.tallato.receipt.ReceiptFragment
import co.tallato.receipt.ReceiptViewModel
import co.tallato.rewards.velocia.VelociaRewardsFragment
import co.tallato.rewards.velocia.VelociaRewardsViewModel
import co.tallato.schedules.OriginDestinationSpinnerAdapter
import co.tallato.schedules.SchedulesActivityFragment
import co.tallato.schedules.SchedulesViewModel
import co.tallato.securityquestion.base.SecurityQuestionBaseFragment
import co.tallato.securityquestion.settings.SecurityQuestionSettingViewModel
import co.tallato.securityquestion.signup.SecurityQuestionSignUpViewModel
import co.tallato.select_agency.SelectAgencyFragment
import co.tallato.select_agency.SelectAgencyViewModel
import co.tallato.settings.SettingsFragment
import co.tallato.settings.SettingsViewModel
import co.tallato.settings.menu.SettingsMenuAdapter
import co.tallato.shopping_cart.AcceptPaymentActivity
import co.tallato.shopping_cart.AcceptPaymentFragment
import co.tallato.shopping_cart_new.NewShoppingCartActivityFragment
import co.tallato.splash.SplashScreenActivity
import co.tallato.static_resource.ImageRendererFragment
import co.tallato.subscriptions.ListSubscriptionsFragment
import co.tallato.subscriptions.SubscriptionsViewModel
import co.tallato.ticket_storage.TicketStorageFragment
import co.tallato.ticket_storage.TicketStorageViewModel
import co.tallato.transfer_balance.TransferBalanceFragment
import co.tallato.transfer_balance.TransferBalanceViewModel
import co.tallato.transfer_virtual_card.TransferVirtualCardFragment
import co.tallato.transfer_virtual_card.TransferVirtualCardViewModel
import co.tallato.use_tickets.FareMediumFragment
import co.tallato.use_tickets.MultiSelectFragment
import co.tallato.use_tickets.MultiSelectPassAdapter
import co.tallato.use_tickets.TicketDetailsFragment
import co.tallato.use_tickets.TicketHistoryFragment
import co.tallato.use_tickets.TicketHistoryViewModel
import co.tallato.use_tickets.UseTickets
import co.tallato.use_tickets.UseTicketsActiveFragment
import co.tallato.use_tickets.UseTicketsActivity
import co.tallato.use_tickets.UseTicketsAvailableFragment
import co.tallato.use_tickets.adapter.UseTicketsAdapterFareMedium
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew
import co.tallato.use_tickets.passview.BaseItemRowHolder
import co.tallato.use_tickets.passview.PassViewFactory
import co.tallato.use_tickets.passview.RowViewHolder
import co.tallato.use_tickets.passview.SingleItemRowHolder
import co.tallato.use_tickets.send_ticket_dialog.SendTicketToUserDialog
import co.tallato.use_tickets.viewholder.FareMediumViewHolder
import co.tallato.use_tickets.viewholder.SingleItemViewHolder
import co.tallato.userphoto.AccountPhotoFragment
import co.tallato.userphoto.AccountPhotoStandardsFragment
import co.tallato.userphoto.AccountPhotoUploadFragment
import co.tallato.userphoto.AccountPhotoViewModel
import co.tallato.voucher_redeem.VoucherRedeemFragment
import co.tallato.voucher_redeem.VoucherRedeemViewModel
import co.tallato.webview.WebViewActivity
import co.tallato.webview.WebViewFragment
import co.tallato.widgets.stackview.ViewHolder
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout

import dagger.Component

/**
 * Dagger treats this list as unordered. Each type may be bound by only one of the eight modules,
 * and a second binding of the same type is a compile-time duplicate-binding error. A provider in
 * one module may take as a parameter any type bound in another, because all of them share one
 * graph.
 */
@Component(
    modules = [AppModule::class, NetworkModule::class, ApiModule::class, UiModule::class, RepositoryModule::class,
        LocalEntityStoreModule::class, RemoteEntityStoreModule::class, ConfigModule::class]
)
interface AppComponent{

    val accountPhotoViewModel: AccountPhotoViewModel
    val activateFareViewModel: ActivateFareViewModel
    val addPaymentCardViewModel: AddPaymentCardViewModel
    val addPaymentMethodsViewModel: AddPaymentMethodsViewModel
    val addWalletViewModel: AddWalletViewModel
    val autoloadViewModel: AutoloadViewModel
    /**
     * Dagger matches provision properties by return type alone. The property name does not have to
     * mirror the class name, and renaming it affects only the Kotlin callers, not the binding.
     */
    val availablePassViewModel: AvailablePassesViewModel
    val blockUnblockCardViewModel: BlockUnblockCardViewModel
    val buyTicketsViewModel: BuyTicketsViewModel
    val cardHistoryViewModel: CardHistoryViewModel
    val createVirtualCardViewModel: CreateVirtualCardViewModel
    val fareCappingViewModel: FareCappingViewModel
    val fareMediumListToAttachPassViewModel: FareMediumListToAttachPassViewModel
    val forgotPasswordViewModel: ForgotPasswordViewModel
    val initFareCappingViewModel: InitFareCappingViewModel
    val linkExistingCardViewModel: LinkExistingCardViewModel
    val managePinViewModel: ManagePinViewModel
    val menuViewModel: MenuViewModel
    val multiFactorAuthenticationViewModel: MultiFactorAuthenticationViewModel
    val nativeAppSupportViewModel: NativeAppSupportViewModel
    val notificationSettingsViewModel: NotificationSettingsViewModel
    val notificationViewModel: NotificationViewModel
    val orderHistoryViewModel: OrderHistoryViewModel
    val receiptViewModel: ReceiptViewModel
    val removePhysicalFareMediumViewModel: RemovePhysicalFareMediumViewModel
    val removeVirtualFareMediumViewModel: RemoveVirtualFareMediumViewModel
    val schedulesViewModel: SchedulesViewModel
    val securityQuestionSettingViewModel: SecurityQuestionSettingViewModel
    val securityQuestionSignUpViewModel: SecurityQuestionSignUpViewModel
    val selectAgencyViewModel: SelectAgencyViewModel
    val selectRetailerViewModel: SelectRetailerViewModel
    val settingsViewModel: SettingsViewModel
    val signInViewModel: SignInViewModel
    val signUpViewModel: SignUpViewModel
    val storeFiltersViewModel: StoreFiltersViewModel
    val subscriptionsViewModel: SubscriptionsViewModel
    val ticketHistoryViewModel: TicketHistoryViewModel
    val ticketStorageViewModel: TicketStorageViewModel
    val transferBalanceViewModel: TransferBalanceViewModel
    val transferPassViewModel: TransferPassViewModel
    val transferVirtualCardViewModel: TransferVirtualCardViewModel
    val uPassValidationViewModel: UPassValidationViewModel
    val unAttachedPassListViewModel: UnAttachedPassListViewModel
    val velociaRewardsViewModel: VelociaRewardsViewModel
    val voucherRedeemViewModel: VoucherRedeemViewModel

    fun inject(customerMobileApp: CustomerMobileApp)
    fun inject(activateFareFragment: ActivateFareFragment)
    fun inject(addPaymentMethodsFragment: AddPaymentMethodsFragment)
    fun inject(addPaymentCardFragment: AddPaymentCardFragment)
    fun inject(addWalletFragment: AddWalletFragment)
    fun inject(notificationDetailFragmentNew: NotificationDetailFragmentNew)
    fun inject(notificationFragment: NotificationFragment)
    /**
     * Adapters and view holders reach the graph only through overloads like this one. Every newly
     * created instance therefore needs its own inject call; one instance's injection does nothing
     * for another.
     */
    fun inject(notificationsAdapter: NotificationsAdapter)
    fun inject(accountManagementFragment: AccountManagementFragment)
    fun inject(changePasswordFragment: ChangePasswordFragment)
    fun inject(deleteAccountFragment: DeleteAccountFragment)
    fun inject(initDeleteAccountFragment: InitDeleteAccountFragment)
    fun inject(forgotPasswordFragment: ForgotPasswordFragment)
    fun inject(managePinFragment: ManagePinFragment)
    /**
     * A parameter name that starts with a capital letter is legal Kotlin and has no effect on
     * Dagger, which tells overloads apart only by parameter type.
     */
    fun inject(MFAEnrollmentFragment: MFAEnrollmentFragment)
    fun inject(MFAStatusFragment: MFAStatusFragment)
    fun inject(MFATypeSelectionFragment: MFATypeSelectionFragment)
    fun inject(MFAVerificationFragment: MFAVerificationFragment)
    fun inject(MultiFactorAuthenticationActivity: MultiFactorAuthenticationActivity)
    fun inject(signUpFragment: SignUpFragment)
    fun inject(signInFragment: SignInFragment)
    fun inject(voucherCodeFragment: VoucherCodeFragment)
    fun inject(autoloadFragment: AutoloadFragment)
    fun inject(baseFeatureToggleFragment: BaseFeatureToggleFragment)
    fun inject(baseViewModel: BaseViewModel)
    /**
     * The same static-type rule applies to MasterActivity and ToolbarActivity. Inside
     * MasterActivity's own code, inject(this) has the static type MasterActivity and binds to this
     * overload, even when the running object is a subclass with its own overload.
     */
    fun inject(masterActivity: MasterActivity)
    fun inject(toolbarActivity: ToolbarActivity)
    fun inject(buyTicketFragment: BuyTicketFragment)
    fun inject(buyTicketsActivity: BuyTicketsActivity)
    fun inject(newStoreFiltersFragment: NewStoreFiltersFragment)
    fun inject(storeFiltersFragment: StoreFiltersFragment)
    fun inject(cardHistoryFragment: CardHistoryFragment)
    fun inject(fareCappingFragment: FareCappingFragment)
    fun inject(formlyAdapter: FormlyAdapter)
    fun inject(datePickerFragment: DatePickerFragment)
    fun inject(emailIntentBuilder: EmailIntentBuilder)
    fun inject(ratingAndFeedBackHelper: RatingAndFeedBackHelper)
    fun inject(selectRetailerFragment: SelectRetailerFragment)
    fun inject(retailerDetailsFragment: RetailerDetailsFragment)
    fun inject(initFareCappingFragment: InitFareCappingFragment)
    /**
     * Dagger refers to a nested class through its outer class in generated code. The nested view
     * holder type therefore has to stay visible to that code, or the component will not compile.
     */
    fun inject(fareViewHolder: FaresAdapter.FareViewHolder)
    fun inject(manageCardActionFragment: ManageCardActionFragment)
    fun inject(manageCardsFragment: ManageCardsFragment)
    fun inject(availablePassesFragment: AvailablePassesFragment)
    fun inject(blockUnblockCardFragment: BlockUnblockCardFragment)
    /**
     * BlockUnblockCardViewModel is both provided by a property above and accepted here. Calling
     * inject on an instance that Dagger already built runs members injection a second time, and
     * for unscoped bindings this replaces those fields with fresh objects.
     */
    fun inject(blockUnblockCardViewModel: BlockUnblockCardViewModel)
    fun inject(createOrLinkCardActivity: CreateOrLinkCardActivity)
    fun inject(createVirtualCardFragment: CreateVirtualCardFragment)
    fun inject(linkExistingCardFragment: LinkExistingCardFragment)
    fun inject(removeVirtualFareMediumFragment: RemoveVirtualFareMediumFragment)
    fun inject(transferPassFragment: TransferPassFragment)
    fun inject(fareMediumListToAttachPassFragment: FareMediumListToAttachPassFragment)
    fun inject(unattachedPassListFragment: UnattachedPassListFragment)
    fun inject(uPassValidationFragment: UPassValidationFragment)
    fun inject(menuAdapter: MenuAdapter)
    fun inject(menuFragment: MenuFragment)
    fun inject(nativeAppSupportFragment: NativeAppSupportFragment)
    fun inject(notificationSettingsFragment: NotificationSettingsFragment)
    fun inject(notificationSettingsItemAdapter: NotificationSettingsItemAdapter)
    /**
     * A comparator can use injected dependencies in compare only after inject has run on that same
     * comparator instance. A newly constructed comparator that has not been injected still has
     * those fields unset.
     */
    fun inject(paymentMethodOrderComparator: PaymentMethodOrderComparator)
    fun inject(paymentMethodsActivity: PaymentMethodsActivity)
    fun inject(paymentMethodsFragment: PaymentMethodsFragment)
    fun inject(paymentMethodsPresenter: PaymentMethodsPresenter)
    fun inject(paymentsFragment: PaymentsFragment)
    fun inject(productDetailsActivity: ProductDetailsActivity)
    fun inject(productDetailsActivityFragment: ProductDetailsActivityFragment)
    fun inject(orderHistoryFragment: OrderHistoryFragment)
    fun inject(receiptFragment: ReceiptFragment)
    fun inject(velociaRewardsFragment: VelociaRewardsFragment)
    fun inject(originDestinationSpinnerAdapter: OriginDestinationSpinnerAdapter)
    fun inject(schedulesActivityFragment: SchedulesActivityFragment)
    fun inject(securityQuestionBaseFragment: SecurityQuestionBaseFragment)
    fun inject(selectAgencyFragment: SelectAgencyFragment)
    fun inject(settingsFragment: SettingsFragment)
    fun inject(settingsMenuAdapter: SettingsMenuAdapter)
    fun inject(acceptPaymentActivity: AcceptPaymentActivity)
    fun inject(acceptPaymentFragment: AcceptPaymentFragment)
    fun inject(newShoppingCartActivityFragment: NewShoppingCartActivityFragment)
    fun inject(splashScreenActivity: SplashScreenActivity)
    fun inject(imageRendererFragment: ImageRendererFragment)
    fun inject(listSubscriptionsFragment: ListSubscriptionsFragment)
    fun inject(ticketStorageFragment: TicketStorageFragment)
    fun inject(transferBalanceFragment: TransferBalanceFragment)
    fun inject(transferVirtualCardFragment: TransferVirtualCardFragment)
    fun inject(fareMediumFragment: FareMediumFragment)
    fun inject(multiSelectFragment: MultiSelectFragment)
    fun inject(multiSelectPassAdapter: MultiSelectPassAdapter)
    fun inject(ticketDetailsFragment: TicketDetailsFragment)
    fun inject(ticketHistoryFragment: TicketHistoryFragment)
    /**
     * The presenter type is nested in UseTickets. An implementation passed as UseTickets.Presenter
     * receives only the members visible on that declared type, under the same static-type rule.
     */
    fun inject(ticketsPresenter: UseTickets.Presenter)
    fun inject(useTicketsActiveFragment: UseTicketsActiveFragment)
    fun inject(useTickets: UseTicketsActivity)
    fun inject(useTicketsAvailableFragment: UseTicketsAvailableFragment)
    fun inject(useTicketsAdapterFareMedium: UseTicketsAdapterFareMedium)
    fun inject(useTicketsAdapterNew: UseTicketsAdapterNew)
    /**
     * BaseItemRowHolder, RowViewHolder and SingleItemRowHolder each have their own overload.
     * Dagger does not dispatch on runtime type, so the overload Kotlin picks at the call site
     * decides which members get filled.
     */
    fun inject(baseItemRowHolder: BaseItemRowHolder)
    fun inject(passViewFactory: PassViewFactory)
    fun inject(rowViewHolder: RowViewHolder)
    fun inject(sendTicketToUserDialog: SendTicketToUserDialog)
    fun inject(fareMediumViewHolder: FareMediumViewHolder)
    fun inject(singleItemViewHolder: SingleItemViewHolder)
    fun inject(accountPhotoFragment: AccountPhotoFragment)
    fun inject(accountPhotoStandardsFragment: AccountPhotoStandardsFragment)
    fun inject(accountPhotoUploadFragment: AccountPhotoUploadFragment)
    fun inject(voucherRedeemFragment: VoucherRedeemFragment)
    fun inject(webViewActivity: WebViewActivity)
    /**
     * Reusing a parameter name from the previous overload is harmless, because Kotlin tells
     * overloads apart by parameter type.
     */
    fun inject(webViewActivity: WebViewFragment)
    /**
     * This ViewHolder is the one imported from the stackview widget package. Another class with
     * the same simple name would need its own overload and an import alias to avoid a clash.
     */
    fun inject(viewHolder: ViewHolder)
    fun inject(viewHolder: SingleItemRowHolder)
    fun inject(obj: ButtonAdapterDelegate.ButtonViewHolder)
    /**
     * This overload follows the same rules as the rest: an instance that Dagger did not construct
     * gets its dependencies only through an explicit call here, made before any of its injected
     * members are read.
     */
    fun inject(bmSwipeRefreshLayout: BmSwipeRefreshLayout)
}
