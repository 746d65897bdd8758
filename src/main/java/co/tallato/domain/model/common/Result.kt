/*
 * Models an operation as success with optional data, loading, or failure with errors.
 */
package co.tallato.domain.model.common

sealed class Result<out T> {
    data class Success<out T>(val data: T?) : Result<T>()

    data class Loading<out T>(val data: T? = null) : Result<T>()
    data class Failure<out T>(val bmError: List<BMError>) : Result<T>()
}
