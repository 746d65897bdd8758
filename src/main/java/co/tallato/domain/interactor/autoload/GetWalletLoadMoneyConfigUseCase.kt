/*
 * Gives the wallet load-money configuration as an RxJava 1 Observable, not as a suspend call like
 * the UseCaseV2 classes. It takes its repository, both schedulers and the Application from the
 * constructor and hands them all to the UseCase base class.
 */
package co.tallato.domain.interactor.autoload

import android.app.Application

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.Data
import co.tallato.domain.repository.PaymentsRepository

import rx.Observable
import rx.Scheduler

/**
 * Every constructor argument is nullable and is forwarded to the base class unchanged.
 */
class GetWalletLoadMoneyConfigUseCase(repository: PaymentsRepository?,
                                      observeScheduler: Scheduler?,
                                      subscribeScheduler: Scheduler?,
                                      application: Application?)
    : UseCase<GetWalletLoadMoneyConfigUseCaseValues, Data, PaymentsRepository>(repository, observeScheduler, subscribeScheduler, application) {

    /**
     * Builds, but does not subscribe to, the repository's Observable for the two UUIDs, either of
     * which may be null.
     */
    override fun buildObservable(requestValues: GetWalletLoadMoneyConfigUseCaseValues)
            : Observable<Data> =
            repository.getWalletLoadMoneyConfiguration(requestValues.walletUUID,
                    requestValues.fareMediumUUID)
}
