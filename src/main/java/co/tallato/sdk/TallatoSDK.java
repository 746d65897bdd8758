/*
 * Central static entry point of the SDK. A single TallatoSDK instance, created by initInBackground
 * or setConf, holds the session token, installation identifiers, configuration and injected
 * repositories, and the static methods read and change it. initInBackground wires dependency
 * injection, loads persisted state, then starts a background thread, a connectivity listener and
 * the remote config update. doLogin and logout bracket a session, with cleanUpSession wiping
 * stored data and broadcasting LOGOUT. Server calls return RxJava 1 observables that do nothing
 * until subscribed, errorHandlingTransformer turns errors carried inside a Response into
 * SpecialException, and SDKUtility and ResponseCode hold the shared getters, preference flags and
 * message lookup.
 */
package co.tallato.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.core.os.ConfigurationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.data.identifiers.IdentifiersRepository;
import co.tallato.sdk.data.userAccount.UserAccountRepository;
import co.tallato.sdk.di.DaggerSdkComponent;
import co.tallato.sdk.di.SdkComponent;
import co.tallato.sdk.di.modules.SDKModule;
import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.model.common.User;
import co.tallato.sdk.model.config.Conf;
import co.tallato.sdk.model.config.PassViewRowConfiguration;
import co.tallato.sdk.passcache.PassCacheManager;
import co.tallato.sdk.pojo.V3Configuration;
import co.tallato.sdk.post_body.PutDeviceAppInstallations;
import co.tallato.sdk.remote_config.RemoteConfig;
import co.tallato.sdk.remote_config.RemoteConfigHelper;
import co.tallato.sdk.remote_config.RemoteConfigUpdater;
import co.tallato.sdk.serializers.CalendarSerializer;
import co.tallato.sdk.serializers.TimezoneSerializer;
import co.tallato.sdk.session.BMSessionManager;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.github.pwittchen.reactivenetwork.library.Connectivity;
import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import javax.inject.Inject;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Holds per-session state in the private INSTANCE and exposes it only through static methods. The
 * private constructor means only initInBackground and SDKUtility.setConf create the instance.
 */
public final class TallatoSDK {

    /**
     * Key in the default SharedPreferences, set by setAwaitingLogout and read by isAwaitingLogout.
     * Because cleanUpSession clears that whole file, logging out also resets this flag to false.
     */
    public final static String AWAITING_LOGOUT = "AWAITING_LOGOUT";
    /**
     * Extra name under which the LOGIN broadcast sent by doLogin carries the token that was just
     * stored.
     */
    public final static String OAUTH_TOKEN = "OAUTH_TOKEN";
    public final static String LOGIN = "LOGIN";
    public static final String PASS_ACTIVATION_EVENT = "TicketActivationEvent";
    /**
     * Asset file that getDefaultRemoteConfig parses into the fallback RemoteConfig handed to
     * RemoteConfigUpdater during initInBackground.
     */
    public static final String ORG_CONFIG_DEFAULT_FILE = "default_org_config.json";
    private static final String TAG = TallatoSDK.class.getSimpleName();
    /**
     * Public and mutable; it starts as the wall-clock time in milliseconds at which this class is
     * loaded.
     */
    public static long diffTime = System.currentTimeMillis();
    /**
     * Shared by every static method and never set back to null here. setConf can create it before
     * initInBackground runs, so the initialized flag, not a null check, decides whether the SDK is
     * ready.
     */
    private static TallatoSDK INSTANCE;
    /**
     * Returned unchanged by getDbVersion.
     */
    private static final int databaseVersion = 329;
    private static String clientId;
    /**
     * Application context stored by initInBackground. The SharedPreferences helpers, the asset
     * readers and getResultMessage all dereference it, so they need initInBackground to have run
     * first.
     */
    private static Context context;
    private static String baseApiUrl;
    /**
     * Prefix for getLoginUrl, which appends a path directly, so it is expected to end with a
     * slash.
     */
    private static String baseAccountUrl;
    private static String redirectUri;
    private static String exchangeUrl;
    /**
     * Set in setupEnvironment to the same value as organization_name and returned by
     * SDKUtility.getOrganization.
     */
    private static String organization;
    private static String organization_name;
    /**
     * Shared builder on which getGson registers the Calendar and TimeZone adapters the first time
     * it builds the Gson instance.
     */
    private static final GsonBuilder gsonBuilder = new GsonBuilder();
    /**
     * Millisecond units used by getElapsedTime and by the sleep in getOSI. DAY works out to
     * 86,400,000, which still fits in an int.
     */
    private static final int SECOND = 1000;
    private static final int MINUTE = 60 * SECOND;
    private static final int HOUR = 60 * MINUTE;
    private static final int DAY = 24 * HOUR;
    /**
     * Built lazily by getGson and reused afterwards.
     */
    private static Gson gson = null;
    /**
     * Parsed lazily from the v3config.conf asset by SDKUtility.getV3Configuration; stays null if
     * that read fails, so the next call tries again.
     */
    private static V3Configuration v3Configuration = null;
    /**
     * Puts the upstream on the IO scheduler and the error check on the main thread, then turns a
     * Response that carries errors into a stream error. Because doOnError sits before map, it logs
     * only failures from upstream, not the SpecialException that map throws.
     */
    public static Observable.Transformer<Response, Response> errorHandlingTransformer = observable -> observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(e -> Timber.tag(TAG).e("Transformer: " + e.getMessage()))
            .map(response -> {
                // A null or empty error list lets the response pass through unchanged; only the
                // first error in the list becomes the exception.
                List<BMError> errors = response.getErrors();
                if (errors != null && !errors.isEmpty()) {
                    // Exceptions.propagate hands back a RuntimeException unchanged, so subscribers
                    // receive the SpecialException itself and can read its error code.
                    throw Exceptions.propagate(new SpecialException(
                            errors.get(0).getCode(),
                            errors.get(0).getMessage()));
                }
                return response;
            })
            .observeOn(Schedulers.computation());
    /**
     * In-memory copy of the "securityquestions" preference; the background thread started by
     * initInBackground loads it, and setIsUserUpdatedSecurityQuestions keeps both copies in step.
     */
    private static boolean securityQuestionsUpdated = false;
    /**
     * Read and written through get/setUnAuthorisedErrorStatus; setAuthToken resets it to false
     * whenever a new token is stored.
     */
    private boolean handledUnAuthorisedError = false;
    /**
     * Set to true only by initInBackground. An instance created by setConf keeps it false, so the
     * guarded getters still report the SDK as not ready.
     */
    private boolean initialized = false;
    private String appVersion;
    /**
     * In-memory token; a null value is what makes isLoggedIn return false. It is loaded at init,
     * replaced by setAuthToken, cleared by cleanUpSession and reloaded lazily by getAuthToken.
     */
    private String oauthToken;
    /**
     * Value of the "aii" attribute from the identifiers repository; null if reading it failed at
     * init, in which case getAii retries.
     */
    private String appInstallationIdentifier;
    /**
     * Chosen on the background thread in initInBackground, so getDeviceOsi returns null until that
     * thread has reached this assignment.
     */
    private String deviceOsi;
    private UserPhoto userPhoto;
    /**
     * Requests registered through addApiRequest so that cleanUpSession can cancel them; a new
     * empty list replaces it on every initInBackground call.
     */
    private ArrayList<ApiRequest> apiRequests;
    private boolean alertOnErrors;
    private User userInfo;
    /**
     * Flag behind isPassUseBatchSyncInProgress; clearing it through setPassUseBatchSyncInProgress
     * triggers the registered batch callbacks.
     */
    private boolean passUseBatchSyncInProgress;
    private RemoteConfigHelper remoteConfigHelper;
    private SdkComponent sdkComponent;

    /**
     * Filled by sdkComponent.inject inside initInBackground; it is null before that, so every
     * method that uses it needs init to have run.
     */
    @Inject
    UserAccountRepository userAccountRepository;

    @Inject
    IdentifiersRepository repository;

    /**
     * Assigned only through SDKUtility.setConf. Several readers, such as updateUserLocaleInfo and
     * isElertEnabled, dereference it without a null check.
     */
    private Conf conf;

    /**
     * Consulted by handleSpecialErrors so that it does not open a second update dialog while one
     * is showing.
     */
    private AlertDialog updateDialog;
    private AlertDialog deviceLostDialog;

    /**
     * Ignored before init, because the list only exists once initInBackground has created it.
     */
    protected static void addApiRequest(ApiRequest request) {
        if (!isInitialized()) return;

        INSTANCE.apiRequests.add(request);
    }

    /**
     * Tears down the local session after the server-side logout has finished. The databases keyed
     * by the token are deleted before the stored token is removed and the in-memory token is
     * nulled, because each manager is obtained with that token.
     */
    private static void cleanUpSession(Context context) {
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager loginManager = LoginManager.getInstance();
            loginManager.logOut();
        }

        // Cancels every tracked request by index; the entries are left in the list.
        for (int i = 0; i < INSTANCE.apiRequests.size(); ++i) {
            if (INSTANCE.apiRequests.get(i) != null) INSTANCE.apiRequests.get(i).cancel();
        }

        Class<?> elertsClassObj;
        // Looks the logout method up by reflection so the SDK runs without that module on the
        // classpath. Any lookup or invocation failure is only printed, and the cleanup below goes
        // on regardless.
        try {
            elertsClassObj = Class.forName("co.tallato.elerts.ElertsUtil");
            Method m1 = elertsClassObj.getMethod("logout", Application.class);
            m1.invoke(null, context.getApplicationContext());

        } catch (ClassNotFoundException | NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Wipes the whole default SharedPreferences file, including AWAITING_LOGOUT and the
        // first-open status and timestamp. The "SHARED_PREFS" file and the package-named file are
        // untouched, so the device token, installation uuid and locale flags survive a logout.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear().apply();

        PrivateKeyDatabaseManager.getInstance(context, INSTANCE.oauthToken).deleteAll();
        // Obtained through SDKUtility.getAuthToken, which may reread the repository, so this must
        // run before deleteAuthToken below.
        PassCacheDatabaseManager.getInstance(context, SDKUtility.getAuthToken(),
                SDKUtility.getAii()).deleteDb();
        UserInfoDatabaseManager.getInstance(context, INSTANCE.oauthToken).deleteDb();
        UserPhotoDatabaseManager.getInstance(context, INSTANCE.oauthToken).deleteDb();
        // Removes the persisted token last, once nothing else needs it to open the token-keyed
        // databases.
        INSTANCE.userAccountRepository.deleteAuthToken();

        // From here on isLoggedIn returns false and getUserInfo returns null.
        INSTANCE.oauthToken = null;
        INSTANCE.userPhoto = null;
        INSTANCE.userInfo = null;

        // Stored in "SHARED_PREFS", which the clear above does not reach, so it is reset
        // explicitly.
        SDKUtility.setIsUserUpdatedSecurityQuestions(false);
        //Clear sign-in cookies in WebView
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();

        // Local broadcast only, so only receivers registered with LocalBroadcastManager for the
        // "LOGOUT" action are told the session ended.
        Intent loginIntent = new Intent("LOGOUT");
        LocalBroadcastManager.getInstance(context).sendBroadcast(loginIntent);

        // Resets both flags so that the next session registers again.
        SDKUtility.setOrgRegisteredForElerts(false);
        SDKUtility.setDeviceTokenSentToElerts(false);
    }

    @Deprecated
    protected static void disableFirstLaunchFlagForForceUpdate() {
        // Clears the force-update flag so that getAuthToken drops the in-memory token only on the
        // first call after it was set.
        SharedPreferences share = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
        share.edit().putBoolean("IsFirstTimeLaunchAfterForceUpdate", false).apply();
    }

    /**
     * Sets everything up for the user account when logged in: sends pending pass uses, stores the
     * token, updates the app installation and the user info, then broadcasts {@link #LOGIN}.
     */
    public static Observable<Response> doLogin(String oAuth) {
        // The steps before the return run as soon as doLogin is called; the installation update,
        // the user info fetch and the LOGIN broadcast run only once the returned observable is
        // subscribed.
        Objects.requireNonNull(oAuth, "oAuth cannot be null");
        // Flushes pending pass uses before the new token is stored, so they go out under the state
        // that was current when they were recorded.
        sendBatchPassUses();
        // Passing false selects the same notifications database that getNewestNotification uses
        // while logged out, so entries from the logged-out state are discarded.
        NotificationsDatabaseManager.getInstance(context, false).deleteDb();
        SDKUtility.setAuthToken(context, oAuth);
        // Moves the first-open status to TRACKED; a later checkAndLogFirstOpen call leaves the
        // stored timestamp alone until cleanUpSession clears the status again.
        SDKUtility.changeFirstLoggingStatus(SDKUtility.TRACKED);
        // isLoggedIn is true here only if setAuthToken stored the token. Any exception from the
        // locale update is printed and swallowed so that it cannot stop the login.
        if (!SDKUtility.isLocaleSent() && isLoggedIn()) {
            try {
                updateUserLocaleInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // concat runs the installation update first and the user info fetch second. The
        // transformer turns an error response from either into a SpecialException, and last() lets
        // only the final response through, so LOGIN is broadcast once, after both succeed.
        return Observable.concat(updateAppInstallationId(), updateUserInfoDatabase())
                .compose(errorHandlingTransformer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .last()
                .doOnNext(new Action1<Response>() {
                    @Override
                    public void call(Response response) {
                        Intent loginIntent = new Intent(LOGIN);
                        loginIntent.putExtra(OAUTH_TOKEN, oAuth);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(loginIntent);
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.tag(TAG).e(throwable.getMessage());
                    }
                });
    }

    /**
     * Appends a missing trailing slash, for example "api" becomes "api/" and "api/" stays as it
     * is; a null url throws a NullPointerException.
     */
    public static String fixUrl(String url) {
        if (!url.endsWith("/"))
            url = url + "/";
        return url;
    }

    /**
     * Reads from the pass cache database opened with the current token and "aii" value.
     */
    public static ArrayList<Pass> getActivePasses(Context context, Calendar searchingCal) {
        return PassCacheDatabaseManager.getInstance(context, SDKUtility.getAuthToken(),
                SDKUtility.getAii()).getActivePasses(searchingCal);
    }

    @Deprecated
    public static String getAppInstallationId() {
        // Same key and "" default as SDKUtility.getAppInstallationId.
        return context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).getString("appinstalluuid", "");
    }

    /**
     * Parses the bundled asset as a generic Response whose data is a RemoteConfig; the
     * parameterized TypeToken is what makes Gson build RemoteConfig instead of a map. Any failure,
     * such as a missing asset or bad JSON, is printed and yields null.
     */
    public static RemoteConfig getDefaultRemoteConfig() {
        Type type = TypeToken.getParameterized(
                co.tallato.sdk.base.Response.class, RemoteConfig.class
        ).getType();
        RemoteConfig rc = null;
        try {
            AssetManager assetManager = context.getAssets();
            InputStream is = assetManager.open(ORG_CONFIG_DEFAULT_FILE);
            co.tallato.sdk.base.Response orgConfig = new Gson().fromJson(streamToString(is), type);
            rc = (RemoteConfig) orgConfig.getData();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rc;
    }

    /**
     * Builds the instance once and reuses it afterwards. It is not synchronized, so two threads
     * arriving first at the same time can each build one.
     */
    public static Gson getGson() {
        if (gson == null) {
            GsonBuilder builder = gsonBuilder;
            // Hierarchy adapters also cover subclasses, so GregorianCalendar values and concrete
            // TimeZone subclasses go through these serializers too.
            builder.registerTypeHierarchyAdapter(Calendar.class, new CalendarSerializer());
            builder.registerTypeHierarchyAdapter(TimeZone.class, new TimezoneSerializer());
            gson = builder.create();
        }
        return gson;
    }

    /**
     * The context argument is unused; the value comes from the injected repository, so this needs
     * initInBackground to have run.
     */
    public static Calendar getLastAccessTime(Context context) {
        return INSTANCE.userAccountRepository.getLastAccessTime();
    }

    /**
     * The login state selects which notifications database is read, matching the false used for
     * the logged-out database in doLogin and setAuthToken.
     */
    public static Notification getNewestNotification(Context context) {
        boolean isLoggedIn = isLoggedIn();

        return NotificationsDatabaseManager.getInstance(context, isLoggedIn).getNewestNotification();
    }

    /**
     * Must follow setupEnvironment, because the client id read for RemoteConfigUpdater at the end
     * comes from it. Synchronized on the class so two concurrent calls do not interleave the
     * injection and field loading. The second half runs asynchronously: the background thread, the
     * connectivity subscription and the config update finish after this method returns.
     */
    public static synchronized void initInBackground(
            final Context context,
            final String fireBasetoken,
            String sdkKey) throws UnsupportedEncodingException {
        // Creates the legacy CookieSyncManager singleton, which older platform versions require
        // before the cookie store is used.
        CookieSyncManager.createInstance(context);
        TallatoSDK.context = context.getApplicationContext();
        // Starts OpenUDID's sync before the background thread below reads getOpenUDID.
        OpenUDID_manager.sync(context);

        // Reuses an instance already created by setConf, so a configuration set before init is
        // kept.
        if (INSTANCE == null) INSTANCE = new TallatoSDK();

        // Set early so that guarded getters called later in this method, such as getClientId for
        // RemoteConfigUpdater, return real values instead of null.
        INSTANCE.initialized = true;

        // Builds the dependency graph from the context and sdkKey; inject fills
        // userAccountRepository and repository, which the reads just below need.
        INSTANCE.sdkComponent = DaggerSdkComponent.builder()
                .sDKModule(new SDKModule(context, sdkKey))
                .build();
        INSTANCE.sdkComponent.inject(INSTANCE);

        try {
            // A failure here only logs and leaves the identifier null; getAii will try the
            // repository again later.
            INSTANCE.appInstallationIdentifier = INSTANCE.repository.getAttribute("aii");
        } catch (Exception e) {
            Timber.tag("SDK").d("failed to get aii from db");
            e.printStackTrace();
            INSTANCE.appInstallationIdentifier = null;
        }

        try {
            // A failure leaves the token null, so the SDK starts as logged out.
            INSTANCE.oauthToken = INSTANCE.userAccountRepository.getAuthToken();
        } catch (Exception e) {
            Timber.tag("SDK").d("failed to get auth token from db");
            e.printStackTrace();
            INSTANCE.oauthToken = null;
        }

        INSTANCE.passUseBatchSyncInProgress = false;
        INSTANCE.apiRequests = new ArrayList<>();

        // Seeds the last access time with the current time only when none is stored, so an
        // existing value survives reinitialization.
        if (INSTANCE.userAccountRepository.getLastAccessTime() == null)
            INSTANCE.userAccountRepository.insertOrUpdateLastAccessTime(new GregorianCalendar());
        // Error alerts are turned on again by every initInBackground call, overriding an earlier
        // setAlertOnErrors(false).
        INSTANCE.alertOnErrors = true;
        // The work below does disk reads, package lookups and network calls, so it runs off the
        // calling thread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Once the Tallato UDID has been chosen as the source it stays chosen; otherwise
                // OpenUDID is used, and the code falls back permanently to the Tallato UDID when
                // OpenUDID gives null.
                if (TallatoUDID.getInstance(context).isDefaultUDIDSource()) {
                    INSTANCE.deviceOsi = TallatoUDID.getInstance(context).getUDID();
                } else {
                    INSTANCE.deviceOsi = OpenUDID_manager.getOpenUDID();
                    if (INSTANCE.deviceOsi == null) {
                        INSTANCE.deviceOsi = TallatoUDID.getInstance(context).getUDID();
                        TallatoUDID.getInstance(context).setDefaultUDIDSource(context, true);
                    }
                }

                //FOR SENDING UPDATED INFO IF APP UPDATED
                try {
                    // Compares the installed versionName with the one saved under
                    // "<package>.version" in the package-named preferences. For example, saved
                    // "2.0" and installed "2.1" triggers a re-registration and clears both pass
                    // caches; the new version is saved only when an installation update response
                    // arrives.
                    SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                    String lastVersion = prefs.getString(context.getPackageName() + ".version", null);

                    PackageManager manager = context.getPackageManager();
                    PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                    INSTANCE.appVersion = info.versionName;
                    if (lastVersion == null || !INSTANCE.appVersion.equals(lastVersion)) {
                        // Nothing happens offline or when logged out, and the stored version stays
                        // old in that case, so the check repeats on the next init.
                        if (ApiUtility.internetIsAvailable(context)) {
                            if (isLoggedIn()) {
                                updateAppInstallationId()
                                        .subscribe(response -> { }, throwable -> { });
                                // Clears the in-memory pass cache and the pass database together,
                                // so neither holds passes cached under the previous app version.
                                PassCacheManager.get().evictAll();
                                PassCacheDatabaseManager.getInstance(context, SDKUtility.getAuthToken(),
                                        SDKUtility.getAii()).deleteAllPassData();
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // getDeviceToken returns "" when nothing is stored. A stored token takes
                // precedence, and the supplied token is used only to fill an empty slot.
                String deviceToken = SDKUtility.getDeviceToken();
                if (deviceToken == null ||
                        deviceToken.isEmpty()) {
                    if (fireBasetoken != null && !fireBasetoken.isEmpty()) {
                        SDKUtility.setDeviceToken(fireBasetoken);
                        deviceToken = fireBasetoken;
                    }
                }

                // Logged out, sendRegistrationToServer decides whether an anonymous registration
                // is allowed; logged in, the authenticated self update is sent instead.
                if (!deviceToken.isEmpty()) {
                    if (!isLoggedIn()) {
                        sendRegistrationToServer(deviceToken);
                    } else {
                        updateAppInstallationId().subscribe(response -> { }, throwable -> { });
                    }
                }

                // Sends the device locale once per install while logged in; updateUserLocaleInfo
                // sets the sent flag on success.
                if (!SDKUtility.isLocaleSent()) {
                    if (isLoggedIn()) {
                        updateUserLocaleInfo();
                    }
                }


                // Loaded at the very end of the thread, so getIsUserUpdatedSecurityQuestions
                // returns the old in-memory value until this line runs.
                SharedPreferences prefs = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
                securityQuestionsUpdated = prefs.getBoolean("securityquestions", false);

            }
        }).start();

        // Every CONNECTED emission retries the pending pass-use upload and, when flagged, the
        // locale update. The subscription is kept for the life of the process.
        ReactiveNetwork.observeNetworkConnectivity(context)
                .subscribeOn(Schedulers.io())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Timber.tag(TAG).e("call: " + e.getMessage());
                    }
                })
                .subscribe(new Action1<Connectivity>() {
                    @Override
                    public void call(Connectivity connectivity) {
                        if (connectivity != null &&
                                connectivity.getState().equals(NetworkInfo.State.CONNECTED)) {
                            sendBatchPassUses();
                            if (SDKUtility.isLocaleSentPending()) updateUserLocaleInfo();
                        }
                    }
                });

        // The asset-based default is passed in as a fallback and may be null. RemoteConfigHelper
        // reads from the database the updater maintains.
        RemoteConfigUpdater rcu = new RemoteConfigUpdater(INSTANCE.sdkComponent,
                SDKUtility.getClientId(),
                getDefaultRemoteConfig());
        rcu.updateConfig();
        INSTANCE.remoteConfigHelper = new RemoteConfigHelper(rcu.remoteConfigDatabase);

    }

    @Deprecated
    protected static void insertNewDAIUToken(String token, Context context) {
        // Same behaviour as SDKUtility.insertNewDAIUToken: stores the token through the
        // identifiers repository.
        UserDaiuDatabase.getInstance(context, INSTANCE.repository).insertOrUpdateDAIUToken(token);
    }

    public static final boolean isAwaitingLogout(Context context) {
        // Reads the flag from the default preferences, so it is false after a cleanUpSession.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(AWAITING_LOGOUT, false);
    }

    @Deprecated
    public static Boolean isFirstTimeLaunchAfterForceUpdate() {
        SharedPreferences share = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
        // Flag in "SHARED_PREFS", false when absent; getAuthToken reads it and clears it.
        return share.getBoolean("IsFirstTimeLaunchAfterForceUpdate", false);
    }

    /**
     * Both conditions are needed, since setConf may have created INSTANCE without initializing it.
     */
    public static boolean isInitialized() {
        return (INSTANCE != null && INSTANCE.initialized);
    }

    /**
     * Checks only the in-memory token; a token persisted in the repository but not yet loaded
     * counts as logged out.
     */
    public static boolean isLoggedIn() {
        if (!isInitialized()) return false;
        return (INSTANCE.oauthToken != null);
    }

    /**
     * A no-op before init or without a token. The local cleanup runs only in the callback, after
     * BMSessionManager has finished its logout, and it uses the context passed here for
     * preferences and broadcasts.
     */
    public static void logout(Context context) {
        if (!isInitialized()) return;

        if (!isLoggedIn()) return;

        new BMSessionManager(TallatoSDK.context, INSTANCE.oauthToken, INSTANCE.conf, INSTANCE.sdkComponent)
                .logout(new Runnable() {
                    @Override
                    public void run() {
                        cleanUpSession(context);
                    }
                });
    }

    protected static void removeApiRequest(ApiRequest request) {
        // Ignored before init, matching addApiRequest.
        if (!isInitialized()) return;

        INSTANCE.apiRequests.remove(request);
    }

    @Deprecated
    public static String retrieveDaiuToken(Context context) {
        // Reads the token stored through insertNewDAIUToken.
        UserDaiuDatabase userDaiuDatabase = UserDaiuDatabase.getInstance(context, INSTANCE.repository);
        return userDaiuDatabase.getDAIUToken();
    }

    @Deprecated
    protected static void saveAppInstallationId(String uuid) {
        // Writes the same key that SDKUtility.saveAppInstallationId writes.
        SharedPreferences share = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
        share.edit().putString("appinstalluuid", uuid).apply();
    }

    /**
     * Returns the repository's result; needs initInBackground to have run.
     */
    public static boolean saveLastAccessTime(Calendar calendar) {
        return INSTANCE.userAccountRepository.insertOrUpdateLastAccessTime(calendar);
    }

    /**
     * Starts an upload only when a configuration exists and defines at least one pass view row;
     * otherwise it does nothing. getConf dereferences INSTANCE, so this needs setConf or init
     * first.
     */
    private static void sendBatchPassUses() {
        if (SDKUtility.getConf() != null) {
            final List<PassViewRowConfiguration> passViewRowConfigurationList = SDKUtility.getConf()
                    .getOrganization().getPassConfiguration().getPassViewRowConfiguration();
            if (passViewRowConfigurationList != null && !passViewRowConfigurationList.isEmpty()) {
                new SendBatchPassUsesRequest(context).execute();
            }
        }
    }

    /**
     * Stores the token first, whatever the outcome. Logged in, the authenticated self update is
     * sent. Logged out, an anonymous registration is sent only when the configuration enables
     * remote notifications; with no configuration nothing is sent.
     */
    public static void sendRegistrationToServer(final String deviceToken) {
        SDKUtility.setDeviceToken(deviceToken);

        boolean shoudSendNotificationTokenToAPI = false;
        if (SDKUtility.getConf() != null)
            shoudSendNotificationTokenToAPI = SDKUtility.getConf().getClients().getCustomerMobile()
                    .getRemoteNotificationEnabled();
        if (TallatoSDK.isLoggedIn()) {
            updateAppInstallationId()
                    .subscribe(response -> { }, throwable -> { });
        } else if (shoudSendNotificationTokenToAPI) {
            try {
                // Unlike updateAppInstallationId, this body carries the client id in the position
                // where the self update sends "". The model name and timestamp are URL-encoded.
                PutDeviceAppInstallations putDeviceAppInstallations =
                        new PutDeviceAppInstallations(
                                INSTANCE.appVersion,
                                INSTANCE.appInstallationIdentifier,
                                TallatoUDID.getInstance(context).getUDID(),
                                URLEncoder.encode(Build.MODEL, "UTF-8"),
                                "android",
                                Build.VERSION.RELEASE,
                                deviceToken,
                                URLEncoder.encode(ApiUtility.getSFromCalendar(new GregorianCalendar()), "UTF-8"),
                                clientId,
                                "",
                                URLEncoder.encode(Build.MODEL, "UTF-8"));

                // Client obtained with false, as in updateAppInstallationId and
                // updateUserInfoDatabase.
                RestClientImpl.getRestClient(false).postDeviceAppInstallation(putDeviceAppInstallations)
                        .subscribeOn(Schedulers.io())
                        .doOnNext(new Action1<Response>() {
                            @Override
                            public void call(Response response) {
                                // The uuid is saved only from an error-free response, but the app
                                // version is stored either way, so initInBackground will not
                                // re-register for that same version.
                                if (response.getErrors().isEmpty()) {
                                    SDKUtility.saveAppInstallationId(response
                                            .getData()
                                            .deviceAppInstallation
                                            .getUuid());
                                }
                                SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                                prefs.edit().putString(context.getPackageName() + ".version", INSTANCE.appVersion).apply();
                            }
                        })
                        .doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Timber.tag(TAG).e(throwable.getMessage());
                            }
                        })
                        .subscribe(response -> { }, throwable -> { });
            } catch (UnsupportedEncodingException e) {
                Timber.tag(TAG).e(e.getLocalizedMessage());
            }
        }
    }

    /**
     * Decides if the SDK will show alert dialogs if an error occurs. By default this is
     * set to true.
     */
    public static boolean setAlertOnErrors(boolean alertOnErrors) {
        // Returns false and changes nothing before init; initInBackground sets the value back to
        // true.
        if (!isInitialized()) return false;

        INSTANCE.alertOnErrors = alertOnErrors;
        return true;
    }

    public static void setAwaitingLogout(Context context) {
        // Stays set until cleanUpSession clears the default preferences.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(AWAITING_LOGOUT, true).apply();
    }

    /**
     * Values are stored exactly as given, without fixUrl. The SDKUtility getters return them only
     * after init, and clientId must be set before initInBackground, because that method reads it.
     */
    public static void setupEnvironment(String organization_name, String clientId, String baseApiUrl, String baseAccountUrl, String redirectUri) {
        TallatoSDK.organization_name = organization_name;
        TallatoSDK.organization = TallatoSDK.organization_name;
        TallatoSDK.clientId = clientId;
        TallatoSDK.baseApiUrl = baseApiUrl;
        TallatoSDK.baseAccountUrl = baseAccountUrl;
        TallatoSDK.redirectUri = redirectUri;
    }

    /**
     * Lines are joined with no separator, which is harmless for the JSON assets read here because
     * newlines there are only whitespace. The reader uses the default charset.
     */
    private static String streamToString(InputStream is) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader r = new BufferedReader(new InputStreamReader(is));
        for (String line; (line = r.readLine()) != null; ) {
            sb.append(line);
        }
        r.close();
        return sb.toString();
    }

    /**
     * This will update the registration token for the given user (allows for pushing changes to a device).
     */
    public static Observable<Response> updateAppInstallationId() {
        // The request body is built as soon as this method is called, but nothing is sent until
        // the observable is subscribed, so callers that only need the side effects subscribe with
        // empty handlers.
        Observable<Response> returnedObservable;
        try {
            String deviceToken = SDKUtility.getDeviceToken();
            // The device token comes from "SHARED_PREFS" and may be "". The client id and the
            // tenth field are sent as "".
            PutDeviceAppInstallations putDeviceAppInstallations =
                    new PutDeviceAppInstallations(
                            INSTANCE.appVersion,
                            INSTANCE.appInstallationIdentifier,
                            TallatoUDID.getInstance(context).getUDID(),
                            URLEncoder.encode(Build.MODEL, "UTF-8"),
                            "android",
                            Build.VERSION.RELEASE,
                            deviceToken,
                            URLEncoder.encode(ApiUtility.getSFromCalendar(new GregorianCalendar()), "UTF-8"),
                            "",
                            "",
                            URLEncoder.encode(Build.MODEL, "UTF-8"));
            boolean usesDeviceAuthentication = false;
            // The uuid is saved only from an error-free response, while the version is always
            // stored, just as in sendRegistrationToServer.
            returnedObservable = RestClientImpl.getRestClient(usesDeviceAuthentication)
                    .putDeviceAppInstallationSelf(putDeviceAppInstallations)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(new Action1<Response>() {
                        @Override
                        public void call(Response response) {
                            if (response.getErrors().isEmpty()) {
                                SDKUtility.saveAppInstallationId(response.getData().deviceAppInstallation.getUuid());
                            }
                            SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                            prefs.edit().putString(context.getPackageName() + ".version", INSTANCE.appVersion).apply();
                        }
                    })
                    .doOnError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Timber.tag(TAG).e("" + throwable.getMessage());
                        }
                    });

        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch yields an
            // observable that completes without emitting.
            returnedObservable = Observable.empty();
        }

        return returnedObservable;
    }

    /**
     * The fetched user is persisted before the response travels on, so subscribers see the stored
     * and cached user.
     */
    public static Observable<Response> updateUserInfoDatabase() {
        boolean shouldUseBarCodeAuthentication = false;
        return RestClientImpl.getRestClient(shouldUseBarCodeAuthentication)
                .getUser()
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Response, Observable<Response>>() {
                    @Override
                    public Observable<Response> call(Response response) {
                        // Only the first error is inspected. An expired session logs out and
                        // becomes a SpecialException; any other error response is passed on
                        // unchanged, and in doLogin the transformer then turns it into an
                        // exception.
                        if (!response.getErrors().isEmpty()) {
                            int code = response.getErrors().get(0).getCode();
                            if (code == ResponseCode.SESSION_EXPIRED) {
                                logout(context);
                                return Observable.error(new SpecialException(ResponseCode.SESSION_EXPIRED,
                                        response.getErrors().get(0).getMessage()));
                            } else {
                                return Observable.just(response);
                            }
                        } else {
                            User user = response.getData().user;
                            // A missing enrollment status is stored as 0.
                            user.setMfaEnrollmentStatus(response.getData().mfaEnrollmentStatus != null ? response.getData().mfaEnrollmentStatus
                                    : 0);
                            UserInfoDatabaseManager.getInstance(context, INSTANCE.oauthToken)
                                    .saveUser(user, context, INSTANCE.oauthToken);
                            // Refreshes the in-memory copy that getUserInfo returns.
                            SDKUtility.setUserInfo(user);
                        }
                        return Observable.just(response);
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.tag(TAG).e(throwable.getMessage());
                    }
                });
    }

    /**
     * Does nothing when the configuration disables sending the locale or no user is cached.
     * getConf must be non-null here, because the chain is dereferenced before the user check.
     */
    public static void updateUserLocaleInfo() {
        User user = SDKUtility.getUserInfo();

        if (SDKUtility.getConf().getClients().getCustomerMobile().getSendLocaleToBackend() && user != null) {
            // Uses the first locale in the configuration's locale list.
            Locale localeObject = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
            // Produces "en-US" for English in the United States; a locale without a country gives
            // a trailing dash, as in "en-".
            user.setLocale(localeObject.getLanguage() + "-" + localeObject.getCountry());
            // An empty mobile number is replaced with null before the user is sent.
            if (TextUtils.isEmpty(user.getMobile())) {
                user.setMobile(null);
            }
            boolean usesDeviceAuthentication = false;

            RestClientImpl.getRestClient(usesDeviceAuthentication).updateUserLocale(user)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(new Action1<Response>() {
                        @Override
                        public void call(Response response) {
                            // Success marks the locale as sent and clears the pending flag; an
                            // error response or a failed call only clears the sent flag, so the
                            // next init retries while logged in.
                            if (response.getErrors().isEmpty()) {
                                SDKUtility.setIsLocaleSent(true);
                                SDKUtility.setIsLocaleSentPending(false);
                            } else {
                                SDKUtility.setIsLocaleSent(false);
                            }
                        }
                    })
                    .doOnError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            SDKUtility.setIsLocaleSent(false);
                        }
                    })
                    .subscribe(response -> { }, throwable -> { });
        }
    }

    public static JsonObject wrapUserForLogin(String action, String username, String password) {
        // Builds the body with org.json, where putting a null value removes the key, then
        // re-parses the text into a Gson JsonObject for the REST layer. A JSONException is logged
        // and yields null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", action);
            jsonObject.put("client_id", SDKUtility.getClientId());
            jsonObject.put("username", username);
            jsonObject.put("password", password);
            jsonObject.put("osi", SDKUtility.getDeviceOsi());
            JsonParser parser = new JsonParser();
            return (JsonObject) parser.parse(jsonObject.toString());
        } catch (JSONException e) {
            Timber.tag("SDK").e("error wrapping user: " + e.toString());
            return null;
        }
    }

    /**
     * Same construction as wrapUserForLogin, with the registration field names; a null value
     * leaves its key out of the body.
     */
    public static JsonObject wrapUserForRegister(String action, String password1, String password2, String firstName, String lastName, String email, String email2) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", action);
            jsonObject.put("client_id", SDKUtility.getClientId());
            jsonObject.put("first_name", firstName);
            jsonObject.put("last_name", lastName);
            jsonObject.put("signup_email", email);
            jsonObject.put("confirm_signup_email", email2);
            jsonObject.put("set_password", password1);
            jsonObject.put("confirm_password", password2);
            jsonObject.put("osi", SDKUtility.getDeviceOsi());
            JsonParser parser = new JsonParser();
            return (JsonObject) parser.parse(jsonObject.toString());
        } catch (JSONException e) {
            Timber.tag("SDK").e("error wrapping user: " + e.toString());
            return null;
        }
    }

    /**
     * Same construction, with only the action, client id and reset email.
     */
    public static JsonObject wrapUserForReset(String action, String email) {
        JSONObject jsonObject = new JSONObject();
        JsonParser parser;
        try {
            jsonObject.put("action", action);
            jsonObject.put("client_id", SDKUtility.getClientId());
            jsonObject.put("forgot_email", email);
            parser = new JsonParser();
            return (JsonObject) parser.parse(jsonObject.toString());
        } catch (JSONException e) {
            Timber.tag("SDK").e("Error creating jsonObject for password reset: " + e.toString());
            return null;
        }
    }

    /**
     * Private so that the static factories control the single instance.
     */
    private TallatoSDK() {
    }

    /**
     * Returns the fixed schema number; the SDK does not derive it from anything.
     */
    public static int getDbVersion() {
        return databaseVersion;
    }

    @Deprecated
    public static String getSdkVersion(Context context) {
        return "1.1.5";
    }


    /**
     * Static helpers over INSTANCE and the "SHARED_PREFS" file. Most getters return null or false
     * before init, but several preference helpers and getConf dereference state directly and need
     * context or INSTANCE to exist.
     */
    public static class SDKUtility {

        /**
         * First-open status values: NEED_LOGGING (0) is the default, checkAndLogFirstOpen moves it
         * to LOGGED (1), and doLogin sets TRACKED (2).
         */
        public static final int LOGGED = 1;
        public static final int TRACKED = 2;
        public static final int NEED_LOGGING = 0;
        public static final String FIRST_OPEN_TIMESTAMP = "first_open_timestamp";
        public static final String FIRST_OPEN_STATUS = "first_open_status";
        /**
         * Callbacks told when a batch pass-use sync ends. The list is synchronized, and every
         * access here also locks it explicitly.
         */
        static final List<SendBatchPassUsesRequest.SendBatchPassCallback> sSendPassCallbacks =
                Collections.synchronizedList(new ArrayList<SendBatchPassUsesRequest.SendBatchPassCallback>());
        private static Boolean isConnectedToInternet;

        public static void addSendBatchPassCallback(SendBatchPassUsesRequest.SendBatchPassCallback callback) {
            synchronized (sSendPassCallbacks) {
                sSendPassCallbacks.add(callback);
            }
        }

        public static void changeFirstLoggingStatus(int status) {
            // Uses the default preferences, so cleanUpSession resets the status back to
            // NEED_LOGGING.
            SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = share.edit();
            editor.putInt(FIRST_OPEN_STATUS, status).apply();
        }

        /**
         * Records the timestamp only while the status is NEED_LOGGING, so it is written once per
         * status reset. Both values are written in a single apply.
         */
        public static void checkAndLogFirstOpen() {
            SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(context);
            int status = share.getInt(FIRST_OPEN_STATUS, NEED_LOGGING);
            if (status == NEED_LOGGING) {
                long time = Calendar.getInstance().getTimeInMillis();
                SharedPreferences.Editor editor = share.edit();
                editor.putLong(FIRST_OPEN_TIMESTAMP, time);
                editor.putInt(FIRST_OPEN_STATUS, LOGGED);
                editor.apply();
            }
        }

        public static void displayTickets(Context context, ArrayList<Pass> passes) {
            // The passes travel through a static setter rather than the Intent. No
            // FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity.
            Intent intent = new Intent(context, V3_Activity.class);
            V3_Activity.setPasses(passes);
            context.startActivity(intent);
        }

        /**
         * Returns the cached value or lazily rereads "aii" from the repository; that reread can
         * itself return null.
         */
        public static String getAii() {
            if (!isInitialized())
                return null;

            if (INSTANCE.appInstallationIdentifier != null) {
                return INSTANCE.appInstallationIdentifier;
            } else {
                INSTANCE.appInstallationIdentifier = INSTANCE.repository.getAttribute("aii");
                return INSTANCE.appInstallationIdentifier;
            }
        }

        protected static boolean getAlertOnErrors() {
            // Returns false before init instead of the default true.
            if (!isInitialized())
                return false;

            return INSTANCE.alertOnErrors;
        }

        public static String getAppInstallationId() {
            // Same key as getDeviceAppInstallationUUID; "" when nothing has been saved.
            SharedPreferences share = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            return share.getString("appinstalluuid", "");
        }

        public static String getAppVersion() {
            // Null before init and also until the background thread in initInBackground has read
            // the versionName.
            if (!isInitialized())
                return null;

            return INSTANCE.appVersion;
        }

        public static String getAuthToken() {
            // When the force-update flag is set, the flag is cleared and null is returned once;
            // the next call finds both the flag and the field empty and reloads the token from the
            // repository.
            if (!isInitialized())
                return null;

            if (isFirstTimeLaunchAfterForceUpdate()) {
                disableFirstLaunchFlagForForceUpdate();
                INSTANCE.oauthToken = null;
            } else if (INSTANCE.oauthToken == null)
                INSTANCE.oauthToken = INSTANCE.userAccountRepository.getAuthToken();

            return INSTANCE.oauthToken;
        }

        public static String getBaseAccountUrl() {
            if (!isInitialized())
                return null;

            return baseAccountUrl;
        }

        public static String getBaseApiUrl() {
            if (!isInitialized())
                return null;

            return baseApiUrl;
        }

        public static String getClientId() {
            if (!isInitialized())
                return null;

            return clientId;
        }

        public static Conf getConf() {
            // No init check: it throws a NullPointerException when INSTANCE does not exist, and
            // returns null until setConf has been called.
            return INSTANCE.conf;
        }

        public static String getDaiuToken(Context context) {
            // Reads the token stored through insertNewDAIUToken.
            UserDaiuDatabase userDao = UserDaiuDatabase.getInstance(context, INSTANCE.repository);
            return userDao.getDAIUToken();
        }

        public static String getDeviceAppInstallationUUID() {
            SharedPreferences share = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            return share.getString("appinstalluuid", "");
        }

        public static String getDeviceOsi() {
            if(!isInitialized())
                return null;
            return INSTANCE.deviceOsi;
        }

        public static String getDeviceToken() {
            // "" rather than null when absent, so callers check isEmpty.
            SharedPreferences share = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            return share.getString("deviceToken", "");
        }

        /**
         * Builds a space-separated string of day, hour, minute and optionally second parts from
         * localized plurals. Each part is added only when the remainder is strictly greater than
         * one unit. Example: 90,061,000 ms gives 1 day, 1 hour and 1 minute, and the final 1,000
         * ms is not more than SECOND, so no seconds part appears even with showSeconds.
         */
        public static String getElapsedTime(long time, boolean showSeconds) {
            StringBuffer elapsedTime = new StringBuffer();

            // Because of the strict comparison, exactly 86,400,000 ms skips the day part and is
            // shown through the hour plural as 24.
            if (time > DAY) {
                int value = (int) (time / DAY);
                elapsedTime.append(context.getResources().getQuantityString(R.plurals.v3_activation_time_in_day, value, value));
                time %= DAY;
            }

            if (time > HOUR) {
                if (elapsedTime.length() > 0) elapsedTime.append(" ");
                int value = (int) (time / HOUR);
                elapsedTime.append(context.getResources().getQuantityString(R.plurals.v3_activation_time_in_hr, value, value));
                time %= HOUR;
            }

            if (time > MINUTE) {
                if (elapsedTime.length() > 0) elapsedTime.append(" ");
                int value = (int) (time / MINUTE);
                elapsedTime.append(context.getResources().getQuantityString(R.plurals.v3_activation_time_in_min, value, value));
                time %= MINUTE;
            }

            // Seconds are left out unless asked for; leftover milliseconds below one second are
            // always dropped.
            if (showSeconds) {
                if (time > SECOND) {
                    if (elapsedTime.length() > 0) elapsedTime.append(" ");
                    int value = (int) (time / SECOND);
                    elapsedTime.append(context.getResources().getQuantityString(R.plurals.v3_activation_time_in_sec, value, value));
                    time %= SECOND;
                }
            }
            return elapsedTime.toString();
        }

        public static long getFirstOpenTimeStamp() {
            SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(context);
            // 0 when checkAndLogFirstOpen has not recorded a time since the last reset.
            return share.getLong(FIRST_OPEN_TIMESTAMP, 0);
        }

        public static boolean getIsUserUpdatedSecurityQuestions() {
            return securityQuestionsUpdated;
        }

        /**
         * The client id and redirect uri are appended without URL encoding, and baseAccountUrl
         * must end with a slash for the path to join correctly.
         */
        public static String getLoginUrl() {
            if (!isInitialized())
                return null;

            return getBaseAccountUrl() + "oauth2/authorize" + "?client_id="
                    + getClientId() + "&redirect_uri="
                    + getRedirectUri() + "&response_type=" + "token";
        }

        /**
         * Waits up to about 3 seconds, in one-second sleeps, for OpenUDID to initialize, so this
         * must not be called on the main thread. It falls back permanently to the Tallato UDID
         * when none is obtained.
         */
        public static String getOSI(Context context) {
            String osi;
            if (TallatoUDID.getInstance(context).isDefaultUDIDSource()) {
                osi = TallatoUDID.getInstance(context).getUDID();
            } else {
                int i = 0;
                // At most three sync-and-sleep rounds, so about three seconds; when OpenUDID is
                // already initialized the loop is skipped.
                while (!OpenUDID_manager.isInitialized() && i < 3) {
                    OpenUDID_manager.sync(context);
                    SystemClock.sleep(SECOND);
                    i++;

                }
                osi = OpenUDID_manager.getOpenUDID();
                // Unlike the init thread, which falls back only on null, this also treats an empty
                // value as missing.
                if (osi == null || osi.isEmpty()) {
                    osi = TallatoUDID.getInstance(context).getUDID();
                    TallatoUDID.getInstance(context).setDefaultUDIDSource(context, true);
                }
            }
            return osi;
        }

        public static String getOrganization() {
            return organization;
        }

        protected static String getPassUuidFromToken(String passToken) {
            // Keeps the text after the last slash: "a/b/c" gives "c", and a token without a slash
            // is returned whole because lastIndexOf yields -1.
            return passToken.substring(passToken.lastIndexOf("/") + 1);
        }

        public static String getRedirectUri() {
            if (!TallatoSDK.isInitialized())
                return null;

            return redirectUri;
        }

        public static RemoteConfigHelper getRemoteConfigHelper() {
            if (!TallatoSDK.isInitialized())
                return null;

            // Null before init, and also if init failed before reaching the config update.
            return INSTANCE.remoteConfigHelper;
        }

        public static SdkComponent getSdkComponent() {
            // No guard: null until initInBackground builds the component, and a
            // NullPointerException if INSTANCE is missing.
            return INSTANCE.sdkComponent;
        }

        public static boolean getUnAuthorisedErrorStatus() {
            if (!isInitialized())
                return false;

            return INSTANCE.handledUnAuthorisedError;
        }

        /**
         * Null before init or while logged out; otherwise returns the cached user or loads it once
         * from the database opened with getAuthToken.
         */
        public static User getUserInfo() {
            if (!isInitialized())
                return null;

            if (!isLoggedIn())
                return null;

            if (INSTANCE.userInfo != null) {
                return INSTANCE.userInfo;
            } else {
                INSTANCE.userInfo = UserInfoDatabaseManager.getInstance(context, getAuthToken()).getUserFromDB();
                return INSTANCE.userInfo;
            }
        }

        public static UserPhoto getUserPhoto() {
            if (!isInitialized())
                return null;

            // Always rereads from the database and overwrites the cached photo, so the result
            // reflects the latest save.
            INSTANCE.userPhoto = UserPhotoDatabaseManager.getInstance(context, INSTANCE.oauthToken)
                    .getUserPhotoFromDB();

            return INSTANCE.userPhoto;
        }

        public static V3Configuration getV3Configuration() {
            if (v3Configuration == null) {
                try {
                    AssetManager assetManager = context.getAssets();
                    // Any failure is printed and leaves the field null, so a later call tries the
                    // asset again.
                    InputStream is = assetManager.open("v3config.conf");
                    v3Configuration = new Gson().fromJson(streamToString(is), V3Configuration.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return v3Configuration;
        }

        public static String getdestination() {
            // origin and destination are plain strings in "SHARED_PREFS", "" when unset.
            SharedPreferences share = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            return share.getString("destination", "");
        }

        public static String getorigin() {
            SharedPreferences share = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            return share.getString("origin", "");
        }

        /**
         * Scans the errors in order. The first out-of-date error logs out, shows the update dialog
         * unless one is already showing, and returns true. A time-inconsistency error logs out and
         * returns false at once, skipping any errors after it. No match returns false.
         */
        public static boolean handleSpecialErrors(final Context context, BMErrors errors) {
            for (BMError error : errors.getErrors()) {
                if (error.getCode() == ResponseCode.SDK_VERSION_OUT_OF_DATE) {
                    logout(context);
                    if (INSTANCE.updateDialog == null || !INSTANCE.updateDialog.isShowing()) {
                        DialogExtensionsKt.showMaterialDialog(context
                                , "Update Required"
                                , error.getMessage()
                                , "Update"
                                , "Exit"
                                , 0
                                , 0
                                , true
                                , (dialog, which) -> {
                                    // Opens the store page for this package through a market URI,
                                    // then closes the current screen; both buttons cast the
                                    // context to Activity, so callers must pass one.
                                    context.startActivity(new Intent(Intent.ACTION_VIEW)
                                            .setData(Uri.parse("market://details?id=" + context.getPackageName())));
                                    ((Activity) context).finish();
                                    return Unit.INSTANCE;
                                }
                                , (dialog, which) -> {
                                    dialog.cancel();
                                    ((Activity) context).finish();
                                    return Unit.INSTANCE;
                                }
                        );
                    }
                    return true;
                } else if (error.getCode() == ResponseCode.TIME_INCONSISTENCY_DETECTED) {
                    logout(context);
                    return false;
                }
            }
            return false;
        }

        protected static void insertNewDAIUToken(String token, Context context) {
            // Stores the token through the identifiers repository.
            UserDaiuDatabase userDao = UserDaiuDatabase.getInstance(context, INSTANCE.repository);
            userDao.insertOrUpdateDAIUToken(token);
        }

        public static Boolean isClientAndOrgRegisteredForElerts() {
            SharedPreferences share = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            // False when never set; cleanUpSession writes false explicitly.
            return share.getBoolean("isOrgRegisteredForElerts", false);
        }

        public static Boolean isDeviceTokenSentToElerts() {
            SharedPreferences share = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            return share.getBoolean("isDeviceTokenSent", false);
        }

        public static boolean isElertEnabled() {
            // A null setting counts as disabled. getConf must be non-null here.
            return SDKUtility.getConf().getOrganization().isElertSdkEnabled() != null && SDKUtility.getConf().getOrganization().isElertSdkEnabled();
        }

        public static Boolean isLocaleSent() {
            SharedPreferences share = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            return share.getBoolean("isLocaleSent", false);
        }

        public static Boolean isLocaleSentPending() {
            SharedPreferences share = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            return share.getBoolean("isLocaleSentPending", false);
        }

        protected static boolean isPassUseBatchSyncInProgress() {
            // Reports true before init, so callers treat an uninitialized SDK as busy and do not
            // start a sync.
            if (!isInitialized())
                return true;

            return INSTANCE.passUseBatchSyncInProgress;
        }

        public static Boolean isTransferVirtualCardEnabled() {
            SharedPreferences share = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            return share.getBoolean("TransferVirtualCardEnabled", false);
        }

        public static void notifyBatchRequestFinished() {
            // Runs onFinish for every non-null callback while holding the list lock.
            synchronized (sSendPassCallbacks) {
                for (SendBatchPassUsesRequest.SendBatchPassCallback callback : sSendPassCallbacks) {
                    if (callback != null) {
                        Timber.tag("SDKUtility").d("notifyBatchRequestFinished: " + sSendPassCallbacks.size());
                        callback.onFinish();
                    }
                }
            }
        }

        public static void removeSendBatchPassCallback(final SendBatchPassUsesRequest.SendBatchPassCallback callback) {
            synchronized (sSendPassCallbacks) {
                // The removal runs 500 ms later on the calling thread's Looper, so a callback that
                // unregisters itself from onFinish does not change the list while
                // notifyBatchRequestFinished is iterating it. The calling thread therefore needs a
                // Looper.
                new Handler().postDelayed(() -> sSendPassCallbacks.remove(callback), 500);
            }
        }

        public static void saveAppInstallationId(String uuid) {
            // Same key as saveDeviceAppInstallationUUID and the deprecated saveAppInstallationId.
            SharedPreferences share = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = share.edit();
            editor.putString("appinstalluuid", uuid);
            editor.apply();
        }

        protected static void saveDeviceAppInstallationUUID(String uuid) {
            SharedPreferences share = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = share.edit();
            editor.putString("appinstalluuid", uuid);
            editor.apply();
        }

        public static boolean setAuthToken(Context context, String token) {
            // Writes the token to the repository and rereads it, returning true only if the stored
            // value equals the one given. A null token or an uninitialized SDK returns false
            // without writing.
            if (!isInitialized() || token == null)
                return false;

            INSTANCE.userAccountRepository.insertOrUpdateAuthToken(token);
            INSTANCE.oauthToken = INSTANCE.userAccountRepository.getAuthToken();

            try {
                // Clears the logged-out notifications database; a failure there is printed and
                // does not stop the token change.
                NotificationsDatabaseManager.getInstance(context, false).deleteDb();
            } catch (Exception e) {
                e.printStackTrace();
            }

            setUnAuthorisedErrorStatus(false);

            return INSTANCE.oauthToken != null && INSTANCE.oauthToken.equals(token);
        }

        public static void setConf(Conf conf) {
            // Creates the instance without marking it initialized, so the configuration can be
            // supplied before initInBackground.
            if (INSTANCE == null)
                INSTANCE = new TallatoSDK();

            INSTANCE.conf = conf;
        }

        public static void setDestination(String destination) {
            SharedPreferences share = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = share.edit();
            editor.putString("destination", destination).apply();
        }

        public static void setDeviceToken(String deviceToken) {
            // Used both by sendRegistrationToServer and by initInBackground when nothing is stored
            // yet.
            SharedPreferences share = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = share.edit();
            editor.putString("deviceToken", deviceToken).apply();
        }

        public static void setDeviceTokenSentToElerts(boolean isSent) {
            SharedPreferences share = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = share.edit();
            editor.putBoolean("isDeviceTokenSent", isSent).apply();
        }

        public static void setIsLocaleSent(boolean isSent) {
            SharedPreferences share = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = share.edit();
            editor.putBoolean("isLocaleSent", isSent).apply();
        }

        public static void setIsLocaleSentPending(boolean bool) {
            SharedPreferences share = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = share.edit();
            editor.putBoolean("isLocaleSentPending", bool).apply();
        }

        public static void setIsUserUpdatedSecurityQuestions(boolean isSecurityQuestionsUpdated) {
            // Updates the static field and the "securityquestions" preference together, so the
            // value the init thread reloads matches.
            securityQuestionsUpdated = isSecurityQuestionsUpdated;
            SharedPreferences prefs = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            prefs.edit().putBoolean("securityquestions", isSecurityQuestionsUpdated).apply();
        }

        public static void setOrgRegisteredForElerts(boolean flag) {
            SharedPreferences share = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = share.edit();
            editor.putBoolean("isOrgRegisteredForElerts", flag).apply();
        }

        protected static void setPassUseBatchSyncInProgress(boolean passUseBatchSyncInProgress) {
            // Ignored before init. Clearing the flag notifies the registered batch callbacks.
            if (!isInitialized())
                return;

            INSTANCE.passUseBatchSyncInProgress = passUseBatchSyncInProgress;
            if (!passUseBatchSyncInProgress)
                notifyBatchRequestFinished();
        }

        public static void setTransferVirtualCardEnabled(boolean isVirtualCardEnabled) {
            SharedPreferences share = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = share.edit();
            editor.putBoolean("TransferVirtualCardEnabled", isVirtualCardEnabled).apply();
        }

        public static void setUnAuthorisedErrorStatus(boolean status) {
            // Ignored before init; setAuthToken resets it to false.
            if (!isInitialized())
                return;

            INSTANCE.handledUnAuthorisedError = status;
        }

        public static void setUserInfo(User userInfo) {
            // Ignored before init; cleanUpSession clears it and updateUserInfoDatabase refreshes
            // it.
            if (!isInitialized())
                return;

            INSTANCE.userInfo = userInfo;
        }

        public static boolean setUserPhoto(UserPhoto userPhoto) {
            // The cache is updated even before init. The result is true only when the SDK is
            // initialized and the database save succeeds.
            INSTANCE.userPhoto = userPhoto;

            return isInitialized() &&
                    UserPhotoDatabaseManager.getInstance(context, INSTANCE.oauthToken).save(userPhoto);
        }

        public static void setorigin(String origin) {
            SharedPreferences share = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = share.edit();
            editor.putString("origin", origin).apply();
        }

        public static boolean shouldDisablePasses() {
            // No configuration means passes stay enabled. An empty row list, or a null anywhere
            // along the chain, disables them.
            if (getConf() != null) {
                try {
                    return getConf().getOrganization().getPassConfiguration().getPassViewRowConfiguration().isEmpty();
                } catch (NullPointerException npe) {
                    return true;
                }
            }
            return false;
        }

        public static String getSdkVersion(Context context) {
            // Fixed string, identical to the deprecated outer getSdkVersion.
            return "1.1.5";
        }
    }

    /**
     * Numeric error codes shared by SDK-side failures and API error responses, plus
     * getResultMessage to turn a code into localized text.
     */
    public static class ResponseCode {
        public static final int PARAMETERS_INVALID = 110;
        public static final int PASS_UNAVAILABLE = 115;
        public static final int PASS_NOT_FOUND = 112;
        public static final int TIME_INCONSISTENCY_DETECTED = 122;
        public static final int UNABLE_TO_DISPLAY = 103;
        public static final int COULD_NOT_GENERATE_QR_CODE = 129;
        public static final int SDK_NOT_INITIALIZED = 100;
        public static final int PASS_EVENTS_DO_NOT_MATCH = 126;
        public static final int PASS_REQUIRED_ENABLER_MISSING = 121;
        public static final int PASS_REQUIRED_ENABLER_MISSING_API = 50202;
        /**
         * Shares 50011 with ACCOUNT_INFORMATION_NOT_FOUND, so getResultMessage returns the
         * lost-or-stolen title for both.
         */
        public static final int DEVICE_LOST_OR_STOLEN = 50011;
        public static final int USER_CANCELLED = 105;
        public static final int EMPTY_REQUEST_VALUE = 131;
        public static final int API_ERROR = 101;
        public static final int NO_PASS_SPECIFIED = 104;
        public static final int NOT_AUTHENTICATED = 106;
        public static final int NETWORK_NOT_AVAILABLE = 107;
        public static final int CONNECTION_NOT_AVAILABLE = 109;
        public static final int API_SYNC_REQUIRED = 124;
        public static final int LOW_CONNECTIVITY = 125;
        public static final int ACTIVATION_REQUIRE_NETWORK = 128;
        public static final int V3_DISPLAY_DURATION_EXPIRED = 120;
        public static final int ACCOUNT_COLLISION = 8000;
        public static final int UNEXPECTED_ERROR = 102;
        public static final int PHOTO_STATUS_ERROR = 127;
        public static final int PASS_ACTIVATION_RESTRICTION = 130;
        public static final int PASS_ACTIVATION_RESTRICTION_API = 50203;
        /**
         * The only negative code.
         */
        public static final int SUCCESS = -1;
        public static final int CARD_CVV_REQUIRED = 24001;
        public static final int ERROR_INVALID_CREDENTIALS = 50000;
        public static final int SDK_VERSION_OUT_OF_DATE = 10000;
        public static final int ACCOUNT_ACTIVATION_REQUIRED = 10150030;

        public static final int ERROR_ACCOUNT_CREATION_VERIFY_EMAIL = 60509;
        public static final int INVALID_API_RESPONSE = 117;
        public static final int PASS_NOT_STACKABLE = 116;
        public static final int PASS_EXPIRED = 113;
        public static final int NO_EVENT_SPECIFIED = 119;
        public static final int SDK_FEATURE_NOT_AVAILABLE = 118;
        public static final int PASS_USES_GONE = 114;
        public static final int ORDER_NOT_VALID = 108;
        public static final int PHOTO_STATUS_REJECTED = 50130;
        public static final int SESSION_EXPIRED = 50020;
        public static final int ACCOUNT_INFORMATION_NOT_FOUND = 50011;
        public static final int CLIENT_NOT_FOUND = 50160;
        public static final int ERROR_CODE_PIN_MISMATCH = 70011;
        public static final int EVENT_EXPIRED = 111;
        public static final int ERROR_CODE_FAREMEDIA_IN_BLOCKED_LIST = 607099;
        public static final int VOUCHER_CODE_INVALID = 66704;
        public static final int ERROR_CODE_UPASS_ACCOUNT_ALREADY_LINKED = 7;
        public static final int ERROR_CODE_UPASS_LINKED_ANOTHER_CARD = 607026;
        public static final int ERROR_CODE_UPASS_NOT_ELIGIBLE = 607028;
        public static final int ERROR_CODE_UPASS_INVALID_INVITE_CODE = 607047;


        /**
         * Looks up a localized string through the static context, so this needs initInBackground
         * to have run. Paired codes such as PASS_REQUIRED_ENABLER_MISSING_API and
         * PASS_REQUIRED_ENABLER_MISSING share one message.
         */
        public static String getResultMessage(int responseCode) {
            String result = "";

            switch (responseCode) {
                case SUCCESS:
                    result = context.getString(R.string.success);
                    break;
                case SDK_NOT_INITIALIZED:
                    result = context.getString(R.string.sdk_not_initialized);
                    break;
                case SDK_VERSION_OUT_OF_DATE:
                    result = context.getString(R.string.sdk_version_out_of_date);
                    break;
                case TIME_INCONSISTENCY_DETECTED:
                    result = context.getString(R.string.v3_popup_time_inconsistancy);
                    break;
                case PASS_REQUIRED_ENABLER_MISSING_API:
                case PASS_REQUIRED_ENABLER_MISSING:
                    result = context.getString(R.string.v3_popup_pass_required_enabler_missing);
                    break;
                case PARAMETERS_INVALID:
                    result = context.getString(R.string.parameters_invalid);
                    break;
                case DEVICE_LOST_OR_STOLEN:
                    result = context.getString(R.string.device_lost_stolen_title);
                    break;
                case UNABLE_TO_DISPLAY:
                    result = context.getString(R.string.unable_to_display);
                    break;
                case PASS_UNAVAILABLE:
                    result = context.getString(R.string.pass_unavailable);
                    break;
                case PASS_NOT_FOUND:
                    result = context.getString(R.string.pass_not_found);
                    break;
                case COULD_NOT_GENERATE_QR_CODE:
                    result = context.getString(R.string.cloud_not_generate_qr_code);
                    break;
                case PASS_EVENTS_DO_NOT_MATCH:
                    result = context.getString(R.string.v3_pass_events_dont_match);
                    break;
                case CARD_CVV_REQUIRED:
                    result = context.getString(R.string.card_cvv_required);
                    break;
                case API_SYNC_REQUIRED:
                    result = context.getString(R.string.api_sync_required);
                    break;
                case LOW_CONNECTIVITY:
                    result = context.getString(R.string.low_connectivity);
                    break;
                case PASS_ACTIVATION_RESTRICTION_API:
                case PASS_ACTIVATION_RESTRICTION:
                    result = context.getString(R.string.v3_pass_activation_restriction);
                    break;
                case ACTIVATION_REQUIRE_NETWORK:
                    result = context.getString(R.string.activation_requires_network);
                    break;
                case API_ERROR:
                    result = context.getString(R.string.v3_popup_api_error);
                    break;
                case CONNECTION_NOT_AVAILABLE:
                    result = context.getString(R.string.connection_not_available);
                    break;
                case ACCOUNT_COLLISION:
                    result = context.getString(R.string.account_collision);
                    break;
                case UNEXPECTED_ERROR:
                    result = context.getString(R.string.v3_unexpected_error);
                    break;
                case PHOTO_STATUS_ERROR:
                    result = context.getString(R.string.photo_status_error);
                    break;
                case V3_DISPLAY_DURATION_EXPIRED:
                    result = context.getString(R.string.v3_display_duration_expired);
                    break;
                case USER_CANCELLED:
                    result = context.getString(R.string.user_cancelled);
                    break;
                case NO_PASS_SPECIFIED:
                    result = context.getString(R.string.v3_popup_no_pass_specified);
                    break;
                case NOT_AUTHENTICATED:
                    result = context.getString(R.string.not_authenticated);
                    break;
                case NETWORK_NOT_AVAILABLE:
                    result = context.getString(R.string.network_not_available);
                    break;
                case ORDER_NOT_VALID:
                    result = context.getString(R.string.order_not_valid);
                    break;
                case PASS_EXPIRED:
                    result = context.getString(R.string.v3_popup_pass_expired);
                    break;
                case PASS_USES_GONE:
                    result = context.getString(R.string.pass_uses_gone);
                    break;
                case SDK_FEATURE_NOT_AVAILABLE:
                    result = context.getString(R.string.sdk_feature_not_available);
                    break;
                case NO_EVENT_SPECIFIED:
                    result = context.getString(R.string.v3_popup_no_event_specified);
                    break;
                case PASS_NOT_STACKABLE:
                    result = context.getString(R.string.pass_not_stackable);
                    break;
                case INVALID_API_RESPONSE:
                    result = context.getString(R.string.invalid_api_response);
                    break;
                case EVENT_EXPIRED:
                    result = context.getString(R.string.event_expired);
                    break;
                case CLIENT_NOT_FOUND:
                    result = context.getString(R.string.client_not_found);
                    break;
            }
            // Codes without a case, for example SESSION_EXPIRED or ERROR_INVALID_CREDENTIALS,
            // return "".
            return result;
        }
    }

    /**
     * Unchecked, so it can be thrown from inside Rx operators such as map and flatMap, and it
     * carries the code of the error that caused it for subscribers to inspect.
     */
    public static class SpecialException extends RuntimeException {
        private int errorCode;

        public SpecialException(int errorCode,
                                String message) {
            super(message);
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }
}
