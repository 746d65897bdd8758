/*
 * Draws an animated header banner on its own surface: a lighter background, a darker band between
 * arrow_X1 and arrow_X2 with a triangular tip at each end, and a top-half overlay. The
 * SurfaceHolder callbacks drive the lifecycle. surfaceCreated measures the canvas, places the
 * band, draws the first frame and starts the moveArrow loop on mHandler. Each loop tick moves both
 * edges 10 px, redraws, and reposts itself 20 ms later, with one 1 s hold when the tip reaches
 * mid-width. surfaceDestroyed stops the loop by clearing running, and the color setters change
 * what the next draw paints.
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

public class NativeV3HeaderSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Created with no Looper argument, so it binds to the looper of the thread that builds the
     * view; moveArrow runs and reposts on that thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * Left and right edges of the dark band, in pixels. surfaceCreated and moveArrow write them
     * and draw reads them; their gap stays canvasWidth plus the tip width both at start and after
     * each wrap.
     */
    private volatile float arrow_X1;
    private volatile float arrow_X2;
    private int canvasWidth;
    private int canvasHeight;
    private boolean running = true;
    private final SurfaceHolder holder;
    /**
     * Pixels added to both band edges on each tick; at one tick per 20 ms this is about 500 px per
     * second, not counting the hold.
     */
    private final int speed = 10;
    private String darkerColor = "#003A62";
    private String lighterColor = "#00ADEF";
    /**
     * Set when the tip first reaches mid-width so the 1 s hold happens once per pass; it is
     * cleared only after a wrap brings the tip back left of mid-width.
     */
    private boolean paused = false;
    private final Paint color = new Paint();

    public NativeV3HeaderSurfaceView(Context context) {
        super(context);
        holder = getHolder();
        holder.addCallback(this);

    }

    public NativeV3HeaderSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = getHolder();
        holder.addCallback(this);

    }

    public NativeV3HeaderSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        holder = getHolder();
        holder.addCallback(this);

    }

    private final Runnable moveArrow = new Runnable() {
        public void run() {
            if (running) {
                arrow_X1 += speed;
                arrow_X2 += speed;
                // Example with canvasWidth 1000: the tip width is about 19.29, so after a wrap (X2
                // = 0) the tip reaches mid-width when X2 is 490. That tick posts a 1000 ms delay
                // and returns without drawing, although both edges have already moved 10 px.
                if (arrow_X2 + (canvasWidth * 0.0192875f) >= (canvasWidth / 2f) && !paused) {
                    mHandler.postDelayed(this, 1000);
                    paused = true;
                    return;
                }
                // While paused, the first check stays true but is skipped; this check becomes true
                // only after the wrap resets arrow_X2 to 0.
                if (arrow_X2 + (canvasWidth * 0.0192875f) <= (canvasWidth / 2f) && paused) {
                    paused = false;
                }
                // lockCanvas can yield null, for example while the surface is going away; then no
                // frame is drawn and the positions are not wrapped, but the loop still reposts.
                Canvas canvas = getHolder().lockCanvas();
                if (canvas != null) {
                    // Once the left edge passes the right side, the band restarts fully
                    // off-screen. With width 1000, arrow_X1 becomes about -1019.29 and arrow_X2
                    // becomes 0, so the width stays the same.
                    if (arrow_X1 > canvasWidth) {
                        arrow_X1 = 0 - (float) (canvasWidth + (canvasWidth * 0.0192875f));
                        arrow_X2 = 0;
                    }
                    draw(canvas);
                    invalidate();
                    getHolder().unlockCanvasAndPost(canvas);
                }
                mHandler.postDelayed(this, 20);
            }
        }
    };

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Canvas size is read only here, so every later frame and wrap uses the size the surface
        // had when it was created.
        Canvas canvas = this.holder.lockCanvas();
        canvasWidth = canvas.getWidth();
        canvasHeight = canvas.getHeight();
        float arrowWidth = canvasWidth * 0.0192875f;
        // Starts with the right edge at mid-width and the band extending off the left side. With
        // width 1000, arrow_X1 is about -519.29 and arrow_X2 is 500, so the first tick already
        // meets the hold condition.
        arrow_X1 = 0 - (arrowWidth + canvasWidth / 2f);
        arrow_X2 = canvasWidth / 2f;
        draw(canvas);
        invalidate();
        this.holder.unlockCanvasAndPost(canvas);
        running = true;
        // Every surfaceCreated drops any pending post and posts the runnable again, so only one
        // loop runs; surfaceDestroyed only sets running to false.
        mHandler.removeCallbacks(moveArrow);
        mHandler.postDelayed(moveArrow, 40);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // Only invalidates; canvasWidth and canvasHeight keep the values captured in
        // surfaceCreated.
        invalidate();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the loop on its next tick, since moveArrow reposts only while running is true; any
        // pending post still runs once.
        running = false;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Both color strings are parsed on every frame, so an unparseable value passed to a setter
        // makes Color.parseColor throw during the next draw.
        canvas.drawColor(Color.parseColor(lighterColor));

        color.setColor(Color.parseColor(darkerColor));
        canvas.drawRect(arrow_X1,
                0,
                arrow_X2,
                canvasHeight,
                color);
        // The tip on the right edge is one triangle: vertexCount 6 counts floats, so it is three
        // x,y points. The base spans 10.25% of the height above and below the center, and the
        // point lies tip-width to the right. With height 200, the base runs from y 79.5 to 120.5
        // and the point is at y 100.
        float[] mVerts = new float[6];
        int[] colorArray = new int[6];
        mVerts[0] = arrow_X2;
        mVerts[1] = (float) (canvasHeight / 2f + (canvasHeight * 0.1025f));
        mVerts[2] = arrow_X2;
        mVerts[3] = (canvasHeight / 2f - (canvasHeight * 0.1025f));
        mVerts[4] = arrow_X2 + canvasWidth * 0.0192875f;
        mVerts[5] = canvasHeight / (float) 2.0;
        for (int i = 0; i < 6; i++) {
            colorArray[i] = Color.parseColor(darkerColor);
        }
        canvas.drawVertices(Canvas.VertexMode.TRIANGLE_FAN,
                6,
                mVerts,
                0,
                null,
                0,
                colorArray,
                0,
                null,
                0,
                0,
                color);
        // The same triangle drawn at the left edge in the background color cuts a notch into the
        // band's tail; it reuses colorArray, which is refilled with the lighter color.
        float[] mVerts1 = new float[6];
        mVerts1[0] = arrow_X1;
        mVerts1[1] = (float) (canvasHeight / 2f + (canvasHeight * 0.1025f));
        mVerts1[2] = arrow_X1;
        mVerts1[3] = (canvasHeight / 2f - (canvasHeight * 0.1025f));
        mVerts1[4] = arrow_X1 + canvasWidth * 0.0192875f;
        mVerts1[5] = canvasHeight / (float) 2.0;
        for (int i = 0; i < 6; i++) {
            colorArray[i] = Color.parseColor(lighterColor);
        }
        canvas.drawVertices(Canvas.VertexMode.TRIANGLE_FAN,
                6,
                mVerts1,
                0,
                null,
                0,
                colorArray,
                0,
                null,
                0,
                0,
                color);
        // Drawn last so it covers the top half of everything painted above; the shared Paint is
        // recolored here and set back to the darker color on the next draw.
        color.setColor(Color.parseColor("#40FFFFFF"));
        canvas.drawRect(0, 0, canvasWidth, canvasHeight / 2f, color);
    }

    /**
     * Takes effect on the next frame the loop draws; the string must be a format Color.parseColor
     * accepts.
     */
    void setDarkerColor(String darkerColor) {
        this.darkerColor = darkerColor;
        invalidate();
    }

    void setLighterColor(String ligherColor) {
        this.lighterColor = ligherColor;
        invalidate();
    }

}
