/*
 * Supplies the texts and states that the block/unblock base needs for removing a physical card.
 * These are the confirmation prompt, the success text, the failure layout, and the operation,
 * which delegates to RemoveFareMediumUseCase. The base class decides when each one is used.
 */
package co.tallato.manage.remove_card.physical

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.core.text.inSpans
import co.tallato.domain.interactor.fare_medium.RemoveFareMediumUseCase
import co.tallato.domain.model.common.Result
import co.tallato.helpers.ConfHelper
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel
import co.tallato.sam.R

class RemovePhysicalFareMediumViewModel(
    private val removeFareMediumUseCase: RemoveFareMediumUseCase,
    private val confHelper: ConfHelper
) : BlockUnblockCardViewModel() {

    /**
     * Builds both texts at once. The prompt is the card details, a blank line, the wording chosen
     * by the getUseWordingFare flag, a space, and the confirm question. The success text is the
     * card details, a blank line and the success string.
     */
    override fun updateCardUiConfiguration() {
        val prompt = SpannableStringBuilder().apply {
            append(getCardDetailFormattedText()).append('\n').append('\n')

            append(
                if (confHelper.getUseWordingFare())
                    getString(R.string.fare_medium_remove_physical_card_message_fare)
                else
                    getString(R.string.fare_medium_remove_physical_card_message)
            )

            append(" ").append(getString(R.string.fare_medium_remove_card_confirm)).append('\n')
        }

        val success = SpannableStringBuilder().apply {
            append(getCardDetailFormattedText()).append('\n').append('\n')
            append(getString(R.string.fare_medium_remove_card_success))
        }

        cardUiConfigurationLiveData.value = CardStateUiConfiguration(
            newState = 2,
            mainIconResource = R.drawable.ic_alert,
            formattedAlertMessage = prompt,
            formattedSuccessMessage = success,
            positiveButtonText = getString(R.string.fare_medium_remove_card)
        )
    }

    override fun getFailedActionConfiguration(title: String, message: String?): CardStateUiConfiguration {
        // A medium whose state is 1 keeps 1. Any other state, and a null fareMedium, gives 2.
        val newState = if (fareMedium?.state == 1) 1 else 2

        val result = SpannableStringBuilder().apply {
            // Only the title is bold, and a blank line separates it from the message.
            inSpans(StyleSpan(Typeface.BOLD)) { append(title) }.append('\n')
            append('\n')
            // A null or empty message falls back to the default failure text: with "", the default
            // is shown.
            append(
                message.takeIf { !it.isNullOrEmpty() }
                    ?: getString(R.string.fare_medium_remove_card_failure_message)
            )
        }

        // The success text and positive button text are empty, which leaves only the back button
        // label filled in.
        return CardStateUiConfiguration(
            newState = newState,
            mainIconResource = R.drawable.ic_alert,
            formattedAlertMessage = result,
            formattedSuccessMessage = SpannableStringBuilder(),
            positiveButtonText = "",
            doneButtonText = getString(R.string.fare_medium_block_card_back)
        )
    }

    /**
     * The action string goes to the use case unchanged, and its Result goes back to the base class
     * as is.
     */
    override suspend fun performOperation(action: String): Result<Any> {
        return removeFareMediumUseCase(
            RemoveFareMediumUseCase.RemoveFareMediumRequestValue(action)
        )
    }

}
