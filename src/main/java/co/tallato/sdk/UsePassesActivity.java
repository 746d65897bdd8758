package co.tallato.sdk;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.Api.JsonRestRequest;
import co.tallato.sdk.Api.JsonRestRequestListener;
import co.tallato.sdk.data.userAccount.UserAccountRepository;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * This activity's purpose is to start the pass if its not active yet, and display
 * the qr code for that pass.
 */
public final class UsePassesActivity extends Activity implements JsonRestRequestListener {
    private final static String TAG = UsePassesActivity.class.getSimpleName();
    UserAccountRepository userAccountRepository;
    /**
     * The passes object, most of the time, will contain only one pass.
     * However, the possibility exists for there to be passes that are
     * "bundled" together, so we must store a collection and handle it.
     */
    private Passes passes;
    /**
     * Property that is passed in as an intent extra that determines whether or not the
     * bottom expiration date text is displayed when the QR code is.
     */
    private boolean showBottomText;
    /**
     * Timer that is set to expire when the earliest pass in the reference becomes unusable.
     */
    private Timer timer;
    /**
     * The time at which the displayed passes stop being usable.
     */
    private Calendar expirationTime;
    private Handler mHandler;
    private NfcAdapter mNfcAdapter;
    private final int NFC_MESSAGE_SENT = 1;

    private static final String DATE_FORMAT = "LLL d, yyyy";
    private static final String TIME_FORMAT = "h:mm:ssa";
    private String loadingMessage;
    private V3Screen mV3Screen;
    private boolean backgrounded;
    private int mDateTimeFormatAtId;
    private int mActivationWarningMessageSinglePassId;
    private int mActivationWarningMessageMultiplePassesId;
    /**
     * The reference time for checking and activating the passes.
     */
    Calendar currentTime;

    /**
     * Builds the pass screen and arms a timer for the earliest moment any displayed pass stops
     * being usable. Always returns true.
     */
    private boolean V3CreateLayoutAndAnimate() {
       mV3Screen = new V3Screen(this, this.passes);
       mV3Screen.setEnableFooterExpirationDate(showBottomText);
        setContentView(mV3Screen);

        // The earliest use end is read from the first pass only, measured against the reference
        // time set before activation.
        Calendar earliestUnusableTime =
                (this.passes.getPasses().get(0)).getEarliestPassUseEnd(currentTime);

        // With no end time, the current moment is used, so the timer fires at once and finishes
        // the activity with 120.
        if (earliestUnusableTime == null) {
            earliestUnusableTime = new GregorianCalendar();
        }
        // Any earlier timer is cancelled first so only one expireTask can fire when the screen is
        // rebuilt.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }

        timer = new Timer();
        // expireTask runs on the Timer thread, not the UI thread. A time already past makes it run
        // at once.
        timer.schedule(new expireTask(), earliestUnusableTime.getTime());
        expirationTime = earliestUnusableTime;
        return  true;
    }

    /**
     * Activates the passes, locally when they are usable offline or there is no network, otherwise
     * through a use request to the server.
     */
    private void activatePasses() {
        // One reference time is shared by every check, the activation and the recorded use start,
        // so they all agree.
        currentTime = new GregorianCalendar();
        try {
            // The offline path also runs without a network for passes that are not usable offline.
            // The check further down then finishes with 113.
            if (passes.isUsableOffline(currentTime) || !ApiUtility.internetIsAvailable(UsePassesActivity.this)) {
                Timber.tag("GETPASSES").d("pass offline usage");
                //Make sure it's properly being handled when offline, too.
                passes = (PassCacheDatabaseManager.getInstance(this, TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii())).updatePassesFromCache(passes);

                //Requires enablers, otherwise there is a problem. Requires some form of alert and return of errors to the caller.
                if (!passes.hasRequiredEnablers()) {
                    // The checks run in a fixed order (enablers 121, activation restrictions 130,
                    // offline usability 113), and the first failure ends the activity.
                    BMErrors errors = new BMErrors();
                    errors.add(new BMError(121, TallatoSDK.ResponseCode.getResultMessage(121)));
                    Intent errorIntent = new Intent();
                    errorIntent.putExtra("errors", errors);
                    finishWithResult(121, errorIntent);
                    return;
                }

                if (!passes.passedActivationRestrictions(currentTime)) {
                    BMErrors errors = new BMErrors();
                    errors.add(new BMError(130, TallatoSDK.ResponseCode.getResultMessage(130)));
                    Intent errorIntent = new Intent();
                    errorIntent.putExtra("errors", errors);
                    finishWithResult(130, errorIntent);
                    return;
                }

                if (!passes.isUsableOffline(currentTime)) {
                    BMErrors errors = new BMErrors();
                    errors.add(new BMError(113, TallatoSDK.ResponseCode.getResultMessage(113)));
                    Intent errorIntent = new Intent();
                    errorIntent.putExtra("errors", errors);
                    finishWithResult(113, errorIntent);
                    return;
                }

                // All uses are recorded against the event of the weighted pass event.
                Event weightedPassEvent = passes.getWeightedPassEvent().getEvent();

                // Every recorded use in this loop shares this start string and the weighted
                // event's UUID.
                String startedAt = ApiUtility.getSFromCalendar(currentTime);
                String eventUuid = weightedPassEvent.getUuid();
                for (Pass pass : passes.getPasses()) {
                    String tempUuid = pass.getUuid();
                    Timber.tag("GETPASSES").d("updating pass in database");
                    // Each pass is activated and saved one by one before its use is queued, so the
                    // queue never holds a use for an unsaved pass.
                    pass.activate(currentTime, weightedPassEvent);
                    (PassCacheDatabaseManager.getInstance(this, TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii())).save(pass);
                    // reading is only handled in the case where the pass has a limited number of uses.
                    int currentUses = 0;
                    // Passes with allowedUses of 0 or less queue a use count of 0.
                    if (pass.getAllowedUses() >= 1) {
                        currentUses = pass.getUsesCount();
                    }
                    // save the use to the queue.
                    // in this case we can't know what the location is, so pass 0.0, 0.0
                    PassUseDatabase.getInstance(this, TallatoSDK.SDKUtility.getAii()).insert(tempUuid, eventUuid, startedAt, Double.toString(0.0), Double.toString(0.0), currentUses);
                }
                // save the passes.
                (PassCacheDatabaseManager.getInstance(this, TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii())).save(passes);

                // send a batch request if possible.
                if (ApiUtility.internetIsAvailable(UsePassesActivity.this)) {
                    // Queued uses are sent in a batch only when the network is up. Otherwise they
                    // stay in PassUseDatabase.
                    new SendBatchPassUsesRequest(UsePassesActivity.this).execute();
                }
                // The screen is shown right away on the offline path, without waiting for the
                // batch request.
                V3CreateLayoutAndAnimate();

            } else {
                Timber.tag("GETPASSES").d("pass is not usable offline and internet is available");
                JSONObject payload = new JSONObject();
                String serviceRequestUrl;
                // the location is not known here, so 0.0, 0.0 is sent.
                payload.put("lat", Double.toString(0.0));
                payload.put("lon", Double.toString(0.0));
                // One pass posts to passes/{uuid}/uses. A bundle posts to passes/multi/uses, with
                // every UUID in pass_uuids.
                if (passes.getPasses().size() == 1) {
                    String passUuid = (passes.getPasses().get(0)).getUuid();
                    serviceRequestUrl = TallatoSDK.SDKUtility.getBaseApiUrl() + "passes/" + passUuid + "/uses";
                } else {
                    serviceRequestUrl = TallatoSDK.SDKUtility.getBaseApiUrl() + "passes/multi/uses";
                    JSONArray bundledPassUuids = new JSONArray();
                    for (Pass tempPass : this.passes.getPasses()) {
                        bundledPassUuids.put(tempPass.getUuid());
                    }
                    payload.put("pass_uuids", bundledPassUuids);
                }
                JsonRestRequest jsonRestRequest = new JsonRestRequest(UsePassesActivity.this, loadingMessage, this, TallatoSDK.SDKUtility.getAlertOnErrors());
                // The result comes back through onSuccessfulResponse or onErroneousResponse on
                // this listener.
                jsonRestRequest.post(serviceRequestUrl, payload);
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            // A payload that cannot be built finishes with 102.
            finishWithResult(102);
        }
    }

    /**
     * Asks the user to confirm activation and shows the earliest window end among the usable
     * passes. Yes activates and No finishes with 105.
     */
    private void activationWarningDialog() {
        //Set the title to Organization Name + Ticket.
        String dialogTitle = TallatoSDK.SDKUtility.getOrganization() + " Ticket";
        String dialogButtonNoText = "No";
        String dialogButtonYesText = "Yes";
        String dialogButtonCancelText = "";
        String dialogLatestUnusedTime = null;
        Calendar maxUnusedTime = null;
        PassEvent event = null;
        for (Pass tempPass : this.passes.getPasses()) {
            String status = tempPass.getStatus(currentTime);
            Calendar tempUnusedTime = null;
            if (status.equals("USABLE") && tempPass.getExpiration() == null && tempPass.getExpirationRule() != null) {
                tempUnusedTime = tempPass.getExpirationRule().getWindowEnd(currentTime);
                // The stored value is replaced when it is later than the new one, so it keeps the
                // earliest window end despite its name.
                if (maxUnusedTime == null || maxUnusedTime.getTime().after(tempUnusedTime.getTime())) {
                    maxUnusedTime = tempUnusedTime;
                }
            } else if (status.equals("USABLE") && tempPass.getAllowedUses() > 0 && event == null) {
                event = passes.getWeightedPassEvent();

                if(event == null){
                    BMErrors errors = new BMErrors();
                    errors.add(new BMError(126, TallatoSDK.ResponseCode.getResultMessage(126)));
                    Intent errorIntent = new Intent();
                    errorIntent.putExtra("errors", errors);
                    finishWithResult(126, errorIntent);
                    // A missing weighted event finishes with 126, but the loop still continues
                    // through the remaining passes.
                    continue;
                }
                tempUnusedTime = event.getDurationRule().getWindowEnd(currentTime);
                if (maxUnusedTime == null || maxUnusedTime.getTime().after(tempUnusedTime.getTime())) {
                    maxUnusedTime = tempUnusedTime;
                }
            }
        }

        // The pattern is the date, the quoted "at" string resource and the time, for example "Mar
        // 5, 2024 at 3:07:09PM".
        final SimpleDateFormat dateTimeFormat = new SimpleDateFormat(DATE_FORMAT + " '" + getResources().getString(mDateTimeFormatAtId) + "' " + TIME_FORMAT);
        if (maxUnusedTime != null){
            dialogLatestUnusedTime = dateTimeFormat.format(maxUnusedTime.getTime());
        }
        String dialogMessageTemplate;

        // The single or multiple pass message is chosen by how many passes there are. Its
        // placeholder gets the formatted time.
        if (this.passes.getPasses().size() == 1) {
            dialogMessageTemplate = getResources().getString(mActivationWarningMessageSinglePassId);
        } else {
            dialogMessageTemplate = getResources().getString(mActivationWarningMessageMultiplePassesId);
        }
        String dialogMessage = String.format(dialogMessageTemplate, dialogLatestUnusedTime);

        DialogExtensionsKt.showMaterialDialog(//context
                this,//title
                dialogTitle,//message
                dialogMessage,//button text
                dialogButtonYesText,//button text
                dialogButtonNoText,//button text
                dialogButtonCancelText,
                0,
                0,
                0,
                false,
                (dialog, which) -> {
                    //Yeah
                    activatePasses();
                    return Unit.INSTANCE;
                },
                (dialog, which) -> {
                    //Nah
                    // finish with the initial activation warning unsuccessful result.
                    BMErrors errors = new BMErrors();
                    errors.add(new BMError(105, TallatoSDK.ResponseCode.getResultMessage(105)));
                    Intent errorIntent = new Intent();
                    errorIntent.putExtra("errors", errors);
                    finishWithResult(105, errorIntent);
                    return Unit.INSTANCE;
                },
                null,
                android.R.drawable.ic_dialog_alert);
    }

    /**
     * Builds an NDEF MIME record whose type is the given text as US-ASCII bytes. The payload is
     * always empty.
     */
    private static NdefRecord createRecord(String text, byte[] id) {
        byte[] langBytes = text.getBytes(StandardCharsets.US_ASCII);

        return (new NdefRecord(
                NdefRecord.TNF_MIME_MEDIA,
                langBytes,
                new byte[0],
                id
        ));
    }

    @Override
    public void onBackPressed() {
      // The timer is stopped first so a pending expireTask cannot finish again with 120 after this
      // RESULT_OK.
      if(timer!=null){
        timer.cancel();
        timer.purge();
      }
      finishWithResult(Activity.RESULT_OK);
    }

    /**
     * Handles the starting of the use, extracting the passes and activating if necessary.
     *
     * @param savedInstanceState - The saved instance state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before any use of userAccountRepository in this method.
        TallatoSDK.SDKUtility.getSdkComponent().inject(this);
        backgrounded = false;
        currentTime = new GregorianCalendar();

        // requestWindowFeature must be called before any content is set, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Flags fullscreen plus keep-screen-on, and brightness is forced to full below so the code
        // stays readable while shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        getWindow().setAttributes(lp);

        if (!TallatoSDK.isInitialized()) {
            finishWithResult(100);
            return;
        }

        // Clock check: a stored access time later than now means the device clock went back. This
        // logs out and finishes with 122.
        Calendar lastAccessTime = userAccountRepository.getLastAccessTime();
        Calendar currentTime = new GregorianCalendar();
        if(lastAccessTime.getTime().after(currentTime.getTime())){
            TallatoSDK.logout(UsePassesActivity.this);
            BMErrors errors = new BMErrors();
            errors.add(new BMError(122, TallatoSDK.ResponseCode.getResultMessage(122)));
            Intent errorIntent = new Intent();
            errorIntent.putExtra("errors", errors);
            finishWithResult(122, errorIntent);
            return;
        }

        // getIdentifier returns 0 for a missing string resource, which makes getString fail later
        // in the warning dialog.
        mDateTimeFormatAtId = getResources().getIdentifier("date_time_format_at", "string", getPackageName());
        mActivationWarningMessageSinglePassId = getResources().getIdentifier("activation_warning_message_single_pass", "string", getPackageName());
        mActivationWarningMessageMultiplePassesId = getResources().getIdentifier("activation_warning_message_multiple_passes", "string", getPackageName());
        // The new access time is stored only after the rollback check, or the comparison would
        // always pass.
        userAccountRepository.insertOrUpdateLastAccessTime(new GregorianCalendar());

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        showBottomText = bundle.getBoolean("showBottomText");
        Timber.tag(TAG).e("onCreate showBottomText" + showBottomText);
        ArrayList<Pass> suppliedPasses = bundle.getParcelableArrayList("passes");
        // Passes is built before the size check. An empty list finishes with 104.
        this.passes = new Passes(suppliedPasses, null);

        if (suppliedPasses.size() < 1) {
            finishWithResult(104);
            return;
        }

        this.loadingMessage = bundle.getString("loadingMessage");

        // Without a network the same three offline checks run here, before any warning dialog is
        // shown.
        if (!ApiUtility.internetIsAvailable(this)) {
            Timber.tag(TAG).d("Offline Pass Usage");
            //Make sure it's properly being handled when offline, too.
            passes = (PassCacheDatabaseManager.getInstance(this, TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii())).updatePassesFromCache(passes);

            //Requires enablers, otherwise there is a problem. Requires some form of alert and return of errors to the caller.
            if (!passes.hasRequiredEnablers()) {
                BMErrors errors = new BMErrors();
                errors.add(new BMError(121, TallatoSDK.ResponseCode.getResultMessage(121)));
                Intent errorIntent = new Intent();
                errorIntent.putExtra("errors", errors);
                finishWithResult(121, errorIntent);
                return;
            }

            if(!passes.passedActivationRestrictions(currentTime)){
                BMErrors errors = new BMErrors();
                errors.add(new BMError(130, TallatoSDK.ResponseCode.getResultMessage(130)));
                Intent errorIntent = new Intent();
                errorIntent.putExtra("errors", errors);
                finishWithResult(130, errorIntent);
                return;
            }

            if (!passes.isUsableOffline(currentTime)) {
                BMErrors errors = new BMErrors();
                errors.add(new BMError(113, TallatoSDK.ResponseCode.getResultMessage(113)));
                Intent errorIntent = new Intent();
                errorIntent.putExtra("errors", errors);
                finishWithResult(113, errorIntent);
                return;
            }
        }

        // A warning is shown when any usable pass has limited uses or no fixed expiration, since
        // activation starts a use or a window.
        boolean shouldDispayActivationWarning = false;
        for (Pass pass : passes.getPasses()) {
            String passStatus = pass.getStatus(currentTime);
            if (passStatus.equals("USABLE") && (pass.getAllowedUses() > 0 || pass.getExpiration() == null)) {
                shouldDispayActivationWarning = true;
                break;
            }
        }
        if (shouldDispayActivationWarning) {
            activationWarningDialog();
        } else {
            Timber.tag("GETPASSES").d("calling activate passes");
            activatePasses();
        }
    }

    /**
     * Handles an error response from the server. Errors that the SDK does not handle itself
     * finish the activity and are returned to the caller.
     *
     * @param receivedResponse - What the backend sent.
     */
    @Override
    public void onErroneousResponse(JsonResponse receivedResponse) {
        // Errors that handleSpecialErrors takes care of do not finish the activity. All others
        // return 101 with the errors.
        BMErrors errors = new BMErrors(receivedResponse);
        if (!TallatoSDK.SDKUtility.handleSpecialErrors(this, errors)) {
            Intent errorIntent = new Intent();
            errorIntent.putExtra("errors", errors);
            finishWithResult(101, errorIntent);
        }
    }

    @Override
    public void onPause() {
      // Marks that the user left, and this flag goes into every result. It also stores the access
      // time used by the clock check.
      backgrounded = true;
      userAccountRepository.insertOrUpdateLastAccessTime(new GregorianCalendar());
      super.onPause();
    }

    /**
     * On resume, checks for when the timer should expire to create a new one if one doesn't
     * exist, and refreshes the QR code timer.
     */
    @Override
    public void onResume() {
        Calendar lastAccessTime = userAccountRepository.getLastAccessTime();
        Calendar currentTime = new GregorianCalendar();
        // Same clock rollback check as in onCreate. super.onResume is still called before
        // returning, as Android requires.
        if(lastAccessTime.getTime().after(currentTime.getTime())){
            TallatoSDK.logout(UsePassesActivity.this);
            BMErrors errors = new BMErrors();
            errors.add(new BMError(122, TallatoSDK.ResponseCode.getResultMessage(122)));
            Intent errorIntent = new Intent();
            errorIntent.putExtra("errors", errors);
            finishWithResult(122, errorIntent);
            super.onResume();
            return;
        }
        userAccountRepository.insertOrUpdateLastAccessTime(new GregorianCalendar());
        if (this.expirationTime != null) {
            GregorianCalendar currentCalTime = new GregorianCalendar();
            // check that passes are valid once again, even in background.
            if (currentCalTime.getTime().after(this.expirationTime.getTime())) {
                //Passes have expired while in the background. Close activity and return that response.
                finishWithResult(120);
                super.onResume();
                return;
            }
            // A timer is made here only if none exists. An existing one keeps its schedule.
            if (timer == null) {
                timer = new Timer();
                timer.schedule(new expireTask(), this.expirationTime.getTime());
            }
        }

        if(mV3Screen!=null) {
            // Refreshes the QR timer every time the activity comes back.
            mV3Screen.checkQrTimer();
        }
        super.onResume();
    }

    /**
     * Saves the passes returned by the use request and displays them.
     *
     * @param recievedResponse - Whatever response the sdk/server sent.
     */
    @Override
    public void onSuccessfulResponse(JsonResponse recievedResponse) {
        Timber.tag(TAG).d("onSuccessfulResponse() called with: response = [recievedResponse]");
        try {
            // The server response replaces the cached passes, clearing the database before it
            // saves them.
            passes = (PassCacheDatabaseManager.getInstance(this, TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii())).parseJsonResponseAndSaveWithDBClear(recievedResponse);
            // The formatted expiration is computed and then discarded, so the display does not
            // depend on it.
            Calendar latestExpirationAtBundle = passes.getEarliestExpiration();
            if (latestExpirationAtBundle != null) {
                GregorianCalendar calendar = new GregorianCalendar();
                calendar.setTime(latestExpirationAtBundle.getTime());
                calendar.setTimeZone(TimeZone.getDefault());
                final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                dateFormat.format(calendar.getTime());
            }
            (PassCacheDatabaseManager.getInstance(this, TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii())).save(passes);
            boolean didCreate = V3CreateLayoutAndAnimate();
            if(!didCreate) {
                // If we were unable to display the qrcode, this is a problem.
                // Throw an alert for them to call tech support.

                DialogExtensionsKt.showMaterialDialog(this,//context
                        "Harbor Ferry Mobile Ticket",//title
                        "Sorry, we were unable to display your pass. Please contact technical support.",//message
                        "Ok",//button text
                        "",//button text
                        "",
                        0,
                        0,
                        0,
                        false,
                        (dialog, which) -> {
                            //Yeah
                            finishWithResult(103);
                            return Unit.INSTANCE;
                        },
                        null,
                        null,
                        android.R.drawable.ic_dialog_alert);
            }
        }catch (JSONException je) {
            // Parse or storage failures show an error dialog and finish with 103.
            je.printStackTrace();
            ApiUtility.popDialog(this, "Activation Error", "There was an error activating your pass. Please try again.", "Ok");
            finishWithResult(103);
        } catch (IOException ee) {
            ee.printStackTrace();
            ApiUtility.popDialog(this, "Activation Error", "There was an error activating your pass. Please try again.", "Ok");
            finishWithResult(103);
        }
    }

    /**
     * Gets the default NFC adapter and a handler that shows a toast when it receives
     * NFC_MESSAGE_SENT.
     */
    private void setup_nfc() {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case NFC_MESSAGE_SENT:
                        Toast.makeText(getApplicationContext(), "Message sent!", Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Finishes the activity with the given result code and an empty intent.
     */
    private void finishWithResult(int result) {
        finishWithResult(result, new Intent());
    }

    /**
     * Runs when the activity should be finished and a result code should be sent.
     *
     * @param i - The number of the result code.
     */
    private void finishWithResult(int i, Intent errorIntent) {
        // Every result, error or not, carries whether the activity went to the background.
        errorIntent.putExtra("backgrounded", backgrounded);
        setResult(i, errorIntent);
        this.finish();
    }

    /**
     * Timertask that extends standard TimerTask, used for expiring passes at a
     * certain time.
     */
    class expireTask extends TimerTask {
        @Override
        public void run() {
            finishWithResult(120);
        }
    }
}
