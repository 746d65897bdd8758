/*
 * Runs one API call for a subclass and routes the outcome to a BaseNetworkRequestCallback. execute
 * checks that the SDK is initialized, then uses which of path parameters, query parameters and
 * body are set to pick one of three getObservable overloads that a subclass overrides. It
 * subscribes with work on an io thread and delivery on the main thread. Each Response must carry a
 * server time within five minutes of the device clock, and is then either parsed or reported by
 * its first error.
 */
package co.tallato.sdk.network_impl;

import android.content.Context;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.BMError;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.common.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public abstract class BaseNetworkRequest {

    private static final String TAG = BaseNetworkRequest.class.getSimpleName();

    public static final int UNAUTHORISED = 401;
    /**
     * These are result codes that may appear in a response's error list; either one logs the user
     * out before the error is reported.
     */
    private static final int ACCOUNT_INFORMATION_NOT_FOUND = 50011;
    private static final int SESSION_EXPIRED = 50020;

    protected Context context;
    private Object postObject;
    private List<BMError> bmErrorList = new ArrayList<>();
    /**
     * The initialization and clock checks share one BMError instance; each check sets its code and
     * message and appends it to bmErrorList.
     */
    private BMError bmError = new BMError();
    protected Map<String, String> queryParameters;
    private CompositeSubscription compositeSubscription = new CompositeSubscription();


    protected BaseNetworkRequestCallback callback;
    private ArrayList<String> pathParameters;

    /**
     * This constructor sets path parameters and leaves postObject null, while the next one sets a
     * body and leaves pathParameters null; execute relies on that split to choose an overload.
     */
    public BaseNetworkRequest(Context context, ArrayList<String> pathParameters, Map<String, String> queryParameters, BaseNetworkRequestCallback callback) {
        this.context = context;
        this.queryParameters = queryParameters;
        this.pathParameters = pathParameters;
        this.callback = callback;
    }

    public BaseNetworkRequest(Context context, Object postObject, Map<String, String> queryParameters, BaseNetworkRequestCallback callback) {
        this.context = context;
        this.postObject = postObject;
        this.queryParameters = queryParameters;
        this.callback = callback;
    }

    private boolean checkIfDeviceTimeIsCorrect(Response response) {
        boolean isValid;
        // The server time must be non-null, because equals is called on it directly; the value
        // mock_response skips the check.
        String date = response.getServerTime();

        if (date.equals("mock_response")) {
            isValid = true;
        } else {
            Calendar calendar = ApiUtility.getCalendarFromS(date);
            // The bounds are clones, so moving one does not move the other. For a server time of
            // 12:00:00 the window runs from 11:55:00 to 12:05:00, and both ends are excluded
            // because before and after are strict.
            Calendar calendarUpper = (Calendar) calendar.clone();
            Calendar calendarLower = (Calendar) calendar.clone();
            Calendar calendarFromDevice = new GregorianCalendar();

            // Device time must be within five minutes of the server time
            calendarLower.add(Calendar.MINUTE, -5);
            calendarUpper.add(Calendar.MINUTE, 5);

            if (calendarLower.getTime().before(calendarFromDevice.getTime()) &&
                    calendarUpper.getTime().after(calendarFromDevice.getTime())) {
                return true;
            } else {
                isValid = false;

                // A device clock outside the window records code 122 and logs the user out, and
                // then onNext reports the device time error.
                bmError.setCode(122);
                bmError.setMessage(TallatoSDK.ResponseCode.getResultMessage(122));
                bmErrorList.add(bmError);
                TallatoSDK.logout(context);
            }
        }

        return isValid;
    }

    private boolean checkIfSDKIsInitialized () {
        if (!TallatoSDK.isInitialized()) {
            bmError.setCode(100);
            bmError.setMessage(TallatoSDK.ResponseCode.getResultMessage(100));
            bmErrorList.add(bmError);
            return false;
        }

        return true;
    }

    private void startSubscription(Observable<Response> observable) {
        // Retries go through RetryWithDelay with the arguments 3 and 1000; work runs on the io
        // scheduler, and every observer method runs on the Android main thread.
        compositeSubscription.add(
                observable
                        .retryWhen(new RetryWithDelay(3, 1000))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Response>() {
                            @Override
                            public void onCompleted() {
                                // Rx calls this when the observable completes and never after
                                // onError, so a response with a non-empty error list still reaches
                                // this method once onNext has reported its error.
                                callback.onNetworkRequestSuccessfullyCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.tag(TAG).e(e.toString());
                                // Retrofit raises HttpException for a non-2xx status. Only 401 is
                                // reported as a BMError and followed by logout; every other status
                                // or failure type reaches the unexpected-error callback.
                                if (e instanceof HttpException) {
                                    HttpException exception = (HttpException) e;
                                    int errorCode = exception.code();
                                    if (errorCode == UNAUTHORISED){
                                        callback.onNetworkRequestSuccessWithError(new BMError(UNAUTHORISED, e.getMessage()));
                                        TallatoSDK.logout(context);
                                    }
                                    else
                                        callback.onNetworkRequestSuccessWithUnexpectedError();
                                } else {
                                    callback.onNetworkRequestSuccessWithUnexpectedError();
                                }
                            }

                            @Override
                            public void onNext(Response response) {
                                // The clock check comes first, so with a bad device time neither
                                // the data nor the response's errors are examined; getErrors must
                                // also return a non-null list.
                                if (!checkIfDeviceTimeIsCorrect(response)) {
                                    callback.onNetworkRequestSuccessWithDeviceTimeError();
                                } else {
                                    if (response.getErrors().isEmpty()) {
                                        parseResponse(response);
                                        parseResponseData(response.getData());
                                    } else if (!response.getErrors().isEmpty()) {
                                        for (BMError error :
                                                response.getErrors()) {
                                            int mResultCode = error.getCode();

                                            // Every error is scanned, so logout can run once per
                                            // matching entry, but only the first error is passed
                                            // to the callback.
                                            switch (mResultCode) {
                                                case ACCOUNT_INFORMATION_NOT_FOUND:
                                                    TallatoSDK.logout(context);
                                                    break;
                                                case SESSION_EXPIRED:
                                                    TallatoSDK.logout(context);
                                                    break;
                                            }
                                        }

                                        callback.onNetworkRequestSuccessWithError(response.getErrors().get(0));
                                    }
                                }
                            }
                        }));
    }

    protected boolean hasSubscription(){
        return compositeSubscription.hasSubscriptions();
    }

    protected Observable<Response> getObservable(API api,
                                           ArrayList<String> pathParams,
                                           Map<String, String> queries) {
        // These default overloads return null. A subclass must override the one that execute
        // selects, or startSubscription fails with a NullPointerException on the null observable.
        return null;
    }

    protected Observable<Response> getObservable(API api, Object object,
                                           Map<String, String> queries) {
        return null;
    }

    protected Observable<Response> getObservable(API api, Map<String, String> queries) {
        return null;
    }

    /* Override in subclasses that need the full response */
    protected void parseResponse(Response response){
        // This is called with the full Response just before parseResponseData, and only when the
        // error list is empty.
        return;
    }

    /* This method is implemented by all the EXTENDED classes */
    protected abstract void parseResponseData(Data data);


    /* Method to execute the API Call */
    protected void execute(API api) {

        // An uninitialized SDK records error 100 and reports it to the callback.
        if (!checkIfSDKIsInitialized()) {
            callback.onNetworkRequestSuccessWithError(bmError);
            return;
        }

        Observable<Response> observable;

        // The first branch needs only queries, and the second needs path parameters and queries;
        // any other mix, such as a body with queries or null queries with path parameters, goes to
        // the body overload.
        if(pathParameters==null && queryParameters!=null && postObject==null){
            observable = getObservable(api, queryParameters);
        } else if (pathParameters!=null && queryParameters!=null && postObject==null){
            observable = getObservable(api, pathParameters, queryParameters);
        } else {
            observable = getObservable(api, postObject, queryParameters);
        }

        startSubscription(observable);
    }

    public void unSubscribe() {
        // clear unsubscribes and removes the held subscriptions while keeping the composite
        // usable, so the same request can be executed again afterwards.
        compositeSubscription.clear();
    }

}
