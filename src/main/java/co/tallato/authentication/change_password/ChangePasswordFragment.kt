/*
 * Shows a change-password form built from configured Formly definitions and submits it through the
 * view model. Text changes are trimmed and collected into formValues. A click on the
 * "change_password" button validates the form, checks connectivity and then sends the request. The
 * LiveData result drives the button's loading state, error handling and analytics. On success the
 * user may first be asked to re-save biometric credentials; then a two-stage transition shows a
 * checkmark and finishes the activity.
 */
package co.tallato.authentication.change_password

import android.os.Bundle
import android.transition.TransitionManager
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.biometric.BiometricPrompt
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.recyclerview.widget.LinearLayoutManager

import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.authentication.AuthenticationActivity
import co.tallato.biometric.BaseBiometricFragment
import co.tallato.data.sdk.BiometricKeystore
import co.tallato.databinding.FragmentChangePasswordBinding
import co.tallato.domain.interactor.authentication.ChangePasswordRequestValues
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.common.Result
import co.tallato.formly.adapter.FormlyAdapter
import co.tallato.sam.R
import co.tallato.widgets.transition.SuperAutoTransition
import co.tallato.widgets.util.Util

import rx.subscriptions.CompositeSubscription

class ChangePasswordFragment : BaseBiometricFragment() {

  private lateinit var formlyAdapter: FormlyAdapter
  private var _binding: FragmentChangePasswordBinding? = null
  /**
   * Holds the trimmed field text under each Formly key. This map is what gets submitted, and it
   * also supplies "new_password" for the biometric credential.
   */
  private val formValues = mutableMapOf<String, String>()
  lateinit var changePasswordViewModel: ChangePasswordViewModel
  lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter
  private val subscriptions = CompositeSubscription()

  override fun onInject() {
    CustomerMobileApp.component.inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
    // Postponed until the form list exists; loadForms posts the restart onto the list so the enter
    // transition runs against populated content.
    postponeEnterTransition()
    val activity = activity as AuthenticationActivity
    activity.supportActionBar?.title = getString(R.string.settings_change_password)
    activity.enableOrDisableDrawerHack(true)
    setDefaultErrorTitle(getString(R.string.change_password_failed))
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    menu.clear()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared so the binding is not kept past the view; the binding getter throws if used after
    // this.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.run {
      changePasswordList?.layoutManager = LinearLayoutManager(context)
      formlyAdapter = FormlyAdapter(changePasswordList, fragmentManager)
      // The adapter and its click and text streams must be wired before loadForms fills the list.
      subscriptions.add(formlyAdapter.buttonClicks()?.subscribe { onButtonClicked(it) })
      subscriptions.add(formlyAdapter.textChanges().subscribe { updateFormlyModel(it) })
      checkmarkView?.setMaterialWidth(Util.dpToPx(2.0).toFloat())
      changePasswordList?.adapter = formlyAdapter
    }
    loadForms()
  }

  private val binding: FragmentChangePasswordBinding
    get() = _binding!!

  private fun loadForms() {
    formlyAdapter.setFormlyList(changePasswordViewModel.getForms())
    binding.changePasswordList?.post { startPostponedEnterTransition() }
  }

  private fun changePassword() {
    changePasswordViewModel.changePassword(ChangePasswordRequestValues(formValues))
      .observe(viewLifecycleOwner, { onChangePassword(it) })
  }

  private fun onButtonClicked(formly: Formly) {
    hideKeyboard()
    if (formly.key == "change_password") {
      formlyAdapter.enableValidation()
      // Validation is switched on first so the adapter can flag invalid fields. The request goes
      // out only when the form is valid and the device is online; otherwise a connection dialog is
      // shown.
      if (formlyAdapter.isValid()) {
        if (isOnline) changePassword() else connectionErrorDialog()
      }
    }
  }

  private fun onChangePassword(result: Result<Boolean>?) {
    // Loading is cleared on every emission and set again only for Result.Loading. So Success and
    // Failure leave the button out of its loading state.
    hideLoading()

    when (result) {
      is Result.Loading -> showLoading()
      is Result.Success -> {

        // If a biometric login is stored and enabled, the user is prompted to update it before the
        // success animation runs. Otherwise the animation runs at once.
        if (!biometricEmail.isNullOrEmpty() && isBiometricSupportedAndEnabled) {
          showUpdateBiometricPrompt {
            onChangePasswordSuccessful()
          }
        } else {
          onChangePasswordSuccessful()
        }
        analyticsPlatformAdapter.passwordChanged("success", "")
      }
      is Result.Failure -> {
        // Only the first error is shown and reported; first() throws if the error list is empty.
        val firstError = result.bmError.first()
        handleError(firstError)
        analyticsPlatformAdapter.passwordChanged("failure", firstError.message)

      }
      else -> {}
    }
  }

  private fun onChangePasswordSuccessful() {
    hideLoading()
    // The first 300 ms transition hides the form and centres the container. When it ends, a second
    // 300 ms transition reveals the success text and checkmark. After that the checkmark is
    // selected, and 400 ms later the activity finishes unless it is already finishing.
    val changeListener = SuperAutoTransition().apply {
      doOnEnd {
        with(binding) {
          val transition = SuperAutoTransition().apply {
            duration = 300L
            doOnEnd {
              checkmarkView.isSelected = true
              checkmarkView?.postDelayed({
                activity?.let {
                  if (!it.isFinishing) it.finish()
                }
              }, 400L)
            }
          }
          TransitionManager.beginDelayedTransition(root, transition)
          view?.announceForAccessibility(this.changePasswordSuccess!!.text)
          this.changePasswordSuccess?.visibility = View.VISIBLE
          this.checkmarkView?.visibility = View.VISIBLE
        }
      }
      duration = 300L
      interpolator = LinearOutSlowInInterpolator()
    }

    TransitionManager.beginDelayedTransition(binding.root, changeListener)
    binding.changePasswordList.visibility = View.GONE
    binding.changePasswordListContainer?.gravity = Gravity.CENTER
  }

  private fun showLoading() {
    hideKeyboard()
    formlyAdapter.setLoading("change_password", true)
  }

  private fun hideLoading() {
    formlyAdapter.setLoading("change_password", false)
  }

  private fun updateFormlyModel(pair: Pair<Formly, String>) {
    val key: String = pair.first.key
    // Leading and trailing spaces are dropped, so " abc " is stored and submitted as "abc".
    formValues[key] = pair.second.trim()
  }

  companion object {
    fun newInstance(): ChangePasswordFragment {
      return ChangePasswordFragment()
    }
  }

  override fun showAppUpdateDialog(message: String?) {
    hideLoading()
    super.showAppUpdateDialog(message)
  }

  override fun onBiometricAuthenticationSuccess(result: BiometricPrompt.AuthenticationResult) {
    // Acts only while a biometric save is pending. It stores the email and new password, joined by
    // getFormattedLoginCredential, and then plays the success animation.
    if (isBiometricLoginPending) {
      saveCredentialsAndPerformAction(result,
        changePasswordViewModel.getFormattedLoginCredential(biometricEmail,
          formValues["new_password"])) {
        onChangePasswordSuccessful()
      }
    }
  }

  override fun onBiometricAuthenticationError(errorCode: Int, errString: String) {
    // On a biometric error the success animation still runs, and the stored biometric data is
    // removed.
    if (isBiometricLoginPending) {
      onChangePasswordSuccessful()
      BiometricKeystore.removeBiometricData(context)
    }
  }
}
