package co.tallato.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.data.identifiers.local.IdentifiersDaoImpl;
import co.tallato.sdk.data.identifiers.local.IdentifiersDbHelper;
import co.tallato.sdk.data.userAccount.UserAccountRepository;
import co.tallato.sdk.data.userAccount.UserAccountRepositoryImpl;
import co.tallato.sdk.data.userAccount.local.UserAccountDaoImpl;
import co.tallato.sdk.data.userAccount.local.UserAccountDbHelper;
import co.tallato.sdk.data.userAccount.local.UserAccountLocalEntityStoreImpl;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.passcache.PassCacheManager;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * GetPasses is a wrapper around the API#getAllPasses() API call. The working unit of this class is the #execute() call. This starts the cloud requests and
 * the local requests. Initially the cached passes are returned for both types if they exist, otherwise the passes are loaded from the server or from disk.
 */
public class GetPasses {

    /**
     * Used only for log tags; several calls log under "GETPASSES" instead, so filtering by this
     * tag alone misses those lines.
     */
    private static final String TAG = "GetPasses";
    private final API api;
    private final GetPassesCallback callback;
    private final CompositeSubscription subs = new CompositeSubscription();
    /**
     * Set only when the local pass list came back non-empty, so an empty local result lets the
     * cloud success path run the offline load once more.
     */
    private final AtomicBoolean offlinePassesDone = new AtomicBoolean(false);
    private Context context;
    /**
     * Checked before every callback; once cancel() sets it, results still in flight are dropped
     * rather than delivered.
     */
    private boolean isCancelled = false;
    /**
     * Runs when the queued pass-use batch finishes, so fetching starts only after queued uses
     * reach the server and the fresh list reflects them.
     */
    private final SendBatchPassUsesRequest.SendBatchPassCallback sendBatchPassCallback = new SendBatchPassUsesRequest.SendBatchPassCallback() {
        @Override
        public void onFinish() {
            if (!isCancelled) {
                Timber.tag(TAG).d("onFinish: Executing scheduled call");
                beginFetching();
                // Unregisters itself so a later batch run does not trigger a second fetch from
                // this instance; a cancelled instance stays registered.
                TallatoSDK.SDKUtility.removeSendBatchPassCallback(this);
            }
        }
    };


    /**
     * Instantiates a new GetPasses.
     *
     * @param api      the api
     * @param context  the context
     * @param callback the callback to be executed after the GetPasses is done
     */
    public GetPasses(API api, Context context, GetPassesCallback callback) {
        // Keeps the application context so this object, which outlives async calls, never holds on
        // to an Activity.
        this.context = context.getApplicationContext();
        this.api = api;
        if (callback != null)
            this.callback = callback;
        else {
            // A no-op callback lets every later call skip null checks.
            this.callback = new GetPassesCallback() {
                @Override
                public void onCloudPasses(Passes passes) {
                }

                @Override
                public void onLocalPasses(ArrayList<Pass> localPasses) {
                }

                @Override
                public void onError(BMErrors errors) {
                }
            };
        }
    }

    /**
     * Begin fetching cloud passes and return offline passes in that interval
     * <p>
     * The final callback is called once the cloud passes load
     */
    private void beginFetching() {
        Timber.tag("GETPASSES").d("Inside begin fetching");
        if (TallatoSDK.SDKUtility.shouldDisablePasses()) {
            Timber.tag("GETPASSES").d("Passes disabled, failing gracefully");
            Timber.tag(TAG).d("Passes disabled, failing gracefully");
            // Both callbacks still fire, with an empty cloud result and an empty local list, so
            // callers waiting on either one are released.
            callback.onCloudPasses(new Passes(null, null));
            callback.onLocalPasses(new ArrayList<>());
            return;
        }

        //  Run the offline passes and online passes
        processOfflinePasses();
        if (isOnline())
            processCloudPasses();
        else {
            //  Check if a cloud list had been asynchronously cached and use that instead
            Passes cloudPasses = PassCacheManager.get().cloudPasses();
            if (cloudPasses != null)
                callback.onCloudPasses(cloudPasses);
            else
                postNetworkError();
        }
    }

    /**
     * Check if the local time is in sync with the server time or return a time fraud event
     *
     * @param jsonResponse response from the server to check for time fraud against
     * @throws JSONException thrown if the response cannot be parsed
     */
    private void checkServerTimeFraud(JsonResponse jsonResponse) throws JSONException {
        if (jsonResponse.getRawData().has("server_time")) {
            Calendar serverTime = ApiUtility.getCalendarFromS(jsonResponse.getRawData().getString("server_time"));
            // Clones keep the parsed server time unchanged while the two window bounds are
            // shifted.
            Calendar serverMinusFive = (Calendar) serverTime.clone();
            Calendar serverPlusFive = (Calendar) serverTime.clone();
            Calendar currentTime = new GregorianCalendar();

            // These getTimeInMillis() calls force the calendars to compute their fields before and
            // after add(); the results are discarded.
            serverMinusFive.getTimeInMillis();
            serverPlusFive.getTimeInMillis();
            currentTime.getTimeInMillis();

            serverMinusFive.add(Calendar.MINUTE, -5);
            serverPlusFive.add(Calendar.MINUTE, 5);


            serverMinusFive.getTimeInMillis();
            serverPlusFive.getTimeInMillis();


            // Both bounds are strict, so a device clock more than five minutes from server time,
            // or exactly on a bound, logs the user out. Example: server 12:00 accepts device times
            // strictly between 11:55 and 12:05.
            if (!(serverMinusFive.getTime().before(currentTime.getTime()) && serverPlusFive.getTime().after(currentTime.getTime()))) {
                TallatoSDK.logout(context);
                postErrors(122);
            }
        }
    }

    /**
     * Sends the queued pass uses first when there are any and the device is online, fetching afterwards; otherwise fetches directly.
     */
    private void doAfterSendBatchPasses() {
        Timber.tag("GETPASSES").d("inside doAfterSendBatchPasses method");
        PassUseDatabase passUseDatabase = PassUseDatabase.getInstance(context, TallatoSDK.SDKUtility.getAii());
        // Queued pass uses are only sent when online; offline, fetching proceeds directly and the
        // queue stays as it is.
        if (!passUseDatabase.loadAll().isEmpty() && isOnline()) {
            Timber.tag("GETPASSES").d("inside queuedPasses.length > 0 && isOnline()");
            // Starts a batch only when none is running, but the callback is registered either way
            // so a batch already underway also triggers the fetch.
            if (!TallatoSDK.SDKUtility.isPassUseBatchSyncInProgress()) {
                Timber.tag("GETPASSES").d("passusebatchsync in progress");
                new SendBatchPassUsesRequest(context).execute();
            }
            Timber.tag("GETPASSES").d("passusebatchsync not in progress");
            TallatoSDK.SDKUtility.addSendBatchPassCallback(sendBatchPassCallback);
            Timber.tag(TAG).d("Scheduling fetch passes after batch pass finishes");
        } else {
            Timber.tag(TAG).d("Executing directly");
            beginFetching();
        }
    }

    /**
     * Observable wrapper around the PassCacheManager's cached cloud passes.
     *
     * @return the cache hit or null
     */
    private Observable<Passes> getCachedCloudPassObservable() {
        // The cache emits null on a miss; the caller's first(res -> res != null) then falls
        // through to the next source.
        return PassCacheManager.get().cloudPassesObservable().doOnNext(cloudPasses -> {
            if (cloudPasses != null)
                Timber.tag(TAG).d("Cache hit for cloud passes");
        });
    }

    /**
     * Observable wrapper around the PassCacheManager's cached local passes.
     *
     * @return the list of local passes
     */
    private Observable<ArrayList<Pass>> getCachedDiskPassObservable() {
        return PassCacheManager.get().localPassesObservable().doOnNext(localPasses -> {
            if (localPasses != null)
                Timber.tag(TAG).d("Cache hit for local passes");
        });
    }

    /**
     * Gets an observable containing the list of offline passes. List will not be null
     *
     * @return the disk pass observable
     */
    private Observable<ArrayList<Pass>> getDiskPassObservable() {
        // toList collects every stored pass, so the result is an empty list rather than null when
        // nothing is stored, and it is cached for the next call.
        return getPassLocalManager().getOfflinePassObservable().toList().map(localPasses -> (ArrayList<Pass>) localPasses)
                .doOnNext(localPasses -> {
                    Timber.tag(TAG).d("Offline passes from disk " + localPasses.size());
                    PassCacheManager.get().cacheLocalPasses(localPasses);
                })
                .doOnError(error -> Timber.tag(TAG + ".getOfflinePassObservable()").d("getAllCachedPasses error" + error.getMessage()));
    }

    /**
     * Observable wrapper around the potential API network call for a list of passes
     *
     * @return the passes observable, empty on error
     */
    private Observable<Passes> getNetworkPassObservable() {
        return api.getAllPasses()
                .map(responseBody -> {
                    try {
                        // A body that cannot be read or parsed becomes null and is filtered out
                        // below, so the stream completes empty instead of failing.
                        return new JsonResponse(responseBody.string());
                    } catch (Exception e) {
                        Timber.tag(TAG).d(e.getMessage());
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .filter(res -> res != null)
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(jsonResponse -> {
                    handleSpecialErrors(jsonResponse);
                }).observeOn(Schedulers.io())
                .flatMap(jsonResponse -> {
                    // A user logged out while the request was in flight gets no result and nothing
                    // is written to the pass database.
                    if (!TallatoSDK.isLoggedIn())
                        return Observable.empty();
                    try {
                        // A time mismatch or unparsable server time ends the stream with no
                        // passes.
                        checkServerTimeFraud(jsonResponse);
                    } catch (Exception e) {
                        return Observable.empty();
                    }
                    try {
                        // While a pass-use batch sync runs, the database is not cleared and
                        // reloaded; the cached passes are returned so in-flight uses are not lost.
                        if (!TallatoSDK.SDKUtility.isPassUseBatchSyncInProgress()) {
                            ArrayList<Pass> cachedPasses = getPassLocalManager().getAllCachedPasses(new GregorianCalendar());
                            return Observable.just(getPassLocalManager().parseJsonResponseAndSaveWithDBClear(jsonResponse, cachedPasses));
                        }
                        ArrayList<Pass> cachedPasses = getPassLocalManager().getAllCachedPasses(new GregorianCalendar());
                        return Observable.just(new Passes(cachedPasses, null));
                    } catch (Exception e) {
                        Timber.tag(TAG).d(e.getMessage());
                        return Observable.empty();
                    }
                }).doOnNext(cloudPasses -> {
                    Timber.tag(TAG).d("Fetched passes from server");
                    PassCacheManager.get().cacheCloudPasses(cloudPasses);
                    // Refreshes the local pass cache in the background after the database was
                    // rewritten from the server response.
                    subs.add(getDiskPassObservable().subscribeOn(Schedulers.newThread()).subscribe(localPasses -> {
                    }, error -> {
                    }));
                });
    }

    private PassCacheDatabaseManager getPassLocalManager() {
        // Looked up on every call so the current auth token and installation id are used; this
        // needs context, so calls after cancel() would fail.
        return PassCacheDatabaseManager.getInstance(context, TallatoSDK.SDKUtility.getAuthToken(),
                TallatoSDK.SDKUtility.getAii());
    }

    /**
     * Handle the non standard network responses.
     *
     * @param jsonResponse the response returned by the server call
     */
    private void handleSpecialErrors(JsonResponse jsonResponse) {
        try {
            // Every server response is turned into errors and passed to onError; an exception
            // while building them is only logged.
            BMErrors bmErrors = new BMErrors(jsonResponse);
            if (!isCancelled)
                callback.onError(bmErrors);
        } catch (Exception e) {
            Timber.tag(TAG).d(e.toString());
        }
    }

    /**
     * Convenience method.
     * @return bool value for whether the device is online
     */
    private boolean isOnline() {
        return ApiUtility.internetIsAvailable(context);
    }

    /**
     * Compares the last access time saved on the device with the current time. Logs out and returns True if there is a time fraud,
     * otherwise saves the current time as the last access time and returns false
     * @return bool value on whether there is a time fraud
     */
    private boolean isTimeFraud() {
        IdentifiersDbHelper identifiersDbHelper = new IdentifiersDbHelper(context.getApplicationContext());
        IdentifiersDaoImpl identifiersDao = new IdentifiersDaoImpl(identifiersDbHelper, context.getApplicationContext());
        UserAccountDbHelper userAccountDbHelper = new UserAccountDbHelper(context.getApplicationContext(), identifiersDao);
        UserAccountDaoImpl userAccountDao = new UserAccountDaoImpl(userAccountDbHelper, context.getApplicationContext());
        UserAccountRepository repository = new UserAccountRepositoryImpl(new UserAccountLocalEntityStoreImpl(userAccountDao, context.getApplicationContext()));
        Calendar savedDate = repository.getLastAccessTime();
        Calendar currentDate = new GregorianCalendar();
        // A saved access time in the future means the clock was moved back, so the user is logged
        // out with error 122 and the stored time is left unchanged.
        if (savedDate.getTime().after(currentDate.getTime())) {
            TallatoSDK.logout(context);
            postErrors(122);
            return true;
        }
        // Stored only when the check passes, so each run compares against the latest accepted
        // time.
        repository.insertOrUpdateLastAccessTime(new GregorianCalendar());
        return false;

    }

    /**
     * Convenience method to post delayed error callback
     *
     * @param bmErrors Errors objects collected for callback
     */
    private void postDelayedErrorCallback(BMErrors bmErrors) {
        // Nothing is posted when there are no errors.
        if (bmErrors != null && bmErrors.getErrors() != null && !bmErrors.getErrors().isEmpty()) {
            // Posted two seconds later on the main thread; cancel() does not remove it, so onError
            // can still arrive after cancelling.
            new Handler(Looper.getMainLooper()).postDelayed(() -> callback.onError(bmErrors), 2000);
        }
    }

    /**
     * Convenience method to post an errors callback with an error code
     *
     * @param errorCode integer for the error that needs to be returned
     */
    private void postErrors(int errorCode) {
        BMErrors bmErrors = new BMErrors();
        bmErrors.add(new BMError(errorCode, TallatoSDK.ResponseCode.getResultMessage(errorCode)));
        if (!isCancelled)
            postDelayedErrorCallback(bmErrors);
    }

    /**
     * Convenience method to post a network error callback
     */
    private void postNetworkError() {
        BMErrors bmErrors = new BMErrors();
        bmErrors.add(new BMError(107, "Network connectivity error. Cloud passes are currently unavailable. "));
        if (!isCancelled)
            postDelayedErrorCallback(bmErrors);
    }

    /**
     * Initializes the process of loading cloud passes. It uses the callback to fire off responses for either having fetched cached passes or having loaded passes from the server.
     */
    private void processCloudPasses() {
        // The cached cloud list wins when present; otherwise the network result is used. first()
        // fails with an error if neither emits, which lands in the error path and posts 102.
        Subscription subscription =
                Observable.concat(getCachedCloudPassObservable(), getNetworkPassObservable())
                        .first(res -> res != null)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(passes -> {
                                    // The cloud load finishing before any non-empty local list
                                    // retries the local load, which may then read passes just
                                    // saved from the server.
                                    if (!offlinePassesDone.get()) {
                                        //  Subscribe to the offline passes if they haven't been subscribed to
                                        Timber.tag(TAG).d("Retrying offline passes after cloud passes");
                                        processOfflinePasses();
                                    }
                                    if (!isCancelled)
                                        callback.onCloudPasses(passes);
                                    Timber.tag(TAG).d("Cloud passes done");
                                },
                                error -> {
                                    Timber.tag(TAG + " Online passes").d(error.toString());
                                    // An unknown host posts 107 and then also 102, since the 401
                                    // check below is separate.
                                    if (error instanceof UnknownHostException)
                                        postNetworkError();
                                    if (error instanceof HttpException && ((HttpException) error).code() == 401)
                                        postErrors(401);
                                    else
                                        postErrors(102);
                                }
                        );
        subs.add(subscription);
    }

    /**
     * Uses an observable stream to load offline passes.
     */
    private void processOfflinePasses() {
        Subscription subscription = Observable.concat(getCachedDiskPassObservable(), getDiskPassObservable())
                .first(localPasses -> localPasses != null)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(localPasses -> {
                    // An empty list keeps the flag false so the cloud path retries the local load.
                    offlinePassesDone.set(!localPasses.isEmpty());
                    if (!isCancelled)
                        callback.onLocalPasses(localPasses);
                })
                .doOnError(error -> {
                    Timber.tag(TAG + "Offline passes").e(error.toString());
                    postErrors(102);
                })
                .subscribe(localPasses -> {
                }, error -> {
                });
        subs.add(subscription);

    }

    /**
     * Cancel the call, clearing the subscriptions. Sets the context to null. The callback is not set to null.
     */
    public void cancel() {
        isCancelled = true;
        // clear() unsubscribes current streams but leaves the composite usable.
        subs.clear();
        // After this, any call that needs context will fail, so this instance should not be
        // executed again.
        context = null;
    }

    /**
     * Calls the implementation to get cloud passes.
     */
    public void execute() {
        Timber.tag("GETPASSES").d("inside get passes execute");
        // Posts error 100 and does nothing else when the SDK is not initialized.
        if (!TallatoSDK.isInitialized()) {
            postErrors(100);
        } else {
            //  Checking for time fraud
            if (isTimeFraud()) {
                Timber.tag("GETPASSES").d("Time fraud detected");
            } else {
                Timber.tag("GETPASSES").d("calling doaftersendbatchpasses method");
                doAfterSendBatchPasses();
            }
        }
    }

    private void printUUID(Passes passes) {
    }

    /**
     * onLocalPasses and onCloudPasses each fire separately and may arrive in either order; onError
     * can fire alongside them.
     */
    public interface GetPassesCallback {
        void onLocalPasses(ArrayList<Pass> localPasses);

        void onCloudPasses(Passes cloudPasses);

        void onError(BMErrors bmErrors);
    }
}
