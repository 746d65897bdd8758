/*
 * Contract for turning any Throwable into a BMError; BmErrorHandler implements it.
 */
package co.tallato.domain.model.common

interface ErrorHandler {

    fun fromThrowable(throwable: Throwable): BMError
}
