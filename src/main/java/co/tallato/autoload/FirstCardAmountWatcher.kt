/*
 * Keeps two card amount fields summing to fragment.selectedAmount while the first is edited: it
 * parses the typed digits, puts the remainder into the second field, rewrites both in the
 * configured currency format and has the fragment re-validate the save button.
 */
package co.tallato.autoload

import co.tallato.add_payment_card.Helper.TextWatcherHelper
import co.tallato.databinding.AutoloadPaymentBinding

internal class FirstCardAmountWatcher(
    private val binding: AutoloadPaymentBinding,
    private val fragment: AutoloadFragment
) :
    TextWatcherHelper() {
    override fun onTextChanged(s: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
        try {
            if (s != null && s.isNotEmpty()) {
                // Detached first so the setText calls below do not re-enter this watcher.
                binding.firstCardAmountEditText.removeTextChangedListener(this)
                val fourDsString = s.toString()

                // remove $ , .
                val userInput =
                    fourDsString.replace("[$,.]".toRegex(), "").replace("[^\\d]".toRegex(), "")
                        .toInt()
                // Example: selectedAmount 5000 and text "$12.50" give userInput 1250 and
                // remainingAmount 3750; input above the total makes the remainder negative.
                val remainingAmount = fragment.selectedAmount - userInput

                val firstCardAmount =
                    fragment.confHelper.getConfigurationPurchaseOptionsCurrencySymbol(userInput)
                val secondCardAmount =
                    fragment.confHelper.getConfigurationPurchaseOptionsCurrencySymbol(
                        remainingAmount
                    )

                binding.firstCardAmountEditText.setText(firstCardAmount)
                binding.secondCardAmountEditText.setText(secondCardAmount)

                // Puts each cursor at the end of its rewritten text.
                binding.firstCardAmountEditText.setSelection(firstCardAmount.length)
                binding.secondCardAmountEditText.setSelection(secondCardAmount.length)

                binding.firstCardAmountEditText.addTextChangedListener(this)
                fragment.validateSaveAutoloadButton()
            }
        } catch (nfe: Exception) {
            // Reached when no digits remain, as with "$", or the digits overflow Int.
            nfe.printStackTrace()
            // Re-attach the listener so later edits keep updating the second amount.
            binding.firstCardAmountEditText.removeTextChangedListener(this)
            binding.firstCardAmountEditText.addTextChangedListener(this)
        }
    }
}
