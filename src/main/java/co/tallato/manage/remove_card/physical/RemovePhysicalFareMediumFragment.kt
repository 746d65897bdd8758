/*
 * Reuses the block/unblock card screen to remove a physical fare medium. It supplies its own view
 * model, tints the confirm button with the error colour, and shows a removal-specific failure
 * title. Everything else comes from BlockUnblockCardFragment.
 */
package co.tallato.manage.remove_card.physical

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.manage.block_unblock_card.BlockUnblockCardFragment
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel
import co.tallato.sam.R

class RemovePhysicalFareMediumFragment : BlockUnblockCardFragment() {

    /**
     * The ready-made instance from the app component goes through a factory into
     * ViewModelProvider, which scopes it to this fragment. Once the provider has stored a model,
     * later calls return that model without asking the factory.
     */
    override fun getViewModel(): BlockUnblockCardViewModel = with(CustomerMobileApp.appComponent) {
        val viewModel = removePhysicalFareMediumViewModel
        ViewModelProvider(this@RemovePhysicalFareMediumFragment,
            object : ViewModelProvider.Factory {

                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    if (modelClass == RemovePhysicalFareMediumViewModel::class.java)
                        // The factory builds only RemovePhysicalFareMediumViewModel and throws for
                        // any other class.
                        viewModel as T
                    else
                        throw IllegalArgumentException("Unexpected argument: $modelClass")
            }
        ).get(RemovePhysicalFareMediumViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.positiveButton.backgroundTintList = ColorStateList.valueOf(confHelper.indicatorsError)
    }

    /**
     * The incoming title and showOnRetry are ignored. The failure is drawn inline through the
     * binding with a fixed removal title instead of a dialog.
     */
    override fun showDefaultErrorDialog(title: String?, message: String?, showOnRetry: Boolean) {
        val newTitle = getString(R.string.fare_medium_remove_card_failure_title)
        binding.setUiConfig(viewModelBlockUnblock.getFailedActionConfiguration(newTitle, message))
    }

    companion object {
        fun newInstance() = RemovePhysicalFareMediumFragment()
    }
}
