/*
 * Binds each domain repository interface to its data-layer implementation, so consumers can ask
 * Dagger for the interface type. Every method takes the concrete Impl as a parameter, which Dagger
 * must be able to build from the rest of the graph, and returns it unchanged as the interface. No
 * method adds a scope or alters the object, so the Impl's own binding decides how long an instance
 * lives and whether it is shared. Callers depend only on the interfaces and never import the data
 * classes.
 */
package co.tallato.di.modules

import co.tallato.data.activate_fare.ActivateFareRepositoryImpl
import co.tallato.data.agency.AgencyRepositoryImpl
import co.tallato.data.authentication.AuthenticationRepositoryImpl
import co.tallato.data.cart.CartItemsRepositoryImpl
import co.tallato.data.credit_pass.CreditPassRepositoryImpl
import co.tallato.data.delete_account.DeleteAccountRepositoryImpl
import co.tallato.data.discount.DiscountRepositoryImpl
import co.tallato.data.fare_capping.FareCappingRepositoryImpl
import co.tallato.data.fare_medium.FareMediumRepositoryImpl
import co.tallato.data.manage.ManageRepositoryImpl
import co.tallato.data.native_app_support.NativeAppSupportRepositoryImpl
import co.tallato.data.newStoreFilters.NewFiltersRepositoryImpl
import co.tallato.data.notification.NotificationRepositoryImpl
import co.tallato.data.notification_settings.NotificationSettingsRepositoryImpl
import co.tallato.data.passes.PassesRepositoryImpl
import co.tallato.data.payments.PaymentsRepositoryImpl
import co.tallato.data.product.ProductRepositoryImpl
import co.tallato.data.purchase_history.OrderHistoryRepositoryImpl
import co.tallato.data.resend_receipt.ResendReceiptRepositoryImpl
import co.tallato.data.schedules.GTFSRepositoryImpl
import co.tallato.data.securityquestions.SecurityQuestionRepositoryImpl
import co.tallato.data.send_ticket.SendPassRepositoryImpl
import co.tallato.data.subscriptions.SubscriptionsRepositoryImpl
import co.tallato.data.ticket_history.TicketHistoryRepositoryImpl
import co.tallato.data.ticket_storage.TransferPassRepositoryImpl
import co.tallato.data.userphoto.UserPhotoRepositoryImpl
import co.tallato.data.voucher_redeem.VoucherRedeemRepositoryImpl
import co.tallato.domain.repository.ActivateFareRepository
import co.tallato.domain.repository.AgencyRepository
import co.tallato.domain.repository.AuthenticationRepository
import co.tallato.domain.repository.CartItemsRepository
import co.tallato.domain.repository.CreditPassRepository
import co.tallato.domain.repository.DeleteAccountRepository
import co.tallato.domain.repository.DiscountRepository
import co.tallato.domain.repository.FareCappingRepository
import co.tallato.domain.repository.FareMediumRepository
import co.tallato.domain.repository.GTFSRepository
import co.tallato.domain.repository.ManageRepository
import co.tallato.domain.repository.NativeAppSupportRepository
import co.tallato.domain.repository.NotificationRepository
import co.tallato.domain.repository.NotificationSettingsRepository
import co.tallato.domain.repository.OrderHistoryRepository
import co.tallato.domain.repository.PassesRepository
import co.tallato.domain.repository.PaymentsRepository
import co.tallato.domain.repository.ProductRepository
import co.tallato.domain.repository.ResendReceiptRepository
import co.tallato.domain.repository.SecurityQuestionRepository
import co.tallato.domain.repository.SendPassRepository
import co.tallato.domain.repository.StoreFiltersRepository
import co.tallato.domain.repository.SubscriptionsRepository
import co.tallato.domain.repository.TicketHistoryRepository
import co.tallato.domain.repository.TransferPassRepository
import co.tallato.domain.repository.UserPhotoRepository
import co.tallato.domain.repository.VoucherRedeemRepository

import dagger.Module
import dagger.Provides

@Module
class RepositoryModule {

    /**
     * Dagger resolves the SendPassRepositoryImpl argument before this body runs, and the body only
     * returns it typed as the interface. Each method below works the same way.
     */
    @Provides
    fun providesSendPassRepository(sendPassRepository: SendPassRepositoryImpl): SendPassRepository =
        sendPassRepository

    @Provides
    fun providesResendReceiptRepository(resendReceiptRepository: ResendReceiptRepositoryImpl): ResendReceiptRepository =
        resendReceiptRepository

    /**
     * The bare name provides does not matter to Dagger. Only the SubscriptionsRepository return
     * type decides which requests this method satisfies.
     */
    @Provides
    fun provides(subscriptionsRepository: SubscriptionsRepositoryImpl): SubscriptionsRepository =
        subscriptionsRepository

    /**
     * This method and the two after it lack the provides prefix. They bind the same way, because
     * Dagger uses only the types in the signature.
     */
    @Provides
    fun manageRepository(manageRepository: ManageRepositoryImpl): ManageRepository =
        manageRepository


    @Provides
    fun paymentsRepository(paymentsRepository: PaymentsRepositoryImpl): PaymentsRepository =
        paymentsRepository

    @Provides
    fun productRepository(productRepository: ProductRepositoryImpl): ProductRepository =
        productRepository

    @Provides
    fun providesDiscountRepository(discountRepository: DiscountRepositoryImpl): DiscountRepository =
        discountRepository


    @Provides
    fun providesOrderHistoryRepository(orderHistoryRepository: OrderHistoryRepositoryImpl): OrderHistoryRepository =
        orderHistoryRepository


    @Provides
    fun providesTicketHistoryRepository(ticketHistoryRepository: TicketHistoryRepositoryImpl): TicketHistoryRepository =
        ticketHistoryRepository


    @Provides
    fun providesPassesRepository(passesRepository: PassesRepositoryImpl): PassesRepository =
        passesRepository

    /**
     * Hands the FareCappingRepositoryImpl argument, whatever its parameter is called, to every
     * request for FareCappingRepository.
     */
    @Provides
    fun providesFareCappingRepository(fareMediumRepository: FareCappingRepositoryImpl): FareCappingRepository =
        fareMediumRepository

    @Provides
    fun providesFareMediumRepository(fareMediumRepository: FareMediumRepositoryImpl): FareMediumRepository =
        fareMediumRepository

    /**
     * The interface comes from AgencyRepository, even though the method and parameter names
     * mention a filter. Only that return type decides where the object is injected.
     */
    @Provides
    fun providesAgencyFilterRepository(agencyFilterRepository: AgencyRepositoryImpl): AgencyRepository =
        agencyFilterRepository

    @Provides
    fun providesAuthenticationRepository(authenticationRepository: AuthenticationRepositoryImpl): AuthenticationRepository =
        authenticationRepository

    @Provides
    fun providesNotificationRepository(notificationRepository: NotificationRepositoryImpl): NotificationRepository =
        notificationRepository


    @Provides
    fun providesVoucherRedeemRepository(voucherRedeemRepository: VoucherRedeemRepositoryImpl): VoucherRedeemRepository =
        voucherRedeemRepository

    @Provides
    fun providesUserPhotoRepository(userPhotoRepository: UserPhotoRepositoryImpl): UserPhotoRepository =
        userPhotoRepository


    /**
     * Hands the ActivateFareRepositoryImpl argument to requests for ActivateFareRepository. The
     * parameter name has no effect on which type Dagger injects.
     */
    @Provides
    fun providesActivateFareRepository(fareMediumRepository: ActivateFareRepositoryImpl): ActivateFareRepository =
        fareMediumRepository


    @Provides
    fun providesTransferPassRepository(transferPassRepository: TransferPassRepositoryImpl): TransferPassRepository =
        transferPassRepository

    @Provides
    fun providesDeleteAccountRepository(deleteAccountRepository: DeleteAccountRepositoryImpl): DeleteAccountRepository =
        deleteAccountRepository

    @Provides
    fun providesNotificationSettingsRepository(notificationSettingsRepository: NotificationSettingsRepositoryImpl): NotificationSettingsRepository =
        notificationSettingsRepository

    @Provides
    fun providesNativeAppSupportRepository(nativeAppSupportRepository: NativeAppSupportRepositoryImpl): NativeAppSupportRepository =
        nativeAppSupportRepository

    @Provides
    fun providesCreditPassRepository(creditPassRepository: CreditPassRepositoryImpl): CreditPassRepository =
        creditPassRepository

    @Provides
    fun providesCartItemsRepository(cartItemsRepository: CartItemsRepositoryImpl): CartItemsRepository =
        cartItemsRepository

    /**
     * GTFSRepository consumers receive GTFSRepositoryImpl. Changing this return type would leave
     * those injection sites without a binding and break the build.
     */
    @Provides
    fun providesGTFSRepository(gtfsRepository: GTFSRepositoryImpl): GTFSRepository =
        gtfsRepository

    /**
     * Here the interface and implementation names differ: StoreFiltersRepository is backed by
     * NewFiltersRepositoryImpl. Swapping the filters implementation means changing only this
     * parameter type.
     */
    @Provides
    fun providesStoreFiltersRepository(filtersRepository: NewFiltersRepositoryImpl): StoreFiltersRepository =
        filtersRepository


    /**
     * A new repository interface needs its own method like these. Without one, any class that
     * injects it fails to compile with a missing binding error.
     */
    @Provides
    fun providesSecurityQuestions(securityQuestionRepository: SecurityQuestionRepositoryImpl) : SecurityQuestionRepository =
        securityQuestionRepository
}
