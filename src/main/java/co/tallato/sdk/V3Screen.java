/*
 * Builds a full-screen pass display from three SurfaceView sections, a header, a body and a
 * footer, plus an overlay that shows a scannable code. The constructor reads the pass list once.
 * It fills the header text, counts pass labels, picks the footer time, joins payloads into qrText
 * and applies per-section colors from the first V3 entry. onLayout records the holder size that
 * every generated code bitmap is scaled to, so it must run before any code is drawn. Tapping the
 * thumbnail or its label renders the code with a fresh timestamp and starts a Timer whose task
 * posts back through mHandler every 150 seconds. Closing the overlay or detaching from the window
 * stops that refresh, and reattaching restarts it while the overlay is shown.
 */
package co.tallato.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.tallato.sdk.Api.ApiUtility;

import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.SortedSet;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

import timber.log.Timber;

/**
 * Acts as the click listener for all five code-related views and tells them apart by id in
 * onClick.
 */
class V3Screen extends RelativeLayout implements View.OnClickListener {
    /**
     * Positions in the V3 color list. The constructor reads the list with the same literal
     * indices: 0 body tap, 1 footer tap, 2 header arrow, 3 body background, 4 footer background, 5
     * header background.
     */
    private static final int COLOR_POS_BOTTOM_INITIAL = 4;
    private static final int COLOR_POS_BOTTOM_TAP = 1;
    private static final int COLOR_POS_MIDDLE_INITIAL = 3;
    private static final int COLOR_POS_MIDDLE_TAP = 0;
    private static final int COLOR_POS_TOP_BACKGROUND = 5;
    private static final int COLOR_POS_TOP_MOVING_ARROW = 2;
    /**
     * Milliseconds between code refreshes: 150000 ms is 2.5 minutes, used as both the Timer's
     * first delay and its period.
     */
    private static final int QR_TIMESTAMP_REFRESH_INTERVAL = 150000;
    private static final String TAG = V3Screen.class.getSimpleName();
    /**
     * Static, so a value set through the setter is shared by every instance of this class.
     */
    private static boolean enableFooterExpirationDate = false;
    /**
     * Pixel size of the code holder, captured on the first layout pass and used as the target size
     * of every generated bitmap.
     */
    int mQrHeight;
    int mQrWidth;
    private Bitmap qrCodeBitmap;
    /**
     * Bound to the looper of the thread that constructs the view; Timer tasks post through it so
     * bitmap work and ImageView updates leave the Timer thread.
     */
    private final Handler mHandler = new Handler();
    private boolean mFirstOnLayoutCall = true;
    /**
     * Regenerates the code with a new timestamp and shows it in the holder; qrRefreshTask posts
     * it, and onDetachedFromWindow removes any queued copy.
     */
    private final Runnable qrRefreshRunnable = new Runnable() {
        public void run() {
            generateQrImage();
            ((ImageView) findViewById(mImageViewQrHolderId)).setImageBitmap(qrCodeBitmap);
        }
    };
    /**
     * Non-null while a refresh schedule exists; checkQrTimer treats null as permission to start a
     * new one.
     */
    private Timer mQrTimestampRefreshTimer;
    /**
     * True while the code overlay is shown, which lets checkQrTimer resume refreshing after the
     * view is reattached.
     */
    private boolean mQrDisplayed = false;
    /**
     * View ids are resolved by name at runtime with getIdentifier, which yields 0 for a name
     * missing from the app package.
     */
    private final int mImageViewQrCloseXId;
    private final int mImageViewQrHolderId;
    private final int mImageViewV3QrThumbnailId;
    private final int mLabelCloseId;
    private final int mLabelTapToLoadQrId;
    private final int mOutputFooterBottomTextId;
    private final int mOutputFooterTopTextId;
    private final int mV3BodyLayoutId;
    private final int mV3FooterLayoutId;
    private final int mV3QRLayoutId;
    private final int mV3RootLayoutId;
    private View mView;
    private String qrText;

    public V3Screen(Context context, Passes passes) {
        super(context);
        // The first pass drives the header text, the attribute checks and the footer time choice;
        // an empty pass list throws here.
        Pass pass = passes.getPasses().get(0);
        int withTextColourId = getResources().getIdentifier("v3_white_text", "color", context.getPackageName());
        mImageViewQrCloseXId = getResources().getIdentifier("imageview_qr_close_x", "id", context.getPackageName());
        mImageViewQrHolderId = getResources().getIdentifier("imageview_qr_holder", "id", context.getPackageName());
        mImageViewV3QrThumbnailId = getResources().getIdentifier("imageview_v3_qr_thumbnail", "id", context.getPackageName());
        mLabelCloseId = getResources().getIdentifier("label_close", "id", context.getPackageName());
        mLabelTapToLoadQrId = getResources().getIdentifier("label_tap_to_load_qr", "id", context.getPackageName());
        int mLayoutPassLabels = getResources().getIdentifier("layout_pass_labels", "id", context.getPackageName());
        mOutputFooterBottomTextId = getResources().getIdentifier("output_footer_bottom_text", "id", context.getPackageName());
        mOutputFooterTopTextId = getResources().getIdentifier("output_footer_top_text", "id", context.getPackageName());
        int mOutputHeaderCenterTextId = getResources().getIdentifier("output_header_center_text", "id", context.getPackageName());
        int mOutputHeaderLeftTextId = getResources().getIdentifier("output_header_left_text", "id", context.getPackageName());
        int mOutputHeaderRightTextId = getResources().getIdentifier("output_header_right_text", "id", context.getPackageName());
        mV3BodyLayoutId = getResources().getIdentifier("v3_body_layout", "id", context.getPackageName());
        mV3FooterLayoutId = getResources().getIdentifier("v3_footer_layout", "id", context.getPackageName());
        int mV3HeaderLayoutId = getResources().getIdentifier("v3_header_layout", "id", context.getPackageName());
        mV3QRLayoutId = getResources().getIdentifier("v3_qr_layout", "id", context.getPackageName());
        mV3RootLayoutId = getResources().getIdentifier("v3_root_layout", "id", context.getPackageName());
        int mV3ScreenId = getResources().getIdentifier("v3_screen", "layout", context.getPackageName());
        int capMetroStringId = getResources().getIdentifier("v3_capital_metro", "string", context.getPackageName());
        getResources().getIdentifier("v3_footer_nictd_south_shore", "string", context.getPackageName());
        getResources().getIdentifier("v3_footer_ticket_expiration_date", "string", context.getPackageName());
        // Inflating with this view as root and attach set to true returns this view, so mView and
        // this view search the same children.
        mView = LayoutInflater.from(context).inflate(mV3ScreenId, this);
        // One typeface loaded from assets is shared by the header, the footer, the tap label and
        // every pass-label line.
        Typeface bt = Typeface.createFromAsset(getResources().getAssets(), "gothamblack.ttf");
        TextView outL = (TextView) mView.findViewById(mOutputHeaderLeftTextId);
        outL.setTypeface(bt);
        TextView outR = (TextView) mView.findViewById(mOutputHeaderRightTextId);
        outR.setTypeface(bt);
        TextView outC = (TextView) mView.findViewById(mOutputHeaderCenterTextId);
        outC.setTypeface(bt);
        ((TextView) mView.findViewById(mOutputFooterTopTextId)).setTypeface(bt);
        ((TextView) mView.findViewById(mOutputFooterBottomTextId)).setTypeface(bt);
        ((TextView) mView.findViewById(mLabelTapToLoadQrId)).setTypeface(bt);
        // Header precedence is both zone attributes first, then both code attributes, then an
        // organization-specific header. If only one attribute of a pair is present, that pair is
        // skipped.
        if (pass.getAttribute("origin_zone") == null || pass.getAttribute("destination_zone") == null) {
            if (pass.getAttribute("origin_code") == null || pass.getAttribute("destination_code") == null) {
                // Organization checks call equals on the returned string, so getOrganization must
                // return a non-null value.
                if (TallatoSDK.SDKUtility.getOrganization().equals("Capital_Metro")) {
                    ((TextView) mView.findViewById(mOutputHeaderCenterTextId)).setText(getResources().getString(capMetroStringId));
                } else if (TallatoSDK.SDKUtility.getOrganization().equals("TTC")) {
                    TextView text = (TextView) mView.findViewById(mOutputHeaderCenterTextId);
                    text.setText("TTC");
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP and gravity 1 is
                    // Gravity.CENTER_HORIZONTAL.
                    text.setTextSize(1, 48.0f);
                    text.setGravity(1);
                } else if (TallatoSDK.SDKUtility.getOrganization().equals("Union Pearson Express")) {
                    // The event short name is split at its first underscore. A name like A_B
                    // becomes A B, which gives origin A and destination " B" with the leading
                    // space kept. A name with neither underscore nor space makes indexOf return
                    // -1, and substring then throws.
                    String origDest = passes.getPasses().get(0).getPassEvents().get(0).getEvent().getShortName().replace("_", " ");
                    String originin = origDest.substring(0, origDest.indexOf(" "));
                    String destin = origDest.substring(origDest.indexOf(" "));
                    TextView text = (TextView) mView.findViewById(mOutputHeaderLeftTextId);
                    TextView destOut = (TextView) mView.findViewById(mOutputHeaderRightTextId);
                    text.setText(originin);
                    // Unit 2 is TypedValue.COMPLEX_UNIT_SP.
                    text.setTextSize(2, 35.0f);
                    destOut.setText(destin);
                    destOut.setTextSize(2, 35.0f);
                }
            } else {
                outL.setText(pass.getAttribute("origin_code"));
                outR.setText(pass.getAttribute("destination_code"));
            }
        } else {
            outL.setText(pass.getAttribute("origin_zone"));
            outR.setText(pass.getAttribute("destination_zone"));
        }
        Map<String, Integer> labelsMap = new HashMap<>();
        int passCount = passes.getPasses().size();
        String[] labels = new String[passCount];
        for (int i = 0; i < passCount; i++) {
            // Locale.US keeps upper-casing independent of the device locale, so the same label
            // always maps to the same key.
            labels[i] = passes.getPasses().get(i).getLabelName().toUpperCase(Locale.US);
        }
        for (int i2 = 0; i2 < passCount; i2++) {
            String labelName = labels[i2];
            if (labelsMap.containsKey(labelName)) {
                labelsMap.put(labelName, labelsMap.get(labelName) + 1);
            } else {
                labelsMap.put(labelName, 1);
            }
        }
        ArrayList<String> labelsArray = new ArrayList<>();
        // reverseOrder sorts the keys descending, which fixes the display order regardless of
        // HashMap iteration order.
        SortedSet<String> list = new TreeSet<>(Collections.reverseOrder());
        list.addAll(labelsMap.keySet());
        for (String key : list) {
            labelsArray.add((labelsMap.get(key)) + " " + key);
        }
        LinearLayout output = (LinearLayout) mView.findViewById(mLayoutPassLabels);
        for (String labelText : labelsArray) {
            // Each count line becomes its own centered TextView, appended to the labels container
            // in list order.
            TextView o = new TextView(context);
            o.setTypeface(bt);
            o.setTextSize(1, 35.0f);
            o.setTextColor(getResources().getColor(withTextColourId));
            o.setGravity(1);
            o.setText(labelText);
            output.addView(o);
        }
        TextView text2 = (TextView) mView.findViewById(mOutputFooterTopTextId);
        // With no origin_code and a non-null expiration, the organization that gets the
        // string-resource header uses the expiration, and every other organization uses the
        // first-use time. In all other cases the earliest use-end across all passes is used.
        Calendar sExDAte = pass.getAttribute("origin_code") == null && pass.getExpiration() != null ? TallatoSDK.SDKUtility.getOrganization().equals("Capital_Metro") ? pass.getExpiration() : pass.getFirstUse() : passes.getEarliestPassUseEnd();
        // Any null result, including a null first-use time, falls back to the current time.
        if (sExDAte == null) {
            sExDAte = new GregorianCalendar();
        }
        // Default pattern is month/day/year followed by 12-hour time with the AM/PM marker
        // attached directly after the minutes, formatted in the default locale.
        SimpleDateFormat format = new SimpleDateFormat("M/d/yyyy h:mma");
        if (TallatoSDK.SDKUtility.getOrganization().equals("TTC")) {
            // One organization shows only the full month name, a two-digit day and the year, with
            // no time.
            SimpleDateFormat format2 = new SimpleDateFormat("MMMM dd, yyyy");
            text2.setText(format2.format(sExDAte.getTime()));
        } else if (TallatoSDK.SDKUtility.getOrganization().equals("Union Pearson Express")) {
            // Another organization shows year-month-day and 12-hour time joined by the word at.
            SimpleDateFormat date = new SimpleDateFormat("yyyy-M-d", Locale.getDefault());
            SimpleDateFormat time = new SimpleDateFormat("h:mm a", Locale.getDefault());
            String upeexpirationText = date.format(sExDAte.getTime()) + " at " + time.format(sExDAte.getTime());
            text2.setText(upeexpirationText);
        } else {
            String expirationText = format.format(sExDAte.getTime());
            text2.setText(expirationText);
        }
        TextView text3 = (TextView) mView.findViewById(mOutputFooterBottomTextId);
        // Visibility 0 is View.VISIBLE; onLayout checks this view's visibility to choose the
        // footer margins.
        text3.setVisibility(0);
        text3.setText(getResources().getString(R.string.v3_expirationtext));
        // qrText is built only when both origin_zone and grouping_id are absent; otherwise it
        // stays null and the thumbnail is hidden below.
        if (pass.getAttribute("origin_zone") == null && pass.getAttribute("grouping_id") == null) {
            qrText = "";
            for (Pass p : passes.getPasses()) {
                // Passes with a null or empty payload are skipped, and the separator is added only
                // after the first kept payload. Payloads a, empty and b give a|b.
                if (p.getEncryptedPayload() != null && p.getEncryptedPayload().length() > 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(qrText);
                    sb.append(qrText.length() == 0 ? "" : "|");
                    sb.append(p.getEncryptedPayload());
                    qrText = sb.toString();
                }
            }
        }
        // Hides the thumbnail and its label when the organization shows no code or there is
        // nothing to encode; with both views gone, onClick cannot open the overlay through them.
        if (TallatoSDK.SDKUtility.getOrganization().equals("TTC") || qrText == null || qrText.equals("")) {
            mView.findViewById(mImageViewV3QrThumbnailId).setVisibility(View.GONE);
            mView.findViewById(mLabelTapToLoadQrId).setVisibility(View.GONE);
        }
        // All three surface views take their colors from the first V3 of the weighted pass event,
        // and the body also takes its direction from it.
        V3 v3 = passes.getWeightedPassEvent().getEvent().getV3().get(0);
        // Fetches the animation image as Base64 from the pass cache; flag 0 on decode is
        // Base64.DEFAULT.
        String sAnimation = PassCacheDatabaseManager.getInstance(context, TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii()).getBase64AnimationImage(v3, 0);
        // With no cached image the array stays empty and decodeByteArray returns null, so the body
        // view draws only its background.
        byte[] data = new byte[0];
        if (sAnimation != null) {
            data = Base64.decode(sAnimation, 0);
        }
        Bitmap bmAnimation = BitmapFactory.decodeByteArray(data, 0, data.length);
        // Each surface view is added at child index 0 of its section layout, so it is drawn
        // beneath the section's existing children.
        V3HeaderSurfaceView header = new V3HeaderSurfaceView(context);
        // Each color index is used only when the list is long enough to hold it; a missing entry
        // leaves the view's built-in default color. One organization overrides indices 5, 2, 0, 3
        // and 1 with fixed colors, but not index 4.
        if (v3.getColors().size() > 5) {
            if (TallatoSDK.SDKUtility.getOrganization().equals("Union Pearson Express")) {
                header.setLighterColor("#A09958");
            } else {
                header.setLighterColor(v3.getColors().get(5));
            }
        }
        if (v3.getColors().size() > 2) {
            if (TallatoSDK.SDKUtility.getOrganization().equals("Union Pearson Express")) {
                header.setDarkerColor("#555025");
            } else {
                header.setDarkerColor(v3.getColors().get(2));
            }
        }
        ((RelativeLayout) mView.findViewById(mV3HeaderLayoutId)).addView(header, 0);
        // Only the first animation direction in the list is used.
        V3BodySurfaceView mV3Body = new V3BodySurfaceView(context, v3.getAnimationDirections().get(0), bmAnimation);
        if (v3.getColors().size() > 0) {
            if (TallatoSDK.SDKUtility.getOrganization().equals("Union Pearson Express")) {
                mV3Body.setOnTouchColor("#833921");
            } else {
                mV3Body.setOnTouchColor(v3.getColors().get(0));
            }
        }
        if (v3.getColors().size() > 3) {
            if (TallatoSDK.SDKUtility.getOrganization().equals("Union Pearson Express")) {
                mV3Body.setBackgroundColor("#CF7F00");
            } else {
                mV3Body.setBackgroundColor(v3.getColors().get(3));
            }
        }
        ((RelativeLayout) mView.findViewById(mV3BodyLayoutId)).addView(mV3Body, 0);
        V3FooterSurfaceView mV3Footer = new V3FooterSurfaceView(context);
        if (v3.getColors().size() > 1) {
            if (TallatoSDK.SDKUtility.getOrganization().equals("Union Pearson Express")) {
                mV3Footer.setOnTouchColor("#555025");
            } else {
                mV3Footer.setOnTouchColor(v3.getColors().get(1));
            }
        }
        if (v3.getColors().size() > 4) {
            mV3Footer.setBackgroundColor(v3.getColors().get(4));
        }
        ((RelativeLayout) mView.findViewById(mV3FooterLayoutId)).addView(mV3Footer, 0);
        // All five clickable views route to onClick, which picks the action by view id.
        mView.findViewById(mImageViewV3QrThumbnailId).setOnClickListener(this);
        mView.findViewById(mImageViewQrCloseXId).setOnClickListener(this);
        mView.findViewById(mLabelTapToLoadQrId).setOnClickListener(this);
        mView.findViewById(mLabelCloseId).setOnClickListener(this);
        mView.findViewById(mImageViewQrHolderId).setOnClickListener(this);
    }

    /**
     * Encodes qrText|timestamp as a QR code into qrCodeBitmap.
     */
    private void generateIATA() {
        // A fresh QRCode has no matrix. If encoding throws, the null check below skips drawing and
        // qrCodeBitmap keeps its previous value.
        QRCode qrCode = new QRCode();
        // Appending the current time makes each generated code differ from the last one even when
        // qrText is unchanged.
        String timestamp = ApiUtility.getSFromCalendar(new GregorianCalendar());
        try {
            qrCode = Encoder.encode(qrText + "|" + timestamp, ErrorCorrectionLevel.L);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        ByteMatrix byteMatrix = qrCode.getMatrix();
        if (byteMatrix != null) {
            int width = byteMatrix.getWidth();
            int height = byteMatrix.getHeight();
            // The pixel buffer is row-major: module (x, y) lands at index y*width + x, so in a
            // 21-wide matrix module (3, 2) is index 45.
            int[] pixels = new int[width * height];
            int offset;
            for (int y = 0; y < height; y++) {
                offset = y * width;
                for (int x = 0; x < width; x++) {
                    // ByteMatrix holds 1 for dark modules. Dark maps to opaque black and
                    // everything else to opaque white.
                    pixels[offset + x] = byteMatrix.get(x, y) == 1 ? 0xff000000 : 0xffffffff;
                }
            }
            // The bitmap is built at one pixel per module, then scaled without filtering so module
            // edges stay sharp at holder size.
            Bitmap qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // scale bitmap to match to output size
            qrCodeBitmap = Bitmap.createScaledBitmap(qrBitmap, mQrWidth, mQrHeight, false);
        }
    }

    /**
     * The refresh runnable, checkQrTimer and onClick all call this method, so each displayed code
     * is an Aztec symbol.
     */
    private void generateQrImage() {
        generateTimestampedAztec();
    }

    /**
     * Encodes qrText, a separator and the current timestamp as an Aztec symbol with the library's
     * default settings. It then converts the boolean matrix to black and white pixels and scales
     * it to the holder size recorded in onLayout.
     */
    private void generateTimestampedAztec() {
        Timber.tag(TAG).d("generateTimestampedAztec()");
        String timestamp = ApiUtility.getSFromCalendar(new GregorianCalendar());
        // getBytes with no argument encodes the text in the platform default charset.
        BitMatrix bitMatrix = com.google.zxing.aztec.encoder.Encoder.encode((qrText + "|" + timestamp).getBytes()).getMatrix();
        if (bitMatrix != null) {
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int[] pixels = new int[width * height];
            int offset;
            for (int y = 0; y < height; y++) {
                offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = bitMatrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            // mQrWidth and mQrHeight must already hold the sizes recorded by onLayout, because
            // createScaledBitmap rejects a width or height of zero.
            Bitmap qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // scale bitmap to match to output size
            qrCodeBitmap = Bitmap.createScaledBitmap(qrBitmap, mQrWidth, mQrHeight, false);
        }
    }

    /**
     * Starts refreshing only when the overlay is shown and no schedule exists, so repeated attach
     * calls do not stack timers. It redraws immediately so a reattached view does not keep showing
     * an old timestamp.
     */
    public void checkQrTimer() {
        if (mQrDisplayed && mQrTimestampRefreshTimer == null) {
            generateQrImage();
            ImageView qrHolder = (ImageView) findViewById(mImageViewQrHolderId);
            qrHolder.setImageBitmap(qrCodeBitmap);
            mQrTimestampRefreshTimer = new Timer();
            mQrTimestampRefreshTimer.schedule(new qrRefreshTask(), QR_TIMESTAMP_REFRESH_INTERVAL, QR_TIMESTAMP_REFRESH_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes refreshing if the overlay was open when the view was detached.
        checkQrTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling and nulling the timer lets checkQrTimer create a new one on the next attach.
        // Removing the runnable drops any refresh already queued on the handler.
        if (mQrTimestampRefreshTimer != null) {
            mQrTimestampRefreshTimer.cancel();
            mQrTimestampRefreshTimer = null;
        }
        mHandler.removeCallbacks(qrRefreshRunnable);
    }

    public boolean isEnableFooterExpirationDate() {
        return enableFooterExpirationDate;
    }

    public void onClick(View v) {
        // Open path: build the code, swap the body for the overlay, and start a Timer whose first
        // run and period are both 150 seconds.
        if (v.getId() == mImageViewV3QrThumbnailId || v.getId() == mLabelTapToLoadQrId) {
            generateQrImage();
            findViewById(mV3BodyLayoutId).setVisibility(View.GONE);
            ((ImageView) findViewById(mImageViewQrHolderId)).setImageBitmap(qrCodeBitmap);
            findViewById(mV3QRLayoutId).setVisibility(View.VISIBLE);
            mQrTimestampRefreshTimer = new Timer();
            mQrTimestampRefreshTimer.schedule(new qrRefreshTask(), QR_TIMESTAMP_REFRESH_INTERVAL, QR_TIMESTAMP_REFRESH_INTERVAL);
            mQrDisplayed = true;
        } else if (v.getId() == mImageViewQrCloseXId || v.getId() == mLabelCloseId || v.getId() == mImageViewQrHolderId) {
            findViewById(mV3QRLayoutId).setVisibility(View.GONE);
            findViewById(mV3BodyLayoutId).setVisibility(View.VISIBLE);
            // cancel stops future runs and purge drops the cancelled tasks from the timer queue.
            // Clearing mQrDisplayed keeps a later attach from restarting the refresh.
            mQrTimestampRefreshTimer.cancel();
            mQrTimestampRefreshTimer.purge();
            mQrDisplayed = false;
        }
    }

    /**
     * All of the work below is guarded by mFirstOnLayoutCall and runs on the first layout pass
     * only.
     */
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Timber.tag("DEBUG").d("onLayout() called");
        if (mFirstOnLayoutCall) {
            // The holder size is read before the overlay is set to GONE in this same pass, and
            // every later bitmap is scaled to it.
            mQrWidth = findViewById(mImageViewQrHolderId).getWidth();
            mQrHeight = findViewById(mImageViewQrHolderId).getHeight();
            mFirstOnLayoutCall = false;
            findViewById(mV3QRLayoutId).setVisibility(View.GONE);
            findViewById(mV3BodyLayoutId).setVisibility(View.VISIBLE);
            int footerH = findViewById(mV3FooterLayoutId).getHeight();
            TextView tV1 = (TextView) findViewById(mOutputFooterTopTextId);
            TextView tV2 = (TextView) findViewById(mOutputFooterBottomTextId);
            // With both footer lines visible, each line is centered on a quarter of the footer
            // height. A 200 px footer and a 40 px line give 200/4 - 40/2 = 30 px, used as the top
            // margin of the upper line and the bottom margin of the lower one.
            if (tV2.getVisibility() == View.VISIBLE) {
                int V1Margin = (footerH / 4) - (tV1.getHeight() / 2);
                LayoutParams lP1 = (LayoutParams) tV1.getLayoutParams();
                lP1.setMargins(0, V1Margin, 0, 0);
                tV1.setLayoutParams(lP1);
                int ticIDMargin = (footerH / 4) - (tV2.getHeight() / 2);
                LayoutParams lP2 = (LayoutParams) tV2.getLayoutParams();
                lP2.setMargins(0, 0, 0, ticIDMargin);
                tV2.setLayoutParams(lP2);
            } else if (tV2.getVisibility() == View.GONE) {
                int V1Margin = footerH / 4;
                LayoutParams lP1 = (LayoutParams) tV1.getLayoutParams();
                lP1.setMargins(0, V1Margin, 0, 0);
                tV1.setLayoutParams(lP1);
            }
            // The margin and visibility changes made inside onLayout are applied by a layout
            // request on the root. It is posted 100 ms later instead of being issued during this
            // pass.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    findViewById(mV3RootLayoutId).requestLayout();
                }
            }, 100);
        }
    }

    public void setEnableFooterExpirationDate(boolean enableFooterExpDate) {
        enableFooterExpirationDate = enableFooterExpDate;
    }

    /**
     * Runs on the Timer's own thread and only posts the refresh runnable, so view and bitmap work
     * happens on mHandler's thread.
     */
    private class qrRefreshTask extends TimerTask {
        qrRefreshTask() {
        }

        public void run() {
            mHandler.post(qrRefreshRunnable);
        }
    }

    /**
     * Draws the middle section: a solid background, a translucent top-half band and three copies
     * of the animation bitmap moving in one of eight directions. A tap toggles the background
     * color.
     */
    private class V3BodySurfaceView extends SurfaceView implements SurfaceHolder.Callback {
        /**
         * Numbered clockwise from up, 1 to 8. Any other value leaves the images where
         * surfaceCreated first put them, because both direction switches have empty defaults.
         */
        private static final int DIRECTION_DOWN = 5;
        private static final int DIRECTION_DOWN_LEFT = 6;
        private static final int DIRECTION_DOWN_RIGHT = 4;
        private static final int DIRECTION_LEFT = 7;
        private static final int DIRECTION_RIGHT = 3;
        private static final int DIRECTION_UP = 1;
        private static final int DIRECTION_UP_LEFT = 8;
        private static final int DIRECTION_UP_RIGHT = 2;
        private static final String TAG = "V3BodySurfaceView";
        private final Handler mHandler;
        private Bitmap bm;
        private int canvasHeight;
        private int canvasWidth;
        private String background;
        /**
         * Cleared by surfaceDestroyed. animateImages checks it before each frame and stops
         * rescheduling itself once it is false.
         */
        private boolean running;
        private String tappedColor;
        private boolean firstRun;
        private boolean tapped;
        private final SurfaceHolder holder;
        private final Paint color;
        /**
         * Three moving copies of one scaled bitmap; they stay null when no bitmap was supplied.
         */
        private final Image[] images;
        private int direction;
        private final Runnable animateImages;

        /**
         * The only constructor that sets the bitmap and the direction. The other two leave bm null
         * and the direction at up unless the setters are called before the surface is created.
         */
        public V3BodySurfaceView(final Context context, final int animationDirection, final Bitmap bmAnimation) {
            super(context);
            background = "#404040";
            firstRun = true;
            tapped = false;
            color = new Paint();
            tappedColor = "#FF0000";
            mHandler = new Handler();
            running = true;
            images = new Image[3];
            direction = DIRECTION_UP;
            // Frame loop: advance every image, draw if a canvas is available, then repost itself
            // every 40 ms, about 25 frames a second. It dereferences every image, so
            // surfaceCreated posts it only after all three exist.
            animateImages = new Runnable() {
                public void run() {
                    if (running) {
                        for (Image image : images) {
                            image.move();
                        }
                        // lockCanvas returns null when the surface is not ready; that frame is
                        // skipped, but the loop still reposts.
                        Canvas canvas = getHolder().lockCanvas();
                        if (canvas != null
                                ) {
                            draw(canvas);
                            getHolder().unlockCanvasAndPost(canvas);
                        }
                        mHandler.postDelayed(this, 40);
                    }
                }
            };
            direction = animationDirection;
            bm = bmAnimation;
            holder = getHolder();
            holder.addCallback(this);
        }

        /**
         * Same defaults and frame loop as the main constructor, with bm left null.
         */
        public V3BodySurfaceView(Context context, AttributeSet attrs) {
            super(context, attrs);
            background = "#404040";
            firstRun = true;
            tapped = false;
            color = new Paint();
            tappedColor = "#FF0000";
            mHandler = new Handler();
            running = true;
            images = new Image[3];
            direction = DIRECTION_UP;
            animateImages = new Runnable() {
                public void run() {
                    if (running) {
                        for (Image image : images) {
                            image.move();
                        }
                        Canvas canvas = getHolder().lockCanvas();
                        if (canvas != null) {
                            draw(canvas);
                            getHolder().unlockCanvasAndPost(canvas);
                        }
                        mHandler.postDelayed(this, 40);
                    }
                }
            };
            holder = getHolder();
            holder.addCallback(this);
        }

        /**
         * Same defaults and frame loop as the main constructor, with bm left null.
         */
        public V3BodySurfaceView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            background = "#404040";
            firstRun = true;
            tapped = false;
            color = new Paint();
            tappedColor = "#FF0000";
            mHandler = new Handler();
            running = true;
            images = new Image[3];
            direction = DIRECTION_UP;
            animateImages = new Runnable() {
                public void run() {
                    if (running) {
                        for (Image image : images) {
                            image.move();
                        }
                        Canvas canvas = getHolder().lockCanvas();
                        if (canvas != null) {
                            draw(canvas);
                            getHolder().unlockCanvasAndPost(canvas);
                        }
                        mHandler.postDelayed(this, 40);
                    }
                }
            };
            holder = getHolder();
            holder.addCallback(this);
        }

        /**
         * Paints the tapped or normal background, then a white band at 0x40 alpha (about 25
         * percent) over the top half, then each non-null image at its current position.
         */
        public void draw(Canvas canvas) {
            if (tapped) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so every color passed to the setters must be a valid # color string.
                canvas.drawColor(Color.parseColor(tappedColor));
            } else {
                canvas.drawColor(Color.parseColor(background));
            }
            color.setColor(Color.parseColor("#40FFFFFF"));
            canvas.drawRect(0.0f, 0.0f, (float) canvasWidth, canvasHeight / 2.0f, color);
            color.setColor(Color.WHITE);
            for (Image image : images) {
                if (image != null) {
                    canvas.drawBitmap(image.bm, image.x, image.y, color);
                }
            }
        }

        /**
         * Action 0 is MotionEvent.ACTION_DOWN: each press flips the tapped state and redraws at
         * once. Returning false for the down event means the view receives no further events of
         * that gesture.
         */
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == 0) {
                tapped = !tapped;
                Canvas canvas = getHolder().lockCanvas();
                if (canvas != null
                        ) {
                    draw(canvas);
                    getHolder().unlockCanvasAndPost(canvas);
                }
                return false;
            }
            return true;
        }

        void setBackgroundColor(String backgroundColor) {
            background = backgroundColor;
        }

        protected void setBitmap(Bitmap bmAnimation) {
            bm = bmAnimation;
        }

        protected void setDirection(int dir) {
            direction = dir;
        }

        void setOnTouchColor(String tappedC) {
            tappedColor = tappedC;
        }

        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        /**
         * The first locked canvas supplies the surface size. Without a bitmap the surface is
         * painted once and no animation starts.
         */
        public void surfaceCreated(SurfaceHolder holder) {
            Canvas c = holder.lockCanvas();
            canvasWidth = c.getWidth();
            canvasHeight = c.getHeight();
            if (bm == null) {
                draw(c);
                holder.unlockCanvasAndPost(c);
                return;
            }
            // Scales the bitmap to a third of the canvas height, or to a third of the width if
            // that is narrower. A 200x100 bitmap on a 900x1200 canvas first gets 400 high and 800
            // wide; 800 exceeds 300, so it becomes 300x150. The integer divisions truncate before
            // the float conversion.
            float imageScale = ((float) bm.getWidth()) / ((float) bm.getHeight());
            float newHeight = (float) (canvasHeight / 3);
            float newWidth = imageScale * newHeight;
            if (newWidth > ((float) (canvasWidth / 3))) {
                newWidth = (float) (canvasWidth / 3);
                newHeight = newWidth / imageScale;
            }
            Bitmap newBm = Bitmap.createScaledBitmap(bm, (int) newWidth, (int) newHeight, false);
            // The default starting points run from lower left through the center to upper right.
            // The switch below replaces them for six of the eight directions, so up-right and
            // down-left keep them.
            images[0] = new Image(newBm, (float) (canvasWidth / 2), (float) (canvasHeight / 2));
            Image[] imageArr = images;
            float f = canvasWidth / 6.0f;
            float f2 = canvasHeight * 0.8333333f;
            imageArr[1] = new Image(images[0].bm, f, f2);
            imageArr = images;
            f = canvasWidth * 0.8333333f;
            f2 = canvasHeight / 6.0f;
            imageArr[2] = new Image(images[0].bm, f, f2);
            switch (direction) {
                // Vertical motion uses a single column at x = W/3 with y at -W/6, W/3 and 5W/6,
                // spaced half a width apart; these y values use the width, not the height.
                case DIRECTION_UP:
                case DIRECTION_DOWN:
                    images[0].x = canvasWidth * 0.33333334f;
                    images[0].y = 0.0f - canvasWidth * 0.16666667f;
                    images[1].x = canvasWidth * 0.33333334f;
                    images[1].y = canvasWidth * 0.33333334f;
                    images[2].x = canvasWidth * 0.33333334f;
                    images[2].y = canvasWidth * 0.8333333f;
                    break;
                // Horizontal motion uses a single row at y = H/3 with x at -W/6, W/3 and 5W/6.
                case DIRECTION_RIGHT:
                case DIRECTION_LEFT:
                    images[0].x = 0.0f - canvasWidth * 0.16666667f;
                    images[0].y = canvasHeight * 0.33333334f;
                    images[1].x = canvasWidth * 0.33333334f;
                    images[1].y = canvasHeight * 0.33333334f;
                    images[2].x = canvasWidth * 0.8333333f;
                    images[2].y = canvasHeight * 0.33333334f;
                    break;
                // These two diagonals place the images at (W/3, W/3), (-W/6, -W/6) and (5W/6,
                // 5W/6).
                case DIRECTION_DOWN_RIGHT:
                case DIRECTION_UP_LEFT:
                    images[0].x = canvasWidth / 3.0f;
                    images[0].y = canvasWidth / 3.0f;
                    images[1].x = 0.0f - canvasWidth * 0.16666667f;
                    images[1].y = 0.0f - canvasWidth * 0.16666667f;
                    images[2].x = canvasWidth * 0.8333333f;
                    images[2].y = canvasWidth * 0.8333333f;
                    break;
                default:
                    break;
            }
            draw(c);
            // running is set again so a surface recreated after surfaceDestroyed restarts the
            // loop, with its first frame after 100 ms.
            running = true;
            holder.unlockCanvasAndPost(c);
            mHandler.postDelayed(animateImages, 100);
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            running = false;
        }

        /**
         * Holds one position. move reads the outer view's direction and canvas size, so every
         * image follows the same path.
         */
        class Image {
            final Bitmap bm;
            float x;
            float y;

            public Image(Bitmap bitmap, float xInit, float yInit) {
                bm = bitmap;
                x = xInit;
                y = yInit;
            }

            // Moves one step; straight steps are a 25th of a third of the width,
            // diagonal steps a 25th of a third of the diagonal of a 4/3-width square.
            public void move() {
                // For a 900 px wide canvas, a straight step is (int)(900/3/25 + 0.5) = 12 px. A
                // diagonal step uses a 1200 px side: (int)(1697.06/75 + 0.5) = 23 px on each axis.
                switch (direction) {
                    case DIRECTION_UP: {
                        float step = (int) (canvasWidth / 3.0f / 25.0f + 0.5f);
                        y -= step;
                        // An image that leaves the top by more than a third of the height
                        // reappears below the bottom, at 7/6 of the height.
                        if (y < 0.0f - canvasHeight / 3.0f) {
                            y = canvasHeight + canvasHeight * 0.16666667f;
                        }
                        break;
                    }
                    case DIRECTION_UP_RIGHT: {
                        float side = canvasWidth * 1.3333334f;
                        float hyp = (int) ((float) Math.sqrt(side * side + side * side) / 3.0f / 25.0f + 0.5f);
                        x += hyp;
                        y -= hyp;
                        // Up-right wraps once x passes the right edge and restarts at (-W/2,
                        // 7W/6).
                        if (x > canvasWidth) {
                            x = 0.0f - canvasWidth / 2.0f;
                            y = canvasWidth * 1.1666666f;
                        }
                        break;
                    }
                    case DIRECTION_RIGHT: {
                        float step = (int) (canvasWidth / 3.0f / 25.0f + 0.5f);
                        x += step;
                        // Right wraps to x = -W/2 after passing the right edge; y is unchanged.
                        if (x > canvasWidth) {
                            x = 0.0f - canvasWidth * 0.5f;
                        }
                        break;
                    }
                    case DIRECTION_DOWN_RIGHT: {
                        float side = canvasWidth * 1.3333334f;
                        float hyp = (int) ((float) Math.sqrt(side * side + side * side) / 3.0f / 25.0f + 0.5f);
                        x += hyp;
                        y += hyp;
                        // Down-right restarts at (-W/2, -W/2) once x passes the right edge.
                        if (x > canvasWidth) {
                            x = 0.0f - canvasWidth * 0.5f;
                            y = 0.0f - canvasWidth * 0.5f;
                        }
                        break;
                    }
                    case DIRECTION_DOWN: {
                        float step = (int) (canvasWidth / 3.0f / 25.0f + 0.5f);
                        y += step;
                        // Down wraps to y = -H/2 once y passes the bottom edge.
                        if (y > canvasHeight) {
                            y = 0.0f - canvasHeight * 0.5f;
                        }
                        break;
                    }
                    case DIRECTION_DOWN_LEFT: {
                        float side = canvasWidth * 1.3333334f;
                        float hyp = (int) ((float) Math.sqrt(side * side + side * side) / 3.0f / 25.0f + 0.5f);
                        x -= hyp;
                        y += hyp;
                        // Down-left wraps once x is more than W/3 past the left edge and restarts
                        // at (7W/6, -W/2).
                        if (x < 0.0f - canvasWidth / 3.0f) {
                            x = canvasWidth * 1.1666666f;
                            y = 0.0f - canvasWidth / 2.0f;
                        }
                        break;
                    }
                    case DIRECTION_LEFT: {
                        float step = (int) (canvasWidth / 3.0f / 25.0f + 0.5f);
                        x -= step;
                        // Left wraps once x is more than W/3 past the left edge and restarts at x
                        // = 7W/6.
                        if (x < 0.0f - canvasWidth / 3.0f) {
                            x = canvasWidth + canvasWidth * 0.16666667f;
                        }
                        break;
                    }
                    case DIRECTION_UP_LEFT: {
                        float side = canvasWidth * 1.3333334f;
                        float hyp = (int) ((float) Math.sqrt(side * side + side * side) / 3.0f / 25.0f + 0.5f);
                        x -= hyp;
                        y -= hyp;
                        // Up-left wraps on the same left-edge test and restarts at (7W/6, 7W/6).
                        if (x < 0.0f - canvasWidth / 3.0f) {
                            x = canvasWidth * 1.1666666f;
                            y = canvasWidth * 1.1666666f;
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Static footer surface: it paints a background and a translucent top-half band when the
     * surface is created and again on each tap. It has no animation loop.
     */
    private class V3FooterSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
        private static final String TAG = "V3FooterSurfaceView";
        private int canvasHeight;
        private int canvasWidth;
        private String background;
        private String tappedColor;
        private final SurfaceHolder holder;
        private final Paint color;
        private boolean tapped;
        private Handler mHandler;

        public V3FooterSurfaceView(Context context) {
            super(context);
            mHandler = new Handler();
            background = "#77777A";
            tappedColor = "#FF0000";
            color = new Paint();
            tapped = false;
            holder = getHolder();
            holder.addCallback(this);
        }

        public V3FooterSurfaceView(Context context, AttributeSet attrs) {
            super(context, attrs);
            mHandler = new Handler();
            background = "#77777A";
            tappedColor = "#FF0000";
            color = new Paint();
            tapped = false;
            holder = getHolder();
            holder.addCallback(this);
        }

        public V3FooterSurfaceView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            mHandler = new Handler();
            background = "#77777A";
            tappedColor = "#FF0000";
            color = new Paint();
            tapped = false;
            holder = getHolder();
            holder.addCallback(this);
        }

        public void draw(Canvas canvas) {
            super.draw(canvas);
            if (tapped) {
                canvas.drawColor(Color.parseColor(tappedColor));
            } else {
                canvas.drawColor(Color.parseColor(background));
            }
            color.setColor(Color.parseColor("#40FFFFFF"));
            canvas.drawRect(0.0f, 0.0f, (float) canvasWidth, ((float) canvasHeight) / 2.0f, color);
        }

        public boolean onTouchEvent(MotionEvent event) {
            // Same toggle as the body: ACTION_DOWN flips between the tapped and normal color and
            // repaints immediately.
            if (event.getAction() == 0) {
                tapped = !tapped;
                Canvas canvas = getHolder().lockCanvas();
                if (canvas != null) {
                    draw(canvas);
                    getHolder().unlockCanvasAndPost(canvas);
                }
                return false;
            }
            return true;
        }

        void setBackgroundColor(String backgroundColor) {
            background = backgroundColor;
        }

        void setOnTouchColor(String tappedC) {
            tappedColor = tappedC;
        }

        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        /**
         * Stores the canvas size used by draw's top-half band, then paints once.
         */
        public void surfaceCreated(SurfaceHolder holder) {
            Canvas c = holder.lockCanvas();
            canvasWidth = c.getWidth();
            canvasHeight = c.getHeight();
            draw(c);
            holder.unlockCanvasAndPost(c);
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    }

    /**
     * Header surface: a darker bar with an arrow-shaped tip slides right across a lighter
     * background and pauses for one second each time its tip reaches the horizontal center.
     */
    private class V3HeaderSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
        private static final String TAG = "TopSurfaceView";
        private final Handler mHandler;
        /**
         * Left and right ends of the moving bar. The right end carries a forward triangle and the
         * left end a notch in the background color.
         */
        private float arrow_X1;
        private float arrow_X2;
        private int canvasHeight;
        private int canvasWidth;
        private String darkerColor;
        private String lighterColor;
        private boolean running;
        private final int speed;
        private boolean paused;
        private final SurfaceHolder holder;
        private final Paint color;
        private final Runnable moveArrow;

        public V3HeaderSurfaceView(Context context) {
            super(context);
            mHandler = new Handler();
            running = true;
            darkerColor = "#003A62";
            lighterColor = "#00ADEF";
            speed = 10;
            paused = false;
            color = new Paint();
            // Each tick moves both ends 10 px and reposts after 20 ms. When the tip (right end
            // plus 0.0192875 of the width) reaches the center with no pause active, the frame is
            // skipped and the next tick waits 1000 ms. paused then stays set until the bar wraps
            // and the tip is back left of center, so each lap pauses once.
            moveArrow = new Runnable() {
                public void run() {
                    if (running) {
                        arrow_X1 += 10.0f;
                        arrow_X2 += 10.0f;
                        if (arrow_X2 + (((float) canvasWidth) * 0.0192875f) >= canvasWidth / 2.0f && !paused) {
                            mHandler.postDelayed(this, 1000);
                            paused = true;
                            return;
                        } else if (arrow_X2 + (((float) canvasWidth) * 0.0192875f) <= canvasWidth / 2.0f && paused) {
                            paused = false;
                        }
                        Canvas canvas = getHolder().lockCanvas();
                        if (canvas != null) {
                            // Once the left end passes the right edge, the bar restarts with its
                            // right end at 0 and its left end one full width plus the tip further
                            // left. After the first lap the bar is therefore a full width long
                            // instead of half.
                            if (arrow_X1 > ((float) canvasWidth)) {
                                arrow_X1 = 0.0f - (((float) canvasWidth) + (((float) canvasWidth) * 0.0192875f));
                                arrow_X2 = 0.0f;
                            }
                            draw(canvas);
                            getHolder().unlockCanvasAndPost(canvas);
                        }
                        mHandler.postDelayed(this, 20);
                    }
                }
            };
            holder = getHolder();
            holder.addCallback(this);
        }

        /**
         * Same defaults and tick logic as the first constructor.
         */
        public V3HeaderSurfaceView(Context context, AttributeSet attrs) {
            super(context, attrs);
            mHandler = new Handler();
            running = true;
            darkerColor = "#003A62";
            lighterColor = "#00ADEF";
            speed = 10;
            paused = false;
            color = new Paint();
            moveArrow = new Runnable() {
                public void run() {
                    if (running) {
                        arrow_X1 += 10.0f;
                        arrow_X2 += 10.0f;
                        if (arrow_X2 + (((float) canvasWidth) * 0.0192875f) >= canvasWidth / 2.0f && !paused) {
                            mHandler.postDelayed(this, 1000);
                            paused = true;
                            return;
                        } else if (arrow_X2 + (((float) canvasWidth) * 0.0192875f) <= canvasWidth / 2.0f && paused) {
                            paused = false;
                        }
                        Canvas canvas = getHolder().lockCanvas();
                        if (canvas != null) {
                            if (arrow_X1 > ((float) canvasWidth)) {
                                arrow_X1 = 0.0f - (((float) canvasWidth) + (((float) canvasWidth) * 0.0192875f));
                                arrow_X2 = 0.0f;
                            }
                            draw(canvas);
                            getHolder().unlockCanvasAndPost(canvas);
                        }
                        mHandler.postDelayed(this, 20);
                    }
                }
            };
            holder = getHolder();
            holder.addCallback(this);
        }

        /**
         * Same defaults and tick logic as the first constructor.
         */
        public V3HeaderSurfaceView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            mHandler = new Handler();
            running = true;
            darkerColor = "#003A62";
            lighterColor = "#00ADEF";
            speed = 10;
            paused = false;
            color = new Paint();
            moveArrow = new Runnable() {
                public void run() {
                    if (running) {
                        arrow_X1 += 10.0f;
                        arrow_X2 += 10.0f;
                        if (arrow_X2 + (((float) canvasWidth) * 0.0192875f) >= canvasWidth / 2.0f && !paused) {
                            mHandler.postDelayed(this, 1000);
                            paused = true;
                            return;
                        } else if (arrow_X2 + (((float) canvasWidth) * 0.0192875f) <= canvasWidth / 2.0f && paused) {
                            paused = false;
                        }
                        Canvas canvas = getHolder().lockCanvas();
                        if (canvas != null) {
                            if (arrow_X1 > ((float) canvasWidth)) {
                                arrow_X1 = 0.0f - (((float) canvasWidth) + (((float) canvasWidth) * 0.0192875f));
                                arrow_X2 = 0.0f;
                            }
                            draw(canvas);
                            getHolder().unlockCanvasAndPost(canvas);
                        }
                        mHandler.postDelayed(this, 20);
                    }
                }
            };
            holder = getHolder();
            holder.addCallback(this);
        }

        /**
         * Paints the lighter background, the darker bar between the two ends, a darker triangle
         * pointing right from the right end, and a lighter triangle cut into the left end. It
         * finishes with the translucent white band over the top half.
         */
        public void draw(Canvas canvas) {
            canvas.drawColor(Color.parseColor(lighterColor));
            color.setColor(Color.parseColor(darkerColor));
            canvas.drawRect(arrow_X1, 0.0f, arrow_X2, (float) canvasHeight, color);
            // Three vertices in six floats: (x, mid + 0.1025H), (x, mid - 0.1025H) and the tip at
            // (x + 0.0192875W, mid), so the triangle spans 20.5 percent of the height.
            // drawVertices takes the float count, which is why verts.length is passed.
            float[] verts = new float[]{arrow_X2, canvasHeight / 2.0f + (((float) canvasHeight) * 0.1025f), arrow_X2, canvasHeight / 2.0f - (((float) canvasHeight) * 0.1025f), arrow_X2 + (((float) canvasWidth) * 0.0192875f), canvasHeight / 2.0f};
            int[] colors = new int[verts.length];
            for (int i = 0; i < colors.length; i++) {
                colors[i] = Color.parseColor(darkerColor);
            }
            // Every per-vertex color is the same value, so each triangle is a flat fill.
            canvas.drawVertices(Canvas.VertexMode.TRIANGLE_FAN, verts.length, verts, 0, null, 0, colors, 0, null, 0, 0, new Paint());
            verts = new float[]{arrow_X1, canvasHeight / 2.0f + (((float) canvasHeight) * 0.1025f), arrow_X1, canvasHeight / 2.0f - (((float) canvasHeight) * 0.1025f), arrow_X1 + (((float) canvasWidth) * 0.0192875f), canvasHeight / 2.0f};
            for (int i2 = 0; i2 < colors.length; i2++) {
                colors[i2] = Color.parseColor(lighterColor);
            }
            canvas.drawVertices(Canvas.VertexMode.TRIANGLE_FAN, verts.length, verts, 0, null, 0, colors, 0, null, 0, 0, new Paint());
            color.setColor(Color.parseColor("#40FFFFFF"));
            canvas.drawRect(0.0f, 0.0f, (float) canvasWidth, ((float) canvasHeight) / 2.0f, color);
        }

        void setDarkerColor(String darker) {
            darkerColor = darker;
        }

        void setLighterColor(String lighter) {
            lighterColor = lighter;
        }

        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        public void surfaceCreated(SurfaceHolder holder) {
            Canvas c = this.holder.lockCanvas();
            canvasWidth = c.getWidth();
            canvasHeight = c.getHeight();
            // Start state: the right end sits at the center and the left end half a width plus the
            // tip to its left. For a width of 1000 that is X1 = -519.29 and X2 = 500, so the first
            // tick moves the tip to 529, past center, and the arrow pauses at once.
            arrow_X1 = 0.0f - ((((float) canvasWidth) / 2.0f) + (((float) canvasWidth) * 0.0192875f));
            arrow_X2 = canvasWidth / 2.0f;
            draw(c);
            this.holder.unlockCanvasAndPost(c);
            // running is reset so the loop restarts after a surface is recreated; the first tick
            // runs after 100 ms.
            running = true;
            mHandler.postDelayed(moveArrow, 100);
        }

        /**
         * Stops the loop at its next tick; a tick already queued on the handler still runs once
         * and returns without reposting.
         */
        public void surfaceDestroyed(SurfaceHolder holder) {
            running = false;
        }
    }
}
