/*
 * Drives a screen that removes a virtual fare medium. fareMedium must be set before getPasses
 * runs. getPasses loads the medium's contents, and updateCardUiConfiguration picks a
 * message-and-button layout from the stored value and the fare list. The view receives results
 * through cardUiConfigurationLiveData, displayState and navigationState. While a balance or passes
 * remain, the matching transfer states sit in completeAction, and the buttons navigate to those
 * transfers instead of removing the card. Calling completeAction after a transfer reloads the
 * contents; once nothing is pending, the positive button runs RemoveFareMediumUseCase.
 */
package co.tallato.manage.remove_card.virtual

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.fare_medium.FareMediumRequestValues
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents
import co.tallato.domain.interactor.fare_medium.RemoveFareMediumUseCase
import co.tallato.domain.interactor.fare_medium.RemoveFareMediumUseCase.RemoveFareMediumRequestValue
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents
import co.tallato.domain.model.fare_medium.fares.Fare
import co.tallato.sam.R

import kotlinx.coroutines.launch

import rx.SingleSubscriber

import timber.log.Timber

class RemoveVirtualFareMediumViewModel(private val getFareMediumContents: GetFareMediumContents,
                                       val removeFareMediumUseCase: RemoveFareMediumUseCase) : BaseViewModel() {
    /**
     * Setting a non-null medium also copies its stored value; setting null leaves storedValue
     * unchanged.
     */
    var fareMedium: FareMedium? = null
        set(value) {
            field = value
            value?.let {
                storedValue = it.storedValue
            }
        }
    var storedValue = 0
    /**
     * Transfers still pending before removal is allowed. Because it is a set, adding a state that
     * is already pending does nothing. An empty set makes the positive button remove the card and
     * the neutral button report success.
     */
    private val completeAction = mutableSetOf<NavigationState>()
    var fareList: List<Fare> = emptyList()
    val cardUiConfigurationLiveData = MutableLiveData<RemoveCardStateUiConfiguration>()
    val displayState = MutableLiveData<DisplayState>()
    val navigationState = MutableLiveData<NavigationState>()
    private val loadingLiveData = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Unless overridden, both action buttons are hidden and only the cancel button shows.
     */
    data class RemoveCardStateUiConfiguration(
            @DrawableRes val mainIconResource: Int,
            @DrawableRes var secondaryIconResource: Int = R.drawable.ic_success,
            val formattedMessage: SpannableStringBuilder,
            val positiveButtonText: String = "",
            val neutralButtonText: String = "",
            val showPositiveButton: Boolean = false,
            val showNeutralButton: Boolean = false,
            val showCancelButton: Boolean = true
    )

    enum class DisplayState {
        REMOVE_CARD, LOADING, CONTENT
    }

    enum class NavigationState {
        TRANSFER_BALANCE, TRANSFER_PASS, SUCCESS, CANCEL
    }

    /**
     * Layout for a medium with no balance and no fares: the card details, the removal warning and
     * a confirm question, with one positive button that leads to removeCard through
     * onPositiveAction.
     */
    private fun getRemoveCardConfiguration(): RemoveCardStateUiConfiguration {
        val spannable = SpannableStringBuilder().apply {
            append(getCardDetailFormattedText())
            appendLine()
            appendLine()
            append(getString(R.string.fare_medium_remove_virtual_card_message))
            append(" ")
            append(getString(R.string.fare_medium_remove_card_confirm))
            appendLine()
        }
        val positiveText = getString(R.string.fare_medium_remove_card)

        return RemoveCardStateUiConfiguration(
                mainIconResource = R.drawable.ic_alert,
                formattedMessage = spannable,
                positiveButtonText = positiveText,
                showPositiveButton = true
        )
    }

    /**
     * Shown after a successful removal: only a done button, which reaches onNeutralAction with
     * completeAction empty and so posts SUCCESS. The cancel button is hidden.
     */
    private fun getRemoveCardSuccessConfiguration(): RemoveCardStateUiConfiguration {
        val spannable = SpannableStringBuilder().apply {
            append(getCardDetailFormattedText())
            appendLine()
            appendLine()
            append(getString(R.string.fare_medium_remove_card_success))
        }

        return RemoveCardStateUiConfiguration(
                mainIconResource = R.drawable.ic_alert,
                formattedMessage = spannable,
                neutralButtonText = getString(R.string.autoload_done),
                showNeutralButton = true,
                showCancelButton = false
        )
    }

    /**
     * The positive button carries the balance-transfer text and the neutral button the
     * pass-transfer text, each shown only when its flag is true.
     */
    private fun getTransferContentConfiguration(hasBalance: Boolean, hasPass: Boolean): RemoveCardStateUiConfiguration {
        val spannable = SpannableStringBuilder().apply {
            append(getCardDetailFormattedText())
            appendLine()
            appendLine()
            append(getString(R.string.fare_medium_remove_card_transfer_content_message))
        }

        val balanceButtonText = getString(R.string.transfer_balance_title)
        val passButtonText = getString(R.string.transfer_pass_title)

        return RemoveCardStateUiConfiguration(
                mainIconResource = R.drawable.ic_alert,
                formattedMessage = spannable,
                positiveButtonText = balanceButtonText,
                neutralButtonText = passButtonText,
                showPositiveButton = hasBalance,
                showNeutralButton = hasPass
        )
    }


    /**
     * Does nothing when no medium is set. On success, the success layout is posted and then
     * CONTENT.
     */
    private fun removeCard() = viewModelScope.launch {
        val medium = fareMedium ?: return@launch
        displayState.postValue(DisplayState.LOADING)
        val requestValue = RemoveFareMediumRequestValue(medium.uuid)
        when (val result = removeFareMediumUseCase(requestValue)) {
            is Result.Success -> {
                cardUiConfigurationLiveData.postValue(
                        getRemoveCardSuccessConfiguration()
                )
                displayState.postValue(DisplayState.CONTENT)
            }
            is Result.Failure -> {
                // Only the first error of the failure is reported.
                errorLiveData.postValue(result.bmError.first())
            }
            else -> Timber.d("UnImplemented else block: removeFareMedium removeCard")
        }
    }

    /**
     * Chooses among four cases. For example, storedValue 500 with an empty fareList shows only the
     * balance-transfer button and adds TRANSFER_BALANCE to completeAction. storedValue 0 with an
     * empty list falls through to the plain removal layout.
     */
    private fun updateCardUiConfiguration() {
        fareMedium?.let {
            displayState.postValue(DisplayState.CONTENT)
            if (storedValue > 0 && fareList.isNotEmpty()) {
                //show transferbalance and transfer pass and remove virtual card
                cardUiConfigurationLiveData.postValue(
                        getTransferContentConfiguration(hasBalance = true, hasPass = true)
                )
                // Both transfers become pending, so onPositiveAction and onNeutralAction each
                // navigate rather than remove.
                completeAction.add(NavigationState.TRANSFER_BALANCE)
                        .also { completeAction.add(NavigationState.TRANSFER_PASS) }
            } else if (storedValue > 0 && fareList.isEmpty()) {
                //show transfer balance and remove virtual card
                cardUiConfigurationLiveData.postValue(
                        getTransferContentConfiguration(hasBalance = true, hasPass = false)
                )
                completeAction.add(NavigationState.TRANSFER_BALANCE)
            } else if (storedValue <= 0 && fareList.isNotEmpty()) {
                //show transfer pass and remove virtual card
                cardUiConfigurationLiveData.postValue(
                        getTransferContentConfiguration(hasBalance = false, hasPass = true)
                )
                completeAction.add(NavigationState.TRANSFER_PASS)
            } else {
                //show remove virtual card
                cardUiConfigurationLiveData.postValue(
                        getRemoveCardConfiguration()
                )
                // This is posted right after CONTENT. postValue delivers only the latest pending
                // value, so observers may see REMOVE_CARD alone.
                displayState.postValue(DisplayState.REMOVE_CARD)
            }
        }
    }

    /**
     * Marks one transfer as done, then reloads the contents. If a balance or passes remain, the
     * recomputed layout adds the matching state back to completeAction.
     */
    fun completeAction(state: NavigationState) {
        completeAction.remove(state)
        getPasses()
    }

    /**
     * Returns an empty builder when no medium is set. Otherwise it builds the nickname line, a
     * blank line, then the ID label and the printed card number.
     */
    internal fun getCardDetailFormattedText(): SpannableStringBuilder {
        val medium = fareMedium
        val spannable = SpannableStringBuilder()
        if (medium == null)
            return spannable

        val orgAccent = ContextCompat.getColor(getApplication(), co.tallato.sam.R.color.orgDataAccentColor)
        val orgAccentSpan = ForegroundColorSpan(orgAccent)

        // The builder is still empty here, so both spans start at 0. For the nickname "Work", they
        // cover "Work" and its line break (0 to 5). With a null or empty nickname, the spans are
        // zero-length.
        val nameStart = spannable.length
        val boldSpan = StyleSpan(android.graphics.Typeface.BOLD)
        val boldStart = spannable.length
        medium.nickname?.let {
            if (it.isNotEmpty()) {
                spannable.append(it)
                spannable.appendLine()
            }
        }
        spannable.setSpan(boldSpan, boldStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(orgAccentSpan, nameStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // With a nickname this adds the blank line between the name and the ID. Without one, the
        // text starts with this line break.
        spannable.appendLine()
        spannable.append("${getString(R.string.fare_medium_id_label)} ")
        spannable.append(medium.printedCardNumber)

        return spannable
    }

    /**
     * Posts LOADING before the null check, so with no medium the state stays LOADING.
     */
    fun getPasses() = viewModelScope.launch {
        displayState.postValue(DisplayState.LOADING)
        val medium = fareMedium ?: return@launch
        getFareMediumContents.singleExecute(
                FareMediumRequestValues(medium.uuid),
                object : SingleSubscriber<FareMediumContents>() {
                    override fun onSuccess(fareMediumContents: FareMediumContents?) {
                        // A null fare list keeps the previous fareList.
                        fareMediumContents?.fares?.let { fareList = it }
                        // Prefers the fetched stored value, then the medium's own value, then 0.
                        // For example, if the contents lack a stored value and the medium holds
                        // 250, storedValue becomes 250.
                        storedValue = fareMediumContents?.storedValue?.toInt() ?: fareMedium?.storedValue ?: 0
                        updateCardUiConfiguration()
                    }

                    override fun onError(error: Throwable) {
                        errorLiveData.value = BMError.fromThrowable(error)
                    }
                }
        )
    }

    fun onNegativeAction() {
        navigationState.postValue(NavigationState.CANCEL)
    }

    /**
     * Any pending state routes to the pass transfer. The neutral button is shown only in the
     * pass-transfer layouts or the success layout, where nothing is pending.
     */
    fun onNeutralAction() {
        if (completeAction.isEmpty()) {
            navigationState.postValue(NavigationState.SUCCESS)
        } else {
            navigationState.postValue(NavigationState.TRANSFER_PASS)
        }
    }

    /**
     * With nothing pending the card is removed; otherwise any pending state routes to the balance
     * transfer, the button the transfer layout labels for balance.
     */
    fun onPositiveAction() {
        if (completeAction.isEmpty()) {
            removeCard()
        } else {
            navigationState.postValue(NavigationState.TRANSFER_BALANCE)
        }
    }
}
