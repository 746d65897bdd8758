/*
 * Activates a pass from a deep link by posting the pass UUID and coordinates to the repository,
 * then wrapping the raw response body text in a JsonResponse.
 */
package co.tallato.domain.interactor.fare_medium

import android.app.Application
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.repository.FareMediumRepository
import co.tallato.sdk.Api.JsonResponse
import co.tallato.sdk.post_body.PostPassActivation
import rx.Observable
import rx.Scheduler

class FareMediumDeepLinkPassActivationUseCase(repository: FareMediumRepository?,
                                              subscribeScheduler: Scheduler?,
                                              observeScheduler: Scheduler?,
                                              context: Application?) : UseCase<FareMediumDeepLinkActivationUseCaseValue, JsonResponse, FareMediumRepository>(repository, subscribeScheduler, observeScheduler, context) {

    override fun buildObservable(requestValues: FareMediumDeepLinkActivationUseCaseValue): Observable<JsonResponse>? {
        // If the repository is null, this returns null instead of an Observable; the third
        // PostPassActivation argument is always null here.
        return repository?.deepLinkPassActivation(requestValues.passUuid, PostPassActivation(requestValues.lat, requestValues.lon, null))?.map { JsonResponse(it.string()) }
    }
}
