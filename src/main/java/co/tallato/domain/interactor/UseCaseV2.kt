package co.tallato.domain.interactor

import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.ErrorHandler
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.common.Result

/**
 * Interactors contain a main function called `execute`. Each interactor is an application action and contains the
 * functionality for a single use case. [invoke] runs `execute` and wraps the response, its error or any thrown
 * error into a [Result].
 */
abstract class UseCaseV2<Q, ResponseData>(
    private val errorHandler: ErrorHandler,
) : BaseUseCase<Q, Result<ResponseData>>() {
    /**
     * Implementations may throw. invoke turns anything thrown here into a Failure built by
     * errorHandler.
     */
    protected abstract suspend fun execute(query: Q): Response<out ResponseData?>

    open suspend operator fun invoke(query: Q): Result<ResponseData> {
        val response: Response<out ResponseData?>
        try {
            // Exceptions from execute, including cancellation, become a Failure with a single
            // error instead of propagating to the caller.
            response = execute(query)
        } catch (throwable: Throwable) {
            return Result.Failure(listOf(errorHandler.fromThrowable(throwable)))
        }

        // Reading the response is guarded separately, because errorIfAny may itself throw while
        // the response is inspected.
        try {
            val error: BMError? = response.errorIfAny
            // A reported error wins over any data, so a response carrying both becomes a Failure.
            if (error != null){
                return Result.Failure(listOf(error))
            }
            // Data may be null here, for example from a response with no error and no body.
            // Callers of Success must allow for that.
            return Result.Success(data = response.data)
        } catch (throwable: Throwable) {
            return Result.Failure(listOf(errorHandler.fromThrowable(throwable)))
        }

    }
}
