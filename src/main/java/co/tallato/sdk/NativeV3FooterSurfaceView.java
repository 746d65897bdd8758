/*
 * Paints a footer strip in the primary or tapped color with a translucent band over its upper
 * half, and on each draw asks the host fragment to refresh its footer texts. When not tapped it
 * sets up the top and bottom texts. When tapped it sets up the secondary texts, and only if the
 * fragment's configuration enables the current-time feature. While the indicator flag is on, taps
 * are ignored and no texts are refreshed. The fragment given to setView is cast to
 * NativeV3Fragment whenever texts are refreshed, so it must be of that type.
 */
package co.tallato.sdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class NativeV3FooterSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = NativeV3FooterSurfaceView.class.getSimpleName();

    private int background = Color.parseColor("#77777A");
    private int tappedColor = Color.parseColor("#FF0000");
    private final Paint color = new Paint();
    private boolean tapped = false;
    /**
     * Set from outside through setIndicatorOnOffFlag; it freezes both the tap state and the footer
     * texts.
     */
    private boolean isIndicatorOn = false;

    private SurfaceHolder holder;
    private Fragment view;

    public NativeV3FooterSurfaceView(Context context) {
        super(context);
        init();
    }

    public NativeV3FooterSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NativeV3FooterSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void announceForBackgroundColorChange() {
        announceForAccessibility(tapped ?
                getContext().getString(R.string.V3_color_changed_to_secondary_bottom_voonly) :
                getContext().getString(R.string.V3_color_changed_to_primary_bottom_voonly));
    }

    private void init() {
        holder = getHolder();
        holder.addCallback(this);

        setOnClickListener(view -> {
            if (isIndicatorOn) {
                // colors don't change on tap while the indicator is on
                return;
            }

            tapped = !tapped;
            announceForBackgroundColorChange();
            invalidate();
        });
    }

    /**
     * Relies on setView having received a NativeV3Fragment; the cast fails for any other Fragment.
     */
    private void setupFooterSecondaryTexts() {
        ((NativeV3Fragment) view).setupFooterSecondaryText();
        ((NativeV3Fragment) view).setupFooterSubtitleSecondaryText();
    }

    private void setupFooterTexts() {
        ((NativeV3Fragment) view).setupFooterTopText();
        ((NativeV3Fragment) view).setupFooterBottomText();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // footer
        if (tapped) { // on touch color
            canvas.drawColor(tappedColor);
            // Text setup runs inside onDraw, so every redraw caused by a tap or a color change
            // also refreshes the fragment's texts.
            if (view != null && NativeV3Helper.isCurrentTimeFeatureTurnedOn(((NativeV3Fragment) view).getV3Conf())
                    && !isIndicatorOn) {
                setupFooterSecondaryTexts();
            }
        } else {
            canvas.drawColor(background);
            if (view != null && !isIndicatorOn) {
                setupFooterTexts();
            }
        }

        color.setColor(Color.parseColor("#40FFFFFF"));
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight() / 2f, color);
    }

    void setBackgroundColor(String color) {
        this.background = Color.parseColor(color);
        invalidate();
    }

    void setIndicatorOnOffFlag(boolean isIndicatorOn) {
        // No redraw is requested here, so the new flag takes effect at the next draw.
        this.isIndicatorOn = isIndicatorOn;
        // onDraw sets up the footer texts only while the indicator is off
    }

    void setOnTouchColor(String color) {
        this.tappedColor = Color.parseColor(color);
        invalidate();
    }

    void setView(final Fragment view) {
        this.view = view;
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int i, int i1, int i2) {
        invalidate();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // Enables onDraw, which SurfaceView skips by default.
        setWillNotDraw(false);
        final Canvas canvas = holder.lockCanvas();
        // Paints the first frame straight onto the new surface, without waiting for a redraw pass.
        draw(canvas);
        invalidate();
        holder.unlockCanvasAndPost(canvas);
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {

    }
}
