/*
 * Fans out each analytics event to a list of AnalyticsPlatform delegates, so callers deal with one
 * AbstractAnalyticsPlatform while every delegate receives the same call. The delegate list comes
 * in through the constructor and is read by every override, and it is the only state the class
 * keeps. Construction itself initializes all delegates with the given Application, so events can
 * be sent as soon as the constructor returns. Each override walks the list in order and passes its
 * arguments through unchanged. Return values aren't gathered, and an exception from one delegate
 * propagates out of forEach, so delegates later in the list don't get that call.
 */
package co.tallato.analytics

import android.app.Activity
import android.app.Application
import android.content.Context

/**
 * Since the adapter is itself an AbstractAnalyticsPlatform, it can stand wherever a single
 * platform is expected, including inside another adapter's list. With an empty list every override
 * does nothing, and a platform listed twice receives each event twice.
 */
class AnalyticsPlatformAdapter(application: Application, analyticsPlatformPlatforms: List<AnalyticsPlatform>) : AbstractAnalyticsPlatform() {
    /**
     * Holds the list passed in without copying it, and its iteration order is the order in which
     * delegates receive each event. This declaration must stay above the init block: Kotlin runs
     * property initializers and init blocks in source order, so moving it below would leave the
     * field unset when initialization iterates it.
     */
    private val platforms: List<AnalyticsPlatform> = analyticsPlatformPlatforms

    init {
        // Runs once per instance, after the field is assigned, so every delegate is initialized
        // before any event method can reach it. Calling initializeAnalyticsPlatform again from
        // outside reaches every delegate a second time.
        initializeAnalyticsPlatform(application)
    }

    /**
     * Like every override below, this forwards to each delegate in list order with the same
     * arguments, and a null descriptionMode is handed on as null, neither replaced nor checked.
     */
    override fun accessibilityState(state: Int, fontSize: Double, descriptionMode: String?) {
        platforms.forEach {
            it.accessibilityState(state, fontSize, descriptionMode)
        }
    }

    /**
     * fareMediumId and ticketId arrive as Int here, while createVirtualCard takes its fare medium
     * id as a String, and the adapter converts neither.
     */
    override fun activateTicket(fareMediumId: Int, ticketId: Int, expiryType: Int, status: String, expiryStatusName: String?) {
        platforms.forEach {
            it.activateTicket(fareMediumId, ticketId, expiryType, status, expiryStatusName)
        }
    }

    override fun addPassesToFareMediumSelected() {
        platforms.forEach {
            it.addPassesToFareMediumSelected()
        }
    }

    override fun addPaymentSelected(source: String) {
        platforms.forEach {
            it.addPaymentSelected(source)
        }
    }

    /**
     * For platforms [A, B], addToCart("p1", "USD", 2, 3.5) calls A.addToCart("p1", "USD", 2, 3.5)
     * and then B with the same values. cartTotal and price are never recomputed, so itemRemoved
     * and expressCheckout also carry whatever totals the caller passes.
     */
    override fun addToCart(productId: String?, currency: String?, cartTotal: Int, price: Double) {
        platforms.forEach {
            it.addToCart(productId, currency, cartTotal, price)
        }
    }

    override fun availablePassesLoaded(status: String, errorMessage: String?) {
        platforms.forEach {
            it.availablePassesLoaded(status, errorMessage)
        }
    }

    override fun blockUnblockCardScreenDisplayed() {
        platforms.forEach {
            it.blockUnblockCardScreenDisplayed()
        }
    }

    override fun captchaDisplayed(source: String?, captchaType: String?, status: String, errorMessage: String?) {
        platforms.forEach {
            it.captchaDisplayed(source, captchaType, status, errorMessage)
        }
    }

    override fun captchaVerification(source: String?, captchaType: String?, status: String, errorMessage: String?) {
        platforms.forEach {
            it.captchaVerification(source, captchaType, status, errorMessage)
        }
    }

    override fun cardHistoryScreenLoaded(status: String, errorMessage: String?) {
        platforms.forEach {
            it.cardHistoryScreenLoaded(status, errorMessage)
        }
    }

    override fun cartScreenDisplayed(source: String?) {
        platforms.forEach {
            it.cartScreenDisplayed(source)
        }
    }

    override fun changeFilter() {
        platforms.forEach {
            it.changeFilter()
        }
    }

    override fun checkoutScreenDisplayed(cartId: String?) {
        platforms.forEach {
            it.checkoutScreenDisplayed(cartId)
        }
    }

    override fun clearFilter() {
        platforms.forEach {
            it.clearFilter()
        }
    }

    /**
     * The counts are forwarded as given and nothing here relates them, so an activeCount of 3 with
     * a totalCount of 2 reaches every delegate unchanged. devicePassesLoaded behaves the same way.
     */
    override fun cloudPassesLoaded(passProviderId: String?, activeCount: Int, totalCount: Int, status: String, errorMessage: String?) {
        platforms.forEach {
            it.cloudPassesLoaded(passProviderId, activeCount, totalCount, status, errorMessage)
        }
    }

    override fun createVirtualCard(fareMediumId: String?, cardName: String?, status: String, errorMessage: String?) {
        platforms.forEach {
            it.createVirtualCard(fareMediumId, cardName, status, errorMessage)
        }
    }

    override fun createVirtualCardScreenDisplayed() {
        platforms.forEach {
            it.createVirtualCardScreenDisplayed()
        }
    }

    override fun defaultPaymentLoading(currency: String?, currencySymbol: String?, status: String, errorMessage: String?) {
        platforms.forEach {
            it.defaultPaymentLoading(currency, currencySymbol, status, errorMessage)
        }
    }

    override fun devicePassesLoaded(deviceId: String?, activeCount: Int, totalCount: Int, status: String, errorMessage: String?) {
        platforms.forEach {
            it.devicePassesLoaded(deviceId, activeCount, totalCount, status, errorMessage)
        }
    }

    override fun displayTicket(fareMediumId: Int, status: String, errorMessage: String?) {
        platforms.forEach {
            it.displayTicket(fareMediumId, status, errorMessage)
        }
    }

    override fun existingCardLinked(status: String, errorMessage: String?) {
        platforms.forEach {
            it.existingCardLinked(status, errorMessage)
        }
    }

    override fun expressCheckout(productId: String?, currency: String?, cartTotal: Int, price: Double, source: String?) {
        platforms.forEach {
            it.expressCheckout(productId, currency, cartTotal, price, source)
        }
    }

    override fun fareCappingLoaded(status: String, errorMessage: String?) {
        platforms.forEach {
            it.fareCappingLoaded(status, errorMessage)
        }
    }

    override fun fareMediumsLoaded(status: String, errorMessage: String?) {
        platforms.forEach {
            it.fareMediumsLoaded(status, errorMessage)
        }
    }

    override fun fareMediumsToAttachPassesDisplayed() {
        platforms.forEach {
            it.fareMediumsToAttachPassesDisplayed()
        }
    }

    override fun featureRepurchase(source: String, productId: String?, productName: String?) {
        platforms.forEach {
            it.featureRepurchase(source, productId, productName)
        }
    }

    override fun featureResendReceipt(source: String, orderId: String?, status: String, errorMessage: String?) {
        platforms.forEach {
            it.featureResendReceipt(source, orderId, status, errorMessage)
        }
    }

    override fun featureSendTicket(ticketId: String?, recipient: String?, status: String, errorMessage: String?) {
        platforms.forEach {
            it.featureSendTicket(ticketId, recipient, status, errorMessage)
        }
    }

    /**
     * With six arguments, argument order must match the AnalyticsPlatform signature exactly.
     * Several adjacent parameters are nullable Strings, so a swap would still compile and every
     * delegate would get the swapped values.
     */
    override fun featureTransferPass(source: String, accountId: String?, passId: String?, recipient: String?, status: String, errorMessage: String?) {
        platforms.forEach {
            it.featureTransferPass(source, accountId, passId, recipient, status, errorMessage)
        }
    }

    override fun featureViewTicketDetails(source: String, ticketType: String?) {
        platforms.forEach {
            it.featureViewTicketDetails(source, ticketType)
        }
    }

    override fun filterApplied(filterName: String?, filterType: String?, stringValue: String?) {
        platforms.forEach {
            it.filterApplied(filterName, filterType, stringValue)
        }
    }

    override fun filterLoadingCompleted(status: String, errorMessage: String?) {
        platforms.forEach {
            it.filterLoadingCompleted(status, errorMessage)
        }
    }

    override fun forgotPassword(status: String, errorMessage: String?) {
        platforms.forEach {
            it.forgotPassword(status, errorMessage)
        }
    }

    override fun haconAlarmsMenuSelected() {
        platforms.forEach {
            it.haconAlarmsMenuSelected()
        }
    }

    override fun haconDepartureMenuSelected() {
        platforms.forEach {
            it.haconDepartureMenuSelected()
        }
    }

    override fun haconTripPlannerMenuSelected() {
        platforms.forEach {
            it.haconTripPlannerMenuSelected()
        }
    }

    /**
     * Called from the init block during construction, this forwards the same Application to every
     * delegate. The adapter does not store it, so a delegate that needs it later must keep its own
     * reference.
     */
    override fun initializeAnalyticsPlatform(application: Application) {
        platforms.forEach {
            it.initializeAnalyticsPlatform(application)
        }
    }

    override fun itemRemoved(productId: String?, currency: String?, cartTotal: Int, price: Double) {
        platforms.forEach {
            it.itemRemoved(productId, currency, cartTotal, price)
        }
    }

    override fun linkCardScreenDisplayed() {
        platforms.forEach {
            it.linkCardScreenDisplayed()
        }
    }

    override fun manageCardsScreenOpened(status: String, errorMessage: String?) {
        platforms.forEach {
            it.manageCardsScreenOpened(status, errorMessage)
        }
    }

    override fun moreInfoOptionSelected(value: String?) {
        platforms.forEach {
            it.moreInfoOptionSelected(value)
        }
    }

    override fun moreInfoScreenDisplayed() {
        platforms.forEach {
            it.moreInfoScreenDisplayed()
        }
    }

    override fun notificationDetailsScreenDisplayed(notificationId: String?, title: String?) {
        platforms.forEach {
            it.notificationDetailsScreenDisplayed(notificationId, title)
        }
    }

    override fun notificationMoreInfoSelected(notificationId: String?, title: String?) {
        platforms.forEach {
            it.notificationMoreInfoSelected(notificationId, title)
        }
    }

    override fun notificationScreenDisplayed() {
        platforms.forEach {
            it.notificationScreenDisplayed()
        }
    }

    override fun notificationSettingsLoaded(status: String, errorMessage: String?) {
        platforms.forEach {
            it.notificationSettingsLoaded(status, errorMessage)
        }
    }

    /**
     * All seven arguments go through in declared order. orderType and status are non-null while
     * paymentType, orderId and errorMessage may be null, and that nullability reaches the
     * delegates as is.
     */
    override fun orderPlaced(itemCount: Int, total: Double, paymentType: String?, orderType: String, orderId: String?, status: String, errorMessage: String?) {
        platforms.forEach {
            it.orderPlaced(itemCount, total, paymentType, orderType, orderId, status, errorMessage)
        }
    }

    override fun passwordChanged(status: String, errorMessage: String?) {
        platforms.forEach {
            it.passwordChanged(status, errorMessage)
        }
    }

    override fun paymentMethodAdded(paymentType: String?, lastFour: String?, status: String, errorMessage: String?) {
        platforms.forEach {
            it.paymentMethodAdded(paymentType, lastFour, status, errorMessage)
        }
    }

    override fun paymentMethodChanged(paymentType: String?, lastFour: String?) {
        platforms.forEach {
            it.paymentMethodChanged(paymentType, lastFour)
        }
    }

    override fun paymentMethodRemoved(paymentType: String?, status: String, errorMessage: String?) {
        platforms.forEach {
            it.paymentMethodRemoved(paymentType, status, errorMessage)
        }
    }

    /**
     * numberOfCards and numberOfWallets stay two separate Ints, so delegates receive two values
     * rather than a combined count.
     */
    override fun paymentMethodsLoaded(numberOfCards: Int, numberOfWallets: Int, status: String, errorMessage: String?) {
        platforms.forEach {
            it.paymentMethodsLoaded(numberOfCards, numberOfWallets, status, errorMessage)
        }
    }

    override fun productPurchased(productId: String?, productName: String?, price: Double, total: Double, quantity: Int) {
        platforms.forEach {
            it.productPurchased(productId, productName, price, total, quantity)
        }
    }

    override fun productsLoadingCompleted(totalNumberOfProducts: Int, status: String, errorMessage: String?) {
        platforms.forEach {
            it.productsLoadingCompleted(totalNumberOfProducts, status, errorMessage)
        }
    }

    override fun profileLoadingCompleted(status: String, errorMessage: String?) {
        platforms.forEach {
            it.profileLoadingCompleted(status, errorMessage)
        }
    }

    override fun profileUpdated(status: String, errorMessage: String?) {
        platforms.forEach {
            it.profileUpdated(status, errorMessage)
        }
    }

    override fun promoCodeApplied(orderId: String?, promoCode: String?, status: String, errorMessage: String?) {
        platforms.forEach {
            it.promoCodeApplied(orderId, promoCode, status, errorMessage)
        }
    }

    override fun purchaseHistoryScreenDisplayed(numberOfHistoryItems: Int, status: String, errorMessage: String?) {
        platforms.forEach {
            it.purchaseHistoryScreenDisplayed(numberOfHistoryItems, status, errorMessage)
        }
    }

    override fun receiptScreenDisplayed() {
        platforms.forEach {
            it.receiptScreenDisplayed()
        }
    }

    override fun removeAutoLoad(cardId: String?, status: String, errorMessage: String?) {
        platforms.forEach {
            it.removeAutoLoad(cardId, status, errorMessage)
        }
    }

    /**
     * thresholdAmount and reloadAmount are adjacent Doubles, so swapping them at a call site
     * compiles but sends swapped amounts to every delegate.
     */
    override fun saveAutoLoad(cardId: String?, thresholdAmount: Double, reloadAmount: Double, status: String, errorMessage: String?) {
        platforms.forEach {
            it.saveAutoLoad(cardId, thresholdAmount, reloadAmount, status, errorMessage)
        }
    }

    override fun settingsScreenDisplayed() {
        platforms.forEach {
            it.settingsScreenDisplayed()
        }
    }

    override fun signIn(source: String?, signInType: String, status: String, errorMessage: String?) {
        platforms.forEach {
            it.signIn(source, signInType, status, errorMessage)
        }
    }

    override fun signInScreenDisplayed() {
        platforms.forEach {
            it.signInScreenDisplayed()
        }
    }

    /**
     * reason is an Int forwarded untouched, and the adapter gives it no meaning of its own.
     */
    override fun signOut(reason: Int) {
        platforms.forEach {
            it.signOut(reason)
        }
    }

    /**
     * Unlike most result events here, the last argument is errorCode rather than errorMessage, and
     * both ids are Long. All four are forwarded without conversion.
     */
    override fun signUp(accountId: Long, deviceId: Long, status: String, errorCode: String?) {
        platforms.forEach {
            it.signUp(accountId, deviceId, status, errorCode)
        }
    }

    override fun signUpScreenDisplayed() {
        platforms.forEach {
            it.signUpScreenDisplayed()
        }
    }

    /**
     * Lifecycle calls fan out the same way as events: each delegate gets the same Activity in list
     * order. Nothing here pairs this call with stopAnalyticsPlatforms, so start and stop ordering
     * is left to the caller and the delegates.
     */
    override fun startAnalyticsPlatforms(activity: Activity) {
        platforms.forEach {
            it.startAnalyticsPlatforms(activity)
        }
    }

    /**
     * Takes a Context rather than an Activity, so it can be called with either the Application or
     * an Activity, and each delegate receives that same object.
     */
    override fun stopAnalyticsPlatforms(context: Context) {
        platforms.forEach {
            it.stopAnalyticsPlatforms(context)
        }
    }

    override fun storeScreenDisplayed(categoryId: String?) {
        platforms.forEach {
            it.storeScreenDisplayed(categoryId)
        }
    }

    override fun transferVirtualCard(status: String, errorMessage: String?) {
        platforms.forEach {
            it.transferVirtualCard(status, errorMessage)
        }
    }

    override fun tutorialButtonPressed(button: String) {
        platforms.forEach {
            it.tutorialButtonPressed(button)
        }
    }

    override fun unAttachedPassScreenDisplayed() {
        platforms.forEach {
            it.unAttachedPassScreenDisplayed()
        }
    }

    override fun updateOptionSelected() {
        platforms.forEach {
            it.updateOptionSelected()
        }
    }

    override fun useScreenDisplayed() {
        platforms.forEach {
            it.useScreenDisplayed()
        }
    }

    override fun useTicketsScreenDisplayed() {
        platforms.forEach {
            it.useTicketsScreenDisplayed()
        }
    }

    override fun viewStoreSelected() {
        platforms.forEach {
            it.viewStoreSelected()
        }
    }

    override fun voucherCodeApplied(status: String, errorMessage: String?) {
        platforms.forEach {
            it.voucherCodeApplied(status, errorMessage)
        }
    }

    override fun voucherCodeScreenDisplayed() {
        platforms.forEach {
            it.voucherCodeScreenDisplayed()
        }
    }

    /**
     * title is non-null here, so a caller holding a nullable title must resolve it before calling.
     * It then reaches each delegate unchanged, in list order.
     */
    override fun webViewPageDisplayed(title: String) {
        platforms.forEach {
            it.webViewPageDisplayed(title)
        }
    }
}
