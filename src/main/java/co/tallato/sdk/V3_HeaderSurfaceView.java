/*
 * Animates a two-tone header: a dark band with a pointed right end and a notched left end slides
 * rightward across a light background, then wraps around to start again. surfaceCreated reads the
 * surface size, places the band and posts moveArrow on the Handler. moveArrow moves both edges,
 * locks the canvas, calls draw and posts itself again every 20 ms while running is true. Once per
 * pass the band holds for one second when its tip reaches the horizontal center. surfaceDestroyed
 * clears running so the loop stops.
 */
package co.tallato.sdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import timber.log.Timber;

public class V3_HeaderSurfaceView extends SurfaceView implements SurfaceHolder.Callback

{
    /**
     * Pixels both edges move per tick; with the 20 ms repost this is about 500 px per second, not
     * counting the one-second hold.
     */
    private final int speed = 10;
    private static final String TAG = "TopSurfaceView";
    private final Handler mHandler = new Handler();
    /**
     * Checked at the start of every tick. surfaceDestroyed clears it so the next queued tick
     * returns without rescheduling, and surfaceCreated sets it again.
     */
    private boolean running = true;
    private int canvasWidth;
    private int canvasHeight;

    private String darkerColor = "#003A62";
    private String lighterColor = "#00ADEF";

    private final SurfaceHolder holder;

    /**
     * Left edge of the dark band, where a light triangle cuts a notch. arrow_X2 is the right edge,
     * where a dark triangle 0.0192875 × canvasWidth long juts out.
     */
    private volatile float arrow_X1;
    private volatile float arrow_X2;

    /**
     * Set when the tip first reaches the center, so the hold happens once per pass. It is cleared
     * only after the wrap moves the tip back left of center.
     */
    private boolean paused = false;

    private final Paint color_2 = new Paint();

    private final Runnable moveArrow = new Runnable() {
        public void run() {
            if (running) {
                arrow_X1 += speed;
                arrow_X2 += speed;

                // Example: with width 1000 the tip is about 19.3 px. Starting at X2 = 500, the
                // first tick makes X2 = 510, and 510 + 19.3 >= 500, so the loop waits one second
                // without drawing. The next tick passes because paused is already true.
                if (arrow_X2 + (canvasWidth * 0.0192875f) >= canvasWidth / 2f && !paused) {
                    mHandler.postDelayed(this, 1000);
                    paused = true;
                    return;
                } else if (arrow_X2 + (canvasWidth * 0.0192875f) <= canvasWidth / 2f && paused) {
                    paused = false;
                }

                // lockCanvas returns null while the surface is not ready; the frame is then
                // skipped, but the tick is still rescheduled.
                Canvas lockedCanvas = getHolder().lockCanvas();
                if (lockedCanvas != null) {
                    // When the left edge passes the right side, the band restarts wholly
                    // off-screen to the left with its right edge at 0. It keeps its width of
                    // canvasWidth plus the tip, the same X2 − X1 as at start.
                    if (arrow_X1 > canvasWidth) {
                        arrow_X1 = 0 - (canvasWidth + (canvasWidth * 0.0192875f));
                        arrow_X2 = 0;
                    }
                    draw(lockedCanvas);
                    invalidate();

                    getHolder().unlockCanvasAndPost(lockedCanvas);
                }
                mHandler.postDelayed(this, 20);
            }
        }
    };

    public V3_HeaderSurfaceView(Context context) {
        super(context);

        this.holder = getHolder();
        this.holder.addCallback(this);
    }

    public V3_HeaderSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.holder = getHolder();
        this.holder.addCallback(this);
    }

    public V3_HeaderSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.holder = getHolder();
        this.holder.addCallback(this);
    }

    /**
     * Paints, in order, the light background, the dark band, a dark arrow tip at arrow_X2, a light
     * notch at arrow_X1 and a translucent white layer over the top half. Every vertex of a
     * triangle gets the same color, so each is flat. Colors are parsed from strings on every
     * frame, so a string Color.parseColor rejects throws IllegalArgumentException at the next
     * draw.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        canvas.drawColor(Color.parseColor(lighterColor));

        color_2.setColor(Color.parseColor(darkerColor));
        canvas.drawRect(arrow_X1, 0, arrow_X2, canvasHeight, color_2);

        float[] points1 =
                {
                        arrow_X2, (canvasHeight / 2f) + (canvasHeight * 0.1025f),
                        arrow_X2, (canvasHeight / 2f) - (canvasHeight * 0.1025f),
                        arrow_X2 + (0.0192875f * canvasWidth), canvasHeight / 2f
                };

        int[] colors1 =
                {
                        Color.parseColor(darkerColor),
                        Color.parseColor(darkerColor),
                        Color.parseColor(darkerColor),
                        Color.parseColor(darkerColor),
                        Color.parseColor(darkerColor),
                        Color.parseColor(darkerColor)

                };

        canvas.drawVertices(Canvas.VertexMode.TRIANGLE_FAN, points1.length, points1, 0, null, 0, colors1, 0, null, 0, 0, color_2);

        float[] points2 =
                {
                        arrow_X1, (canvasHeight / 2f) + (canvasHeight * 0.1025f),
                        arrow_X1, (canvasHeight / 2f) - (canvasHeight * 0.1025f),
                        arrow_X1 + (0.0192875f * canvasWidth), canvasHeight / 2f
                };

        int colors2[] =
                {
                        Color.parseColor(lighterColor),
                        Color.parseColor(lighterColor),
                        Color.parseColor(lighterColor),
                        Color.parseColor(lighterColor),
                        Color.parseColor(lighterColor),
                        Color.parseColor(lighterColor)
                };

        canvas.drawVertices(Canvas.VertexMode.TRIANGLE_FAN, points2.length, points2, 0, null, 0, colors2, 0, null, 0, 0, color_2);

        color_2.setColor(Color.parseColor("#40FFFFFF"));
        canvas.drawRect(0, 0, canvasWidth, canvasHeight / 2f, color_2);

    }

    /**{@inheritDoc}*/
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        Timber.tag(TAG).d("surfaceChanged()");
    }

    /**{@inheritDoc}*/
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Timber.tag(TAG).d("surfaceCreated()");

        // The canvas is locked only to read the surface size. That size places the band across the
        // left half, from −(w/2 + tip) to w/2, before the first tick 100 ms later.
        Canvas canvas = holder.lockCanvas();

        canvasWidth = canvas.getWidth();
        canvasHeight = canvas.getHeight();

        arrow_X1 = 0 - ((canvasWidth / 2f) + (canvasWidth * 0.0192875f));
        arrow_X2 = canvasWidth / 2f;

        invalidate();

        holder.unlockCanvasAndPost(canvas);

        running = true;
        mHandler.postDelayed(moveArrow, 100);
    }

    /**{@inheritDoc}*/
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Timber.tag(TAG).d("surfaceDestoryed()");

        setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        // A tick already queued still runs once and returns without drawing or reposting.
        running = false;
    }

    /**
     * The new color shows at the next animation frame, since draw reads the field each time.
     */
    void setDarkerColor(String darkerColor) {
        this.darkerColor = darkerColor;
        invalidate();
    }

    void setLighterColor(String lighterColor) {
        this.lighterColor = lighterColor;
        invalidate();
    }

}
