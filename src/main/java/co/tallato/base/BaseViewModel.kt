/*
 * A base view model holding the injected application and two coroutine scopes. When the model is
 * cleared, whichever scopes were injected are cancelled, so work started in them stops with it.
 * errorLiveData is built on first access.
 */
package co.tallato.base

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.tallato.domain.model.common.BMError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import javax.inject.Inject

/**
 * Base of the screen view models. The scopes and the application are injected; both scopes are
 * cancelled when the view model is cleared.
 */
abstract class BaseViewModel : ViewModel() {

    @Inject
    @JvmField
    var application: Application? = null

    @Inject
    lateinit var ioScope: CoroutineScope

    @Inject
    lateinit var uiScope: CoroutineScope

    /** The first error of a failed call, for the screen's handleError. */
    val errorLiveData: MutableLiveData<BMError> by lazy { MutableLiveData<BMError>() }

    /**
     * Throws if called before the application is injected, since the field starts null.
     */
    fun getApplication(): Application = application!!

    fun getString(@StringRes resId: Int): String = getApplication().getString(resId)

    override fun onCleared() {
        super.onCleared()
        // The isInitialized checks keep a model cleared before injection from throwing on an unset
        // scope.
        if (this::ioScope.isInitialized) ioScope.cancel()
        if (this::uiScope.isInitialized) uiScope.cancel()
    }
}
