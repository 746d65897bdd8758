/*
 * Abstract base that takes the application and four API clients, forwards the application to
 * RestApiStore and keeps the clients; subclasses can reach only overtureRestApi and
 * coroutineAccountApi.
 */
package co.tallato.data.net.store

import android.app.Application

import co.tallato.data.net.AccountRestApi
import co.tallato.data.net.CoroutineAccountApi
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi

abstract class AccountRestApiStore protected constructor(
        application: Application,
        private val accountRestApi: AccountRestApi,
        protected val overtureRestApi: OvertureRestApi,
        protected val coroutineAccountApi: CoroutineAccountApi,
        private val coroutineOvertureApi: CoroutineOvertureApi)
    : RestApiStore(application) {


}
