/*
 * Suited to Observable.retryWhen. Each error emitted by attempts becomes either a timer, whose
 * tick resubscribes the source, or that same error, which ends the sequence.
 */
package co.tallato.sdk.network_impl;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * Resubscribes after a failure, waiting retryDelayMillis each time, until maxRetries is reached;
 * then the last error passes on.
 */
public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {
    private final int maxRetries;
    private final int retryDelayMillis;
    /**
     * Counts every error this instance sees. With maxRetries 3, errors one to three each wait
     * retryDelayMillis, and the fourth is passed on.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        return attempts.flatMap(new Func1<Throwable, Observable<?>>() {
            @Override
            public Observable<?> call(Throwable throwable) {
                if (++retryCount <= maxRetries) {
                    return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
                }
                return Observable.error(throwable);
            }
        });
    }
}
