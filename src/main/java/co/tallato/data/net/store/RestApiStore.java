/*
 * Base for REST stores that supplies one shared Rx transformer. Responses are requested on the io
 * scheduler, validated on the main thread, and delivered downstream on the computation scheduler.
 */
package co.tallato.data.net.store;

import android.app.Application;

import co.tallato.data.util.Utils;
import co.tallato.domain.error.TallatoException;
import co.tallato.domain.model.common.BMError;
import co.tallato.domain.model.common.BMResponse;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public abstract class RestApiStore {

    private Application application;

    RestApiStore(Application application){
        this.application = application;
    }

    // Transformer to check the server time and the response errors
    protected final Observable.Transformer<BMResponse, BMResponse> responseTransformer = observable -> observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(t -> Timber.e("Transformer: " + t.getMessage()))
            .map(response -> {
                // A response whose server time fails the five-minute check is rejected with the
                // exception built from status code 122, before its error list is looked at.
                if (!Utils.isServerTimeWithin5MinuteRange(response.getServerTime())) {
                    throw Exceptions.propagate(TallatoException.fromStatusCode(122));
                }
                List<BMError> errors = response.getErrors();
                // A null or empty error list means success; otherwise only the first error becomes
                // the thrown exception.
                if (errors != null
                        && !errors.isEmpty()) {
                    throw Exceptions.propagate(TallatoException.fromError(errors.get(0)));
                }
                return response;
            }).observeOn(Schedulers.computation());

}
