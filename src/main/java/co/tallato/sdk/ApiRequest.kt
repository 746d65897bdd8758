/*
 * Holds an optional JsonRestRequest; cancel calls cancelAsyncTask(false) on it and does nothing
 * when none is set.
 */
package co.tallato.sdk

import co.tallato.sdk.Api.JsonRestRequest
import kotlin.jvm.JvmField

open class ApiRequest {
    @JvmField
    protected var mRequest: JsonRestRequest? = null

    fun cancel() {
        if (mRequest != null && mRequest != null) {
            mRequest!!.cancelAsyncTask(false)
        }
    }
}
