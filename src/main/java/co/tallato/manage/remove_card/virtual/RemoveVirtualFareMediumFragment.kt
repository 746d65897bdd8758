/*
 * Runs the screen that removes a virtual fare medium, driving one state layout from the view
 * model's display and navigation LiveData. onViewCreated creates the view model through the
 * factory and gives it the fare medium from the "fare_media" argument. It then registers observers
 * and result launchers and calls getPasses to start loading. Pass and balance transfer states
 * launch their activities, and a RESULT_OK from either is reported back through completeAction.
 * CANCEL and SUCCESS finish the host activity with RESULT_OK, and errors are shown inside the
 * layout rather than as dialogs.
 */
package co.tallato.manage.remove_card.virtual

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import co.tallato.CustomerMobileApp
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentRemoveVirtualFaremediumBinding
import co.tallato.manage.transfer_pass.TransferPassActivity
import co.tallato.sam.R
import co.tallato.transfer_balance.TransferBalanceActivity

class RemoveVirtualFareMediumFragment : BaseMvvmFragment() {
  lateinit var transferBalanceActivityHandler: ActivityResultLauncher<Intent>
  lateinit var transferPassActivityHandler: ActivityResultLauncher<Intent>

  lateinit var binding: FragmentRemoveVirtualFaremediumBinding

  lateinit var viewModel: RemoveVirtualFareMediumViewModel

  override fun onInject() {
    CustomerMobileApp.appComponent.inject(this)
  }

  /**
   * The OK action finishes the host activity with RESULT_OK instead of only dismissing, so its
   * caller gets the same result code as a successful removal.
   */
  override fun showDefaultErrorDialog(title: String?, message: String?, cancelable: Boolean) {
    binding.emptyStateLayout.showError(
      iconRes = R.drawable.error_material,
      title = title,
      message = message,
      actionText = getString(R.string.ok),
      actionClick = { _ ->
        activity?.run {
          setResult(Activity.RESULT_OK)
          finish()
        }
      })
  }

  /**
   * All parameters are ignored and fixed connection text is shown. Retry reloads passes only if
   * the device is online when tapped; otherwise the error view stays.
   */
  override fun connectionErrorDialog(titleRes: Int, cancelable: Boolean, messageRes: Int, showNegative: Boolean, positiveAction: () -> Unit, negativeAction: () -> Unit) {
    binding.emptyStateLayout.showError(
      iconRes = R.drawable.error_material,
      title = getString(R.string.connection_required),
      message = getString(R.string.connection_required_message),
      actionText = getString(R.string.popup_retry),
      actionClick = { _ ->
        if (isOnline){
          viewModel.getPasses()
        }
      })
  }



  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewModel = ViewModelProvider(
      this,
      RemoveVirtualFareMediumViewModelFactory(
        RemoveVirtualFareMediumViewModel::class.java,
        CustomerMobileApp.appComponent.removeVirtualFareMediumViewModel
      )
    ).get(RemoveVirtualFareMediumViewModel::class.java)

    binding.setViewModel(viewModel)

    // This can be null if the argument is absent, in which case both start methods do nothing.
    viewModel.fareMedium = arguments?.getParcelable("fare_media")

    viewModel.displayState.observe(viewLifecycleOwner) {
      when (it) {
        RemoveVirtualFareMediumViewModel.DisplayState.LOADING -> {
          binding.emptyStateLayout.showLoading(R.drawable.box_material, getString(R.string.loading))
        }
        RemoveVirtualFareMediumViewModel.DisplayState.REMOVE_CARD -> {
          binding.emptyStateLayout.showContent()
          // This error tint stays until a transfer navigation state resets it.
          binding.cardContainer.backgroundTintList = ColorStateList.valueOf(confHelper.indicatorsError)
        }
        RemoveVirtualFareMediumViewModel.DisplayState.CONTENT -> {
          binding.emptyStateLayout.showContent()
        }
        else -> {}
      }
    }

    // Transfer states launch the matching activity and reset the card tint from the error colour
    // set by REMOVE_CARD back to the accent background.
    // After recreation the last navigation value is delivered again; a transfer it names was
    // already started, so that first delivery only restores the tint.
    var pendingStaleNavigation = savedInstanceState != null && viewModel.navigationState.value != null
    viewModel.navigationState.observe(viewLifecycleOwner){
      val isStale = pendingStaleNavigation
      pendingStaleNavigation = false
      when(it){
        RemoveVirtualFareMediumViewModel.NavigationState.TRANSFER_PASS -> {
          if (!isStale) startTransferPassActivity()
          binding.cardContainer.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.orgAccentBackgroundColor))
        }
        RemoveVirtualFareMediumViewModel.NavigationState.TRANSFER_BALANCE -> {
          if (!isStale) startTransferBalanceActivity()
          binding.cardContainer.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.orgAccentBackgroundColor))
        }
        RemoveVirtualFareMediumViewModel.NavigationState.CANCEL,
        RemoveVirtualFareMediumViewModel.NavigationState.SUCCESS -> {
          activity?.let {
            it.setResult(Activity.RESULT_OK)
            it.finish()
          }
        }
        else -> {}
      }
    }

    viewModel.cardUiConfigurationLiveData.observe(viewLifecycleOwner){
      binding.setUiConfig(it)
    }


    // Results other than RESULT_OK are ignored, so the navigation state is left as it was and no
    // completion is reported.
    transferPassActivityHandler = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
      if (it.resultCode == Activity.RESULT_OK){
        viewModel.completeAction(RemoveVirtualFareMediumViewModel.NavigationState.TRANSFER_PASS)
      }
    }

    transferBalanceActivityHandler = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
      if (it.resultCode == Activity.RESULT_OK){
        viewModel.completeAction(RemoveVirtualFareMediumViewModel.NavigationState.TRANSFER_BALANCE)
      }
    }

    // Null values are skipped, so clearing the error LiveData shows nothing.
    viewModel.errorLiveData.observe(viewLifecycleOwner){ error ->
      error?.let {
        handleError(it)
      }
    }

    // This starts the load whose results arrive through the display, navigation, configuration and
    // error observers registered above.
    viewModel.getPasses()
  }

  /**
   * Only the medium's uuid is sent here, while the balance transfer sends the whole parcelable
   * medium. Both set ForRemoveCard to true.
   */
  private fun startTransferPassActivity() {
    viewModel.fareMedium?.let{fareMedium ->
      Intent(activity, TransferPassActivity::class.java).apply {
        putExtra("fare_media_id", fareMedium.uuid)
        putExtra("title", getString(R.string.transfer_pass_title))
        putExtra("ForRemoveCard", true)
      }.let {
        transferPassActivityHandler.launch(it)
      }
    }
  }

  /**
   * Like the pass transfer, this does nothing when fareMedium is null, leaving the screen in its
   * current state.
   */
  private fun startTransferBalanceActivity() {
    viewModel.fareMedium?.let { fareMedium ->
      Intent(activity, TransferBalanceActivity::class.java).apply {
        putExtra("fare_media", fareMedium)
        putExtra("title", getString(R.string.transfer_balance_title))
        putExtra("ForRemoveCard", true)
      }.let {
        transferBalanceActivityHandler.launch(it)
      }
    }
  }
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // binding is assigned only here, so every method that reads it must run after onCreateView.
    // The fragment's own layoutInflater is used instead of the inflater parameter.
    binding = FragmentRemoveVirtualFaremediumBinding.inflate(layoutInflater, container, false)
    return binding.root
  }

  override fun onOffline() {
    super.onOffline()
    // Going offline replaces the content with the retry error view from connectionErrorDialog.
    connectionErrorDialog(negativeAction = {})
  }

  companion object {
    @JvmStatic
    fun newInstance(): RemoveVirtualFareMediumFragment{
      return RemoveVirtualFareMediumFragment()
    }
  }
}
