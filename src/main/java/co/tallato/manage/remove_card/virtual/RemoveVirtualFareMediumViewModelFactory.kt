/*
 * Returns the one injected view model when asked for expectedClass, so ViewModelProvider keeps
 * that prebuilt instance. Any other class throws IllegalArgumentException.
 */
package co.tallato.manage.remove_card.virtual

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RemoveVirtualFareMediumViewModelFactory (
  private val expectedClass:Class<*>,
  private val model: ViewModel
):ViewModelProvider.Factory{
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    if (modelClass == expectedClass){
      return model as T
    } else
      throw IllegalArgumentException("Unexpected argument: $modelClass")
  }
}
