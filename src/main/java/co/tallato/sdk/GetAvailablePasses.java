/*
 * Fetches a user's passes from two sources, the on-device pass store (local passes) and the server
 * (cloud passes), and reports each through GetPassesCallback. execute() first checks SDK
 * initialisation and device-clock rollback. It then either fetches at once or, when queued pass
 * uses exist and the device is online, waits for the batch pass-use upload to finish via
 * sendBatchPassCallback before calling beginFetching. Each source is read through an RxJava
 * concat-then-first chain that prefers PassCacheManager's in-memory copy and falls back to disk or
 * network, with every subscription kept in subs so cancel() can stop them. Errors reach onError on
 * the main thread after a two-second delay.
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

public class GetAvailablePasses {

    private final static String TAG = "GetAvailablePasses";
    private final API api;
    private final GetPassesCallback callback;
    /**
     * Query parameters forwarded unchanged to API.getAvailablePasses on every network fetch.
     */
    private final String status, perPage, pageNo;
    /**
     * Owns every Rx subscription this request starts, including the background disk reread after a
     * cloud fetch; cancel() clears it, which unsubscribes them all.
     */
    private final CompositeSubscription subs = new CompositeSubscription();
    /**
     * Becomes true only once a non-empty local list has been delivered; the cloud success path
     * reads it to decide whether to rerun processOfflinePasses.
     */
    private final AtomicBoolean offlinePassesDone = new AtomicBoolean(false);
    /**
     * Checked before each callback and error post; set only by cancel().
     */
    private boolean isCancelled = false;
    /**
     * Not final because cancel() sets it to null.
     */
    private Context context;
    //Triggers after the passUseSync completes
    private final SendBatchPassUsesRequest.SendBatchPassCallback sendBatchPassCallback = new
            SendBatchPassUsesRequest.SendBatchPassCallback() {
        @Override
        public void onFinish() {
            // Fires when the batch upload reports done: it fetches, then unregisters itself so
            // later batch syncs don't start another fetch. When cancelled it does neither.
            if(!isCancelled) {
                Timber.tag(TAG).d("onFinish: Executing scheduled call");
                beginFetching();
                TallatoSDK.SDKUtility.removeSendBatchPassCallback(this);
            }
        }
    };

    public GetAvailablePasses(API api, Context context, GetPassesCallback callback, String status, String perPage, String pageNo) {
        // Keeps the application context so the request does not hold on to a passed Activity.
        this.context = context.getApplicationContext();
        this.api = api;
        this.status = status;
        this.perPage = perPage;
        this.pageNo = pageNo;
        // A null callback is replaced by a no-op one, so the rest of the class calls callback
        // without null checks.
        if (callback != null) {
            this.callback = callback;
        } else {
            this.callback = new GetPassesCallback() {
                @Override
                public void onCloudPasses(Passes cloudPasses) {
                    //No callback implemented intentionally
                }

                @Override
                public void onLocalPasses(ArrayList<Pass> localPassList) {
                    //No callback implemented intentionally
                }

                @Override
                public void onError(BMErrors errors) {
                    //No callback implemented intentionally
                }
            };
        }
    }

    private void beginFetching() {
        Timber.tag("GETPASSES").d("Inside begin fetching");
        /**
         * Passes disabled - fail gracefully
         */
        if (TallatoSDK.SDKUtility.shouldDisablePasses()) {
            Timber.tag("GETPASSES").d("Passes disabled, failing gracefully");
            Timber.tag(TAG).d("Passes disabled, failing gracefully");
            // Both callbacks still fire, with a Passes built from nulls and an empty list, so
            // callers waiting on both see completion.
            callback.onCloudPasses(new Passes(null, null));
            callback.onLocalPasses(new ArrayList<Pass>());
        } else {
            /**
             * Offline passes
             */
            processOfflinePasses();

            /**
             * Cloud passes
             */
            if (isOnline()) {
                // The local fetch has already been started and runs independently of this one; a
                // cloud success may start it again.
                processCloudPasses();
            } else {
                // Offline: fall back to the last cloud result held in memory by PassCacheManager;
                // without one only the network error (107) is reported.
                Passes passes = PassCacheManager.get().cloudPasses();
                if (passes != null) {
                    callback.onCloudPasses(passes);
                } else {
                    postNetworkError();
                }
            }
        }
    }

    /**
     * Rejects the device clock unless it is strictly within five minutes of the response's
     * server_time; responses without that key pass. Example: server 12:00 gives the window 11:55
     * to 12:05, so a device at 12:06, or exactly 12:05, causes logout and error 122. A mismatch
     * does not throw, so the caller keeps processing the response.
     */
    private void checkServerTimeFraud(JsonResponse jsonResponse) throws JSONException {
        final String serverTimeKey = "server_time";

        if (jsonResponse.getRawData().has(serverTimeKey)) {
            Calendar cal1, cal2, cal3, input;
            cal3 = ApiUtility.getCalendarFromS(jsonResponse.getRawData().getString(serverTimeKey));
            cal1 = (Calendar) cal3.clone();
            cal2 = (Calendar) cal3.clone();
            input = new GregorianCalendar();
            // Results are discarded; the calls only make each Calendar compute its time from its
            // fields.
            cal1.getTimeInMillis();
            cal2.getTimeInMillis();
            input.getTimeInMillis();

            cal1.add(Calendar.MINUTE, -5);
            cal2.add(Calendar.MINUTE, 5);
            cal1.getTimeInMillis();
            cal2.getTimeInMillis();

            if (!(cal1.getTime().before(input.getTime()) && cal2.getTime().after(input.getTime()))) {
                TallatoSDK.logout(context);
                postErrors(122);
            }
        }
    }

    /**
     * Queued pass uses are uploaded before fetching; with nothing queued or no connection there is
     * nothing to wait for.
     */
    private void doAfterSendBatchPasses() {
        Timber.tag("GETPASSES").d("inside doAfterSendBatchPasses method");
        List<PassUseDatabase.PassUse> queuedPasses = PassUseDatabase.getInstance(this.context,
                TallatoSDK.SDKUtility.getAii()).loadAll();
        if ((queuedPasses.isEmpty()) || !isOnline()) {
            //No queued pass uses to sync or offline: fetch right away
            Timber.tag(TAG).d("Executing directly");
            beginFetching();
        } else {
            Timber.tag("GETPASSES").d("inside queuedPasses.length > 0 && isOnline()");
            // Starts an upload only if none is running; either way the fetch is registered on the
            // shared callback list and starts from sendBatchPassCallback.onFinish.
            if (!TallatoSDK.SDKUtility.isPassUseBatchSyncInProgress()) {
                Timber.tag("GETPASSES").d("passusebatchsync in progress");
                new SendBatchPassUsesRequest(this.context).execute();
            }
            Timber.tag("GETPASSES").d("passusebatchsync not in progress");
            TallatoSDK.SDKUtility.addSendBatchPassCallback(sendBatchPassCallback);
            Timber.tag("GETPASSES").d("Scheduling fetch passes after batch pass finishes");
        }
    }

    /**
     * Network chain: reads the body into a JsonResponse on an io thread, reports server errors on
     * the main thread, then back on io checks login and server time before saving the passes to
     * the database.
     */
    private Observable<Passes> getAvailablePassObservable(String status, String perPage, String pageNo) {
        return api
                .getAvailablePasses(status, perPage, pageNo)
                .map(new Func1<ResponseBody, JsonResponse>() {
                    @Override
                    public JsonResponse call(ResponseBody responseBody) {
                        // A body that fails to read or parse becomes null and is removed by the
                        // following filter, leaving the chain with no item.
                        try {
                            return new JsonResponse(responseBody.string());
                        } catch (Exception e) {
                            Timber.tag(TAG).d(e.getMessage());
                            return null;
                        }

                    }
                })
                .subscribeOn(Schedulers.io())
                .filter(new Func1<JsonResponse, Boolean>() {
                    @Override
                    public Boolean call(JsonResponse jsonResponse) {
                        return jsonResponse != null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<JsonResponse>() {
                    @Override
                    public void call(JsonResponse jsonResponse) {
                        // An error list in the body is reported, but the response still continues
                        // down the chain.
                        handleSpecialErrors(jsonResponse);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<JsonResponse, Observable<Passes>>() {
                    @Override
                    public Observable<Passes> call(JsonResponse jsonResponse) {
                        // Emitting nothing makes first() in processCloudPasses signal an error,
                        // which is reported as 102.
                        if (!TallatoSDK.isLoggedIn()) {
                            return Observable.empty();
                        }

                        try {
                            // A JSON failure drops the response; a clock mismatch only logs out
                            // and posts 122, and processing continues.
                            checkServerTimeFraud(jsonResponse);
                        } catch (Exception e) {
                            return Observable.empty();
                        }

                        PassCacheDatabaseManager passCacheManager = getPassLocalManager();

                        try {
                            // While a batch upload is running, the database is left untouched and
                            // its current passes are returned; otherwise the response replaces the
                            // stored passes, with the list cached before the clear handed to the
                            // parse.
                            if (TallatoSDK.SDKUtility.isPassUseBatchSyncInProgress()) {



                                ArrayList<Pass> all_passes = passCacheManager.getAllCachedPasses(new GregorianCalendar());

                                return Observable.just(new Passes(all_passes, null));

                            } else {
                                ArrayList<Pass> all_passes = passCacheManager.getAllCachedPasses(new GregorianCalendar());

                                return Observable.just(passCacheManager.parseJsonResponseAndSaveWithDBClear(jsonResponse, all_passes));
                            }
                        } catch (Exception e) {
                            Timber.tag(TAG).d(e.getMessage());
                            return Observable.empty();
                        }
                    }
                })
                .doOnNext(new Action1<Passes>() {
                    @Override
                    public void call(Passes passes) {
                        // Runs on an io thread: stores the result as the in-memory cloud cache and
                        // rereads disk so the in-memory local cache matches what was just saved.
                        for (Pass pass : passes.getPasses()) {
                            Timber.tag("PASS").d("PASS: " + pass.getLabelName());
                        }
                        Timber.tag(TAG).d("Fetched passes from server");
                        PassCacheManager.get().cacheCloudPasses(passes);
                        subs.add(getDiskPassObservable().subscribeOn(Schedulers.newThread())
                                .subscribe(localPasses -> { }, throwable -> { }));
                    }
                });
    }

    /**
     * In-memory cloud passes; concat in processCloudPasses subscribes to the network chain only if
     * this completes without a non-null item.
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
     * In-memory local passes; the disk read in processOfflinePasses runs only if this completes
     * without a non-null item.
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

    //Offline passes.
    private Observable<ArrayList<Pass>> getDiskPassObservable() {
        // Collects the individually emitted offline passes into one list and stores it as the
        // in-memory local cache; the cast depends on toList producing an ArrayList.
        return getPassLocalManager()
                .getOfflinePassObservable()
                .toList()
                .map(new Func1<List<Pass>, ArrayList<Pass>>() {
                    @Override
                    public ArrayList<Pass> call(List<Pass> passList) {
                        return (ArrayList<Pass>) passList;
                    }
                })
                .doOnNext(new Action1<ArrayList<Pass>>() {
                    @Override
                    public void call(ArrayList<Pass> offlinePasses) {
                        Timber.tag(TAG).d("Offline passes from disk " + offlinePasses.size());
                        PassCacheManager.get().cacheLocalPasses(offlinePasses);
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.tag(TAG + ".getOfflinePassObservable()").d("getAllCachedPasses error" + throwable.getMessage());
                    }
                });
    }

    /**
     * Looked up on every call with the current auth token and getAii() values.
     */
    private PassCacheDatabaseManager getPassLocalManager() {
        return PassCacheDatabaseManager.getInstance(
                context,
                TallatoSDK.SDKUtility.getAuthToken(),
                TallatoSDK.SDKUtility.getAii()
        );
    }

    /**
     * Construction failure is only logged, and an empty error list posts nothing.
     */
    private void handleSpecialErrors(JsonResponse jsonResponse) {
        try {
            BMErrors errors = new BMErrors(jsonResponse);
            if (!isCancelled) {
                postDelayedErrorCallback(errors);
            }
        } catch (Exception e) {
            Timber.tag(TAG).d(e.toString());
        }
    }

    private boolean isOnline() {
        return ApiUtility.internetIsAvailable(context);
    }

    /**
     * Detects a clock set backward: if the stored last-access time is later than now, the user is
     * logged out and 122 posted; otherwise now is saved as the new last-access time. Example: last
     * access 10:00, device now 09:30, so it returns true and execute() stops.
     */
    private boolean isTimeFraud() {
        IdentifiersDaoImpl idDao = new IdentifiersDaoImpl(new IdentifiersDbHelper(context.getApplicationContext()), context.getApplicationContext());
        UserAccountRepository repo = new UserAccountRepositoryImpl(
                new UserAccountLocalEntityStoreImpl(
                        new UserAccountDaoImpl(
                                new UserAccountDbHelper(
                                        context.getApplicationContext(), idDao),
                                context.getApplicationContext()),
                        context.getApplicationContext()
                )
        );

        Calendar lastAccess = repo.getLastAccessTime();
        Calendar input = new GregorianCalendar();

        if (lastAccess != null && lastAccess.getTime().after(input.getTime())) {
            TallatoSDK.logout(context);
            postErrors(122);
            return true;
        } else {
            repo.insertOrUpdateLastAccessTime(new GregorianCalendar());
            return false;
        }
    }

    private void postDelayedErrorCallback(BMErrors errors) {
        // Only non-empty lists are posted; onError runs on the main looper two seconds later, even
        // if cancel() is called in between, as callers check isCancelled only before posting.
        if (errors != null && errors.getErrors() != null && !errors.getErrors().isEmpty()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> callback.onError(errors), 2000);
        }
    }

    private void postErrors(int errorCode) {
        BMErrors errors = new BMErrors();
        errors.add(new BMError(errorCode, TallatoSDK.ResponseCode.getResultMessage(errorCode)));
        if (!isCancelled) {
            postDelayedErrorCallback(errors);
        }
    }

    /**
     * Used when offline with no cached cloud passes, or when the host cannot be resolved.
     */
    private void postNetworkError() {
        BMErrors errors = new BMErrors();
        errors.add(new BMError(
                107,
                "Network connectivity error. Cloud passes are currently unavailable. "));
        if (!isCancelled) {
            postDelayedErrorCallback(errors);
        }
    }

    /**
     * first() takes the first non-null Passes and unsubscribes from the rest, so cached cloud
     * passes mean no network call.
     */
    private void processCloudPasses() {
        Timber.tag("GETPASSES").d("Inside cloud passes");
        Subscription onlineSub = Observable
                .concat(
                        getCachedCloudPassObservable(),
                        getAvailablePassObservable(status, perPage, pageNo)
                )
                .first(new Func1<Passes, Boolean>() {
                    @Override
                    public Boolean call(Passes cloudPasses) {
                        return cloudPasses != null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<Passes>() {
                            @Override
                            public void call(Passes passes) {
                                // The local read may have found nothing before this fetch saved
                                // passes to disk, so it is repeated; onLocalPasses can therefore
                                // fire twice.
                                if(!offlinePassesDone.get()) {
                                    Timber.tag(TAG).d("Retrying offline passes after cloud passes");
                                    processOfflinePasses();
                                }
                                if (!isCancelled) callback.onCloudPasses(passes);
                                Timber.tag(TAG).d("Cloud passes done");
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Timber.tag(TAG + " Online passes").e(throwable.toString());
                                // An unresolved host counts as connectivity (107); any other
                                // failure, including first() finding no item, is 102.
                                if (throwable instanceof UnknownHostException) {
                                    postNetworkError();
                                } else {
                                    postErrors(102);
                                }
                            }
                        }
                );
        subs.add(onlineSub);
    }

    /**
     * Prefers the in-memory local list over a disk read, and delivers it on the main thread.
     */
    private void processOfflinePasses() {
        Timber.tag("GETPASSES").d("Inside offline passes");
        Subscription offlineSubscription = Observable
                .concat(
                        getCachedDiskPassObservable(),
                        getDiskPassObservable()
                )
                .first(new Func1<ArrayList<Pass>, Boolean>() {
                    @Override
                    public Boolean call(ArrayList<Pass> passes) {
                        return passes != null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ArrayList<Pass>>() {
                    @Override
                    public void call(ArrayList<Pass> offlinePasses) {
                        // An empty list leaves the flag false so a later cloud success retries the
                        // disk read.
                        offlinePassesDone.set(!offlinePasses.isEmpty());
                        if (!isCancelled) {
                            callback.onLocalPasses(offlinePasses);
                        }
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.tag(TAG + "Offline passes").e(throwable.toString());
                        // Also covers first() finding no non-null list; the empty subscribe
                        // handlers keep Rx from throwing OnErrorNotImplementedException.
                        postErrors(102);
                    }
                })
                .subscribe(offlinePasses -> { }, throwable -> { });

        subs.add(offlineSubscription);
    }

    /**
     * Unsubscribes everything and suppresses later callbacks; execute() must not be called
     * afterwards, as context is null.
     */
    public void cancel(){
        this.isCancelled = true;
        subs.clear();
        context = null;
    }

    @SuppressWarnings("SpellCheckingInspection")
    public void execute() {
        Timber.tag("GETPASSES").d("inside get passes execute");
        if (!TallatoSDK.isInitialized()) {
            postErrors(100);
            return;
        }

        if (isTimeFraud()) {
            Timber.tag("GETPASSES").d("Time fraud detected");
            return;
        }

        Timber.tag("GETPASSES").d("calling doaftersendbatchpasses method");
        doAfterSendBatchPasses();
    }

    /**
     * onLocalPasses may be called twice per request, onCloudPasses may get a Passes built from
     * nulls when passes are disabled, and onError arrives two seconds after the failure.
     */
    public interface GetPassesCallback {
        void onCloudPasses(Passes cloudPasses);
        void onLocalPasses(ArrayList<Pass> localPassList);
        void onError(BMErrors errors);
    }
}
