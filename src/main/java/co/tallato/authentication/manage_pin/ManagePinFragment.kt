/*
 * Lets the user enter a new PIN twice and submits the change through ManagePinViewModel. onCreate
 * sets the action bar title and gets the view model from a factory that hands back the app
 * component's instance. onViewCreated then reads the required length from confHelper, caps both
 * fields at it, and enables the save button only while both fields hold exactly that many
 * characters. Saving hides the keyboard and, after a short delay, calls changePin if the device is
 * online. LiveData observers then switch resultStateLayout between loading, success and error
 * states, and code 70011 is shown on the confirm field instead.
 */
package co.tallato.authentication.manage_pin

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.ActionBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.tallato.CustomerMobileApp
import co.tallato.authentication.AuthenticationActivity
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentManagePinBinding
import co.tallato.sam.R
import co.tallato.widgets.util.postDelay

import com.jakewharton.rxbinding.widget.RxTextView

import rx.Observable
import rx.subscriptions.CompositeSubscription

class ManagePinFragment : BaseMvvmFragment() {
    /**
     * Holds the text-change subscription that writes to saveButton; it is cleared in onDestroyView
     * so it cannot outlive the view it updates.
     */
    private val subscriptions = CompositeSubscription()
    private lateinit var viewModel: ManagePinViewModel
    private var fragmentBinding: FragmentManagePinBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    private val binding get() = fragmentBinding!!

    /**
     * Set from confHelper in onViewCreated before any listener that reads it is attached.
     */
    private var pinLength = 0

    private fun observeDisplayLoadingLiveData() {
        viewModel.displayLoading.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Null emissions are skipped by let; true shows the loading state with a spoken
                // announcement, and false returns to the form.
                if (it) {
                    binding.resultStateLayout.showLoading(R.drawable.tickets_material, getString(R.string.loading))
                    binding.resultStateLayout.announceForAccessibility(getString(R.string.changing_pin_voonly))
                } else {
                    binding.resultStateLayout.showContent()
                }
            }
        })
    }

    private fun initializeObserver() {
        observeDisplayLoadingLiveData()
        observeErrorLiveData()
        observeResultLiveData()
    }

    private fun observeErrorLiveData() {
        viewModel.errorData.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Only 70011 is handled inline, with focus and an error on the confirm field;
                // every other code goes to the base handleError.
                when (it.code) {
                    70011 -> {
                        val error = getString(R.string.msg_pin_mismatch)
                        binding.confirmPinLayout.requestFocus()
                        binding.confirmPinLayout.error = error
                        binding.confirmPinLayout.announceForAccessibility(error)
                    }
                    else -> {
                        handleError(it)
                    }
                }
            }
        })
    }

    private fun observeResultLiveData() {
        viewModel.resultData.observe(viewLifecycleOwner, Observer { success ->
            success?.let {
                // On success the empty-state action finishes the host activity; false goes through
                // the overridden showDefaultErrorDialog below.
                if (it) {
                    binding.resultStateLayout.showEmpty(R.drawable.check_material, getString(R.string.success),
                    getString(R.string.msg_pin_change_success), getString(R.string.fare_medium_card_action_done)) {
                        activity?.finish()
                    }
                    binding.resultStateLayout.announceForAccessibility(getString(R.string.msg_pin_change_success))
                } else {
                    showDefaultErrorDialog(getString(R.string.popup_error), getString(R.string.msg_pin_change_failed),
                            false)
                }
            }
        })
    }

    /**
     * Compares only lengths, never the two values against each other: with pinLength 4, "1234" and
     * "5678" give true.
     */
    fun isValid(pin: String, confirmPin: String): Boolean {
        return pin.length == pinLength && confirmPin.length == pinLength
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var actionBar: ActionBar? = null
        // as? yields null when the host is not an AuthenticationActivity, so the title and drawer
        // changes are skipped.
        val authActivity = activity as? AuthenticationActivity
        if (authActivity?.supportActionBar != null) {
            actionBar = authActivity.supportActionBar
            actionBar?.let {
                it.title = confHelper.getSettingsMenuScreenTitleFromTheConfig(true, true, "manage_pin")
            }
            authActivity.enableOrDisableDrawerHack(true)
        }
        setHasOptionsMenu(true)
        // Any class other than ManagePinViewModel throws; ViewModelProvider keeps the returned
        // instance for this fragment, so create runs only when none is stored yet.
        val viewModelProvider = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                when (modelClass) {
                    ManagePinViewModel::class.java -> {
                        @Suppress("UNCHECKED_CAST")
                        return CustomerMobileApp.appComponent.managePinViewModel as T
                    }
                    else -> throw IllegalArgumentException("Unexpected argument: $modelClass")
                }
            }
        })
        viewModel = viewModelProvider[ManagePinViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentBinding = FragmentManagePinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super and before the binding is nulled, so no late text emission writes
        // to a released view.
        subscriptions.clear()
        super.onDestroyView()
        fragmentBinding = null
    }

    override fun onInject() {
        CustomerMobileApp.appComponent.inject(this)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Removes every item so no other menu entries show on this screen.
        menu.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            pinLength = confHelper.pinLength
            val pinHint = getString(R.string.new_pin, pinLength)
            pinLayout.hint = pinHint
            pinEditText.contentDescription = pinHint
            // One filter instance is shared by both fields, and typing stops at pinLength
            // characters.
            val lengthFilter = InputFilter.LengthFilter(pinLength)
            pinEditText.filters = arrayOf(lengthFilter)
            confirmPinEditText.filters = arrayOf(lengthFilter)

            val pinInputObservable = RxTextView.textChanges(pinEditText).map { it.toString() }
            // Any text change in the confirm field clears its inline error, including the one set
            // for code 70011.
            val confirmPinInputObservable = RxTextView.textChanges(confirmPinEditText).doOnNext { confirmPinLayout.error = "" }.map { it.toString() }
            // Emits whenever either field changes once both have emitted; with pinLength 6,
            // "123456" and "12345" give false and the button stays disabled.
            val enableSubmitButtonObservable = Observable.combineLatest(pinInputObservable, confirmPinInputObservable) { pin, confirmPin -> isValid(pin, confirmPin) }
            subscriptions.add(
                    enableSubmitButtonObservable.doOnNext { isEnabled ->
                        saveButton.isEnabled = isEnabled
                    }
                    .subscribe()
            )
            pinEditText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // On losing focus: empty shows the required message, exactly pinLength clears
                    // the error, and any other length shows the invalid message, e.g. 3 characters
                    // when 4 are needed.
                    val pinEditable = pinEditText.text ?: ""
                    when (pinEditable.length) {
                        0 -> pinLayout.error = getString(R.string.msg_new_pin_required)
                        pinLength -> pinLayout.error = ""
                        else -> pinLayout.error = getString(R.string.msg_new_pin_invalid, pinLength)
                    }
                } else {
                    // Regaining focus clears any error so the user can type without a stale
                    // message.
                    pinLayout.error = ""
                }
            }
            confirmPinEditText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val confirmPinEditable = confirmPinEditText.text ?: ""
                    when (confirmPinEditable.length) {
                        0 -> confirmPinLayout.error = getString(R.string.msg_confirm_new_pin_required)
                        pinLength -> confirmPinLayout.error = ""
                        else -> confirmPinLayout.error = getString(R.string.msg_confirm_new_pin_invalid, pinLength)
                    }
                } else {
                    confirmPinLayout.error = ""
                }
            }

            saveButton.setOnClickListener {
                // Hides the keyboard before the delayed submit so the result layout is not
                // covered.
                val inputMethodManager = root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(confirmPinEditText.windowToken, 0)

                // The online check and both field values are read when the 200 ms delay ends, not
                // at the moment of the click.
                postDelay(200) {
                    if (isOnline) {
                        viewModel.changePin(pinEditText.text.toString(), confirmPinEditText.text.toString())
                    } else {
                        connectionErrorDialog(
                                positiveAction = { }
                        )
                    }
                }
            }
            // Registered with viewLifecycleOwner, so the observers stop at onDestroyView and
            // reattach on the next view.
            initializeObserver()
        }
    }

    /**
     * Shows the error inside resultStateLayout rather than as a dialog, and its action returns to
     * the form; the cancelable argument is not used.
     */
    override fun showDefaultErrorDialog(title: String?, message: String?, cancelable: Boolean) {
        binding.resultStateLayout.showError(R.drawable.error_material, title, message, getString(R.string.back_to_manage_pin),
                actionClick = {
                    binding.resultStateLayout.showContent()
                }
        )
        binding.resultStateLayout.announceForAccessibility(message)
    }

    companion object {
        fun newInstance() = ManagePinFragment()
    }
}
