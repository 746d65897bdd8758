/*
 * Tells Dagger which concrete class to supply wherever a remote entity store interface is
 * injected. Each provider takes the matching implementation as a parameter, so Dagger must be able
 * to build that class itself, and returns it unchanged as the interface type. No method carries a
 * scope annotation, so each injection gets a new instance unless the implementation class itself
 * is scoped. Dagger matches bindings by return type, not method name, so names here play no part
 * in resolution.
 */
package co.tallato.di.modules

import co.tallato.data.activate_fare.remote.ActivateFareRemoteEntityStore
import co.tallato.data.activate_fare.remote.ActivateFareRemoteEntityStoreImpl
import co.tallato.data.agency.remote.AgencyRemoteEntityStore
import co.tallato.data.agency.remote.AgencyRemoteEntityStoreImpl
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStore
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStoreImpl
import co.tallato.data.cart.remote.CartItemsRemoteEntityStore
import co.tallato.data.cart.remote.CartItemsRemoteEntityStoreImpl
import co.tallato.data.credit_pass.remote.CreditPassRemoteEntityStore
import co.tallato.data.credit_pass.remote.CreditPassRemoteEntityStoreImpl
import co.tallato.data.delete_account.remote.DeleteAccountRemoteEntityStore
import co.tallato.data.delete_account.remote.DeleteAccountRemoteEntityStoreImpl
import co.tallato.data.discount.remote.DiscountRemoteEntityStore
import co.tallato.data.discount.remote.DiscountRemoteEntityStoreImpl
import co.tallato.data.fare_capping.remote.FareCappingRemoteEntityStore
import co.tallato.data.fare_capping.remote.FareCappingRemoteEntityStoreImpl
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStore
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStoreImpl
import co.tallato.data.manage.remote.ManageRemoteEntityStore
import co.tallato.data.manage.remote.ManageRemoteEntityStoreImpl
import co.tallato.data.native_app_support.remote.NativeAppSupportRemoteEntityStore
import co.tallato.data.native_app_support.remote.NativeAppSupportRemoteEntityStoreImpl
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStore
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStoreImpl
import co.tallato.data.notification.remote.NotificationRemoteEntityStore
import co.tallato.data.notification.remote.NotificationRemoteEntityStoreImpl
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStore
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStoreImpl
import co.tallato.data.passes.remote.PassesRemoteEntityStore
import co.tallato.data.passes.remote.PassesRemoteEntityStoreImpl
import co.tallato.data.payments.remote.PaymentsRemoteEntityStore
import co.tallato.data.payments.remote.PaymentsRemoteEntityStoreImpl
import co.tallato.data.product.remote.ProductsRemoteEntityStore
import co.tallato.data.product.remote.ProductsRemoteStoreImpl
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStore
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStoreImpl
import co.tallato.data.resend_receipt.remote.ResendReceiptRemoteEntityStore
import co.tallato.data.resend_receipt.remote.ResendReceiptRemoteRemoteEntityStoreImpl
import co.tallato.data.schedules.remote.GTFSRemoteEntityStore
import co.tallato.data.schedules.remote.GTFSRemoteEntityStoreImpl
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStore
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStoreImpl
import co.tallato.data.send_ticket.remote.SendPassRemoteEntityStore
import co.tallato.data.send_ticket.remote.SendPassRemoteEntityStoreImpl
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStore
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStoreImpl
import co.tallato.data.ticket_history.remote.TicketHistoryRemoteEntityStore
import co.tallato.data.ticket_history.remote.TicketHistoryRemoteEntityStoreImpl
import co.tallato.data.ticket_storage.remote.TransferPassRemoteEntityStore
import co.tallato.data.ticket_storage.remote.TransferPassRemoteEntityStoreImpl
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStore
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStoreImpl
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStore
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStoreImpl
import dagger.Module
import dagger.Provides

/**
 * The module has no constructor arguments or state, so Dagger can create it on its own, unlike
 * NetworkModule.
 */
@Module
class RemoteEntityStoreModule {

    /**
     * Every provider below has this shape. Changing the parameter type is how a different
     * implementation is swapped in for every injection site at once.
     */
    @Provides
    fun providesFareCappingRemoteEntityStore(entityStore: FareCappingRemoteEntityStoreImpl): FareCappingRemoteEntityStore {
        return entityStore
    }

    /**
     * If Dagger cannot construct AuthenticationRemoteEntityStoreImpl, the component fails to
     * compile rather than failing at runtime.
     */
    @Provides
    fun providesAuthenticationRemoteEntityStore(authenticationRemoteEntityStore: AuthenticationRemoteEntityStoreImpl): AuthenticationRemoteEntityStore {
        return authenticationRemoteEntityStore
    }

    @Provides
    fun providesAgencyRemoteEntityStore(agencyRemoteEntityStore: AgencyRemoteEntityStoreImpl): AgencyRemoteEntityStore {
        return agencyRemoteEntityStore
    }

    /**
     * This method has no provides prefix, which Dagger does not need. The implementation is
     * ProductsRemoteStoreImpl, and injection sites only see the ProductsRemoteEntityStore return
     * type.
     */
    @Provides
    fun productsRemoteEntityStore(productsRemoteStore: ProductsRemoteStoreImpl): ProductsRemoteEntityStore {
        return productsRemoteStore
    }

    /**
     * Binds SendPassRemoteEntityStore, imported from the send_ticket package, to its Impl.
     */
    @Provides
    fun providesSendPassRemoteEntityStore(sendPassRemoteEntityStore: SendPassRemoteEntityStoreImpl): SendPassRemoteEntityStore {
        return sendPassRemoteEntityStore
    }

    @Provides
    fun providesPassesRemoteEntityStore(passesRemoteEntityStore: PassesRemoteEntityStoreImpl): PassesRemoteEntityStore {
        return passesRemoteEntityStore
    }

    @Provides
    fun providesCreditPassRemoteEntityStore(creditPassRemoteEntityStore: CreditPassRemoteEntityStoreImpl): CreditPassRemoteEntityStore {
        return creditPassRemoteEntityStore
    }

    /**
     * The binding serves TicketHistoryRemoteEntityStore; the history-passes wording in the method
     * name has no effect on which type it provides.
     */
    @Provides
    fun providesHistoryPassesRemoteEntityStore(historyPassesRemoteEntityStore: TicketHistoryRemoteEntityStoreImpl): TicketHistoryRemoteEntityStore {
        return historyPassesRemoteEntityStore
    }

    @Provides
    fun providesDiscountsRemoteEntityStore(discountRemoteEntityStore: DiscountRemoteEntityStoreImpl): DiscountRemoteEntityStore {
        return discountRemoteEntityStore
    }

    @Provides
    fun providesCartItemsRemoteEntityStore(cartItemsRemoteEntityStore: CartItemsRemoteEntityStoreImpl): CartItemsRemoteEntityStore {
        return cartItemsRemoteEntityStore
    }

    /**
     * TransferPassRemoteEntityStore is imported from the ticket_storage package; the binding
     * follows the imported type.
     */
    @Provides
    fun providesTransferPassRemoteEntityStore(transferPassRemoteEntityStore: TransferPassRemoteEntityStoreImpl): TransferPassRemoteEntityStore {
        return transferPassRemoteEntityStore
    }

    @Provides
    fun manageRemoteEntityStore(manageRemoteEntityStore: ManageRemoteEntityStoreImpl): ManageRemoteEntityStore {
        return manageRemoteEntityStore
    }

    @Provides
    fun paymentsRemoteEntityStore(paymentsRemoteEntityStore: PaymentsRemoteEntityStoreImpl): PaymentsRemoteEntityStore {
        return paymentsRemoteEntityStore
    }


    @Provides
    fun providesVoucherRedeemRemoteEntityStore(voucherRedeemRemoteEntityStore: VoucherRedeemRemoteEntityStoreImpl): VoucherRedeemRemoteEntityStore {
        return voucherRedeemRemoteEntityStore
    }

    @Provides
    fun providesSecurityRemoteEntityStore(securityQuestionRemoteEntityStore: SecurityQuestionRemoteEntityStoreImpl): SecurityQuestionRemoteEntityStore {
        return securityQuestionRemoteEntityStore
    }

    /**
     * Account deletion calls reach DeleteAccountRemoteEntityStoreImpl through this binding.
     */
    @Provides
    fun providesDeleteAccountRemoteEntityStore(deleteAccountRemoteEntityStore: DeleteAccountRemoteEntityStoreImpl): DeleteAccountRemoteEntityStore {
        return deleteAccountRemoteEntityStore
    }

    /**
     * The subscriptions types come from a package segment spelled Remote with a capital R, and the
     * imports must keep that spelling to resolve.
     */
    @Provides
    fun providesSubscriptionsRemoteEntityStore(subscriptionsRemoteEntityStore: SubscriptionsRemoteEntityStoreImpl): SubscriptionsRemoteEntityStore {
        return subscriptionsRemoteEntityStore
    }

    @Provides
    fun providesFareMediumRemoteEntityStore(fareMediumRemoteEntityStore: FareMediumRemoteEntityStoreImpl): FareMediumRemoteEntityStore {
        return fareMediumRemoteEntityStore
    }

    /**
     * This returns the remote native-app-support store; the return type, not the method name,
     * decides the binding.
     */
    @Provides
    fun providesNativeAppSupportLocalEntityStore(nativeAppSupportRemoteEntityStore: NativeAppSupportRemoteEntityStoreImpl): NativeAppSupportRemoteEntityStore {
        return nativeAppSupportRemoteEntityStore
    }

    @Provides
    fun providesNewFiltersRemoteEntityStore(filtersRemoteEntityStore: NewFiltersRemoteEntityStoreImpl): NewFiltersRemoteEntityStore {
        return filtersRemoteEntityStore
    }

    /**
     * OrderHistoryRemoteEntityStore is imported from the purchase_history package and is bound
     * only here in this module.
     */
    @Provides
    fun providesOrderHistoryRemoteEntityStore(orderHistoryRemoteEntityStore: OrderHistoryRemoteEntityStoreImpl): OrderHistoryRemoteEntityStore {
        return orderHistoryRemoteEntityStore
    }

    /**
     * User photo calls resolve to UserPhotoRemoteEntityStoreImpl.
     */
    @Provides
    fun providesUserPhotoRemoteEntityStore(userPhotoRemoteEntityStore: UserPhotoRemoteEntityStoreImpl): UserPhotoRemoteEntityStore {
        return userPhotoRemoteEntityStore
    }

    @Provides
    fun providesNotificationRemoteEntityStore(notificationRemoteEntityStore: NotificationRemoteEntityStoreImpl): NotificationRemoteEntityStore {
        return notificationRemoteEntityStore
    }

    @Provides
    fun providesNotificationSettingsRemoteEntityStore(notificationSettingsRemoteEntityStore: NotificationSettingsRemoteEntityStoreImpl): NotificationSettingsRemoteEntityStore {
        return notificationSettingsRemoteEntityStore
    }


    /**
     * The implementation class name repeats Remote, ResendReceiptRemoteRemoteEntityStoreImpl, and
     * has to be written that way here.
     */
    @Provides
    fun providesResendReceiptRemoteEntityStore(resendReceiptRemoteEntityStore: ResendReceiptRemoteRemoteEntityStoreImpl): ResendReceiptRemoteEntityStore {
        return resendReceiptRemoteEntityStore
    }

    @Provides
    fun providesActivateFareRemoteEntityStore(entityStore: ActivateFareRemoteEntityStoreImpl): ActivateFareRemoteEntityStore {
        return entityStore
    }

    /**
     * The GTFS store from the schedules package is bound the same way as the rest.
     */
    @Provides
    fun providesGTFSRemoteEntityStore(gtfsRemoteEntityStore: GTFSRemoteEntityStoreImpl): GTFSRemoteEntityStore {
        return gtfsRemoteEntityStore
    }
}
