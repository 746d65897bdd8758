/*
 * Returns the app component's autoload view model, but only for the exact class given at
 * construction; any other requested class throws IllegalArgumentException.
 */
package co.tallato.autoload

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.tallato.CustomerMobileApp

class AutoloadViewModelFactory(private val viewModelClass: Class<*>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass == viewModelClass) CustomerMobileApp.appComponent.autoloadViewModel as T else
            throw IllegalArgumentException("Unexpected argument: $modelClass")
    }
}
