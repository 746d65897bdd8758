package co.tallato.domain.interactor.fare_medium

import android.app.Application
import co.tallato.domain.awaitResult
import co.tallato.domain.codes
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.BmErrorHandler
import co.tallato.domain.model.common.LoadConfig
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.model.fare_medium.FareMediumVisualValidation
import co.tallato.domain.model.fare_medium.TransferPassRequestData
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents
import co.tallato.domain.repository.FareMediumRepository
import co.tallato.domain.response
import co.tallato.sdk.Api.JsonResponse
import co.tallato.sdk.Utils
import co.tallato.sdk.post_body.PostPassActivation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rx.Observable
import rx.observers.TestSubscriber
import rx.schedulers.Schedulers
import java.net.ConnectException
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FareMediumUseCasesTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A default Response carries a current server time, and the remove answers reuse it so that
     * they pass the time check.
     */
    private val now = Response<Any>(data = Unit).serverTime

    private class FakeFareMediumRepository : FareMediumRepository {
        /**
         * Records register and unregister calls in the order they happen.
         */
        val registered = mutableListOf<String>()
        var visualValidation: Observable<FareMediumVisualValidation> = Observable.empty()
        var transfer: () -> BMResponse = { BMResponse() }
        var remove: suspend () -> Response<Any> = { throw UnsupportedOperationException() }
        val removed = mutableListOf<String>()
        var deepLinkAnswer = ""

        override fun getFareMediaVisualValidationConfigs() = visualValidation
        /**
         * transfer() runs when the method is called, so a throwing lambda throws from here and not
         * through the Deferred.
         */
        override fun transferVirtualCardAsync(requestBody: String): Deferred<BMResponse> = CompletableDeferred(transfer())
        /**
         * The serial number is recorded before answering, even when remove throws.
         */
        override suspend fun removeFareMedium(fmSerialNumber: String): Response<Any> { removed += fmSerialNumber; return remove() }
        override fun register(useCase: UseCase<*, *, *>?) { registered += "register" }
        override fun unregister(useCase: UseCase<*, *, *>?) { registered += "unregister" }

        override fun getFareMediums(freshRequest: Boolean, queryParameters: Map<String, String>): Observable<List<FareMedium>> = TODO()
        override fun getFareMediumContents(fareMediumId: String, forceRefresh: Boolean): Observable<FareMediumContents> = TODO()
        override fun getAllVirtualCardsAsync(): Deferred<BMResponse> = TODO()
        override suspend fun updateFareMediumState(fmSerialNumber: String, active: Int): Response<Any> = TODO()
        override suspend fun transferBalance(data: TransferBalanceRequestData): Response<Unit> = TODO()
        override suspend fun transferPass(fmSerialNumber: String, data: TransferPassRequestData): Response<Unit> = TODO()
        override fun deepLinkPassActivation(tallatoSerialNumber: String, activation: PostPassActivation): Observable<ResponseBody> = Observable.just(deepLinkAnswer.toResponseBody())
        override suspend fun getAutoLoadConfig(): Response<LoadConfig> = TODO()
    }

    @Test
    fun visualValidationConfigComesFromTheRepositoryWhileRegisteredAndErrorsPassThrough() {
        val repo = FakeFareMediumRepository()
        val useCase = FareMediaVisualValidationUseCase(repo, Schedulers.immediate(), Schedulers.immediate(), app)
        val colours = FareMediumVisualValidation("#111111", "#222222", "#333333", "#444444")
        repo.visualValidation = Observable.just(colours)

        val ok = TestSubscriber<FareMediumVisualValidation>()
        useCase.getObservable().subscribe(ok)
        ok.assertValue(colours)
        // A single subscription registers once and unregisters once, in that order.
        assertEquals(listOf("register", "unregister"), repo.registered)

        repo.visualValidation = Observable.error(IllegalStateException("no config"))
        val failed = TestSubscriber<FareMediumVisualValidation>()
        // The overload taking EmptyRequestValues passes the repository's error through with its
        // type intact.
        useCase.getObservable(UseCase.EmptyRequestValues()).subscribe(failed)
        failed.assertError(IllegalStateException::class.java)
    }

    @Test
    fun virtualCardTransferReportsSuccessServerErrorsAndAPlaceholderForExceptions() {
        val repo = FakeFareMediumRepository()
        val useCase = TransferVirtualCardUseCase(repo, Schedulers.immediate(), Schedulers.immediate(), app)
        val request = FareMediumRequestValues("""{"fare_medium_id":"fm-1"}""")

        repo.transfer = { response("""{"success":true}""") }
        assertEquals(Result.Success(true), useCase.getLiveData(request).awaitResult())

        // Even with success true, the errors are reported, both of them, in order.
        repo.transfer = { response("""{"success":true}""", BMError(21, "card locked"), BMError(22, "other")) }
        assertEquals(listOf(21 to "card locked", 22 to "other"), codes(useCase.getLiveData(request).awaitResult()))

        repo.transfer = { throw IllegalStateException("offline") }
        // A thrown exception becomes one placeholder entry with code 0 and an empty message.
        assertEquals(listOf(0 to ""), codes(useCase.getLiveData(request).awaitResult()))
    }

    @Test
    fun removingACardMapsServerErrorsStaleServerTimeAndThrownErrors() = runBlocking {
        val repo = FakeFareMediumRepository()
        val useCase = RemoveFareMediumUseCase(repo, BmErrorHandler())
        val request = RemoveFareMediumUseCase.RemoveFareMediumRequestValue("fm-9")

        repo.remove = { Response(serverTime = now, data = "removed") }
        assertEquals(Result.Success("removed"), useCase(request))
        // The request's serial number reaches the repository unchanged.
        assertEquals(listOf("fm-9"), repo.removed)

        repo.remove = { Response(errors = listOf(BMError(404, "unknown card"), BMError(1, "x")), serverTime = now, data = "") }
        // Unlike the transfer use case, only the first server error is kept.
        assertEquals(listOf(404 to "unknown card"), codes(useCase(request)))

        // A server time one hour old makes the use case report code 122.
        val old = Calendar.getInstance().apply { add(Calendar.HOUR, -1) }
        repo.remove = { Response(serverTime = Utils.convertCalenderToServerTimeString(old), data = "removed") }
        assertEquals(122, codes(useCase(request)).single().first)

        repo.remove = { throw ConnectException() }
        // A ConnectException makes the use case report code 107.
        assertEquals(107, codes(useCase(request)).single().first)
    }

    @Test
    fun deepLinkActivationAnsweredWithoutTheServerEnvelopeCarriesAnError() {
        val repo = FakeFareMediumRepository()
        val useCase = FareMediumDeepLinkPassActivationUseCase(repo, Schedulers.immediate(), Schedulers.immediate(), app)
        // A gateway's page in place of the server's answer: no errors key, no data.
        repo.deepLinkAnswer = "<html>502 Bad Gateway</html>"
        val answer = TestSubscriber<JsonResponse>()
        useCase.getObservable(FareMediumDeepLinkActivationUseCaseValue("0.0", "0.0", "pass-1")).subscribe(answer)
        // length() counts the entries in the JSON errors array, and exactly one is expected.
        assertEquals(1, answer.onNextEvents.single().errors.length())
    }
}
