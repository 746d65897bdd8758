/*
 * Presenter for the pass screen. It validates a Passes set and reports the first failed check to
 * the attached V3View as a numeric response code. It then activates passes in one of two ways:
 * online, by posting a use to the API, or offline, by activating against PassCacheDatabaseManager
 * and recording each use in PassUseDatabase. After an offline activation it schedules a Timer that
 * calls the view's setExpiryTask and posts a delayed hideSplashScreen. Shared state is the
 * subscription set holding the location-permission request, and the single timer field that each
 * new schedule replaces. It also provides helpers for expiry times, label text, bitmaps and a
 * combined QR payload.
 */
package co.tallato.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Handler;
import android.util.Base64;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.Api.JsonRestRequest;
import co.tallato.sdk.Api.JsonRestRequestListener;
import co.tallato.mvp.MvpBasePresenter;

import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Controller
 * Interacts with both the view and the pass models
 */
public class V3PresenterImpl extends MvpBasePresenter<V3View> {
    /**
     * Log tag for every Timber call in this presenter; it resolves to the class's simple name.
     */
    private static final String TAG = V3PresenterImpl.class.getSimpleName();
    /**
     * Holds the location-permission subscription from activatePasses, so clear() can drop
     * callbacks that have not run yet.
     */
    private final CompositeSubscription subs = new CompositeSubscription();
    /**
     * Holds at most one pending expiry schedule. setUpDisplayDurationTimer cancels any previous
     * Timer before creating a new one, and cancleExpireTask cancels it without replacing it.
     */
    private Timer timer;

    /**
     * CompositeSubscription.clear() unsubscribes everything added so far but keeps the composite
     * usable, so a later activatePasses call can add to it again.
     */
    void clear() {
        subs.clear();
    }

    /**
     * Stores the current device time through TallatoSDK. checkForFraud later compares this stored
     * value against the clock.
     */
    public void insertOrUpdateLastAccessTime(Context ctx) {
        GregorianCalendar now = new GregorianCalendar();
        TallatoSDK.saveLastAccessTime(now);
    }

    /**
     * Returns true as soon as any pass reports USABLE at currentTime, and false for an empty list.
     * getStatus must not return null here, because equals is called on its result.
     */
    public boolean requiresActivationWarning(Passes passes, Calendar currentTime) {
        for (Pass pass : passes.getPasses()) {
            if (pass.getStatus(currentTime).equals("USABLE")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Parses the server response into passes and clears the cache while saving them. It then shows
     * them on the view and saves the returned set a second time. If the JSON or IO fails, the view
     * is not updated and an error dialog is shown on ctx instead.
     */
    public void updateDatabaseWithResponseFromJson(Context ctx, Passes passes, JsonResponse response) {
        Timber.tag(TAG).d("updateDatabaseWithResponseFromJson() called with presenter: response = [recievedResponse]");

        try {
            Passes returnedPasses = PassCacheDatabaseManager.getInstance(ctx, TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii()).parseJsonResponseAndSaveWithDBClear(response);

            if (isViewAttached()) {
                getView().updatePasses(returnedPasses);
            }

            Calendar earliest = returnedPasses.getEarliestExpiration();
            if (earliest != null) {
                Calendar alarmTime = new GregorianCalendar();
                alarmTime.setTime(earliest.getTime());
                alarmTime.setTimeZone(TimeZone.getDefault());
                SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                String alarmTimeReadable = formatter.format(alarmTime.getTime());
            }
    /*
        Save passes ONLY if returned successfully by server (this overwrites updated label names, fares, etc)
     */

            PassCacheDatabaseManager.getInstance(ctx, TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii()).save(returnedPasses);
        } catch (JSONException | IOException e) {
            // A parse or IO failure leaves the cache as the manager left it; the user only sees
            // the dialog below.
            e.printStackTrace();
            ApiUtility.popDialog(ctx, "Activation Error", "There was an error activating your pass. Please try again.", "Ok");
        }
    }

    /**
     * Walks to the first pass, its first pass event and that event's first V3. Each of those lists
     * must be non-empty, or get(0) throws.
     */
    public V3 getV3FromPasses(Passes passes, Context ctx) {
        Pass pass = passes.getPasses().get(0);
        PassEvent passEvent = pass.getPassEvents().get(0);
        V3 v3 = passEvent.getEvent().getV3().get(0);
        // A null V3 is reported to the view as code 102 but is still returned, so callers must
        // handle null; getBitmapFromV3 does.
        if (v3 == null) {
            if (isViewAttached()) {
                getView().handleResponseCode(102);
            }
        }
        return v3;
    }

    /**
     * Decides whether to show the activation warning or to activate straight away. Without
     * internet it first replaces passes with the cached copy and runs the enabler, restriction and
     * offline-usability checks on it. Several checks include isViewAttached() in their condition,
     * so with no view attached a failed check does not return and the flow continues.
     */
    public void checkNumberOfPasses(Passes passes, ArrayList<Pass> passArr, Context ctx, Calendar searchTime, Activity activity, JsonRestRequestListener listener) {
        Timber.tag(TAG).d("checkNumberOfpasses()");
        // A null Passes or an empty passArr stops here with code 104, before any cache or network
        // access.
        if (passes == null || passArr.size() < 1) {
            if (isViewAttached()) {
                getView().handleResponseCode(104);
            }
            return;
        } else {
            // Offline branch: from here on, the cached state is what gets validated and possibly
            // activated.
            if (!ApiUtility.internetIsAvailable(ctx)) {
                // Reassigns the local passes, so the warning logic and activatePasses below both
                // work on the cached copy.
                passes = PassCacheDatabaseManager.getInstance(ctx, TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii()).updatePassesFromCache(passes);
                if (isViewAttached()) {
                    Timber.tag(TAG).d("view is attatched");
                    getView().updatePasses(passes);
                }
                // A null entry means a pass was not found in the cache; this reports code 102 and
                // stops the whole flow.
                for (int i = 0; i < passes.getPasses().size(); i++) {
                    if (passes.getPasses().get(i) == null) {
                        if (isViewAttached()) {
                            getView().handleResponseCode(102);
                        }
                        return;
                    }
                }

                if (!passes.hasRequiredEnablers() && isViewAttached()) {
                    getView().handleResponseCode(121);
                    return;
                }
                if (!passes.passedActivationRestrictions(searchTime) && isViewAttached()) {
                    getView().handleResponseCode(130);
                    return;
                }
                if (!passes.isUsableOffline(searchTime) && isViewAttached()) {
                    getView().handleResponseCode(113);
                    return;
                }
            }

            // Starts as true when any pass is USABLE. The loop below can override this for the
            // first pass that decides it.
            boolean requiresActivationWarning = requiresActivationWarning(passes, searchTime);
        /*
            Corner Case-
            In this case, no pass has been activated yet
         */
            for (Pass test : passes.getPasses()) {
                // The loop stops at the first pass that settles the question, so pass order
                // matters. Example: the first pass is USABLE with allowedUses 0, an expiration set
                // and usesCount 2. The first test fails because uses are 0 and an expiration
                // exists. The second test holds, so the warning flag becomes false and activation
                // proceeds without a warning.
                if (test.getStatus(searchTime).equals("USABLE")) {//WAs active, but is in offline mode
                    if (test.getAllowedUses() > 0 || test.getExpiration() == null) {
                        requiresActivationWarning = true;
                        break;
                    }

                }
                if (test.getUsesCount() > 0 && test.getStatus(searchTime).equals("USABLE") && test.getExpiration() != null) {
                    requiresActivationWarning = false;
                    break;
                }
            }
            // Neither path can continue without a weighted pass event; with a view attached this
            // reports 119 and stops.
            if (passes.getWeightedPassEvent() == null && isViewAttached()) {
                getView().handleResponseCode(119);
                return;
            }

            // With no warning needed, activation starts immediately using a fixed loading-message
            // string.
            if (requiresActivationWarning) {
                if (isViewAttached()) {
                    getView().showActivationWarning();
                }
            } else {
                activatePasses(activity, searchTime, passes, "Loading Message", listener);
            }
        }
    }

    /**
     * Kotlin-compatible two-argument dialog callback that discards the dialog and button index and
     * returns Unit.INSTANCE.
     */
    private static Unit ignoreDialogResult(DialogInterface dialog, Integer which) {
        return Unit.INSTANCE;
    }

    /**
     * Checks whether the passes can be displayed and reports the first failed
     * condition to the view
     *
     * @param passes      a pass object
     * @param passArr     the list of passes
     * @param searchTime  a reference time
     * @param ctx         the application context
     * @param activity    the instantiating activity
     * @return true if the conditions are met, otherwise false
     */
    public boolean checkIfPassCanBeDisplayed(Passes passes, ArrayList<Pass> passArr, Context ctx, Calendar searchTime, Activity activity) {
        // The checks run in a fixed order and report codes 104, 121, 130, 127 and 126
        // respectively; only the first failing one is reported. Like checkNumberOfPasses, the
        // middle three checks require an attached view before they can fail.
        if (passes == null || passArr.size() < 1) {
            if (isViewAttached()) {
                getView().handleResponseCode(104);
            }
            return false;
        }
        if (!passes.hasRequiredEnablers() && isViewAttached()) {
            getView().handleResponseCode(121);
            return false;
        }
        if (!passes.passedActivationRestrictions(searchTime) && isViewAttached()) {
            getView().handleResponseCode(130);
            return false;
        }
        if (!passes.hasPhotoRequirements() && isViewAttached()) {
            getView().handleResponseCode(127);
            return false;
        }
        if (passes.getWeightedPassEvent() == null) {
            getView().handleResponseCode(126);
            return false;
        }
        return true;
    }

    /**
     * Runs on the Timer's own background thread at the scheduled expiry and asks an attached view
     * to handle it through setExpiryTask.
     */
    private class expireTask extends TimerTask {

        @Override
        public void run() {
            if (isViewAttached()) {
                Timber.tag(TAG).d("calling run() in expireTask timer");
                getView().setExpiryTask();
            }
        }
    }

    /**
     * Activates the passes, through the API when online or against the local cache
     * when offline
     *
     * @param activity   the instantiating activity
     * @param passes     the pass object
     * @param searchTime a reference time
     * @param message    message to display on the loading dialog
     * @param listener   listener with callbacks
     */
    public void activatePasses(Activity activity, Calendar searchTime, Passes passes, String message, final JsonRestRequestListener listener) {
        // Requests fine-location permission first; everything else runs inside the subscriber,
        // once per emitted result. The subscription is kept in subs, so clear() stops it.
        RxPermissions rxPermissions = new RxPermissions(activity);
        subs.add(rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(isAllowed -> {
                    // Without the permission, or without a fix from GPSTracker, the coordinates
                    // sent or stored fall back to 0.0, 0.0.
                    final double lat, lon;
                    Location location = GPSTracker.getLocation(activity);
                    if (isAllowed && location != null) {
                        lat = location.getLatitude();
                        lon = location.getLongitude();
                    } else {
                        lat = 0.0;
                        lon = 0.0;
                    }
                    try {
                        // The offline path is taken whenever the passes can be used offline, even
                        // if the device is online. In that case the use is recorded locally and
                        // sent as a batch afterwards.
                        if (passes.isUsableOffline(searchTime) || !ApiUtility.internetIsAvailable(activity)) {
                            Timber.tag(TAG).d("Offline Pass Usage here");
                            PassCacheDatabaseManager dMan = PassCacheDatabaseManager.getInstance(activity, TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii());
                            // All later checks and the activation work on this cached copy, not on
                            // the passes argument.
                            Passes cachedPasses = dMan.updatePassesFromCache(passes);
                            // A pass missing from the cache shows up as a null entry, which aborts
                            // with code 102.
                            for (int i = 0; i < cachedPasses.getPasses().size(); i++) {
                                if (cachedPasses.getPasses().get(i) == null) {
                                    if (isViewAttached()) {
                                        getView().handleResponseCode(102);
                                    }
                                    return;
                                }
                            }
                            if (isViewAttached()) {
                                getView().updatePasses(cachedPasses);
                            }

                            // check that enablers exist
                            if (!cachedPasses.hasRequiredEnablers()) {
                                Timber.tag(TAG).d("passes.hasRequiredEnablers() returned false, not allowing passes to be used");
                                if (isViewAttached()) {
                                    getView().handleResponseCode(121);
                                }
                                return;
                            }

                            if (!cachedPasses.passedActivationRestrictions(searchTime)) {
                                Timber.tag(TAG).d("passes.passedActivationRestrictions() returned false, not allowing passes to be used");
                                if (isViewAttached()) {
                                    getView().handleResponseCode(130);
                                }
                                return;
                            }

                            // Unlike the two checks above, this one only stops when a view is
                            // attached.
                            if (!cachedPasses.hasPhotoRequirements() && isViewAttached()) {
                                getView().handleResponseCode(127);
                                return;
                            }
                            // Reports 119 but does not return, so execution reaches the try block
                            // below with a null weighted event.
                            if (cachedPasses.getWeightedPassEvent() == null) {
                                if (isViewAttached()) {
                                    getView().handleResponseCode(119);
                                }
                            }
                            // Final gate: passes that cannot be used offline at searchTime stop
                            // with code 113.
                            boolean usableOffline = cachedPasses.isUsableOffline(searchTime);
                            if (!usableOffline) {
                                if (isViewAttached()) {
                                    Timber.tag(TAG).e("pass request containg");
                                    getView().handleResponseCode(113);
                                }
                                return;
                            } else {
                                Timber.tag(TAG).d("passes.isUsableOffline(...)");
                            }

                            try {
                                PassEvent passEvent = cachedPasses.getWeightedPassEvent();
                                Event event = passEvent.getEvent();
                                String activatedTimeStamp;
                                // One timestamp, derived from searchTime, is shared by every use
                                // row written in the loop.
                                activatedTimeStamp = ApiUtility.getSFromCalendar(searchTime);
                                String panelUUID = event.getUuid();
                                // Each pass is activated against the weighted event, saved, and
                                // logged as a local use row with the event's UUID and the
                                // coordinates. usesCount is stored only for passes with a use
                                // limit. Example: allowedUses 3 and usesCount 1 record 1, while
                                // allowedUses 0 records 0.
                                for (Pass activatedPass : cachedPasses.getPasses()) {
                                    String passUUID = activatedPass.getUuid();
                                    activatedPass.activate(searchTime, event);
                                    Timber.tag("GETPASSES").d("calling save pass from v3presenterimpl");
                                    PassCacheDatabaseManager.getInstance(activity, TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii()).save(activatedPass);
                                    int usesCount = 0;
                                    if (activatedPass.getAllowedUses() >= 1) {
                                        usesCount = activatedPass.getUsesCount();
                                    }
                                    PassUseDatabase.getInstance(activity, TallatoSDK.SDKUtility.getAii()).insert(passUUID, panelUUID, activatedTimeStamp, Double.toString(lat), Double.toString(lon), usesCount);
                                }
                                // After the per-pass saves, the whole set is saved as well, so the
                                // cache holds the activated state.
                                PassCacheDatabaseManager.getInstance(activity, TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii()).save(cachedPasses);

                                // When a network is available, the queued local uses are pushed in
                                // one batch right away.
                                if (ApiUtility.internetIsAvailable(activity)) {
                                    Timber.tag(TAG).d("sendBatchPassUsesrequest()");
                                    SendBatchPassUsesRequest sendBatchPassUsesRequest = new SendBatchPassUsesRequest(activity);
                                    sendBatchPassUsesRequest.execute();
                                }

                                /*
                                 * get current passes from the cache
                                 */
                                Passes updatedDatabasePasses = PassCacheDatabaseManager.getInstance(activity, TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii()).updatePassesFromCache(cachedPasses);
                                // The view gets the set re-read from the cache after saving, not
                                // the in-memory objects.
                                if (isViewAttached()) {
                                    getView().updatePasses(updatedDatabasePasses);
                                }
                                // Schedules the expiry callback and then hides the splash screen
                                // after a short delay.
                                setUpDisplayDurationTimer(updatedDatabasePasses, searchTime);
                                prepareToHideSplash();
                            } catch (Exception e) {
                                // Any failure during activation or saving is reported as 119.
                                // Passes saved before the failure stay saved.
                                e.printStackTrace();
                                if (isViewAttached()) {
                                    getView().handleResponseCode(119);
                                }
                            }
                        } else {
                            // Online path: no local activation happens; the server's response
                            // reaches the caller's listener.
                            Timber.tag(TAG).d("sync call to API line 127 presenterimpl");
                            String baseURL;
                            // Coordinates are sent as strings, for example "0.0" when no location
                            // was available.
                            JSONObject jsonData = new JSONObject();
                            jsonData.put("lat", Double.toString(lat));
                            jsonData.put("lon", Double.toString(lon));

                            // A single pass posts to passes/<uuid>/uses. Any other count posts to
                            // passes/multi/uses with a pass_uuids array; two passes give
                            // {"lat":..,"lon":..,"pass_uuids":["u1","u2"]}.
                            if (passes.getPasses().size() == 1) {
                                Timber.tag(TAG).d("passes size ==1");
                                String passUUID = passes.getPasses().get(0).getUuid();
                                baseURL = TallatoSDK.SDKUtility.getBaseApiUrl() + "passes/" + passUUID + "/uses";
                            } else {
                                // For combined pass usage
                                Timber.tag(TAG).d("passes size > 1");
                                baseURL = TallatoSDK.SDKUtility.getBaseApiUrl() + "passes/multi/uses";
                                JSONArray passUUIDs = new JSONArray();
                                for (Pass pass : passes.getPasses()) {
                                    passUUIDs.put(pass.getUuid());
                                }
                                jsonData.put("pass_uuids", passUUIDs);
                            }
                            Timber.tag(TAG).d("sending json request");
                            // Whether the request shows an alert on error comes from the SDK
                            // setting. Results go only to the listener.
                            co.tallato.sdk.Api.JsonRestRequest activatePassUseRequest = new co.tallato.sdk.Api.JsonRestRequest(activity, null, listener, TallatoSDK.SDKUtility.getAlertOnErrors());
                            activatePassUseRequest.post(baseURL, jsonData);
                        }

                    } catch (JSONException e) {
                        // A failure while building the JSON body is reported as code 102, and no
                        // request is sent.
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getView().handleResponseCode(102);
                        }
                    }
                }));

    }

    /**
     * Cancels and purges the current Timer but keeps the reference. A cancelled Timer cannot
     * schedule again, which is why setUpDisplayDurationTimer always creates a fresh one.
     */
    public void cancleExpireTask() {
        Timber.tag(TAG).d("cancelExpireTask()");
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    /**
     * Schedules the expiry callback at the first pass's earliest use end for searchTime. If there
     * is none, it uses the current time, and java.util.Timer runs a task scheduled in the past at
     * once.
     */
    public void setUpDisplayDurationTimer(Passes updatedDatabasePasses, Calendar searchTime) {
        Calendar passExpires = updatedDatabasePasses.getPasses().get(0).getEarliestPassUseEnd(searchTime);
        Timber.tag(TAG).d("passexpires = " + passExpires);
        if (passExpires == null) {
            passExpires = new GregorianCalendar();
        }
        // cancel the previous expire task before scheduling a new one
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        timer = new Timer();
        Timber.tag(TAG).d("scheduling new expireTask timer");
        timer.schedule(new expireTask(), passExpires.getTime());
    }

    /**
     * Calls hideSplashScreen on an attached view after 1500 ms. new Handler() binds to the calling
     * thread's Looper, so this must run on a thread that has one.
     */
    public void prepareToHideSplash() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                //show the loading screen briefly, then hide it again
                if (isViewAttached()) {
                    getView().hideSplashScreen();
                }

            }
        }, 1500L);
    }

    /**
     * Collects one candidate expiry per pass into a TreeSet ordered by time and returns the
     * earliest. ticketExpiry is not reset between passes, so a pass with no candidate re-adds the
     * previous one; the set ignores that duplicate. If no pass yields a candidate, TreeSet.first()
     * throws NoSuchElementException.
     */
    public Calendar getExpirationTime(Passes passes, Calendar searchTime) {
        TreeSet<Calendar> ticketExpirations = new TreeSet<>();
        Calendar ticketExpiry = null;
        for (Pass pass : passes.getPasses()) {
            // For a pass already in use, the source depends on pass count and organization. With
            // several passes, it is either the expiration rule's window end or the set's earliest
            // pass-use end. A single pass goes through the cascade below in order.
            if (pass.getStatus().equals("USING")) {
                if (passes.getPasses().size() > 1) {
                    String cityName = TallatoSDK.SDKUtility.getOrganization();
                    if (cityName.equals("One Ticket")) {
                        ticketExpiry = pass.getExpirationRule().getWindowEnd(searchTime);
                    } else {
                        ticketExpiry = passes.getEarliestPassUseEnd();
                    }
                } else if (pass.getExpiration() != null && TallatoSDK.SDKUtility.getOrganization().equals("Capital Metro")) {
                    ticketExpiry = pass.getExpiration();
                } else if (passes.getWeightedPassEvent() != null && pass.getPassEvents().get(0).getExpirationCalendarObj() == null && passes.getWeightedPassEvent().getDurationExpirationCalendarObj() != null) {
                    if (TallatoSDK.SDKUtility.getOrganization().equals("One Ticket")) {
                        ticketExpiry = pass.getExpirationRule().getWindowEnd(searchTime);
                    } else {
                        ticketExpiry = passes.getWeightedPassEvent().getDurationExpirationCalendarObj();
                    }
                } else if (pass.getExpiration() != null && TallatoSDK.SDKUtility.getOrganization().equals("One Ticket")) {
                    ticketExpiry = pass.getExpiration();
                } else if (pass.getPassEvents().get(0).getExpirationCalendarObj() != null) {
                    ticketExpiry = pass.getPassEvents().get(0).getExpirationCalendarObj();
                }
            }

            //If the pass isn't using, then we aim towards getting its use expiry
            if (pass.getStatus().equals("USABLE")) {
                //We ignore any uses still left in the pass unless its unused
                if (pass.getAllowedUses() > 0 && pass.getPassEvents() == null) {
                    // An unused pass with uses left and no events gives no candidate. It only
                    // reports code 126, and only when no weighted event exists.
                    if (passes.getWeightedPassEvent() == null) {
                        if (isViewAttached()) {
                            getView().handleResponseCode(126);
                        }
                    }
                } else {
                    // A fixed expiration applies once the pass has more than one use. Otherwise
                    // the pass's own expiration rule window is used, and failing that the weighted
                    // event's duration window.
                    if (pass.getExpiration() != null && pass.getUsesCount() > 1) /*Applicable to multi-pass usage expiration*/ {
                        ticketExpiry = pass.getExpiration();
                    } else if (pass.getExpirationRule() != null) {
                        ticketExpiry = pass.getExpirationRule().getWindowEnd(searchTime);
                    } else if (pass.getExpirationRule() == null && passes.getWeightedPassEvent() != null && pass.getStatus().equals("USABLE")) {
                        ticketExpiry = passes.getWeightedPassEvent().getDurationRule().getWindowEnd(searchTime);
                    } else if (pass.getExpirationRule() == null && passes.getWeightedPassEvent() != null && pass.getStatus().equals("USING")) {
                        ticketExpiry = passes.getWeightedPassEvent().getDurationExpirationCalendarObj();
                    }
                }
            }

            // Nulls are skipped because TreeSet cannot order them.
            if (ticketExpiry != null) {
                ticketExpirations.add(ticketExpiry);
            }

            if (ticketExpiry != null) {
                ticketExpirations.add(ticketExpiry);
            }
        }
        // The earliest time wins: with candidates at 10:00 and 09:30, 09:30 is returned.
        Calendar firstExpiry = ticketExpirations.first();
        return firstExpiry;
    }

    /**
     * Decodes standard Base64 and then image bytes. Invalid Base64 throws and is caught, returning
     * null; bytes that are not an image make decodeByteArray return null.
     */
    public Bitmap base64ToBitmap(String image) {
        try {
            byte[] encodeByte = Base64.decode(image, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Builds one line per distinct upper-cased label, from either the label name or the parent
     * label name. Lines are ordered reverse-alphabetically, and each line ends with a newline.
     * Example with multiplier "x" and showProductCount false: DAY, DAY, ADULT count as DAY=2 and
     * ADULT=1, giving "2x DAY\nADULT\n". With showProductCount true it gives "2x DAY\n1x ADULT\n".
     */
    public String buildPassLabelString(Passes passes, boolean isSelectedProduct, boolean showProductCount, String productMultiplierStr) {
        HashMap<String, Integer> labelMap = new HashMap<String, Integer>();
        String[] labels = new String[passes.getPasses().size()];
        if (isSelectedProduct == false) {
            for (int i = 0; i < labels.length; i++) {
                labels[i] = passes.getPasses().get(i).getLabelName().toUpperCase();
            }
        } else {
            for (int i = 0; i < labels.length; i++) {
                labels[i] = passes.getPasses().get(i).getParentLabelName().toUpperCase();
            }
        }


        for (String label : labels) {
            Timber.tag(TAG).e(label);
            if (labelMap.containsKey(label)) {
                int count = labelMap.get(label) + 1;
                labelMap.put(label, count);
            } else {
                labelMap.put(label, 1);
            }
            // Any label longer than 20 characters asks an attached view to use text size 20 for
            // the labels.
            if (label.length() > 20) {
                if (isViewAttached()) {
                    getView().setPassLabelsTextSize(20);
                }
            }
        }
        ArrayList<String> productStrings = new ArrayList<String>();

        // Reverse ordering means later letters come first, for example ZONE before ADULT.
        TreeSet<String> productLabels = new TreeSet<String>(Collections.reverseOrder());
        productLabels.addAll(labelMap.keySet());
        for (String productLabel : productLabels) {
            if (showProductCount) {
                productStrings.add(labelMap.get(productLabel) + productMultiplierStr + " " + productLabel + "\n");//e.g. 1x Yellow Ticket
            } else if (labelMap.get(productLabel) > 1) {
                productStrings.add(labelMap.get(productLabel) + productMultiplierStr + " " + productLabel + "\n");//e.g. 2x Yellow Tickets
            } else {
                productStrings.add(productLabel + "\n");//e.g. Yellow Ticket
            }
        }
        String multiLabelStr = "";
        for (String multiLabel : productStrings) {
            multiLabelStr += multiLabel;
        }

        return multiLabelStr;
    }

    /**
     * Loads the V3's first animation image, at index 0, from the cache as Base64. When no image is
     * stored, decoding runs on an empty array instead.
     */
    public Bitmap getBitmapFromV3(V3 v3, Context ctx) {
        if (v3 == null) {
            return null;
        }
        Bitmap bitmap;
        PassCacheDatabaseManager passCacheDatabaseManager = PassCacheDatabaseManager.getInstance(ctx, TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii());
        String base64Image = passCacheDatabaseManager.getBase64AnimationImage(v3, 0);
        byte[] decodedString = new byte[0];
        if (base64Image != null) {
            decodedString = Base64.decode(base64Image, Base64.DEFAULT);
        }
        bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        return bitmap;
    }

    /**
     * Produces "<date> at <time>" using the two patterns and the default locale and time zone.
     * Each pattern is built per call, because SimpleDateFormat is not shared safely between
     * threads.
     */
    public String formatDateAndTime(Calendar cal, String dateFormat, String timeFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeFormat);
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat);

        Timber.tag(TAG).e("formatDateAndTime: Date  : " + cal.getTime());
        String expirationTime = dateFormatter.format(cal.getTime()) + " at " + simpleDateFormat.format(cal.getTime());
        Timber.tag(TAG).d(expirationTime);
        return expirationTime;
    }

    /**
     * Picks the earliest display end among USABLE passes. A pass with a rule but no fixed
     * expiration uses that rule's window end. The first pass with allowed uses uses the weighted
     * event's duration window, but only when there is a single pass. If no pass qualifies, it
     * falls back to getExpirationTime.
     */
    public Calendar getDisplayDuration(Passes passes, Calendar searchTime) {
        Calendar earliestEnd = null;
        PassEvent weightedPassEvent = null;
        for (Pass pass : passes.getPasses()) {
            String passState = pass.getStatus(searchTime);
            Calendar windowEnd;
            if (passState.equals("USABLE") && pass.getExpiration() == null && pass.getExpirationRule() != null) {
                windowEnd = pass.getExpirationRule().getWindowEnd(searchTime);
            } else if (passState.equals("USABLE") && pass.getAllowedUses() > 0 && weightedPassEvent == null) {
                weightedPassEvent = passes.getWeightedPassEvent();
                if (weightedPassEvent == null) {
                    getView().handleResponseCode(126);
                    continue;
                }
                // With several passes, this branch contributes no window end, and the loop moves
                // to the next pass.
                if (passes.getPasses().size() > 1) {
                    passes.getEarliestPassUseEnd(searchTime);
                    continue;
                }
                windowEnd = weightedPassEvent.getDurationRule().getWindowEnd(searchTime);
            } else {
                continue;
            }
            // keep the earliest window end
            if (earliestEnd == null || earliestEnd.getTime().after(windowEnd.getTime())) {
                earliestEnd = windowEnd;
            }
        }
        return earliestEnd == null ? getExpirationTime(passes, searchTime) : earliestEnd;
    }

    /**
     * The stored last access time must not be null. When it lies after the current time, the SDK
     * logs the user out and an attached view receives code 122.
     */
    public void checkForFraud(Context ctx) {
        Timber.tag(TAG).d("checkForFraud() called with: ctx");
        Calendar accessdate = TallatoSDK.getLastAccessTime(ctx);
        GregorianCalendar rightNow = new GregorianCalendar();
        //the last access time lies in the future, so the device clock was set back
        if (accessdate.getTime().after(rightNow.getTime())) {
            TallatoSDK.logout(ctx);
            if (isViewAttached()) {
                getView().handleResponseCode(122);
                Timber.tag(TAG).d("getView.handleResponseCode()");
            }
        }
    }

    /**
     * Joins the non-empty encrypted payloads of all passes with "|"; payloads "A", "" and "B" give
     * "A|B". The result is empty when no pass has a payload or the first pass carries either
     * attribute. The list must not be empty, or get(0) throws.
     */
    String prepareQrCodesForCombinedUsage(Passes passes) {
        String qrcode = "";
        Pass masterPass = passes.getPasses().get(0);
        String masterPassCultureID = masterPass.getAttribute("origin_zone");
        String grouping_id = masterPass.getAttribute("grouping_id");
        /*
            Don't set the QrCode for combined usage if the first pass has an origin_zone or grouping_id attribute set
         */
        if (masterPassCultureID != null || grouping_id != null) {
            return qrcode;
        }
        for (Pass pass : passes.getPasses()) {
            if (pass.getEncryptedPayload() != null && pass.getEncryptedPayload().length() > 0) {
                qrcode += (qrcode.length() == 0 ? "" : "|") + pass.getEncryptedPayload();
            }
        }
        return qrcode;
    }
}
