/*
 * Base for use cases that run one repository call as an RxJava Observable. A subclass supplies
 * buildObservable, and getObservable wraps it with the two schedulers. The wrapper registers the
 * use case with its repository on subscribe and unregisters it on unsubscribe. If the error is a
 * TallatoException with status 122 or an HTTP 401, the SDK is logged out. singleExecute keeps
 * every subscription it makes in one CompositeSubscription, and the Subscription methods report on
 * that set or clear it.
 */
package co.tallato.domain.interactor;

import android.app.Application;
import android.content.Context;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.model.common.BMError;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.repository.Repository;
import co.tallato.sdk.TallatoSDK;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

import rx.Observable;
import rx.Scheduler;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class UseCase<Q extends UseCase.RequestValues, ResponseData, RepositoryType extends Repository> implements Subscription {
	public final RepositoryType repository;
	private CompositeSubscription subscriptions = new CompositeSubscription();
	protected final Scheduler subscribeScheduler, observeScheduler;
	public final Context context;

	public UseCase(final RepositoryType repository, Scheduler subscribeScheduler, Scheduler observeScheduler, Application context) {
		this.repository = repository;
		this.subscribeScheduler = subscribeScheduler;
		this.observeScheduler = observeScheduler;
		// Holds the application context rather than the Context object passed in, so the use case
		// keeps no reference to a shorter-lived context.
		this.context = context.getApplicationContext();
	}

	public interface RequestValues{}
    public static class EmptyRequestValues implements RequestValues{}

    public Observable<ResponseData> getObservable() {
        // Passes null request values, so it suits only subclasses whose buildObservable accepts
        // null, as GetFareMedia does.
        return getObservable(null);
    }

    public List<BMError> getErrorList(BMResponse response) {
        return response.getErrors();
    }

	/**
	 * An HttpException produces two entries, because it is not a connection error and so also
	 * reaches the else branch. For example, an HTTP 500 gives [BMError(500, message), BMError(0,
	 * localized message)]. A ConnectException or UnknownHostException gives the single
	 * BMError(107).
	 */
	protected List<BMError> getErrorsList(Throwable t) {
		List<BMError> mError = new ArrayList<>();
		if (t instanceof HttpException) {
			HttpException exception = (HttpException)t;
			mError.add(new BMError(exception.code(), exception.message()));
		}
		if (t instanceof ConnectException || t instanceof UnknownHostException) {
			mError.add(new BMError(107));
		} else {
			mError.add(new BMError(0, t.getLocalizedMessage()));
		}
		return mError;
	}

	public Observable<ResponseData> getObservable(Q requestValue) {
        return this.buildObservable(requestValue)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .doOnSubscribe(() -> repository.register(UseCase.this))
                .doOnUnsubscribe(() -> repository.unregister(UseCase.this))
                .doOnError(throwable -> {
                    // This runs inside doOnError, so the logout happens before the error reaches
                    // the subscriber, and the error is still passed on.
                    if(throwable instanceof TallatoException){
                        if(((TallatoException) throwable).getStatusCode()==122){
                            // User is logged out or forbidden from API
                            TallatoSDK.logout(context);
                        }
                    }else {
                        if(throwable instanceof  HttpException){
                            int code=((HttpException) throwable).code();
                            // User is logged out or forbidden from API
                            if(code==401)
                                TallatoSDK.logout(context);
                        }
                    }
                });
	}

	protected abstract Observable<ResponseData> buildObservable(final Q requestValue);

	public boolean hasErrors(BMResponse response) {
		return response.getErrors() != null && response.getErrors().size() > 0;
	}

	@Override
	public boolean isUnsubscribed() {
		// Reports "unsubscribed" whenever no subscriptions are held, so a use case that has never
		// been executed also reads as unsubscribed.
		return !subscriptions.hasSubscriptions();
	}

	public void singleExecute(final Q requestValue, SingleSubscriber<ResponseData> singleSubscriber) {
		// toSingle signals an error if the observable completes with no item or emits more than
		// one, so this is meant for calls that yield exactly one value.
		subscriptions.add(getObservable(requestValue).toSingle().subscribe(singleSubscriber));
	}


	@Override
	public void unsubscribe() {
		if (!isUnsubscribed()) {
			// clear unsubscribes and drops the held subscriptions but leaves the composite usable,
			// so singleExecute can be called again afterwards.
			subscriptions.clear();
		}
	}
}
