/*
 * Maps any thrown failure to a BMError code. For HTTP 401 it first tries the error carried in the
 * server's JSON body, then falls back to the status code.
 */
package co.tallato.domain.model.common

import co.tallato.domain.error.TallatoException
import co.tallato.sdk.TallatoSDK
import com.google.gson.Gson
import okhttp3.internal.http2.StreamResetException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.UnknownHostException

class BmErrorHandler : ErrorHandler {

    override fun fromThrowable(throwable: Throwable): BMError = when (throwable) {
        is TallatoSDK.SpecialException -> BMError(10000)
        is HttpException -> if (throwable.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            val gson: Gson = TallatoSDK.getGson()
            // An OkHttp error body can be read only once, so it is taken as a string here; this is
            // null when no body exists.
            val json: String? = throwable.response()?.errorBody()?.string()
            // An empty error body parses to null; fall back to the status code then
            val response: Response<*>? = gson.fromJson(json, Response::class.java)
            // If parsing yields no response or no error, as with a 401 and an empty body, the
            // result is BMError(401).
            response?.errorIfAny ?: BMError(throwable.code())
        } else {
            BMError(throwable.code())
        }
        is TallatoException -> BMError(throwable.statusCode)
        is UnknownHostException, is StreamResetException, is ConnectException ->
            BMError(107)
        else -> {
            // Every throwable not matched above becomes the generic code 102.
            BMError(102)
        }
    }
}
