/*
 * Collects support-request input for the native app support screen and sends it as a support mail.
 * When the view model is built it injects its use case and ConfHelper, so both are ready before
 * any method runs. getForms copies the configured forms into a LiveData for the screen to render.
 * sendAppSupportMail runs the request in a coroutine and reports progress through displayLiveData.
 * On success it sets sentAppSupportMailLiveData, and on failure it publishes an error. Each
 * LiveData is created lazily on first access.
 */
package co.tallato.nativeappsupport

import androidx.lifecycle.MutableLiveData
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.native_app_support.NativeAppSupportRequestValues
import co.tallato.domain.interactor.native_app_support.NativeAppSupportUseCase
import co.tallato.domain.model.authentication.Formly
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.common.Result
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class NativeAppSupportViewModel : BaseViewModel() {

    @Inject
    lateinit var nativeAppSupportUseCase: NativeAppSupportUseCase

    @Inject
    lateinit var confHelper: ConfHelper

    /**
     * The lazy delegate creates the MutableLiveData only when the public property is first read,
     * and then reuses the same instance.
     */
    private val nativeAppSupportFormsLiveDataLazy = lazy { MutableLiveData<List<Formly>>() }
    val nativeAppSupportFormsLiveData: MutableLiveData<List<Formly>> by nativeAppSupportFormsLiveDataLazy
    private val sentAppSupportMailLiveDataLazy = lazy { MutableLiveData<Boolean>()}
    val sentAppSupportMailLiveData: MutableLiveData<Boolean> by sentAppSupportMailLiveDataLazy

    private val displayLiveDataLazy = lazy { MutableLiveData<Display>() }
    val displayLiveData: MutableLiveData<Display> by displayLiveDataLazy
    init {
        CustomerMobileApp.component.inject(this)
    }
    fun getForms() {
        // Publishes the forms synchronously on the caller's thread, since it sets value rather
        // than posting.
        nativeAppSupportFormsLiveData.value = confHelper.nativeAppSupportForms
    }

    /**
     * The params map is wrapped unchanged in NativeAppSupportRequestValues; the launched Job is
     * returned so callers can track or cancel the send.
     */
    fun sendAppSupportMail(params: @JvmSuppressWildcards Map<String, String>) = uiScope.launch { 
        // Loading is shown before the use case is invoked, so observers see it while the request
        // is pending.
        displayLiveData.value = Display.EmptyState.Loading(drawable = R.drawable.notification_material, title = R.string.loading)
        val values = NativeAppSupportRequestValues(params)
        when (val result = nativeAppSupportUseCase(values)) {
            is Result.Success -> {
                // Content is restored before the sent flag is set, so an observer reacting to the
                // flag already sees the normal layout.
                displayLiveData.value = Display.EmptyState.ShowContent()
                sentAppSupportMailLiveData.value = true
            }
            is Result.Failure -> {
                // Only the first BMError in the failure's list is published.
                displayLiveData.value = Display.EmptyState.ShowContent()
                (errorLiveData as MutableLiveData<BMError>).value = result.bmError.first()
            }
            else -> Timber.d("UnImplemented else block: nativeAppSupportViewModel sendAppSupportMail")
        }
    }
}
