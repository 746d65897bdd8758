/*
 * Runs DiscountCalculationUseCase against a repository double and reads the result from its
 * LiveData. Both schedulers are immediate, and the repository answers with an already completed
 * Deferred. The test covers a response carrying discount data, a response carrying only errors,
 * and a repository that throws.
 */
package co.tallato.domain.interactor.discount

import android.app.Application
import co.tallato.domain.awaitResult
import co.tallato.domain.codes
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.discount.Discount
import co.tallato.domain.model.discount.DiscountCalculationRequest
import co.tallato.domain.repository.DiscountRepository
import co.tallato.domain.response
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rx.schedulers.Schedulers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscountCalculationUseCaseTest {

    /**
     * answer runs on each call, so it may throw; serial records the serial number the use case
     * passes in.
     */
    private class FakeDiscountRepository(val answer: () -> BMResponse) : DiscountRepository {
        var serial: String? = null
        override fun discountCalculation(request: DiscountCalculationRequest, serialNumber: String): Deferred<BMResponse> {
            serial = serialNumber
            // CompletableDeferred built with a value is already complete, so awaiting it never
            // suspends.
            return CompletableDeferred(answer())
        }
        override fun register(useCase: UseCase<*, *, *>?) {}
        override fun unregister(useCase: UseCase<*, *, *>?) {}
    }

    private fun run(repo: FakeDiscountRepository) =
        DiscountCalculationUseCase(repo, Schedulers.immediate(), Schedulers.immediate(), RuntimeEnvironment.getApplication())
            .getLiveData(DiscountCalculationUseCase.DiscountCalculationUseCaseValue(
                DiscountCalculationRequest(emptyList(), Discount("PERCENTAGE", "20")), "jwt-1"))
            .awaitResult()

    @Test
    fun discountDataOnSuccessErrorsOnFailureAndNullWhenTheCallThrows() {
        val ok = FakeDiscountRepository {
            // The snake_case keys are read into discountServeUuid, originalPrice and
            // discountPrice, as the assertions below check.
            response("""{"discount_data":{"discount_serve_uuid":"d-1","discount_type":"PERCENTAGE","original_price":500,"discount_price":400}}""")
        }
        val success = run(ok) as Result.Success
        assertEquals("jwt-1", ok.serial)
        assertEquals(500, success.data!!.originalPrice)
        assertEquals(400, success.data!!.discountPrice)
        assertEquals("d-1", success.data!!.discountServeUuid)

        val failure = run(FakeDiscountRepository { response(null, BMError(409, "not eligible")) })
        // With no data, the server error is carried into the Failure with its code and message
        // unchanged.
        assertEquals(listOf(409 to "not eligible"), codes(failure))

        // The exception is thrown when the repository is called; the use case reports it as a
        // Success with null data, not as a Failure.
        val thrown = run(FakeDiscountRepository { throw IllegalStateException("offline") })
        assertNull((thrown as Result.Success).data)
    }
}
