package co.tallato.analytics

import android.app.Activity
import android.app.Application
import android.content.Context

/**
 * Contract for one analytics backend; every method is abstract here, so each implementation must
 * supply all events, even as empty bodies.
 */
interface AnalyticsPlatform {
    /**
     * Initialize Analytics
     */
    fun initializeAnalyticsPlatform(application: Application)

    /**
     * Start Analytics Platforms
     */
    fun startAnalyticsPlatforms(activity: Activity)

    /**
     * Stop Analytics Platforms
     */
    fun stopAnalyticsPlatforms(context: Context)

    /**
     * Sign up Screen has been displayed
     */
    fun signUpScreenDisplayed()

    /**
     * Signed up Analytics
     */
    fun signUp(userId: Long, criteria: Long, method: String, platform: String?)

    /**
     * Sign In Screen displayed
     */
    fun signInScreenDisplayed()

    /**
     * Signed In Analytics
     */
    fun signIn(emailAddress: String?, userName: String, userType: String, method: String?)

    /**
     * Signed Out Analytics
     */
    fun signOut(userId: Int)

    /**
     * Blocked Unblock Card Screen
     */
    fun blockUnblockCardScreenDisplayed()

    /**
     * Create Virtual Card Screen Displayed
     */
    fun createVirtualCardScreenDisplayed()

    /**
     * Created Virtual Card Analytics
     */
    fun createVirtualCard(userId: String?, cardUid: String?, cardNumber: String, cardType: String?)

    /**
     * Linked Card Screen Displayed
     */
    fun linkCardScreenDisplayed()

    /**
     * Existing Linked Card Analytics
     */
    fun existingCardLinked(cardUid: String, cardNumber: String?)

    /**
     * Settings Screen Displayed
     */
    fun settingsScreenDisplayed()

    /**
     * Notification Settings Loaded Analytics
     */
    fun notificationSettingsLoaded(userId: String, language: String?)

    /**
     * Transfer Virtual Card Analytics
     */
    fun transferVirtualCard(emailAddress: String, cardUid: String?)

    /**
     * Use Tickets Screen Displayed
     */
    fun useTicketsScreenDisplayed()

    /**
     * Use Screen Displayed
     */
    fun useScreenDisplayed()

    /**
     * Device Passes Loaded Analytics
     */
    fun devicePassesLoaded(ticketId: String?, fareMediumId: Int, quantity: Int, source: String, fareMediumUid: String?)

    /**
     * Cloud Passes Loaded Analytics
     */
    fun cloudPassesLoaded(ticketId: String?, fareMediumId: Int, ticketCount: Int, source: String, fareMediumUid: String?)

    /**
     * Activation Ticket Analytics
     */
    fun activateTicket(ticketId: Int, fareMediumId: Int, quantity: Int, ticketClass: String, source: String?)

    /**
     * Store Screen Displayed
     */
    fun storeScreenDisplayed(items: String?)

    /**
     * Forgot Password Analytics
     */
    fun forgotPassword(emailAddress: String, mobileNumber: String?)

    /**
     * Tutorial Button Pressed Analytics
     */
    fun tutorialButtonPressed(currentSlide: String)

    /**
     * View Store Selected
     */
    fun viewStoreSelected()

    /**
     * Payment Methods Loaded Analytics
     */
    fun paymentMethodsLoaded(paymentId: Int, index: Int, isDefault: String, source: String?)

    /**
     * Products Loaded Analytics
     */
    fun productsLoadingCompleted(quantity: Int, source: String, fareMediumType: String?)

    /**
     * Fare Mediums (Available Passes) Loaded Analytics
     */
    fun fareMediumsLoaded(fareMedium: String, fareMediumGUID: String?)

    /**
     * Filters Loaded Analytics
     */
    fun filterLoadingCompleted(items: String, source: String?)

    /**
     * Filter Applied Analytics
     */
    fun filterApplied(items: String?, source: String?, feature: String?)

    /**
     * Default Payment Loading Analytics
     */
    fun defaultPaymentLoading(paymentId: String?, index: String?, defaultPayment: String, source: String?)

    /**
     * Fare Capping Loaded Analytics
     */
    fun fareCappingLoaded(fareMedium: String, fareMediumGUID: String?)

    /**
     * More Info Screen Displayed
     */
    fun moreInfoScreenDisplayed()

    /**
     * More Info Option Selected Analytics
     */
    fun moreInfoOptionSelected(optionSelected: String?)

    /**
     * Update Option Selected Analytics
     */
    fun updateOptionSelected()

    /**
     * Change Filter Analytics
     */
    fun changeFilter()

    /**
     * Clear Filter Analytics
     */
    fun clearFilter()

    /**
     * Profile Loading Analytics
     */
    fun profileLoadingCompleted(activateProfile: String, idProfile: String?)

    /**
     * Profile Updated Analytics
     */
    fun profileUpdated(activateProfile: String, idProfile: String?)

    /**
     * Notification Screen Displayed
     */
    fun notificationScreenDisplayed()

    /**
     * Notification Details Screen Displayed Analytics
     */
    fun notificationDetailsScreenDisplayed(notificationTitle: String?, notificationId: String?)

    /**
     * Notification More Info Selected Analytics
     */
    fun notificationMoreInfoSelected(moreInfoTitle: String?, clickLabel: String?)

    /**
     * Cart Screen Displayed
     */
    fun cartScreenDisplayed(items: String?)

    /**
     * Fare Mediums to Attach Passes Displayed Analytics
     */
    fun fareMediumsToAttachPassesDisplayed()

    /**
     * Unattached Pass Screen Displayed
     */
    fun unAttachedPassScreenDisplayed()

    /**
     * Add Passes to Fare Medium Selected Analytics
     */
    fun addPassesToFareMediumSelected()

    /**
     * Checkout Screen Displayed
     */
    fun checkoutScreenDisplayed(items: String?)

    /**
     * Add Payment Selected Analytics
     */
    fun addPaymentSelected(items: String)

    /**
     * Receipt Screen Displayed Analytics
     */
    fun receiptScreenDisplayed()

    /**
     * Payment Method Changed Analytics
     */
    fun paymentMethodChanged(paymentId: String?, label: String?)

    /**
     * Display Ticket Analytics
     */
    fun displayTicket(ticketId: Int, fareMediumID: String, fareMediumUID: String?)

    /**
     * Card History Screen Loaded Analytics
     */
    fun cardHistoryScreenLoaded(items: String, feature: String?)

    /**
     * Voucher Code Screen Displayed Analytics
     */
    fun voucherCodeScreenDisplayed()

    /**
     * Voucher Code Applied Analytics
     */
    fun voucherCodeApplied(items: String, eventCategory: String?)

    /**
     * Send Ticket Feature Analytics
     */
    fun featureSendTicket(feature: String?, items: String?, eventCategory: String, source: String?)

    /**
     * Resend Receipt Feature Analytics
     */
    fun featureResendReceipt(feature: String, items: String?, eventCategory: String, source: String?)

    /**
     * Transfer Pass Feature Analytics
     */
    fun featureTransferPass(items: String, type: String?, feature: String?, eventCategory: String?, source: String, destination: String?)

    /**
     * View Ticket Details Feature Analytics
     */
    fun featureViewTicketDetails(items: String, feature: String?)

    /**
     * Repurchase Feature Analytics
     */
    fun featureRepurchase(items: String, feature: String?, eventCategory: String?)

    /**
     * Payment Method Added Analytics
     */
    fun paymentMethodAdded(items: String?, paymentId: String?, feature: String, source: String?)

    /**
     * Payment Method Removed Analytics
     */
    fun paymentMethodRemoved(items: String?, paymentId: String, feature: String?)

    /**
     * Manage Cards Screen Opened
     */
    fun manageCardsScreenOpened(cardUid: String, cardNumber: String?)

    /**
     * Available Passes Loaded Analytics
     */
    fun availablePassesLoaded(items: String, feature: String?)

    /**
     * Customer Purchase History Screen
     */
    fun purchaseHistoryScreenDisplayed(count: Int, from: String, to: String?)

    /**
     * Product Purchased Analytics
     */
    fun productPurchased(items: String?, currency: String?, value: Double, tax: Double, quantity: Int)

    /**
     * Order Placed Anaytics
     */
    fun orderPlaced(quantity: Int, value: Double, sku: String?, transactionId: String, affiliation: String?, currency: String, items: String?)

    /**
     * Remove Item From Cart Analytics
     */
    fun itemRemoved(sku: String?, name: String?, quantity: Int, price: Double)

    /**
     * Password Changed Analytics
     */
    fun passwordChanged(activateProfile: String, idProfile: String?)

    /**
     * Promo Code Applied Analytics
     */
    fun promoCodeApplied(items: String?, eventCategory: String?, promoCode: String, source: String?)

    /**
     * Web View Page Displayed Analytics
     */
    fun webViewPageDisplayed(items: String)

    /**
     * Accesibility State Analytics
     */
    fun accessibilityState(switchAccessState: Int, fontScale: Double, items: String?)

    /**
     * Records an auto-load being saved; minimumBalanceValue and reloadAmountValue are passed as
     * Double, so a platform that needs exact currency amounts must convert them itself.
     */
    fun saveAutoLoad(items: String?, minimumBalanceValue: Double, reloadAmountValue: Double, paymentId: String, source: String?)

    /**
     * Records an auto-load being removed; until_date is a plain String, so the interface enforces
     * no date format and each platform must accept whatever the caller passes.
     */
    fun removeAutoLoad(items: String?, until_date: String, source: String?)

    /**
     * Records a captcha being shown; adobe_action names the action being challenged and is kept as
     * a separate parameter from feature and source.
     */
    fun captchaDisplayed(items: String?, adobe_action: String?, source: String, feature: String?)

    /**
     * Records the outcome of a captcha check; adobe_result carries the result as a String, paired
     * with the same adobe_action reported by captchaDisplayed.
     */
    fun captchaVerification(items: String?, adobe_result: String?, adobe_action: String, source: String?)

    /**
     * Records an item being added to the cart; it takes the same sku, name, quantity and price as
     * itemRemoved, so the two events can be matched per item.
     */
    fun addToCart(sku: String?, name: String?, quantity: Int, price: Double)

    /**
     * Records an express checkout of one item; it has the same fields as addToCart plus items, so
     * a platform can report it alongside cart events.
     */
    fun expressCheckout(sku: String?, name: String?, quantity: Int, price: Double, items: String?)

    /**
     * Hacon Menu Selected
     */
    fun haconDepartureMenuSelected()
    /**
     * Records selection of the alarms menu; like haconDepartureMenuSelected it carries no
     * parameters, so only the selection itself is reported.
     */
    fun haconAlarmsMenuSelected()
    /**
     * Records selection of the trip planner menu, with no parameters, in the same way as the other
     * two menu events.
     */
    fun haconTripPlannerMenuSelected()
}
