/*
 * Maps each local entity store interface to its implementation, so callers can inject the
 * interface alone. Every provider takes the implementation as a parameter, which Dagger must be
 * able to build through its own binding, and returns that same object as the interface. No method
 * adds a scope or qualifier. Whether instances are shared therefore depends only on how each
 * implementation is obtained, and each interface may be bound just once per component.
 */
package co.tallato.di.modules

import co.tallato.data.activate_fare.local.ActivateFareLocalEntityStore
import co.tallato.data.activate_fare.local.ActivateFareLocalEntityStoreImpl
import co.tallato.data.agency.local.AgencyLocalEntityStore
import co.tallato.data.agency.local.AgencyLocalEntityStoreImpl
import co.tallato.data.authentication.local.AuthenticationLocalEntityStore
import co.tallato.data.authentication.local.AuthenticationLocalEntityStoreImpl
import co.tallato.data.cart.local.CartItemsLocalEntityStore
import co.tallato.data.cart.local.CartItemsLocalEntityStoreImpl
import co.tallato.data.credit_pass.local.CreditPassLocalEntityStore
import co.tallato.data.credit_pass.local.CreditPassLocalEntityStoreImpl
import co.tallato.data.delete_account.local.DeleteAccountLocalEntityStore
import co.tallato.data.delete_account.local.DeleteAccountLocalEntityStoreImpl
import co.tallato.data.discount.local.DiscountLocalEntityStore
import co.tallato.data.discount.local.DiscountLocalEntityStoreImpl
import co.tallato.data.fare_capping.local.FareCappingLocalEntityStore
import co.tallato.data.fare_capping.local.FareCappingLocalEntityStoreImpl
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStore
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStoreImpl
import co.tallato.data.manage.local.ManageLocalEntityStore
import co.tallato.data.manage.local.ManageLocalEntityStoreImpl
import co.tallato.data.native_app_support.local.NativeAppSupportLocalEntityStore
import co.tallato.data.native_app_support.local.NativeAppSupportLocalEntityStoreImpl
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStore
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStoreImpl
import co.tallato.data.notification.local.NotificationLocalEntityStore
import co.tallato.data.notification.local.NotificationLocalEntityStoreImpl
import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStore
import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStoreImpl
import co.tallato.data.passes.local.PassesLocalEntityStore
import co.tallato.data.passes.local.PassesLocalEntityStoreImpl
import co.tallato.data.payments.local.PaymentsLocalEntityStore
import co.tallato.data.payments.local.PaymentsLocalEntityStoreImpl
import co.tallato.data.product.local.ProductsLocalEntityStore
import co.tallato.data.product.local.ProductsLocalStoreImpl
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStore
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStoreImpl
import co.tallato.data.resend_receipt.local.ResendReceiptLocalEntityStore
import co.tallato.data.resend_receipt.local.ResendReceiptLocalEntityStoreImpl
import co.tallato.data.schedules.local.GTFSLocalEntityStore
import co.tallato.data.schedules.local.GTFSLocalEntityStoreImpl
import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStore
import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStoreImpl
import co.tallato.data.send_ticket.local.SendPassLocalEntityStore
import co.tallato.data.send_ticket.local.SendPassLocalEntityStoreImpl
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStore
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStoreImpl
import co.tallato.data.ticket_history.local.TicketHistoryLocalEntityStore
import co.tallato.data.ticket_history.local.TicketHistoryLocalEntityStoreImpl
import co.tallato.data.ticket_storage.local.TransferPassLocalEntityStore
import co.tallato.data.ticket_storage.local.TransferPassLocalEntityStoreImpl
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStore
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStoreImpl
import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStore
import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStoreImpl
import dagger.Module
import dagger.Provides

/**
 * Has no constructor parameters or fields, so Dagger can create it without the caller passing an
 * instance, unlike AppModule and ConfigModule.
 */
@Module
class LocalEntityStoreModule {
    /**
     * Returns its argument unchanged, with no wrapping, so the interface binding is only a view of
     * the implementation instance Dagger hands in.
     */
    @Provides
    fun manageLocalEntityStore(manageLocalEntityStore: ManageLocalEntityStoreImpl): ManageLocalEntityStore = manageLocalEntityStore

    /**
     * Requests for PaymentsLocalEntityStore are served here; a class that injects
     * PaymentsLocalEntityStoreImpl directly bypasses this method and uses the implementation's own
     * binding.
     */
    @Provides
    fun paymentsLocalEntityStore(paymentsLocalEntityStore: PaymentsLocalEntityStoreImpl): PaymentsLocalEntityStore = paymentsLocalEntityStore

    /**
     * The implementation is ProductsLocalStoreImpl, whose name lacks the Entity of its interface;
     * the return only type-checks if that class implements ProductsLocalEntityStore.
     */
    @Provides
    fun productsLocalEntityStore(productsLocalStore: ProductsLocalStoreImpl): ProductsLocalEntityStore = productsLocalStore

    /**
     * The activate fare binding, like the rest, does nothing beyond widening the type.
     */
    @Provides
    fun provideActivateFareLocalEntityStore(localEntityStore: ActivateFareLocalEntityStoreImpl): ActivateFareLocalEntityStore = localEntityStore

    /**
     * Moving this binding to another module means removing this provider, because two unqualified
     * providers for one interface fail at compile time.
     */
    @Provides
    fun provideFareCappingLocalEntityStore(localEntityStore: FareCappingLocalEntityStoreImpl): FareCappingLocalEntityStore = localEntityStore

    /**
     * The method name's spelling has no effect: Dagger resolves by return type and qualifier, not
     * by method or parameter names.
     */
    @Provides
    fun providersNewFiltersLocalEntityStore(filtersLocalEntitiyStore: NewFiltersLocalEntityStoreImpl): NewFiltersLocalEntityStore = filtersLocalEntitiyStore

    /**
     * This binding is unqualified, so every injection of AgencyLocalEntityStore in the component
     * resolves to AgencyLocalEntityStoreImpl.
     */
    @Provides
    fun providesAgencyLocalEntityStore(agencyLocalEntityStore: AgencyLocalEntityStoreImpl): AgencyLocalEntityStore = agencyLocalEntityStore

    /**
     * This is the authentication store binding; it is separate from the transfer pass provider
     * below, whose parameter happens to share this name.
     */
    @Provides
    fun providesAuthenticationLocalEntityStore(authenticationLocalEntityStore: AuthenticationLocalEntityStoreImpl): AuthenticationLocalEntityStore = authenticationLocalEntityStore

    @Provides
    fun providesCartItemsLocalEntityStore(cartItemsLocalEntityStoreImpl: CartItemsLocalEntityStoreImpl): CartItemsLocalEntityStore = cartItemsLocalEntityStoreImpl

    @Provides
    fun providesCreditPassLocalEntityStore(creditPassLocalEntityStore: CreditPassLocalEntityStoreImpl): CreditPassLocalEntityStore = creditPassLocalEntityStore

    @Provides
    fun providesDeleteAccountLocalEntityStore(deleteAccountLocalEntityStore: DeleteAccountLocalEntityStoreImpl): DeleteAccountLocalEntityStore = deleteAccountLocalEntityStore

    @Provides
    fun providesDiscountLocalEntityStore(discountLocalEntityStore: DiscountLocalEntityStoreImpl): DiscountLocalEntityStore = discountLocalEntityStore

    @Provides
    fun providesFareMediumLocalEntityStore(fareMediumLocalEntityStore: FareMediumLocalEntityStoreImpl): FareMediumLocalEntityStore = fareMediumLocalEntityStore

    /**
     * The method name ends in Impl, yet it returns the interface, so it satisfies requests for
     * GTFSLocalEntityStore only; requests for GTFSLocalEntityStoreImpl go through that class's own
     * binding.
     */
    @Provides
    fun providesGTFSLocalEntityStoreImpl(gtfsLocalEntityStore: GTFSLocalEntityStoreImpl): GTFSLocalEntityStore = gtfsLocalEntityStore

    @Provides
    fun providesNativeAppSupportLocalEntityStore(nativeAppSupportLocalEntityStore: NativeAppSupportLocalEntityStoreImpl): NativeAppSupportLocalEntityStore = nativeAppSupportLocalEntityStore

    @Provides
    fun providesNotificationLocalEntityStore(notificationLocalEntityStore: NotificationLocalEntityStoreImpl): NotificationLocalEntityStore = notificationLocalEntityStore

    @Provides
    fun providesNotificationSettingsLocalEntityStore(notificationSettingsLocalEntityStore: NotificationSettingsLocalEntityStoreImpl): NotificationSettingsLocalEntityStore = notificationSettingsLocalEntityStore

    /**
     * The interface lives in the purchase_history package while the types say OrderHistory, so
     * tracing it by type name finds this binding.
     */
    @Provides
    fun providesOrderHistoryLocalEntityStore(orderHistoryLocalEntityStore: OrderHistoryLocalEntityStoreImpl): OrderHistoryLocalEntityStore = orderHistoryLocalEntityStore

    @Provides
    fun providesPassLocalEntityStore(passesLocalEntityStore: PassesLocalEntityStoreImpl): PassesLocalEntityStore = passesLocalEntityStore

    @Provides
    fun providesResendReceiptLocalEntityStore(resendReceiptLocalEntityStore: ResendReceiptLocalEntityStoreImpl): ResendReceiptLocalEntityStore = resendReceiptLocalEntityStore

    @Provides
    fun providesSecurityLocalEntityStore(securityQuestionLocalEntityStore: SecurityQuestionLocalEntityStoreImpl): SecurityQuestionLocalEntityStore = securityQuestionLocalEntityStore

    @Provides
    fun providesSendPassLocalEntityStore(sendPassLocalEntityStore: SendPassLocalEntityStoreImpl): SendPassLocalEntityStore = sendPassLocalEntityStore

    @Provides
    fun providesSubscriptionsLocalEntityStore(subscriptionsLocalEntityStore: SubscriptionsLocalEntityStoreImpl): SubscriptionsLocalEntityStore = subscriptionsLocalEntityStore

    /**
     * As with the other stores, any dependency of TicketHistoryLocalEntityStoreImpl must itself be
     * available in the graph, or the component fails to build.
     */
    @Provides
    fun providesTicketHistoryLocalEntityStore(ticketHistoryLocalEntityStore: TicketHistoryLocalEntityStoreImpl): TicketHistoryLocalEntityStore = ticketHistoryLocalEntityStore

    /**
     * The parameter is named authenticationLocalEntityStore, but its type is
     * TransferPassLocalEntityStoreImpl. Dagger goes by type, so this binds the transfer pass store
     * and has no link to the authentication binding above.
     */
    @Provides
    fun providesTransferPassLocalEntityStore(authenticationLocalEntityStore: TransferPassLocalEntityStoreImpl): TransferPassLocalEntityStore = authenticationLocalEntityStore

    @Provides
    fun providesUserPhotoLocalEntityStore(userPhotoLocalEntityStore: UserPhotoLocalEntityStoreImpl): UserPhotoLocalEntityStore = userPhotoLocalEntityStore

    /**
     * Adding a new store means adding a provider of this same shape, one per interface, with an
     * implementation whose dependencies the graph can supply.
     */
    @Provides
    fun providesVoucherRedeemLocalEntityStore(voucherRedeemLocalEntityStore: VoucherRedeemLocalEntityStoreImpl): VoucherRedeemLocalEntityStore = voucherRedeemLocalEntityStore
}
