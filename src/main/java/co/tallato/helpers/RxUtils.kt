/*
 * Provides a reusable transformer for running Observables off the main thread.
 */
package co.tallato.helpers

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RxUtils {
    /**
     * Subscription work runs on the IO scheduler, and results arrive on the Android main thread.
     */
    fun <T> applySchedulers(): Observable.Transformer<T, T> {
        return Observable.Transformer { observable ->
            observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

    companion object {
        /**
         * Each access builds a new RxUtils.
         */
        val instance: RxUtils
            get() = RxUtils()
    }
}
