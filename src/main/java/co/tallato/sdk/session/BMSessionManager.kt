/*
 * Runs logout on the IO dispatcher: first the caller's Runnable, then the PUT logout request with
 * the bearer token, and finally a local broadcast posted on the main thread whether or not either
 * step threw. The component fills sdkService during init.
 */
package co.tallato.sdk.session

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import co.tallato.sdk.di.SdkComponent
import co.tallato.sdk.model.config.Conf

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

class BMSessionManager(internal val context: Context, internal val authToken: String, internal val conf: Conf, sdkComponent: SdkComponent) {

    init {
        sdkComponent.inject(this)
    }

    lateinit var sdkService: SessionService

    fun logout(runnable: Runnable) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                runnable.run()
                // If the runnable throws, this request is skipped, but the broadcast in finally is
                // still sent.
                sdkService.logout("Bearer ${authToken}", Unit)
            } catch (e: Exception) {
                Timber.e(e)
            } finally {
                launch(Dispatchers.Main) { LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION_LOGOUT_API_CALL_COMPLETED)) }
            }
        }
    }

}
