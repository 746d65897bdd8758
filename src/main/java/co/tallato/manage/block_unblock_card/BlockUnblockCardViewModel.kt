/*
 * Drives a confirmation screen that moves a fare medium between state 1 and state 2. Assigning a
 * card to fareMedium builds a CardStateUiConfiguration and publishes it on
 * cardUiConfigurationLiveData. The configuration holds the target state, the icon, the styled
 * alert and success texts, and the button labels. updateCardState sends that configuration's
 * newState for the card's uuid through the injected use case. handleResult turns the outcome into
 * loading, success and failure flags, plus an error on failure. Because performOperation reads the
 * published configuration, fareMedium has to be set before updateCardState runs.
 */
package co.tallato.manage.block_unblock_card

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import co.tallato.CustomerMobileApp
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.fare_medium.UpdateFareMediumStateUseCase
import co.tallato.domain.model.common.Navigate
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.sam.R

import javax.inject.Inject

import kotlinx.coroutines.launch

@Suppress("KotlinConstantConditions", "unused")
open class BlockUnblockCardViewModel : BaseViewModel() {

    /**
     * This is filled by the component injection in init, so it is ready before any call to
     * performOperation.
     */
    @Inject
    lateinit var updateStateUseCase: UpdateFareMediumStateUseCase

    /**
     * A non-null card rebuilds and publishes the UI configuration. Null is stored, but the last
     * published configuration stays on the LiveData.
     */
    var fareMedium: FareMedium? = null
        set(value) {
            field = value
            value?.let {
                updateCardUiConfiguration()
            }
        }

    init {
        // Injection happens at construction, so the use case exists as soon as the view model
        // does.
        CustomerMobileApp.component.inject(this)
    }

    /**
     * The LiveData is created on first access, so the getter and both click handlers share one
     * instance.
     */
    private val navigationLiveData: Lazy<MutableLiveData<Navigate>> = lazy {
        MutableLiveData<Navigate>()
    }

    fun getNavigationLiveData() = navigationLiveData.value

    val cardUiConfigurationLiveData = MutableLiveData<CardStateUiConfiguration>()
    /**
     * It starts false so that the first updateCardState call passes its `== false` check, which a
     * null value would not.
     */
    val isLoading = MutableLiveData<Boolean>().apply { value = false }
    val isStateUpdateSuccessful = MutableLiveData<Boolean>().apply { value = false }
    val isStateUpdateFailure = MutableLiveData<Boolean>().apply { value = false }

    // State 1 is an active card (offer blocking), any other state offers unblocking
    open fun updateCardUiConfiguration() {
        // A card in state 1 gets newState 2 and the block texts. State 2, any other value, or a
        // null state gets newState 1 and the unblock texts.
        cardUiConfigurationLiveData.value =
            if (fareMedium?.state == 1) {
                getBlockCardActionConfiguration()
            } else {
                getUnBlockCardActionConfiguration()
            }
    }

    /**
     * The class is inner so the default doneButtonText can call the view model's getString.
     */
    inner class CardStateUiConfiguration(
        val newState: Int,
        @DrawableRes val mainIconResource: Int,
        @DrawableRes var successIconResource: Int = R.drawable.ic_success,
        val formattedAlertMessage: SpannableStringBuilder,
        val formattedSuccessMessage: SpannableStringBuilder,
        val positiveButtonText: String,
        val doneButtonText: String = getString(R.string.autoload_done)
    )

    /**
     * The alert text is the block message, the confirm line, a blank line, then the card details.
     * The success text puts the card details first.
     */
    private fun getBlockCardActionConfiguration(): CardStateUiConfiguration {
        val alertMessageBuilder = SpannableStringBuilder()
        // block card screen message 1
        alertMessageBuilder
            .append(getString(R.string.fare_medium_block_card_message))
            .appendLine()

        // block card screen message 2
        alertMessageBuilder
            .append(getString(R.string.fare_medium_block_card_confirm))
            .appendLine()
        /**
         * This blank line separates the prompt from the card details.
         */
        alertMessageBuilder.appendLine()

        alertMessageBuilder.append(getCardDetailFormattedText())

        val successMessageBuilder = SpannableStringBuilder().apply {
            append(getCardDetailFormattedText())
            append('\n')
            append('\n')
            append(getString(R.string.fare_medium_block_card_success))
        }

        /**
         * The target state 2 is what performOperation sends when the user confirms blocking.
         */
        return CardStateUiConfiguration(
            newState = 2,
            mainIconResource = R.drawable.ic_alert,
            formattedAlertMessage = alertMessageBuilder,
            formattedSuccessMessage = successMessageBuilder,
            positiveButtonText = getString(R.string.fare_medium_block_card)
        )
    }

    /**
     * For unblocking, the card details lead the alert text, followed by the message and the
     * confirm line, each ending in a newline.
     */
    private fun getUnBlockCardActionConfiguration(): CardStateUiConfiguration {
        val alertMessageBuilder = SpannableStringBuilder()

        alertMessageBuilder
            .append(getCardDetailFormattedText())
            .append('\n')
            .append(getString(R.string.fare_medium_unblock_card_message))
            .append('\n')
            .append(getString(R.string.fare_medium_unblock_card_confirm))
            .append('\n')

        val screenSuccessMessageBuilder: SpannableStringBuilder = SpannableStringBuilder().apply {
            append(getCardDetailFormattedText())
            append('\n')
            append('\n')
            append(getString(R.string.fare_medium_unblock_card_success))
        }

        // The target state 1 is what performOperation sends when the user confirms unblocking.
        return CardStateUiConfiguration(
            newState = 1,
            mainIconResource = R.drawable.ic_unblock,
            formattedAlertMessage = alertMessageBuilder,
            formattedSuccessMessage = screenSuccessMessageBuilder,
            positiveButtonText = getString(R.string.fare_medium_unblock_card)
        )
    }

    fun updateCardState() {

        uiScope.launch {
            // Taps are ignored while a request is in flight. isLoading is set true before the
            // suspending call and is reset only in handleResult.
            if (isLoading.value == false) {
                isLoading.value = true
                fareMedium?.let { fareMedium ->
                    isLoading.value = true
                    handleResult(
                        performOperation(
                            fareMedium.uuid
                        )
                    )
                }
            }
        }
    }

    /**
     * The request is built from the card uuid and the current configuration's newState. The `!!`
     * relies on a configuration having been published when fareMedium was set.
     */
    open suspend fun performOperation(uuid: String): Result<*> {
        val requestParams = updateStateUseCase.UpdateFareMediumRequestValue(
            fareMediumId = uuid,
            newState = cardUiConfigurationLiveData.value!!.newState
        )
        return updateStateUseCase(requestParams)
    }

    /**
     * Any result that is not a Failure counts as success. Both branches clear isLoading and set
     * the two outcome flags to opposite values, except that a failure leaves
     * isStateUpdateSuccessful unchanged.
     */
    fun handleResult(result: Result<*>) {

        if (result is Result.Failure) {
            // Only the first error of the failure is posted.
            errorLiveData.value = result.bmError.first()
            isLoading.value = false
            isStateUpdateFailure.value = true
        } else {
            isStateUpdateSuccessful.value = true
            isLoading.value = false
            isStateUpdateFailure.value = false
        }
    }

    fun onCancelClick() {
        // Cancel and done post the same event, so both close the screen the same way.
        navigationLiveData.value.value = Navigate.FinishActivity()
    }

    fun onDoneClick() {
        navigationLiveData.value.value = Navigate.FinishActivity()
    }

    @Suppress("LocalVariableName")
    internal fun getCardDetailFormattedText(): SpannableStringBuilder {
        // This stays empty when fareMedium is null, so callers then append no card details.
        var fareMediumDetailFormattedBuilder: SpannableStringBuilder = SpannableStringBuilder()

        fareMedium?.let { fareMedium ->

            fareMediumDetailFormattedBuilder = SpannableStringBuilder().apply {
                // NOTE APPLY COLOR TO NICKNAME AND CARD NUMBER
                val nicknameTextColor =
                    ContextCompat.getColor(getApplication(), R.color.orgDataAccentColor)
                val nickNameTextColorSpan = ForegroundColorSpan(nicknameTextColor)

                // Both starts are 0 because the builder is new. The bold and colour spans
                // therefore cover only the nickname line.
                val nicknameStart = length
                val nicknameStyleSpan = StyleSpan(Typeface.BOLD)
                val nicknameSpanStart = length
                // Fare Medium Nick Name and ID
                fareMedium.nickname?.let {
                    // Example: the nickname "Work" is written as "Work\n" at positions 0 to 5 and
                    // styled. The ID label and printedCardNumber that follow are unstyled.
                    if (it.isNotEmpty()) {
                        append(fareMedium.nickname)
                        appendLine()
                    }
                }
                // Overwrite Span
                setSpan(nicknameStyleSpan, nicknameSpanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(nickNameTextColorSpan, nicknameStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // This newline comes after the nickname's own line break, so a blank line sits
                // between the nickname and the ID line.
                append('\n')
                append("${getString(R.string.fare_medium_id_label)} ")
                append(fareMedium.printedCardNumber)
            }
        }
        return fareMediumDetailFormattedBuilder
    }

    /**
     * The failure text is chosen by the card's current state: state 1 means blocking failed,
     * anything else means unblocking failed.
     */
    @Suppress("LocalVariableName")
    open fun getFailedActionConfiguration(
        title: String,
        failureMessage: String? = "${getString(R.string.fare_medium_block_card_failure_message)}"
    ): CardStateUiConfiguration {

        val fareMediumState = fareMedium?.state

        // Example: a card in state 1 gives newState 1, and state 2 or null gives 2. Either way
        // this matches the state the card is still in.
        val lastProcessState = if (fareMediumState == 1) {
            1
        } else {
            2
        }

        // The success text stays empty on the failure screen.
        val screenMessageBuilder: SpannableStringBuilder = SpannableStringBuilder()
        val alertMessageBuilder: SpannableStringBuilder = if (fareMediumState == 1) {
            SpannableStringBuilder().apply {
                // block card screen message 1
                val start: Int = length
                val span = StyleSpan(android.graphics.Typeface.BOLD)

                append(getString(R.string.fare_medium_block_card_failure_title))
                // Only the title is bold. The two newlines and the message after it stay unstyled.
                setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append('\n')
                append('\n')
                append(getString(R.string.fare_medium_block_card_failure_message))
            }
        } else {
            SpannableStringBuilder().apply {
                // unblock card screen message 1
                val start: Int = length
                val span = StyleSpan(android.graphics.Typeface.BOLD)

                append(getString(R.string.fare_medium_unblock_card_failure_title))
                setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append('\n')
                append('\n')
                append(getString(R.string.fare_medium_block_card_failure_message))
            }
        }

        // The done button uses the back label instead of the default done label.
        val doneButtonText = getString(R.string.fare_medium_block_card_back)

        // The positive button text is empty, so only the back action carries a label.
        return CardStateUiConfiguration(
            newState = lastProcessState,
            mainIconResource = R.drawable.ic_alert,
            formattedAlertMessage = alertMessageBuilder,
            formattedSuccessMessage = screenMessageBuilder,
            positiveButtonText = "",
            doneButtonText = doneButtonText
        )
    }
}
