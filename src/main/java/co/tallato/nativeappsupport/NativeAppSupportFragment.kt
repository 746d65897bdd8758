/*
 * Shows a server-provided app support form and sends what the user enters as a support email.
 * onViewCreated takes the view model from the app component through a factory, subscribes to its
 * live data, connects the adapter's button clicks and text changes, and then asks for the forms.
 * Typed values are trimmed and stored in formValues under each field's key, and the submit button
 * validates the form before passing that map to the view model. Loading states drive the submit
 * button's spinner. A successful send runs two chained transitions that reveal a success message
 * and checkmark, and the activity finishes two seconds later.
 */
package co.tallato.nativeappsupport

import android.os.Bundle
import android.os.Handler
import android.transition.TransitionManager
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseMvvmFragment
import co.tallato.databinding.FragmentNativeAppSupportBinding
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.common.Display
import co.tallato.formly.adapter.FormlyAdapter
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.UserInfoDatabaseManager
import co.tallato.widgets.transition.SuperAutoTransition
import co.tallato.widgets.util.Util
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class NativeAppSupportFragment : BaseMvvmFragment() {
  /**
   * Set only between onCreateView and onDestroyView; getBinding throws if it is read outside that
   * window.
   */
  private var binding: FragmentNativeAppSupportBinding? = null
  private val getBinding: FragmentNativeAppSupportBinding
    get() = binding!!
  /**
   * Insertion-ordered, so keys stay in the order fields were first edited. A later edit overwrites
   * the value in place, and fields the user never touched are absent.
   */
  private val formValues: MutableMap<String, String> = LinkedHashMap()
  private val subscriptions = CompositeSubscription()
  lateinit var nativeAppSupportViewModel: NativeAppSupportViewModel
  private lateinit var formlyAdapter: FormlyAdapter

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = FragmentNativeAppSupportBinding.inflate(inflater, container, false)
    return getBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onInject() {
    CustomerMobileApp.component.inject(this)
  }

  private fun observeFormLiveData() {
    // Bound to viewLifecycleOwner, so values stop arriving once the view is destroyed and
    // getBinding stays usable inside these observers.
    nativeAppSupportViewModel.nativeAppSupportFormsLiveData.observe(viewLifecycleOwner) {
      it?.let {
        formlyAdapter.setFormlyList(it)
        // Posting to the list defers the postponed enter transition until the list has been laid
        // out with the new rows.
        getBinding.appSupportList.post { startPostponedEnterTransition() }

        // One second later, this turns off emoji input and prefills "email_address" from the user
        // stored for the current auth token. If no user is found, the value passed is null.
        Handler()
            .postDelayed(
                {
                  formlyAdapter.disableEmojiInput()
                  val customerUser =
                      UserInfoDatabaseManager.getInstance(context, TallatoSDK.SDKUtility.getAuthToken())
                          .userFromDB
                  formlyAdapter.setValue("email_address", customerUser?.email)
                },
                1000
            )
      }
    }
  }

  private fun observeNativeAppSupportMailLiveData() {
    nativeAppSupportViewModel.sentAppSupportMailLiveData.observe(viewLifecycleOwner) {
      // Any non-null emission counts as a successful send.
      it?.also { onAppSupportEmailSentSuccessfully() }
    }
  }

  private fun observeErrorLiveData() {
    nativeAppSupportViewModel.errorLiveData.observe(viewLifecycleOwner) { it?.also { handleError(it) } }
  }

  private fun observeDisplayLiveData() {
    nativeAppSupportViewModel.displayLiveData.observe(viewLifecycleOwner) {
      // Only ShowContent and Loading change the UI, and Loading also hides the keyboard. Other
      // Display states are only logged.
      when (it) {
        is Display.EmptyState.ShowContent -> {
          formlyAdapter.setLoading("app_support_submit", false)
        }
        is Display.EmptyState.Loading -> {
          hideKeyboard()
          formlyAdapter.setLoading("app_support_submit", true)
        }
        else -> {
          Timber.d("UnImplemented else block: nativeAppSupportViewModel displayLiveData")
        }
      }
    }
  }

  private fun observerLiveData() {
    observeFormLiveData()
    observeNativeAppSupportMailLiveData()
    observeErrorLiveData()
    observeDisplayLiveData()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // For handling API calls and set data
    val appComponent = CustomerMobileApp.appComponent
    val mNativeAppSupportViewModel = appComponent.nativeAppSupportViewModel
    // The factory hands back the one component-provided instance instead of building one. The
    // fragment's ViewModelStore keeps whatever is created first, so on recreation the stored
    // instance is returned and the factory is skipped.
    val factory: ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
          @Suppress("UNCHECKED_CAST")
          override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass == NativeAppSupportViewModel::class.java) {
              return mNativeAppSupportViewModel as T
            } else {
              // Any other class requested through this factory throws.
              throw IllegalArgumentException("Unexpected argument: $modelClass")
            }
          }
        }
    nativeAppSupportViewModel = ViewModelProvider(this, factory)[NativeAppSupportViewModel::class.java]
    // Observers are registered before formlyAdapter is assigned. The view lifecycle is not yet
    // started during onViewCreated, so no value is delivered until after this method returns.
    observerLiveData()

    with(getBinding) {
      appSupportList.layoutManager = LinearLayoutManager(context)
      formlyAdapter = FormlyAdapter(appSupportList, fragmentManager)
      subscriptions.add(formlyAdapter.buttonClicks().subscribe { formly -> onButtonClicked(formly) })
      subscriptions.add(
          formlyAdapter.textChanges()
              .subscribe { textChange -> updateFormlyModel(textChange as Pair<Formly, String>) })
      checkMarkAppSupport.setMaterialWidth(Util.dpToPx(2.0).toFloat())
      appSupportList.adapter = formlyAdapter
    }
    // The forms are requested last, once the observers and the adapter exist.
    nativeAppSupportViewModel.getForms()
  }

  private fun onButtonClicked(formly: Formly) {
    hideKeyboard()
    // Buttons other than submit only hide the keyboard.
    if (formly.key == "app_support_submit") {
      formlyAdapter.enableValidation()
      // An invalid form stays on screen and no request is sent. When offline, a connection error
      // dialog is shown instead of sending.
      if (formlyAdapter.isValid()) {
        if (isOnline) {
          nativeAppSupportViewModel.sendAppSupportMail(formValues)
        } else {
          connectionErrorDialog()
        }
      }
    }
  }

  private fun updateFormlyModel(formlyPair: Pair<Formly, String>) {
    val formly = formlyPair.first
    // For example, "  a " is stored as "a". Whitespace-only input is stored as an empty string, so
    // the key is still present.
    val value = formlyPair.second.trim()
    formValues[formly.key] = value
  }

  /**
   * The first transition hides the list and centres the container. When it ends, a second
   * transition reveals the success text and checkmark. When that one ends, the checkmark is
   * selected and the activity finishes 2000 ms later, unless it is gone or already finishing.
   */
  private fun onAppSupportEmailSentSuccessfully() {
    with(getBinding) {
      val scaleChange = SuperAutoTransition()
      scaleChange.duration = 300
      scaleChange.interpolator = LinearOutSlowInInterpolator()
      scaleChange.doOnEnd {
        val changeBounds = SuperAutoTransition()
        changeBounds.duration = 300
        changeBounds.doOnEnd {
          checkMarkAppSupport.isSelected = true
          checkMarkAppSupport.postDelayed(
              {
                val activity = activity
                if (activity != null && !activity.isFinishing) {
                  activity.finish()
                }
              },
              2000)
        }
        // Fragments created through newInstance carry no arguments, so this name is null for them.
        appSupportSuccess.transitionName = arguments?.getString("title")
        TransitionManager.beginDelayedTransition(rootScrollView, changeBounds)
        // Reads the success message aloud to accessibility services as it appears.
        view?.announceForAccessibility(appSupportSuccess.text)
        appSupportSuccess.visibility = View.VISIBLE
        checkMarkAppSupport.visibility = View.VISIBLE
      }
      TransitionManager.beginDelayedTransition(rootScrollView, scaleChange)
      appSupportList.visibility = View.GONE
      nativeAppSupportListContainer.gravity = Gravity.CENTER
    }
  }

  companion object {
    fun newInstance(): NativeAppSupportFragment = NativeAppSupportFragment()
  }
}
