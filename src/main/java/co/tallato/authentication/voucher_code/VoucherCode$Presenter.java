/*
 * Presenter for the voucher-code screen. loadForms reads form definitions from ConfHelper with
 * schedulers from rxUtils and hands any non-empty list to the attached view. submitVoucherCode
 * shows loading, then sends the inherited formlyValues through the SubmitVoucherCode use case. On
 * success it evicts the pass cache and notifies the view; on error it defers to handleError.
 */
package co.tallato.authentication.voucher_code;

import co.tallato.authentication.BaseFormlyPresenter;
import co.tallato.domain.interactor.authentication.SubmitVoucherCode;
import co.tallato.domain.interactor.authentication.SubmitVoucherCodeRequestValues;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.passcache.PassCacheManager;

import java.util.List;

import rx.Observable;
import rx.SingleSubscriber;

import timber.log.Timber;

public class VoucherCode$Presenter extends BaseFormlyPresenter<VoucherCode$View> {
    private final SubmitVoucherCode submitVoucherCodeUseCase;

    public VoucherCode$Presenter(final ConfHelper confHelper,
                                 final RxUtils rxUtils,
                                 final SubmitVoucherCode submitVoucherCodeUseCase) {
        super(confHelper, rxUtils);
        this.submitVoucherCodeUseCase = submitVoucherCodeUseCase;
    }

    /**
     * Clears every subscription held in the inherited set, which includes the form load. The
     * submit call is not added to this set.
     */
    void destroy() {
        subscriptions.clear();
    }

    void loadForms() {
        // An empty form list is filtered out, so in that case setForms is never called. Errors are
        // logged through Timber and then absorbed by the empty subscriber callbacks.
        subscriptions.add(Observable.fromCallable(confHelper::getVoucherCodeForms)
                .filter(list -> !list.isEmpty())
                .compose(rxUtils.applySchedulers())
                .doOnNext(list -> {
                    // The view may detach before the forms arrive, so the list is dropped if no
                    // view is attached.
                    if (isViewAttached()) {
                        getView().setForms(list);
                    }
                })
                .doOnError(Timber::e)
                .subscribe(list -> { }, error -> { }));
    }

    void submitVoucherCode() {

        if (isViewAttached()) {
            getView().showLoading();
        }

        // Submits whatever form values the inherited state holds at this moment. The view is
        // expected to have validated them first.
        submitVoucherCodeUseCase.singleExecute(new SubmitVoucherCodeRequestValues(formlyValues), new SingleSubscriber<BMResponse>() {
            @Override
            public void onError(final Throwable error) {
                // Errors go to the base presenter's handler whether or not a view is attached.
                handleError(error);
            }

            @Override
            public void onSuccess(final BMResponse bmResponse) {
                // If the view has detached, success does nothing at all. That includes skipping
                // the pass-cache eviction.
                if (isViewAttached()) {
                    // The cache is cleared before the view reacts, so the screen opened next does
                    // not see passes cached before the voucher was applied.
                    PassCacheManager.get().evictAll();
                    getView().submitVoucherCodeSuccessFull();
                }
            }
        });

    }

}
