/*
 * Shows a list of passes as a fragment. A splash screen stays up while the presenter checks and
 * activates the passes. It is then replaced by an animated V3 bitmap, header and footer texts, and
 * a mini QR or Aztec code and optional user photo, each of which expands into a pager. Settings
 * travel from Builder through newInstanceFromBuilder's argument Bundle into fields in onCreate,
 * and onCreateView binds the views. onResume and onSuccessfulResponse both rebuild the screen
 * through setUpViews. This fragment is handed to the presenter as the listener for activation
 * requests, so server results come back through onSuccessfulResponse or onErroneousResponse into
 * handleResponseCode. A static Otto bus, a Handler and a Timer share the job of asking for a code
 * refresh every QR_TIMESTAMP_REFRESH_INTERVAL milliseconds.
 */
package co.tallato.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.Api.JsonRestRequestListener;
import co.tallato.mvp.MvpFragment;

import com.squareup.otto.Bus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;

import me.grantland.widget.AutofitHelper;

import timber.log.Timber;

/**
 * The fragment acts as the V3View for V3PresenterImpl and as the JsonRestRequestListener for
 * activation calls. Views are only bound after onCreateView, so any method that touches the layout
 * fields needs setUpViewsAndListeners to have run first.
 */
public class V3ViewImpl extends MvpFragment<V3View, V3PresenterImpl> implements V3View, JsonRestRequestListener {

    private static boolean footerTopText = false;

    /**
     * Static, so Builder.setFooterBottomText writes it for every instance at once, and it outlives
     * any single fragment.
     */
    private static String footerBottomText;  // Text displayed in the optional bottom footer

    // Surface View colors
    private static final int COLOR_POS_MIDDLE_TAP = 0;                 //v3Colors.get(0)
    /**
     * These are indices into mV3.getColors(), read only by setUpSurfaceViewColors when
     * mUseColorsFromV3 is true; that list must have at least six entries.
     */
    private static final int COLOR_POS_BOTTOM_TAP = 1;                 //v3Colors.get(1)
    private static final int COLOR_POS_TOP_MOVING_ARROW = 2;           //v3Colors.get(2)
    private static final int COLOR_POS_MIDDLE_INITIAL = 3;             //v3Colors.get(3)
    private static final int COLOR_POS_BOTTOM_INITIAL = 4;             //v3Colors.get(4)
    /**
     * Index 5 feeds the header's lighter colour, while index 2 (the moving arrow) feeds its darker
     * colour.
     */
    private static final int COLOR_POS_TOP_BACKGROUND = 5;

    // Expiration types to display
    public static final int PASS_BASED = 2;
    /**
     * These are the values of mExpirationTypeToDisplay; 1 is the default both here and in Builder.
     * Any other value leaves the footer and the activation warning without an expiry time.
     */
    public static final int RIDE_BASED = 1;

    /**
     * Both formats are static and shared by every instance. onCreate replaces them with the
     * Builder's values, and then setTheDateFormat replaces mTimeFormat again based on the device's
     * 12/24-hour setting.
     */
    public static String mDateFormat = "LLL d, yyyy";
    public static String mTimeFormat = "h:mm:ssa";
    /**
     * Log tag used by every Timber call here and by Builder's warnings.
     */
    private static final String TAG = V3ViewImpl.class.getSimpleName();

    // QR Refresh variables
    private static Bus eventBus = new Bus();
    /**
     * Set to true by expandQR and to false by the QR close button.
     */
    private boolean mQrDisplayed;
    /**
     * The Handler is bound to the Looper of the thread that first loads this class, and it is
     * shared by every instance. qrRefreshTask uses it to move the bus post off the Timer thread,
     * because Otto's default Bus enforces posting on the main thread.
     */
    private static final Handler mHandler = new Handler();
    /**
     * The Timer first fires 150000 ms after scheduling and then every 150000 ms after that.
     */
    private static final int QR_TIMESTAMP_REFRESH_INTERVAL = 150000; // 2.5 minutes until Timestamp is refreshed on the Qr Code

    private String loadingMessage;

    private boolean backgrounded;

    private NfcAdapter mNfcAdapter;

    AlertDialog alertDialog;

    // layout references
    ViewPager mViewPager;
    ViewPager mPhotoViewPager;
    ImageView mRightPagerArrow;
    ImageView mLeftPagerArrow;
    FrameLayout mContainer;
    TextView mTxtOrigin;
    TextView mTxtDestination;
    TextView mTxtHeaderCenter;
    RelativeLayout mCloseQrFragment;
    RelativeLayout mClosePhoto;
    TextView mTxtPassLabel;
    RelativeLayout mPreactivationSplash;
    View mCooridnatorLayout;
    TextView mTxtFooterTop;
    TextView mTxtFooterBottom;
    V3_HeaderSurfaceView mHeaderSurfaceView;
    V3_BodySurfaceView mBodySurfaceView;
    V3_FooterSurfaceView mFooterSurfaceView;
    ImageView miniQr;
    ImageView miniPhoto;
    TextView showCode;
    TextView showPhoto;
    TextView mTxtxOfx;
    View view;
    RelativeLayout wrapperMiniPhoto;

    private V3ViewPagerAdapter mPagerAdapter;
    private V3_PhotoViewPagerAdapter mPhotoPagerAdapter;

    /**
     * Static and stateless: each run posts one MiniQrClickEvent, the same event expandQR and
     * checkQrTimer post directly.
     */
    private static final Runnable qrRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            Timber.tag(TAG).d("qrRefreshRunnable run() called, sending MiniQrClickEvent over eventBus");
            eventBus.post(new MiniQrClickEvent());
        }
    };

    /**
     * Runs on the Timer's own background thread, so it only hands qrRefreshRunnable to mHandler
     * rather than posting to the bus itself.
     */
    private static class qrRefreshTask extends TimerTask {
        @Override
        public boolean cancel() {
            Timber.tag(TAG).d("cancel() called for TimerTask");
            return super.cancel();
        }

        @Override
        public void run() {
            mHandler.post(qrRefreshRunnable);
        }
    }

    /**
     * A null value means no refresh is running. checkQrTimer creates the Timer only when this is
     * null, so onPause and the QR close button must null it after cancelling, or a new timer will
     * never start.
     */
    private Timer mQrTimestampRefreshTimer;

    // Argument keys
    private static String ARG_PASSES_ARRAY = "PASSES";
    /**
     * Each key pairs a value packed in newInstanceFromBuilder with its read in onCreate; a key
     * must match on both sides or the read falls back to the Bundle default.
     */
    private static String ARG_SHOW_BOTTOM_TEXT = "SHOWBOTTOMTEXT";
    private static String ARG_LIGHTER_COLOR = "LIGHTERCOLOR";
    private static String ARG_DARKER_COLOR = "DARKERCOLOR";
    /**
     * This key carries the Builder's useIATA flag, and onCreate reads it into mUseIATA.
     */
    private static String ARG_USE_VIEW_PAGER = "USEVIEWPAGER";
    private static String ARG_TOUCH_COLOR = "TOUCHCOLOR";
    private static String ARG_BACKGROUND_COLOR = "BACKGROUNDCOLOR";
    private static String ARG_USE_COLORS_FROM_V3 = "USECOLORSFROMV3";
    private static String ARG_ACTIVATION_WARNING_TITLE = "ACTIVATIONWARNINGTITLE";
    private static String ARG_DISPLAY_ORIGIN_AND_DESTINATION = "DISPLAYORIGINANDDESTINATION";
    private static String ARG_DATE_FORMAT = "DATEFORMAT";
    private static String ARG_TIME_FORMAT = "TIMEFORMAT";
    private static String ARG_USE_QR_CODE = "USEQRCODE";
    private static String ARG_HEADER_TEXT = "HEADERTEXT";
    private static String ARG_USE_PARENT_LABELS = "USEPARENTLABELS";
    private static String ARG_EXPIRATION_TYPE_TO_DISPLAY = "EXPIRATIONTYPETODISPLAY";
    private static String ARG_USE_PHOTO = "USEPHOTO";
    private static String ARG_CENTER_TEXT_AS_VENUE = "CENTERTEXTASVENUE";
    private static String ARG_NUMERIC_QTY_FOR_PASSES  = "NUMERICQTYFORPASSES";
    private static String ARG_NUMERIC_QTY_SUFFIX = "NUMERICQTYUFFIX";

    private final int NFC_MESSAGE_SENT = 1;

    // Calendar used to determine if current time > display duration time
    Calendar currentTime = new GregorianCalendar();

    // Param variables
    boolean mUseIATA = true;                        // Determines whether the encrypted or the IATA pager adapter will be used. Passed in from builder
    boolean mShowOriginAndDestination = true;

    boolean showOneHeaderTitle = false;

    // Passes and object lists for retrieval / display
    private Passes mPasses;                                                                             // Passes object
    private ArrayList<String> mPassesAsStringsEncryptedPayload = new ArrayList<>();                     // List of Strings (the Passes) for the Encrypted adapter
    private ArrayList<String> mPassesAsStringsIATAPayload = new ArrayList<>();                          // List of IATA Strings (the Passes) for the IATA adapter
    private ArrayList<Pass> mPassesList;                                                                // Raw list of Pass objects passed in

    private Bitmap mV3Bitmap;                                                                           // The bitmap curently in use by the splash screen animation
    /**
     * Built in setUpViews from mPasses; it supplies the surface colours and the first animation
     * direction.
     */
    private V3 mV3;

    private int mPosition = 0;                                                                          // The current position in the ViewPager

    // Booleans
    private boolean mShowBottomText = true;                                                             // Determines if we use the optional bottom footer. Passed in from builder
    private boolean mShowActivationWarning = false;
    private boolean mUseParentLabels = false;
    private boolean mDisplayOriginAndDestination = true;
    private boolean mUseQrCode = true;
    private boolean mUsePhoto = false;
    private boolean mCenterTextAsVenue = false;

    /**
     * Passed unchanged, along with mNumericQtySuffix, to the presenter's buildPassLabelString.
     */
    private boolean mNumericQtyForSinglePass = true;

    // Colors
    private String mLighterColor;
    /**
     * These colour strings reach the surface views only when mUseColorsFromV3 is false; Builder
     * refuses to build without them in that case.
     */
    private String mDarkerColor;
    private String mOnTouchColor;
    private String mBackgroundColor;
    private boolean mUseColorsFromV3;

    // QR Code / Passes Specific variables
    private String mCombinesQrCodes;
    /**
     * The text last set on mTxtPassLabel, rebuilt on every setUpViews.
     */
    private String mPassLabels;

    /**
     * Used only when neither origin/destination nor venue is shown; Builder requires it to be
     * non-null in that case.
     */
    private String mCenterHeaderText;
    private String mExpireTime = "";

    /**
     * Title of the activation dialog; Builder throws if it is null.
     */
    private String mActivationWarningTitle;

    /**
     * 1 (RIDE_BASED) or 2 (PASS_BASED) picks which expiry time the footer and the activation
     * warning use.
     */
    private int mExpirationTypeToDisplay = 1;

    private Calendar expirationTime;

    // Public constructor
    public V3ViewImpl() {
        // A public no-argument constructor is what the framework calls when it recreates a
        // fragment, which is why all settings travel in the arguments Bundle instead of
        // constructor parameters.
        super();
    }

    /**
     * Suffix appended by the presenter to numeric pass quantities; it defaults to empty when no
     * argument supplies it.
     */
    private String mNumericQtySuffix = "";

    /**
     * Copies the current header, label and footer texts into content descriptions and then
     * announces one summary sentence. It must run after those texts are final, which is why
     * slideSplashScreenDown calls it last.
     */
    private void accessibility() {
        mTxtOrigin.setContentDescription(mTxtOrigin.getText());
        mTxtDestination.setContentDescription(mTxtDestination.getText());
        mTxtHeaderCenter.setContentDescription(mTxtHeaderCenter.getText());
        mTxtPassLabel.setContentDescription(mTxtPassLabel.getText());
        // The footer holds only the date and time, so "expires " is prefixed to make it read as a
        // sentence.
        mTxtFooterTop.setContentDescription("expires " + mTxtFooterTop.getText());

        // With origin "A", destination "B" and label "L", the announcement is voonly + "A to BL" +
        // "expires " + the footer. In venue or custom-header mode, the centre header text replaces
        // "A to B".
        if (mDisplayOriginAndDestination) {
            String voonly = getResources().getString(R.string.v3_accessibility_voonly);
            view.announceForAccessibility(voonly + mTxtOrigin.getText().toString() + " to " + mTxtDestination.getText().toString() + mTxtPassLabel.getText().toString() + "expires " + mTxtFooterTop.getText().toString());
        } else {
            String voonly = getResources().getString(R.string.v3_accessibility_voonly);
            view.announceForAccessibility(voonly + mTxtHeaderCenter.getText().toString() + mTxtPassLabel.getText().toString() + "expires " + mTxtFooterTop.getText().toString());
        }
    }

    // Determine whether to use the Encrypted pass adapter or the IATA adapter
    private void checkForViewPagerPreference() {

        mViewPager.setOffscreenPageLimit(0);

        // In encrypted mode, every pass is packed into one combined string, so the pager shows a
        // single code and the arrows and counter stay hidden.
        if (!mUseIATA) {
            // Generate a string that we will use for our QR Code generation that contains ALL the passes we have access to
            mCombinesQrCodes = getPresenter().prepareQrCodesForCombinedUsage(mPasses);
            // The combined string is also kept in mCombinesQrCodes, which handleQR recomputes
            // independently.
            mPagerAdapter = V3ViewPagerAdapter.newEncryptedPager(getChildFragmentManager(), mCombinesQrCodes);


            // set the adapter we want to use
            mViewPager.setAdapter(mPagerAdapter);
        } else {

            // The IATA pager is fed mPassesAsStringsIATAPayload, so each page is built from
            // pass.getIataPayload(); the same list's size decides whether to show arrows.
            mPagerAdapter = V3ViewPagerAdapter.newIATAPager(getChildFragmentManager(), mPassesAsStringsIATAPayload);

            // set the adapter we want to use
            mViewPager.setAdapter(mPagerAdapter);

            // A listener to animate appropriate arrows when the pager is scrolled to first or last pass
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // onPageScrolled fires repeatedly while dragging, so mPosition and the arrows
                // follow the left-most visible page; expandQR later reads mPosition to restore the
                // counter.
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    mPosition = position;
                    // With 3 or more pages, page 0 hides only the left arrow and the last page
                    // hides only the right arrow. A middle page shows both, which restores an
                    // arrow hidden at either end.
                    if (mPagerAdapter.getCount() > 2) {
                        if (position == 0) {
                            mLeftPagerArrow.setVisibility(View.GONE);
                        } else if (position >= mPagerAdapter.getCount() - 1) {
                            mRightPagerArrow.setVisibility(View.GONE);
                        } else {
                            mLeftPagerArrow.setVisibility(View.VISIBLE);
                            mRightPagerArrow.setVisibility(View.VISIBLE);
                        }

                    } else if (mPagerAdapter.getCount() == 2) {
                        // With exactly two pages, each end shows only the arrow that points toward
                        // the other page.
                        if (position == 0) {
                            mLeftPagerArrow.setVisibility(View.GONE);
                            mRightPagerArrow.setVisibility(View.VISIBLE);
                        }
                        if (position == 1) {
                            mRightPagerArrow.setVisibility(View.GONE);
                            mLeftPagerArrow.setVisibility(View.VISIBLE);
                        }
                    } else if (mPagerAdapter.getCount() == 1) {
                        // A single page has nowhere to go, so both arrows are hidden.
                        mLeftPagerArrow.setVisibility(View.GONE);
                        mRightPagerArrow.setVisibility(View.GONE);
                    }
                    // Pages are shown 1-based: position 0 out of 3 pages gives the arguments 1 and
                    // 3.
                    mTxtxOfx.setText(getString(R.string.v3_pass_counter, position + 1, mPagerAdapter.getCount()));
                }
                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
                @Override
                public void onPageSelected(int arg0) {
                }
            });
        }

        // Photo viewer
        if (mUsePhoto) {
            // The photo pager reads the user photo held by TallatoSDK.SDKUtility at this moment.
            miniPhoto.setVisibility(View.VISIBLE);
            mPhotoPagerAdapter = new V3_PhotoViewPagerAdapter(getChildFragmentManager(), TallatoSDK.SDKUtility.getUserPhoto());
            mPhotoViewPager.setAdapter(mPhotoPagerAdapter);
        }
    }

    /**
     * Safe to call repeatedly: the method does nothing while a timer exists. onResume calls it in
     * both modes, and expandQR calls it only in encrypted mode.
     */
    public void checkQrTimer() {
        if (mQrTimestampRefreshTimer == null) {
            Timber.tag(TAG).d("mQrTimestampRefreshTimer == null");
            // Posts one event immediately, so a refresh happens without waiting a full interval.
            eventBus.post(new MiniQrClickEvent());
            Timber.tag(TAG).d("creating new Timer()");
            mQrTimestampRefreshTimer = new Timer();
            // A new qrRefreshTask is created for each Timer, because a TimerTask cannot be
            // scheduled again once it has been cancelled.
            mQrTimestampRefreshTimer.schedule(new qrRefreshTask(), QR_TIMESTAMP_REFRESH_INTERVAL, QR_TIMESTAMP_REFRESH_INTERVAL);
        }
    }

    /**
     * Controls only the bottom footer line; the top line holds the expiry text.
     */
    private void checkIfFooterBottomTextEnabled() {
        // This is just checking whether or not we need to use the optional bottom "footer" that appears on the splash screen
        if (mShowBottomText) {
            Timber.tag(TAG).d("mShowBottomtext == true");
            mTxtFooterTop.setVisibility(View.VISIBLE);
            // A null static text leaves whatever text mTxtFooterBottom already has.
            if (footerBottomText != null) {
                mTxtFooterBottom.setText(footerBottomText);
            }
            mTxtFooterBottom.setVisibility(View.VISIBLE);
        } else {
            Timber.tag(TAG).d("mShowBottomtext == false");
            // The else branch hides the bottom line but leaves the top line's visibility alone.
            mTxtFooterBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Exactly one mode applies: both side texts, or the single centre text filled from the venue
     * helper or from mCenterHeaderText. Builder rejects the combination of venue and
     * origin/destination.
     */
    private void checkIfShouldShowOriginAndDestination() {
        // Show either an Origin / Destination pair, the venue or the custom header text
        if (mDisplayOriginAndDestination) {
            mTxtOrigin.setVisibility(View.VISIBLE);
            mTxtDestination.setVisibility(View.VISIBLE);
            mTxtHeaderCenter.setVisibility(View.GONE);
            setOriginAndDestination();
        } else {
            if (mCenterTextAsVenue) {
                mTxtOrigin.setVisibility(View.GONE);
                mTxtDestination.setVisibility(View.GONE);
                mTxtHeaderCenter.setVisibility(View.VISIBLE);
                // The venue text comes from V3VenueHelper.getSingleVenue over all of mPasses.
                mTxtHeaderCenter.setText(V3VenueHelper.getSingleVenue(mPasses));
            } else {
                mTxtOrigin.setVisibility(View.GONE);
                mTxtDestination.setVisibility(View.GONE);
                mTxtHeaderCenter.setVisibility(View.VISIBLE);
                // Builder guarantees this is non-null when neither origin/destination nor venue is
                // chosen.
                mTxtHeaderCenter.setText(mCenterHeaderText);
            }
        }
    }

    /**
     * Swaps the mini photo for the full photo pager and hides the QR pager, so the two expanded
     * views are never shown together.
     */
    private void expandPhoto() { // This expands the mini photo into a bigger view with the user photo on it
        miniPhoto.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        mPhotoViewPager.setVisibility(View.VISIBLE);
        mContainer.setVisibility(View.VISIBLE);
        mClosePhoto.setVisibility(View.VISIBLE);
        mTxtPassLabel.setVisibility(View.GONE);

        // Padding is removed for the photo; the photo close button restores 24 px left and right.
        mContainer.setPadding(0, 0, 0, 0);
    }

    /**
     * Shows the QR pager full size and hides the mini code, the photo pager and the pass label.
     * The close button undoes each of these steps.
     */
    private void expandQR() { // This expands a zone into a bigger view with the QR Code on it
        mQrDisplayed = true;
        miniQr.setVisibility(View.GONE);
        mViewPager.setVisibility(View.VISIBLE);
        mPhotoViewPager.setVisibility(View.GONE);
        mContainer.setVisibility(View.VISIBLE);
        mCloseQrFragment.setVisibility(View.VISIBLE);
        mTxtPassLabel.setVisibility(View.GONE);

        // mPagerAdapter is null until setUpViews has reached checkForViewPagerPreference, for
        // example if that method threw; the counter and arrows are then skipped.
        if (mPagerAdapter != null) {
            if (mUseIATA) {
                mTxtxOfx.setVisibility(View.VISIBLE);
                mTxtxOfx.setText(getString(R.string.v3_pass_counter, mPosition + 1, mPagerAdapter.getCount()));
            } else {
                mTxtxOfx.setVisibility(View.GONE);
            }

            // Arrows are set here because onPageScrolled has not fired yet after a reopen. With 4
            // pages and mPosition 3, both arrows are first shown and then the right one is hidden.
            if (mUseIATA && mPassesAsStringsIATAPayload.size() > 1) {
                mLeftPagerArrow.setVisibility(View.VISIBLE);
                mRightPagerArrow.setVisibility(View.VISIBLE);

                if (mPosition == 0) {
                    mLeftPagerArrow.setVisibility(View.GONE);
                }

                if (mPosition == mPagerAdapter.getCount() - 1) {
                    mRightPagerArrow.setVisibility(View.GONE);
                }
            }
        }

        // Posted in both modes; subscribers on the bus decide what to redraw.
        eventBus.post(new MiniQrClickEvent());

        // If we are not using IATA Qr Codes start QR timer
        if (!mUseIATA) {
            // Only encrypted codes get the timer from here; IATA mode relies on the timer started
            // in onResume.
            checkQrTimer();
        }
        mQrDisplayed = true;
    }

    /**
     * Subscribers outside the fragment register on this same static bus to receive
     * MiniQrClickEvent.
     */
    public static Bus getEventBus() { // allows us to listen to events that occur during runtime on this page
        if (eventBus == null) {
            eventBus = new Bus();
        }
        return eventBus;
    }

    /**
     * Draws the mini code once; the bitmap is sized to the view and the code type follows isAztec
     * and the payload mode.
     */
    private void handleQR() {
        // Posting to the view defers the drawing until after layout, when getWidth and getHeight
        // return measured sizes instead of 0.
        miniQr.post(new Runnable() {
            @Override
            public void run() {

                // The timestamp is taken now and passed only to the encrypted Aztec builder; the
                // QR builders get null as their last argument.
                String timestamp = ApiUtility.getSFromCalendar(new GregorianCalendar());
                // The bitmap is inset by Utils.dpToPx(2) on each axis; for example, a 200 px view
                // with that value at 4 px yields 196 px.
                int width = miniQr.getWidth() - Utils.dpToPx(2);
                int height = miniQr.getHeight() - Utils.dpToPx(2);
                if (mUseIATA) {
                    if (mPassesAsStringsIATAPayload.isEmpty()) {
                        return;
                    }
                    if (isAztec()) {
                        // In IATA mode the mini code shows only the first pass's payload (index
                        // 0). An empty pass list draws no code.
                        miniQr.setImageBitmap(QrBitmapFactory.createIataAztec(mPassesAsStringsIATAPayload.get(0), width, height));
                    } else {
                        miniQr.setImageBitmap(QrBitmapFactory.createIataQr(
                                mPassesAsStringsIATAPayload.get(0),
                                width, height));
                    }

                } else {
                    // The combined string is rebuilt from the current mPasses each time, so a
                    // later updatePasses changes the drawn code.
                    mCombinesQrCodes = getPresenter().prepareQrCodesForCombinedUsage(mPasses);

                    if (isAztec()) {
                        miniQr.setImageBitmap(QrBitmapFactory.createAztec(mCombinesQrCodes,
                                width, height, timestamp));
                    } else {
                        // The flag passed to createQr depends only on the payload type reported
                        // for the SDK configuration.
                        if (NativeV3Helper.isPayloadTypeUic(TallatoSDK.SDKUtility.getConf())) {
                            miniQr.setImageBitmap(QrBitmapFactory.createQr(mCombinesQrCodes,
                                    width,
                                    height, Boolean.FALSE, null));
                        } else {
                            miniQr.setImageBitmap(QrBitmapFactory.createQr(mCombinesQrCodes,
                                    width,
                                    height, Boolean.TRUE, null));
                        }
                    }
                }
            }
        });
    }

    /**
     * Any exception on the configuration chain, such as a missing organization, returns false, so
     * QR is the fallback code type.
     */
    public boolean isAztec(){
        try {
            return "AZTEC".equalsIgnoreCase(TallatoSDK.SDKUtility.getConf().getOrganization().getPassConfiguration().getBarcodeValidation().get_2dBarcodeType());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Packs every Builder value into the arguments Bundle. Fragment arguments survive recreation,
     * so onCreate can read them back even after the framework rebuilds the fragment.
     */
    static private V3ViewImpl newInstanceFromBuilder(ArrayList<Pass> passesList, boolean showBottomText,
                                                     String lighterColor, String darkerColor, String onTouchColor,
                                                     String backgroundColor, boolean useViewPager,
                                                     boolean useColorsFromV3, String activationWarningTitle,
                                                     boolean displayOriginAndDestination, String dateFormat,
                                                     String timeFormat, boolean useQrCode, String headerText,
                                                     boolean useParentLabels, int expirationTypeToDisplay,
                                                     boolean usePhoto, boolean centerTextAsVenue, boolean numericQtyForSinglePass, String numericQtySuffix) {
        V3ViewImpl fragment = new V3ViewImpl();
        Bundle args = new Bundle();

        // Pass must be Parcelable for this call, and onCreate reads the list back with
        // getParcelableArrayList.
        args.putParcelableArrayList(ARG_PASSES_ARRAY,               passesList);
        Timber.tag(TAG).d("putting value " + Boolean.toString(showBottomText) + " in to ARG_SHOW_BOTTOM_TEXT");
        args.putBoolean(ARG_SHOW_BOTTOM_TEXT,                       showBottomText);
        args.putString(ARG_LIGHTER_COLOR,                           lighterColor);
        args.putString(ARG_DARKER_COLOR,                            darkerColor);
        args.putString(ARG_TOUCH_COLOR,                             onTouchColor);
        args.putString(ARG_BACKGROUND_COLOR,                        backgroundColor);
        // Builder passes its useIATA flag in the useViewPager position, so this key holds the IATA
        // choice.
        args.putBoolean(ARG_USE_VIEW_PAGER,                         useViewPager);
        args.putBoolean(ARG_USE_COLORS_FROM_V3,                     useColorsFromV3);
        args.putString(ARG_ACTIVATION_WARNING_TITLE,                activationWarningTitle);
        args.putBoolean(ARG_DISPLAY_ORIGIN_AND_DESTINATION,         displayOriginAndDestination);
        args.putString(ARG_DATE_FORMAT,                             dateFormat);
        args.putString(ARG_TIME_FORMAT,                             timeFormat);
        args.putBoolean(ARG_USE_QR_CODE,                            useQrCode);
        args.putString(ARG_HEADER_TEXT,                             headerText);
        args.putBoolean(ARG_USE_PARENT_LABELS,                      useParentLabels);
        args.putInt(ARG_EXPIRATION_TYPE_TO_DISPLAY,                 expirationTypeToDisplay);
        args.putBoolean(ARG_USE_PHOTO,                              usePhoto);
        args.putBoolean(ARG_CENTER_TEXT_AS_VENUE,                   centerTextAsVenue);
        args.putBoolean(ARG_NUMERIC_QTY_FOR_PASSES,                 numericQtyForSinglePass);
        args.putString(ARG_NUMERIC_QTY_SUFFIX,                      numericQtySuffix);

        // Arguments must be set before the fragment is attached; build() returns the fragment
        // right after this.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both texts come from V3VenueHelper, applied over the whole set of passes.
     */
    private void setOriginAndDestination() {    // Sets the Origin and Destination texts
        mTxtOrigin.setText(V3VenueHelper.getOrigin(mPasses));
        mTxtDestination.setText(V3VenueHelper.getDestination(mPasses));
    }

    /**
     * Runs after onCreate has read ARG_TIME_FORMAT, so the device's setting decides the time
     * format: "HH:mm" for 24-hour and "h:mma" otherwise. The Builder's time format is overridden
     * here.
     */
    private void setTheDateFormat() { // check what date format to use
        if (android.text.format.DateFormat.is24HourFormat(getContext())) {
            mTimeFormat = "HH:mm";
        } else {
            mTimeFormat = "h:mma";
        }
    }

    /**
     * Loads the font asset once per call and applies it to all eight text views; it is called
     * once, from onViewCreated.
     */
    private void setTypeFaces() {
        // apply typefaces for text views
        Typeface typefaceBold = Typeface.createFromAsset(getResources().getAssets(), "gothamblack.ttf");
        mTxtDestination.setTypeface(typefaceBold);
        mTxtOrigin.setTypeface(typefaceBold);
        mTxtHeaderCenter.setTypeface(typefaceBold);
        mTxtPassLabel.setTypeface(typefaceBold);
        mTxtFooterTop.setTypeface(typefaceBold);
        mTxtFooterBottom.setTypeface(typefaceBold);
        showCode.setTypeface(typefaceBold);
        showPhoto.setTypeface(typefaceBold);
    }

    /**
     * With custom colours, the header uses lighter/darker and the body uses background/touch. With
     * V3 colours, each surface takes two indexed entries from mV3.getColors().
     */
    private void setUpSurfaceViewColors() {
        if (!mUseColorsFromV3) {
            mHeaderSurfaceView.setLighterColor(mLighterColor);
            mHeaderSurfaceView.setDarkerColor(mDarkerColor);

            mBodySurfaceView.setBackgroundColor(mBackgroundColor);
            mBodySurfaceView.setOnTouchColor(mOnTouchColor);

            // The footer reuses the darker colour as its background because no separate footer
            // colour is configured.
            mFooterSurfaceView.setBackgroundColor(mDarkerColor);
            mFooterSurfaceView.setOnTouchColor(mOnTouchColor);
        } else {
            // mV3 must be non-null here, which setUpViews guarantees by building it first.
            mHeaderSurfaceView.setLighterColor(mV3.getColors().get(COLOR_POS_TOP_BACKGROUND));
            mHeaderSurfaceView.setDarkerColor(mV3.getColors().get(COLOR_POS_TOP_MOVING_ARROW));

            mBodySurfaceView.setOnTouchColor(mV3.getColors().get(COLOR_POS_MIDDLE_TAP));
            mBodySurfaceView.setBackgroundColor(mV3.getColors().get(COLOR_POS_MIDDLE_INITIAL));

            mFooterSurfaceView.setBackgroundColor(mV3.getColors().get(COLOR_POS_BOTTOM_INITIAL));
            mFooterSurfaceView.setOnTouchColor(mV3.getColors().get(COLOR_POS_BOTTOM_TAP));
        }
    }

    /**
     * Binds every layout field and wires the clicks. onCreateView calls it before returning the
     * view, so later lifecycle methods can use these fields.
     */
    private void setUpViewsAndListeners(View rootView) {
        mViewPager = (ViewPager) rootView.findViewById(R.id.v3ViewPager);
        mPhotoViewPager = (ViewPager) rootView.findViewById(R.id.photoViewPager);
        mContainer = (FrameLayout) rootView.findViewById(R.id.v3Container);
        mCooridnatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        mHeaderSurfaceView = (V3_HeaderSurfaceView) rootView.findViewById(R.id.headerSurfaceView);
        mBodySurfaceView = (V3_BodySurfaceView) rootView.findViewById(R.id.bodySurfaceView);
        mLeftPagerArrow = (ImageView) rootView.findViewById(R.id.leftPagerArrow);
        mRightPagerArrow = (ImageView) rootView.findViewById(R.id.rightPagerArrow);
        mTxtOrigin = (TextView) rootView.findViewById(R.id.origin);
        mTxtDestination = (TextView) rootView.findViewById(R.id.destination);
        mTxtHeaderCenter = (TextView) rootView.findViewById(R.id.headerCenterText);
        mCloseQrFragment = (RelativeLayout) rootView.findViewById(R.id.v3_qr_close_x_layout);
        mClosePhoto = (RelativeLayout) rootView.findViewById(R.id.v3_photo_close_x_layout);
        mTxtPassLabel = (TextView) rootView.findViewById(R.id.passLabel);
        mPreactivationSplash = (RelativeLayout) rootView.findViewById(R.id.preactivationscreen);
        mFooterSurfaceView = (V3_FooterSurfaceView) rootView.findViewById(R.id.footerSurfaceView);
        mTxtFooterTop = (TextView) rootView.findViewById(R.id.footerTopText);
        mTxtFooterBottom = (TextView) rootView.findViewById(R.id.footerBottomText);
        miniQr = (ImageView) rootView.findViewById(R.id.miniQR);
        miniPhoto = (ImageView) rootView.findViewById(R.id.miniPhoto);
        showCode = (TextView) rootView.findViewById(R.id.txtShowCode);
        showPhoto = (TextView) rootView.findViewById(R.id.txtShowPhoto);
        mTxtxOfx = (TextView) rootView.findViewById(R.id.xOfx);
        wrapperMiniPhoto = (RelativeLayout) rootView.findViewById(R.id.wrapper_miniPhoto);

        // ViewPager clamps out-of-range items, so pressing left on page 0 or right on the last
        // page does not move.
        mLeftPagerArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() -1, true);
            }
        });

        mRightPagerArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            }
        });

        // The mini code and its "show code" text both call expandQR.
        miniQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandQR();
            }
        });

        showCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandQR();
            }
        });

        // The mini photo and its caption both call expandPhoto.
        miniPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandPhoto();
            }
        });

        showPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandPhoto();
            }
        });

        // Reverses expandPhoto and also hides the QR pager, leaving only the mini views and the
        // pass label.
        mClosePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContainer.setVisibility(View.GONE);
                mClosePhoto.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                mPhotoViewPager.setVisibility(View.GONE);
                miniPhoto.setVisibility(View.VISIBLE);
                mTxtPassLabel.setVisibility(View.VISIBLE);

                // These values are pixels, since setPadding takes pixels; they restore the side
                // padding that expandPhoto cleared.
                mContainer.setPadding(24, 0, 24, 0);
            }
        });

        // Reverses expandQR: the mini code and the label return, and the pager, the counter and,
        // in IATA mode, the arrows are hidden.
        mCloseQrFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mQrDisplayed = false;
                mContainer.setVisibility(View.GONE);
                mCloseQrFragment.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                mPhotoViewPager.setVisibility(View.GONE);
                miniQr.setVisibility(View.VISIBLE);
                mTxtPassLabel.setVisibility(View.VISIBLE);

                if (mUseIATA) {
                    mRightPagerArrow.setVisibility(View.GONE);
                    mLeftPagerArrow.setVisibility(View.GONE);
                }

                mTxtxOfx.setVisibility(View.GONE);
                // cancel stops future runs and purge drops the cancelled task from the Timer's
                // queue.
                if (mQrTimestampRefreshTimer != null) {
                    mQrTimestampRefreshTimer.cancel();
                    mQrTimestampRefreshTimer.purge();
                    // allow checkQrTimer() to start a new timer later
                    mQrTimestampRefreshTimer = null;
                }
            }
        });
    }

    /**
     * Sets the footer expiry text if one is available, starts the exit animation on the splash,
     * and then announces the final texts.
     */
    private void slideSplashScreenDown() {
        if (mExpirationTypeToDisplay == PASS_BASED) {
            // In pass-based mode, an existing footer text is kept, and only an empty footer is
            // filled from the presenter's expiration time.
            if(mTxtFooterTop.getText().equals("")||mTxtFooterTop.getText()==null) {
                Calendar expirationTime = getPresenter().getExpirationTime(mPasses, currentTime);
                setFooterText(getPresenter().formatDateAndTime(expirationTime, mDateFormat, mTimeFormat));
            }
        } else if (mExpirationTypeToDisplay == RIDE_BASED && mPasses.getWeightedPassEvent() != null) {
            // Ride-based mode needs a weighted pass event; without one, control falls to the error
            // log and the footer is unchanged.
            setFooterText(getPresenter().formatDateAndTime(mPasses.getWeightedPassEvent().getDurationExpirationCalendarObj(), mDateFormat, mTimeFormat));
        } else {
            // Reached for ride-based mode without a weighted event and for any type other than 1
            // or 2.
            Timber.e("UNABLE TO GET EXPIRATION DATE TO DISPLAY");
        }
        // This is where we slide the splash screen in the direction the animation is currently heading
        Animation pushDownAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.exit);
        // The animation is started here, and hideSplashScreen sets the splash to GONE right after
        // this method returns.
        mPreactivationSplash.startAnimation(pushDownAnim);
        // Runs last so the announcement includes the footer text set above.
        accessibility();
    }

    /**
     * Maps a response code to a dialog. -1 re-runs the pass checks and starts no dialog; every
     * known error shows a dialog whose OK button finishes the activity. Some errors also show the
     * splash again so the pass stays hidden behind the dialog.
     */
    @Override
    public void handleResponseCode(int responseCode) {
        String errorMessage;

        // Each case logs its name, and most also fetch TallatoSDK's result message for that code.
        switch (responseCode) {

            case -1: {
                // SUCCESSFUL
                Timber.tag(TAG).d("handleResponseCode() SUCCESS");

                // On success, the flow goes back through checkNumberOfPasses, the same entry
                // onResume uses.
                getPresenter().checkNumberOfPasses(mPasses, mPassesList, getActivity(), currentTime, getActivity(),this);

                break;
            }

            case 101: {
                // ERROR FROM SERVER
                Timber.tag(TAG).d("handleResponseCode() API_ERROR");
                errorMessage = TallatoSDK.ResponseCode.getResultMessage(responseCode);
                showErrorDialog(R.string.v3_popup_api_error);

                break;
            }

            case 102: {
                // UNEXPECTED_ERROR
                Timber.tag(TAG).d("handleResponseCode() UNEXPECTED_ERROR");
                errorMessage = TallatoSDK.ResponseCode.getResultMessage(responseCode);
                // The splash is shown again for this code, and equally for codes 113, 130, 122,
                // 120 and 121; the other error codes leave the current screen behind the dialog.
                mPreactivationSplash.setVisibility(View.VISIBLE);
                showErrorDialog(R.string.v3_unexpected_error);

                break;
            }

            case 113: {
                // Expired
                Timber.tag(TAG).d("handleResponseCode() PASS_EXPIRED");
                errorMessage = TallatoSDK.ResponseCode.getResultMessage(responseCode);
                mPreactivationSplash.setVisibility(View.VISIBLE);
                showErrorDialog(R.string.v3_popup_pass_expired);

                break;
            }

            case 130: {
                Timber.tag(TAG).d("handleResponseCode() PASS_ACTIVATION_RESTRICTION");
                errorMessage = TallatoSDK.ResponseCode.getResultMessage(responseCode);
                mPreactivationSplash.setVisibility(View.VISIBLE);
                showErrorDialog(R.string.v3_pass_activation_restriction);

                break;
            }

            case 50203: {
                Timber.tag(TAG).d("handleResponseCode() PASS_ACTIVATION_RESTRICTION_API");
                errorMessage = TallatoSDK.ResponseCode.getResultMessage(responseCode);
                showErrorDialog(R.string.v3_pass_activation_restriction);

                break;
            }

            case 104: {

                Timber.tag(TAG).d("handleResponseCode() NO_PASS_SPECIFIED");
                errorMessage = TallatoSDK.ResponseCode.getResultMessage(responseCode);
                showErrorDialog(R.string.v3_popup_no_pass_specified);

                break;
            }

            case 122: {
                Timber.tag(TAG).d("handleResponseCode() TIME_INCONSISTENCY_DETECTED");
                errorMessage = TallatoSDK.ResponseCode.getResultMessage(responseCode);
                mPreactivationSplash.setVisibility(View.VISIBLE);
                // The session is logged out before the dialog opens, so the logout has happened
                // even if the dialog is dismissed without OK.
                TallatoSDK.logout(getActivity());

                showErrorDialog(R.string.v3_popup_time_inconsistancy);

                break;
            }

            case 127: {
                Timber.tag(TAG).d("handleResponseCode() PHOTO_STATUS_ERROR");
                errorMessage = TallatoSDK.ResponseCode.getResultMessage(responseCode);
                showErrorDialog(R.string.v3_popup_photo_requirement_not_met);

                break;
            }

            case 50130: {
                Timber.tag(TAG).d("handleResponseCode() PHOTO_STATUS_ERROR");
                errorMessage = TallatoSDK.ResponseCode.getResultMessage(responseCode);
                showErrorDialog(R.string.v3_popup_photo_status_rejected);

                break;
            }

            case 120: {
                Timber.tag(TAG).d("handleResponseCode() V3_DISPLAY_DURATION_EXPIRED");
                errorMessage = TallatoSDK.ResponseCode.getResultMessage(responseCode);
                mPreactivationSplash.setVisibility(View.VISIBLE);
                showErrorDialog(R.string.v3_display_duration_expired);

                break;
            }

            case 121: {
                Timber.tag(TAG).d("handleResponseCode() PASS_REQUIRED_ENABLER_MISSING");
                errorMessage = TallatoSDK.ResponseCode.getResultMessage(responseCode);
                mPreactivationSplash.setVisibility(View.VISIBLE);
                showErrorDialog(R.string.v3_popup_pass_required_enabler_missing);

                break;
            }

            // Code 119 shows its dialog and then also logs the default error.
            case 119: {
                Timber.tag(TAG).d("handleResponseCode: No EVENT SPECIFIED");
                showErrorDialog(R.string.v3_popup_no_event_specified);
                // falls through to default
            }


            // Unknown codes only log; no dialog appears and the splash is left as it is.
            default: {
                Timber.tag(TAG).e("handleResponseCode() default");

            }
        }
    }

    /**
     * Server-provided text is shown as-is; OK finishes the activity.
     */
    @Override
    public void handleResponseMessage(String message) {
        showErrorDialog(message);
    }

    /**
     * Gives the body the latest V3 bitmap, restarts its animation and then slides the splash away.
     */
    @Override
    public void hideSplashScreen() {
        // mV3Bitmap is the one setUpViews produced last, so setUpViews must have run before this.
        mBodySurfaceView.setBitmap(mV3Bitmap);

        mBodySurfaceView.setVisibility(View.GONE);
        mBodySurfaceView.setVisibility(View.VISIBLE);
        mBodySurfaceView.startAnimation();

        // The footer text is filled and the exit animation started before the splash is set to
        // GONE.
        slideSplashScreenDown();
        mPreactivationSplash.setVisibility(View.GONE);
    }

    /**
     * Reads every argument into fields, builds mPasses and the two payload lists, and raises the
     * window brightness to the maximum. Without arguments, all fields keep their defaults and
     * mPasses stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.tag(TAG).d("onCreate() called");

        Bundle arguments;

        // If there are arguments available here then the fragment was created with arguments from the Builder
        if ((arguments = getArguments()) != null) {

            // Arguments are non-null for every fragment created through Builder.
            Timber.tag(TAG).d("getArgurments()! = null)");

            // Missing keys fall back to the Bundle defaults (false, null or 0), not to the field
            // initialisers.
            mShowBottomText = arguments.getBoolean(ARG_SHOW_BOTTOM_TEXT);
            mPassesList = arguments.getParcelableArrayList(ARG_PASSES_ARRAY);
            mLighterColor = arguments.getString(ARG_LIGHTER_COLOR);
            mDarkerColor = arguments.getString(ARG_DARKER_COLOR);
            mOnTouchColor = arguments.getString(ARG_TOUCH_COLOR);
            mBackgroundColor = arguments.getString(ARG_BACKGROUND_COLOR);
            // ARG_USE_VIEW_PAGER holds the Builder's useIATA value.
            mUseIATA = arguments.getBoolean(ARG_USE_VIEW_PAGER);
            mUseColorsFromV3 = arguments.getBoolean(ARG_USE_COLORS_FROM_V3);
            mActivationWarningTitle = arguments.getString(ARG_ACTIVATION_WARNING_TITLE);
            mDisplayOriginAndDestination = arguments.getBoolean(ARG_DISPLAY_ORIGIN_AND_DESTINATION);
            // The static formats are overwritten here, for every instance.
            mDateFormat = arguments.getString(ARG_DATE_FORMAT);
            mTimeFormat = arguments.getString(ARG_TIME_FORMAT);
            mUseQrCode = arguments.getBoolean(ARG_USE_QR_CODE);
            mCenterHeaderText = arguments.getString(ARG_HEADER_TEXT);
            mUseParentLabels = arguments.getBoolean(ARG_USE_PARENT_LABELS);
            mExpirationTypeToDisplay = arguments.getInt(ARG_EXPIRATION_TYPE_TO_DISPLAY);
            mUsePhoto = arguments.getBoolean(ARG_USE_PHOTO);
            mCenterTextAsVenue = arguments.getBoolean(ARG_CENTER_TEXT_AS_VENUE);
            mNumericQtyForSinglePass = arguments.getBoolean(ARG_NUMERIC_QTY_FOR_PASSES);
            mNumericQtySuffix = arguments.getString(ARG_NUMERIC_QTY_SUFFIX);

            // The Passes wrapper is built from the raw list with null as its second argument;
            // later code reads mPasses rather than the list.
            mPasses = new Passes(mPassesList, null);

            // An empty list opens the "no pass specified" dialog, but onCreate carries on building
            // empty payload lists.
            if (mPassesList.size() < 1) {
                Timber.tag(TAG).d("mPasses is null here");
                handleResponseCode(104); // NO_PASS_SPECIFIED
            }

            // The encrypted payloads are collected in pass order, one entry per pass.
            for (Pass pass : mPassesList) {
                Timber.tag(TAG).d(pass.getEncryptedPayload());
                mPassesAsStringsEncryptedPayload.add(pass.getEncryptedPayload());
            }

            // Nulls are added to the IATA list before the check, so in encrypted mode a pass
            // without an IATA payload still adds a null entry.
            for (Pass pass : mPassesList) {
                mPassesAsStringsIATAPayload.add(pass.getIataPayload());
                // Check to see if we are missing any IATA payloads just in case
                if (pass.getIataPayload() == null && mUseIATA) {
                    // In IATA mode, one pass without an IATA payload aborts onCreate with this
                    // exception.
                    throw new NullPointerException("There is no IATA payload for this pass");
                }
            }

            //Set brightness
            WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            // 1.0F is the top of WindowManager's 0 to 1 brightness range and overrides the user's
            // setting for this window.
            params.screenBrightness = 1.0F;
            getActivity().getWindow().setAttributes(params);
        }
        // Runs whether or not arguments were present, and always last, so it wins over
        // ARG_TIME_FORMAT.
        setTheDateFormat();
    }

    /**
     * Inflates the layout and binds views; the root view is also kept in view for accessibility
     * announcements.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.tag(TAG).d("onCreateView() called with: inflater = [" + inflater + "], container = [" + container + "], savedInstanceState = [" + savedInstanceState + "]");
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_use_passes_v3, container, false);
        setUpViewsAndListeners(view);
        return view;
    }

    /**
     * The presenter is cleared only when the fragment itself is destroyed, not when its view is.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getPresenter().clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.tag(TAG).d("onDestroyView() called");
    }

    /**
     * Only the first error in the response decides which dialog appears.
     */
    @Override
    public void onErroneousResponse(JsonResponse jsonResponse) {
        String error;
        Timber.tag(TAG).d("onErroneousResponse() called with: response = [" + jsonResponse.toString() + "]");

        BMErrors errors = new BMErrors(jsonResponse);
        // The message is computed just for logging; handleResponseCode looks it up again.
        error = TallatoSDK.ResponseCode.getResultMessage(errors.getErrors().get(0).getCode());
        Timber.tag(TAG).d(error);

        // If handling the code throws, the generic API error dialog (101) is shown instead.
        try {
            handleResponseCode(errors.getErrors().get(0).getCode());
        } catch (Exception e) {
            handleResponseCode(101); // API_ERROR
        }

    }

    /**
     * Shows the splash again, stops bus events, the refresh timer and the presenter's expiry task,
     * records the access time and dismisses the activation dialog. onResume reverses each of these
     * steps.
     */
    @Override
    public void onPause() {
        super.onPause();

        Timber.tag(TAG).d("onPause() called");
        // The splash is shown again before leaving, so on return it stays up until
        // hideSplashScreen runs.
        mPreactivationSplash.setVisibility(View.VISIBLE);

        // Unregister listeners
        eventBus.unregister(this);

        // Cancel the QR refresh timer
        if (mQrTimestampRefreshTimer != null) {
            // The timer is nulled after cancelling so checkQrTimer in onResume creates a fresh
            // one.
            mQrTimestampRefreshTimer.cancel();
            mQrTimestampRefreshTimer.purge();
            // allow checkQrTimer() in onResume() to start a new timer
            mQrTimestampRefreshTimer = null;
        }

        // Update last access time
        getPresenter().insertOrUpdateLastAccessTime(getActivity());

        //Cancel expire task
        getPresenter().cancleExpireTask();

        // Only the activation dialog is stored in alertDialog; error dialogs are not tracked here.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Shows the splash, subscribes to the bus and runs the presenter checks. It then rebuilds the
     * views and ensures a refresh timer exists. The order matters: registration comes before
     * checkQrTimer posts its first event.
     */
    @Override
    public void onResume() {
        super.onResume();
        Timber.tag(TAG).d("onResume()");
        mPreactivationSplash.setVisibility(View.VISIBLE);
        // Must pair with the unregister in onPause; Otto rejects a second register of the same
        // object.
        eventBus.register(this);
        // Check for fraud etc.
        getPresenter().checkForFraud(getActivity());
        Timber.tag(TAG).d("checkForFraud() called with: presenter");

        // Update last access time
        getPresenter().insertOrUpdateLastAccessTime(getActivity());

        // Check number of passes before we launch V3
        getPresenter().checkNumberOfPasses(mPasses, mPassesList, getActivity(), currentTime, getActivity(), this);

        // Runs after checkNumberOfPasses has been started, using whatever mPasses holds at this
        // point.
        setUpViews();

        // this runs the timer that will refresh the Qr code every 2.5 minutes
        checkQrTimer();
    }

    /**
     * Called after a successful activation: stores the response, rebuilds the views, starts the
     * display-duration timer and asks the presenter to hide the splash.
     */
    @Override
    public void onSuccessfulResponse(final JsonResponse response) {
        Timber.tag(TAG).d("onSuccessfulResponse() called with: response = [" + response.toString() + "]");

        // Update the stored passes with the response
        getPresenter().updateDatabaseWithResponseFromJson(getActivity(), mPasses, response);

        setUpViews();
        Timber.tag(TAG).d("currentTime = " + currentTime.toString());

        // currentTime is the instant this fragment object was created, not the moment of the
        // response.
        getPresenter().setUpDisplayDurationTimer(mPasses, currentTime);

        // The presenter decides when hideSplashScreen runs.
        getPresenter().prepareToHideSplash();

    }

    /**
     * Applies fonts and auto-fit text, repeats the fraud and access-time calls, announces loading
     * and draws the mini code.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // preform resizing and technical setup
        setTypeFaces();
        AutofitHelper.create(mTxtOrigin);
        AutofitHelper.create(mTxtDestination);
        AutofitHelper.create(mTxtHeaderCenter);
        AutofitHelper.create(mTxtPassLabel);
        AutofitHelper.create(mTxtFooterTop);
        AutofitHelper.create(mTxtFooterBottom);

        getPresenter().checkForFraud(getActivity());
        getPresenter().insertOrUpdateLastAccessTime(getActivity());
        view.announceForAccessibility(getResources().getString(R.string.loading_passes));
        // handleQR defers its drawing to miniQr.post, so it runs after this view's first layout.
        handleQR();

    }

    /**
     * Moves to the UI thread because handleResponseCode touches views and opens a dialog; code 120
     * shows the display-duration-expired dialog.
     */
    @Override
    public void setExpiryTask() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleResponseCode(120); // display duration expired
            }
        });
    }

    /**
     * Invalidating the footer surface makes it redraw behind the new text.
     */
    @Override
    public void setFooterText(String leftColumnText) {
        mTxtFooterTop.setText(leftColumnText);
        mFooterSurfaceView.invalidate();
    }

    @Override
    public void setFooterText(String formattedDate, String formattedTime) {

        Timber.tag(TAG).d("setFooterText() called");
        // A date "D" and a time "T" become "D at T"; this " at " is fixed English, unlike the
        // localised word in showActivationWarning.
        mTxtFooterTop.setText(formattedDate + " at " + formattedTime);
        mFooterSurfaceView.invalidate();
    }

    /**
     * The value is read as dp (density-independent pixels), not sp, so the size does not follow
     * the user's font scale.
     */
    @Override
    public void setPassLabelsTextSize(int value) {
        mTxtPassLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, value);
    }


    /**
     * Rebuilds the screen from mPasses. The QR and photo visibility are set first, then the V3
     * bitmap, colours, pager, footer, header and pass label. Any exception in the V3 part only
     * prints a stack trace, and the remaining steps are skipped.
     */
    @Override
    public void setUpViews() {

        // Set up the qr code
        if (!mUseQrCode) {
            // With the code disabled, the mini code cannot be clicked, so expandQR is never
            // reached from it.
            miniQr.setVisibility(View.GONE);
            miniQr.setClickable(false);
            showCode.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
        }

        // Determine if we want the user to see their photo or not
        if (!mUsePhoto) {
            wrapperMiniPhoto.setVisibility(View.GONE);
            miniPhoto.setVisibility(View.GONE);
            miniPhoto.setClickable(false);
            showPhoto.setVisibility(View.GONE);
            mPhotoViewPager.setVisibility(View.GONE);
        } else {
            // The photo is shown only when both the setting and a stored user photo exist;
            // otherwise its views are hidden.
            if (TallatoSDK.SDKUtility.getUserPhoto() != null) {
                miniPhoto.setImageBitmap(getPresenter().base64ToBitmap(TallatoSDK.SDKUtility.getUserPhoto().getData()));
                String photoStatus = TallatoSDK.SDKUtility.getUserPhoto().getStatus();

                // PENDING gives a yellow frame and REJECTED a red frame; any other status gives
                // white.
                switch (photoStatus) {
                    case "PENDING": wrapperMiniPhoto.setBackgroundColor(getActivity().getResources().getColor(R.color.v3_photo_yellow));
                        break;

                    case "REJECTED": wrapperMiniPhoto.setBackgroundColor(getActivity().getResources().getColor(R.color.v3_photo_red));
                        break;

                    default: wrapperMiniPhoto.setBackgroundColor(getActivity().getResources().getColor(R.color.v3_photo_white));
                        break;
                }
            } else {
                // if we don't have a photo then don't show it
                wrapperMiniPhoto.setVisibility(View.GONE);
                showPhoto.setVisibility(View.GONE);
                miniPhoto.setVisibility(View.GONE);
                miniPhoto.setClickable(false);
            }
        }

        // getV3FromPasses and getBitmapFromV3 must succeed before the colours and pager are set
        // up, since both need mV3.
        try {
            // Retrieve the V3 using the currently available passes (the mPasses object)
            mV3 = getPresenter().getV3FromPasses(mPasses, getActivity());
            mV3Bitmap = getPresenter().getBitmapFromV3(mV3, getActivity()); // Create a bitmap with the produced V3 so that we can immediately start displaying it on the body surfaceview
            mBodySurfaceView.setBitmap(mV3Bitmap); // Set the bitmap
            // Only the first animation direction is used; an empty list throws into the catch
            // below.
            mBodySurfaceView.setDirection(mV3.getAnimationDirections().get(0));
            setUpSurfaceViewColors(); //set colors

            // Keeps the pager and the pass label drawn above the surface views.
            mViewPager.bringToFront();
            mTxtPassLabel.bringToFront();

            // Check whether we use IATA pass adapter or non IATA one
            checkForViewPagerPreference();

            // Set the footer text if we want to use it
            checkIfFooterBottomTextEnabled();

            // Check to see if we have valid Origin and Destination information
            checkIfShouldShowOriginAndDestination();

            // The pass label follows the parent-label and numeric-quantity settings and is rebuilt
            // on each call.
            mPassLabels = getPresenter().buildPassLabelString(mPasses, mUseParentLabels, mNumericQtyForSinglePass, mNumericQtySuffix);

            mTxtPassLabel.setText(mPassLabels);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the splash and a yes/no dialog naming the expiry time. Yes activates the passes when
     * the presenter allows it; no finishes the activity.
     */
    @Override
    public void showActivationWarning() { // this pops up when we attempt to activate the passes
        mPreactivationSplash.setVisibility(View.VISIBLE);

        Calendar calendar = null;
        // Pass-based mode uses the expiration time and ride-based mode uses the display duration;
        // other types leave the calendar null.
        if (mExpirationTypeToDisplay == PASS_BASED) {
            calendar = getPresenter().getExpirationTime(mPasses, currentTime);
        } else if (mExpirationTypeToDisplay == RIDE_BASED) {
            calendar = getPresenter().getDisplayDuration(mPasses, currentTime);
        }

        String formattedDate;

        // This is the date that will be displayed in the description of the warning
        SimpleDateFormat sdf = new SimpleDateFormat(mDateFormat + " '" + getResources().getString(R.string.v3_date_time_format_at) + "' " + mTimeFormat);
        // The pattern is the date format, the localised "at" word in single quotes so
        // SimpleDateFormat prints it literally, then the time format.
        if (calendar != null) {
            formattedDate = sdf.format(calendar.getTime());
        } else {
            formattedDate = null;
        }

        String description;
            // The single-pass wording is used only when exactly one pass is present.
            if (mPasses.getPasses().size() == 1) {
                description = getResources().getString(R.string.v3_popup_activation_warning_single_pass);
            } else {
                description = getResources().getString(R.string.v3_popup_activation_warning_multiple_passes);
            }

        // The formatted date fills the resource string's format specifier.
        description = String.format(description, formattedDate);
        // The yes handler passes this fragment as the request listener, so the activation result
        // returns through onSuccessfulResponse or onErroneousResponse.
        alertDialog = DialogExtensionsKt.showMaterialDialog(getActivity(), mActivationWarningTitle, description, getActivity().getResources().getString(R.string.v3_popup_yes), getActivity().getResources().getString(R.string.v3_popup_no), "", 0, 0, 0, false, (dialog, which) -> {
            if (getPresenter().checkIfPassCanBeDisplayed(mPasses, mPassesList, getActivity(), currentTime, getActivity())) {
                getPresenter().activatePasses(getActivity(), currentTime, mPasses, "Loading Message", this);
            }
            return Unit.INSTANCE;
        }, (dialog, which) -> {
            getActivity().finish();
            return Unit.INSTANCE;
        }, null, R.drawable.warning_alert);
    }

    /**
     * Every error dialog has only an OK button, and OK finishes the hosting activity.
     */
    protected void showErrorDialog(String message) {
        DialogExtensionsKt.showMaterialDialog(getActivity(), R.string.v3_popup_error, message, 0, R.string.v3_popup_ok, 0, 0, false, null, (dialog, which) -> {
            getActivity().finish();
            return Unit.INSTANCE;
        });
    }

    /**
     * Same as the String overload, but takes a string resource id.
     */
    protected void showErrorDialog(int message) {
        DialogExtensionsKt.showMaterialDialog(getActivity(), R.string.v3_popup_error, message, 0, R.string.v3_popup_ok, 0, 0, false, null, (dialog, which) -> {
            getActivity().finish();
            return Unit.INSTANCE;
        });
    }

    /**
     * Only mPasses is replaced; mPassesList and the payload lists keep their values from onCreate.
     */
    @Override
    public void updatePasses(Passes passes) {
        Timber.tag(TAG).d("updatePasses() called. updating passes");
        mPasses = passes;
    }

    /**
     * Left empty; the MvpFragment base class links the presenter.
     */
    @Override
    public void setMvpView(V3View v3View) {

    }

    /**
     * A fresh presenter per fragment; onDestroy clears it.
     */
    @Override
    public V3PresenterImpl createPresenter() {
        return new V3PresenterImpl();
    }

    @Override
    public V3PresenterImpl getPresenter() {
        return super.getPresenter();
    }

    @Override
    public void setPresenter(V3PresenterImpl presenter) {
        super.setPresenter(presenter);
    }




    /**
     * Collects settings with defaults, and build() checks them and turns them into a fragment.
     * Most setters only store a value; setFooterBottomText writes the fragment's static field at
     * once.
     */
    public static class Builder {

        private final Context ctx;
        /**
         * Defaults to an empty list, which passes build() but triggers the "no pass specified"
         * dialog in onCreate.
         */
        private ArrayList<Pass> passes = new ArrayList<>();
        private boolean showBottomText         = true;
        private String lighterColor;
        private String darkerColor;
        private String onTouchColor;
        private String backgroundColor;
        /**
         * Defaults to false, so encrypted combined codes are used unless setUseIATA(true) is
         * called.
         */
        private boolean useIATA;
        /**
         * When true (the default), the four colour setters are optional.
         */
        private boolean useColorsFromV3        = true;
        private String title;
        private String dateFormat              = "LLL d, yyyy";
        private String timeFormat              = "h:mm:ssa";
        private boolean useQrCode              = true;
        private boolean showOriginAndDestination = true;
        private String headerText;
        private boolean useParentLabels        = false;
        /**
         * 1 is RIDE_BASED.
         */
        private int expirationTypeToDisplay    = 1;
        private boolean usePhoto               = false;
        private boolean centerTextAsVenue      = false;
        private boolean numericQtyForSinglePass = true;
        private String numericQtySuffix = "";


        public Builder(Context ctx) {
            this.ctx = ctx;
        }

        /**
         *
         * @return A fully configured V3ViewImpl fragment
         */
        public V3ViewImpl build() {
            // The fragment is created first and then the settings are checked; any failed check
            // throws, and the fragment is never returned.
            V3ViewImpl v3 = V3ViewImpl.newInstanceFromBuilder(
                                passes,
                                showBottomText,
                                lighterColor,
                                darkerColor,
                                onTouchColor,
                                backgroundColor,
                                useIATA,
                                useColorsFromV3,
                                title,
                                showOriginAndDestination,
                                dateFormat,
                                timeFormat,
                                useQrCode,
                                headerText,
                                useParentLabels,
                                expirationTypeToDisplay,
                                usePhoto,
                                centerTextAsVenue,
                                numericQtyForSinglePass,
                                numericQtySuffix);

            // setPasses(null) is the only way to reach this case.
            if(passes == null){
                throw new NullPointerException("Passes can not be null");
            }

            // With V3 colours off, all four colours must be set, or build throws on the first one
            // missing.
            if(!useColorsFromV3) {
                if (lighterColor == null) {
                    throw new NullPointerException("make sure to set a lighter color when you dont use colors from V3");
                }

                if (darkerColor == null) {
                    throw new NullPointerException("make sure to set a darker color when you dont use colors from V3");
                }

                if (onTouchColor == null) {
                    throw new NullPointerException("make sure to set an onTouch color when you dont use colors from V3");
                }

                if (backgroundColor == null) {
                    throw new NullPointerException("make sure to set a background color when you dont use colors from V3");
                }
            }

            // The activation title is required in every configuration.
            if(title == null) {
                throw new NullPointerException("The title used in the activation warning cannont be null; typically it is the name of the Transit Organization");
            }

            // A header text is required only when neither origin/destination nor venue fills the
            // centre header.
            if(!showOriginAndDestination && !centerTextAsVenue) {
                if (headerText == null) {
                    throw new NullPointerException("If you dont want to show the origin and destination or a venue, you must setSingleHeaderText() to a value other then null");
                }
            }

            // A missing photo only logs; setUpViews hides the photo views at runtime.
            if (usePhoto){
                if (TallatoSDK.SDKUtility.getUserPhoto() == null) {
                    Timber.tag(V3ViewImpl.TAG).e("No User Photo is present");
                }
            }

            if (centerTextAsVenue) {
                if (headerText != null){
                    Timber.tag(V3ViewImpl.TAG).e("you should choose to use venue name as center header text OR set the header text yourself with setSingleHeaderText()");
                }
            }

            // showOriginAndDestination defaults to true, so setCenterHeaderTextAsVenue(true) alone
            // throws here; setShowOriginAndDestination(false) must also be called.
            if (centerTextAsVenue && showOriginAndDestination) {
                throw new RuntimeException("Pick either to display a single venue OR an origin destination pair in the center header text field");
            }

            return v3;
        }

        /**
         *
         * @param passes - pass which should be shown on the screen
         * @return
         */
        public Builder setPasses(ArrayList<Pass> passes) {
            // The list is stored as given; changes made to it before build() are included in the
            // fragment.
            this.passes = passes;
            return this;
        }

        /**
         * The flag is ignored, and the method exists only to allow chaining.
         */
        public Builder setFooterTopText(boolean show) {
            // Currently has no effect
            return this;
        }

        /**
         * Writes the fragment's static text right away, affecting every V3ViewImpl, not just the
         * one this builder makes.
         */
        public Builder setFooterBottomText(String footerBottomText) {
            V3ViewImpl.footerBottomText = footerBottomText;
            return this;
        }

        /**
         * False hides the bottom footer line in checkIfFooterBottomTextEnabled.
         */
        public Builder setShowBottomText(boolean shouldShow) {
            showBottomText = shouldShow;
            return this;
        }

        /**
         * Sets the header's lighter colour; it is required when V3 colours are off.
         */
        public Builder setLigterColor(String color) {
            this.lighterColor = color;
            return this;
        }

        public Builder setDarkerColor(String color) {
            this.darkerColor = color;
            return this;
        }

        public Builder setOnTouchColor(String color) {
            this.onTouchColor = color;
            return this;
        }

        public Builder setBackgroundColor(String color) {
            this.backgroundColor = color;
            return this;
        }

        /**
         * True pages through each pass's IATA payload, and onCreate then throws if any pass lacks
         * one.
         */
        public Builder setUseIATA(boolean yesNo) {
            this.useIATA = yesNo;
            return this;
        }

        /**
         * False switches the surfaces to the four colours set on this builder.
         */
        public Builder setUseColorsFromV3(boolean yesNo) {
            this.useColorsFromV3 = yesNo;
            return this;
        }

        /**
         *
         * @param title Title of the activation warning (typically name of transit organization
         * @return
         */
        public Builder setActivationWarningTitle(String title) {
            // Must be non-null before build().
            this.title = title;
            return this;
        }

        /**
         * Defaults to true, which forbids setCenterHeaderTextAsVenue(true) at build time.
         */
        public Builder setShowOriginAndDestination(boolean shouldShow) {
            this.showOriginAndDestination = shouldShow;
            return this;
        }

        /**
         * This date pattern is used in the footer and in the activation dialog.
         */
        public Builder setDateFormat(String format) {
            this.dateFormat = format;
            return this;
        }

        /**
         * The fragment's setTheDateFormat replaces this value based on the device's 12/24-hour
         * setting.
         */
        public Builder setTimeFormat(String format) {
            this.timeFormat = format;
            return this;
        }

        /**
         * False hides the mini code, its caption and the QR pager.
         */
        public Builder setUseQrCode(boolean shouldUse) {
            this.useQrCode = shouldUse;
            return this;
        }

        /**
         * @param use - centers text as first pass venue
         * @return
         */
        public Builder setCenterHeaderTextAsVenue(boolean use) {
            // Requires setShowOriginAndDestination(false); setting a header text as well only logs
            // a warning.
            this.centerTextAsVenue = use;
            return this;
        }

        /**
         *
         * @param text - text to show in header center'
         * @return
         */
        public Builder setSingleHeaderText(String text) {
            // Required when neither origin/destination nor venue is shown.
            this.headerText = text;
            return this;
        }

        /**
         * Passed to buildPassLabelString to choose the parent labels for the pass label.
         */
        public Builder setUseParentLabels(boolean use) {
            this.useParentLabels = use;
            return this;
        }

        /**
         *
         * @param n Pass ( in this pass based), Ride ( in this ride based)
         * @return
         */
        public Builder setExpirationTypeToDisplay(int n) {
            // Use V3ViewImpl.RIDE_BASED (1) or PASS_BASED (2); other values leave the expiry text
            // unset.
            this.expirationTypeToDisplay = n;
            return this;
        }

        /**
         *  @param allow - allows photo to be seen
         */
        public Builder setUsePhoto(boolean allow) {
            // Shows the photo only if the SDK also holds a user photo when setUpViews runs.
            this.usePhoto = allow;
            return this;
        }

        /**
         * @param allow - displays numeric qty for passses
         * @return
         */
        public Builder setShowNumericQtyForSinglePass(boolean allow) {
            // Defaults to true and is passed unchanged to buildPassLabelString.
            this.numericQtyForSinglePass = allow;
            return this;

        }

        /**
         * Add a suffix to the numeric qty
         * @param suffix - numeric qty suffix
         * @return
         */
        public Builder setNumericQtySuffix(String suffix) {
            // Stored as given; null here becomes a null argument in onCreate.
            this.numericQtySuffix = suffix;
            return this;

        }

    }
}
