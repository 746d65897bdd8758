/*
 * Shows one or more passes in a WebView page built from a cached HTML template with its JavaScript
 * libraries inlined, and drives pass activation through a presenter. onCreate reads the passes
 * from the fragment arguments. onViewCreated picks the first visual pass template and may activate
 * at once. onResume assembles the HTML and hands it to the presenter. initializeWebView loads
 * template.html from the app files directory and feeds it user, pass and event data through
 * javascript: URLs. The page reports back by navigating to pass_action URLs, and activation
 * results come back through the JSON listener methods, ending in indicateActivation or an error
 * dialog.
 */
package co.tallato.sdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.Api.JsonRestRequestListener;
import co.tallato.sdk.model.common.JavascriptLibrary;
import co.tallato.sdk.model.common.VisualPassTemplate;
import co.tallato.mvp.MvpFragment;

import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import org.json.JSONException;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Serves as the presenter's view and as the listener for activation responses, which is why it
 * passes itself to activatePasses and checkNumberOfPasses.
 */
public class V3HtmlViewImpl extends MvpFragment<V3HtmlView, V3HtmlPresenter> implements V3HtmlView, JsonRestRequestListener {

    /**
     * Taken from the runtime class, so a subclass logs under its own name.
     */
    private String TAG = getClass().getSimpleName();
    private RelativeLayout splashScreen;
    private WebView webView;
    private List<JavascriptLibrary> jsLibs = new ArrayList<>();
    /**
     * Copies of jsLibs whose source is wrapped in script tags, so the template's own library
     * objects stay unchanged.
     */
    private ArrayList<JavascriptLibrary> formatedJsLibs = new ArrayList<>();
    /**
     * All wrapped sources joined in list order; rebuilt from empty on every onResume.
     */
    private String formatedJsAsString = "";
    /**
     * Captured once when the fragment object is created and used as "now" for every status check,
     * duration window and activation call afterwards.
     */
    private Calendar currentTime = new GregorianCalendar();
    /**
     * Maps an event weight to its event uuid. Events sharing a weight keep only the uuid put last.
     */
    private HashMap<Integer, String> listOfEvents ;
    private String userObjectJs = null;
    /**
     * Pass list as JSON wrapped in single quotes for a JavaScript call. It must be built before
     * reloadAfterPostActivation runs, since that method searches its text.
     */
    private String passesObjectJs = null;
    private String eventUuidJs = null;
    private Passes passes;
    private ArrayList<Pass> passesList;
    private ArrayList<String> animationImages = new ArrayList<>();
    /**
     * Keeps activatePasses from running twice per view; reset in onViewCreated and set after each
     * activation request.
     */
    private boolean passesActivationAlreadyCalled = false;
    /**
     * Highest event weight of each pass, filled by getHighestCommonEvent and used to find the
     * smallest of them.
     */
    private ArrayList<Integer> commonWeight;
    private CompositeSubscription subs = new CompositeSubscription();
    private V3 v3;
    private int count = 0;
    private Bitmap bitmap;
    private VisualPassTemplate vpt;


    /**
     * Returns the window end, computed from currentTime, of the first pass event whose event uuid
     * equals eventUuidJs. Returns null for an empty list or when no event matches.
     */
    private Calendar getDurationEnd(ArrayList<PassEvent> passEvents){
        for(PassEvent passEvent: passEvents){
            if(passEvent.getEvent().getUuid().equals(eventUuidJs)){
                return passEvent.getDurationRule().getWindowEnd(currentTime);
            }
        }
        return null;
    }

    /**
     * Adds each pass's highest event weight to commonWeight, records every weight-to-uuid pair in
     * listOfEvents, then returns the smallest weight collected. For example, passes whose highest
     * weights are 5 and 3 give 3. Both collections keep earlier entries between calls. Repeating a
     * call with the same passes therefore leaves the result unchanged.
     */
    private Integer getHighestCommonEvent() {
        for (Pass pass : this.passesList) {
            PassEvent highestEvent = pass.getHighestWeightedEvent();
            commonWeight.add(highestEvent.getWeight());
            ArrayList<PassEvent> eventArr = pass.getPassEvents();
            for (PassEvent e : eventArr) {
                listOfEvents.put(e.getWeight(), e.getEvent().getUuid());
            }
        }

        // Starting at MAX_VALUE means any real weight lowers it. With no weights at all, MAX_VALUE
        // is returned, and looking it up in listOfEvents normally yields null.
        int smallestWeight = Integer.MAX_VALUE;
        for (int weight : commonWeight) {
            if (weight < smallestWeight) {
                smallestWeight = weight;
            }
        }
        return smallestWeight;
    }

    /**
     * For every event of every pass, looks up the V3 templates cached for that event's uuid. It
     * then fetches the visual pass templates for each of those uuids and joins them in pass, event
     * and template order. Callers use index 0, so that order decides which template is shown.
     */
    private ArrayList<VisualPassTemplate> getVisualPassTemplate() {
        ArrayList<VisualPassTemplate> vptArray = new ArrayList<>();
        for (Pass pass : this.passesList) {
            ArrayList<PassEvent> passEvents = pass.getPassEvents();
            for (PassEvent pe : passEvents) {
                Event event = pe.getEvent();
                ArrayList<V3Template> v3Templates = PassCacheDatabaseManager.getInstance(getContext(), TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii()).getV3template(event.getUuid());
                for (V3Template v3Template : v3Templates) {
                    String vptUuid = v3Template.getUuid();

                    Timber.tag(this.TAG).d("getVisualPassTemplate: " + vptArray);

                    // A JSONException only skips this one template; the rest are still collected.
                    try {
                        ArrayList<VisualPassTemplate> vp = PassCacheDatabaseManager.getInstance(getContext(), TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii()).getVisualPassTemplate(vptUuid);
                        if (vp != null && !vp.isEmpty()) {
                            vptArray.addAll(vp);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        Timber.tag("TAG").d("GOT VISUAL TEMPLATE");
        Timber.tag(this.TAG).d("getVisualPassTemplate: " + vptArray);
        return vptArray;
    }

    /**
     * The list is stored under "passes", the key onCreate reads back, so both must stay in step.
     */
    public static V3HtmlViewImpl newInstance(ArrayList<Pass> passes) {
        Bundle args = new Bundle();

        V3HtmlViewImpl fragment = new V3HtmlViewImpl();
        args.putParcelableArrayList("passes", passes);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests activation at most once. It fires when the serialized passes contain the text
     * USABLE anywhere or getIfPassEventIsActive holds. Otherwise it fires when the first pass's
     * locked-to-device id equals the empty string, which needs a non-empty passesList. The
     * animation is shown in every case, even when activation is skipped.
     */
    private void reloadAfterPostActivation() {

        if (!passesActivationAlreadyCalled && (passesObjectJs.contains("USABLE") || getIfPassEventIsActive())) {

            // Passing this makes the response come back to onSuccessfulResponse, which leads here
            // again; the flag set next stops a second request.
            getPresenter().activatePasses(getActivity(), currentTime, passes, null, this);

            passesActivationAlreadyCalled = true;
        } else if (!passesActivationAlreadyCalled && passesList.get(0).getLockedToDeviceAppInstallationId().equals("")) {

            getPresenter().activatePasses(getActivity(), currentTime, passes, null, this);
            passesActivationAlreadyCalled = true;
        }

        showAnimationForActivatedPass();
    }

    /**
     * True when a pass with status "USING" has an event with no duration expiration whose weight
     * equals getHighestCommonEvent. Each loop iteration calls that method again, adding more
     * entries to commonWeight and listOfEvents.
     */
    public boolean getIfPassEventIsActive() {
        for (Pass pass : this.passes.getPasses()) {
            //look at each passEvent
            for (PassEvent pe : pass.getPassEvents()) {
                if (pe.getDurationExpirationCalendarObj() == null && pass.getStatus().equals("USING")) {
                    //calculate if it is highest weight

                    if (pe.getWeight() == getHighestCommonEvent()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fails fast, because every later step reads the pass list from these arguments.
        if (getArguments() == null){
            throw new RuntimeException("No passes specified for activation.");
        }

        this.passesList = getArguments().getParcelableArrayList("passes");
        // The whole screen works on this Passes wrapper; updatePasses may replace it later.
        this.passes = new Passes(passesList, null);
        listOfEvents = new HashMap<>();
        commonWeight = new ArrayList<>();
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // Full brightness for the hosting activity's window, not just this fragment's view.
        params.screenBrightness = 1F;
        getActivity().getWindow().setAttributes(params);

    }


    /**
     * Only inflates the layout and caches the views. WebView settings wait for initializeWebView.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragment_v3_html_viewimpl, container, false);
        this.webView = (WebView) v.findViewById(R.id.webView);
        this.splashScreen = (RelativeLayout) v.findViewById(R.id.preactivationscreen);
        return v;
    }

    /**
     * Turns on JavaScript, window opening and DOM storage, which the template needs. Fixing text
     * zoom at 100 keeps the system font scale from changing the template layout.
     */
    @SuppressLint("JavascriptInterface")
    @Override
    public void initializeWebView() {

        count++;

        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setTextZoom(100);


        // Remote WebView debugging is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((this.webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        this.webView.setWebViewClient(new WebViewClient() {

            // Belongs to this client instance; once set, it stays true for later page loads
            // through the same client.
            boolean showActivationWarning = false;

            // Recomputes the event uuid and pass JSON on each finished load, so a reload after
            // updatePasses sends the current passes.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                eventUuidJs = listOfEvents.get(getHighestCommonEvent());

                passesList = passes.getPasses();

                Timber.tag(V3HtmlViewImpl.this.TAG).d("onPagefinished");

                final Type type = new TypeToken<ArrayList<Pass>>() {
                }.getType();

                passesObjectJs = TallatoSDK.getGson().toJson(passesList, type);
                // Fixed JSON text inserted unquoted into the call, so the page gets it as an
                // object literal rather than a string.
                userObjectJs = "{\"email\" : \"user@mail.example\",\"full_name\" : \"Sample User\",\"timezone\" : \"America/New_York\",\"username\" : \"\",\"uuid\" : \"00000000-0000-0000-0000-000000000000\",\"photo\" : \"\",\"photo_status\" : \"missing\"}";

                // Doubles every backslash so the JSON survives the single-quoted JavaScript
                // literal. An escaped quote \" becomes \\" in the URL, and JavaScript turns it
                // back into \" for JSON parsing.
                passesObjectJs = passesObjectJs.replace("\\", "\\\\");
                passesObjectJs = "'" + passesObjectJs + "'";


                // Only the template page triggers initialization; any other finished URL is just
                // logged.
                if (getActivity() != null && url.equals("file://" + getActivity().getFilesDir() + "/template.html")) {

                    webView.stopLoading();
                    // The event uuid is wrapped in double quotes, so a null uuid reaches the page
                    // as the text null.
                    webView.loadUrl("javascript:initialize(" + userObjectJs + "," + passesObjectJs + ",\"" + eventUuidJs + "\")  ");
                    for (Pass pass : passes.getPasses()) {
                        // A pass that is USABLE at currentTime, with allowed uses of 0 or more or
                        // no expiration, hides the splash and skips the presenter check. Otherwise
                        // checkNumberOfPasses runs once the loop ends.
                        if (pass.getStatus(currentTime).equals("USABLE") && (pass.getAllowedUses() >= 0 || pass.getExpiration() == null)) {
                            hideLoadingSplash();
                            showActivationWarning = true;
                            break;
                        }
                    }

                    if (!showActivationWarning) {
                        getPresenter().checkNumberOfPasses(passes, passesList, getActivity(), currentTime, getActivity(), V3HtmlViewImpl.this);
                    }
                }

                Timber.tag("TAG").d("FINISHED LOADING URL: " + url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Any HTTP error stops loading the whole page, not just the failing resource.
                super.onReceivedHttpError(view, request, errorResponse);
                Timber.tag("TAG").d("RECEIVED HTTP ERROR");
                webView.stopLoading();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Timber.tag("TAG").d("RECEIVED SSL ERROR");
                // The base WebViewClient implementation cancels the request on an SSL error.
                super.onReceivedSslError(view, handler, error);
            }

            // With an empty body, the default handling is not run for this request.
            @Override
            public void onReceivedHttpAuthRequest(WebView view,
                                                  HttpAuthHandler handler, String host, String realm) {
            }


            // The page signals the app by navigating to file URLs under the files directory. Both
            // the percent-encoded and the raw pipe form are matched. Activated reruns the pass
            // check; dismissed finishes the activity. Returning false lets the WebView carry on
            // with the URL itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.stopLoading();
                Timber.tag("TAG").d("URL: " + url);
                if (getActivity() != null) {
                    if (url.equals("file://" + getActivity().getFilesDir() + "/pass_action%7Cactivated") || url.equals("file://" + getActivity().getFilesDir() + "/pass_action|activated")) {
                        getPresenter().checkNumberOfPasses(passes, passesList, getActivity(), currentTime, getActivity(), V3HtmlViewImpl.this);
                    } else if (url.equals("file://" + getActivity().getFilesDir() + "/pass_action%7Cdismissed") || url.equals("file://" + getActivity().getFilesDir() + "/pass_action|dismissed")) {
                        getActivity().finish();
                    }
                }
                       return false;
            }
        });

        if (getActivity() != null) {
            // Loads the template 700 ms later on the calling thread's looper. The activity is
            // checked again inside because the fragment may have detached during the delay.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (getActivity() != null) {
                        webView.loadUrl("file://" + getActivity().getFilesDir() + "/template.html");
                    }
                }
            }, 700);
        }
    }

    /**
     * Removes every null entry from the incoming list in place. The new Passes is kept only if
     * something remains; otherwise the activity finishes.
     */
    @Override
    public void updatePasses(Passes passes) {
        passes.getPasses().removeAll(Collections.singleton(null));
        if(passes.getPasses().size() > 0){
            this.passes = passes;
        }else{
            getActivity().finish();
        }
    }

    @Override
    public void setExpiryTask() {
        // Routed through the UI thread so the expiry dialog is built on the main thread whatever
        // thread calls this.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleResponseCode(120);
            }
        });
    }

    @Override
    public void passesAreReadyToActivate() {
        if (this.v3 != null) {
            reloadAfterPostActivation();
        } else {
            reloadAfterPostActivation();
        }
    }

    /**
     * Loads the V3 object for the current passes, plus its animation image uuids and bitmap. Any
     * exception is printed and swallowed, leaving v3 null or stale, which
     * showAnimationForActivatedPass handles by sending empty data.
     */
    @Override
    public void setUpViews() {
        try {

            this.v3 = getPresenter().getV3FromPasses(this.passes);


            if (this.v3 != null) {
                this.animationImages = this.v3.getAnimationImageUuids();
                this.bitmap = getPresenter().getBitmapFromV3(this.v3, getActivity());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends indicateActivation to the page. Template version "2" gets the pass JSON and the first
     * animation image as base64. Any other version gets the V3 JSON. With no v3, both strings stay
     * empty. vpt must already be set by onViewCreated.
     */
    @Override
    public void showAnimationForActivatedPass() {
        Timber.tag(this.TAG).d("showAnimationForActivatedPass");
        String v3String = "";
        String base64Image = "";

        if (this.v3 != null) {

            v3String = TallatoSDK.getGson().toJson(this.v3, V3.class);
            base64Image = PassCacheDatabaseManager.getInstance(getActivity(), TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii()).getBase64AnimationImage(this.v3, 0);
        }
        // Escapes only double quotes here, unlike the pass JSON. {"a":1} becomes '{\"a\":1}',
        // which JavaScript reads back as {"a":1}.
        v3String = v3String.replace("\"", "\\\"");
        v3String = "'" + v3String + "'";

        this.eventUuidJs = listOfEvents.get(getHighestCommonEvent());

        this.passesList = this.passes.getPasses();
        final Type type = new TypeToken<ArrayList<Pass>>() {
        }.getType();

        passesObjectJs = TallatoSDK.getGson().toJson(passesList, type);
        passesObjectJs = passesObjectJs.replace("\\", "\\\\");
        passesObjectJs = "'" + passesObjectJs + "'";

        // Loading is stopped only when preactivation is not required.
        if (!vpt.getPreactivationRequired()) {
            this.webView.stopLoading();
        }

        if (vpt.getVersion().equals("2")) {
            this.webView.loadUrl("javascript:indicateActivation(" + this.passesObjectJs + ",'" + base64Image + "',{})  ");
        } else  {
            this.webView.loadUrl("javascript:indicateActivation(" + v3String + ",{})  ");
        }
        hideLoadingSplash();
    }

    /**
     * The text-message variant answers OK with a back press.
     */
    protected void showErrorDialog(final String message) {
        DialogExtensionsKt.showMaterialDialog(getActivity(), Integer.valueOf(R.string.v3_popup_error), message, Integer.valueOf(0), Integer.valueOf(R.string.v3_popup_ok), 0, 0, false, null,
            (dialog, which) -> {
                getActivity().onBackPressed();
                return Unit.INSTANCE;
            });
    }

    /**
     * The resource-message variant dismisses the dialog and finishes the activity.
     */
    protected void showErrorDialog(final int message) {
        DialogExtensionsKt.showMaterialDialog(getActivity(), Integer.valueOf(R.string.v3_popup_error), message, Integer.valueOf(0), Integer.valueOf(R.string.v3_popup_ok), 0, 0, false, null,
            (dialog, which) -> {
                dialog.dismiss();
                getActivity().finish();
                return Unit.INSTANCE;
            });
    }

    // HANDLE RESPONSE CODES
    @Override
    public void handleResponseCode(int resultCode) {
        String msg;
        switch (resultCode) {
            case -1:
                Timber.tag(this.TAG).d("handleResponseCode() SUCCESS");
                getPresenter().checkNumberOfPasses(passes, passesList, getActivity(), currentTime, getActivity(), this);

                break;
            case 101:
                Timber.tag(this.TAG).d("handleResponseCode() API_ERROR");
                msg = TallatoSDK.ResponseCode.getResultMessage(resultCode);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                showErrorDialog(R.string.v3_popup_api_error);
                break;
            case 107:
                Timber.tag(this.TAG).d("handleResponseCode() PASS_EVENTS_DO_NOT_MATCH");
                showErrorDialog(TallatoSDK.ResponseCode.getResultMessage(resultCode));
                break;
            case 113:
                Timber.tag(this.TAG).d("handleResponseCode() PASS_EXPIRED");
                msg = TallatoSDK.ResponseCode.getResultMessage(resultCode);
                showErrorDialog(R.string.v3_popup_pass_expired);
                break;
            case 121:
                Timber.tag(this.TAG).d("handleResponseCode() PASS_REQUIRED_ENABLER_MISSING");
                msg = TallatoSDK.ResponseCode.getResultMessage(resultCode);
                showErrorDialog(R.string.v3_popup_pass_required_enabler_missing);
                break;
            case 104:
                Timber.tag(this.TAG).d("handleResponseCode() NO_PASS_SPECIFIED");
                msg = TallatoSDK.ResponseCode.getResultMessage(resultCode);
                showErrorDialog(R.string.v3_popup_no_pass_specified);
                break;
            case 126:
                Timber.tag(this.TAG).d("handleResponseCode() PASS_EVENTS_DO_NOT_MATCH");
                msg = TallatoSDK.ResponseCode.getResultMessage(resultCode);
                showErrorDialog(R.string.v3_pass_events_dont_match);
                break;
            case 122:
                Timber.tag(this.TAG).d("handleResponseCode() TIME_INCONSISTENCY_DETECTED");
                msg = TallatoSDK.ResponseCode.getResultMessage(resultCode);
                // The user is logged out before the dialog appears, so closing it does not undo
                // the logout.
                TallatoSDK.logout(getActivity());
                showErrorDialog(R.string.v3_popup_time_inconsistancy);
                break;
            case 130:
                Timber.tag(this.TAG).d("handleResponseCode() PASS_ACTIVATION_RESTRICTION");
                msg = TallatoSDK.ResponseCode.getResultMessage(resultCode);
                showErrorDialog(R.string.v3_pass_activation_restriction);
                break;
            case 102:
                Timber.tag(this.TAG).d("handleResponseCode() UNEXPECTED_ERROR");

                msg = TallatoSDK.ResponseCode.getResultMessage(resultCode);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                showErrorDialog(R.string.v3_unexpected_error);
                break;
            case 120:
                Timber.tag(this.TAG).d("handleResponseCode() V3_DISPLAY_DURATION_EXPIRED");
                msg = TallatoSDK.ResponseCode.getResultMessage(resultCode);
                showErrorDialog(R.string.v3_display_duration_expired);
                break;
            default:
                Timber.tag(this.TAG).d("handleResponseCode() default");
        }
    }

    @Override
    public void showLoadingSplash() {
        Timber.tag("TAG").d("SHOW LOADING SPLASH CALLED");
        this.splashScreen.setVisibility(RelativeLayout.VISIBLE);
    }

    @Override
    public void hideLoadingSplash() {
        Timber.tag("TAG").d("HIDE LOADING SPLASH CALLED");
        // GONE rather than INVISIBLE, so the splash stops taking layout space.
        this.splashScreen.setVisibility(RelativeLayout.GONE);
    }

    @Override
    public V3HtmlPresenter createPresenter() {
        return new V3HtmlPresenter();
    }

    @Override
    public V3HtmlPresenter getPresenter() {
        return super.getPresenter();
    }

    @Override
    public void setPresenter(V3HtmlPresenter presenter) {
        super.setPresenter(presenter);
    }

    /**
     * Runs on every resume, so the HTML is rebuilt and saved each time the fragment returns to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();

        // No template was found in onViewCreated; the error dialog is already showing
        if (this.vpt == null) {
            return;
        }

        String htmlTemplate = this.vpt.getHtmlSource();

        if (htmlTemplate == null) {
            showErrorDialog(R.string.v3_popup_missing_dependencies);
            return;

        }

        this.jsLibs = this.vpt.getJsLibraries();
        for (JavascriptLibrary library : this.jsLibs) {
            // A library source that is null, the literal text "null" or empty stops the build
            // before anything is saved.
            if (library.getSource() == null || library.getSource().equals("null") || library.getSource().equals("")) {
                showErrorDialog(R.string.v3_popup_missing_dependencies);
                return;
            }
        }

        // Cleared first; otherwise each resume would append the scripts again.
        this.formatedJsLibs.clear();
        this.formatedJsAsString = "";
        for (JavascriptLibrary js : this.jsLibs) {
            JavascriptLibrary newJavaScriptLib = new JavascriptLibrary();
            newJavaScriptLib.setUuid(js.getUuid());
            newJavaScriptLib.setFilename(js.getFilename());
            newJavaScriptLib.setUrl(js.getUrl());
            String jsSource = "<script>%%</script>";
            // String.replace works on literal text, so characters such as $ in the library source
            // are inserted unchanged.
            jsSource = jsSource.replace("%%", js.getSource());

            newJavaScriptLib.setSource(jsSource);
            this.formatedJsLibs.add(newJavaScriptLib);
        }

        for (JavascriptLibrary js : this.formatedJsLibs) {
            this.formatedJsAsString = this.formatedJsAsString.concat(js.getSource());
        }

        // Every occurrence of the placeholder is replaced with the same joined scripts.
        String finalHtml = htmlTemplate.replace("%%JS_Libraries%%", this.formatedJsAsString);
        // Fraud check and access-time update run only after a complete HTML has been handed over.
        getPresenter().saveHtml(finalHtml, getActivity());
        getPresenter().checkForFraud(getActivity());
        getPresenter().insertOrUpdateLastAccessTime(getActivity());


    }

    @Override
    public void onPause() {
        super.onPause();
        // Records the access time and cancels the expiry task so it cannot fire while the fragment
        // is paused.
        getPresenter().insertOrUpdateLastAccessTime(getActivity());
        getPresenter().cancleExpireTask();
    }

    /**
     * The order matters: the database update comes first so setUpViews reads the new V3. The
     * display timer then starts before activation and animation.
     */
    @Override
    public void onSuccessfulResponse(JsonResponse response) {
        getPresenter().updateDatabaseWithResponseFromJson(getActivity(), this.passes, response);
        setUpViews();

        getPresenter().setUpDisplayDurationTimer(passes, this.currentTime);
        passesAreReadyToActivate();
    }

    /**
     * Only the first error in the response is used. A known code with a message goes through
     * handleResponseCode. Otherwise the server's own message is shown. Exceptions in either branch
     * fall back to code 101.
     */
    @Override
    public void onErroneousResponse(JsonResponse response) {
        BMErrors error = new BMErrors(response);
        String message = TallatoSDK.ResponseCode.getResultMessage(error.getErrors().get(0).getCode());

        Timber.tag(TAG).d(message);
        if (!TextUtils.isEmpty(message)) {
            try {
                handleResponseCode(error.getErrors().get(0).getCode());
            } catch (java.lang.Exception exception) {
                handleResponseCode(101);
            }
        } else {

            try {

                showErrorDialog(error.getErrors().get(0).getMessage());
            } catch (java.lang.Exception exception) {
                handleResponseCode(101);
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The presenter decides the initial splash state before any template is loaded.
        if ( getPresenter().checkIfPassCanBeDisplayed(passes, passesList, getActivity(), currentTime, getActivity())) {
            hideLoadingSplash();
        }else{
            showLoadingSplash();
        }
        passesActivationAlreadyCalled = false;

        try {
            // An empty template list throws IndexOutOfBoundsException and leaves vpt null, which
            // onResume checks before building HTML.
            this.vpt = getVisualPassTemplate().get(0);



            if (this.vpt.getPreactivationRequired() ) {
                this.eventUuidJs = listOfEvents.get(getHighestCommonEvent());

                // Activation waits for the location permission answer, but the granted value is
                // not read, so it proceeds either way.
                subs.add(new RxPermissions(getActivity()).request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(granted -> {
                        // Starts true and turns false for good once any pass is not usable
                        // offline; an empty pass list keeps it true.
                        boolean doesntRequireNetwork = true;
                        for (Pass pass: this.passes.getPasses()) {
                            if (!doesntRequireNetwork || !pass.isUsableOffline()) {
                                doesntRequireNetwork = false;
                            }
                        }
                        if (doesntRequireNetwork) {
                            getPresenter().activatePasses(getActivity(), currentTime, passes, null, this);
                        } else if (ApiUtility.internetIsAvailable(getContext())) {
                            getPresenter().activatePasses(getActivity(), currentTime, passes, null, this);
                        } else {
                            // With no network for a pass that needs it, code 107 shows its message
                            // and the dialog returns with a back press.
                            handleResponseCode(107);
                        }


                        passesActivationAlreadyCalled = true;
                    }));
            }


        } catch (IndexOutOfBoundsException e) {
            showErrorDialog(R.string.v3_popup_missing_dependencies);
        }
    }

    @Override
    public void onDestroy() {
        // Clears the presenter and drops pending subscriptions so the permission callback cannot
        // run after destruction. The WebView is then stopped and destroyed to free its resources.
        super.onDestroy();
        getPresenter().clear();
        subs.clear();

        if (this.webView != null) {
            Timber.tag(TAG).d("Destroyed webview");
            this.webView.stopLoading();
            this.webView.destroy();
        }
    }

    @Override
    public void setMvpView(V3HtmlView view) {

    }
}
