/*
 * Shows a server-described form for password reset and animates to a success screen when the reset
 * succeeds. onCreate postpones the enter transition, and the transition starts once the first form
 * list has been posted to the RecyclerView. onViewCreated wires FormlyAdapter button and text
 * streams into this fragment and observes the view model's form, error, success and loading
 * LiveData. Typed values collect in formValues, and the reset button validates the form and checks
 * connectivity before sending them. Rx subscriptions and the binding live only between
 * onCreateView and onDestroyView.
 */
package co.tallato.authentication.forgot_password

import android.os.Bundle
import android.transition.TransitionManager
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.authentication.AuthenticationActivity
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentForgotPasswordBinding
import co.tallato.domain.model.authentication.Formly
import co.tallato.formly.adapter.FormlyAdapter
import co.tallato.sam.R
import co.tallato.widgets.transition.SuperAutoTransition
import co.tallato.widgets.util.Util
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.show

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

class ForgotPasswordFragment : BaseMvvmFragment() {

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter
    private lateinit var formlyAdapter: FormlyAdapter
    /**
     * Holds the trimmed text of each field under its formly key, plus client_id, and is passed
     * whole to the view model on reset.
     */
    private val formValues = mutableMapOf<String, String>()
    /**
     * clear() rather than unsubscribe() in onDestroyView leaves this CompositeSubscription usable,
     * so a recreated view can add new subscriptions to it.
     */
    private val subscriptions = CompositeSubscription()
    private var binding: FragmentForgotPasswordBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView has set binding to null.
     */
    private val viewBinding get() = binding!!

    lateinit var viewModel: ForgotPasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the enter transition starts once the formly list has been laid out
        postponeEnterTransition()
        (activity as AuthenticationActivity).let {
            it.supportActionBar?.title = getString(R.string.forgot_password_titile)
            it.enableOrDisableDrawerHack(true)
        }
        // Needed so that onPrepareOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscriptions.clear()
        binding = null
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // hide the notification bell
        menu.findItem(R.id.action_notifications)?.isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(CustomerMobileApp.appComponent.forgotPasswordViewModel)


        formlyAdapter = FormlyAdapter(
            viewBinding.forgotPasswordList,
            fragmentManager
        ).apply {
            subscriptions.add(buttonClicks().subscribe { onButtonClicked(it) })
            subscriptions.add(textChanges().subscribe { updateFormlyModel(it) })
        }

        viewBinding.forgotPasswordCheckmark.setMaterialWidth(Util.dpToPx(2.0).toFloat())

        viewBinding.forgotPasswordList.adapter = formlyAdapter


        // LiveData hands its current value to an observer when it is added, so form data loaded
        // before the observer below is still delivered.
        viewModel.loadFormData()

        viewModel.formData.observe(viewLifecycleOwner) {
            it?.let {
                formlyAdapter.setFormlyList(it)
                // set the formly list in the adapter, transitions will start once the formlyList is
                // laid out
                viewBinding.forgotPasswordList.post {
                    startPostponedEnterTransition()
                }

            }
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            it?.let {
                handleError(it)
                // Each error shown is also reported to analytics as a failure, with the error's
                // message.
                analyticsPlatformAdapter.forgotPassword("failure", it.message)
            }
        }

        // Only a true value reacts; false leaves the form on screen.
        viewModel.isResetPasswordSuccessful.observe(viewLifecycleOwner) {
            if (it) onResetPasswordSuccess()
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) showLoading()
            else hideLoading()
        }
    }

    private fun onButtonClicked(formly: Formly) {
        hideKeyboard()
        // Only the "reset_password" button is handled, and any other key is ignored. An invalid
        // form stops here without a request, and when offline a connection dialog is shown
        // instead.
        when (formly.key) {
            "reset_password" -> {
                formlyAdapter.enableValidation()
                if (formlyAdapter.isValid()) {
                    when {
                        isOnline() -> resetPassword()
                        else -> {
                            connectionErrorDialog()
                        }
                    }
                }
            }
        }

    }

    private fun onResetPasswordSuccess() {
        analyticsPlatformAdapter.forgotPassword("success", "")
        // The success animation is chained. First the list hides and its container recenters over
        // 300 ms. Then the success text and checkmark appear over 300 ms. Then the checkmark is
        // selected, and 400 ms later the OK button fades in over 300 ms.
        val transition1 = SuperAutoTransition()
        transition1.duration = 300
        transition1.interpolator = LinearOutSlowInInterpolator()
        transition1.doOnEnd {
            val transition2 = SuperAutoTransition()
            transition2.duration = 300
            transition2.doOnEnd {
                viewBinding.forgotPasswordCheckmark.isSelected = true
                viewBinding.forgotPasswordCheckmark.postDelayed({
                    // The delayed runnable can run after the fragment is detached, so the button
                    // is only set up while it is still added.
                    if (isAdded) {
                        viewBinding.forgotPasswordButtonOk.visibility = View.VISIBLE
                        viewBinding.forgotPasswordButtonOk.animate().alpha(1f).setDuration(300)
                        viewBinding.forgotPasswordButtonOk.setOnClickListener {
                            activity?.also {
                                if (!it.isFinishing) {
                                    it.onBackPressed()
                                }
                            }

                        }
                    }
                }, 400)

            }
            // beginDelayedTransition has to come before the visibility changes below so that they
            // are captured and animated; the same order holds for transition1.
            TransitionManager.beginDelayedTransition(viewBinding.rootScrollView, transition2)
            view?.announceForAccessibility(
                viewBinding.forgotPasswordSuccess.text
            )
            viewBinding.forgotPasswordSuccess.show()
            viewBinding.forgotPasswordCheckmark.show()
        }
        TransitionManager.beginDelayedTransition(viewBinding.rootScrollView, transition1)
        viewBinding.forgotPasswordList.hide()
        // Centering the container places the success views in the middle once the list is gone.
        viewBinding.forgotPasswordListContainer.gravity = Gravity.CENTER_HORIZONTAL or
                Gravity.CENTER_VERTICAL
    }

    private fun resetPassword() = viewModel.resetPassword(formValues)

    private fun showLoading() {
        // Puts the reset button into its loading state through the adapter, keyed by the same
        // "reset_password" key.
        hideKeyboard()
        formlyAdapter.setLoading("reset_password", true)
    }

    private fun hideLoading() =
        formlyAdapter.setLoading("reset_password", false)

    private fun updateFormlyModel(it: Pair<Formly, String>) {
        // client_id is rewritten on every text change, as an empty string when clientId() is null,
        // so it is only in the map after at least one field has been edited.
        formValues["client_id"] = confHelper.clientId() ?: ""
        formValues[it.first.key] = it.second.trim()
    }

    override fun setUpColors() {
        viewBinding.forgotPasswordCheckmark.setCheckMarkColor(confHelper.backgroundThemeAccentColor)
    }

    override fun showAppUpdateDialog(
        updateMessage: String?
    ) {
        // Clears the button's loading state before the update dialog so the button does not stay
        // busy behind it.
        hideLoading()
        super.showAppUpdateDialog(updateMessage)
    }

    companion object {

        @JvmStatic
        fun newInstance() = ForgotPasswordFragment()
    }


}
