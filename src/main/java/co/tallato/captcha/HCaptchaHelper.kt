/*
 * Starts an hCaptcha challenge for an Activity and forwards its outcome to a caller-supplied
 * HCaptchaListener. verifyCaptcha builds a config from the site key and optional locale, then
 * attaches success, failure and open callbacks. It then starts verification and returns the
 * client. getCaptchaParams wraps a resulting token and its site key into the domain CaptchaParams.
 */
package co.tallato.captcha

import android.app.Activity
import co.tallato.domain.model.authentication.CaptchaParams
import com.hcaptcha.sdk.HCaptcha
import com.hcaptcha.sdk.HCaptchaConfig
import com.hcaptcha.sdk.HCaptchaException
import com.hcaptcha.sdk.HCaptchaSize
import com.hcaptcha.sdk.HCaptchaTokenResponse

object HCaptchaHelper {

    private fun getConfig(
        siteKey: String,
        hcaptchaLocale: String?
    ): HCaptchaConfig {
        val builder = HCaptchaConfig.builder()
            .siteKey(siteKey)
            .size(HCaptchaSize.NORMAL)

        // A null locale leaves the builder's default in place; only a given locale is set.
        hcaptchaLocale?.let {
            builder.locale(it)
        }

        return builder.build()
    }


    fun getCaptchaParams(token: String, siteKey: String) =
        CaptchaParams(token, siteKey)


    fun verifyCaptcha(
        activity: Activity,
        siteKey: String,
        hcaptchaLocale: String?,
        hCaptchaListener: HCaptchaListener
    ): HCaptcha {

        val hCaptcha: HCaptcha = HCaptcha.getClient(activity)
            .setup(getConfig(siteKey, hcaptchaLocale))


        // Listeners are attached before verifyWithHCaptcha is called, so the challenge started
        // there reports to them.
        hCaptcha.addOnSuccessListener {
            hCaptchaListener.onSuccess(it)

        }.addOnFailureListener {
            hCaptchaListener.onFailure(it)

        }.addOnOpenListener {
            hCaptchaListener.onOpen()
        }

        hCaptcha.verifyWithHCaptcha()
        return hCaptcha
    }

    interface HCaptchaListener {
        fun onSuccess(response: HCaptchaTokenResponse)
        fun onFailure(e: HCaptchaException)
        fun onOpen()
    }

}
