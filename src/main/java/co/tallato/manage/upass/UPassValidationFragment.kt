/*
 * Runs a screen where the user picks an institution, optionally enters a registration code, and
 * has the view model verify eligibility for the fare medium passed in the host activity's intent.
 * onCreate gets the view model, and onViewCreated reads the fare medium, wires the paged list,
 * code field and button, registers observers and requests page 0. Observers turn display states,
 * institution pages, verification results and errors into states of one empty-state layout. The
 * fields page, loading, noInstitutionFound and selectedInstitution tie paging, auto-selection and
 * back navigation together, and closing returns a result carrying the fare medium id.
 */
package co.tallato.manage.upass

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentUpassBinding
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.model.manage.Institution
import co.tallato.manage.upass.UPassValidationViewModel.DisplayState.LOADING_INSTITUTION
import co.tallato.manage.upass.UPassValidationViewModel.DisplayState.VERIFYING_ELIGIBILITY
import co.tallato.sam.R
import co.tallato.widgets.emptystateview.State
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.show
import timber.log.Timber

class UPassValidationFragment : BaseMvvmFragment(), SelectionListener<Institution> {

    /**
     * Assigned only after fareMediaId passes the emptiness check in onViewCreated, so code that
     * runs before that point must not touch it.
     */
    private lateinit var adapter: InstitutionSelectionAdapter
    private lateinit var fareMediaId: String
    private lateinit var fareMediaUuid: String
    private lateinit var viewModel: UPassValidationViewModel

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentUpassBinding? = null
    private val binding: FragmentUpassBinding get() = _binding!!
    /**
     * Zero-based index of the last requested page. Page 0 decides both the full-screen loading
     * state and the single-result auto-select.
     */
    private var page = 0
    /**
     * True from a LOADING_INSTITUTION state until the next list arrives, which keeps the scroll
     * listener from requesting another page meanwhile.
     */
    private var loading = false
    private var selectedInstitution: Institution? = null
    /**
     * Set once a later page comes back empty, after which scrolling never requests more pages.
     */
    private var noInstitutionFound = false

    /**
     * Must run after the adapter exists, because the list observer appends to it.
     */
    private fun initObservers() {
        viewModel.displayState.observe(viewLifecycleOwner) {
            when (it) {
                LOADING_INSTITUTION -> {
                    loading = true
                    // The first page covers the screen with a loading state, while later pages
                    // only show the small progress bar so the loaded rows stay visible.
                    if (page == 0)
                        binding.emptyStateLayout.showLoading(
                            R.drawable.box_material,
                            getString(R.string.loading)
                        )
                    else binding.progressBar.visibility = View.VISIBLE
                }
                VERIFYING_ELIGIBILITY -> {
                    binding.emptyStateLayout.showLoading(
                        R.drawable.box_material,
                        getString(R.string.loading)
                    )
                }
                else -> Timber.d("UnImplemented else block: UPassValidationFragment initObservers")
            }
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            it?.let { bmError -> handleUPassError(bmError) }
        }
        viewModel.institutionList.observe(viewLifecycleOwner) {
            // A null list is treated as a failure and shows the generic error.
            if (it != null) {
                loading = false
                binding.progressBar.visibility = View.GONE
                when {
                    it.isEmpty() -> {
                        if (page == 0)
                            showDefaultErrorDialog(
                                getString(R.string.popup_error),
                                getString(R.string.upass_no_associated_institution_found),
                                false
                            )
                        else noInstitutionFound = true
                    }
                    // For example, if page 0 returns exactly one institution and no code is
                    // required, it is selected at once and verified without the list ever
                    // appearing. If a code is required, a single institution is still listed.
                    it.size == 1 && page == 0 && !confHelper.isUPassRegistrationCodeRequired -> optionSelected(
                        it.first()
                    )
                    else -> {
                        // Pages accumulate, because each non-empty page is appended after the rows
                        // already shown.
                        adapter.addAll(it)
                        showInstitutionSelection()
                    }
                }
            } else showDefaultErrorDialog(null, null)
        }
        viewModel.verificationStatus.observe(viewLifecycleOwner) {
            // A non-null status shows success, and its button closes with RESULT_OK. A null status
            // falls back to the generic error.
            it?.let {
                binding.emptyStateLayout.show(
                    iconRes = R.drawable.check_material,
                    title = getString(R.string.upass_validation_success_title),
                    message = getString(R.string.upass_validation_success_message),
                    positiveButtonText = getString(R.string.autoload_done),
                    positiveClick = { setResultAndClose(RESULT_OK) }
                )
            } ?: kotlin.run { showDefaultErrorDialog(null, null) }
        }
    }

    /**
     * Closes the host with the given code, canceled by default, and puts fareMediaId under
     * "fareMediumIdToFocus". Does nothing once the fragment is detached.
     */
    fun setResultAndClose(
        resultCode: Int = RESULT_CANCELED
    ) {
        val activity = activity ?: return
        val result = Intent()
        result.putExtra("fareMediumIdToFocus", fareMediaId)
        activity.setResult(resultCode, result)
        activity.finish()
    }

    private fun showInstitutionSelection() {
        // A page that arrives while the code input is showing leaves that input in place.
        if (selectedInstitution == null) {
            binding.emptyStateLayout.showContent()
            binding.group.hide()
            binding.recyclerView.show()
            binding.progressBar.hide()
        }
    }

    /**
     * Swaps the list for the code-entry group and shows the chosen institution's name in the
     * title. The cast requires the host to be UPassValidationActivity.
     */
    private fun showRegistrationCodeInput() {
        binding.emptyStateLayout.showContent()
        binding.group.show()
        binding.recyclerView.hide()
        binding.progressBar.hide()
        selectedInstitution?.let {
            (activity as UPassValidationActivity).updateTitle(it.name)
        }
    }

    /**
     * Runs behind the error buttons. During code entry it goes through the activity's back
     * handling, and otherwise it closes with RESULT_CANCELED.
     */
    private fun updateUI() {
        if (confHelper.isUPassRegistrationCodeRequired && selectedInstitution != null)
            activity?.onBackPressed()
        else
            setResultAndClose()
    }

    /**
     * Returns false after stepping back from code entry to the list, clearing the selection and
     * the typed code. True tells the caller it may leave the screen.
     */
    fun canGoBack(): Boolean {
        if (confHelper.isUPassRegistrationCodeRequired && selectedInstitution != null) {
            selectedInstitution = null
            binding.editTextRegistrationCode.setText("")
            showInstitutionSelection()
            return false
        }
        return true
    }

    /**
     * Shows the error state in the empty state layout.
     */
    override fun showDefaultErrorDialog(title: String?, message: String?, finish: Boolean) {
        // A null title or message falls back to generic strings, and OK runs updateUI.
        binding.emptyStateLayout.show(
            state = State.ERROR,
            iconRes = R.drawable.error_material,
            title = title ?: getString(R.string.popup_error),
            message = message ?: getString(R.string.v3_unexpected_error),
            positiveActionTitle = getString(R.string.ok),
            positiveClick = { updateUI() }
        )
    }

    override fun connectionErrorDialog(
        postiveTextId: Int,
        cancelOnTouchOutside: Boolean,
        negativeTextId: Int,
        willDismissDialog: Boolean,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {
        // Shows the connection error inside the layout, and its OK button closes with
        // RESULT_CANCELED.
        binding.emptyStateLayout.show(
            State.ERROR,
            R.drawable.error_material,
            getString(R.string.change_password_popup_conErrorTitle),
            getString(R.string.change_password_Popup_con_error_body),
            getString(R.string.ok),
            positiveClick = { setResultAndClose() }
        )
    }

    companion object {
        fun newInstance(): UPassValidationFragment = UPassValidationFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance comes from the app component. The factory below hands that same object back
        // for UPassValidationViewModel and throws for any other class.
        val viewModel: UPassValidationViewModel = CustomerMobileApp.appComponent.uPassValidationViewModel
        this.viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass == UPassValidationViewModel::class.java)
                    // The unchecked cast holds because the requested class was checked just above.
                    return viewModel as T
                throw IllegalArgumentException("Unexpected argument: $modelClass")
            }

        }).get(UPassValidationViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentUpassBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment keeps no view references after its view is destroyed.
        _binding = null
    }

    override fun onInject() {
        CustomerMobileApp.appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both ids come from the same "fare_media" extra, and a missing extra makes both empty
        // strings.
        fareMediaUuid = (activity?.intent?.getParcelableExtra("fare_media") as FareMedium?)?.uuid ?: ""
        fareMediaId =
            (activity?.intent?.getParcelableExtra("fare_media") as FareMedium?)?.fareMediumId ?: ""
        // An empty id shows the error and stops before the adapter, listeners and observers are
        // set up, so no institution page is ever requested.
        if (fareMediaId.isEmpty()) {
            showDefaultErrorDialog(getString(R.string.popup_error), getString(R.string.something_went_wrong))
            return
        }
        adapter = InstitutionSelectionAdapter(this)
        binding.recyclerView.adapter = adapter
        // Loads the next page once the last institution becomes visible
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Without a LinearLayoutManager the position is null, and the comparison below
                // never matches.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val lastVisibleItemId = layoutManager?.findLastVisibleItemPosition()
                // For example, with 20 rows, not loading, and position 19 visible, page becomes 1
                // and the next page is requested.
                if (lastVisibleItemId == adapter.itemCount - 1 && !loading && !noInstitutionFound) {
                    page += 1
                    viewModel.getInstitutionList(page)
                }
            }
        })
        binding.editTextRegistrationCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Any edit clears the invalid-code message.
            override fun afterTextChanged(s: Editable?) {
                binding.inputLayout.error = ""
            }
        })
        binding.button.setOnClickListener {
            val code = binding.editTextRegistrationCode.text.toString()
            // A blank code only shows the error. With no selected institution, the tap sends
            // nothing.
            if (code.isNotBlank())
                selectedInstitution?.let { institution ->
                    viewModel.verifyEligibility(
                        institution.institutionId,
                        fareMediaUuid,
                        code
                    )
                }
            else binding.inputLayout.error = getString(R.string.upass_invalid_code_message)
        }
        initObservers()
        viewModel.getInstitutionList(page)
    }

    /**
     * Reached from a row tap or from the single-result auto-select. Without a required code,
     * verification starts immediately and no code is sent.
     */
    override fun optionSelected(selection: Institution) {
        selectedInstitution = selection
        if (confHelper.isUPassRegistrationCodeRequired)
            showRegistrationCodeInput()
        else viewModel.verifyEligibility(selection.institutionId, fareMediaUuid)
    }

    /**
     * Codes not listed below go to the base handleError.
     */
    private fun handleUPassError(error: BMError) {
        when (error.code) {
            // validation error
            607026 -> {
                binding.emptyStateLayout.show(
                    iconRes = R.drawable.error_material,
                    title = getString(R.string.upass_validation_error_title),
                    message = error.message,
                    positiveButtonText = getString(R.string.ok),
                    positiveClick = { updateUI() }
                )
            }
            // invalid registration code
            607047 -> {
                // The selection is kept, so the user can correct the code and submit again.
                showRegistrationCodeInput()
                binding.inputLayout.error = getString(R.string.upass_invalid_code_message)
                binding.inputLayout.requestFocus()
            }
            // account already linked
            7 -> {
                // An already linked account counts as success and closes with RESULT_OK.
                binding.emptyStateLayout.show(
                    iconRes = R.drawable.check_material,
                    title = getString(R.string.upass_account_already_linked_title),
                    message = error.message,
                    positiveButtonText = getString(R.string.autoload_done),
                    positiveClick = { setResultAndClose(RESULT_OK) }
                )
            }
            // not eligible
            607028 -> {
                binding.emptyStateLayout.show(
                    iconRes = R.drawable.error_material,
                    title = getString(R.string.upass_validation_unsuccessful_title),
                    message = getString(R.string.upass_validation_not_eligible_message),
                    positiveButtonText = getString(R.string.ok),
                    positiveClick = { updateUI() }
                )
            }
            else -> handleError(error)
        }
    }

    /**
     * Holds an append-only list of institutions and forwards row taps to the listener.
     */
    class InstitutionSelectionAdapter(
        private val selectionListener: SelectionListener<Institution>,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val institutions: MutableList<Institution> = mutableListOf()

        fun addAll(institutions: List<Institution>) {
            val currentSize = this.institutions.size
            this.institutions.addAll(institutions)
            // For example, with 20 rows and 10 new ones, positions 20 to 29 are reported as
            // inserted.
            notifyItemRangeInserted(currentSize, institutions.size)
        }

        override fun getItemCount(): Int = institutions.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as InstitutionHolder).institutionName.text = institutions[position].name
            holder.institutionName.setOnClickListener {
                // Reads the holder's position at tap time instead of the bound position, so the
                // tap maps to the row the holder currently shows.
                selectionListener.optionSelected(institutions[holder.adapterPosition])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return InstitutionHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.upass_institution_selection_row, parent, false)
            )
        }

        class InstitutionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The non-null assertion fails when the holder is created if the row layout lacks
             * institutionName.
             */
            val institutionName: TextView = itemView.findViewById(R.id.institutionName)!!
        }
    }
}
