/*
 * Shows a dialog that cannot be cancelled, where the user types an email address and sends a pass
 * to it. Typing is debounced and checked against the platform email pattern, which turns the send
 * button on or off and sets the field error. Pressing send hides this dialog behind a confirmation
 * prompt; on confirmation the dialog returns and the view model's LiveData drives the progress,
 * success and failure layouts. sendState records the last outcome, so after a success the same
 * button posts a cache-reload event and closes. The dialog must be built with newInstance, because
 * onCreate requires both pass arguments.
 */
package co.tallato.use_tickets.send_ticket_dialog

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer

import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.databinding.SendTicketToUserDialogBinding
import co.tallato.domain.model.common.Result
import co.tallato.helpers.RxEventBus
import co.tallato.sam.R
import co.tallato.sdk.showMaterialDialog
import co.tallato.use_tickets.UseTicketsEvents.ClearCacheReload
import co.tallato.widgets.util.isOnline

import com.jakewharton.rxbinding.widget.RxTextView

import java.util.concurrent.TimeUnit
import javax.inject.Inject

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class SendTicketToUserDialog : DialogFragment() {
    @Inject
    lateinit var eventBus: RxEventBus

    @Inject
    lateinit var sendPassViewModel: SendPassViewModel
    private lateinit var passUUID: String
    private lateinit var passName: String
    /**
     * Holds 0 until a send finishes, then SEND_TICKET_SUCCESS (1) or SEND_TICKET_FAIL (2); only
     * the success value changes what the send button does.
     */
    private var sendState = 0
    private var subscription: Subscription? = null
    private var _binding: SendTicketToUserDialogBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView, where _binding is set and cleared; any
     * access outside that window throws.
     */
    private val binding: SendTicketToUserDialogBinding
        get() = _binding!!

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both keys are asserted non-null, so a dialog created without newInstance arguments
        // crashes here.
        passUUID = arguments?.getString(PASS_UUID)!!
        passName = arguments?.getString(PASS_NAME)!!
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        SendTicketToUserDialogBinding.inflate(inflater, container, false).let {
            _binding = it
            return binding.root
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewBinding = binding
        // Both the platform dialog and the fragment are made non-cancelable, so back presses and
        // outside taps do nothing and only the buttons close it.
        dialog?.setCancelable(false)
        // Stays disabled until the text stream reports a valid address.
        viewBinding.sendButton.isEnabled = false
        this.isCancelable = false
        // Emits only after typing pauses for 500 ms, and skip(1) drops the first value that gets
        // through. Validation is observed on the main thread because isValidEmail also writes the
        // field error.
        val textChangeObservable = RxTextView.textChanges(viewBinding.emailInput)
            .throttleWithTimeout(500, TimeUnit.MILLISECONDS)
            .skip(1)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                it.toString()
            }.map {
                isValidEmail(it)
            }
        subscription = textChangeObservable.subscribe {
            viewBinding.sendButton.isEnabled = it
        }
        viewBinding.cancelButton.setOnClickListener { _ ->
            dialog?.dismiss()
        }
        // After a success the button reads OK, posts ClearCacheReload and closes; in any other
        // state it hides this dialog and asks for confirmation first.
        viewBinding.sendButton.setOnClickListener { _ ->
            if (sendState == SEND_TICKET_SUCCESS) {
                eventBus.postEvent(ClearCacheReload())
                dialog?.dismiss()
            } else {
                // hide keeps the fragment and the typed email; the confirmation callbacks either
                // show it again or dismiss it.
                dialog?.hide()
                askSendPassConfirmation()
            }
        }
    }

    override fun onDestroy() {
        subscription?.unsubscribe()
        super.onDestroy()
    }

    private fun askSendPassConfirmation() {
        activity?.let { activity ->
            val msg = String.format(getString(R.string.send_ticket_dialog_confirmation), binding.emailInput.text.toString())
            activity.showMaterialDialog(
                "", msg,
                R.string.ok,
                R.string.popup_cancel,
                0,
                0,
                true,
                { _, _ ->
                    dialog?.show()
                    sendPass()
                    }
                ) { _, _ ->
                    dialog?.dismiss()
                }
        }
    }

    private fun closeKeyBoard(iBinder: IBinder) {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(iBinder, 0)
    }

    private fun hideProgressBar() {
        binding.progressBar.let { bar ->
            binding.messageText.visibility = View.VISIBLE
            binding.emailLayout.visibility = View.VISIBLE
            binding.buttonLayout.visibility = View.VISIBLE
            bar.visibility = View.INVISIBLE
        }
    }

    /**
     * Besides returning the match result, this sets or clears the email field error, so it must
     * run on the main thread while the binding exists.
     */
    private fun isValidEmail(email: String): Boolean {
        return if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailLayout.error = ""
            true
        } else {
            binding.emailLayout.error = getString(R.string.sign_in_invalid_email)
            false
        }
    }

    private fun sendPass() {
        val viewBinding = binding
        val iBinder = viewBinding.emailInput.windowToken
        closeKeyBoard(iBinder)
        val receiver = viewBinding.emailInput.text.toString()

        // Each press gets a fresh LiveData. It is observed with the view lifecycle, so updates
        // stop once the view is destroyed.
        val response = sendPassViewModel.sendPass(passUUID, receiver)
        response.observe(viewLifecycleOwner, Observer { result ->
            if (result != null) {
                when (result) {
                    is Result.Loading -> {
                        showProgressBar()
                    }
                    is Result.Success -> {
                        // On success the dialog becomes a confirmation: the field and cancel
                        // button disappear and send becomes OK. sendState then makes the next
                        // press post the reload event and close.
                        hideProgressBar()
                        viewBinding.emailLayout.visibility = View.GONE
                        viewBinding.cancelButton.visibility = View.GONE
                        viewBinding.sendButton.text = getString(R.string.ok)
                        viewBinding.messageText.text = getString(R.string.msg_send_ticket_success)
                        viewBinding.titleText.text = getString(R.string.send_ticket_success_alert_title)
                        sendState =
                            SEND_TICKET_SUCCESS
                        analyticsPlatformAdapter.featureSendTicket(passUUID, passName, "success", "")
                    }
                    is Result.Failure -> {
                        hideProgressBar()
                        // With errors, only the first message is shown and reported, and cancel
                        // becomes the only way out. With an empty list, the layout is restored
                        // with send still visible, so the user can try again.
                        if (result.bmError.isNotEmpty()) {
                            viewBinding.emailLayout.visibility = View.GONE
                            viewBinding.sendButton.visibility = View.GONE
                            viewBinding.cancelButton.text = getString(R.string.ok)
                            viewBinding.messageText.text = result.bmError.first().message
                            viewBinding.titleText.text = getString(R.string.send_ticket_failure_alert_title)
                            analyticsPlatformAdapter.featureSendTicket(passUUID, passName, "failure", result.bmError.first().message)
                        }
                        // Set for both failure kinds; it matters only because it is not
                        // SEND_TICKET_SUCCESS.
                        sendState =
                            SEND_TICKET_FAIL
                    }
                }
            }
        })
    }

    private fun showProgressBar() {
        // INVISIBLE rather than GONE keeps the dialog's size steady while loading.
        binding.progressBar.let { bar ->
            binding.messageText.visibility = View.INVISIBLE
            binding.emailLayout.visibility = View.INVISIBLE
            binding.buttonLayout.visibility = View.INVISIBLE
            bar.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held; later binding access throws.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Widens the window to full width each time the dialog resumes.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Existing text is checked again here because the debounced stream drops its first value
        // and may never report it.
        if (binding.emailInput.text.toString().isNotEmpty()) {
            binding.sendButton.isEnabled = isValidEmail(binding.emailInput.text.toString())
        }
        // When offline, the dialog becomes an error message with only the cancel button,
        // relabelled as dismiss.
        if (!requireActivity().isOnline()) {
            binding.titleText.text =
                getString(R.string.change_password_popup_conErrorTitle)
            binding.messageText.text =
                getString(R.string.change_password_Popup_con_error_body)
            binding.sendButton.visibility = View.GONE
            binding.emailLayout.visibility = View.GONE
            binding.cancelButton.text = getString(R.string.popup_dismiss)
        }
    }

    companion object {
        const val PASS_UUID = "PASS_UUID"
        const val PASS_NAME = "PASS_NAME"
        const val SEND_TICKET_FAIL = 2
        const val SEND_TICKET_SUCCESS = 1
        /**
         * The two values go into the arguments bundle, which survives fragment recreation and is
         * read back in onCreate.
         */
        fun newInstance(passUuid: String, passName: String): SendTicketToUserDialog {
            val sendTicketBundle = Bundle()
            sendTicketBundle.putString(PASS_UUID, passUuid)
            sendTicketBundle.putString(PASS_NAME, passName)
            val sendTicketToUserDialog = SendTicketToUserDialog()
            sendTicketToUserDialog.arguments = sendTicketBundle
            return sendTicketToUserDialog
        }
    }
}
