/*
 * Runs the pass screen behind a V3HtmlView. It splits a Passes set into device-locked and other
 * passes. When any unlocked pass is present, the whole set is posted to the server as uses. When
 * only device-locked passes remain, they are activated locally, their use rows are stored and a
 * batch upload starts. Results reach the view through updatePasses, numeric handleResponseCode
 * values and other callbacks. The presenter keeps one Timer for the expiry task and a
 * CompositeSubscription for activation work, which clear() empties.
 */
package co.tallato.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.text.TextUtils;
import android.util.Base64;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.Api.JsonRestRequest;
import co.tallato.sdk.Api.JsonRestRequestListener;
import co.tallato.mvp.MvpBasePresenter;
import co.tallato.sdk.passcache.PassCacheManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

class V3HtmlPresenter extends MvpBasePresenter<V3HtmlView> {
    private static final String TAG = V3HtmlPresenter.class.getSimpleName();
    /**
     * Current expiry Timer; setUpDisplayDurationTimer assigns a new one and cancleExpireTask
     * cancels whatever is held here.
     */
    private Timer timer;
    /**
     * Holds the activation subscription made in activatePasses so clear() can unsubscribe it.
     */
    private final CompositeSubscription subs = new CompositeSubscription();
    /**
     * Map keys shared by categorizedPassListBeforeActivation and the branch logic in
     * activatePasses.
     */
    private static final String CLOUD = "CLOUD";
    private static final String DEVICE = "DEVICE";


    /**
     * True only when all four lock fields of the pass are empty; a null pass gives false.
     */
    private final Func1<Pass,Boolean> CLOUD_PASS_FILTER = new Func1<Pass, Boolean>() {
        @Override
        public Boolean call(Pass pass) {
            return pass == null ? false :
                    (pass.getLockedToDevice().isEmpty() &&
                            pass.getLockedToDeviceModel().isEmpty() &&
                            pass.getLockedToDeviceNickname().isEmpty() &&
                            pass.getLockedToDeviceAppInstallationId().isEmpty());
        }
    };

    /**
     * Splits by getLockedToDevice alone: a non-empty value sends the pass to DEVICE, and anything
     * else, including null since TextUtils.isEmpty treats null as empty, goes to CLOUD. For
     * example, three passes with one locked give DEVICE with one pass and CLOUD with two.
     */
    private Observable.Transformer<List<Pass>,Map<String,List<Pass>>> categorizedPassListBeforeActivation() {
        return passListObservable -> passListObservable
                .map(passes -> {
                    Map<String,List<Pass>> categorizedPasses = new HashMap<>();
                    List<Pass> devicePasses = new ArrayList<>();
                    List<Pass> cloudPasses = new ArrayList<>();
                    for (Pass p : passes) {
                        if (!TextUtils.isEmpty(p.getLockedToDevice())) devicePasses.add(p);
                        else cloudPasses.add(p);
                    }
                    // A key is added only for a non-empty list, so activatePasses can branch on
                    // containsKey; empty input yields an empty map.
                    if (!devicePasses.isEmpty()) {
                        categorizedPasses.put(DEVICE,devicePasses);
                    }
                    if (!cloudPasses.isEmpty()) {
                        categorizedPasses.put(CLOUD,cloudPasses);
                    }
                    return categorizedPasses;
                });
    }

    /**
     * Posts the passes' uses with the current coordinates as strings, and the
     * JsonRestRequestListener receives the response; a JSONException is only printed and no
     * request is sent.
     */
    private void setCloudPassesActivation(Activity activity, List<Pass> cloudPasses, JsonRestRequestListener listener) {
        Location location = GPSTracker.getLocation(activity);
        double lat = 0.0;
        double lon = 0.0;
        if (location != null) {
            lat = location.getLatitude();
            lon = location.getLongitude();
        }
        try {
            //pass uses
            JSONObject jo = new JSONObject();
            jo.put("lat", Double.toString(lat));
            jo.put("lon", Double.toString(lon));    //if no location got from GPS, then default value 0.0 is already set to lat and lon

            String url;
            // For a single pass with uuid "abc" the URL is base + "passes/abc/uses" with only lat
            // and lon. For two passes "a" and "b" it is base + "passes/multi/uses" with pass_uuids
            // ["a","b"]. An empty list also takes the multi branch, with an empty array.
            if (cloudPasses.size() == 1) {
                String uuid = cloudPasses.get(0).getUuid();
                url = TallatoSDK.SDKUtility.getBaseApiUrl() + "passes/" + uuid + "/uses";
            } else {
                url = TallatoSDK.SDKUtility.getBaseApiUrl() + "passes/multi/uses";
                JSONArray passUuids = new JSONArray();
                for (Pass p: cloudPasses) {
                    passUuids.put(p.getUuid());
                }
                jo.put("pass_uuids", passUuids);
            }
            // Whether errors raise an alert is taken from the SDK settings.
            JsonRestRequest jsonRestRequest = new JsonRestRequest(activity, null, listener, TallatoSDK.SDKUtility.getAlertOnErrors());
            jsonRestRequest.post(url, jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Activates device-locked passes without the server. It refreshes them from the cache, then
     * refuses on the first failing check: enablers (121), activation restrictions (130), missing
     * weighted event (126), not usable offline (113). On success it stamps each pass, records a
     * use row, saves, uploads and schedules expiry.
     */
    private void setDevicePassesActivation(Activity activity, List<Pass> devicePasses) {
        Location location = GPSTracker.getLocation(activity);
        double lat = 0.0;
        double lon = 0.0;
        if (location != null) {
            lat = location.getLatitude();
            lon = location.getLongitude();
        }

        //get Passes object with refreshed pass objects that have all their event objects updated
        Passes passes = PassCacheDatabaseManager.getInstance(
                activity,
                TallatoSDK.SDKUtility.getAuthToken(),
                TallatoSDK.SDKUtility.getAii()
        )
                .updatePassesFromCache((ArrayList<Pass>) devicePasses);

        if (isViewAttached()) {
            // Runs before the checks below, so the view shows the refreshed passes even when
            // activation is then refused.
            V3_Activity.setPasses(passes.getPasses()); //sets the passes object to a static field so it can be used later

            getView().updatePasses(passes);
        }

        //can't activate passes with required enablers
        if (!passes.hasRequiredEnablers()) {
            if (isViewAttached()) {
                getView().handleResponseCode(121);
            }

            return;
        }

        //can't activate passes that fail their activation restrictions
        if (!passes.passedActivationRestrictions(new GregorianCalendar())) {
            if (isViewAttached()) {
                getView().handleResponseCode(130);
            }

            return;
        }

        // The weighted event's Event is what each pass is activated with below, so activation
        // stops without it.
        if (passes.getWeightedPassEvent() == null) {
            getView().handleResponseCode(126);
            return;
        }

        if (passes.isUsableOffline()) {
            // One timestamp is shared by every pass, so each activation and use row in this batch
            // carries the same time.
            GregorianCalendar currentTime = new GregorianCalendar();
            Event event = passes.getWeightedPassEvent().getEvent();

            //update pass entries
            for (Pass pass : passes.getPasses()) {
                String passUuid = pass.getUuid();
                pass.activate(currentTime, event);
                Timber.tag("GETPASSES").d("calling save pass from v3htmlpresenter");
                PassCacheDatabaseManager.getInstance(activity, TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii()).save(pass);

                String eventUuid = event.getUuid();
                String ts = ApiUtility.getSFromCalendar(currentTime);
                String lats = Double.toString(lat);
                String lons = Double.toString(lon);

                // the uses count is only recorded for passes that allow at least one use
                int count = 0;
                // Example: allowedUses 0 records count 0; allowedUses 5 after 2 uses records 2.
                if (pass.getAllowedUses() >= 1) {
                    count = pass.getUsesCount();
                }

                // One row per pass; coordinates are stored as "0.0" when no location was
                // available.
                PassUseDatabase.getInstance(activity, TallatoSDK.SDKUtility.getAii()).insert(passUuid, eventUuid, ts, lats, lons, count);
            }

            // Saves the whole set after the per-pass saves above.
            PassCacheDatabaseManager.getInstance(activity, TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii()).save(passes);

            // Started only after every use row of this batch has been inserted.
            new SendBatchPassUsesRequest(activity).execute();

            //refresh the passes object from the cache so it yields the new passEvents and their durations
            passes = PassCacheDatabaseManager.getInstance(activity, TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii()).updatePassesFromCache(passes);

            if (isViewAttached()) {
                getView().updatePasses(passes);
            }

            // Scheduled from the passes re-read after activation, so it uses the new pass events.
            setUpDisplayDurationTimer(passes, new GregorianCalendar(TimeZone.getDefault()));
        } else {    //passes can't be validated offline
            if (isViewAttached()) {
                getView().handleResponseCode(113);
            }
        }
    }

    /**
     * Clears the pass cache first, then removes duplicate passes using Pass equality and groups
     * them on an io thread. Delivers the groups on the main thread, where they go to the cloud or
     * the device path. Nothing happens when activity is null.
     */
    void activatePasses(final Activity activity, Calendar currentTime, final Passes passes, String loadingMessage, final JsonRestRequestListener listener) {
        PassCacheManager.get().evictAll();

        Timber.tag(TAG).d("activatePasses() called with: ctx = [" + activity + "], currentTime = [" + currentTime + "], passes = [" + passes + "], loadingMessage = [" + loadingMessage + "], listener = [" + listener + "]");

        if (activity == null) {
            return;
        }

        Single<Map<String,List<Pass>>> activationObservable = Observable.from(passes.getPasses())
                .distinct()
                .toList()
                .compose(categorizedPassListBeforeActivation())
                .toSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        subs.add(activationObservable.subscribe(new SingleSubscriber<Map<String, List<Pass>>>() {
            @Override
            public void onSuccess(Map<String,List<Pass>> categorizedPasses) {
                // With both kinds present, cloud passes then device passes go to the server in one
                // request. Example: one of each makes a list of two, so the multi-uses URL is
                // used.
                if ( categorizedPasses.containsKey(CLOUD) && categorizedPasses.containsKey(DEVICE) ) {

                    final List<Pass> cloudPassesL = categorizedPasses.get(CLOUD);
                    final List<Pass> devicePassesL = categorizedPasses.get(DEVICE);
                    List<Pass> allPasses = new ArrayList<>();
                    allPasses.addAll(cloudPassesL);
                    allPasses.addAll(devicePassesL);
                    setCloudPassesActivation(activity, allPasses, listener);

                } else if (categorizedPasses.containsKey(CLOUD)) {
                    setCloudPassesActivation(activity, categorizedPasses.get(CLOUD), listener);
                } else {
                    // Reached when no CLOUD key exists, that is, when only device-locked passes
                    // were grouped.
                    setDevicePassesActivation(activity, categorizedPasses.get(DEVICE));
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        }));
    }

    /**
     * Cancels and purges the pending task; the field keeps the cancelled Timer until the next
     * schedule replaces it.
     */
    void cancleExpireTask() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    /**
     * A stored last access time later than the device clock logs the user out and reports 122.
     * Otherwise the views and web view are built. Equal times count as fine because after() is
     * strict.
     */
    void checkForFraud(Context ctx) {
        Calendar currentLastAccessTime = TallatoSDK.getLastAccessTime(ctx);
        Calendar currentTime = new GregorianCalendar();

        if (currentLastAccessTime.getTime().after(currentTime.getTime())) { //current system time is earlier than database entry --> fraud/malicious tampering with the system clock
            TallatoSDK.logout(ctx);

            if (isViewAttached()) {
                getView().handleResponseCode(122);
            }
        } else {    //all is fine -- safe to open webview!
            if (isViewAttached()) {
                getView().setUpViews();
                getView().initializeWebView();
            }
        }
    }

    /**
     * Returns false at the first failing check, in this order: null or empty list (104), enablers
     * (121), activation restrictions (130), no weighted event (126).
     */
    boolean checkIfPassCanBeDisplayed(Passes p, ArrayList<Pass> passArray, Context ctx, Calendar currentDate, Activity activity) {
        if (p == null || passArray.size() < 1) {
            if (isViewAttached()) {
                getView().handleResponseCode(104);
            }
            return false;
        }

        if (!p.hasRequiredEnablers() && isViewAttached()) {
            getView().handleResponseCode(121);
            return false;
        }

        if (!p.passedActivationRestrictions(currentDate) && isViewAttached()) {
            getView().handleResponseCode(130);
            return false;
        }

        if (p.getWeightedPassEvent() == null) {
            getView().handleResponseCode(126);
            return false;
        }

        Timber.tag("TAG").d("PASS CAN BE DISPLAYED");
        return true;
    }
    /**
     * Offline, the passes are refreshed from the cache, shown, and validated through
     * checkIfPassCanBeDisplayed, returning early when that fails. Online, that validation is not
     * run here.
     */
    void checkNumberOfPasses(Passes passes, ArrayList<Pass> passArray, Context ctx, Calendar currentDate, Activity activity, JsonRestRequestListener jsonRestRequestListener) {
        if (passes == null || passArray.size() < 1) {
            if (isViewAttached()) {
                getView().handleResponseCode(104);
            }
        } else {
            // If the user has no internet then just show what they have.
            if (!ApiUtility.internetIsAvailable(ctx)) {
                passes = PassCacheDatabaseManager.getInstance(ctx, TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii()).updatePassesFromCache(passes);
                if (isViewAttached()) {
                    getView().updatePasses(passes);
                }

                boolean goodToDisplayPass = checkIfPassCanBeDisplayed(passes, passArray, ctx, currentDate, activity);

                if (!goodToDisplayPass) {
                    return;
                }
            }

            // Set by the first pass that is USABLE and either allows uses or has no fixed
            // expiration.
            boolean showActivateButton = false;
            for (Pass pass : passes.getPasses()) {
                String status = pass.getStatus(currentDate);
                if (status.equals("USABLE") && (pass.getAllowedUses() > 0 || pass.getExpiration() == null)) {
                    showActivateButton = true;
                    break;
                }
            }
            if (showActivateButton) {
                if (isViewAttached()) {
                    getView().passesAreReadyToActivate();
                }
            } else {
                if (isViewAttached()) {
                    getView().passesAreReadyToActivate();
                }
            }
        }
    }

    /**
     * CompositeSubscription.clear unsubscribes everything held but leaves subs usable for later
     * activations.
     */
    void clear() {
        subs.clear();
    }

    /**
     * Both patterns use the default locale and are joined by the literal " at ". For example,
     * patterns "dd" and "HH" at 7 pm on the 9th give "09 at 19".
     */
    public String formatDateAndTime(Calendar calendar, String dateFormat, String timeFormat) {
        DateFormat timeFormatter = new SimpleDateFormat(timeFormat, Locale.getDefault());
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
        String dateAndTimeFormatted = dateFormatter.format(calendar.getTime()) + " at " + timeFormatter.format(calendar.getTime());

        Timber.tag(TAG).d(dateAndTimeFormatted);

        return dateAndTimeFormatted;
    }

    /**
     * Decodes image index 0 for the V3 from the cache. A missing string leaves an empty byte
     * array, for which BitmapFactory returns null. The result is therefore null for a null V3, a
     * missing image or undecodable data.
     */
    Bitmap getBitmapFromV3(V3 v3Obj, Context ctx) {

        if (v3Obj == null) {
            return null;
        }

        String encodedBarcodeString = PassCacheDatabaseManager.getInstance(ctx, TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii()).getBase64AnimationImage(v3Obj, 0);

        byte[] decodedString = new byte[0];
        if (encodedBarcodeString != null) {
            decodedString = Base64.decode(encodedBarcodeString, Base64.DEFAULT);
        }
        Bitmap decodedBarcodeBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

        return decodedBarcodeBitmap;
    }

    /**
     * Picks the earliest window end among USABLE passes. A pass with no fixed expiration but an
     * expiration rule uses that rule. Otherwise a pass with allowed uses uses the weighted event's
     * duration rule, fetched at most once. Example: ends at 10:00 and 09:00 give 09:00.
     */
    public Calendar getDisplayDuration(Passes p, Calendar currentCalendar) {
        Calendar passExpiration = null;
        PassEvent activationPassEvent = null;	//the weighted pass event is only fetched once

        for (Pass pass : p.getPasses()) {
            String status = pass.getStatus(currentCalendar);
            if (status.equals("USABLE") && pass.getExpiration() == null && pass.getExpirationRule() != null) {
                Calendar durationWindowEnd = pass.getExpirationRule().getWindowEnd(currentCalendar);
                // Keeps the earlier end: a later candidate leaves passExpiration unchanged.
                if (passExpiration == null || passExpiration.getTime().after(durationWindowEnd.getTime())) {
                    passExpiration = durationWindowEnd;
                }
            } else if (status.equals("USABLE") && pass.getAllowedUses() > 0 && activationPassEvent == null) {
                activationPassEvent = p.getWeightedPassEvent();

                // Reports 126 and moves on; activationPassEvent stays null, so the next qualifying
                // pass asks again.
                if (activationPassEvent == null) {
                    getView().handleResponseCode(126);
                    continue;
                }

                Calendar durationWindowEnd = activationPassEvent.getDurationRule().getWindowEnd(currentCalendar);
                if (passExpiration == null || passExpiration.getTime().after(durationWindowEnd.getTime())) {
                    passExpiration = durationWindowEnd;
                }
            }
        }

        // When no USABLE pass supplied an end, falls back to the status-based lookup.
        if (passExpiration == null) {
            passExpiration = getExpirationTime(p, currentCalendar);
        }

        return passExpiration;
    }

    /**
     * Returns the end from the first pass that yields one. USING passes take the duration
     * expiration of their first pass event, or the weighted event's when the pass has none. USABLE
     * passes take their expiration rule's window end, or the weighted event's duration window end.
     */
    public Calendar getExpirationTime(Passes p, Calendar currentCalendar) {
        Calendar passExpiration = null;

        for (Pass pass : p.getPasses()) {
            // Once a value is set, every later pass is skipped by the continue.
            if (passExpiration != null) {
                if (passExpiration.after(passExpiration)) {
                    passExpiration = passExpiration;
                } else {
                    passExpiration = passExpiration;
                }
                continue;
            }

            // Reads getPassEvents().get(0), so a USING pass must have at least one pass event.
            if (pass.getStatus().equals("USING")) {
                if (p.getWeightedPassEvent() != null && pass.getPassEvents().get(0).getDurationExpirationCalendarObj() == null && p.getWeightedPassEvent().getDurationExpirationCalendarObj() != null) {
                    passExpiration = p.getWeightedPassEvent().getDurationExpirationCalendarObj();
                } else if (pass.getPassEvents().get(0).getDurationExpirationCalendarObj() != null) {
                    passExpiration = pass.getPassEvents().get(0).getDurationExpirationCalendarObj();
                }

            }
            if (pass.getStatus().equals("USABLE")) {
                // A USABLE pass with allowed uses and no pass events contributes no end; 126 is
                // reported only when there is also no weighted event.
                if (pass.getAllowedUses() > 0 && pass.getPassEvents() == null) {
                    if (p.getWeightedPassEvent() == null) {
                        if (isViewAttached()) {
                            getView().handleResponseCode(126);
                        }
                    }
                } else {
                    if (pass.getExpirationRule() != null) {
                        passExpiration = pass.getExpirationRule().getWindowEnd(currentCalendar);
                    } else if (pass.getExpirationRule() == null && p.getWeightedPassEvent() != null && pass.getStatus().equals("USABLE")) {
                        passExpiration = p.getWeightedPassEvent().getDurationRule().getWindowEnd(currentCalendar);
                    } else if (pass.getExpirationRule() == null && p.getWeightedPassEvent() != null && pass.getStatus().equals("USING")) {
                        passExpiration = p.getWeightedPassEvent().getDurationExpirationCalendarObj();
                    }
                }
            }
        }
        return passExpiration;
    }

    /**
     * Follows the first element at each level: first pass, first pass event, its Event, first V3.
     * An empty list throws from get(0) before the null check is reached.
     */
    V3 getV3FromPasses(Passes passes) {
        V3 v3 = passes.getPasses().get(0).getPassEvents().get(0).getEvent().getV3().get(0);
        if (v3 == null) {
            throw new NullPointerException("V3 object cannot be null; Make sure user has bought tickets, and they are cached in the database");
        }
        return v3;
    }

    /**
     * Stores the current device time through TallatoSDK; checkForFraud reads a last access time
     * back through TallatoSDK.getLastAccessTime.
     */
    public void insertOrUpdateLastAccessTime(Context ctx) {
        TallatoSDK.saveLastAccessTime(new GregorianCalendar());
    }

    /**
     * Writes app-private template.html; MODE_PRIVATE replaces any earlier content, and failures
     * are only printed.
     */
    void saveHtml(String html, Context ctx) {
        // Template
        try {
            FileOutputStream fos = ctx.openFileOutput("template.html", Context.MODE_PRIVATE);
            fos.write(html.getBytes());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Schedules expireTask for the earliest use end of the first pass only.
     */
    void setUpDisplayDurationTimer(Passes passes, Calendar currentTime) {
        // create a timer task and schedule it to run at a designated time
        timer = new java.util.Timer();
        Calendar earliestExpiration = passes.getPasses().get(0).getEarliestPassUseEnd(currentTime);

        // With no end found, the task is scheduled for now, and Timer runs a past or present time
        // at once.
        if (earliestExpiration == null) {
            earliestExpiration = new GregorianCalendar();
        }

        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = new Timer();
        }
        timer.schedule(new expireTask(), earliestExpiration.getTime());
    }

    /**
     * Parses the server response into the cache, clearing old pass data, shows the parsed passes
     * and saves them again. A JSON or IO failure shows an error dialog instead.
     */
    void updateDatabaseWithResponseFromJson(Context ctx, Passes passes, JsonResponse response) {
        //update the database on success
        try {
            // Clean out any old pass data while saving the parsed response.
            Passes parsedPasses = PassCacheDatabaseManager.getInstance(ctx, TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii()).parseJsonResponseAndSaveWithDBClear(response);
            if (isViewAttached()) {
                getView().updatePasses(parsedPasses);
                V3_Activity.setPasses(parsedPasses.getPasses()); //sets the passes object to a static field so it can be used later

                Timber.tag(TAG).d("updateDatabaseWithResponseFromJson() called with: ctx = [" + ctx + "], passes = [" + parsedPasses + "], response = [" + response + "]");
            }
            Calendar laterThanExp = parsedPasses.getEarliestExpiration();
            String myDateStr = null;
            if (laterThanExp != null) {
                Calendar cal = new GregorianCalendar();
                cal.setTime(laterThanExp.getTime());
                cal.setTimeZone(TimeZone.getDefault());

                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                myDateStr = sdf.format(cal.getTime());
            }

            // Lastly refresh the database with updated passes.
            PassCacheDatabaseManager.getInstance(ctx, TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii()).save(parsedPasses);
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            ApiUtility.popDialog(ctx, "Activation Error",
                    "There was an error activating your pass. Please try again.", "Ok");
        }
    }

    /**
     * Runs on the Timer's background thread, not the main thread. It only evicts the cache and
     * notifies the view while a view is attached.
     */
    private class expireTask extends TimerTask {
        public void run() {
            if (isViewAttached()) {
                PassCacheManager.get().evictAll();
                getView().setExpiryTask();
            }
        }
    }



}
