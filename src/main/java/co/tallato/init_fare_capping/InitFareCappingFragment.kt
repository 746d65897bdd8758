/*
 * Shows the fare capping status of one fare medium taken from the fragment arguments. newInstance
 * stores the medium and a type string as arguments, and onViewCreated reads them back. It then
 * fills the header, builds the list adapter, observes the view model's LiveData and asks the view
 * model to load by fareMediumId. loadFareCapping maps each Result onto the empty-state layout as a
 * spinner, an error, the list, or an empty message whose button finishes the activity. The binding
 * is valid only between onCreateView and onDestroyView.
 */
package co.tallato.init_fare_capping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.InfoMenuBaseFragment
import co.tallato.databinding.FragmentInitFareCappingBinding
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.model.init_fare_capping.InitFareCappingData
import co.tallato.sam.R
import javax.inject.Inject

class InitFareCappingFragment : InfoMenuBaseFragment() {

    private var mBinding: FragmentInitFareCappingBinding? = null
    /**
     * Non-null accessor that throws if it is used before onCreateView or after onDestroyView.
     */
    private val binding get() = mBinding!!

    private lateinit var fareCappingAdapter: InitFareCappingAdapter

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    lateinit var viewModel: InitFareCappingViewModel

    companion object {
        /**
         * The keys "FareMedium" and "FareCappingType" must match the reads in onViewCreated. A
         * null fareMedium leaves the screen without a header, a list or a load.
         */
        fun newInstance(fareMedium: FareMedium?, useTicketsDomain: String?): InitFareCappingFragment {
            return InitFareCappingFragment().also { fragment ->
                bundleOf(
                    "FareMedium" to fareMedium,
                    "FareCappingType" to useTicketsDomain
                ).also { bundle ->
                    fragment.arguments = bundle
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands back the view model built by the app component. A request for any other class
        // throws IllegalArgumentException, which keeps the unchecked cast limited to the one class
        // it fits.
        val vmFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                InitFareCappingViewModel::class.java -> CustomerMobileApp.appComponent.initFareCappingViewModel as T
                else -> throw IllegalArgumentException("Unexpected argument: $modelClass")
            }
        }
        viewModel = ViewModelProvider(this, vmFactory).get(InitFareCappingViewModel::class.java)

        // The info menu appears only when the configuration enables the info icon for this screen
        // name.
        if (confHelper.isInfoIconEnabledFor("init_fare_capping")) {
            setHasOptionsMenu(true)
            optionsMenuEnabled = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentInitFareCappingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the destroyed view tree.
        this.mBinding = null
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun showAboutScreenDialog() {
        // Prefers a "title" extra from the host activity's intent and falls back to the default
        // fare capping title.
        val iuTitle = activity?.intent?.getStringExtra("title") ?: getString(R.string.fare_capping_title)
        showDialog(
            getString(R.string.info_alert_title, iuTitle),
            getString(if (confHelper.getUseWordingFare()) R.string.info_message_init_fare_capping_screen_fare else R.string.info_message_init_fare_capping_screen),
            getString(R.string.ok)
        )
    }

    override fun getScreenName(): String? = "init_fare_capping"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var fareMedium: FareMedium? = null
        // Everything in this block runs only when the FareMedium argument is present.
        arguments?.getParcelable<FareMedium>("FareMedium")?.also {
            fareMedium = it
            binding.textViewFareMediaNickname.text = fareMedium?.nickname
            binding.textViewId.text =
                String.format(getString(R.string.fare_medium_id), it.printedCardNumber)

            this.fareCappingAdapter = InitFareCappingAdapter(
                confHelper,
                arguments?.getString("FareCappingType")
            )
            binding.recyclerViewFareCapping.adapter = fareCappingAdapter

            // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed,
            // so the callback never reaches a null binding.
            viewModel.getFareCappingData().observe(
                viewLifecycleOwner,
                Observer { result ->
                    loadFareCapping(result)
                })

            viewModel.loadFareCappings(it.fareMediumId)
        }
    }

    private fun loadFareCapping(result: Result<InitFareCappingData>?) {
        result?.also {
            // The layout is reset to content before each result. Loading then switches it to the
            // spinner, and a non-empty Success leaves the list visible.
            binding.emptyStateLayout.showContent()
            when (it) {
                is Result.Loading -> binding.emptyStateLayout.showLoading()
                is Result.Failure -> it.bmError.first().also { error ->
                    analyticsPlatformAdapter.fareCappingLoaded("failure", error.message)
                    handleError(error)
                }
                is Result.Success -> {
                    analyticsPlatformAdapter.fareCappingLoaded("success", "")
                    // Null data, a null list and an empty list all lead to the empty state, whose
                    // button closes the host activity.
                    if (!it.data?.fareCappingList.isNullOrEmpty())
                        fareCappingAdapter.submitList(it.data?.fareCappingList);
                    else {
                        binding.emptyStateLayout.showError(R.drawable.available_passes_empty_state,
                            getString(R.string.fare_capping_unavailable),
                            null,
                            getString(R.string.use_tickets_go_back), {
                                activity?.finish()
                            })
                    }
                }
            }

        }
    }

    override fun connectionErrorDialog(
        errorImage: Int,
        canceledOnTouchOutside: Boolean,
        @StringRes networkError: Int,
        isLoaderVisible: Boolean,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {
        // Shows the connection error inline in the empty-state layout, using fixed title and body
        // resources.
        binding.emptyStateLayout.showError(
            R.drawable.error_material,
            R.string.change_password_popup_conErrorTitle,
            R.string.change_password_Popup_con_error_body
        )
    }

    override fun showDefaultErrorDialog(
        title: String?,
        errorMessage: String?,
        canceledOnTouchOutside: Boolean
    ) {
        // Shows the given message inline, under the generic popup error title.
        binding.emptyStateLayout.showError(
            R.drawable.error_material,
            R.string.popup_error,
            errorMessage
        )
    }

}
