/*
 * Handles a tap on an error state's button: only if its text is the retry string and the fragment
 * is online, it reloads configuration and payment methods.
 */
package co.tallato.autoload

import android.view.View

import co.tallato.domain.model.common.Display
import co.tallato.sam.R

internal class RetryClickListener(private val display: Display, private val fragment: AutoloadFragment) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val buttonText = (display as Display.EmptyState.Error).errorButtonText
        if (buttonText == R.string.autoload_retry && fragment.isOnline) {
            fragment.fetchAutoloadConfiguration()
            fragment.loadPaymentMethods()
            fragment.getAcceptedPaymentMethod()
        }
    }
}
