/*
 * Routes injection requests from activities, fragments, adapters, view holders, view models and
 * helpers to one AppComponent, which is held by the instance that getInjector returns. A caller
 * first obtains that instance through getInjector, which creates it on the first call and returns
 * it on every later call. The caller then invokes the inject overload matching its own type. Each
 * overload only passes its argument to the AppComponent overload of the same parameter type, so
 * anything the object receives comes from that component. Kotlin picks among these overloads at
 * compile time from the argument's declared type, so callers should pass themselves under their
 * concrete class.
 */
package co.tallato.di

import co.tallato.activate_fare.ActivateFareFragment
import co.tallato.activate_fare.ActivateFareViewModel
import co.tallato.add_payment_card.AddPaymentCardFragment
import co.tallato.add_wallet.AddWalletFragment
import co.tallato.appnotification.NotificationDetailFragmentNew
import co.tallato.appnotification.NotificationFragment
import co.tallato.appnotification.NotificationsAdapter
import co.tallato.authentication.account_management.AccountManagementFragment
import co.tallato.authentication.change_password.ChangePasswordFragment
import co.tallato.authentication.delete_account.DeleteAccountFragment
import co.tallato.authentication.delete_account.InitDeleteAccountFragment
import co.tallato.authentication.forgot_password.ForgotPasswordFragment
import co.tallato.authentication.sign_up.SignUpFragment
import co.tallato.authentication.signin.SignInFragment
import co.tallato.authentication.voucher_code.VoucherCodeFragment
import co.tallato.autoload.AutoloadFragment
import co.tallato.base.BaseFeatureToggleFragment
import co.tallato.base.BaseViewModel
import co.tallato.base.MasterActivity
import co.tallato.base.ToolbarActivity
import co.tallato.buy_tickets.BuyTicketFragment
import co.tallato.buy_tickets.BuyTicketsActivity
import co.tallato.buy_tickets.filters.NewStoreFiltersFragment
import co.tallato.buy_tickets.filters.StoreFiltersFragment
import co.tallato.card_history.CardHistoryFragment
import co.tallato.card_history.CardHistoryViewModel
import co.tallato.di.components.AppComponent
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
import co.tallato.manage.FaresAdapter
import co.tallato.manage.ManageCardsFragment
import co.tallato.manage.available_passes.AvailablePassesFragment
import co.tallato.manage.block_unblock_card.BlockUnblockCardFragment
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel
import co.tallato.manage.createOrLinkVirtualCard.CreateOrLinkCardActivity
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardFragment
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardViewModel
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardFragment
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardViewModel
import co.tallato.manage.unattach_passes.UnattachedPassListFragment
import co.tallato.menu.MenuAdapter
import co.tallato.menu.MenuFragment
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
import co.tallato.receipt.ReceiptFragment
import co.tallato.receipt.ReceiptViewModel
import co.tallato.schedules.OriginDestinationSpinnerAdapter
import co.tallato.schedules.SchedulesActivityFragment
import co.tallato.schedules.SchedulesViewModel
import co.tallato.securityquestion.base.SecurityQuestionBaseFragment
import co.tallato.select_agency.SelectAgencyFragment
import co.tallato.settings.SettingsFragment
import co.tallato.settings.menu.SettingsMenuAdapter
import co.tallato.shopping_cart.AcceptPaymentActivity
import co.tallato.shopping_cart.AcceptPaymentFragment
import co.tallato.shopping_cart_new.NewShoppingCartActivityFragment
import co.tallato.splash.SplashScreenActivity
import co.tallato.static_resource.ImageRendererFragment
import co.tallato.subscriptions.ListSubscriptionsFragment
import co.tallato.ticket_storage.TicketStorageFragment
import co.tallato.transfer_virtual_card.TransferVirtualCardFragment
import co.tallato.use_tickets.FareMediumFragment
import co.tallato.use_tickets.MultiSelectFragment
import co.tallato.use_tickets.MultiSelectPassAdapter
import co.tallato.use_tickets.TicketDetailsFragment
import co.tallato.use_tickets.TicketHistoryFragment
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
import co.tallato.webview.WebViewActivity
import co.tallato.webview.WebViewFragment
import co.tallato.widgets.stackview.ViewHolder
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout

/**
 * The only state is the component given at construction, and it is never reassigned. The
 * constructor is private, so the companion's getInjector is the only way to build an instance.
 */
class Injector private constructor(private val appComponent: AppComponent) {

    /**
     * Forwards to the component's overload for exactly this type and returns Unit. Any effect on
     * the fragment comes from the component, not from this class.
     */
    fun inject(useTicketsAvailableFragment: UseTicketsAvailableFragment) {
        appComponent.inject(useTicketsAvailableFragment)
    }

    fun inject(useTicketsActiveFragment: UseTicketsActiveFragment) {
        appComponent.inject(useTicketsActiveFragment)
    }

    /**
     * Like the other ticket-use screens here, this fragment gets its own overload. Resolution is
     * by static type, so a fragment passed under a more general type would not reach it.
     */
    fun inject(fareMediumFragment: FareMediumFragment) {
        appComponent.inject(fareMediumFragment)
    }

    /**
     * Non-screen objects such as this view holder are accepted as well. A new type can be injected
     * this way only if both this class and AppComponent declare an overload for it; without the
     * AppComponent overload, the forwarding line would not compile.
     */
    fun inject(rowViewHolder: RowViewHolder) {
        appComponent.inject(rowViewHolder)
    }

    fun inject(useTicketsAdapterNew: UseTicketsAdapterNew) {
        appComponent.inject(useTicketsAdapterNew)
    }

    fun inject(useTicketsAdapterFareMedium: UseTicketsAdapterFareMedium) {
        appComponent.inject(useTicketsAdapterFareMedium)
    }

    /**
     * A reference typed as MasterActivity lands here whatever its runtime class, because Kotlin
     * chooses the overload from the declared type at compile time, not at run time.
     */
    fun inject(masterActivity: MasterActivity) {
        appComponent.inject(masterActivity)
    }

    fun inject(toolbarActivity: ToolbarActivity) {
        appComponent.inject(toolbarActivity)
    }

    /**
     * Activities in the card, web view, splash and payment flows each have a dedicated overload.
     * None of them falls back to a shared activity overload unless the caller's declared type is
     * that shared type.
     */
    fun inject(createOrLinkCardActivity: CreateOrLinkCardActivity) {
        appComponent.inject(createOrLinkCardActivity)
    }

    fun inject(webViewActivity: WebViewActivity) {
        appComponent.inject(webViewActivity)
    }

    fun inject(splashScreenActivity: SplashScreenActivity){
        appComponent.inject(splashScreenActivity)
    }

    fun inject(paymentMethodsActivity: PaymentMethodsActivity){
        appComponent.inject(paymentMethodsActivity)
    }

    /**
     * A presenter, not an Android component, is injected through the same route. This shows the
     * component serves plain objects too.
     */
    fun inject(paymentMethodsPresenter: PaymentMethodsPresenter){
        appComponent.inject(paymentMethodsPresenter)
    }

    fun inject(useTicketsActivity: UseTicketsActivity){
        appComponent.inject(useTicketsActivity)
    }


    /**
     * The activity and the fragment of the ticket-buying flow are separate types with separate
     * overloads. Each must call inject for itself; injecting one does nothing for the other.
     */
    fun inject(buyTicketsActivity: BuyTicketsActivity) {
        appComponent.inject(buyTicketsActivity)
    }

    fun inject(buyTicketsFragment: BuyTicketFragment) {
        appComponent.inject(buyTicketsFragment)
    }

    /**
     * UseTickets.Presenter is a nested type. An implementation passed under its own class still
     * resolves here through subtyping, as long as no more specific overload exists.
     */
    fun inject(presenter: UseTickets.Presenter) {
        appComponent.inject(presenter)
    }

    fun inject(acceptPaymentActivity: AcceptPaymentActivity) {
        appComponent.inject(acceptPaymentActivity)
    }

    fun inject(acceptPaymentFragment: AcceptPaymentFragment) {
        appComponent.inject(acceptPaymentFragment)
    }

    fun inject(ticketStorageFragment: TicketStorageFragment) {
        appComponent.inject(ticketStorageFragment)
    }

    fun inject(webViewFragment: WebViewFragment) {
        appComponent.inject(webViewFragment)
    }

    fun inject(receiptFragment: ReceiptFragment) {
        appComponent.inject(receiptFragment)
    }

    /**
     * View models are injected through this class just like screens. Here the component's
     * ReceiptViewModel overload is the one called.
     */
    fun inject(viewModel: ReceiptViewModel) {
        appComponent.inject(viewModel)
    }

    fun inject(productDetailsActivity: ProductDetailsActivity) {
        appComponent.inject(productDetailsActivity)
    }

    fun inject(productDetailsActivityFragment: ProductDetailsActivityFragment) {
        appComponent.inject(productDetailsActivityFragment)
    }

    /**
     * A factory object is injected here, so whatever it needs must be supplied by the component,
     * not passed in by its caller.
     */
    fun inject(passViewFactory: PassViewFactory) {
        appComponent.inject(passViewFactory)
    }

    /**
     * BaseItemRowHolder and SingleItemRowHolder have distinct overloads. Which one runs depends
     * only on the declared type of the argument at the call site.
     */
    fun inject(baseItemRowHolder: BaseItemRowHolder) {
        appComponent.inject(baseItemRowHolder)
    }

    fun inject(singleItemRowHolder: SingleItemRowHolder) {
        appComponent.inject(singleItemRowHolder)
    }

    /**
     * ViewHolder here is the class imported from co.tallato.widgets.stackview. Any other type with
     * the simple name ViewHolder matches only if it is a subtype of that class.
     */
    fun inject(viewHolder: ViewHolder) {
        appComponent.inject(viewHolder)
    }

    fun inject(paymentMethodsFragment: PaymentMethodsFragment) {
        appComponent.inject(paymentMethodsFragment)
    }

    fun inject(settingsFragment: SettingsFragment) {
        appComponent.inject(settingsFragment)
    }

    fun inject(settingsMenuAdapter: SettingsMenuAdapter) {
        appComponent.inject(settingsMenuAdapter)
    }

    fun inject(menuAdapter: MenuAdapter) {
        appComponent.inject(menuAdapter)
    }

    fun inject(menuFragment: MenuFragment) {
        appComponent.inject(menuFragment)
    }

    fun inject(notificationsAdapter: NotificationsAdapter) {
        appComponent.inject(notificationsAdapter)
    }

    fun inject(notificationDetailFragment: NotificationDetailFragmentNew) {
        appComponent.inject(notificationDetailFragment)
    }

    fun inject(multiSelectPassAdapter: MultiSelectPassAdapter) {
        appComponent.inject(multiSelectPassAdapter)
    }

    /**
     * StoreFiltersFragment and NewStoreFiltersFragment, further down, are separate types, each
     * with its own forwarding overload.
     */
    fun inject(storeFiltersFragment: StoreFiltersFragment){
        appComponent.inject(storeFiltersFragment)
    }

    /**
     * The account photo upload, standards and main fragments each forward separately.
     * AccountPhotoViewModel, below, has its own overload as well.
     */
    fun inject(accountPhotoUploadFragment: AccountPhotoUploadFragment){
        appComponent.inject(accountPhotoUploadFragment)
    }

    fun inject(multiSelectFragment: MultiSelectFragment){
        appComponent.inject(multiSelectFragment)
    }

    fun inject(accountPhotoStandardsFragment: AccountPhotoStandardsFragment){
        appComponent.inject(accountPhotoStandardsFragment)
    }

    fun inject(accountPhotoFragment: AccountPhotoFragment){
        appComponent.inject(accountPhotoFragment)
    }

    fun inject(forgotPasswordFragment: ForgotPasswordFragment){
        appComponent.inject(forgotPasswordFragment)
    }

    fun inject(formlyAdapter: FormlyAdapter) {
        appComponent.inject(formlyAdapter)
    }

    fun inject(signUpFragment: SignUpFragment) {
        appComponent.inject(signUpFragment)
    }
    /**
     * ButtonViewHolder is nested inside ButtonAdapterDelegate and is named by its outer class. A
     * holder with the same simple name in another class would not match.
     */
    fun inject(buttonViewHolder: ButtonAdapterDelegate.ButtonViewHolder) {
        appComponent.inject(buttonViewHolder)
    }

    fun inject(changePasswordFragment: ChangePasswordFragment) {
        appComponent.inject(changePasswordFragment)
    }

    fun inject(accountManagementFragment: AccountManagementFragment) {
        appComponent.inject(accountManagementFragment)
    }

    fun inject(voucherCodeFragment: VoucherCodeFragment) {
        appComponent.inject(voucherCodeFragment)
    }

    fun inject(imageRendererFragment: ImageRendererFragment) {
        appComponent.inject(imageRendererFragment)
    }

    /**
     * A custom swipe-refresh view is injected through this class as well. Only
     * BmSwipeRefreshLayout itself or its subtypes reach this overload.
     */
    fun inject(bmSwipeRefreshLayout: BmSwipeRefreshLayout) {
        appComponent.inject(bmSwipeRefreshLayout)
    }

    fun inject(paymentsFragment: PaymentsFragment){
        appComponent.inject(paymentsFragment)
    }

    /**
     * The shopping-cart screen is forwarded the same way. Any collaborators it uses come from the
     * component.
     */
    fun inject(newShoppingCartActivityFragment: NewShoppingCartActivityFragment) {
        appComponent.inject(newShoppingCartActivityFragment)
    }

    fun inject(manageCardsFragment: ManageCardsFragment) {
        appComponent.inject(manageCardsFragment)
    }

    fun inject(linkExistingCardFragment: LinkExistingCardFragment){
        appComponent.inject(linkExistingCardFragment)
    }

    fun inject(createVirtualCardFragment: CreateVirtualCardFragment){
        appComponent.inject(createVirtualCardFragment)
    }

    fun inject(notificationSettingsFragment: NotificationSettingsFragment){
        appComponent.inject(notificationSettingsFragment)
    }

    fun inject(notificationSettingsItemAdapter: NotificationSettingsItemAdapter){
        appComponent.inject(notificationSettingsItemAdapter)
    }

    fun inject(availablePassesFragment: AvailablePassesFragment){
        appComponent.inject(availablePassesFragment)
    }

    fun inject(schedulesActivityFragment: SchedulesActivityFragment){
        appComponent.inject(schedulesActivityFragment)
    }

    /**
     * The parameter name presenter plays no part in resolution. Only the declared type
     * OriginDestinationSpinnerAdapter decides which overload is used.
     */
    fun inject(presenter: OriginDestinationSpinnerAdapter){
        appComponent.inject(presenter)
    }

    fun inject(datePickerFragment: DatePickerFragment){
        appComponent.inject(datePickerFragment)
    }

    fun inject(singleItemViewHolder: SingleItemViewHolder) {
        appComponent.inject(singleItemViewHolder)
    }

    fun inject(fareMediumViewHolder: FareMediumViewHolder) {
        appComponent.inject(fareMediumViewHolder)
    }

    fun inject(cardHistoryFragment: CardHistoryFragment) {
        appComponent.inject(cardHistoryFragment)
    }

    fun inject(autoloadFragment: AutoloadFragment) {
        appComponent.inject(autoloadFragment)
    }

    /**
     * Despite the parameter name, this overload accepts InitFareCappingFragment.
     * FareCappingFragment has its own overload further down, and the two do not share one.
     */
    fun inject(fareCappingFragment: InitFareCappingFragment) {
        appComponent.inject(fareCappingFragment)
    }

    /**
     * A comparator is injected here, so its ordering can depend on values the component provides,
     * not on constructor arguments.
     */
    fun inject(paymentMethodOrderComparator: PaymentMethodOrderComparator) {
        appComponent.inject(paymentMethodOrderComparator)
    }

    fun inject(emailIntentBuilder: EmailIntentBuilder) {
        appComponent.inject(emailIntentBuilder)
    }

    fun inject(orderHistoryFragment: OrderHistoryFragment) {
        appComponent.inject(orderHistoryFragment)
    }

    fun inject(listSubscriptionsFragment: ListSubscriptionsFragment){
        appComponent.inject(listSubscriptionsFragment)
    }

    fun inject(ratingAndFeedBackHelper: RatingAndFeedBackHelper){
        appComponent.inject(ratingAndFeedBackHelper)
    }

    /**
     * BlockUnblockCardViewModel and BlockUnblockCardFragment, further down, are injected
     * separately. Each side has to make its own call.
     */
    fun inject(viewModel: BlockUnblockCardViewModel){
        appComponent.inject(viewModel)
    }

    fun inject(deleteAccountFragment: DeleteAccountFragment){
        appComponent.inject(deleteAccountFragment)
    }

    fun inject(initDeleteAccountFragment: InitDeleteAccountFragment){
        appComponent.inject(initDeleteAccountFragment)
    }

    fun inject(fragment: SecurityQuestionBaseFragment) {
        appComponent.inject(fragment)
    }

    /**
     * A base fragment type gets its own overload. A subclass passed under its own type reaches
     * this overload through subtyping, unless a more specific overload exists.
     */
    fun inject(fragment: BaseFeatureToggleFragment) {
        appComponent.inject(fragment)
    }

    fun inject(fragmentKt: NotificationFragment) {
        appComponent.inject(fragmentKt)
    }

    fun inject(fragment: NewStoreFiltersFragment) {
        appComponent.inject(fragment)
    }
    fun inject(addWalletFragment: AddWalletFragment) {
        appComponent.inject(addWalletFragment)
    }

    fun inject(addPaymentCardFragment: AddPaymentCardFragment) {
        appComponent.inject(addPaymentCardFragment)
    }

    fun inject(voucherRedeemFragment: VoucherRedeemFragment) {
        appComponent.inject(voucherRedeemFragment)
    }

    fun inject(ticketHistoryFragment: TicketHistoryFragment) {
        appComponent.inject(ticketHistoryFragment)
    }

    fun inject(ticketDetailsFragment: TicketDetailsFragment) {
        appComponent.inject(ticketDetailsFragment)
    }

    /**
     * A dialog is forwarded exactly like the fragments and activities above.
     */
    fun inject(sendTicketToUserDialog: SendTicketToUserDialog) {
        appComponent.inject(sendTicketToUserDialog)
    }

    /**
     * A reference typed as BaseViewModel always lands here, whatever its runtime class. The
     * view-model overloads around it are chosen only when the caller's declared type matches them.
     */
    fun inject(viewModel: BaseViewModel) {
        appComponent.inject(viewModel)
    }

    fun inject(viewModel: NotificationSettingsViewModel) {
        appComponent.inject(viewModel)
    }

    fun inject(transferVirtualCardFragment: TransferVirtualCardFragment){
        appComponent.inject(transferVirtualCardFragment)
    }

    fun inject(nativeAppSupportFragment: NativeAppSupportFragment){
        appComponent.inject(nativeAppSupportFragment)
    }

    /**
     * This is the overload for FareCappingFragment itself, distinct from the
     * InitFareCappingFragment overload above. FareCappingViewModel also has its own overload.
     */
    fun inject(fragment: FareCappingFragment) {
        appComponent.inject(fragment)
    }

    fun inject(fragment: SelectAgencyFragment) {
        appComponent.inject(fragment)
    }

    fun inject(viewModel: NativeAppSupportViewModel) {
        appComponent.inject(viewModel)
    }

    fun inject(viewModel: SchedulesViewModel) {
        appComponent.inject(viewModel)
    }

    fun inject(viewModel: AccountPhotoViewModel) {
        appComponent.inject(viewModel)
    }

    fun inject(viewModel: CardHistoryViewModel) {
        appComponent.inject(viewModel)
    }

    fun inject(fragment: BlockUnblockCardFragment) {
        appComponent.inject(fragment)
    }

    fun inject(viewModel: FareCappingViewModel) {
        appComponent.inject(viewModel)
    }

    /**
     * The retailer selection fragment, the retailer details fragment and SelectRetailerViewModel
     * each forward through separate overloads.
     */
    fun inject(selectRetailerFragment: SelectRetailerFragment) {
        appComponent.inject(selectRetailerFragment)
    }

    fun inject(retailerDetailsFragment: RetailerDetailsFragment) {
        appComponent.inject(retailerDetailsFragment)
    }

    fun inject(viewModel: SelectRetailerViewModel) {
        appComponent.inject(viewModel)
    }

    /**
     * The create-virtual-card and link-existing-card view models have their own overloads,
     * separate from their fragments above.
     */
    fun inject(viewModel: CreateVirtualCardViewModel) {
        appComponent.inject(viewModel)
    }

    fun inject(viewModel: LinkExistingCardViewModel) {
        appComponent.inject(viewModel)
    }

    fun inject(fragment: SignInFragment) {
        appComponent.inject(fragment)
    }

    fun inject(unattachedPassListFragment: UnattachedPassListFragment) {
        appComponent.inject(unattachedPassListFragment)
    }

    /**
     * FareViewHolder is nested in FaresAdapter and is named through its outer class. Only that
     * holder type, or a subtype of it, reaches this overload.
     */
    fun inject(fareViewHolder: FaresAdapter.FareViewHolder) {
        appComponent.inject(fareViewHolder)
    }

    fun inject(activateFareFragment: ActivateFareFragment) {
        appComponent.inject(activateFareFragment)
    }

    /**
     * The last overload works like every other: it forwards the view model to the component's
     * overload of the same type.
     */
    fun inject(viewModel: ActivateFareViewModel) {
        appComponent.inject(viewModel)
    }
    /**
     * Holds the one Injector that getInjector hands out.
     */
    companion object {
        /**
         * Starts as null and is set by the first getInjector call. Nothing in this file clears it
         * or sets it a second time.
         */
        private var INSTANCE: Injector? = null
        /**
         * Creates the Injector lazily. The first call wraps the given component and stores the
         * result, and every later call returns the stored Injector and ignores its argument. For
         * example, calling with component A and then with component B gives an Injector that still
         * forwards to A.
         */
        fun getInjector(appComponent: AppComponent): Injector {
            if (INSTANCE == null) {
                INSTANCE = Injector(appComponent)
            }
            // On entry INSTANCE was either already non-null or was assigned just above, so the
            // non-null assertion expects a value here.
            return INSTANCE!!
        }
    }

}
