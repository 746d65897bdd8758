/*
 * Runs the screen for passes that are being activated or are already active. activatePasses or
 * activateDeepLinkPasses pick device activation (devicePassActivation) or server activation
 * (cloudPassActivation). Both then reload the passes list from the cache and run the same setup
 * steps: animation surfaces, header and footer texts, the per-pass data screen and the barcode.
 * The presenter holds mutable state that several callbacks read and replace: the current passes
 * list, the chosen barcode validation, and timers for pass expiry, barcode refresh and the footer
 * clock. Most view calls check isViewAttached first, and java.util.Timer callbacks post their view
 * work to the main looper.
 */
package co.tallato.sdk;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.TallatoSDK.SDKUtility;
import co.tallato.sdk.data.identifiers.IdentifiersRepository;
import co.tallato.sdk.data.userAccount.UserAccountRepository;
import co.tallato.sdk.model.common.BarcodeValidation;
import co.tallato.sdk.model.config.Conf;
import co.tallato.sdk.model.config.DataScreenItem;
import co.tallato.sdk.model.config.NativeV3Configuration;
import co.tallato.sdk.model.config.SupportedLocale;
import co.tallato.mvp.MvpBasePresenter;
import co.tallato.mvp.MvpView;
import co.tallato.sdk.passcache.PassCacheManager;
import co.tallato.sdk.post_body.PostPassActivation;
import co.tallato.sdk.serializers.NativeV3ConfigSerializer;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Pairs the presenter with the view contract it drives.
 */
public interface NativeV3 {
    /**
     * Presenter for the activation screen. It must be built with a non-null activity, because the
     * constructor reads conf.json through that activity's assets.
     */
    class Presenter extends MvpBasePresenter<View> {
        /**
         * Asset file name that loadConf parses into the Conf used by the barcode, format and
         * header helpers.
         */
        private static final String CONF = "conf.json";
        /**
         * Millisecond units for timer arithmetic; DAY (86 400 000 ms) is the cut-off between
         * relative and absolute expiry text.
         */
        private static final int SECOND = 1000;
        private static final int MINUTE = 60 * SECOND;
        private static final int HOUR = 60 * MINUTE;
        private static final int DAY = 24 * HOUR;
        /**
         * Data screen tokens matched in setupDataScreen; the two expiration keys are also values
         * the remote config may return to choose which expiry is appended to barcode payloads.
         */
        public static final String COST = "$cost";
        public static final String PURCHASED_TIME = "$purchased_time";
        public static final String TICKET_SERIAL_NUMBER = "$ticket_serial_number";
        public static final String EXPIRATION_TIME = "$expiration_time";
        /**
         * Remote config key queried in setQrCode; its result is passed on as the expiration key
         * for payload building.
         */
        public static final String PAYLOAD_EXPIRATION = "payload_expiration";
        public static final String V3_EXPIRATION_TIME = "$v3_expiration_time";
        /**
         * Footer slot selector for setupFooterText: 0 writes the footer header line, 1 writes the
         * footer bottom line.
         */
        private static final int FOOTER_TOP_TYPE = 0;
        private static final int FOOTER_BOTTOM_TYPE = 1;
        private final Conf conf;
        private final CompositeSubscription subs = new CompositeSubscription();
        private Activity activity;
        private Application application;
        private List<Pass> passes;
        private String dateFormat;
        private String timeFormat;
        private String defaultDateFormat;
        private String defaultTimeFormat;
        private NativeV3Configuration v3Config;
        /**
         * Countdown shown while the activation indicator is on; cancelled and replaced by each
         * setUpCountDownDisplayTimer call.
         */
        private CountDownTimer showTheIndicatorTask;
        /**
         * Shared by both footer slots: the single currentAndRemainingTimeTimerTask reads this flag
         * on each tick, so only one footer clock mode can be active at a time.
         */
        private boolean isCurrentTimeSelected;
        private CountDownTimer currentAndRemainingTimeTimerTask = null;
        /**
         * Single-shot timers; a cancelled java.util.Timer cannot be reused, so the scheduling
         * methods always create a fresh one.
         */
        private Timer passesExpiryTimer;
        private Timer refreshEncryptedQrTimer;
        /**
         * Once set to true it is never recomputed, because activatePasses only evaluates it while
         * it is false.
         */
        private Boolean isContainsUsable = false;
        @Inject
        UserAccountRepository userAccountRepository;
        @Inject
        IdentifiersRepository repository;
        /**
         * Chosen by isProductBarcodeValidationEnabled, which picks the pass validation with the
         * smallest refresh rate. It is later read by updateRefreshRate and
         * scheduleRefreshQrTimerTask.
         */
        private BarcodeValidation productBarcodeValidation = null;

        /**
         * activity is assigned before loadConf runs because readAssetFile opens the asset through
         * it. Injection comes last, so the repositories stay null during construction.
         */
        public Presenter(Application application, Activity activity, List<Pass> passes, NativeV3Configuration nativeV3Configuration) {
            this.activity = activity;
            this.application = application;
            this.passes = passes;
            this.conf = loadConf();
            this.v3Config = nativeV3Configuration;
            TallatoSDK.SDKUtility.getSdkComponent().inject(this);
        }

        /**
         * Activates through the server. On success it clears the pass cache, stores the returned
         * passes and reloads them, then either opens the deep link or builds the screen.
         */
        private void cloudPassActivation(double lat, double lng, boolean isDeepLink, String deepLinkUrl) {

            Observable<ResponseBody> call;
            // A single pass uses the per-pass endpoint with no ticket list. Two or more passes
            // send all their UUIDs in one request body. Coordinates are sent as strings, and 0.0
            // means no location fix.
            if (passes.size() == 1) {
                call = RestClientImpl.getRestClient(true).postSinglePassActivation(passes.get(0).getUuid(), new PostPassActivation(Double.toString(lat), Double.toString(lng), null));
            } else {
                List<String> tickets = new ArrayList<>();
                for (Pass pass : passes) {
                    tickets.add(pass.getUuid());
                }

                call = RestClientImpl.getRestClient(true).postMultiplePassActivation(new PostPassActivation(Double.toString(lat), Double.toString(lng), tickets));
            }

            // A body that cannot be read or parsed becomes null. The success handler below then
            // treats it as a response without errors.
            call.map(new Func1<ResponseBody, JsonResponse>() {
                @Override
                public JsonResponse call(ResponseBody responseBody) {
                    JsonResponse jsonResponse;
                    try {
                        jsonResponse = new JsonResponse(responseBody.string());
                    } catch (Exception e) {
                        jsonResponse = null;
                    }
                    return jsonResponse;
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        JsonResponse jsonResponse = new JsonResponse();
                        jsonResponse.addError(0, "There was an error processing your request: " + throwable.getMessage());
                        handlePassActivationError(jsonResponse);
                    })
                    .subscribe(jsonResponse -> {

                        if (jsonResponse != null && jsonResponse.getErrors() != null && jsonResponse.getErrors().length() > 0) {
                            handlePassActivationError(jsonResponse);
                        } else {
                            PassCacheManager.get().evictAll();
                            updateDatabaseWithResponseFromJson(jsonResponse);

                            // Replaces the passes field with the cached versions. Everything after
                            // this line works on that refreshed list.
                            boolean hasPasses = hasPassesForActivation();

                            boolean isViewAttached = isViewAttached();

                            if (isViewAttached && hasPasses) {
                                schedulePassesExpiryTimerTask(passes);
                                if (isDeepLink) {
                                    if (isViewAttached() && !TextUtils.isEmpty(deepLinkUrl)) {
                                        getView().launchAppWithDeepLink(deepLinkUrl);
                                    }
                                } else {
                                    // The indicator decides the layout. true shows the indicator
                                    // text and countdown; false shows pass labels and footer
                                    // texts.
                                    if (NativeV3Helper.isIndicatorOn(v3Config, passes)) {
                                        setupSurfaceViews(true);
                                    } else {
                                        setupSurfaceViews(false);

                                    }
                                    setupQrCode();
                                    setupHeaderText();
                                    // Only this server path hides the splash on a fixed 2-second
                                    // delay. The device path relies on the barcode branches to
                                    // hide it.
                                    scheduleToHideSplashScreen();
                                    setupDataScreen(passes);
                                    if (isViewAttached()) {
                                        getView().passActivationCompleted();
                                        getDefaultActiveTicketScreen(passes);
                                    }
                                }
                            }

                        }
                    }, throwable -> {});
        }

        /**
         * Converts a price in minor units using the currency's fraction digits. For example, 1250
         * in a 2-digit currency gives 12.5, and 1250 in a 0-digit currency stays 1250.0.
         */
        private double convertToFractionPriceForCurrency(int price, Currency currency) {
            return new BigDecimal(price).movePointLeft(currency.getDefaultFractionDigits()).doubleValue();
        }

        /**
         * Builds one barcode string per eligible pass. key is the remote config result: only
         * $expiration_time or $v3_expiration_time causes a formatted expiry to be appended.
         */
        private List<String> createIndividualQrCode(List<Pass> tickets, String key) {
            List<String> codes = new ArrayList<>();
            String payload;
            String expirationTime = "";

            if (key != null && !key.equals("")) {
                if (key.equals(EXPIRATION_TIME)) {
                    Calendar expirationTimeForPasses = PassesActivationCalculator.getExpirationTimeForPasses(tickets);
                    expirationTime = ApiUtility.getSFromCalendar(expirationTimeForPasses);
                } else if (key.equals(V3_EXPIRATION_TIME)) {
                    Calendar expirationTimeForPasses = PassesActivationCalculator.getV3ExpirationTimeForPasses(tickets);
                    expirationTime = ApiUtility.getSFromCalendar(expirationTimeForPasses);
                }
            }
            for (Pass ticket : tickets) {
                // Passes carrying an origin_zone or grouping_id attribute yield no code, so the
                // returned list can be shorter than tickets.
                if (ticket.getAttribute("origin_zone") == null && ticket.getAttribute("grouping_id") == null) {

                    payload = "";

                    // The literal string "null" is treated like a missing prefix.
                    if (ticket.getBarcodePayloadPrefix() != null && !ticket.getBarcodePayloadPrefix().equals("null")) {
                        payload = ticket.getBarcodePayloadPrefix();
                    }

                    // A pass's own barcode validation payload takes precedence over its encrypted
                    // payload. Parts are joined with "|". For example, prefix P and payload X give
                    // "P|X", and an expiry E makes it "P|X|E".
                    if (ticket.hasBarcodeValidationEnabled()) {
                        payload = payload + (payload.length() == 0 ? "" : "|") + ticket.getBarcodeValidation().getPayloadData();
                    } else if (ticket.getEncryptedPayload() != null && ticket.getEncryptedPayload().length() > 0) {
                        payload = payload + (payload.length() == 0 ? "" : "|") + ticket.getEncryptedPayload();
                    }

                    if (expirationTime != "" && expirationTime != null) {
                        payload = payload + "|" + expirationTime;
                        codes.add(payload);
                    } else {
                        codes.add(payload);
                    }
                }
            }
            // Each call cancels and replaces the refresh timer, so the later call in
            // showIndividualQRCode supersedes this one.
            scheduleRefreshQrTimerTask();
            return codes;
        }

        /**
         * Activates offline. Each pass is activated and recorded locally, the whole set is saved
         * and reloaded, and then the screen is built or the deep link opened.
         */
        private void devicePassActivation(double lat, double lng, boolean isDeepLink, String deepLinkUrl) {
            if (activity == null) return;

            // With no common pass event it shows dialog 126; with an event lacking its Event it
            // shows dialog 119.
            PassEvent passEvent = PassesActivationCalculator.getHighestCommonPassEvent(passes);

            if (passEvent != null) {
                Event event = passEvent.getEvent();
                if (event != null) {
                    // The timestamp is captured once, so every use record in this batch carries
                    // the same time string.
                    String currentTimeInS = ApiUtility.getSFromCalendar(Calendar.getInstance());
                    String eventUuid = event.getUuid();

                    ArrayList<Observable<Pass>> observables = new ArrayList<>();
                    for (Pass ticket : passes) {
                        Observable<Pass> queryObservable = getPassOperationObservable(event, ticket, currentTimeInS, eventUuid, lat, lng);
                        observables.add(queryObservable);
                    }

                    // zip emits only after every per-pass observable has finished. Its value is
                    // the passes field itself, not the zipped results.
                    Observable.zip(observables, objects -> passes)
                            .doOnNext(tickets -> {
                                // getDumbPassesArrayList copies only the list. The Pass objects
                                // themselves are the ones activated above.
                                Passes oldAndUpdatedPasses = new Passes(getDumbPassesArrayList(passes), null);
                                PassCacheDatabaseManager.getInstance(activity, SDKUtility.getAuthToken(), SDKUtility.getAii()).save(oldAndUpdatedPasses);

                                if (ApiUtility.internetIsAvailable(activity))
                                    new SendBatchPassUsesRequest(activity).execute();

                                oldAndUpdatedPasses = new Passes(getDumbPassesArrayList(passes), null);
                                passes = getPassesArrayList(PassCacheDatabaseManager.getInstance(activity, SDKUtility.getAuthToken(), SDKUtility.getAii()).updatePassesFromCache(oldAndUpdatedPasses));
                                PassCacheManager.get().evictAll();
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(tickets -> {
                                if (!passes.isEmpty()) {
                                    schedulePassesExpiryTimerTask(passes);
                                    if (isDeepLink) {
                                        if (isViewAttached() && !TextUtils.isEmpty(deepLinkUrl)) {
                                            getView().launchAppWithDeepLink(deepLinkUrl);
                                        }
                                    } else {
                                        setupSurfaceViews(NativeV3Helper.isIndicatorOn(v3Config, passes));
                                        setupQrCode();
                                        setupHeaderText();
                                        setupDataScreen(passes);
                                        if (isViewAttached()) {
                                            getView().passActivationCompleted();
                                            getDefaultActiveTicketScreen(passes);
                                        }
                                    }
                                } else if (isViewAttached()) {
                                    getView().showErrorDialog(113);
                                }
                            })
                            .subscribe(new Subscriber<List<Pass>>() {
                                @Override
                                public void onCompleted() {

                                }

                                // Any failure in a per-pass activation or in the save stage ends
                                // here with dialog 102.
                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    if (isViewAttached()) {
                                        getView().showErrorDialog(102);
                                    }
                                }

                                @Override
                                public void onNext(List<Pass> tickets) {

                                }
                            });
                } else {
                    if (isViewAttached()) {
                        getView().showErrorDialog(119);
                    }
                }
            } else {
                if (isViewAttached()) {
                    getView().showErrorDialog(126);
                }
            }
        }

        private String getBarcodeType() {
            return NativeV3Helper.getBarcodeType(conf);
        }

        /**
         * Decodes the first animation frame (index 0) stored for this V3. A missing image decodes
         * an empty array, which BitmapFactory returns as null.
         */
        private Bitmap getBitmapFromV3(V3 v3) {
            PassCacheDatabaseManager dbHelper = PassCacheDatabaseManager.getInstance(activity, SDKUtility.getAuthToken(), SDKUtility.getAii());
            String base64Image = dbHelper.getBase64AnimationImage(v3, 0);

            byte[] decodedString = new byte[0];
            if (base64Image != null) {
                decodedString = Base64.decode(base64Image, Base64.DEFAULT);
            }

            return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        }

        /**
         * Adds one minute before formatting. For example, an expiry 90 000 ms away is passed as
         * 150 000 ms.
         */
        private String getElapsedTimeInHoursAndMinutes(long timeInMillis, boolean isShortFormat) {
            return TallatoSDK.SDKUtility.getElapsedTime(timeInMillis - System.currentTimeMillis() + MINUTE, isShortFormat);
        }

        /**
         * When the alert uses the earliest expiration, it always returns the absolute time.
         * Otherwise, expiries within DAY get relative text and later ones get the absolute date
         * and time.
         */
        private String getElapsedTimeOrTime(Calendar expirationTimeForPasses, Boolean hasEarliestExpiration) {
            if (hasEarliestExpiration) {
                return NativeV3Helper.getPrettyTime(expirationTimeForPasses, dateFormat, timeFormat, activity);
            }
            boolean isLessThanADay = (expirationTimeForPasses.getTimeInMillis() - System.currentTimeMillis()) <= DAY;
            if (isLessThanADay) {
                return getElapsedTimeInHoursAndMinutes(expirationTimeForPasses.getTimeInMillis(), false);
            } else {
                return NativeV3Helper.getPrettyTime(expirationTimeForPasses, dateFormat, timeFormat, activity);
            }
        }

        /**
         * Takes the first V3 of the highest common pass event; returns null when there is no event
         * or its V3 list is null or empty.
         */
        private V3 getNativeV3() {
            PassEvent passEvent = PassesActivationCalculator.getHighestCommonPassEvent(passes);
            if (passEvent != null) {
                ArrayList<V3> v3Array = passEvent.getEvent().getV3();
                if (v3Array != null && !v3Array.isEmpty()) {
                    return v3Array.get(0);
                }
            }
            return null;
        }

        /**
         * Deferred per-pass work, run on io. It activates the pass at the moment it runs, saves
         * it, and inserts a use row.
         */
        private Observable<Pass> getPassOperationObservable(Event event, Pass pass,
                                                            String currentTimeInS, String eventUuid,
                                                            double lat, double lng) {
            return Observable.fromCallable(() -> {
                String passUuid = pass.getUuid();
                pass.activate(Calendar.getInstance(), event);
                Timber.tag("GETPASSES").d("calling save pass from native v3");
                PassCacheDatabaseManager.getInstance(activity, SDKUtility.getAuthToken(), SDKUtility.getAii())
                        .save(pass);

                // The uses count is recorded only for passes with at least one allowed use;
                // otherwise 0 is stored.
                int usesCount = 0;
                if (pass.getAllowedUses() >= 1) {
                    usesCount = pass.getUsesCount();
                }

                PassUseDatabase.getInstance(activity, SDKUtility.getAii()).insert(passUuid, eventUuid, currentTimeInS, Double.toString(lat),
                        Double.toString(lng), usesCount);
                return pass;
            }).doOnError(Throwable::printStackTrace)
                    .subscribeOn(Schedulers.io());
        }

        private String getPayloadType() {
            return NativeV3Helper.getPayloadType(conf);
        }

        /**
         * Leaves the value unset when the pass has no creation time. Formatting uses the default,
         * not the configured, date and time formats.
         */
        private NativeV3Fragment.KeyValue getPurchasedTime(Pass pass, String key) {
            NativeV3Fragment.KeyValue keyValue = new NativeV3Fragment.KeyValue();
            keyValue.setKey(key);

            if (pass.getTimeCreated() != null) {
                String prettyTime = NativeV3Helper.getPrettyTime(pass.getTimeCreated(), defaultDateFormat, defaultTimeFormat, activity);
                keyValue.setValue(prettyTime);
            }
            return keyValue;
        }

        /**
         * When the indicator is enabled, adds the indicator duration back. For example, expiry
         * 12:00:00 with a 30 s indicator arrives as 11:59:30 from the footer timer and still
         * counts down to 12:00:00.
         */
        private String getRemainingTime(long expiresInMillis) {
            boolean indicatorIsEnabled = NativeV3Helper.isIndicatorEnabled(v3Config);
            long mills = expiresInMillis - System.currentTimeMillis();

            if (indicatorIsEnabled) {
                mills = mills + (v3Config.getIndicatorDuration() * SECOND);
            }
            String elapsedTime = TallatoSDK.SDKUtility.getElapsedTime(mills, true);

            return elapsedTime;
        }

        /**
         * A missing order item or a price of 0 leaves the value empty. Otherwise the value is the
         * full locale-formatted price, not only the symbol.
         */
        private NativeV3Fragment.KeyValue getTicketCostWithCurrencyCode(Pass pass, String key) {
            NativeV3Fragment.KeyValue keyValue = new NativeV3Fragment.KeyValue();
            keyValue.setKey(key);
            if (pass.getOrderItem() != null && pass.getOrderItem().getPrice() != 0) {
                String currencySymbol = getConfigurationPurchaseOptionsCurrencySymbol(pass.getOrderItem().getPrice());
                keyValue.setValue(currencySymbol);
            }
            return keyValue;
        }

        /**
         * Matches when the attribute key is contained in the token $ticket_serial_number, so the
         * full token or any part of it matches. The first match wins.
         */
        private NativeV3Fragment.KeyValue getTicketSerialNumberDeatils(List<Attribute> attributes, String key) {
            NativeV3Fragment.KeyValue keyValue = new NativeV3Fragment.KeyValue();
            keyValue.setKey(key);
            for (Attribute attribute : attributes) {
                if (TICKET_SERIAL_NUMBER.contains(attribute.getKey())) {
                    keyValue.setValue(attribute.getValue());
                    break;
                }
            }
            return keyValue;
        }

        /**
         * Picks the single or multiple pass string. For relative text within DAY, the first " on"
         * becomes " in" so it reads with a duration.
         */
        private String getUnsubstitutedWarningMessage(List<Pass> passes, Calendar expirationTimeForPasses, Boolean hasEarliestExpiration) {
            if (passes.size() == 1) {
                if (hasEarliestExpiration) {
                    return activity.getResources().getString(R.string.v3_popup_activation_warning_single_pass_new);
                }
                boolean isLessThanADay = (expirationTimeForPasses.getTimeInMillis() - System.currentTimeMillis()) <= DAY;
                if (isLessThanADay) {
                    return activity.getResources().getString(R.string.v3_popup_activation_warning_single_pass).replaceFirst(" on", " in");
                } else {
                    return activity.getResources().getString(R.string.v3_popup_activation_warning_single_pass);
                }
            } else {
                if (hasEarliestExpiration) {
                    return activity.getResources().getString(R.string.v3_popup_activation_warning_multiple_passes_new);
                }
                boolean isLessThanADay = (expirationTimeForPasses.getTimeInMillis() - System.currentTimeMillis()) <= DAY;
                if (isLessThanADay) {
                    return activity.getResources().getString(R.string.v3_popup_activation_warning_multiple_passes).replaceFirst(" on", " in");
                } else {
                    return activity.getResources().getString(R.string.v3_popup_activation_warning_multiple_passes);
                }
            }
        }

        /**
         * Maps only the first error. Codes 121 and 50202 show dialog 121, 50130 shows dialog
         * 50130, and anything else shows dialog 101, unless special-error handling already dealt
         * with it.
         */
        private void handlePassActivationError(JsonResponse jsonResponse) {
            BMErrors errors = new BMErrors(jsonResponse);
            if (!SDKUtility.handleSpecialErrors(activity, errors) && isViewAttached()) {
                if (errors.getErrors().get(0).getCode() == 121
                        || (errors.getErrors().get(0).getCode() == 50202)) {

                    getView().showErrorDialog(121);

                } else if (errors.getErrors().get(0).getCode() == 50130) {
                    getView().showErrorDialog(50130);
                } else {
                    getView().showErrorDialog(101);
                }
            }
        }

        /**
         * Reads the whole asset as UTF-8 in one buffer sized by available(). Returns null after
         * printing the IOException.
         */
        private String readAssetFile(String filePath) {

            String string = null;
            try {

                InputStream is = activity.getResources().getAssets().open(filePath);

                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                string = new String(buffer, "UTF-8");

            } catch (IOException e) {

                e.printStackTrace();

            }

            return string;
        }

        /**
         * A fresh Handler on the calling thread's looper. This relies on being called from the
         * main thread, as the cloud success handler is.
         */
        private void scheduleToHideSplashScreen() {
            new Handler().postDelayed(() -> {
                if (isViewAttached()) {
                    getView().hideNativeV3SplashScreen();
                }
            }, 2000);
        }

        /**
         * Text containing "$" is a token. The clock tokens start a ticking timer and return. The
         * two fixed tokens resolve to one formatted time. Anything without "$" is shown as it is.
         */
        private void setFooterDisplayText(String footerTitle, int textType) {
            if (footerTitle.contains("$")) {
                Calendar expireTimeCal = null;
                switch (footerTitle) {
                    case "$current_time":
                        isCurrentTimeSelected = true;
                        setUpCurrentAndRemainingCountDownTimer(textType);
                        return;
                    case "$earliest_expiration_time":
                        expireTimeCal = PassesActivationCalculator.getSoonestExpirationTimeFromPasses(passes);
                        break;
                    case "$remaining_time":
                        isCurrentTimeSelected = false;
                        setUpCurrentAndRemainingCountDownTimer(textType);
                        return;
                    // Uses the earliest first use among the passes. For example, first uses of
                    // 09:10 and 08:45 give 08:45. If the loop finds none, it uses the current
                    // time.
                    case "$activation_time":
                        for (Pass ticket : passes) {
                            if (expireTimeCal == null) {
                                expireTimeCal = ticket.getFirstUse();
                            } else if (expireTimeCal.after(ticket.getFirstUse())) {
                                expireTimeCal = ticket.getFirstUse();
                            }
                        }
                        if (expireTimeCal == null) {
                            expireTimeCal = Calendar.getInstance();
                        }
                        break;
                }
                // Stops any running footer clock so its ticks cannot overwrite this fixed text.
                cancelCurrentAndRemainingTimerTask();
                String expireTime = NativeV3Helper.getPrettyTime(expireTimeCal, defaultDateFormat, defaultTimeFormat, activity);

                setupFooterText(expireTime, textType);
            } else {
                setupFooterText(footerTitle, textType);
            }
        }

        /**
         * type is the upper-cased payload type, and payloadIsQr is false for Aztec. Each branch
         * builds the payload for its format and hides the splash.
         */
        private void setQrCode(String type, boolean payloadIsQr) {
            switch (type) {
                case "ENCRYPTED_PAYLOAD_V2": {
                    Timber.tag("payloadType").d(type);
                    // Queries the remote config off the main thread. If the query fails, codes are
                    // built with an empty key, so no expiry is appended.
                    Observable.fromCallable(() -> TallatoSDK.SDKUtility.getRemoteConfigHelper().query(PAYLOAD_EXPIRATION, conf.getOrganization().getUuid()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(throwable -> showIndividualQRCode(passes, payloadIsQr, ""))
                            .subscribe(result -> {
                                showIndividualQRCode(passes, payloadIsQr, result);
                            }, throwable -> {});
                    break;
                }
                // Both IATA spellings pass Pass objects rather than strings to the view.
                case "IATA_PAYLOAD":
                case "IATA": {
                    List<Pass> ticketsWithIata = combineIATAPayloads();
                    if (!payloadIsQr) {
                        if (isViewAttached()) {
                            getView().hideNativeV3SplashScreen();
                            getView().showIataAztec(ticketsWithIata);
                        }
                    } else {
                        if (isViewAttached()) {
                            getView().hideNativeV3SplashScreen();
                            getView().showIataQr(ticketsWithIata);
                        }
                    }

                    break;
                }

                // The UIC payload is built only for QR and only when a view is attached. The
                // refresh timer is scheduled in either case.
                case "KAPSCH PAYLOAD": {
                    if (payloadIsQr) {
                        if (isViewAttached()) {
                            PrivateKeyDatabaseManager privateDatabasemanager = PrivateKeyDatabaseManager.getInstance(activity, SDKUtility.getAuthToken());
                            List<PrivateKey> privateKeyList = privateDatabasemanager.getPrivateKeys();
                            // The aii identifier attribute and the stored private keys are passed
                            // to the UIC payload builder, which runs on the computation scheduler.
                            String attribute = repository.getAttribute("aii");

                            NativeV3Helper.getUICPayloadObservable(passes, privateKeyList, attribute, activity)
                                    .subscribeOn(Schedulers.computation())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<List<String>>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            if (isViewAttached()) {
                                                getView().showErrorDialog(129);
                                            }
                                        }

                                        @Override
                                        public void onNext(List<String> payloadList) {
                                            if (isViewAttached()) {
                                                getView().hideNativeV3SplashScreen();
                                                getView().showUicQr(payloadList);
                                            }
                                        }
                                    });
                        }
                    }
                    scheduleRefreshQrTimerTask();
                    break;
                }
                // Both spellings of the UIC-NL type use the combined payload list.
                case "UIC-NL PAYLOAD":
                case "UIC_NL_PAYLOAD": {
                    List<String> payloadList = combinePayloadData();
                    if (!payloadIsQr) {
                        if (isViewAttached()) {
                            getView().hideNativeV3SplashScreen();
                            getView().showUicNlAztec(payloadList);
                        }

                    } else {
                        if (isViewAttached()) {
                            getView().hideNativeV3SplashScreen();
                            getView().showUicNlQr(payloadList);
                        }
                    }
                    break;
                }
                // Any other type is shown as one combined barcode. A remote config failure falls
                // back to an empty key.
                default: {
                    Observable.fromCallable(() -> TallatoSDK.SDKUtility.getRemoteConfigHelper().query(PAYLOAD_EXPIRATION, conf.getOrganization().getUuid()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(throwable -> showQRCode(payloadIsQr, ""))
                            .subscribe(result -> {
                                showQRCode(payloadIsQr, result);
                            }, throwable -> {});
                }
            }
        }

        /**
         * Starts a fresh indicator countdown, cancelling the previous one. The display format is
         * HH:MM:SS; for example, 3725 remaining seconds show as 01:02:05.
         */
        private void setUpCountDownDisplayTimer(long timeInSeconds) {
            cancelIndicatorTask();
            // The total runs one second longer than timeInSeconds, so the whole-second floor of
            // each tick covers the requested count.
            showTheIndicatorTask = new CountDownTimer(timeInSeconds * SECOND + SECOND, SECOND) {    // The first param should give + 1
                public void onTick(long millisUntilFinished) {
                    int remainingSeconds = (int) (millisUntilFinished / SECOND);
                    int hours = remainingSeconds / 3600;   // 3600 = 60 * 60
                    int minutes = (remainingSeconds % 3600) / 60;
                    int seconds = remainingSeconds % 60;
                    if (isViewAttached() && v3Config.getDisplayCountDownEnabled()) {
                        getView().setFooterIndicatorText(String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds));
                    }
                }

                // When the countdown ends, the indicator text is cleared and the surfaces are
                // rebuilt without the indicator.
                public void onFinish() {
                    if (isViewAttached()) {
                        getView().setFooterIndicatorText("");
                        setupSurfaceViews(false);
                    }
                }
            }.start();
        }

        /**
         * Drives both the $current_time and $remaining_time footer modes from one timer. Each tick
         * rewrites the given slot.
         */
        private void setUpCurrentAndRemainingCountDownTimer(int textType) {
            cancelCurrentAndRemainingTimerTask();

            Calendar calendar = Calendar.getInstance();
            // The clock target is the soonest pass expiry, moved earlier by the indicator duration
            // when the indicator is enabled. getRemainingTime adds that duration back.
            calendar.setTime(PassesActivationCalculator.getSoonestExpirationTimeFromPasses(passes).getTime());
            if (NativeV3Helper.isIndicatorEnabled(v3Config)) {
                calendar.add(Calendar.SECOND, -v3Config.getIndicatorDuration());
            }
            currentAndRemainingTimeTimerTask = new CountDownTimer(calendar.getTimeInMillis() / SECOND, SECOND) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (isCurrentTimeSelected) {
                        String footerTitle = NativeV3Helper.getPrettyTime(Calendar.getInstance(), defaultDateFormat, defaultTimeFormat, activity);
                        setupFooterText(footerTitle, textType);
                    } else {
                        String footerTitle = getRemainingTime(calendar.getTimeInMillis());
                        setupFooterText(footerTitle, textType);
                    }

                }

                @Override
                public void onFinish() {

                }
            }.start();
        }

        /**
         * Starts the indicator countdown. When the countdown is not displayed, the normal footer
         * texts fill the footer slots instead.
         */
        private void setUpFooterIndicatorText() {
            long count = NativeV3Helper.getIndicatorCountDownDuration(v3Config, passes);
            setUpCountDownDisplayTimer(count);
            if (!v3Config.getDisplayCountDownEnabled()) {
                setupFooterTopText();
                setupFooterBottomText();
            }
        }

        /**
         * Without indicator text, the pass labels are shown in its place.
         */
        private void setUpIndicatorText() {
            String indicatorText = NativeV3Helper.getIndicatorText(v3Config);

            if (isViewAttached()) {
                if (indicatorText != null) {
                    getView().setIndicatorText(indicatorText);
                } else {
                    getView().setIndicatorText("");
                    setupPassesText();
                }
            }
        }

        /**
         * Builds one data model per pass with key/value rows in the sorted item order. Keys other
         * than the three tokens are skipped. An unconfigured list still sends an empty model list
         * to the view.
         */
        private void setupDataScreen(List<Pass> passes) {
            List<NativeV3Fragment.DataModel> dataModels = new ArrayList<>();
            List<DataScreenItem> dataScreenItemList = null;

            if (v3Config != null && v3Config.getDataScreenItems() != null && v3Config.getDataScreenItems().size() > 0) {
                dataScreenItemList = v3Config.getDataScreenItems();
            }
            if (dataScreenItemList != null) {
                Collections.sort(dataScreenItemList);

                for (Pass pass : passes) {
                    ArrayList<Attribute> attributes = pass.getAttributes();
                    ArrayList<NativeV3Fragment.KeyValue> keyValueList = new ArrayList<>();
                    for (DataScreenItem item : dataScreenItemList) {
                        String key = item.getKey();
                        switch (key) {
                            case PURCHASED_TIME:
                                keyValueList.add(getPurchasedTime(pass, item.getLabel()));
                                break;
                            case COST:
                                keyValueList.add(getTicketCostWithCurrencyCode(pass, item.getLabel()));
                                break;
                            case TICKET_SERIAL_NUMBER:
                                keyValueList.add(getTicketSerialNumberDeatils(attributes, item.getLabel()));
                                break;
                        }
                    }
                    NativeV3Fragment.DataModel dataModel = new NativeV3Fragment.DataModel(keyValueList);
                    dataModels.add(dataModel);
                }
            }


            if (isViewAttached()) {
                getView().showDataScreen(dataModels);
            }
        }

        /**
         * Type values other than the two footer constants are ignored.
         */
        private void setupFooterText(String footerTitle, int textType) {
            if (isViewAttached()) {
                switch (textType) {
                    case FOOTER_TOP_TYPE:
                        getView().showFooterHeaderText(footerTitle);
                        break;
                    case FOOTER_BOTTOM_TYPE:
                        getView().showFooterBottomText(footerTitle);
                        break;
                }
            }
        }

        /**
         * Left and right titles always go to setAutoSize; the center title is shown only when
         * non-empty.
         */
        private void setupHeaderText() {
            String singleParentLabel = NativeV3Helper.getHeaderCenterTitle(conf, passes, v3Config);
            String headerLeftTitle = NativeV3Helper.getHeaderLeftTitle(passes, v3Config);
            String headerRightTitle = NativeV3Helper.getHeaderRightTitle(passes, v3Config);

            if (isViewAttached()) {
                getView().setAutoSize(headerLeftTitle, headerRightTitle);

                if (!TextUtils.isEmpty(singleParentLabel)) {
                    getView().showHeaderCenterText(singleParentLabel);
                }
            }
        }

        /**
         * Counts passes per upper-cased parent label and lists the labels in reverse alphabetical
         * order. For example, Adult, adult and Child give "CHILD\n2 ADULT" when numeric quantity
         * for single passes is off.
         */
        private void setupPassesText() {
            Map<String, Integer> countMap = new HashMap<>();
            List<String> parentLabels = new ArrayList<>();
            List<String> labels = new ArrayList<>();

            for (Pass pass : passes) {
                parentLabels.add(pass.getParentLabelName().toUpperCase());
            }

            for (String s : parentLabels) {
                Integer integer = countMap.get(s);
                if (integer != null) {
                    countMap.put(s, ++integer);
                } else {
                    countMap.put(s, 1);
                }
            }

            Set<String> set = new TreeSet<>(Collections.reverseOrder());
            set.addAll(countMap.keySet());
            for (String string : set) {
                if (!v3Config.getShowNumericQuantityForSinglePass() && countMap.get(string) == 1) {
                    labels.add(string + "\n");
                } else {
                    labels.add(countMap.get(string) + " " + string + "\n");
                }
            }

            String text = "";
            for (String label : labels) {
                text = text + label;
            }
            if (isViewAttached()) {
                getView().setupPassLabel(text.trim());
            }
        }

        /**
         * Order of checks: the issuer of the first pass can disable barcodes, then pass-level
         * validation is tried, then organization QR configuration, otherwise only the splash is
         * hidden.
         */
        private void setupQrCode() {
            if (!SDKUtility.getRemoteConfigHelper().isDisplayBarcode(passes.get(0).getIssuer().getUserUuid())) {
                if (isViewAttached()) {
                    getView().hideNativeV3SplashScreen();
                }
            } else if (isProductBarcodeValidationEnabled()) {
                setQrCode(productBarcodeValidation.getPayloadType().toUpperCase(), productBarcodeValidation.getBarcodeType().equalsIgnoreCase("AZTEC") ? false : true);
            } else if (isUsingQrCode()) {
                setQrCode(getPayloadType().toUpperCase(), is2dBarcodeTypeAztec() ? false : true);
            } else if (isViewAttached()) {
                getView().hideNativeV3SplashScreen();
            }
        }

        /**
         * expirationTime here is the remote config key forwarded to createIndividualQrCode, not a
         * formatted time.
         */
        private void showIndividualQRCode(List<Pass> passes, Boolean payloadIsQr, String expirationTime) {

            List<String> encryptedQRCodeString = createIndividualQrCode(passes, expirationTime);
            if (!payloadIsQr) {
                if (isViewAttached()) {
                    getView().hideNativeV3SplashScreen();
                    getView().showIndividualAztech(encryptedQRCodeString);
                }
            } else {
                if (isViewAttached()) {
                    getView().hideNativeV3SplashScreen();
                    getView().showIndividualQr(encryptedQRCodeString);
                }
            }
            scheduleRefreshQrTimerTask();
        }

        /**
         * Shows one combined code for all passes and restarts the refresh timer.
         */
        private void showQRCode(Boolean payloadIsQr, String expirationTime) {
            String encryptedQRCodeString = combineQrCode(expirationTime);

            if (!payloadIsQr) {
                if (isViewAttached()) {
                    getView().hideNativeV3SplashScreen();
                    getView().showAztec(encryptedQRCodeString);
                }
            } else {
                if (isViewAttached()) {
                    getView().hideNativeV3SplashScreen();
                    getView().showQr(encryptedQRCodeString);
                }
            }
            scheduleRefreshQrTimerTask();

        }

        /**
         * Uses the first organization locale flagged as default, built as language-country (for
         * example en-US). Without one, it uses the device's default locale.
         */
        private Locale supportedTransactionLocale() {
            List<SupportedLocale> supportedLocales = conf.getOrganization().getSupportedLocales();
            String localeDefault = Locale.getDefault().toLanguageTag();
            Locale supportedLocale = null;
            for (SupportedLocale locale : supportedLocales) {
                String languageTag = locale.getLanguageCode().concat("-" + locale.getCountryCode());
                if (locale.isDefault()) {
                    supportedLocale = Locale.forLanguageTag(languageTag);
                    break;
                }
            }

            if (supportedLocale == null) {
                supportedLocale = Locale.forLanguageTag(localeDefault);
            }

            return supportedLocale;
        }

        /**
         * Lowers the pass validation's refresh rate to the organization's rate when that is
         * smaller. For example, pass "30" with org 15 becomes "15". A larger org rate leaves it
         * unchanged.
         */
        private void updateRefreshRate() {
            if (productBarcodeValidation != null) {
                try {
                    int configRate = conf.getOrganization().getPassConfiguration().getBarcodeValidation().getRefreshRate();

                    if (configRate < Integer.parseInt(productBarcodeValidation.getRefreshRate())) {
                        productBarcodeValidation.setRefreshRate(String.valueOf(configRate));
                    }
                } catch (NumberFormatException e) {
                    Timber.tag("Get Refresh rate").e("Could not parse " + e);
                }
            }
        }

        /**
         * Offline-usable passes activate on the device; otherwise activation goes to the server.
         * Both open the deep link afterwards.
         */
        public void activateDeepLinkPasses(double latitude, double longitude, String url) {
            if (PassesActivationCalculator.isUsableOffline(Calendar.getInstance(), passes)) {
                devicePassActivation(latitude, longitude, true, url);
            } else {
                cloudPassActivation(latitude, longitude, true, url);
            }
        }

        /**
         * Entry point for activation. Without a location fix, both coordinates stay 0.
         */
        void activatePasses() {
            Location currentLocation = GPSTracker.getLocation(activity);
            double latitude = 0;
            double longitude = 0;
            if (currentLocation != null) {
                latitude = currentLocation.getLatitude();
                longitude = currentLocation.getLongitude();
            }

            // A single deep-link pass needs a decryptable bcycle_deep_link attribute and a network
            // connection. The expiry timer starts only when the pass is not already USABLE.
            if (passes.size() == 1 && NativeV3Helper.hasDeepLinkPasses(passes)) {
                if (!TextUtils.isEmpty(passes.get(0).getAttribute("bcycle_deep_link"))) {
                    String deepLinkUrl = NativeV3Helper.getDecryptedDeepLinkUrl(passes.get(0).getAttribute("bcycle_deep_link"), repository.getAttribute("aii"));
                    if (deepLinkUrl != null && isViewAttached()) {
                        if (ApiUtility.internetIsAvailable(activity)) {
                            if (!passes.get(0).getStatus().equalsIgnoreCase("USABLE")) {
                                schedulePassesExpiryTimerTask(passes);
                            }
                            getView().showDeepLinkPassActivationDialog(deepLinkUrl, latitude, longitude);
                        } else {
                            getView().showErrorDialog(128);
                        }
                    }
                } else if (isViewAttached()) {
                    getView().showErrorDialog(101);
                }
            } else if (passes.size() > 1 && NativeV3Helper.hasDeepLinkPasses(passes) && isViewAttached()) {
                getView().showErrorDialog(126);
            } else {
                if (!isContainsUsable) {
                    isContainsUsable = PassesActivationCalculator.isActivationDialogRequired(Calendar.getInstance(), passes);
                }
                // Statuses are checked first. For device activation, enablers, activation
                // restrictions and the common pass event must then pass in that order. Each
                // failing check shows its own dialog.
                if (checkPassStatus(Calendar.getInstance())) {
                    if (PassesActivationCalculator.isUsableOffline(Calendar.getInstance(), passes)) {
                        if (checkIfPassesHaveRequiredEnablers()) {
                            if (checkIfPassesHaveActivationRestrictions()) {
                                if (checkIfPassesHaveWeightedPassEvent()) {
                                    devicePassActivation(latitude, longitude, false, "");
                                }
                            }
                        }
                    } else {
                        if (ApiUtility.internetIsAvailable(activity)) {
                            cloudPassActivation(latitude, longitude, false, "");
                        } else {
                            if (isViewAttached()) {
                                getView().showErrorDialog(128);
                            }
                        }
                    }
                }
            }
        }

        void cancelCurrentAndRemainingTimerTask() {
            if (currentAndRemainingTimeTimerTask != null) {
                currentAndRemainingTimeTimerTask.cancel();
            }
        }

        void cancelIndicatorTask() {
            if (showTheIndicatorTask != null) {
                showTheIndicatorTask.cancel();
            }
        }

        /**
         * After cancel, the field still holds the dead timer; schedulePassesExpiryTimerTask
         * replaces it.
         */
        void cancelPassExpiryTask() {
            if (passesExpiryTimer != null) {
                passesExpiryTimer.cancel();
                passesExpiryTimer.purge();
            }
        }
        void cancelRefreshQrTask() {
            if (refreshEncryptedQrTimer != null) {
                refreshEncryptedQrTimer.cancel();
                refreshEncryptedQrTimer.purge();
            }
        }

        /**
         * Compares the stored last access time with the device clock. A stored time later than now
         * logs out, shows dialog 122 and returns false. updateLastAccessTime writes the value this
         * reads.
         */
        boolean checkForFraud() {

            Calendar lastAccessCal = userAccountRepository.getLastAccessTime();
            Calendar currentCal = Calendar.getInstance();

            if (lastAccessCal != null && lastAccessCal.getTime().after(currentCal.getTime())) {
                TallatoSDK.logout(activity);
                if (isViewAttached()) {
                    getView().showErrorDialog(122);
                }
                return false;
            } else {
                return true;
            }
        }

        /**
         * Returns false only when restricted and a view is attached; with no view the check
         * passes.
         */
        boolean checkIfPassesHaveActivationRestrictions() {
            if (PassesActivationCalculator.isActivationRestricted(passes)) {
                if (isViewAttached()) {
                    getView().showErrorDialog(130);
                    return false;
                }
            }
            return true;
        }

        boolean checkIfPassesHaveRequiredEnablers() {
            if (!PassesActivationCalculator.haveRequiredEnablers(passes)) {
                if (isViewAttached()) {
                    getView().showErrorDialog(121);
                    return false;
                }
            }
            return true;
        }

        /**
         * Fails with dialog 126 when there is no common pass event, or 119 when that event has no
         * Event. As with the other checks, it fails only when a view is attached.
         */
        boolean checkIfPassesHaveWeightedPassEvent() {
            PassEvent passEvent = PassesActivationCalculator.getHighestCommonPassEvent(passes);
            if (passEvent == null) {
                if (isViewAttached()) {
                    getView().showErrorDialog(126);
                    return false;
                }
            } else {
                if (passEvent.getEvent() == null) {
                    if (isViewAttached()) {
                        getView().showErrorDialog(119);
                        return false;
                    }
                }
            }
            return true;
        }

        /**
         * Shows the confirmation dialog when the calculator asks for one, except for deep-link
         * passes. Otherwise it activates immediately.
         */
        void checkIfPassesRequireActivationDialog() {
            Calendar currentTime = Calendar.getInstance();
            if (PassesActivationCalculator.isActivationDialogRequired(currentTime, passes) && !NativeV3Helper.hasDeepLinkPasses(passes)) {
                if (isViewAttached()) {
                    getView().showActivationDialog();
                }
            } else {
                activatePasses();
            }
        }

        /**
         * True when every barcode-bearing pass agrees on one payload type and one barcode type, or
         * when none has a barcode. True at once when the first pass's issuer has barcodes
         * disabled.
         */
        public boolean checkIfProductHasSameBarcodeValidation() {
            if (passes != null && passes.get(0) != null) {
                if (!SDKUtility.getRemoteConfigHelper().isDisplayBarcode(passes.get(0).getIssuer().getUserUuid())) {
                    return true;
                }
                HashSet<String> payloadTypeSet = new HashSet<>();
                HashSet<String> barcodeTypeSet = new HashSet<>();

                for (Pass pass : passes) {
                    if (pass != null && pass.hasBarcodeValidationEnabled()) {

                        // Aliases are normalized before counting. For example, IATA_PAYLOAD/qr and
                        // IATA/QR both give {IATA} and {QR}, which is a match.
                        if (pass.getBarcodeValidation().getPayloadType().equalsIgnoreCase("IATA_PAYLOAD")
                                || pass.getBarcodeValidation().getPayloadType().equalsIgnoreCase("IATA")) {

                            payloadTypeSet.add("IATA");
                        } else if (pass.getBarcodeValidation().getPayloadType().equalsIgnoreCase("ENCRYPTED PAYLOAD") || pass.getBarcodeValidation().getPayloadType().equalsIgnoreCase("encrypted_payload")) {

                            payloadTypeSet.add("ENCRYPTED PAYLOAD");
                        } else if (pass.getBarcodeValidation().getPayloadType().equalsIgnoreCase("UIC-NL PAYLOAD")
                                || pass.getBarcodeValidation().getPayloadType().equalsIgnoreCase("UIC_NL_PAYLOAD")) {

                            payloadTypeSet.add("UIC-NL PAYLOAD");
                        } else {
                            payloadTypeSet.add(pass.getBarcodeValidation().getPayloadType());
                        }
                        barcodeTypeSet.add(pass.getBarcodeValidation().getBarcodeType().toUpperCase());

                    } else if (isUsingQrCode()) {

                        payloadTypeSet.add(getPayloadType().toUpperCase());
                        barcodeTypeSet.add(getBarcodeType().toUpperCase());
                    }
                }

                if ((payloadTypeSet.size() == 1 && barcodeTypeSet.size() == 1) || (payloadTypeSet.isEmpty() && barcodeTypeSet.isEmpty())) {
                    return true;
                } else {
                    return false;

                }
            } else {
                return false;
            }

        }

        /**
         * Checks every pass without stopping early, so each expired or used-up pass shows its own
         * dialog. Any such pass makes the result false.
         */
        boolean checkPassStatus(Calendar currentDate) {
            boolean passStatusAllowsActivation = true;

            for (Pass ticket : passes) {
                String currentPassStatus = PassesActivationCalculator.getCurrentPassStatus(currentDate, ticket);
                switch (currentPassStatus) {
                    case "EXPIRED":
                        if (isViewAttached()) {
                            getView().showErrorDialog(113);
                        }
                        passStatusAllowsActivation = false;
                        break;
                    case "USES_GONE":
                        if (isViewAttached()) {
                            getView().showErrorDialog(114);
                        }
                        passStatusAllowsActivation = false;
                        break;
                }
            }
            return passStatusAllowsActivation;
        }

        /**
         * Drops the activity reference; devicePassActivation returns early afterwards.
         */
        void cleanUp() {
            activity = null;
            subs.clear();
        }

        /**
         * Keeps passes that have their own validation or a non-empty IATA payload. Only
         * legacy-payload passes trigger updateRefreshRate.
         */
        List<Pass> combineIATAPayloads() {
            List<Pass> todaysPasses = new ArrayList<>();
            for (Pass pass : passes) {
                if (pass != null && pass.hasBarcodeValidationEnabled()) {
                    todaysPasses.add(pass);
                } else if (!TextUtils.isEmpty(pass.getIataPayload())) {
                    todaysPasses.add(pass);
                    updateRefreshRate();
                }
            }

            return todaysPasses;
        }

        /**
         * Same selection as combineIATAPayloads, but it returns the payload strings.
         */
        List<String> combinePayloadData() {
            List<String> payloadData = new ArrayList<>();
            for (Pass pass : passes) {
                if (pass != null && pass.hasBarcodeValidationEnabled()) {
                    payloadData.add(pass.getBarcodeValidation().getPayloadData());
                } else if (!TextUtils.isEmpty(pass.getUicNlPayload())) {
                    payloadData.add(pass.getUicNlPayload());
                    updateRefreshRate();
                }
            }

            return payloadData;
        }

        /**
         * Builds a single combined code. The prefix comes only from the first pass, and pass
         * payloads are joined by "|". For example, prefix P, payloads a and b, and the
         * $expiration_time key give "Pa|b|E", where E is the formatted expiry.
         */
        String combineQrCode(String expirationTime) {
            Pass pass;
            String payLoadPrefix = "";
            String payload = "";

            pass = passes.get(0);

            // If the first pass has origin_zone or grouping_id, the whole result is the empty
            // string.
            if (pass.getAttribute("origin_zone") == null && pass.getAttribute("grouping_id") == null) {
                if (pass.getBarcodePayloadPrefix() != null && !pass.getBarcodePayloadPrefix().equals("null")) {
                    payLoadPrefix = pass.getBarcodePayloadPrefix();
                }

                for (Pass ticket : passes) {
                    if (ticket != null && ticket.hasBarcodeValidationEnabled()) {
                        payload = payload + (payload.length() == 0 ? "" : "|") + ticket.getBarcodeValidation().getPayloadData();

                    } else {
                        if (ticket.getEncryptedPayload() != null && ticket.getEncryptedPayload().length() > 0) {
                            payload = payload + (payload.length() == 0 ? "" : "|") + ticket.getEncryptedPayload();
                            updateRefreshRate();
                        }
                    }

                }

                if (expirationTime != null && !expirationTime.equals("")) {
                    if (expirationTime.equals(EXPIRATION_TIME)) {
                        Calendar expirationTimeForPasses = PassesActivationCalculator.getExpirationTimeForPasses(passes);
                        payload = payload + "|" + ApiUtility.getSFromCalendar(expirationTimeForPasses);
                    } else if (expirationTime.equals(V3_EXPIRATION_TIME)) {
                        Calendar expirationTimeForPasses = PassesActivationCalculator.getV3ExpirationTimeForPasses(passes);
                        payload = payload + "|" + ApiUtility.getSFromCalendar(expirationTimeForPasses);
                    }
                }
            }
            return payLoadPrefix + payload;
        }

        String getActivationDialogTitle() {
            return NativeV3Helper.getHeaderCenterTitle(conf, passes, v3Config);
        }

        void getBarcodeSize() {
            boolean barcodeSizeLarge = NativeV3Helper.isBarcodeSizeLarge(conf);
            if (barcodeSizeLarge) {
                if (isViewAttached()) {
                    getView().setBarcodeSizeLarge(true);
                }
            } else {
                if (isViewAttached()) {
                    getView().setBarcodeSizeLarge(false);
                }
            }

        }

        /**
         * Formats a minor-unit price in the organization's purchase currency using the supported
         * locale. For example, 1250 in a 2-digit currency under en-US formats as $12.50.
         */
        public String getConfigurationPurchaseOptionsCurrencySymbol(int price) {

            Currency currency = Currency.getInstance(conf.getConfiguration().getPurchaseOptions().getCurrencyCode());
            NumberFormat formatter = NumberFormat.getCurrencyInstance(supportedTransactionLocale());
            formatter.setCurrency(currency);

            double fractionPriceForCurrency = convertToFractionPriceForCurrency(price, currency);
            String currencySymbol = formatter.format(fractionPriceForCurrency);

            return currencySymbol;

        }

        /**
         * Fills the warning template's format argument with the expiry text. Returns null when the
         * passes have no expiration.
         */
        String getContent() {
            Calendar expirationTimeForPasses = PassesActivationCalculator.getExpirationTimeForPasses(passes);
            String elapsedTimeOrTime = null;

            if (expirationTimeForPasses != null) {
                Boolean alertHasEarliestExpiration = NativeV3Helper.isAlertHasEarliestExpiration(conf, passes);
                elapsedTimeOrTime = getElapsedTimeOrTime(expirationTimeForPasses, alertHasEarliestExpiration);
                String unsubstitutedMessage = getUnsubstitutedWarningMessage(passes, expirationTimeForPasses, alertHasEarliestExpiration);
                return String.format(unsubstitutedMessage, elapsedTimeOrTime);
            } else {
                return elapsedTimeOrTime;
            }
        }

        /**
         * Must run before any pretty-time formatting, as it fills the date formats used by the
         * footer, data screen and warning.
         */
        void getDateFormat() {
            dateFormat = NativeV3Helper.getDateFormat(conf, passes);
            defaultDateFormat = NativeV3Helper.getDefaultDateFormat(conf, passes);
        }

        /**
         * Prefers the event's own default screen unless it is missing or the string "null".
         * Otherwise it falls back to the configuration's value.
         */
        public void getDefaultActiveTicketScreen(List<Pass> passes) {
            if (checkIfPassesHaveWeightedPassEvent()) {
                PassEvent passEvent = PassesActivationCalculator.getHighestCommonPassEvent(passes);

                if (passEvent.getEvent() != null && passEvent.getEvent().getDefaultActiveTicketScreen() != null && !passEvent.getEvent().getDefaultActiveTicketScreen().equals("null")) {
                    if (isViewAttached()) {
                        getView().setDefaultActiveTicketScreen(passEvent.getEvent().getDefaultActiveTicketScreen());
                    }
                } else {
                    NativeV3Configuration nativeV3Configuration = NativeV3Helper.getV3(conf, passes);
                    if (nativeV3Configuration != null && nativeV3Configuration.getDefaultActiveTicketScreen() != null) {
                        getView().setDefaultActiveTicketScreen(nativeV3Configuration.getDefaultActiveTicketScreen());
                    }
                }


            }
        }

        /**
         * A shallow copy: the new list shares the same Pass objects.
         */
        ArrayList<Pass> getDumbPassesArrayList(List<Pass> tickets) {
            ArrayList<Pass> passArrayList = new ArrayList<>();
            for (Pass ticket : tickets) {
                passArrayList.add(ticket);
            }
            return passArrayList;
        }

        List<Pass> getPassesArrayList(Passes passes) {
            List<Pass> passesTempList = new ArrayList<>();
            for (Pass pass : passes.getPasses()) {
                passesTempList.add(pass);
            }

            return passesTempList;

        }

        /**
         * Fills the time formats used alongside getDateFormat.
         */
        void getTimeFormat() {
            timeFormat = NativeV3Helper.getTimeFormat(conf, passes);
            defaultTimeFormat = NativeV3Helper.getDefaultTimeFormat(conf, passes);
        }

        /**
         * Shows the user photo only when some pass allows photo statuses and photo validation is
         * enabled.
         */
        void getUserPhotoData() {

            Set<String> photoStatuses = new HashSet<>();

            for (Pass ticket : passes) {
                ArrayList<String> allowedPhotoStatuses = ticket.getAllowedPhotoStatuses();
                if (!allowedPhotoStatuses.isEmpty()) {
                    photoStatuses.addAll(allowedPhotoStatuses);
                }
            }


            if (!photoStatuses.isEmpty() && NativeV3Helper.isPhotoValidationEnabled(conf)) {
                UserPhoto userPhoto = TallatoSDK.SDKUtility.getUserPhoto();
                if (isViewAttached()) {
                    getView().setUserPhoto(userPhoto);
                }

            }
        }

        /**
         * Replaces the passes field with the cached versions. An empty or null result shows dialog
         * 113 and returns false when a view is attached.
         */
        boolean hasPassesForActivation() {
            passes = PassCacheDatabaseManager.getInstance(application.getApplicationContext(), SDKUtility.getAuthToken(), SDKUtility.getAii())
                    .updatePassesFromCache(passes);

            //if after parsing, all passes are removed, return no activation
            if (passes == null || passes.isEmpty()) {

                if (isViewAttached()) {
                    getView().showErrorDialog(113);
                    return false;
                }

            }
            return true;
        }

        boolean is2dBarcodeTypeAztec() {
            return NativeV3Helper.is2dBarcodeTypeAztec(conf);
        }

        /**
         * The first pass's issuer decides for the whole list.
         */
        public boolean isBarcodeEnabledForChildOrg() {
            return SDKUtility.getRemoteConfigHelper().isDisplayBarcode(passes.get(0).getIssuer().getUserUuid());
        }

        /**
         * Resets and reselects productBarcodeValidation to the validation with the smallest parsed
         * refresh rate. For example, rates 30, 10 and 20 pick 10. A parsed 0 counts as no choice
         * yet, and unparsable rates are skipped.
         */
        public boolean isProductBarcodeValidationEnabled() {
            productBarcodeValidation = null;
            int previousRate = 0;
            for (Pass pass : passes) {
                if (pass != null && pass.hasBarcodeValidationEnabled()) {
                    try {
                        int parsed = Integer.parseInt(pass.getBarcodeValidation().getRefreshRate());
                        if (previousRate == 0 || parsed < previousRate) {
                            previousRate = parsed;
                            productBarcodeValidation = pass.getBarcodeValidation();
                        }
                    } catch (NumberFormatException e) {
                        Timber.tag("Get Refresh rate").e("Could not parse " + e);
                    }

                }
            }

            return productBarcodeValidation != null;
        }

        boolean isUsingQrCode() {
            return NativeV3Helper.isUsingQrCode(conf);
        }

        /**
         * Parses conf.json with snake_case field names, a fixed UTC-style timestamp format, and a
         * custom adapter for NativeV3Configuration.
         */
        Conf loadConf() {
            String confJSON = readAssetFile(CONF);
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
            gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            gsonBuilder.registerTypeHierarchyAdapter(NativeV3Configuration.class, new NativeV3ConfigSerializer());
            return gsonBuilder.create().fromJson(confJSON, Conf.class);

        }

        /**
         * Schedules PassExpiryTask once at the soonest expiry. java.util.Timer runs a task dated
         * in the past immediately. Without an expiry, nothing is scheduled.
         */
        void schedulePassesExpiryTimerTask(List<Pass> passes) {
            if (passesExpiryTimer != null) {
                passesExpiryTimer.cancel();
                passesExpiryTimer.purge();
                passesExpiryTimer = new Timer();
            }
            passesExpiryTimer = new Timer();
            Calendar expirationTimeCalendar = PassesActivationCalculator.getSoonestExpirationTimeFromPasses(passes);
            if (expirationTimeCalendar != null) {
                passesExpiryTimer.schedule(new PassExpiryTask(), expirationTimeCalendar.getTime());
            }

        }
        /**
         * One-shot refresh after the pass validation's rate in seconds, or the organization's rate
         * when none was chosen. For example, "15" gives 15 000 ms. The refresh then calls
         * setupQrCode, whose barcode branches schedule again.
         */
        void scheduleRefreshQrTimerTask() {
            if (refreshEncryptedQrTimer != null) {
                refreshEncryptedQrTimer.cancel();
                refreshEncryptedQrTimer.purge();
                refreshEncryptedQrTimer = new Timer();
            }
            refreshEncryptedQrTimer = new Timer();
            if (productBarcodeValidation != null && !TextUtils.isEmpty(productBarcodeValidation.getRefreshRate())) {
                try {
                    long milliseconds = Integer.parseInt(productBarcodeValidation.getRefreshRate()) * SECOND;
                    refreshEncryptedQrTimer.schedule(new RefreshQrTask(), milliseconds);
                } catch (NumberFormatException e) {
                    Timber.tag("Get Refresh rate").e("Could not parse " + e);
                }

            } else {
                long i = conf.getOrganization().getPassConfiguration().getBarcodeValidation().getRefreshRate() * SECOND;
                refreshEncryptedQrTimer.schedule(new RefreshQrTask(), i);
            }

        }

        /**
         * Uses Date.toLocaleString, so the device's default format applies rather than the
         * configured formats.
         */
        void setupCurrentTime() {
            Date currDate = new Date(System.currentTimeMillis());
            String dateStr = currDate.toLocaleString();
            if (isViewAttached()) {
                getView().showFooterHeaderText(dateStr);
            }
        }

        /**
         * The footer bottom line shows the subtitle, resolved through the same token handling.
         */
        void setupFooterBottomText() {
            String footery = NativeV3Helper.getFooterSubtitle(v3Config);
            setFooterDisplayText(footery, FOOTER_BOTTOM_TYPE);
        }

        /**
         * The secondary title goes to the top slot; a missing value becomes empty text.
         */
        void setupFooterSecondaryText() {
            String footerSecondaryTitle = "";
            if (v3Config != null && v3Config.getFooterTitleSecondary() != null) {
                footerSecondaryTitle = v3Config.getFooterTitleSecondary();
            }
            setFooterDisplayText(footerSecondaryTitle, FOOTER_TOP_TYPE);
        }

        /**
         * The secondary subtitle is translated for the device language tag before going to the
         * bottom slot.
         */
        void setupFooterSubtitleSecondaryText() {
            String footerSubtitleSecondary = "";
            if (v3Config != null && v3Config.getFooterSubtitleSecondary() != null) {
                String deviceLocale = Locale.getDefault().toLanguageTag();
                footerSubtitleSecondary = NativeV3Helper.getTranslatedString(v3Config.getFooterSubtitleSecondary(), deviceLocale);
            }
            setFooterDisplayText(footerSubtitleSecondary, FOOTER_BOTTOM_TYPE);
        }

        void setupFooterTopText() {
            String footerTitle = "";
            if (v3Config != null && v3Config.getFooterTitle() != null) {
                footerTitle = v3Config.getFooterTitle();
            }
            setFooterDisplayText(footerTitle, FOOTER_TOP_TYPE);
        }

        /**
         * Does nothing without a V3. Otherwise it sets up the body, header and footer surfaces,
         * then fills either the indicator texts or the pass labels and footers.
         */
        void setupSurfaceViews(Boolean shouldDisplayIndicator) {
            V3 v3 = getNativeV3();
            if (v3 != null) {
                Bitmap bitmap = getBitmapFromV3(v3);
                if (isViewAttached()) {
                    getView().setupBodySurfaceView(bitmap, v3, shouldDisplayIndicator);
                    getView().setupHeaderSurfaceView(v3, shouldDisplayIndicator);
                    getView().setupFooterSurfaceView(v3, shouldDisplayIndicator);
                    if (shouldDisplayIndicator) {
                        setUpIndicatorText();
                        setUpFooterIndicatorText();
                    } else {
                        setupPassesText();
                        setupFooterTopText();
                        setupFooterBottomText();
                    }
                }
            }
        }

        /**
         * Parses the response, clears the database and saves the parsed passes, and publishes them
         * to V3_Activity. Parse or IO failures show dialog 101.
         */
        void updateDatabaseWithResponseFromJson(JsonResponse jsonResponse) {

            try {

                Passes oldAndUpdatedPasses = PassCacheDatabaseManager.getInstance(application.getApplicationContext(), SDKUtility.getAuthToken(), SDKUtility.getAii())
                        .parseJsonResponseAndSaveWithDBClear(jsonResponse);

                V3_Activity.setPasses(oldAndUpdatedPasses.getPasses());
                PassCacheDatabaseManager.getInstance(application.getApplicationContext(), SDKUtility.getAuthToken(), SDKUtility.getAii()).save(oldAndUpdatedPasses);

            } catch (JSONException ex) {
                if (isViewAttached())
                    getView().showErrorDialog(101);
            } catch (IOException e) {
                if (isViewAttached())
                    getView().showErrorDialog(101);
            }

        }

        void updateLastAccessTime() {
            Calendar currentCal = Calendar.getInstance();
            userAccountRepository.insertOrUpdateLastAccessTime(currentCal);
        }

        /**
         * Runs on the timer thread. It clears the pass cache there and posts dialog 113 to the
         * main looper.
         */
        private class PassExpiryTask extends TimerTask {

            @Override
            public void run() {
                PassCacheManager.get().evictAll();
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = () -> {
                    if (isViewAttached()) {
                        getView().showErrorDialog(113);
                    }
                };
                mainHandler.post(myRunnable);
            }
        }
        /**
         * Checks the view on the timer thread, then rebuilds the barcode on the main looper; the
         * rebuild reschedules the next refresh.
         */
        class RefreshQrTask extends TimerTask {

            @Override
            public void run() {
                if (isViewAttached()) {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    Runnable myRunnable = () -> {
                        setupQrCode();

                    };
                    mainHandler.post(myRunnable);
                }

            }
        }
    }

    /**
     * Screen contract the presenter drives; errors are reported only as numeric codes through
     * showErrorDialog.
     */
    interface View extends MvpView {

        void hideNativeV3SplashScreen();

        void launchAppWithDeepLink(String deepLinkUrl);

        void passActivationCompleted();

        /**
         * Receives both side titles together; the center title has its own call.
         */
        void setAutoSize(String headerLeftTitle, String headerRightTitle);

        void setBarcodeSizeLarge(boolean isSizeLarge);

        void setDefaultActiveTicketScreen(String defaultActiveTicketScreen);

        void setFooterIndicatorText(String footerText);

        void setIndicatorText(String indicatorText);

        void setUserPhoto(UserPhoto userPhoto);

        /**
         * The bitmap can be null when no animation frame is stored.
         */
        void setupBodySurfaceView(Bitmap bitmap, V3 v3, Boolean shouldDisplayIndicator);

        void setupFooterSurfaceView(V3 v3, Boolean shouldDisplayIndicator);

        void setupHeaderSurfaceView(V3 v3, Boolean shouldDisplayIndicator);

        void setupPassLabel(String text);

        void showActivationDialog();

        void showAztec(String encryptedQRCodeString);

        void showDataScreen(List<NativeV3Fragment.DataModel> dataModels);

        /**
         * The coordinates are passed through so the dialog can start activateDeepLinkPasses with
         * them.
         */
        void showDeepLinkPassActivationDialog(String deepLinkUrl, double latitude, double longitude);

        void showErrorDialog(int errorCode);

        void showFooterBottomText(String footerBottomText);

        void showFooterHeaderText(String footerText);

        void showHeaderCenterText(String centerText);

        void showHeaderLeftText(String leftText);

        void showHeaderRightText(String rightText);


        /**
         * IATA views receive the passes themselves, while other barcode formats receive strings.
         */
        void showIataAztec(List<Pass> payload);

        void showIataQr(List<Pass> payload);

        void showIndividualAztech(List<String> strings);

        void showIndividualQr(List<String> strings);

        void showQr(String encryptedQRCodeString);

        void showUicNlAztec(List<String> payloadList);

        void showUicNlQr(List<String> payloadList);

        /**
         * Only QR is offered for this payload; the presenter builds it only when the barcode type
         * is not Aztec.
         */
        void showUicQr(List<String> payloadList);
    }


}
