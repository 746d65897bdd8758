/*
 * Applies a promo code through ProductRepository and returns the resulting OfferServe on the
 * schedulers the UseCase base class is given.
 */
package co.tallato.domain.interactor.product.order

import android.app.Application

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.order.OfferServe
import co.tallato.domain.repository.ProductRepository

import rx.Observable
import rx.Scheduler

class ApplyPromoCodeUseCase(repository: ProductRepository, threadScheduler: Scheduler, postExecutionScheduler: Scheduler, application: Application) :
        UseCase<ApplyPromoCodeRequestValues, OfferServe, ProductRepository>(repository,
                threadScheduler, postExecutionScheduler, application) {

    /**
     * A null values object passes null on to the repository. Each response is unwrapped to
     * data.offerServe.
     */
    override fun buildObservable(values: ApplyPromoCodeRequestValues?): Observable<OfferServe> =
            repository.applyPromoCode(values?.applyPromoCode).map { it.data.offerServe }
}
