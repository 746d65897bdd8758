/*
 * Lets the user enter a voucher code, submits it when the code view reports completion, and shows
 * either success or invalid-code feedback. The view model is created in onCreate through a factory
 * that returns the app component's instance. The binding exists only between onCreateView and
 * onDestroyView. Observers registered in onViewCreated react to the loading, result and error
 * LiveData. Submitting first checks connectivity and offers a retry dialog when offline. Each
 * outcome is announced for accessibility and reported to analytics.
 */
package co.tallato.voucher_redeem

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.VisibleForTesting
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentVoucherRedeemBinding
import co.tallato.sam.R
import co.tallato.ticket_storage.TicketStorageHelper
import co.tallato.use_tickets.UseTicketsActivity
import co.tallato.voucher_redeem.widgets.VoucherCodeView
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.postDelay
import co.tallato.widgets.util.show
import javax.inject.Inject

class VoucherRedeemFragment : BaseMvvmFragment(), VoucherCodeView.VoucherCodeCompletionListener {


  /**
   * Non-null only between onCreateView and onDestroyView. Calling getBinding outside that window
   * throws a NullPointerException.
   */
  private var binding: FragmentVoucherRedeemBinding? = null
  private lateinit var voucherRedeemViewModel: VoucherRedeemViewModel

  @Inject
  lateinit var preference: SharedPreferences

  @Inject
  lateinit var ticketStorageHelper: TicketStorageHelper

  @Inject
  lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

  private fun getBinding(): FragmentVoucherRedeemBinding = binding!!

  /**
   * Observers are bound to viewLifecycleOwner, so they are removed when the view is destroyed and
   * registered again on the next onViewCreated.
   */
  private fun initializeLiveDataObserver() {
    observeResultLiveData()
    observeDisplayLoadingLiveData()
    observeErrorLiveData()
  }

  private fun isSavePassToDevice(): Boolean = ticketStorageHelper.isSaveToDevice()

  private fun observeDisplayLoadingLiveData() {
    voucherRedeemViewModel.displayLoading.observe(
      viewLifecycleOwner,
      { loading ->
        loading?.let {
          if (it) getBinding().progressBar.show()
          else getBinding().progressBar.hide()
        }
      }
    )
  }

  private fun observeErrorLiveData() {
    voucherRedeemViewModel.errorResult.observe(
      viewLifecycleOwner,
      { error ->
        error?.let {
          // Error code 66704 takes the invalid-voucher path, and every other code goes to
          // handleError.
          when (it.code) {
            66704 -> showVoucherCodeInvalid()
            else -> handleError(it)
          }
        }
      }
    )
  }

  private fun observeResultLiveData() {
    voucherRedeemViewModel.voucherRedeemResult.observe(
      viewLifecycleOwner,
      { success ->
        success?.let {
          // A false result is shown the same way as an invalid-code error.
          if (it) {
            val binding = getBinding()
            binding.pinLayout.visibility = View.GONE
            binding.successLayout.visibility = View.VISIBLE
            binding.checkmark.isSelected = true

            // The announcement and focus event run 200 ms later, after the success layout has
            // already been made visible.
            postDelay(200) {
              binding.successLayout.announceForAccessibility(
                binding.voucherCodeSuccess.text.toString() + " \n " +
                  binding.successMessage.text
              )
              binding.successLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

            }

            binding.voucherCode.clear()
            analyticsPlatformAdapter.voucherCodeApplied(
              "success",
              ""
            )
          } else {
            showVoucherCodeInvalid()
          }
        }
      }
    )
  }

  /**
   * When offline, this shows the retry dialog and returns without calling the view model. It is
   * visible for tests so a redeem can be started without the completion callback.
   */
  @VisibleForTesting
  fun performRedeemVoucherRequest() {
    if (!isOnline()) {
      showNetworkUnavailableAlert()
      return
    }

    // Sends the code currently held in the code view, together with the save-to-device setting
    // read from ticketStorageHelper.
    voucherRedeemViewModel.redeemVoucherCode(
      "tvm_voucher_order",
      getBinding().voucherCode.value,
      isSavePassToDevice()
    )
  }

  private fun showNetworkUnavailableAlert() {
    // The retry action calls performRedeemVoucherRequest again, which checks connectivity again
    // and reopens this dialog if the device is still offline.
    connectionErrorDialog(
      R.string.autoload_retry,
      false,
      R.string.ok,
      false,
      { performRedeemVoucherRequest() }
    )
  }

  /**
   * Replaces the instruction text with the failure text and announces it on the code view. It then
   * clears the entered characters so a new code can be typed. Analytics receives the localized
   * invalid-code message.
   */
  private fun showVoucherCodeInvalid() {
    val binding = getBinding()
    binding.message.visibility = View.GONE
    binding.failureMessage.visibility = View.VISIBLE
    binding.voucherCode.announceForAccessibility(binding.failureMessage.text)
    binding.voucherCode.clear()
    analyticsPlatformAdapter.voucherCodeApplied(
      "failure",
      getString(R.string.voucher_redeem_invalid_code_msg)
    )
  }

  private fun startUseTicketsActivity() {
    // Builds a back stack from the parent activities declared for UseTicketsActivity, so Back goes
    // through those parents rather than returning to this screen.
    TaskStackBuilder.create(requireActivity()).apply {
      this.addNextIntentWithParentStack(Intent(context, UseTicketsActivity::class.java))
      this.startActivities()
    }
  }

  override fun onInject() {
    CustomerMobileApp.component.inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The factory rejects any class other than VoucherRedeemViewModel. ViewModelProvider asks the
    // factory only when no stored instance exists, so the model survives configuration changes.
    voucherRedeemViewModel =
      ViewModelProvider(
        this,
        object : ViewModelProvider.Factory {
          @Suppress("UNCHECKED_CAST")
          override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass != VoucherRedeemViewModel::class.java) {
              throw IllegalArgumentException("Unexpected argument: $modelClass")
            }
            return CustomerMobileApp.appComponent.voucherRedeemViewModel as T
          }
        }
      ).get(VoucherRedeemViewModel::class.java)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentVoucherRedeemBinding.inflate(inflater, container, false)
    return getBinding().root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding = getBinding()

    // The code length from confHelper sets both the number in the instruction text and the number
    // of entry cells.
    binding.message.text = getString(
      R.string.voucher_redeem_enter_msg,
      confHelper.voucherCodeLength
    )
    binding.voucherCode.updateItemCount(confHelper.voucherCodeLength)
    binding.voucherCode.setCompletionListner(this)
    binding.viewTicketsButton.setOnClickListener { startUseTicketsActivity() }

    // Registered here rather than in onCreate, because viewLifecycleOwner is only available once
    // the view has been created.
    initializeLiveDataObserver()

    // The code view takes the instruction text as its description and requests accessibility focus
    // right away.
    binding.voucherCode.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    binding.voucherCode.contentDescription = binding.message.text
    binding.voucherCode.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    analyticsPlatformAdapter.voucherCodeScreenDisplayed()


  }

  override fun onComplete() {
    // The submitting announcement is made only when the device was online at the moment the code
    // was completed.
    if (isOnline()) {
      performRedeemVoucherRequest()
      getBinding().voucherCode.announceForAccessibility(
        getString(R.string.submitting_voucher_code)
      )
    } else {
      showNetworkUnavailableAlert()
    }
  }

  override fun onResume() {
    super.onResume()
    // Focus is requested on every resume, so input returns to the code view after coming back from
    // another screen.
    getBinding().voucherCode.focus()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Releasing the binding lets the destroyed view hierarchy be freed while the fragment instance
    // stays alive.
    binding = null
  }


}
