/*
 * Draws a full-surface background in one of two colors, a translucent white band over the top
 * half, and three copies of a bitmap that drift across the surface in one of eight directions.
 * surfaceCreated reads the surface size, scales the bitmap and places the three copies;
 * startAnimation then posts a tick every 40 ms that moves each copy and redraws through draw. A
 * press toggles the background color and repaints at once. surfaceDestroyed clears running, which
 * stops the tick from rescheduling itself.
 */
package co.tallato.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import timber.log.Timber;

public class V3_BodySurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "V3BodySurfaceView";

    private final SurfaceHolder holder;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that builds the
     * view, and each animation tick runs there.
     */
    private final Handler mHandler = new Handler();
    /**
     * Starts true, so ticks run even before the surface exists; they then find no canvas and draw
     * nothing.
     */
    private boolean running = true;
    private boolean firstRun = true;
    private int canvasHeight, canvasWidth;
    private boolean tapped = false;
    private final Paint color = new Paint();
    private String background = "#404040";
    private String tappedColor = "#FF0000";

    private static final int DIRECTION_UP = 1;
    private static final int DIRECTION_UP_RIGHT = 2;
    private static final int DIRECTION_RIGHT = 3;
    private static final int DIRECTION_DOWN_RIGHT = 4;
    private static final int DIRECTION_DOWN = 5;
    private static final int DIRECTION_DOWN_LEFT = 6;
    private static final int DIRECTION_LEFT = 7;
    private static final int DIRECTION_UP_LEFT = 8;

    /**
     * All three entries share one scaled bitmap. They stay null until surfaceCreated runs with a
     * non-null bitmap.
     */
    private final Image[] images = new Image[3];
    /**
     * One of the eight DIRECTION_ values. Any other value leaves the copies in their default spots
     * in surfaceCreated and never moves them in Image.move.
     */
    private int direction = DIRECTION_UP;


    /**
     * Direction and bitmap must be set before the surface is created, because surfaceCreated is
     * the only place the moving copies are built.
     */
    public V3_BodySurfaceView(Context context, int direction, Bitmap bm){
        super(context);

        this.direction = direction;
        this.bm = bm;

        // Register our interest in hearing about changes to our surface
        holder = getHolder();
        holder.addCallback(this);

    }

    /**
     * Leaves bm null, so no copies exist unless setBitmap runs before the surface is created.
     */
    public V3_BodySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Register our interest in hearing about changes to our surface
        holder = getHolder();
        holder.addCallback(this);
    }

    public V3_BodySurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Register our interest in hearing about changes to our surface
        holder = getHolder();
        holder.addCallback(this);
    }

    @Override
    public void draw(Canvas canvas) {
        // necessary for onDraw to be called on this view
        super.draw(canvas);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // setters must be given valid color strings.
        if (tapped){
            canvas.drawColor( Color.parseColor(tappedColor) );
        }else {
            canvas.drawColor( Color.parseColor(background) );
        }

        // Alpha 0x40 (about a quarter) lightens the top half of whichever background color is
        // showing.
        color.setColor( Color.parseColor("#40FFFFFF") );
        canvas.drawRect(0, 0, canvasWidth, canvasHeight / 2f, color);
        // Opaque white keeps the paint's alpha at full, so the bitmaps are drawn without fading.
        color.setColor(Color.WHITE);

        for (Image image: images){
            // The guard tests the bitmap, not the entry. If entries are still null, reading
            // image.bm throws inside the try, the exception is caught, and nothing is drawn for
            // that entry.
            if (bm != null) {
                try {
                    canvas.drawBitmap(image.bm, image.x, image.y, color);
                }catch (Exception ignored){
                    ignored.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Timber.tag( TAG ).d( "onTouchEvent() called with: event = [" + event + "]" );
        // Only the press toggles the color. Returning false means the view does not claim the
        // gesture, so its later events do not reach this view and each new press toggles exactly
        // once.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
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

    /**
     * Only stores the string. It takes effect the next time draw runs, on an animation tick or a
     * press.
     */
    void setBackgroundColor( String color ){
        this.background = color;
        invalidate();
    }

    void setOnTouchColor( String color ){
        this.tappedColor = color;
        invalidate();
    }

    protected void setDirection(int direction){
        this.direction = direction;
        invalidate();
    }

    /**
     * Only the stored reference changes. The three copies keep the bitmap scaled in surfaceCreated
     * until the surface is created again.
     */
    protected void setBitmap( Bitmap bm ){
        this.bm = bm;
        invalidate();
    }

    /**
     * Source bitmap. It is read by surfaceCreated for scaling, and its null check gates drawing.
     */
    private Bitmap bm;

    /**
     * A position plus the bitmap to draw there. Move steps the position using the outer view's
     * direction and canvas size.
     */
    class Image {
        final Bitmap bm;
        float x, y;

        public Image(Bitmap bm, float x, float y) {
            this.bm = bm;
            this.x = x;
            this.y = y;
        }

        /**
         * Straight directions step a third of the width every 25 ticks, about one second at 40 ms
         * per tick. Diagonal directions take a larger step on both axes at once. When a copy
         * leaves its exit edge, it is put back beyond the opposite edge.
         */
        public void move(){
            float speed;
            switch(direction){
                case DIRECTION_UP:
                    // Rounded to the nearest pixel. For a width of 300: 300/3 = 100, 100/25 = 4, 4
                    // + 0.5 = 4.5, truncated to 4 px per tick.
                    speed = (int)(((float)canvasWidth / 3) / 25 + 0.5);
                    y -= speed;
                    // For a height of 600, a copy whose top passes y = -200 jumps to y = 700,
                    // below the bottom edge, and rises back into view.
                    if (y < 0 - ((float)canvasHeight / 3)){
                        y = canvasHeight + ((float)canvasHeight) / 6;
                    }
                    break;
                case DIRECTION_UP_RIGHT:
                    // Computes (4/3 × width × √2) / 75, rounded. For a width of 300: 400 × 1.414 ≈
                    // 565.7, /3 ≈ 188.6, /25 ≈ 7.54, +0.5 → 8 px on each axis per tick.
                    speed = (int)((float)(Math.sqrt((float)canvasWidth * (4/3f) * ((float)canvasWidth * (4/3f)) +
                                    ((float)canvasWidth * (4/3f)) * ((float)canvasWidth * (4/3f)))
                            )/ 3 / 25 + 0.5);
                    x += speed;
                    y -= speed;
                    // Diagonal wraps test only x. The reset y is derived from the width, not the
                    // height.
                    if (x > canvasWidth){
                        x = 0 - ((float)canvasWidth) / 2;
                        y = ((float)canvasWidth) * 7 / 6;
                    }
                    break;
                case DIRECTION_RIGHT:
                    speed = (int)(((float)canvasWidth / 3) / 25 + 0.5);
                    x += speed;
                    if (x > canvasWidth){
                        x = 0 - ((float)canvasWidth) / 2;
                    }
                    break;
                case DIRECTION_DOWN_RIGHT:
                    speed = (int)((float)(Math.sqrt((float)canvasWidth * (4/3f) * ((float)canvasWidth * (4/3f)) +
                                    ((float)canvasWidth * (4/3f)) * ((float)canvasWidth * (4/3f)))
                            )/ 3 / 25 + 0.5);
                    x += speed;
                    y += speed;
                    if (x > canvasWidth){
                        x = 0 - ((float)canvasWidth) / 2;
                        y = 0 - ((float)canvasWidth) / 2;
                    }
                    break;
                case DIRECTION_DOWN:
                    speed = (int)(((float)canvasWidth / 3) / 25 + 0.5);
                    y += speed;
                    if (y > canvasHeight){
                        y = 0 - ((float)canvasHeight) / 2;
                    }
                    break;
                case DIRECTION_DOWN_LEFT:
                    speed = (int)((float)(Math.sqrt((float)canvasWidth * (4/3f) * ((float)canvasWidth * (4/3f)) +
                                    ((float)canvasWidth * (4/3f)) * ((float)canvasWidth * (4/3f)))
                            )/ 3 / 25 + 0.5);
                    x -= speed;
                    y += speed;
                    if (x < 0 - ((float)canvasWidth) / 3){
                        x = ((float)canvasWidth) * 7 / 6;
                        y = 0 - ((float)canvasWidth) / 2;
                    }
                    break;
                case DIRECTION_LEFT:
                    speed = (int)(((float)canvasWidth / 3) / 25 + 0.5);
                    x -= speed;
                    if (x < 0 - ((float)canvasWidth) / 3){
                        x = canvasWidth + ((float)canvasWidth) / 6;
                    }
                    break;
                case DIRECTION_UP_LEFT:
                    speed = (int)((float)(Math.sqrt((float)canvasWidth * (4/3f) * ((float)canvasWidth * (4/3f)) +
                                    ((float)canvasWidth * (4/3f)) * ((float)canvasWidth * (4/3f)))
                            )/ 3 / 25 + 0.5);
                    x -= speed;
                    y -= speed;
                    if (x < 0 - ((float)canvasWidth) / 3){
                        x = ((float)canvasWidth) * 7 / 6;
                        y = ((float)canvasWidth) * 7 / 6;
                    }
                    break;
            }
        }
    }

    /* SurfaceHolder.Callback */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Timber.tag( TAG ).d( "surfaceCreated()" );
        // The canvas is locked only to learn the surface size; it is unlocked again without any
        // drawing.
        Canvas canvas = surfaceHolder.lockCanvas();
        canvasWidth = canvas.getWidth();
        canvasHeight = canvas.getHeight();
        if (bm != null) {
            Timber.tag( TAG ).d( "bm != null" );
            final float ratio = bm.getWidth() / (float) bm.getHeight();

            // Integer division happens before the float assignment: a height of 1000 gives h =
            // 333. A 400×200 bitmap (ratio 2) on a 900×1200 surface gives h = 400 and w = 800.
            float h = canvasHeight / 3;
            float w = h * ratio;

            // Caps width at a third of the canvas, keeping the aspect ratio. In the example above,
            // w becomes 300 and h becomes 150.
            if (w > canvasWidth / 3){
                w = canvasWidth / 3;
                h = w / ratio;
            }
            // One scaled bitmap serves all three copies. These center and corner positions remain
            // only for a direction outside the eight handled below.
            images[0] = new Image(Bitmap.createScaledBitmap(bm, (int) w, (int) h, false), canvasWidth / 2, canvasHeight / 2);
            images[1] = new Image(images[0].bm, (float) canvasWidth / 6, (canvasHeight * (5 / 6f)));
            images[2] = new Image(images[0].bm, (canvasWidth * (5 / 6f)), (float) canvasHeight / 6);

            // Vertical directions stack the copies in one column, horizontal ones line them up in
            // one row, and diagonal ones place them along the main diagonal. Diagonal offsets are
            // taken from the width for both x and y.
            switch (direction) {
                case DIRECTION_UP:
                    images[0].x = canvasWidth * (1 / 3f);
                    images[0].y = 0 - (canvasWidth * (1 / 6f));

                    images[1].x = canvasWidth * (1 / 3f);
                    images[1].y = canvasWidth * (1 / 3f);

                    images[2].x = canvasWidth * (1 / 3f);
                    images[2].y = canvasWidth * (5 / 6f);
                    break;
                case DIRECTION_UP_RIGHT:
                    images[0].x = canvasWidth / 3f;
                    images[0].y = canvasWidth / 3f;

                    images[1].x = 0 - (canvasWidth * (1 / 6f));
                    images[1].y = 0 - (canvasWidth * (1 / 6f));

                    images[2].x = canvasWidth * (5 / 6f);
                    images[2].y = canvasWidth * (5 / 6f);
                    break;
                case DIRECTION_RIGHT:
                    images[0].x = 0 - (canvasWidth * (1 / 6f));
                    images[0].y = canvasHeight * (1 / 3f);

                    images[1].x = canvasWidth * (1 / 3f);
                    images[1].y = canvasHeight * (1 / 3f);

                    images[2].x = canvasWidth * (5 / 6f);
                    images[2].y = canvasHeight * (1 / 3f);
                    break;
                case DIRECTION_DOWN_RIGHT:
                    images[0].x = canvasWidth / 3f;
                    images[0].y = canvasWidth / 3f;

                    images[1].x = 0 - (canvasWidth * (1 / 6f));
                    images[1].y = 0 - (canvasWidth * (1 / 6f));

                    images[2].x = canvasWidth * (5 / 6f);
                    images[2].y = canvasWidth * (5 / 6f);
                    break;
                case DIRECTION_DOWN:
                    images[0].x = canvasWidth * (1 / 3f);
                    images[0].y = 0 - (canvasWidth * (1 / 6f));

                    images[1].x = canvasWidth * (1 / 3f);
                    images[1].y = canvasWidth * (1 / 3f);

                    images[2].x = canvasWidth * (1 / 3f);
                    images[2].y = canvasWidth * (5 / 6f);
                    break;
                case DIRECTION_DOWN_LEFT:
                    images[0].x = canvasWidth / 3f;
                    images[0].y = canvasWidth / 3f;

                    images[1].x = 0 - (canvasWidth * (1 / 6f));
                    images[1].y = 0 - (canvasWidth * (1 / 6f));

                    images[2].x = canvasWidth * (5 / 6f);
                    images[2].y = canvasWidth * (5 / 6f);
                    break;
                case DIRECTION_LEFT:
                    images[0].x = 0 - (canvasWidth * (1 / 6f));
                    images[0].y = canvasHeight * (1 / 3f);

                    images[1].x = canvasWidth * (1 / 3f);
                    images[1].y = canvasHeight * (1 / 3f);

                    images[2].x = canvasWidth * (5 / 6f);
                    images[2].y = canvasHeight * (1 / 3f);
                    break;
                case DIRECTION_UP_LEFT:
                    images[0].x = canvasWidth / 3f;
                    images[0].y = canvasWidth / 3f;

                    images[1].x = 0 - (canvasWidth * (1 / 6f));
                    images[1].y = 0 - (canvasWidth * (1 / 6f));

                    images[2].x = canvasWidth * (5 / 6f);
                    images[2].y = canvasWidth * (5 / 6f);
                    break;
            }

            invalidate();
            // Sets running back to true after a destroy, so that a later startAnimation ticks
            // again.
            running = true;
            surfaceHolder.unlockCanvasAndPost(canvas);
        }else{
            Timber.tag( TAG ).d( "bm == null" );
            surfaceHolder.unlockCanvasAndPost(canvas);
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The next tick sees false, neither moves nor draws, and does not repost, which ends the
        // chain. startAnimation is needed to begin it again.
        running = false;
    }

    /**
     * Each call starts a separate chain of ticks, and each chain moves the copies once per
     * interval.
     */
    public void startAnimation(){
        mHandler.postDelayed(animateImages, 40);
    }
    private final Runnable animateImages = new Runnable() {
        @Override
        public void run() {
            // Nulls are skipped here because the copies exist only after surfaceCreated has seen a
            // bitmap.
            if (running) {
                for (Image image : images){
                    if (image != null) {
                        image.move();
                    }
                }

                Canvas canvas = getHolder().lockCanvas();
                // lockCanvas yields null when the surface is not ready, in which case the frame is
                // skipped but the positions still advance.
                if (canvas != null) {
                    draw(canvas);
                    getHolder().unlockCanvasAndPost(canvas);
                }

                // Rescheduling only inside the running branch is what lets surfaceDestroyed end
                // the loop.
                mHandler.postDelayed(this, 40);
            }
        }
    };
}
