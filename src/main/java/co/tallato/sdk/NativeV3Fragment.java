/*
 * Renders a pass screen as a fragment: a colored header, body and footer, a pager of QR or Aztec
 * barcode bitmaps, an optional user photo and a paged screen of key-value data. The presenter
 * built in createPresenter drives it by calling the NativeV3.View methods, such as the show and
 * setup methods here, while the fragment forwards lifecycle events, clicks and activation choices
 * back to the presenter. The passes list must be set through setPasses before onCreate and
 * createPresenter run, because both read it. The expanded flags and the two adapters are shared
 * state that the toggle, expand and shrink methods read and update.
 */
package co.tallato.sdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.model.config.Conf;
import co.tallato.sdk.model.config.NativeV3Configuration;
import co.tallato.mvp.MvpFragment;
import co.tallato.widgets.IndefinitePagerIndicator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import kotlin.Unit;

import me.grantland.widget.AutofitHelper;

import org.spongycastle.jce.provider.BouncyCastleProvider;

public class NativeV3Fragment extends MvpFragment<NativeV3.View, NativeV3.Presenter>
        implements NativeV3.View {

    /**
     * Key for passing the pass list as an extra; no code in this class reads or writes it.
     */
    private static final String EXTRA_PASSES = "PASSES";

    /**
     * Indices into the V3 colors list, read through getColorFromV3 by the surface setup methods.
     * TAP positions give the touch color and INITIAL positions the resting color of a section,
     * while the TOP pair feeds the header's lighter and darker colors.
     */
    private static final int COLOR_POS_MIDDLE_TAP = 0;

    private static final int COLOR_POS_BOTTOM_TAP = 1;

    private static final int COLOR_POS_TOP_MOVING_ARROW = 2;

    private static final int COLOR_POS_MIDDLE_INITIAL = 3;

    private static final int COLOR_POS_BOTTOM_INITIAL = 4;

    private static final int COLOR_POS_TOP_BACKGROUND = 5;
    PercentRelativeLayout percentRelativeLayout;
    NativeV3HeaderSurfaceView headerSurfaceView;
    LinearLayout linearLayoutHeader;
    TextView textViewHeaderLeft;
    TextView textViewHeaderCenter;
    TextView textViewHeaderRight;
    NativeV3BodySurfaceView bodySurfaceView;
    FrameLayout frameLayoutContainer;
    RelativeLayout relativeLayoutContent;
    TextView textViewLabel;
    RelativeLayout relativeLayoutOverlay;
    ImageButton imageButtonPhoto;
    TextView textViewShowPhoto;
    ImageButton imageButtonQrCode;
    TextView textViewShowCode;
    TextView textViewMoreInformation;
    ImageButton imageButtonShowData;
    View viewFooterDivider;
    Button buttonClose;
    NativeV3FooterSurfaceView footerSurfaceView;
    TextView textViewFooterTop;
    TextView indicatorText;
    TextView textViewFooterBottom;
    TextView textViewUserName;
    TextView textViewPhotoStatus;
    View viewHeaderDivider;
    FrameLayout qrListLayout;
    RecyclerView qrRecyclerView;
    AlertDialog passActivationDialog;
    ImageView qrRight;
    ImageView qrLeft;
    private IndefinitePagerIndicator indefinitePagerIndicator;
    RecyclerView dataScreenRecyclerView;
    FrameLayout dataScreenLayout;
    Button buttonCloseDataScreen;
    ImageView dataRight;
    ImageView dataLeft;
    ProgressBar progressBar;
    AutofitHelper autofitHelperLeft;
    AutofitHelper autofitHelperright;
    /**
     * Cache for getV3Conf; it is filled on first use and not refreshed afterwards.
     */
    NativeV3Configuration nativeV3Configuration;
    /**
     * Status string from the last photo with decodable data; expandPhoto switches on it to pick
     * the background color.
     */
    private String photoStatus;
    /**
     * Each flag records whether that panel is currently expanded; the toggle methods flip them
     * after the expand or shrink call they make.
     */
    private boolean expandedQr;
    private boolean expandedPhoto;
    /**
     * Set only when a photo decodes to at least one byte. The QR and data screens use it to decide
     * whether to hide and restore the photo views.
     */
    private boolean isUserPhotoAvailable;
    private boolean isBarcodeSizeLarge;
    private QrAdapter qrAdapter;
    private boolean expandedDataScreen = false;
    private DataAdapter dataAdapter;
    /**
     * Set by showDataScreen when it gets a non-empty list; it gates the "Data Screen" default
     * screen.
     */
    private boolean isDataScreenEnabled;
    /**
     * Starts as an empty list so onCreate's helper call has something to read; setPasses replaces
     * it with the caller's list.
     */
    private List<Pass> passes = new ArrayList<>();
    /**
     * Application context captured in onCreate, so the local broadcast does not depend on the
     * fragment still being attached to an activity.
     */
    private Context appContext;

    // Registers the SpongyCastle provider with the highest priority
    static {
        // Runs once when the class is loaded. insertProviderAt returns -1 and changes nothing if a
        // provider with the same name is already installed.
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
    }

    /**
     * Pixel edge of a square barcode, computed from getBarcodePhysicalSize through Utils.mmToPx
     * with the activity. It returns 0 while the fragment is detached, so a posted render that runs
     * after detach builds codes of size 0.
     */
    public int getBarcodeSize() {
        if (getActivity() != null) {
            return Utils.mmToPx(getBarcodePhysicalSize(), getActivity());
        } else {
            return 0;
        }
    }

    @Override
    public void setBarcodeSizeLarge(boolean barcodeSizeLarge) {
        isBarcodeSizeLarge = barcodeSizeLarge;
    }

    /**
     * Reveals the small QR button. The "show code" label is hidden while the QR list is expanded,
     * so it does not sit over the enlarged list.
     */
    private void showQrLayout() {
        imageButtonQrCode.setVisibility(View.VISIBLE);
        if (expandedQr) {
            textViewShowCode.setVisibility(View.GONE);
        } else {
            textViewShowCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the first bitmap is used. It becomes both the thumbnail and a one-item list whose empty
     * name and serial make onBindViewHolder hide the serial caption.
     */
    private void setQrBitmaps(Bitmap... bitmaps) {
        imageButtonQrCode.setImageBitmap(bitmaps[0]);
        qrAdapter.setQrModels(Collections.singletonList(new QrModel(bitmaps[0], "", "")));
    }

    @Override
    public void showQr(String qr) {
        // An empty or null payload returns before the QR button is revealed, so no blank code is
        // shown.
        if (TextUtils.isEmpty(qr)) return;
        showQrLayout();
        // Rendering is posted to the button's queue, so it runs on the UI thread after pending
        // layout passes, with the size read at that moment rather than at call time.
        imageButtonQrCode.post(() -> {
            int size = getBarcodeSize();
            setQrBitmaps(QrBitmapFactory.createQr
                    (qr, size, size, true, null));
        });
    }

    /**
     * The dot indicator is attached only when there is more than one page; a single code shows no
     * dots.
     */
    private void showPaginationIndicator() {
        if (qrAdapter.getItemCount() > 1) {
            indefinitePagerIndicator.attachToRecyclerView(qrRecyclerView);
        }
    }

    @Override
    public void showIataQr(List<Pass> iataPasses) {
        // An empty list leaves the QR controls hidden. The posted block below reads element 0,
        // which this check guarantees exists.
        if (iataPasses.isEmpty()) return;
        showQrLayout();
        imageButtonQrCode.post(() -> {
            int size = getBarcodeSize();
            List<QrModel> qrModels = new ArrayList<>();
            for (Pass pass :
                    iataPasses) {
                // Each pass yields one page. The payload is the barcode-validation payload when
                // that is enabled for the pass and the IATA payload otherwise. The parent label
                // name and serial form the caption, for example "ZONE A 123".
                qrModels.add(new QrModel(QrBitmapFactory.createIataQr(pass.hasBarcodeValidationEnabled() ? pass.getBarcodeValidation().getPayloadData() : pass.getIataPayload(), size, size), pass.getParentLabelName(), pass.getSerial()));
            }
            // The thumbnail renders the first pass's code again with the same payload choice,
            // rather than reusing the bitmap built in the loop.
            imageButtonQrCode.setImageBitmap(QrBitmapFactory.createIataQr(
                    iataPasses.get(0).hasBarcodeValidationEnabled() ? iataPasses.get(0).getBarcodeValidation().getPayloadData() : iataPasses.get(0).getIataPayload(), size, size));
            qrAdapter.setQrModels(qrModels);
            showPaginationIndicator();
        });
    }

    /**
     * Same flow as showIataQr but renders Aztec codes; the size check inside the posted block
     * repeats the guard above it.
     */
    @Override
    public void showIataAztec(List<Pass> iataPasses) {
        if (iataPasses.isEmpty()) return;
        showQrLayout();
        imageButtonQrCode.post(() -> {
            if (iataPasses.size() == 0) return;
            int size = getBarcodeSize();
            List<QrModel> qrModels = new ArrayList<>();
            for (Pass pass :
                    iataPasses) {
                qrModels.add(new QrModel(QrBitmapFactory.createIataAztec(pass.hasBarcodeValidationEnabled() ? pass.getBarcodeValidation().getPayloadData() : pass.getIataPayload(), size, size), pass.getParentLabelName(), pass.getSerial()));
            }
            imageButtonQrCode.setImageBitmap(QrBitmapFactory.createIataAztec(
                    iataPasses.get(0).hasBarcodeValidationEnabled() ? iataPasses.get(0).getBarcodeValidation().getPayloadData() : iataPasses.get(0).getIataPayload(), size, size));
            qrAdapter.setQrModels(qrModels);
            showPaginationIndicator();

        });
    }


    @Override
    public void showAztec(String aztec) {
        if (TextUtils.isEmpty(aztec)) return;
        showQrLayout();
        imageButtonQrCode.post(() -> {
            // A timestamp string from the current time is passed into the Aztec renderer together
            // with the payload.
            String qrRefreshTime =
                    ApiUtility.getSFromCalendar(new GregorianCalendar());
            int size = getBarcodeSize();
            setQrBitmaps(QrBitmapFactory.createAztec
                    (aztec, size, size, qrRefreshTime));
        });
    }


    /**
     * One page per string. The null caption name makes onBindViewHolder hide the serial text. The
     * boolean argument is false here and true in showUicNlQr; that is the only difference between
     * the two methods.
     */
    @Override
    public void showUicQr(List<String> uicList) {
        if (uicList.isEmpty()) return;
        showQrLayout();
        imageButtonQrCode.post(() -> {
            int size = getBarcodeSize();
            List<QrModel> qrModels = new ArrayList<>();
            for (
                    String s :
                    uicList) {
                qrModels.add(new QrModel
                        (QrBitmapFactory.createQr(s, size, size, false, null), null, ""));
            }
            imageButtonQrCode.setImageBitmap
                    (QrBitmapFactory.createQr(uicList.get(0), size, size, false, null));
            qrAdapter.setQrModels(qrModels);
        });
    }

    @Override
    public void showUicNlQr(List<String> uicList) {
        if (uicList.isEmpty()) return;
        showQrLayout();
        imageButtonQrCode.post(() -> {
            int size = getBarcodeSize();
            List<QrModel> qrModels = new ArrayList<>();

            for (String s :
                    uicList) {
                qrModels.add(new QrModel(QrBitmapFactory.createQr(s, size, size, true, null), null, ""));
            }
            imageButtonQrCode.setImageBitmap
                    (QrBitmapFactory.createQr
                            (uicList.get(0), size, size, true, null));
            qrAdapter.setQrModels(qrModels);
        });
    }


    /**
     * Pages are rendered with the three-argument createAztec. The thumbnail uses the four-argument
     * form with a null timestamp.
     */
    @Override
    public void showUicNlAztec(List<String> uicList) {
        if (uicList.isEmpty()) return;
        showQrLayout();
        imageButtonQrCode.post(() -> {
            int size = getBarcodeSize();
            List<QrModel> qrModels = new ArrayList<>();
            for (String s :
                    uicList) {
                qrModels.add
                        (new QrModel(QrBitmapFactory.createAztec(s, size, size), null, ""));
            }
            imageButtonQrCode.setImageBitmap(QrBitmapFactory.createAztec(
                    uicList.get(0), size, size, null));
            qrAdapter.setQrModels(qrModels);

        });

    }


    /**
     * Renders QR pages for each string with one timestamp shared by the whole batch, so every page
     * and the thumbnail carry the same refresh time.
     */
    @Override
    public void showIndividualQr(List<String> singleShowQrList) {
        if (singleShowQrList.isEmpty()) {
            return;
        }

        showQrLayout();
        imageButtonQrCode.post(() -> {
            if (singleShowQrList.size() == 0) return;
            int size = getBarcodeSize();
            List<QrModel> qrModels = new ArrayList<>();

            String refreshTime =
                    ApiUtility.getSFromCalendar(new GregorianCalendar());
            for (String see :
                    singleShowQrList) {
                qrModels.add(new QrModel(QrBitmapFactory.createQr
                        (see, size, size, true, refreshTime), null, ""));
            }
            imageButtonQrCode.setImageBitmap(
                    QrBitmapFactory.createQr
                            (singleShowQrList.get(0), size, size, true, refreshTime));
            qrAdapter.setQrModels(qrModels);
            showPaginationIndicator();
        });
    }

    /**
     * Aztec counterpart of showIndividualQr. The timestamp here is passed only to the thumbnail
     * render; the pages use the three-argument createAztec.
     */
    @Override
    public void showIndividualAztech(List<String> singleShowAztechList) {
        if (singleShowAztechList.isEmpty()) return;
        showQrLayout();
        imageButtonQrCode.post(() -> {
            if (singleShowAztechList.size() == 0) return;
            int size = getBarcodeSize();
            String qrRefreshTime =
                    ApiUtility.getSFromCalendar(new GregorianCalendar());
            List<QrModel> qrModels = new ArrayList<>();
            for (String s :
                    singleShowAztechList) {
                qrModels.add(new QrModel(QrBitmapFactory.createAztec(s, size, size), null, ""));
            }
            imageButtonQrCode.setImageBitmap
                    (QrBitmapFactory.createAztec
                            (singleShowAztechList.get(0),
                                    size, size, qrRefreshTime));
            qrAdapter.setQrModels(qrModels);
            showPaginationIndicator();
        });
    }

    static NativeV3Fragment newInstance() {
        return new NativeV3Fragment();
    }


    /**
     * Stores the application context first, because later broadcasts use it.
     * setRetainInstance(true) keeps this instance, and with it the passes and flags, across
     * configuration changes. Full brightness is applied unless the helper reports deep-link passes
     * in the list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getContext().getApplicationContext();
        setRetainInstance(true);
        if (passes != null && !NativeV3Helper.hasDeepLinkPasses(passes)) {
            setScreenBrightness();
        }
    }


    /**
     * setupViews must run first, because the typeface, autofit and click setup all read the view
     * fields it binds. It also builds both adapters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_native_v3, container, false);
        setupViews(view);
        setupViewTypeFaces();
        setupViewAutofitHelper();
        setupViewOnClickListener();
        return view;
    }

    /**
     * Asks the presenter to load formats, the user photo and the barcode size. The results come
     * back through view callbacks such as setUserPhoto and setBarcodeSizeLarge.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().getDateFormat();
        getPresenter().getTimeFormat();
        getPresenter().getUserPhotoData();
        getPresenter().getBarcodeSize();
    }

    /**
     * Builds a horizontal list in which PagerSnapHelper snaps one code per page. Both arrows start
     * hidden, and the data observer and scroll listener below decide when to show them.
     */
    private void setupQrList() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        qrRecyclerView.setLayoutManager(linearLayoutManager);
        qrRecyclerView.setHasFixedSize(true);
        qrAdapter = new QrAdapter();
        qrRecyclerView.setAdapter(qrAdapter);
        new PagerSnapHelper().attachToRecyclerView(qrRecyclerView);

        qrLeft.setVisibility(View.INVISIBLE);
        qrRight.setVisibility(View.INVISIBLE);

        qrAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // With zero or one code there is nothing to page to, so both arrows stay hidden.
                // Otherwise arrows are set for page 0 after the list has laid out.
                if (qrAdapter.getItemCount() <= 1) {
                    qrLeft.setVisibility(View.INVISIBLE);
                    qrRight.setVisibility(View.INVISIBLE);
                } else {
                    qrRecyclerView.post(() -> updateIndicators(0));
                }

            }
        });

        qrRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Arrows are updated only once scrolling stops, using the first fully visible
                    // page. That position is -1 (RecyclerView.NO_POSITION) when no page is fully
                    // visible.
                    updateIndicators(linearLayoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
        // The arrows step one page from the first fully visible item. safeScrollQr drops targets
        // outside the list; for example, with -1 as the current position, the left arrow asks for
        // -2 and is ignored.
        qrRight.setOnClickListener(v ->
                safeScrollQr(linearLayoutManager.findFirstCompletelyVisibleItemPosition() + 1));
        qrLeft.setOnClickListener(v ->
                safeScrollQr(linearLayoutManager.findFirstCompletelyVisibleItemPosition() - 1));
    }

    /**
     * Example with 3 codes: pressing right on page 2 asks for position 3, which is not below the
     * count of 3, so nothing scrolls.
     */
    private void safeScrollQr(int position) {
        if (position < 0 || position >= qrAdapter.getItemCount()) {
            return;
        } else {
            qrRecyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * Example with 3 pages: position 0 shows only the right arrow, position 1 shows both, and
     * position 2 shows only the left. An empty list matches no branch when the position is
     * non-zero, so the arrows keep their state.
     */
    private void updateIndicators(int position) {
        if (position == 0) {
            qrLeft.setVisibility(View.INVISIBLE);
            if (qrAdapter.getItemCount() > 1) {
                qrRight.setVisibility(View.VISIBLE);
            }
        } else if (position == qrAdapter.getItemCount() - 1) {
            qrLeft.setVisibility(View.VISIBLE);
            qrRight.setVisibility(View.INVISIBLE);
        } else if (qrAdapter.getItemCount() != 0) {
            qrLeft.setVisibility(View.VISIBLE);
            qrRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors setupQrList for the data pages. The one difference is that the data observer reads
     * the real current position instead of assuming page 0.
     */
    private void setupDataScreen() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        dataScreenRecyclerView.setLayoutManager(linearLayoutManager);
        dataScreenRecyclerView.setHasFixedSize(true);
        dataAdapter = new DataAdapter();
        dataScreenRecyclerView.setAdapter(dataAdapter);
        new PagerSnapHelper().attachToRecyclerView(dataScreenRecyclerView);

        dataLeft.setVisibility(View.INVISIBLE);
        dataRight.setVisibility(View.INVISIBLE);

        dataAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (dataAdapter.getItemCount() <= 1) {
                    dataLeft.setVisibility(View.INVISIBLE);
                    dataRight.setVisibility(View.INVISIBLE);
                } else {
                    dataScreenRecyclerView.post(() -> {
                        final int position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                        updateDataScreenIndicators(position);
                    });
                }
            }
        });

        dataScreenRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    final int position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    updateDataScreenIndicators(position);
                }
            }
        });
        dataRight.setOnClickListener(v ->
                safeScrollData(linearLayoutManager.findFirstCompletelyVisibleItemPosition() + 1));
        dataLeft.setOnClickListener(v ->
                safeScrollData(linearLayoutManager.findFirstCompletelyVisibleItemPosition() - 1));
    }

    private void safeScrollData(int position) {
        if (position < 0 || position >= dataAdapter.getItemCount()) {
            return;
        } else {
            dataScreenRecyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * Uses <= 0, so a position of -1 (nothing fully visible) is handled like the first page.
     */
    private void updateDataScreenIndicators(int position) {
        if (position <= 0) {
            dataLeft.setVisibility(View.INVISIBLE);
            if (dataAdapter.getItemCount() > 1) {
                dataRight.setVisibility(View.VISIBLE);
            }
        } else if (position == dataAdapter.getItemCount() - 1) {
            dataLeft.setVisibility(View.VISIBLE);
            dataRight.setVisibility(View.INVISIBLE);
        } else if (dataAdapter.getItemCount() != 0) {
            dataLeft.setVisibility(View.VISIBLE);
            dataRight.setVisibility(View.VISIBLE);
        }
    }

    private void setupViewTypeFaces() {
        // The font is loaded from the app's assets each time the view is created, and the same
        // Typeface is shared by all nine text views.
        final Typeface face = Typeface.createFromAsset(getResources().getAssets(), "gothamblack.ttf");
        textViewHeaderLeft.setTypeface(face);
        textViewHeaderCenter.setTypeface(face);
        textViewHeaderRight.setTypeface(face);
        textViewLabel.setTypeface(face);
        textViewFooterTop.setTypeface(face);
        indicatorText.setTypeface(face);
        textViewFooterBottom.setTypeface(face);
        textViewShowCode.setTypeface(face);
        textViewShowPhoto.setTypeface(face);
    }


    @Override
    public void setIndicatorText(String indicator) {
        if (!TextUtils.isEmpty(indicator)) {
            indicatorText.setVisibility(View.VISIBLE);
            indicatorText.setText(indicator);
            indicatorText.setContentDescription(indicator);
            textViewLabel.setVisibility(View.GONE);
        } else {
            indicatorText.setVisibility(View.GONE);
            textViewLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setFooterIndicatorText(String indicator) {
        // Only a non-empty indicator changes the footer. It pairs the indicator with the fixed
        // countdown text, and an empty value leaves both footer texts as they were.
        if (!TextUtils.isEmpty(indicator)) {
            textViewFooterTop.setVisibility(View.VISIBLE);
            textViewFooterTop.setText(indicator);
            textViewFooterTop.setContentDescription(indicator);
            textViewFooterBottom.setVisibility(View.VISIBLE);
            textViewFooterBottom.setText(getString(R.string.V3_indicator_countdown_text));
            textViewFooterBottom.setContentDescription(getString(R.string.V3_indicator_countdown_text));
        }
    }

    void setupViewOnClickListener() {
        // The image and the text of each panel share one toggle, so tapping either one flips the
        // same flag.
        imageButtonQrCode.setOnClickListener(__ -> showHideQr());

        textViewShowCode.setOnClickListener(__ -> showHideQr());

        imageButtonPhoto.setOnClickListener(__ -> showHidePhoto());

        textViewShowPhoto.setOnClickListener(__ -> showHidePhoto());

        imageButtonShowData.setOnClickListener(__ -> showHideData());

        textViewMoreInformation.setOnClickListener(__ -> showHideData());

        // The close buttons set the flag before shrinking, which always leaves the panel recorded
        // as collapsed. The toggles instead flip the flag after acting.
        buttonClose.setOnClickListener(__ -> {
            expandedQr = false;
            shrinkQr();
        });

        buttonCloseDataScreen.setOnClickListener(__ -> {
            expandedDataScreen = false;
            shrinkDataScreen();
        });
    }

    /**
     * The flag is flipped after the call, so it always holds the state the panel was just put
     * into.
     */
    private void showHideData() {
        if (!expandedDataScreen) {
            expandDataScreen();
        } else {
            shrinkDataScreen();
        }
        expandedDataScreen = !expandedDataScreen;
    }


    private void showHidePhoto() {
        if (!expandedPhoto) {
            expandPhoto();
        } else {
            shrinkPhoto();
        }
        expandedPhoto = !expandedPhoto;
    }

    private void showHideQr() {
        if (!expandedQr) {
            expandQr();
        } else {
            shrinkQr();
        }
        expandedQr = !expandedQr;
    }

    /**
     * Binds every view by id. The list setups run last because they use the arrow views and
     * recycler views bound above.
     */
    private void setupViews(View view) {
        percentRelativeLayout = view.findViewById(R.id.percentRelativeLayout);
        headerSurfaceView = view.findViewById(R.id.headerSurfaceView);
        linearLayoutHeader = view.findViewById(R.id.linearLayoutHeader);
        textViewHeaderLeft = view.findViewById(R.id.textViewHeaderLeft);
        textViewHeaderCenter = view.findViewById(R.id.textViewHeaderCenter);
        textViewHeaderRight = view.findViewById(R.id.textViewHeaderRight);
        bodySurfaceView = view.findViewById(R.id.bodySurfaceView);
        frameLayoutContainer = view.findViewById(R.id.frameLayoutContainer);
        relativeLayoutContent = view.findViewById(R.id.relativeLayoutContent);
        viewHeaderDivider = view.findViewById(R.id.viewHeaderDivider);
        textViewLabel = view.findViewById(R.id.textViewLabel);
        imageButtonPhoto = view.findViewById(R.id.imageButtonPhoto);
        textViewShowPhoto = view.findViewById(R.id.textViewShowPhoto);
        textViewShowCode = view.findViewById(R.id.textViewShowCode);
        imageButtonQrCode = view.findViewById(R.id.imageButtonQrCode);
        imageButtonShowData = view.findViewById(R.id.imageButtonShowData);
        textViewMoreInformation = view.findViewById(R.id.moreInformation);
        viewFooterDivider = view.findViewById(R.id.viewFooterDivider);
        qrListLayout = view.findViewById(R.id.qrListContent);
        qrRecyclerView = view.findViewById(R.id.recyclerView);
        buttonClose = view.findViewById(R.id.buttonClose);
        footerSurfaceView = view.findViewById(R.id.footerSurfaceView);
        textViewFooterTop = view.findViewById(R.id.textViewFooterTop);
        indicatorText = view.findViewById(R.id.indicator_text);
        textViewFooterBottom = view.findViewById(R.id.textViewFooterBottom);
        relativeLayoutOverlay = view.findViewById(R.id.relativeLayoutOverlay);
        progressBar = view.findViewById(R.id.progressBar);
        textViewPhotoStatus = view.findViewById(R.id.textViewPhotoStatus);
        textViewUserName = view.findViewById(R.id.textViewUserName);
        qrRight = view.findViewById(R.id.qr_right_button);
        qrLeft = view.findViewById(R.id.qr_left_button);

        dataScreenLayout = view.findViewById(R.id.dataScreenContent);
        dataScreenRecyclerView = view.findViewById(R.id.recyclerViewDataScreen);
        buttonCloseDataScreen = view.findViewById(R.id.buttonCloseDataScreen);
        dataRight = view.findViewById(R.id.rightButtonDataScreen);
        dataLeft = view.findViewById(R.id.leftButtonDataScreen);

        indefinitePagerIndicator = view.findViewById(R.id.pagerIndicator);

        setupQrList();
        setupDataScreen();
    }

    private void setupViewAutofitHelper() {
        // The left and right helpers are kept in fields because setTheSameSize adds size listeners
        // to them later. The others are created and not referenced again.
        autofitHelperLeft = AutofitHelper.create(textViewHeaderLeft);
        autofitHelperright = AutofitHelper.create(textViewHeaderRight);
        AutofitHelper.create(textViewHeaderCenter);
        AutofitHelper.create(textViewLabel);
        AutofitHelper.create(textViewFooterTop);
        AutofitHelper.create(indicatorText);
        AutofitHelper.create(textViewFooterBottom);
        AutofitHelper.create(textViewShowCode);
        AutofitHelper.create(textViewShowPhoto);
    }

    @Override
    public NativeV3.Presenter createPresenter() {
        return new NativeV3.Presenter(getActivity().getApplication(), getActivity(), passes, NativeV3Helper.getV3(getConf(), passes));
    }

    @Override
    public void setPresenter(NativeV3.Presenter presenter) {
        super.setPresenter(presenter);
    }

    @Override
    public NativeV3.Presenter getPresenter() {
        return super.getPresenter();
    }

    @Override
    public void setMvpView(NativeV3.View view) {

    }

    @Override
    public void setUserPhoto(UserPhoto userPhoto) {
        if (!TextUtils.isEmpty(userPhoto.getData())) {
            byte[] decodedString = Base64.decode(userPhoto.getData(), Base64.DEFAULT);
            if (decodedString.length > 0) {
                isUserPhotoAvailable = true;
                // Glide loads the decoded bytes with its disk and memory caches turned off, so the
                // photo is not kept in Glide's caches.
                Glide.with(getActivity()).load(decodedString).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageButtonPhoto);
                photoStatus = userPhoto.getStatus();
                textViewPhotoStatus.setText(photoStatus);
                // The photo controls are shown only when the QR list is not expanded, so they do
                // not appear on top of it.
                if (!expandedQr) {
                    textViewShowPhoto.setVisibility(View.VISIBLE);
                    imageButtonPhoto.setVisibility(View.VISIBLE);
                }
                if (TallatoSDK.SDKUtility.getUserInfo() != null) {
                    textViewUserName.setText(TallatoSDK.SDKUtility.getUserInfo().getFullName());
                }
            }
        }
        // Text starts white. "ACCEPTED" switches the text to black on a white tile, "PENDING" and
        // "REJECTED" only tint the tile, and any other status keeps white text with the tile
        // unchanged.
        textViewPhotoStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.v3_white_text));
        textViewUserName.setTextColor(ContextCompat.getColor(getActivity(), R.color.v3_white_text));
        switch (userPhoto.getStatus()) {
            case "ACCEPTED":
                textViewPhotoStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.v3_black_text));
                textViewUserName.setTextColor(ContextCompat.getColor(getActivity(), R.color.v3_black_text));
                imageButtonPhoto.setBackgroundColor(getResources().getColor(R.color.v3_white_text));
                break;
            case "PENDING":
                imageButtonPhoto.setBackgroundColor(getResources().getColor(R.color.v3_photo_yellow));
                break;
            case "REJECTED":
                imageButtonPhoto.setBackgroundColor(getResources().getColor(R.color.v3_photo_red));
                break;
        }
    }

    /**
     * Must be called before onCreate and createPresenter, which both read the list.
     */
    public void setPasses(ArrayList<Pass> passes) {
        this.passes = passes;
    }

    public void setupFooterTopText() {
        getPresenter().setupFooterTopText();
    }

    public void setupFooterSecondaryText() {
        getPresenter().setupFooterSecondaryText();
    }

    public void setupFooterSubtitleSecondaryText() {
        getPresenter().setupFooterSubtitleSecondaryText();
    }

    public void setupFooterBottomText() {
        getPresenter().setupFooterBottomText();
    }

    public void setupFooterCurrentTime() {
        getPresenter().setupCurrentTime();
    }


    /**
     * Sets this window's brightness to full (1F). The override belongs to the window attributes
     * and does not touch the system setting.
     */
    private void setScreenBrightness() {
        WindowManager.LayoutParams layout = getActivity().getWindow().getAttributes();
        layout.screenBrightness = 1F;
        getActivity().getWindow().setAttributes(layout);
    }


    @Override
    public void setAutoSize(String headerLeftText, String headerRightText) {
        if (!TextUtils.isEmpty(headerLeftText)) {
            showHeaderLeftText(headerLeftText);
        }
        if (!TextUtils.isEmpty(headerRightText)) {
            showHeaderRightText(headerRightText);
        }

        if (!TextUtils.isEmpty(headerLeftText) && !TextUtils.isEmpty(headerRightText)) {
            setTheSameSize(headerLeftText, headerRightText);
        }

    }

    /**
     * Returns null while detached. The cast requires the host activity to be a V3_Activity.
     */
    public Conf getConf() {
        if (getActivity() != null) {
            return ((V3_Activity) getActivity()).loadConf();
        } else {
            return null;
        }
    }

    /**
     * Resolves the configuration once. If getConf returned null on that first call, the helper's
     * result for null is what gets cached.
     */
    public NativeV3Configuration getV3Conf() {
        if (nativeV3Configuration == null) {
            nativeV3Configuration = NativeV3Helper.getV3(getConf(), passes);
        }
        return nativeV3Configuration;
    }

    /**
     * Sent through LocalBroadcastManager with the action "TicketActivationEvent", so only
     * receivers registered in this process get the status and error message.
     */
    private void sendPassActivationBroadCast(String status, String errorMesssage) {

        Intent intent = new Intent("TicketActivationEvent");
        intent.putExtra("status", status);
        intent.putExtra("errorMessage", errorMesssage);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }

    private void activatePasses() {
        getPresenter().activatePasses();
    }

    /**
     * Starts from the default color resource and overrides it with the list entry when one exists
     * and is non-null. For example, a list of 4 colors asked for position 5 throws
     * IndexOutOfBoundsException, which is caught, and the default is kept.
     */
    private String getColorFromV3(V3 v3Customize, int position) {
        String temp = getContext().getString(R.color.v3_white_background);

        if (!v3Customize.getColors().isEmpty()) {
            try {
                if (v3Customize.getColors().get(position) != null) {
                    temp = v3Customize.getColors().get(position);
                }
            } catch (IndexOutOfBoundsException ex) {
                // ignored
            }
        }

        return temp;
    }

    /**
     * The header with the longer text drives the size. When its autofit size changes, the other
     * helper is disabled and the same pixel size is copied across. For example, "Adult" (5)
     * against "Zone 1-3" (8) lets the right side drive; on equal lengths the right side also
     * drives. Each call adds one more listener.
     */
    private void setTheSameSize(String header1String, String header2String) {
        if (header1String.length() > header2String.length()) {
            autofitHelperLeft.addOnTextSizeChangeListener((textSize, oldTextSize) -> {
                autofitHelperright.setEnabled(false);
                textViewHeaderRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            });
        } else {
            autofitHelperright.addOnTextSizeChangeListener((textSize, oldTextSize) -> {
                autofitHelperLeft.setEnabled(false);
                textViewHeaderLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            });

        }
    }

    @Override
    public void setupBodySurfaceView(Bitmap badgeBitmap, final V3 v3Customize, Boolean isActive) {
        // Only the first animation direction is used.
        if (!v3Customize.getAnimationDirections().isEmpty()) {
            Integer animation = v3Customize.getAnimationDirections().get(0);
            bodySurfaceView.setDirection(animation);
        }
        String centralIdleColor = v3Customize.getColors().get(COLOR_POS_MIDDLE_INITIAL);
        final String middleTapColor = v3Customize.getColors().get(COLOR_POS_MIDDLE_TAP);

        if (badgeBitmap != null)
            bodySurfaceView.setBitmap(badgeBitmap);

        String passColorMappingDynamic = NativeV3Helper.getCenterIndicatorColor(NativeV3Helper.getV3(getConf(), passes));
        // When the pass is active and the helper gives a dynamic color, that color is used both at
        // rest and on touch. Otherwise the tap and initial positions from the V3 list apply.
        if (isActive && passColorMappingDynamic != null) {
            bodySurfaceView.setOnTouchColor(passColorMappingDynamic);
            bodySurfaceView.setBackgroundColor(passColorMappingDynamic);
        } else {
            bodySurfaceView.setOnTouchColor(getColorFromV3(v3Customize, COLOR_POS_MIDDLE_TAP));
            bodySurfaceView.setBackgroundColor(getColorFromV3(v3Customize, COLOR_POS_MIDDLE_INITIAL));
        }

        if (v3Customize.getV3TextColor() != null &&
                !v3Customize.getV3TextColor().equals("") &&
                v3Customize.getV3TextColor().getCenter() != null &&
                !v3Customize.getV3TextColor().getCenter().equals("")) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            textViewLabel.setTextColor(Color.parseColor(v3Customize.getV3TextColor().getCenter()));
        }
    }

    @Override
    public void setupFooterSurfaceView(final V3 v3Customize, Boolean isActive) {
        // Gives the footer view a reference to this fragment and tells it whether the indicator is
        // active.
        footerSurfaceView.setView(this);
        footerSurfaceView.setIndicatorOnOffFlag(isActive);
        String passColorMappingDynamic = NativeV3Helper.getFooterIndicatorColor(NativeV3Helper.getV3(getConf(), passes));
        if (isActive && passColorMappingDynamic != null) {
            footerSurfaceView.setOnTouchColor(passColorMappingDynamic);
            footerSurfaceView.setBackgroundColor(passColorMappingDynamic);
        } else {
            footerSurfaceView.setOnTouchColor(getColorFromV3(v3Customize, COLOR_POS_BOTTOM_TAP));
            footerSurfaceView.setBackgroundColor(getColorFromV3(v3Customize, COLOR_POS_BOTTOM_INITIAL));
        }
        if (v3Customize.getV3TextColor() != null &&
                !v3Customize.getV3TextColor().equals("") &&
                v3Customize.getV3TextColor().getFooter() != null &&
                !v3Customize.getV3TextColor().getFooter().equals("")) {
            textViewFooterBottom.setTextColor(Color.parseColor(v3Customize.getV3TextColor().getFooter()));
            textViewFooterTop.setTextColor(Color.parseColor(v3Customize.getV3TextColor().getFooter()));
        }
    }

    @Override
    public void setupHeaderSurfaceView(final V3 v3Customize, Boolean isActive) {
        // When active, the lighter and darker header colors become the same dynamic color.
        // Otherwise they come from the background and moving-arrow positions.
        String passColorMappingDynamic = NativeV3Helper.getHeaderIndicatorColor(NativeV3Helper.getV3(getConf(), passes));
        if (isActive && passColorMappingDynamic != null) {
            headerSurfaceView.setLighterColor(passColorMappingDynamic);
            headerSurfaceView.setDarkerColor(passColorMappingDynamic);
        } else {
            headerSurfaceView.setLighterColor(getColorFromV3(v3Customize, COLOR_POS_TOP_BACKGROUND));
            headerSurfaceView.setDarkerColor(getColorFromV3(v3Customize, COLOR_POS_TOP_MOVING_ARROW));
        }
        if (v3Customize.getV3TextColor() != null &&
                !v3Customize.getV3TextColor().equals("") &&
                v3Customize.getV3TextColor().getHeader() != null &&
                !v3Customize.getV3TextColor().getHeader().equals("")) {
            textViewHeaderLeft.setTextColor(Color.parseColor(v3Customize.getV3TextColor().getHeader()));
            textViewHeaderCenter.setTextColor(Color.parseColor(v3Customize.getV3TextColor().getHeader()));
            textViewHeaderRight.setTextColor(Color.parseColor(v3Customize.getV3TextColor().getHeader()));
        }
    }

    @Override
    public void setupPassLabel(String passLabelName) {
        // The label is shown only for a non-empty name, but the indicator text is hidden in every
        // case.
        if (!TextUtils.isEmpty(passLabelName)) {
            textViewLabel.setVisibility(View.VISIBLE);
            textViewLabel.setText(passLabelName);
            textViewLabel.setContentDescription(passLabelName);
            // Adds the double-tap color hint that screen readers speak for the label.
            ViewCompat.setAccessibilityDelegate(textViewLabel,
                    new AccessibilityDelegate(getString(R.string.V3_color_double_tap_to_change_color_voonly)));
        }
        indicatorText.setVisibility(View.GONE);
    }

    @Override
    public void showHeaderLeftText(String text) {
        textViewHeaderLeft.setVisibility(View.VISIBLE);
        textViewHeaderLeft.setText(text);
        textViewHeaderLeft.setContentDescription(text);
    }

    @Override
    public void showHeaderRightText(String text) {
        textViewHeaderRight.setVisibility(View.VISIBLE);
        textViewHeaderRight.setText(text);
        textViewHeaderRight.setContentDescription(text);
    }

    @Override
    public void showHeaderCenterText(String text) {
        textViewHeaderCenter.setVisibility(View.VISIBLE);
        textViewHeaderCenter.setText(text);
        textViewHeaderCenter.setContentDescription(text);
    }


    @Override
    public void showFooterHeaderText(String text) {
        textViewFooterTop.setVisibility(View.VISIBLE);
        textViewFooterTop.setText(text);
        textViewFooterTop.setContentDescription(text);
    }

    @Override
    public void showFooterBottomText(String text) {
        if (!TextUtils.isEmpty(text)) {
            textViewFooterBottom.setVisibility(View.VISIBLE);
            textViewFooterBottom.setText(text);
            textViewFooterBottom.setContentDescription(text);
            ViewCompat.setAccessibilityDelegate(textViewFooterBottom,
                    new AccessibilityDelegate(getString(R.string.V3_color_double_tap_to_change_toggle_color_voonly)));
        }
    }

    @Override
    public void showErrorDialog(int errorCode) {
        String message = TallatoSDK.ResponseCode.getResultMessage(errorCode);

        sendPassActivationBroadCast("failure", message);
        if (getActivity() == null) return;

        // Any earlier dialog is dismissed so that only one activation dialog is on screen. OK
        // closes the whole activity.
        if (passActivationDialog != null) {
            passActivationDialog.dismiss();
        }
        passActivationDialog = DialogExtensionsKt.showMaterialDialog(getActivity(),
                R.string.v3_popup_error, message, R.string.v3_popup_ok, 0, false, (__, i) -> {
                    getActivity().finish();
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void showActivationDialog() {
        // Without content the confirmation cannot be built, so error 126 is shown instead. Yes
        // starts activation and No closes the activity.
        String title = getPresenter().getActivationDialogTitle();
        String message = getPresenter().getContent();
        if (message != null) {
            if (getActivity() == null) return;
            if (passActivationDialog != null) {
                passActivationDialog.dismiss();
            }
            passActivationDialog = DialogExtensionsKt.showMaterialDialog(getActivity(),
                    title, message, R.string.v3_popup_yes, R.string.v3_popup_no, 0, 0, false, (__, i) -> {
                        activatePasses();
                        return Unit.INSTANCE;
                    }, (__, i) -> {
                        getActivity().finish();
                        return Unit.INSTANCE;
                    });

        } else {
            showErrorDialog(126);
        }
    }

    @Override
    public void passActivationCompleted() {
        // Sends the success broadcast with an empty error message.
        sendPassActivationBroadCast("success", "");
    }

    @Override
    public void hideNativeV3SplashScreen() {
        // The exit animation is attached to the overlay just before it is set to GONE, and the
        // body animation is started afterwards.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.exit);
        relativeLayoutOverlay.setAnimation(animation);
        relativeLayoutOverlay.setVisibility(View.GONE);
        bodySurfaceView.startAnimation();
    }

    /**
     * Uses the configured physical size when the configuration, its barcode validation block and
     * the size are all present, and 42 otherwise. For example, a configured 30 gives 30, and a
     * missing barcode validation block gives 42. getConf is called again for each step.
     */
    private Integer getBarcodePhysicalSize() {
        return (getConf() != null &&
                getConf().getOrganization().getPassConfiguration().getBarcodeValidation() != null &&
                getConf().getOrganization().getPassConfiguration().getBarcodeValidation().getPhysicalSize() != null)
                ? getConf().getOrganization().getPassConfiguration().getBarcodeValidation().getPhysicalSize()
                : 42;
    }

    /**
     * Stops all four presenter tasks so no timers run while the screen is paused. onResume repeats
     * its checks when the screen returns.
     */
    @Override
    public void onPause() {
        super.onPause();
        getPresenter().cancelPassExpiryTask();
        getPresenter().cancelRefreshQrTask();
        getPresenter().cancelIndicatorTask();
        getPresenter().cancelCurrentAndRemainingTimerTask();
    }

    /**
     * Shows the same kind of error as showErrorDialog with code 126, but sends no failure
     * broadcast.
     */
    private void showBarcodeValidationErrorDialog() {
        if (getActivity() == null) return;
        if (passActivationDialog != null) {
            passActivationDialog.dismiss();
        }
        passActivationDialog = DialogExtensionsKt
                .showMaterialDialog(getActivity(), R.string.v3_popup_error,
                        TallatoSDK.ResponseCode.getResultMessage(126),
                        R.string.v3_popup_ok, 0, false, (__, i) -> {
                            getActivity().finish();
                            return Unit.INSTANCE;
                        });
    }

    /**
     * The barcode-validation check runs first, and a failure there shows only the error dialog.
     * The access-time update and the activation-dialog check happen only when checkForFraud
     * returns true; when it returns false nothing further runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!getPresenter().checkIfProductHasSameBarcodeValidation()) {
            showBarcodeValidationErrorDialog();
        } else if (getPresenter().checkForFraud()) {
            getPresenter().updateLastAccessTime();
            getPresenter().checkIfPassesRequireActivationDialog();
        }
    }

    /**
     * The photo becomes a square of 65% of the body height, centered in the content. For example,
     * a 1000 px body gives 650 × 650. The change runs inside a delayed transition. The background
     * follows photoStatus, and statuses other than the three listed leave it unchanged.
     */
    public void expandPhoto() {
        int barcodeHeight = (int) (bodySurfaceView.getHeight() * 0.65);
        TransitionManager.beginDelayedTransition(relativeLayoutContent);
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) imageButtonPhoto.getLayoutParams());
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.height = barcodeHeight;
        layoutParams.width = barcodeHeight;
        imageButtonPhoto.requestLayout();
        imageButtonQrCode.setVisibility(View.GONE);
        textViewShowCode.setVisibility(View.GONE);
        textViewShowPhoto.setVisibility(View.GONE);
        textViewUserName.setVisibility(View.VISIBLE);
        textViewPhotoStatus.setVisibility(View.VISIBLE);
        switch (photoStatus) {
            case "ACCEPTED":
                relativeLayoutContent.setBackgroundColor(ContextCompat.getColor(getActivity(),
                        R.color.v3_photo_green));
                break;
            case "PENDING":
                relativeLayoutContent.setBackgroundColor(ContextCompat.getColor(getActivity(),
                        R.color.v3_photo_yellow));
                break;
            case "REJECTED":
                relativeLayoutContent.setBackgroundColor(ContextCompat.getColor(getActivity(),
                        R.color.v3_photo_red));
                break;
        }
    }

    /**
     * Puts the photo back at bottom-left at 86 dp. The QR controls come back only when the
     * presenter reports that barcode validation or QR codes are in use.
     */
    private void shrinkPhoto() {
        TransitionManager.beginDelayedTransition(relativeLayoutContent);
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) imageButtonPhoto.getLayoutParams());
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.height = Utils.dpToPx(86);
        layoutParams.width = Utils.dpToPx(86);
        imageButtonPhoto.requestLayout();
        if (getPresenter().isProductBarcodeValidationEnabled() ||
                getPresenter().isUsingQrCode()) {
            imageButtonQrCode.setVisibility(View.VISIBLE);
            textViewShowCode.setVisibility(View.VISIBLE);
        }
        textViewShowPhoto.setVisibility(View.VISIBLE);
        textViewUserName.setVisibility(View.GONE);
        textViewPhotoStatus.setVisibility(View.GONE);
        relativeLayoutContent.setBackground(null);
    }

    public void expandQr() {
        // Returns when the fragment is not attached, because the color lookup below needs the
        // activity.
        if (!isAdded()) return;
        relativeLayoutContent.setVisibility(View.GONE);
        qrListLayout.setVisibility(View.VISIBLE);
        textViewShowCode.setVisibility(View.GONE);
        frameLayoutContainer.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        if (isUserPhotoAvailable) {
            textViewShowPhoto.setVisibility(View.GONE);
            imageButtonPhoto.setVisibility(View.GONE);
            textViewUserName.setVisibility(View.GONE);
            textViewPhotoStatus.setVisibility(View.GONE);
        }
    }

    private void shrinkQr() {
        // Collapses without a transition. The list is reset to the first page and the arrows are
        // set for page 0, so the next expand opens on the first code.
        frameLayoutContainer.setBackground(null);
        qrRecyclerView.scrollToPosition(0);
        updateIndicators(0);
        textViewShowCode.setVisibility(View.VISIBLE);
        relativeLayoutContent.setVisibility(View.VISIBLE);
        qrListLayout.setVisibility(View.GONE);
        if (isUserPhotoAvailable) {
            imageButtonPhoto.setVisibility(View.VISIBLE);
            textViewShowPhoto.setVisibility(View.VISIBLE);
            textViewUserName.setVisibility(View.GONE);
            textViewPhotoStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDataScreen(List<DataModel> list) {
        // A non-empty list fills the pager and allows the data screen as the default screen. A
        // null or empty list hides both entry points to the data screen.
        if (list != null && list.size() > 0) {
            this.isDataScreenEnabled = true;
            dataAdapter.setDataModels(list);
        } else {
            imageButtonShowData.setVisibility(View.GONE);
            textViewMoreInformation.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDeepLinkPassActivationDialog(String deeplinkUrl, double longitude, double latitude) {
        if (getActivity() == null) return;
        if (passActivationDialog != null) {
            passActivationDialog.dismiss();
        }
        passActivationDialog = DialogExtensionsKt.showMaterialDialog(getActivity(),
                getPresenter().getActivationDialogTitle(),
                getString(R.string.v3_deeplink_pass_activation_message),
                R.string.v3_popup_yes,
                R.string.v3_popup_no,
                0, 0, false,
                (d, i) -> {
                    if (ApiUtility.internetIsAvailable(getActivity())) {
                        getPresenter().activateDeepLinkPasses(longitude, latitude, deeplinkUrl);
                    } else {
                        showErrorDialog(128);
                    }
                    return Unit.INSTANCE;
                },
                (d, i) -> {
                    getActivity().finish();
                    return Unit.INSTANCE;
                });
    }

    /**
     * The white background and the reset to the first page are registered through
     * Utils.doAfterTransition on the same transition that is passed to beginDelayedTransition. The
     * layout and visibility changes below all belong to that transition.
     */
    private void shrinkDataScreen() {
        AutoTransition transition = new AutoTransition();
        Utils.doAfterTransition(transition, () -> {
            frameLayoutContainer.setBackground(null);
            dataScreenRecyclerView.scrollToPosition(0);
        });
        TransitionManager.beginDelayedTransition(frameLayoutContainer, transition);
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) imageButtonShowData.getLayoutParams());
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.height = Utils.dpToPx(36);
        layoutParams.width = Utils.dpToPx(36);

        textViewMoreInformation.setVisibility(View.VISIBLE);
        relativeLayoutContent.setVisibility(View.VISIBLE);
        dataScreenLayout.setVisibility(View.GONE);
        if (isUserPhotoAvailable) {
            imageButtonPhoto.setVisibility(View.VISIBLE);
            textViewShowPhoto.setVisibility(View.VISIBLE);
            textViewUserName.setVisibility(View.GONE);
            textViewPhotoStatus.setVisibility(View.GONE);
        }
    }

    private void expandDataScreen() {
        // The data button is resized to a square of 85% of the body height, for example 850 × 850
        // for a 1000 px body. The panel opens without a transition, unlike shrinkDataScreen.
        int dataScreenHeight = (int) (bodySurfaceView.getHeight() * 0.85);
        relativeLayoutContent.setVisibility(View.GONE);
        dataScreenLayout.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) imageButtonShowData.getLayoutParams());
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.height = dataScreenHeight;
        layoutParams.width = dataScreenHeight;
        imageButtonShowData.requestLayout();
        textViewMoreInformation.setVisibility(View.GONE);
        frameLayoutContainer.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        if (isUserPhotoAvailable) {
            textViewShowPhoto.setVisibility(View.GONE);
            imageButtonPhoto.setVisibility(View.GONE);
            textViewUserName.setVisibility(View.GONE);
            textViewPhotoStatus.setVisibility(View.GONE);
        }
    }


    @Override
    public void launchAppWithDeepLink(String deeplinkUrl) {
        // Opens the link and then closes the activity. If the link fails to open, the exception is
        // caught inside launchRedirectIntent, so the activity is still closed.
        if (getActivity() == null) return;
        launchRedirectIntent(deeplinkUrl);
        getActivity().finish();
    }

    private void launchRedirectIntent(String deeplinkUrl) {
        try {
            Uri uri = Uri.parse(deeplinkUrl);
            // Opens the link in a Custom Tab that shows the page title and uses the primary color
            // for its toolbar. The intent's data is set to the same URI that launchUrl receives.
            CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder().setShowTitle(true).setToolbarColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            CustomTabsIntent customTabsIntent = intentBuilder.build();
            customTabsIntent.intent.setData(uri);
            // FLAG_ACTIVITY_NO_HISTORY keeps the tab's activity out of the back stack once the
            // user leaves it.
            customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            customTabsIntent.launchUrl(getActivity(), uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDefaultActiveTicketScreen(String defaultActivePass) {
        // A Handler made with no arguments posts to the calling thread's looper. The choice of
        // screen runs 50 ms later, so it sees any flags set before then.
        new Handler().postDelayed(() -> {
            setDefaultActiveTicketScreenInternal(defaultActivePass);
        }, 50);
    }

    private void setDefaultActiveTicketScreenInternal(String defaultActivePass) {
        if (defaultActivePass == null) {
            return;
        }

        // Keys are matched exactly, and an unknown key does nothing. Each panel opens only if its
        // content is available; "V3 Screen" keeps the default layout. These calls open panels
        // directly without flipping the expanded flags.
        switch (defaultActivePass) {

            case "Data Screen":
                if (isDataScreenEnabled) {
                    expandDataScreen();
                }
                break;
            case "V3 Screen":
                break;
            case "Photo ID":
                if (isUserPhotoAvailable) {
                    expandPhoto();
                }
                break;
            case "QR Code":
                if (getPresenter() != null &&
                        getPresenter().isBarcodeEnabledForChildOrg() &&
                        (getPresenter().isProductBarcodeValidationEnabled() || getPresenter().isUsingQrCode())) {
                    expandQr();
                }
                break;
        }
    }

    /**
     * One pager page: the code bitmap plus the caption parts. An empty or null name or serial
     * hides the caption.
     */
    private static class QrModel {
        private final Bitmap bitmap;
        private final String name;
        private final String serialNumber;

        private QrModel(Bitmap bitmap, String name, String serialNumber) {
            this.bitmap = bitmap;
            this.name = name;
            this.serialNumber = serialNumber;
        }
    }

    private class QRImageHolder extends RecyclerView.ViewHolder {

        ImageButton imageButtonQrCode;
        TextView serialNumberText;

        public QRImageHolder(View itemView) {
            super(itemView);
            imageButtonQrCode = itemView.findViewById(R.id.imageButtonQrCode);
            serialNumberText = itemView.findViewById(R.id.serialNumber);
        }
    }

    /**
     * Holds its own copy of the models, so later changes to the caller's list do not affect it.
     * notifyDataSetChanged triggers the arrow observer registered in setupQrList.
     */
    private class QrAdapter extends RecyclerView.Adapter<QRImageHolder> {

        private final List<QrModel> qrModels = new ArrayList<>();

        @Override
        public int getItemCount() {
            return qrModels.size();
        }

        public void setQrModels(List<QrModel> newModels) {
            qrModels.clear();
            qrModels.addAll(newModels);
            this.notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(QRImageHolder holder, int position) {
            ViewGroup.LayoutParams layoutParams = holder.imageButtonQrCode.getLayoutParams();
            // Each page is sized from getBarcodePhysicalSize, so its size follows the current
            // configuration.
            layoutParams.height = Utils.mmToPx(getBarcodePhysicalSize(), getActivity());
            layoutParams.width = Utils.mmToPx(getBarcodePhysicalSize(), getActivity());
            holder.imageButtonQrCode.setImageBitmap(qrModels.get(position).bitmap);
            // The caption appears only when both parts are present and reads as the upper-cased
            // name, a space, then the serial. For example, "Zone A" and "123" give "ZONE A 123".
            // toUpperCase uses the default locale.
            if (!TextUtils.isEmpty(qrModels.get(position).name)
                    && !TextUtils.isEmpty(qrModels.get(position).serialNumber)) {
                holder.serialNumberText.setVisibility(View.VISIBLE);
                holder.serialNumberText.setText(qrModels.get(position).name.toUpperCase() + " " + qrModels.get(position).serialNumber);
            } else {
                holder.serialNumberText.setVisibility(View.GONE);
            }
        }

        @Override
        public QRImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new QRImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.qr_code_list_item, parent, false));
        }
    }

    /**
     * One data page, made of the key-value rows it lists.
     */
    public static class DataModel {
        public ArrayList<KeyValue> attributes;

        public DataModel(ArrayList<KeyValue> attributes) {
            this.attributes = attributes;
        }
    }

    private class DataHolder extends RecyclerView.ViewHolder {

        RecyclerView dataItemRecyclerView;

        public DataHolder(View itemView) {
            super(itemView);
            dataItemRecyclerView = itemView.findViewById(R.id.dataItemRecyclerView);
        }
    }

    private class DataItemHolder extends RecyclerView.ViewHolder {

        TextView labelTextView;
        TextView valueTextView;

        public DataItemHolder(View itemView) {
            super(itemView);
            labelTextView = itemView.findViewById(R.id.label);
            valueTextView = itemView.findViewById(R.id.value);
        }
    }

    /**
     * Each page hosts a nested vertical list of rows.
     */
    private class DataAdapter extends RecyclerView.Adapter<DataHolder> {

        private final List<DataModel> dataModels = new ArrayList<>();

        @Override
        public int getItemCount() {
            return dataModels.size();
        }

        public void setDataModels(List<DataModel> newModels) {
            dataModels.clear();
            dataModels.addAll(newModels);
            this.notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(DataHolder holder, int position) {
            // Every bind creates a new row adapter and layout manager for the nested list, so a
            // recycled holder never shows the previous page's rows.
            ArrayList<KeyValue> attributes = dataModels.get(position).attributes;
            DataItemAdapter adapter = new DataItemAdapter();
            holder.dataItemRecyclerView.setLayoutManager(new LinearLayoutManager(NativeV3Fragment.this.getActivity()));
            holder.dataItemRecyclerView.setAdapter(adapter);
            adapter.setKeyValues(attributes);
            adapter.notifyDataSetChanged();
        }

        @Override
        public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DataHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.data_screen_item, parent, false));
        }
    }

    private class DataItemAdapter extends RecyclerView.Adapter<DataItemHolder> {

        private final List<KeyValue> keyValues = new ArrayList<>();

        @Override
        public int getItemCount() {
            return keyValues.size();
        }


        /**
         * Copies the given rows into this adapter's own list and refreshes it.
         */
        public void setKeyValues(List<KeyValue> keyValues) {
            this.keyValues.clear();
            this.keyValues.addAll(keyValues);
            this.notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(DataItemHolder holder, int position) {
            KeyValue keyValue = this.keyValues.get(position);
            holder.labelTextView.setText(keyValue.getKey());
            holder.labelTextView.setContentDescription(keyValue.getKey());
            holder.valueTextView.setText(keyValue.getValue());
            holder.valueTextView.setContentDescription(keyValue.getValue());
        }

        @Override
        public DataItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DataItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.data_screen_value_item, parent, false));
        }
    }

    /**
     * Mutable key-value pair shown as one label and value row; both fields stay null until their
     * setters are called.
     */
    public static class KeyValue {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
