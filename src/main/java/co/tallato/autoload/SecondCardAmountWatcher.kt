/*
 * Keeps two card amount fields summing to fragment.selectedAmount while the second is edited: the
 * typed digits stay in the second field, the remainder goes to the first, both are reformatted
 * through confHelper and the save button is re-validated.
 */
package co.tallato.autoload

import co.tallato.add_payment_card.Helper.TextWatcherHelper
import co.tallato.databinding.AutoloadPaymentBinding

internal class SecondCardAmountWatcher(
    private val binding: AutoloadPaymentBinding,
    private val fragment: AutoloadFragment
) : TextWatcherHelper() {
    override fun onTextChanged(s: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
        try {
            if (s != null && s.isNotEmpty()) {
                // Detached so the setText below does not call this watcher again.
                binding.secondCardAmountEditText.removeTextChangedListener(this)
                val fourDsString = s.toString()

                // remove $ , .
                val userInput =
                    fourDsString.replace("[$,.]".toRegex(), "").replace("[^\\d]".toRegex(), "")
                        .toInt()
                // Example: selectedAmount 3000 and text "$10.00" give userInput 1000, so the first
                // field gets the formatted 2000.
                val remainingAmount = fragment.selectedAmount - userInput

                val secondCardAmount =
                    fragment.confHelper.getConfigurationPurchaseOptionsCurrencySymbol(userInput)
                val firstCardAmount =
                    fragment.confHelper.getConfigurationPurchaseOptionsCurrencySymbol(
                        remainingAmount
                    )

                binding.secondCardAmountEditText.setText(secondCardAmount)
                binding.secondCardAmountEditText.setSelection(secondCardAmount.length)

                binding.firstCardAmountEditText.setText(firstCardAmount)
                binding.firstCardAmountEditText.setSelection(firstCardAmount.length)

                binding.secondCardAmountEditText.addTextChangedListener(this)
                fragment.validateSaveAutoloadButton()
            }
        } catch (nfe: Exception) {
            // Remove then add leaves exactly this watcher attached after a failed parse, e.g. "$"
            // with no digits, where toInt throws.
            binding.secondCardAmountEditText.removeTextChangedListener(this)
            binding.secondCardAmountEditText.addTextChangedListener(this)
            nfe.printStackTrace()
        }
    }
}
