/*
 * Lets a signed-in user link an existing card by entering a card number, security code and
 * nickname, and shows progress, errors and success for that request. The binding exists only
 * between onCreateView and onDestroyView. Within that window, onViewCreated gets the view model,
 * marks the required fields, starts live validation of the inputs and subscribes to three LiveData
 * streams. The fields are read and passed to the view model, which reports back through display
 * state, error and success streams. On success the fragment swaps in a confirmation layout, sets
 * the activity result and finishes the activity when the user confirms.
 */
package co.tallato.manage.createOrLinkVirtualCard.linkExistingCard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.InfoMenuBaseFragment
import co.tallato.databinding.FragmentLinkExistingCardBinding
import co.tallato.domain.model.common.Display
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import co.tallato.widgets.util.setCursorForEditTextInAccessibilityMode
import co.tallato.widgets.util.setRequiredAccessibilityDelegate
import com.jakewharton.rxbinding.widget.RxTextView
import java.util.Locale
import javax.inject.Inject
import rx.Observable
import timber.log.Timber

class LinkExistingCardFragment : InfoMenuBaseFragment() {

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter
    lateinit var viewModel: LinkExistingCardViewModel

    private var _binding: FragmentLinkExistingCardBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, so only
     * view-lifecycle code should touch it.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The info option menu appears only when configuration enables the info icon for the
        // create_virtual_card key.
        if (getConfHelper().isInfoIconEnabledFor("create_virtual_card")) {
            setHasOptionsMenu(true)
        }


    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        _binding = FragmentLinkExistingCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference releases the destroyed views, and any later access through
        // binding fails fast instead of touching stale views.
        _binding = null
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the hosting activity closes if the session ended while the
        // screen was in the background.
        if (!TallatoSDK.isLoggedIn()) {
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linkExistingCardViewModel = CustomerMobileApp.appComponent.linkExistingCardViewModel
        // The factory hands back the single instance from the app component. ViewModelProvider
        // stores the first result for this fragment, so a recreated view reuses it without calling
        // the factory again.
        viewModel = ViewModelProvider(this,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        if (LinkExistingCardViewModel::class.java == modelClass) {
                            @Suppress("UNCHECKED_CAST")
                            return linkExistingCardViewModel as T
                        }
                        // Any other requested class is rejected, because this factory can supply
                        // only the one view model.
                        throw IllegalArgumentException("Unexpected argument: $modelClass")
                    }
                }
            )[LinkExistingCardViewModel::class.java]

        // markRequiredField returns Unit, so handleTextChange always runs, after the hints already
        // carry their asterisks.
        markRequiredField()?.let {
            handleTextChange()
        }

        updateViewText()
        binding.buttonLinkExistingCard?.setOnClickListener {
            linkExistingCard()
        }
        observeLiveData()
        setAccessibilityOnTextInputField()
    }

    override fun showAboutScreenDialog() {
        showDialog(getString(R.string.info_alert_title,
            getLinkCardString()
        ),
            getString(R.string.info_message_link_physical_card_screen),
            getString(R.string.ok))
    }

    private fun getLinkCardString(): String{
        // A configuration flag picks the wording, and the same text is used for the button label
        // and the info dialog title.
        return if (getConfHelper().getUseLinkPhysicalCardString()) getString(R.string.fare_medium_link_physical_card)
        else getString(R.string.fare_medium_link_existing_card)
    }

    override fun shouldShowPopupOnFirstOpen(): Boolean {
        return false
    }

    companion object {
        fun newInstance() = LinkExistingCardFragment()
    }

    override fun getScreenName(): String {
        return "link_physical_card"
    }


    private fun handleTextChange() {
        binding.let {
            // textChanges emits the current text as soon as it is subscribed, so combineLatest
            // fires right away and sets the button's starting state before any typing.
            val cardNo = RxTextView.textChanges(it.editTextCardNumber)
            val securityCode = RxTextView.textChanges(it.editTextSecurityCode)
            val cardNickName = RxTextView.textChanges(it.editTextCardNickname)

            // The combined value is thrown away, and the work is done by validateFields on every
            // change to any of the three fields.
            Observable.combineLatest(cardNo, securityCode, cardNickName,
                { t1: CharSequence, t2: CharSequence, t3: CharSequence ->
                    validateFields(t1, t2, t3)
                    true
                }).subscribe()
        }
    }

    internal fun linkExistingCard() {
        binding.let {
            val cardNo = it.editTextCardNumber.text.toString()
            // Only the nickname is trimmed. The card number and security code go to the view model
            // exactly as typed.
            val cardNickName = it.editTextCardNickname.text.toString().trim()
            val securityCode = it.editTextSecurityCode.text.toString()

            viewModel.linkExistingCard(cardNumber = cardNo,
                cardNickName = cardNickName,
                securityCode = securityCode)
        }
    }

    private fun markRequiredField() {
        binding.apply {
            // The accessibility delegate gets the hint before the asterisk is added, so screen
            // readers hear the plain label.
            editTextCardNumber.setRequiredAccessibilityDelegate(textLayoutCardNumber.hint.toString())
            textLayoutCardNumber.hint = "${textLayoutCardNumber.hint}*"
            editTextSecurityCode.setRequiredAccessibilityDelegate(textLayoutSecurityCode.hint.toString())
            textLayoutSecurityCode.hint = "${textLayoutSecurityCode.hint}*"

            // This is the same flag validateFields reads, which keeps the asterisk in line with
            // whether a blank nickname disables the button.
            val isNicknameRequired = getConfHelper().isFareMediumNickNameFieldMandatory

            if (isNicknameRequired) {
                editTextCardNickname.setRequiredAccessibilityDelegate(textLayoutCardNickname.hint.toString())
                textLayoutCardNickname.hint = "${textLayoutCardNickname.hint}*"
            }
        }
    }

    private fun observeLiveData() {
        observeErrorLiveData()
        observeDisplayLiveData()
        observeLinkExistingCardLiveData()
    }

    private fun observeDisplayLiveData() {
        // Observing with viewLifecycleOwner means this lambda runs only while the view, and so the
        // binding, exists.
        viewModel.displayLiveData.observe(viewLifecycleOwner) { displayType ->
            binding.let {
                // For Loading, the keyboard is hidden and focus moves to the empty-state layout.
                // The focus event is posted so it fires after the pending layout pass.
                when (displayType) {
                    is Display.EmptyState.Loading -> {
                        hideKeyboard()
                        it.emptyStateLayout.requestFocus()
                        it.emptyStateLayout.post {
                            it.emptyStateLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        }
                        it.emptyStateLayout.showLoading(displayType.drawable, displayType.title)

                    }
                    is Display.EmptyState.ShowContent -> {
                        it.emptyStateLayout.showContent()
                        it.emptyStateLayout.post {
                            it.emptyStateLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        }
                        // Showing content also hides the success layout, so the form and the
                        // confirmation are never visible together.
                        it.orderSuccessfulLayout.rootContainer.visibility = View.GONE
                    }
                    is Display.EmptyState.Error -> {
                        it.emptyStateLayout.showError(
                            displayType.errorImageDrawable,
                            getString(displayType.errorTextTitle),
                            displayType.errorTextContent?.let { it1 -> getString(it1) },
                            getString(displayType.errorButtonText)) {
                            // The error button resubmits the current field values only when its
                            // label is the retry string. Any other button label does nothing here.
                            if (displayType.errorButtonText == R.string.autoload_retry) {
                                linkExistingCard()
                            }
                        }
                    }
                    else -> {
                        // Display states not listed above only produce a debug log.
                        Timber.d("UnImplemented else block: linkExistingCard observeDisplayLiveData")
                    }
                }
            }
        }
    }

    private fun observeErrorLiveData() {
        // Null errors are ignored. When online, the error is shown, loading is hidden and a
        // failure is recorded. When offline, the view model shows its offline layout instead.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            it?.let { error ->
                if (isOnline()) {
                    handleError(error)
                    viewModel.hideLoading()
                    analyticsPlatformAdapter.existingCardLinked("failure", "")
                } else {
                    viewModel.showOfflineEmptyLayout()
                }
            }
        }
    }

    private fun observeLinkExistingCardLiveData() {
        viewModel.linkExistingCardLiveData.observe(viewLifecycleOwner) {
            // Any emission counts as success, and the emitted value itself is not used.
            showSuccessMessage()
        }
    }

    private fun setAccessibilityOnTextInputField() {
        binding.let {
            context?.let { context ->
                val editTextViews = mutableListOf(
                    it.editTextCardNumber,
                    it.editTextSecurityCode,
                    it.editTextCardNickname
                )

                setCursorForEditTextInAccessibilityMode(context, editTextViews)
            }
        }
    }


    private fun validateFields(t1: CharSequence, t2: CharSequence, t3: CharSequence) {
        // Example: card "1234" with an empty code gives false. With both filled and nickname "  ",
        // the result is false when a nickname is mandatory (blank) and true when it is not.
        val isSecurityCodeOnly = t1.isNotEmpty() && t2.isNotEmpty()
        val isAllFieldValid = isSecurityCodeOnly && if (getConfHelper().isFareMediumNickNameFieldMandatory) {
            !t3.isBlank()
        } else {
            true
        }

        setLinkExistingCardButtonEnabled(isAllFieldValid)
    }


    private fun setLinkExistingCardButtonEnabled(isEnable: Boolean) {
        binding.buttonLinkExistingCard?.let{
            it.isEnabled = isEnable
            // A disabled button is dimmed to 30% opacity so its state is also visible.
            it.alpha = if (isEnable) 1.0F else 0.3F
        }
    }

    private fun showSuccessMessage() {
        binding.let {
            val successLayout = it.orderSuccessfulLayout
            // The result is set to OK at once with no data, so leaving by back still reports
            // success. The confirm button later replaces it with a result that carries an extra.
            activity?.setResult(Activity.RESULT_OK)
            // INVISIBLE keeps the form's space in the layout while the success view is shown on
            // top.
            it.linearLayoutMainContent.visibility = View.INVISIBLE
            successLayout.rootContainer.visibility = View.VISIBLE
            successLayout.successTextsLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            // The first success line is announced, and a posted focus event then moves
            // accessibility focus onto the success texts.
            successLayout.successTextsLayout.announceForAccessibility(successLayout.successText1?.text)
            successLayout.successTextsLayout.post {
                successLayout.successTextsLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
            analyticsPlatformAdapter.existingCardLinked("success", "")

            // Sets the isPhysicalCardLinked extra on the result and closes the activity. With no
            // attached activity, nothing happens.
            successLayout.myTicketsButton.setOnClickListener {
                activity?.let {
                    val data = Intent()
                    data.putExtra("isPhysicalCardLinked", true)
                    it.setResult(Activity.RESULT_OK, data)
                }
                activity?.finish()
            }
        }
    }

    private fun updateViewText() {
        binding.apply {
            // The asterisk is passed as the format argument, so the label shows the same marker
            // that was added to the required hints.
            requiredFieldLabel.text = String.format(Locale.getDefault(),
                getString(R.string.required_field_label, "*"))
            buttonLinkExistingCard.text = getLinkCardString()
            orderSuccessfulLayout.let {

                it.successText1.text = String.format("%s%s", getString(R.string.popup_success),
                    getString(R.string.receipt_exclamation))


                it.successText2.text = getString(R.string.fare_medium_physical_card_linked_success_body)
                it.myTicketsButton.text = getString(R.string.ok)
                // Both success lines are joined into one description so the group is read as a
                // single announcement.
                it.successTextsLayout.contentDescription = "${it.successText1.text} ${it.successText2.text}"
            }
        }
    }
}
