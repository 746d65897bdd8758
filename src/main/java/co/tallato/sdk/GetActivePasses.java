/*
 * Loads the user's passes as two results: local passes from a memory cache or the pass database,
 * and cloud passes from a memory cache or the server, both delivered through GetPassesCallback.
 * execute() needs an initialized SDK and a clock not set behind the last stored access time. When
 * online, it then waits for any queued pass-use upload to finish before fetching. Server replies
 * are checked against server_time, saved to the pass database, cached in memory and followed by a
 * disk reload. Errors reach the callback on the main thread 2 seconds later, and cancel()
 * suppresses later callbacks and unsubscribes the work held in subs.
 */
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
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ResponseBody;

import org.json.JSONException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * The GetActivePasses class fetches the active passes linked with the user authentication token,
 * both from the local cache and from the cloud.
 */
public class GetActivePasses {


    private static final String TAG = "GetActivePasses";
    /**
     * Holds the cloud and offline subscriptions so that cancel() can unsubscribe them together.
     */
    private final CompositeSubscription subs = new CompositeSubscription();
    /**
     * Becomes true once the offline stream has delivered a non-empty list. If it is still false
     * when cloud passes arrive, the offline load is run again.
     */
    private final AtomicBoolean offlinePassesDone = new AtomicBoolean(false);
    /**
     * Registered with the SDK while a pass-use batch upload is pending. When the upload finishes,
     * it starts the fetch and unregisters itself, unless this request was cancelled.
     */
    private final SendBatchPassUsesRequest.SendBatchPassCallback sendBatchPassCallback = new SendBatchPassUsesRequest.SendBatchPassCallback() {
        @Override
        public void onFinish() {
            if (!isCancelled) {
                Timber.tag(TAG).d("onFinish: Executing scheduled call");
                beginFetching();
                TallatoSDK.SDKUtility.removeSendBatchPassCallback(this);
            }
        }
    };
    private Context context;
    private String status;
    private String perPage;
    private final GetPassesCallback callback;
    private final API api;

    /**
     * Checked before each callback delivery; it is set only by cancel() and never reset.
     */
    private boolean isCancelled = false;

    public GetActivePasses(API api, Context c, GetPassesCallback callback, String status, String perPage) {
        // Holding the application context keeps the async work from holding on to an Activity.
        this.context = c.getApplicationContext();
        this.api = api;
        this.status = status;
        this.perPage = perPage;
        if (callback != null) {
            this.callback = callback;
        } else {
            // A null callback is replaced by one whose methods do nothing, so the rest of the
            // class calls callback without null checks.
            this.callback = new GetPassesCallback() {
                @Override
                public void onCloudPasses(Passes passes) {
                }

                @Override
                public void onLocalPasses(ArrayList<Pass> offline) {
                }

                @Override
                public void onError(BMErrors errors) {

                }
            };
        }


    }

    /**
     * Checks that the SDK is initialized and that no time fraud is detected before fetching passes.
     */
    public void execute() {
        Timber.tag("GETPASSES").d("inside get passes execute");
        // If the SDK is not initialized, error 100 is posted after the usual delay and nothing is
        // fetched.
        if (!TallatoSDK.isInitialized()) {
            postErrors(100);
            return;
        }
        // When the check passes, isTimeFraud also records the current time as the last access
        // time, so each execute() moves that mark forward.
        if (isTimeFraud()) {
            Timber.tag("GETPASSES").d("Time fraud detected");
            return;
        }
        Timber.tag("GETPASSES").d("calling doaftersendbatchpasses method");
        doAfterSendBatchPasses();
    }

    private void beginFetching() {
        Timber.tag("GETPASSES").d("Inside begin fetching");
        // With passes disabled, both callbacks receive empty results and no error is posted.
        if (TallatoSDK.SDKUtility.shouldDisablePasses()) {
            Timber.tag("GETPASSES").d("Passes disabled, failing gracefully");
            Timber.tag(TAG).d("Passes disabled, failing gracefully");
            callback.onCloudPasses(new Passes(null, null));
            callback.onLocalPasses(new ArrayList<>());
            return;
        }
        // The offline load starts before the online check, so local passes are reported whether or
        // not the network is reachable.
        processOfflinePasses();
        if (isOnline()) {

            processCloudPasses();
        } else {
            // When offline, the in-memory cloud passes from an earlier fetch are reused; without
            // them, error 107 is posted.
            Passes cached = PassCacheManager.get().cloudPasses();
            if (cached != null) {
                callback.onCloudPasses(cached);
            } else {
                postNetworkError();
            }
        }
    }

    /**
     * Logs out and posts error 122 unless the phone clock lies strictly within five minutes either
     * side of the response's server_time. A response without server_time is not checked, and a
     * getString failure propagates as JSONException to the caller, which then drops the response.
     */
    private void checkServerTimeFraud(final JsonResponse response) throws JSONException {
        if (response.getRawData().has("server_time")) {
            Calendar server_calendar = ApiUtility.getCalendarFromS(response.getRawData().getString("server_time"));
            Calendar maxTime = (Calendar) server_calendar.clone();
            Calendar minTime = (Calendar) server_calendar.clone();
            Calendar phone_calendar = new GregorianCalendar();

            long server_millis = server_calendar.getTimeInMillis(),
                    maxTimeMillis = maxTime.getTimeInMillis(),
                    minTimeMillis = minTime.getTimeInMillis(),
                    phone_millis = phone_calendar.getTimeInMillis();

            // maxTime becomes server time minus five minutes and minTime becomes server time plus
            // five minutes, so maxTime is the lower bound and minTime the upper.
            maxTime.add(Calendar.MINUTE, -5);
            minTime.add(Calendar.MINUTE, +5);

            maxTimeMillis = maxTime.getTimeInMillis();
            minTimeMillis = minTime.getTimeInMillis();

            // Example: a server time of 10:00 gives bounds of 09:55 and 10:05. A phone at 10:03
            // passes, while a phone at exactly 10:05 or at 10:06 fails and triggers logout.
            if (!maxTime.getTime().before(phone_calendar.getTime()) || !minTime.getTime().after(phone_calendar.getTime())) {
                TallatoSDK.logout(context);
                postErrors(122);
            }

        }
    }

    /**
     * Chooses between fetching now and deferring until the queued pass uses are uploaded.
     */
    private void doAfterSendBatchPasses() {
        Timber.tag("GETPASSES").d("inside doAfterSendBatchPasses method");
        // Deferring needs both stored pass uses and connectivity; when offline, queued uses are
        // left in place and fetching starts at once.
        if (!PassUseDatabase.getInstance(context, TallatoSDK.SDKUtility.getAii())
                .loadAll().isEmpty()
                && isOnline()) {
            Timber.tag("GETPASSES").d("inside queuedPasses.length > 0 && isOnline()");
            // An upload that is already running is not restarted. The callback below is registered
            // in both cases and fires when that upload finishes.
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

    // region Observable Definitions
    private Observable<Passes> getAvailablePassObservable(final String status,
                                                          final String perPage) {
        // status and perPage are not used yet
        return api.getAllPasses()
                .map(new Func1<ResponseBody, JsonResponse>() {
                    // In the cloud pipeline, the raw body is read into a JsonResponse on an io
                    // thread. A read or parse failure becomes null here and is dropped by the
                    // filter below, so that response produces no emission.
                    @Override
                    public JsonResponse call(ResponseBody s) {
                        try {
                            return new JsonResponse(s.string());
                        } catch (Exception e) {
                            Timber.tag(TAG).d(e.getMessage());
                        }
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .filter(new Func1<JsonResponse, Boolean>() {
                    @Override
                    public Boolean call(JsonResponse response) {
                        return response != null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<JsonResponse>() {
                    // Any error entries in the response are handed to the callback from the main
                    // thread before the passes are processed.
                    @Override
                    public void call(JsonResponse response) {
                        handleSpecialErrors(response);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<JsonResponse, Observable<Passes>>() {
                    @Override
                    public Observable<Passes> call(JsonResponse response) {
                        // Being logged out, an exception from the clock check, or an exception
                        // while saving each results in an empty stream instead of passes.
                        if (!TallatoSDK.isLoggedIn()) {
                            return Observable.empty();
                        }

                        try {
                            // A detected clock mismatch logs out and posts 122 without throwing,
                            // so processing continues below; only exceptions end the emission
                            // here.
                            checkServerTimeFraud(response);
                        } catch (Exception e) {
                            return Observable.empty();
                        }
                        try {

                            // While a batch upload runs, the database is only read: the cached
                            // passes are returned and the server reply is not saved.
                            if (!TallatoSDK.SDKUtility.isPassUseBatchSyncInProgress()) {
                                ArrayList<Pass> cached = getPassLocalManager().getAllCachedPasses(new GregorianCalendar());
                                // The cached passes are read first and passed along with the
                                // response to the parse-and-save call.
                                Passes passes = getPassLocalManager().parseJsonResponseAndSaveWithDBClear(
                                        response,
                                        cached
                                );
                                return Observable.just(passes);

                            } else {
                                ArrayList<Pass> cached = getPassLocalManager().getAllCachedPasses(new GregorianCalendar());
                                Passes passes = new Passes(cached, null);
                                return Observable.just(passes);
                            }
                        } catch (Exception e) {
                            Timber.tag(TAG).d(e.getMessage());
                        }
                        return Observable.empty();

                    }
                })
                .doOnNext(new Action1<Passes>() {
                    @Override
                    public void call(Passes passes) {
                        Timber.tag(TAG).d("Fetched passes from server");
                        //just add all the passes to the cache and start updating local storage
                        //with every pass fetch
                        PassCacheManager.get().cacheCloudPasses(passes);
                        // The disk reload runs fire-and-forget on a new thread. Its result only
                        // reaches the memory cache through getDiskPassObservable, and it is not
                        // added to subs, so cancel() does not stop it.
                        getDiskPassObservable()
                                // Subscribe on a different thread
                                .subscribeOn(Schedulers.newThread())

                                // Trigger
                                .subscribe(new Action1<ArrayList<Pass>>() {
                                    @Override
                                    public void call(ArrayList<Pass> diskPasses) {
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        // Logged by doOnError in getDiskPassObservable()
                                    }
                                });
                    }
                });
    }

    /**
     * This is the memory-cache source for local passes; any null emission is passed on and skipped
     * by the first() in processOfflinePasses.
     */
    private Observable<ArrayList<Pass>> getCachedDiskPassObservable() {
        return PassCacheManager
                .get()
                .localPassesObservable()
                .doOnNext(new Action1<ArrayList<Pass>>() {
                    @Override
                    public void call(ArrayList<Pass> passes) {
                        if (passes != null) {
                            Timber.tag(TAG).d("Cache hit for local passes");
                        }
                    }
                });
    }

    /**
     * Reads offline passes from the pass database, collects them into one list and stores that
     * list in the memory cache before emitting it.
     */
    private Observable<ArrayList<Pass>> getDiskPassObservable() {
        return getPassLocalManager()
                .getOfflinePassObservable()
                .toList()
                .map(new Func1<List<Pass>, ArrayList<Pass>>() {
                    @Override
                    public ArrayList<Pass> call(List<Pass> passes) {
                        // The cast assumes toList produced an ArrayList; any other List type would
                        // throw ClassCastException.
                        return (ArrayList<Pass>) passes;
                    }
                })
                .doOnNext(
                        new Action1<ArrayList<Pass>>() {
                            @Override
                            public void call(ArrayList<Pass> passes) {
                                Timber.tag(TAG).d("Offline passes from disk " + passes.size());
                                PassCacheManager
                                        .get()
                                        .cacheLocalPasses(passes);
                            }
                        })
                .doOnError(
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Timber.tag(TAG + ".getOfflinePassObservable()").d("getAllCachedPasses error" + throwable.getMessage());
                            }
                        });
    }

    /**
     * This is the memory-cache source for cloud passes, and it logs a non-null hit.
     */
    private Observable<Passes> getCachedCloudPassObservable() {
        return PassCacheManager
                .get()
                .cloudPassesObservable()
                .doOnNext(new Action1<Passes>() {
                    @Override
                    public void call(Passes passes) {
                        if (passes != null) {
                            Timber.tag(TAG).d("Cache hit for cloud passes");
                        }
                    }
                });
    }

    /**
     * Looked up on each use with the SDK's current auth token and getAii() value, rather than
     * stored in a field.
     */
    private PassCacheDatabaseManager getPassLocalManager() {
        return PassCacheDatabaseManager
                .getInstance(
                        context,
                        TallatoSDK.SDKUtility.getAuthToken(),
                        TallatoSDK.SDKUtility.getAii());
    }

    private void handleSpecialErrors(JsonResponse response) {
        try {
            // Builds errors from the response body. Exceptions from this are logged and ignored,
            // and only a non-empty error list reaches the callback.
            BMErrors errors = new BMErrors(response);
            if (!isCancelled) {
                postDelayedErrorCallback(errors);
            }

        } catch (Exception e) {
            Timber.tag(TAG).d(e.toString());

        }
    }

    private boolean isOnline() {
        return ApiUtility.internetIsAvailable(this.context);
    }

    /**
     * Rebuilds the user account repository chain on each call to read and write the stored last
     * access time.
     */
    private boolean isTimeFraud() {
        IdentifiersDaoImpl identifiersDao = new IdentifiersDaoImpl(new IdentifiersDbHelper(context.getApplicationContext()), context.getApplicationContext());
        UserAccountRepository userAccountDao = new UserAccountRepositoryImpl(new UserAccountLocalEntityStoreImpl(new UserAccountDaoImpl(new UserAccountDbHelper(context.getApplicationContext(), identifiersDao), context.getApplicationContext()), context.getApplicationContext()));
        Calendar lastTime = userAccountDao.getLastAccessTime();
        Calendar curTime = new GregorianCalendar();
        // This catches a clock that was set back. For example, a stored 10:00 with the phone now
        // at 09:30 logs out, posts 122 and stops execute(); a null stored time always passes.
        if (lastTime != null && lastTime.getTime().after(curTime.getTime())) {
            TallatoSDK.logout(context);
            postErrors(122);
            return true;
        }
        // The time is stored only when the check passes, so the next call compares against this
        // moment.
        userAccountDao.insertOrUpdateLastAccessTime(new GregorianCalendar());
        return false;
    }

    /**
     * Posts to the main looper with a 2000 ms delay. The runnable itself does not check
     * isCancelled, so a cancel() during the delay still lets this delivery through.
     */
    private void postDelayedErrorCallback(final BMErrors errors) {
        if (errors != null && errors.getErrors() != null && !errors.getErrors().isEmpty()) {
            new Handler(Looper.getMainLooper())
                    .postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(errors);

                                }
                            }, 2000);
        }
    }

    //endregion

    //region errors

    private void postErrors(int errorCode) {

        // Wraps the code and its SDK message in a one-entry BMErrors; nothing is posted once the
        // request is cancelled.
        BMErrors errors = new BMErrors();
        errors.add(new BMError(errorCode, TallatoSDK.ResponseCode.getResultMessage(errorCode)));
        if (!isCancelled) {
            postDelayedErrorCallback(errors);
        }
    }

    private void postNetworkError() {
        BMErrors errors = new BMErrors();
        // Code 107 is used for an unreachable network, both when offline in beginFetching and on
        // UnknownHostException from the cloud call.
        errors.add(new BMError(107, "Network connectivity error. Cloud passes are currently unavailable. "));
        if (!isCancelled) {
            postDelayedErrorCallback(errors);
        }
    }
    //endregion

    private void processCloudPasses() {
        Timber.tag("GETPASSES").d("Inside cloud passes");
        Observable<Passes> observable = Observable.concat(
                // Raw data is loaded from the in memory cache
                // and is available only if the get passes method has been run once in the given
                // application session
                getCachedCloudPassObservable(),
                // Authenticated call to the cloud server for all the passes
                // It also adds retrieved passes to the data cache and performs a local
                // storage update on a different thread
                getAvailablePassObservable("", "")
        )
                // This will perform the cloud fetch only if the memory cache fails
                .first(new Func1<Passes, Boolean>() {
                    @Override
                    public Boolean call(Passes cloudPasses) {
                        // If neither source produces a non-null Passes, for example when the
                        // server branch ends empty while logged out, first() fails with
                        // NoSuchElementException and the error handler below posts 102.
                        return cloudPasses != null;
                    }
                });
        Subscription subscription = observable
                // Deliver the result on the UI thread
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<Passes>() {
                            @Override
                            public void call(final Passes cloudPasses) {
                                // If the offline stream has not yet delivered a non-empty list, it
                                // is run again, since the cloud fetch's disk reload may have
                                // filled the memory cache by then.
                                if (!offlinePassesDone.get()) {
                                    Timber.tag(TAG).d("Retrying offline passes after cloud passes");
                                    processOfflinePasses();
                                }
                                if (! isCancelled) {
                                    callback.onCloudPasses(cloudPasses);
                                }
                                Timber.tag(TAG).d("Cloud passes done");
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Timber.tag(TAG + " Online passes").d(throwable.toString());
                                // A DNS failure counts as no network (107); every other error,
                                // including an empty cloud stream, becomes 102.
                                if (throwable instanceof UnknownHostException) {
                                    postNetworkError();
                                } else {
                                    //pass that the error code for failing to retrieve passes.
                                    postErrors(102);
                                }
                            }
                        }
                );
        subs.add(subscription);
    }

    /**
     * Emits one list of local passes, taken from the memory cache or else read from the database,
     * and delivers it on the main thread.
     */
    private void processOfflinePasses() {
        Timber.tag("GETPASSES").d("Inside offline passes");
        Subscription subscription = Observable.concat(
                // This emits a result on success which only happens if the get passes
                // passes has been called once in this application session
                getCachedDiskPassObservable(),

                // Asynchronously fetch from disk
                getDiskPassObservable()
        )
                // If the memory cache has a value rest on it, else fallback to disk
                .first(new Func1<ArrayList<Pass>, Boolean>() {
                    @Override
                    public Boolean call(ArrayList<Pass> passes) {
                        return passes != null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ArrayList<Pass>>() {
                    @Override
                    public void call(ArrayList<Pass> passes) {
                        // An empty list counts as not done, so the later cloud delivery triggers
                        // another offline load.
                        offlinePassesDone.set(!passes.isEmpty());
                        if (!isCancelled) {
                            callback.onLocalPasses(passes);
                        }
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        Timber.tag(TAG + "Offline passes").e(throwable.toString());
                        //pass that we had a problem retrieving passes
                        postErrors(102);
                    }
                })
                .subscribe(new Action1<ArrayList<Pass>>() {
                    @Override
                    public void call(ArrayList<Pass> passes) {
                    }
                }, new Action1<Throwable>() {
                    // An error handler is still needed here even though it is empty, because
                    // without one RxJava throws OnErrorNotImplementedException.
                    @Override
                    public void call(Throwable throwable) {
                        // Reported by doOnError above
                    }
                });
        subs.add(subscription);
    }

    /**
     * Stops the callback deliveries that check isCancelled, unsubscribes everything in subs and
     * releases the context.
     */
    public void cancel() {
        isCancelled = true;
        subs.clear();
        context = null;
    }

    /**
     * Receives the two pass results and any errors; onLocalPasses and onCloudPasses may arrive in
     * either order.
     */
    public interface GetPassesCallback {
        void onCloudPasses(Passes passes);

        void onLocalPasses(ArrayList<Pass> offline);

        void onError(BMErrors errors);
    }

}
