/*
 * Lets a logged-in rider create a virtual fare card. It loads fare categories into a spinner and
 * enables the create button only when categories exist and, where the configuration requires one,
 * a nickname is typed. It then asks the view model to create the card with the selected category's
 * fareMediaId and the trimmed nickname. The view model answers through several LiveData streams
 * observed here: display states, the category list, the created card, errors and network errors.
 * Request code 1 tags the category load and 2 tags card creation, so offline and retry handling
 * repeat the right call. On success the screen sets RESULT_OK and shows a success panel.
 */
package co.tallato.manage.createOrLinkVirtualCard.createVirtualCard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.InfoMenuBaseFragment
import co.tallato.databinding.FragmentCreateVirtualCardBinding
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.manage.FareCategory
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import java.util.Locale
import javax.inject.Inject

class CreateVirtualCardFragment : InfoMenuBaseFragment() {

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter
    lateinit var viewModel: CreateVirtualCardViewModel

    private var _binding: FragmentCreateVirtualCardBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Kept in the same order as the spinner items, so the selected position indexes straight into
     * it. It stays empty until categories arrive, which keeps the create button disabled.
     */
    private var categories: List<FareCategory> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getConfHelper().isInfoIconEnabledFor("create_virtual_card")) {
            setHasOptionsMenu(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentCreateVirtualCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // A session that ended while the screen was in the background closes the hosting activity
        // instead of leaving the form usable.
        if (!TallatoSDK.isLoggedIn()) {
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val createVirtualCardViewModel = CustomerMobileApp.appComponent.createVirtualCardViewModel
        // ViewModelProvider calls this factory only when no CreateVirtualCardViewModel is stored
        // for this fragment yet; otherwise it returns the stored one and the instance read from
        // the app component is not used.
        viewModel = ViewModelProvider(this,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        if (CreateVirtualCardViewModel::class.java == modelClass) {
                            @Suppress("UNCHECKED_CAST")
                            return createVirtualCardViewModel as T
                        }
                        throw IllegalArgumentException("Unexpected argument: $modelClass")
                    }
                })[CreateVirtualCardViewModel::class.java]

        updateViewText()
        binding.buttonCreateVirtualCard.setOnClickListener { createVirtualCard() }
        binding.editTextCardNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = validateFields()
        })
        observeLiveData()
        analyticsPlatformAdapter.createVirtualCardScreenDisplayed()
        loadCategories()
    }

    override fun showAboutScreenDialog() {
        showDialog(getString(R.string.info_alert_title, getString(R.string.fare_medium_create_virtual_card)),
                getString(R.string.info_message_create_virtual_card_screen),
                getString(R.string.ok))
    }

    override fun shouldShowPopupOnFirstOpen(): Boolean = false

    override fun getScreenName(): String = "create_virtual_card"

    private fun loadCategories() {
        // Request code 1 marks the category load, so the offline layout and a later retry come
        // back to this method.
        if (isOnline()) viewModel.getFareMediaCategories() else viewModel.showOfflineEmptyLayout(1)
    }

    internal fun createVirtualCard() {
        if (!isOnline()) {
            viewModel.showOfflineEmptyLayout(2)
            return
        }
        // getOrNull covers an empty list and an invalid selected position such as -1; in that case
        // the id falls back to the empty string.
        val category = categories.getOrNull(binding.spinnerCategory.selectedItemPosition)
        viewModel.createVirtualCard(category?.fareMediaId ?: "",
                binding.editTextCardNickname.text.toString().trim())
    }

    private fun observeLiveData() {
        // Loading hides the keyboard and covers the form. ShowContent reveals the form and also
        // hides the success panel. Other display states are ignored here.
        viewModel.displayLiveData?.observe(viewLifecycleOwner) { display ->
            when (display) {
                is Display.EmptyState.Loading -> {
                    hideKeyboard()
                    binding.emptyLl.showLoading(display.drawable, display.title)
                }
                is Display.EmptyState.ShowContent -> {
                    binding.emptyLl.showContent()
                    binding.orderSuccessfulLayout.rootContainer.visibility = View.GONE
                }
                else -> {}
            }
        }
        viewModel.fareMediaCategoriesLiveData?.observe(viewLifecycleOwner) { showCategories(it.orEmpty()) }
        // The success is logged to analytics with the new card's id and nickname before the
        // success panel is shown.
        viewModel.createVirtualCartLiveData?.observe(viewLifecycleOwner) { data ->
            analyticsPlatformAdapter.createVirtualCard(data?.fareMedium?.fareMediumId,
                    data?.fareMedium?.nickname, "success", null)
            showSuccessMessage(data?.fareMedium?.fareMediumId)
        }
        // Errors are shown only while online; offline, the request code routes to the offline
        // layout so its retry repeats the failed call. Only creation failures (code 2) are logged,
        // together with the nickname the rider typed.
        viewModel.errorVirtualLiveData?.observe(viewLifecycleOwner) { (error, requestCode) ->
            if (isOnline()) {
                viewModel.hideLoading()
                handleError(error)
                if (requestCode == 2) {
                    analyticsPlatformAdapter.createVirtualCard(null,
                            binding.editTextCardNickname.text.toString().trim(), "failure", error.message)
                }
            } else {
                viewModel.showOfflineEmptyLayout(requestCode)
            }
        }
        viewModel.networkErrorLiveData?.observe(viewLifecycleOwner) { (display, requestCode) ->
            if (display is Display.EmptyState.Error) {
                binding.emptyLl.showError(display.errorImageDrawable,
                        getString(display.errorTextTitle),
                        display.errorTextContent?.let { getString(it) },
                        getString(R.string.popup_retry)) {
                    // The retry repeats the call that failed: code 1 reloads categories, and any
                    // other code retries creation.
                    if (requestCode == 1) loadCategories() else createVirtualCard()
                }
            }
        }
    }

    private fun showCategories(list: List<FareCategory>) {
        // Stored before the spinner is filled so validateFields and createVirtualCard index the
        // same list the adapter shows.
        categories = list
        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_tv,
                list.map { it.fareCategoryName.orEmpty() })
        adapter.setDropDownViewResource(R.layout.spinner_tv)
        binding.spinnerCategory.adapter = adapter
        // Preselects the first category flagged isDefault; with none flagged the spinner keeps its
        // first item. For example, flags [false, true, true] select position 1.
        val default = list.indexOfFirst { it.isDefault == true }
        if (default >= 0) binding.spinnerCategory.setSelection(default)
        // Configuration can lock the spinner, leaving the preselected category fixed.
        binding.spinnerCategory.isEnabled = !getConfHelper().shouldDisableFareCategorySelection()
        binding.cardTypeLL.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        binding.spinnerCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = validateFields()
            override fun onNothingSelected(parent: AdapterView<*>?) = validateFields()
        }
        // Re-evaluates the button as soon as the category list is known, without waiting for a
        // text or selection event.
        validateFields()
    }

    private fun validateFields() {
        // When the configuration makes the nickname mandatory, it must contain non-blank text; for
        // example "   " fails and "Work" passes. A non-empty category list is required as well.
        val nicknameOk = !getConfHelper().isFareMediumNickNameFieldMandatory ||
                binding.editTextCardNickname.text?.isNotBlank() == true
        val valid = nicknameOk && categories.isNotEmpty()
        binding.buttonCreateVirtualCard.isEnabled = valid
        // A disabled button is dimmed to 30% opacity.
        binding.buttonCreateVirtualCard.alpha = if (valid) 1.0F else 0.3F
    }

    private fun showSuccessMessage(fareMediumId: String?) {
        val successLayout = binding.orderSuccessfulLayout
        // RESULT_OK is set at once, so the caller learns of the new card even if the rider leaves
        // by pressing back instead of tapping the button.
        activity?.setResult(Activity.RESULT_OK)
        // INVISIBLE hides the form but keeps its layout space.
        binding.linearLayoutMainContent.visibility = View.INVISIBLE
        successLayout.rootContainer.visibility = View.VISIBLE
        // The panel appears without any rider action, so its headline is announced for screen
        // reader users.
        successLayout.successTextsLayout.announceForAccessibility(successLayout.successText1.text)
        successLayout.myTicketsButton.setOnClickListener {
            activity?.let {
                // Replaces the earlier plain result with one carrying fareMediumIdToFocus, which
                // may be null, then closes the screen.
                it.setResult(Activity.RESULT_OK, Intent().putExtra("fareMediumIdToFocus", fareMediumId))
                it.finish()
            }
        }
    }

    private fun updateViewText() {
        binding.apply {
            requiredFieldLabel.text = String.format(Locale.getDefault(),
                    getString(R.string.required_field_label, "*"))
            if (getConfHelper().isFareMediumNickNameFieldMandatory) {
                // Appends an asterisk to the hint to mark the nickname as required, matching the
                // required-field label.
                textLayoutCardNickname.hint = "${textLayoutCardNickname.hint}*"
            }
            textViewCardStatus.text = getString(R.string.fare_medium_type_virtual)
            buttonCreateVirtualCard.text = getString(R.string.fare_medium_create_virtual_card)
            orderSuccessfulLayout.successText1.text = String.format("%s%s",
                    getString(R.string.popup_success), getString(R.string.receipt_exclamation))
            orderSuccessfulLayout.successText2.text = getString(R.string.fare_medium_virtual_card_created_success_body)
            orderSuccessfulLayout.myTicketsButton.text = getString(R.string.ok)
        }
    }

    companion object {
        fun newInstance() = CreateVirtualCardFragment()
    }
}
