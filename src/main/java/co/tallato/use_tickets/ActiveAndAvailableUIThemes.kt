/*
 * Applies colors read from a ConfHelper to an optional set of buttons, icons, a progress view and
 * container layouts. The views are gathered through the nested Builder, whose build() requires a
 * ConfHelper and passes every other slot through as it is, null or not. The two color methods are
 * independent and can be called in any order. Each reads its colors from confHelper at the moment
 * it is called, so calling it again re-applies whatever values confHelper returns then. Any view
 * left unset stays null and is skipped by the safe calls.
 */
package co.tallato.use_tickets

import android.content.res.ColorStateList
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import co.tallato.helpers.ConfHelper
import co.tallato.widgets.CircleBorderImageView
import co.tallato.widgets.ProgressViewLayout

/**
 * Every view parameter is nullable, and a null one is simply not styled, so one instance can serve
 * layouts that lack some of these views.
 */
class ActiveAndAvailableUIThemes(private val confHelper: ConfHelper,
                                 private val buyTicketsButton: Button?,
                                 private val buyTicketsNoTicketsButton: Button?,
                                 private val noFareMediumButton: Button?,
                                 private val refreshTicketsButton: TextView?,
                                 private val signInButton: Button?,
                                 private val retryButton: Button?,
                                 private val gotItButton: Button?,
                                 private val showMeLaterButton: Button?,
                                 private var noTicketsImageView: CircleBorderImageView?,
                                 private var loggedOutImageView: CircleBorderImageView?,
                                 private var loadingTicketsImageView: ImageView?,
                                 private var networkErrorImageView: CircleBorderImageView?,
                                 private var noFareMediumImageView: CircleBorderImageView?,
                                 private var progressViewLayout: ProgressViewLayout?,
                                 private var loadingUseTickets: LinearLayout?,
                                 private var noTicketsLayout: LinearLayout?,
                                 private var noVirtualFareMediumLayout: LinearLayout?,
                                 private var networkDownLayout: LinearLayout?,
                                 private var ticketStorageLayout: LinearLayout?
) {

    // Filled buttons get the secondary text color on an accent background tint. The exceptions are
    // buyTicketsButton, which only gets its text color, refreshTicketsButton, which only gets its
    // tint, and showMeLaterButton, which only gets accent-colored text.
    fun setAccentThemeColors() {
        buyTicketsButton?.setTextColor(confHelper.backgroundThemeSecondaryTextColor)
        buyTicketsNoTicketsButton?.setTextColor(confHelper.backgroundThemeSecondaryTextColor)
        // ColorStateList.valueOf builds a single-color list, so the same tint applies in every
        // state (pressed, disabled, focused) and no state-specific color survives.
        buyTicketsNoTicketsButton?.backgroundTintList = ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)

        noFareMediumButton?.setTextColor(confHelper.backgroundThemeSecondaryTextColor)
        noFareMediumButton?.backgroundTintList = ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)

        // This one is typed as a TextView, and only its background tint is set, so its text color
        // stays as defined in the layout.
        refreshTicketsButton?.backgroundTintList = ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)

        signInButton?.setTextColor(confHelper.backgroundThemeSecondaryTextColor)
        signInButton?.backgroundTintList = ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)

        retryButton?.setTextColor(confHelper.backgroundThemeSecondaryTextColor)
        retryButton?.backgroundTintList = ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)

        gotItButton?.setTextColor(confHelper.backgroundThemeSecondaryTextColor)
        gotItButton?.backgroundTintList = ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)

        // The accent is used as the text color here rather than as a tint, the reverse of the
        // filled buttons above, and the background is left untouched.
        showMeLaterButton?.setTextColor(confHelper.backgroundThemeAccentColor)

    }

    // Tints all five status icons with the accent color, gives the progress view the accent and
    // background colors, and paints each container layout with the background color.
    fun setBackgroundThemeColors() {
        noTicketsImageView?.imageTintList = ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)
        loggedOutImageView?.imageTintList = ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)
        // This slot is a plain ImageView rather than a CircleBorderImageView, and imageTintList
        // works on either type.
        loadingTicketsImageView?.imageTintList = ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)
        networkErrorImageView?.imageTintList = ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)
        noFareMediumImageView?.imageTintList = ColorStateList.valueOf(confHelper.backgroundThemeAccentColor)

        // The accent color is passed first and the background color second, matching
        // setProgressColor's parameters, so swapping them would send each color to the other
        // parameter.
        progressViewLayout?.setProgressColor(confHelper.backgroundThemeAccentColor, confHelper.backgroundThemeBackgroundColor)

        // The layouts share one background color, so the loading, empty, no-fare-medium,
        // network-down and storage states look alike when one replaces another.
        loadingUseTickets?.setBackgroundColor(confHelper.backgroundThemeBackgroundColor)
        noTicketsLayout?.setBackgroundColor(confHelper.backgroundThemeBackgroundColor)
        noVirtualFareMediumLayout?.setBackgroundColor(confHelper.backgroundThemeBackgroundColor)
        networkDownLayout?.setBackgroundColor(confHelper.backgroundThemeBackgroundColor)
        ticketStorageLayout?.setBackgroundColor(confHelper.backgroundThemeBackgroundColor)
    }

    // Every slot defaults to null, and each setter below fills one slot. A slot that is never set
    // reaches the built object as null, and the matching view is then skipped.
    class Builder(private var confHelper: ConfHelper? = null, private var buttonBuyTickets: Button? = null, private var buttonBuyTicketsNoTickets: Button? = null,
                  private var buttonNoFareMedium: Button? = null, private var textRefreshTickets: TextView? = null, private var buttonSignIn: Button? = null,
                  private var buttonRetry: Button? = null, private var buttonGotIt: Button? = null, private var buttonShowMeLater: Button? = null,
                  private var imageViewNoTickets: CircleBorderImageView? = null, private var imageViewLoggedOut: CircleBorderImageView? = null, private var imageViewLoadingTickets: ImageView? = null,
                  private var imageViewNetworkError: CircleBorderImageView? = null, private var imageViewNoFareMedium: CircleBorderImageView? = null, private var progressViewLayout: ProgressViewLayout? = null,
                  private var loadingUseTickets: LinearLayout? = null, private var linearLayoutNoTickets: LinearLayout? = null, private var linearLayoutNoVirtualFareMedium: LinearLayout? = null,
                  private var linearLayoutNetworkDown: LinearLayout? = null, private var linearLayoutTicketStorage: LinearLayout? = null
    ) {

        /**
         * This must be called before build(), because it is the only slot that build() refuses to
         * leave null.
         */
        fun addConfHelper(confHelper: ConfHelper) = apply { this.confHelper = confHelper }
        /**
         * confHelper!! throws NullPointerException when addConfHelper was never called. The
         * arguments are positional and must follow the constructor's parameter order exactly.
         * Swapping two Button arguments would still compile, but the colors would land on the
         * wrong views, so a new view has to be added at the same position in both lists.
         */
        fun build() = ActiveAndAvailableUIThemes(confHelper!!, buttonBuyTickets, buttonBuyTicketsNoTickets, buttonNoFareMedium,
                textRefreshTickets, buttonSignIn, buttonRetry, buttonGotIt, buttonShowMeLater, imageViewNoTickets, imageViewLoggedOut, imageViewLoadingTickets,
                imageViewNetworkError, imageViewNoFareMedium, progressViewLayout, loadingUseTickets, linearLayoutNoTickets, linearLayoutNoVirtualFareMedium,
                linearLayoutNetworkDown, linearLayoutTicketStorage
        )

        /**
         * Each setter returns this builder through apply, so calls can be chained. Calling the
         * same setter twice keeps only the last view.
         */
        fun buyTicketsButton(buttonBuyTickets: Button) = apply { this.buttonBuyTickets = buttonBuyTickets }
        fun buyTicketsNoTicketsButton(buttonBuyTicketsNoTickets: Button) = apply { this.buttonBuyTicketsNoTickets = buttonBuyTicketsNoTickets }
        fun gotItButton(buttonGotIt: Button) = apply { this.buttonGotIt = buttonGotIt }
        fun layoutProgressView(progressViewLayout: ProgressViewLayout) = apply { this.progressViewLayout = progressViewLayout }
        fun loadingTicketsImageView(imageViewLoadingTickets: ImageView) = apply { this.imageViewLoadingTickets = imageViewLoadingTickets }
        fun loggedOutImageView(imageViewLoggedOut: CircleBorderImageView) = apply { this.imageViewLoggedOut = imageViewLoggedOut }
        fun networkDownLayout(linearLayoutNetworkDown: LinearLayout) = apply { this.linearLayoutNetworkDown = linearLayoutNetworkDown }
        fun networkErrorImageView(imageViewNetworkError: CircleBorderImageView) = apply { this.imageViewNetworkError = imageViewNetworkError }
        fun noFareMediumButton(buttonNoFareMedium: Button) = apply { this.buttonNoFareMedium = buttonNoFareMedium }
        fun noFareMediumImageView(imageViewNoFareMedium: CircleBorderImageView) = apply { this.imageViewNoFareMedium = imageViewNoFareMedium }
        fun noTicketsImageView(imageViewNoTickets: CircleBorderImageView) = apply { this.imageViewNoTickets = imageViewNoTickets }
        fun noTicketsLayout(linearLayoutNoTickets: LinearLayout) = apply { this.linearLayoutNoTickets = linearLayoutNoTickets }
        fun noVirtualFareMediumLayout( linearLayoutNoVirtualFareMedium: LinearLayout) = apply { this.linearLayoutNoVirtualFareMedium = linearLayoutNoVirtualFareMedium }
        /**
         * This accepts a TextView, not a Button, and stores it in textRefreshTickets, which
         * build() hands on as refreshTicketsButton.
         */
        fun refreshTicketsButton(buttonRefreshTickets: TextView) = apply { this.textRefreshTickets = buttonRefreshTickets }
        fun retryButton(buttonRetry: Button) = apply { this.buttonRetry = buttonRetry }
        fun showMeLaterButton(buttonShowMeLater: Button) = apply { this.buttonShowMeLater = buttonShowMeLater }
        fun signInButton(buttonSignIn: Button) = apply { this.buttonSignIn = buttonSignIn }
        fun ticketStorageLayout(linearLayoutTicketStorage: LinearLayout) = apply { this.linearLayoutTicketStorage = linearLayoutTicketStorage }
        /**
         * The name differs from the field: this fills loadingUseTickets, the layout that
         * setBackgroundThemeColors paints first.
         */
        fun useticketsLoading(loadingUseTickets: LinearLayout) = apply { this.loadingUseTickets = loadingUseTickets }

        /**
         * Two builders are equal only when all 20 slots hold equal values, with null matching
         * null. Because the builder is mutable, any setter call changes the result, so a builder
         * should not be used as a key in a set or map while it is still being filled.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false
            if (confHelper != other.confHelper) return false
            if (buttonBuyTickets != other.buttonBuyTickets) return false
            if (buttonBuyTicketsNoTickets != other.buttonBuyTicketsNoTickets) return false
            if (buttonNoFareMedium != other.buttonNoFareMedium) return false
            if (textRefreshTickets != other.textRefreshTickets) return false
            if (buttonSignIn != other.buttonSignIn) return false
            if (buttonRetry != other.buttonRetry) return false
            if (buttonGotIt != other.buttonGotIt) return false
            if (buttonShowMeLater != other.buttonShowMeLater) return false
            if (imageViewNoTickets != other.imageViewNoTickets) return false
            if (imageViewLoggedOut != other.imageViewLoggedOut) return false
            if (imageViewLoadingTickets != other.imageViewLoadingTickets) return false
            if (imageViewNetworkError != other.imageViewNetworkError) return false
            if (imageViewNoFareMedium != other.imageViewNoFareMedium) return false
            if (progressViewLayout != other.progressViewLayout) return false
            if (loadingUseTickets != other.loadingUseTickets) return false
            if (linearLayoutNoTickets != other.linearLayoutNoTickets) return false
            if (linearLayoutNoVirtualFareMedium != other.linearLayoutNoVirtualFareMedium) return false
            if (linearLayoutNetworkDown != other.linearLayoutNetworkDown) return false
            if (linearLayoutTicketStorage != other.linearLayoutTicketStorage) return false
            return true
        }

        /**
         * This uses the same 20 slots as equals, which keeps the two consistent, and a null slot
         * contributes 0. If only confHelper is set, with hash h, the result is h multiplied by 31
         * nineteen times, wrapping on Int overflow. If every slot is null, the result is 0.
         */
        override fun hashCode(): Int {
            var result = confHelper?.hashCode() ?: 0
            result = 31 * result + (buttonBuyTickets?.hashCode() ?: 0)
            result = 31 * result + (buttonBuyTicketsNoTickets?.hashCode() ?: 0)
            result = 31 * result + (buttonNoFareMedium?.hashCode() ?: 0)
            result = 31 * result + (textRefreshTickets?.hashCode() ?: 0)
            result = 31 * result + (buttonSignIn?.hashCode() ?: 0)
            result = 31 * result + (buttonRetry?.hashCode() ?: 0)
            result = 31 * result + (buttonGotIt?.hashCode() ?: 0)
            result = 31 * result + (buttonShowMeLater?.hashCode() ?: 0)
            result = 31 * result + (imageViewNoTickets?.hashCode() ?: 0)
            result = 31 * result + (imageViewLoggedOut?.hashCode() ?: 0)
            result = 31 * result + (imageViewLoadingTickets?.hashCode() ?: 0)
            result = 31 * result + (imageViewNetworkError?.hashCode() ?: 0)
            result = 31 * result + (imageViewNoFareMedium?.hashCode() ?: 0)
            result = 31 * result + (progressViewLayout?.hashCode() ?: 0)
            result = 31 * result + (loadingUseTickets?.hashCode() ?: 0)
            result = 31 * result + (linearLayoutNoTickets?.hashCode() ?: 0)
            result = 31 * result + (linearLayoutNoVirtualFareMedium?.hashCode() ?: 0)
            result = 31 * result + (linearLayoutNetworkDown?.hashCode() ?: 0)
            result = 31 * result + (linearLayoutTicketStorage?.hashCode() ?: 0)
            return result
        }

        /**
         * This lists every slot by field name. A slot added to the builder must also be added
         * here, in equals and in hashCode, or those three will disagree about it.
         */
        override fun toString(): String {
            return "Builder(confHelper=$confHelper, buttonBuyTickets=$buttonBuyTickets, buttonBuyTicketsNoTickets=$buttonBuyTicketsNoTickets, buttonNoFareMedium=$buttonNoFareMedium, textRefreshTickets=$textRefreshTickets, buttonSignIn=$buttonSignIn, buttonRetry=$buttonRetry, buttonGotIt=$buttonGotIt, buttonShowMeLater=$buttonShowMeLater, imageViewNoTickets=$imageViewNoTickets, imageViewLoggedOut=$imageViewLoggedOut, imageViewLoadingTickets=$imageViewLoadingTickets, imageViewNetworkError=$imageViewNetworkError, imageViewNoFareMedium=$imageViewNoFareMedium, progressViewLayout=$progressViewLayout, loadingUseTickets=$loadingUseTickets, linearLayoutNoTickets=$linearLayoutNoTickets, linearLayoutNoVirtualFareMedium=$linearLayoutNoVirtualFareMedium, linearLayoutNetworkDown=$linearLayoutNetworkDown, linearLayoutTicketStorage=$linearLayoutTicketStorage)"
        }
    }

}
