/*
 * Loads the passes available for a fare medium and activates a pass from a deep link, publishing
 * every outcome through LiveData for a view to observe. getFares shows a loading state, runs the
 * contents use case and passes the fares to setFares, which shows either the list or an empty
 * state with analytics and accessibility signals. deepLinkPassActivation also shows loading, then
 * restores content and reports either success or the first server error. Both use cases are
 * lateinit and must be assigned before either method runs, or the property access throws.
 */
package co.tallato.manage.available_passes

import androidx.lifecycle.MutableLiveData

import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.fare_medium.FareMediumDeepLinkActivationUseCaseValue
import co.tallato.domain.interactor.fare_medium.FareMediumDeepLinkPassActivationUseCase
import co.tallato.domain.interactor.fare_medium.FareMediumRequestValues
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents
import co.tallato.domain.model.fare_medium.fares.Fare
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.Api.JsonResponse
import co.tallato.sdk.BMErrors

import rx.SingleSubscriber

class AvailablePassesViewModel(private val confHelper: ConfHelper) :
    BaseViewModel() {

    lateinit var fareMediumContentUseCase: GetFareMediumContents
    lateinit var fareMediumDeepLinkPassActivationUseCase: FareMediumDeepLinkPassActivationUseCase

    /**
     * Each LiveData is built on first access through its public getter, so a stream nobody reads
     * is never created; Kotlin's default lazy is synchronized.
     */
    private val faresLiveDataLazy: Lazy<MutableLiveData<List<Fare>>> = lazy { MutableLiveData<List<Fare>>() }
    private val displayLiveDataLazy: Lazy<MutableLiveData<Display>> = lazy { MutableLiveData<Display>() }
    private val analyticsStatusMessageLiveDataLazy: Lazy<MutableLiveData<Pair<String, String>>> = lazy { MutableLiveData<Pair<String, String>>() }
    private val accessibilityLiveDataLazy: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData<Boolean>() }
    private val activationSuccessLiveDataLazy: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData<Boolean>() }
    private val activationErrorLiveDataLazy: Lazy<MutableLiveData<BMError>> = lazy { MutableLiveData<BMError>() }

    val activationErrorLiveData: MutableLiveData<BMError> get() = activationErrorLiveDataLazy.value
    val activationSuccessLiveData: MutableLiveData<Boolean> get() = activationSuccessLiveDataLazy.value
    val faresLiveData: MutableLiveData<List<Fare>> get() = faresLiveDataLazy.value
    val displayLiveData: MutableLiveData<Display> get() = displayLiveDataLazy.value
    val analyticsStatusMessageLiveData: MutableLiveData<Pair<String, String>>
        get() = analyticsStatusMessageLiveDataLazy.value
    val accessibilityLiveData: MutableLiveData<Boolean> get() = accessibilityLiveDataLazy.value


    fun getFares(uuid: String) {
        displayLiveData.value = Display.EmptyState.Loading(
            R.drawable.available_passes_empty_state,
            R.string.loading
        )
        fareMediumContentUseCase.singleExecute(FareMediumRequestValues(uuid),
            object : SingleSubscriber<FareMediumContents>() {
                override fun onError(error: Throwable) {
                    errorLiveData.value = BMError.fromThrowable(error)
                    displayLiveData.value = Display.EmptyState.Error(
                        R.drawable.error_material,
                        R.string.change_password_popup_conErrorTitle,
                        R.string.change_password_Popup_con_error_body
                    )
                }

                override fun onSuccess(contents: FareMediumContents?) {
                    // A null contents or a null fares list only posts BMError(0) to errorLiveData
                    // and leaves displayLiveData at Loading; an empty list still goes to setFares.
                    contents?.fares?.let { setFares(it.toMutableList()) } ?: kotlin.run {
                        errorLiveData.value = BMError(0)
                    }
                }
            })
    }

    /**
     * A non-empty list posts a success analytics pair with an empty message, shows content and
     * publishes the fares; an empty list leaves faresLiveData untouched, so observers keep any
     * earlier list.
     */
    fun setFares(fares: MutableList<Fare>) {
        if (fares.isNotEmpty()) {
            analyticsStatusMessageLiveData.value = Pair("success", "")
            displayLiveData.value = Display.EmptyState.ShowContent()
            faresLiveData.value = fares
        } else {
            analyticsStatusMessageLiveData.value =
                Pair("success", getString(R.string.use_tickets_no_available_passes))
            displayLiveData.value = Display.EmptyState.ShowNoData(
                R.drawable.available_passes_empty_state, if (confHelper.getUseWordingFare()) {
                    R.string.use_tickets_no_available_passes_fare
                } else {
                    R.string.use_tickets_no_available_passes
                }
            )
            accessibilityLiveData.value = true
        }
    }

    fun deepLinkPassActivation(uuid: String, lat: Double, lon: Double) {
        displayLiveData.value = Display.EmptyState.Loading(
            R.drawable.available_passes_empty_state,
            R.string.loading
        )
        // The coordinates are sent as decimal strings, so 45.5 becomes "45.5".
        fareMediumDeepLinkPassActivationUseCase.singleExecute(
            FareMediumDeepLinkActivationUseCaseValue(lat.toString(), lon.toString(), uuid),
            object : SingleSubscriber<JsonResponse>() {
                override fun onError(error: Throwable) {
                    // Both callbacks set ShowContent before reporting, so the loading state clears
                    // whether activation succeeds or fails.
                    displayLiveData.value = Display.EmptyState.ShowContent()
                    activationErrorLiveData.value = BMError.fromThrowable(error)
                }

                override fun onSuccess(response: JsonResponse?) {
                    displayLiveData.value = Display.EmptyState.ShowContent()
                    // A delivered response that carries a non-empty errors array still counts as a
                    // failure, and only the first error's code and message are forwarded; a null
                    // response falls through to the success branch.
                    if (response?.errors != null && response.errors.length() > 0) {
                        val errors = BMErrors(response)
                        activationErrorLiveData.value = BMError(
                            errors.errors[0].code,
                            errors.errors[0].message
                        )
                    } else {
                        activationSuccessLiveData.value = true
                    }
                }
            })
    }
}
