/*
 * Renders a backdrop of one of two colors with a translucent band over its upper half, plus three
 * copies of one scaled bitmap that can scroll across the view in one of eight directions. A click
 * toggles between the primary and the tapped color and announces the change for accessibility.
 * Image positions depend on the canvas size, so they are laid out once the surface exists and a
 * bitmap is set, in whichever order those happen. startAnimation starts a 55 ms handler loop that
 * moves every image and redraws. The loop ends when the running flag is cleared by detach, surface
 * destruction or a null bitmap.
 */
package co.tallato.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

public class NativeV3BodySurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private static final int DIRECTION_UP = 1;
    private static final int DIRECTION_UP_RIGHT = 2;
    private static final int DIRECTION_RIGHT = 3;
    private static final int DIRECTION_DOWN_RIGHT = 4;
    private static final int DIRECTION_DOWN = 5;
    private static final int DIRECTION_DOWN_LEFT = 6;
    private static final int DIRECTION_LEFT = 7;
    private static final int DIRECTION_UP_LEFT = 8;

    /**
     * Handler bound to the looper of the constructing thread; the animation runnable is posted
     * here, so moves and redraws run on that thread.
     */
    private final Handler handler = new Handler();
    private boolean running = false;
    private boolean surfaceCreated = false;
    /**
     * Captured in surfaceCreated from the locked canvas; they stay zero until then, and every
     * layout and speed computation reads them.
     */
    private int canvasWidth, canvasHeight;

    private int background = Color.parseColor("#404040");
    private int tappedColor = Color.parseColor("#FF0000");
    private final Paint color = new Paint();
    private boolean tapped = false;

    private Bitmap bm;
    /**
     * Three copies sharing one scaled bitmap; slots stay null until invalidateImages first runs,
     * which the animation loop uses as its signal to lay out.
     */
    private final Image[] images = new Image[3];
    /**
     * Holds one of the DIRECTION_ constants; it selects both the starting layout and the per-tick
     * movement.
     */
    private int direction = 1;

    public NativeV3BodySurfaceView(Context context) {
        super(context);
        init();
    }

    public NativeV3BodySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NativeV3BodySurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void announceForBackgroundColorChange() {
        announceForAccessibility(tapped ?
                getContext().getString(R.string.V3_color_changed_to_secondary_center_voonly) :
                getContext().getString(R.string.V3_color_changed_to_primary_center_voonly));
    }

    private void init() {
        getHolder().addCallback(this);

        // Each click flips the color state, so two clicks return to the primary color.
        setOnClickListener(view -> {
            tapped = !tapped;
            announceForBackgroundColorChange();
            invalidate();
        });
    }

    /**
     * Needs a non-null bm and a known canvas size. The bitmap is scaled to at most a third of the
     * canvas in each dimension, keeping its aspect ratio; for a 200x100 bitmap on a 900x1200
     * canvas, height 400 gives width 800, which exceeds 300, so the result is 300x150.
     * canvasHeight / 3 and canvasWidth / 3 are integer divisions before the float conversion.
     */
    private void invalidateImages() {
        final float ratio = (float) bm.getWidth() / bm.getHeight();
        float targetHeight = canvasHeight / 3;
        float targetWidth = targetHeight * ratio;
        if (targetWidth > canvasWidth / 3) {
            targetWidth = canvasWidth / 3;
            targetHeight = targetWidth / ratio;
        }
        // The two later images reuse this one scaled bitmap instead of scaling again.
        images[0] = new Image(Bitmap.createScaledBitmap(bm, (int) targetWidth, (int) targetHeight, false),
                canvasWidth / 2, canvasHeight / 2);
        images[1] = new Image(images[0].bm, canvasWidth / 6f, canvasHeight / 6f * 5f);
        images[2] = new Image(images[0].bm, canvasWidth / 6f * 5, canvasHeight / 6f);

        // The three positions from the constructors above are replaced for every known direction
        // and survive only if direction holds some other value.
        switch (direction) {
            case DIRECTION_UP:
            case DIRECTION_DOWN:
                images[0].x = canvasWidth / 3f;
                images[0].y = 0 - canvasWidth / 6f;

                images[1].x = canvasWidth / 3f;
                images[1].y = canvasWidth / 3f;

                images[2].x = canvasWidth / 3f;
                images[2].y = canvasWidth / 6f * 5f;
                break;
            case DIRECTION_LEFT:
            case DIRECTION_RIGHT:
                images[0].x = 0 - canvasWidth / 6f;
                images[0].y = canvasHeight / 3f;

                images[1].x = canvasWidth / 3f;
                images[1].y = canvasHeight / 3f;

                images[2].x = canvasWidth / 6f * 5f;
                images[2].y = canvasHeight / 3f;
                break;
            case DIRECTION_DOWN_LEFT:
            case DIRECTION_DOWN_RIGHT:
            case DIRECTION_UP_LEFT:
            case DIRECTION_UP_RIGHT:
                images[0].x = canvasWidth / 3f;
                images[0].y = canvasWidth / 3f;

                images[1].x = 0 - canvasWidth / 6f;
                images[1].y = 0 - canvasWidth / 6f;

                images[2].x = canvasWidth / 6f * 5f;
                images[2].y = canvasWidth / 6f * 5f;
                break;
        }
    }

    private void stopAnimation() {
        // Clearing the flag is enough to stop: the pending runnable checks it on its next tick and
        // does not post itself again.
        running = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (tapped) {
            canvas.drawColor(tappedColor);
        } else {
            canvas.drawColor(background);
        }

        // 0x40 alpha white over the upper half gives the two-tone shading.
        color.setColor(Color.parseColor("#40FFFFFF"));
        canvas.drawRect(0, 0, canvasWidth, canvasHeight / 2f, color);

        color.setColor(Color.WHITE);
        // The catch also absorbs a failure from a slot that invalidateImages has not yet filled.
        for (final Image image : images) {
            if (bm != null) {
                try {
                    canvas.drawBitmap(image.bm, image.x, image.y, color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    void setBackgroundColor(String color) {
        this.background = Color.parseColor(color);
        invalidate();
    }

    /**
     * A null bitmap stops the animation; a non-null one is laid out at once only if the surface
     * size is already known, otherwise surfaceCreated does it.
     */
    protected void setBitmap(final Bitmap bm) {
        this.bm = bm;
        if (bm == null) {
            stopAnimation();
        } else if (surfaceCreated) {
            invalidateImages();
        }
        invalidate();
    }

    protected void setDirection(final int direction) {
        this.direction = direction;
        invalidate();
    }

    void setOnTouchColor(String color) {
        this.tappedColor = Color.parseColor(color);
        invalidate();
    }

    public void startAnimation() {
        // The guard stops a second runnable chain from being posted, which would double the speed.
        if (!running) {
            running = true;
            handler.postDelayed(animateImages, 55);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int i, int i1, int i2) {
        invalidate();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceCreated = true;
        // SurfaceView skips onDraw by default; this enables the invalidate calls to reach it.
        setWillNotDraw(false);
        // The canvas is locked only to read the surface dimensions; it is posted back unchanged in
        // both branches.
        final Canvas canvas = holder.lockCanvas();
        canvasWidth = canvas.getWidth();
        canvasHeight = canvas.getHeight();
        if (bm != null) {
            // bitmap was set before the surface existed; lay out the images now that the size is known
            invalidateImages();
            invalidate();
            holder.unlockCanvasAndPost(canvas);
        } else {
            holder.unlockCanvasAndPost(canvas);
        }
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surfaceCreated = false;
        stopAnimation();
    }

    private final Runnable animateImages = new Runnable() {
        @Override
        public void run() {
            if (running) {
                // Stopping here instead of waiting keeps the loop from drawing without a surface
                // or a bitmap.
                if (!surfaceCreated || bm == null) {
                    // don't animate
                    running = false;
                    return;
                }

                for (final Image i : images) {
                    if (i != null) {
                        i.move();
                    } else {
                        invalidateImages();
                        handler.postDelayed(this, 55);
                        return;
                    }
                }

                // The lock and post frame the invalidate, and they are skipped when no canvas is
                // available.
                final Canvas canvas = getHolder().lockCanvas();
                if (canvas != null) {
                    invalidate();
                    getHolder().unlockCanvasAndPost(canvas);
                }
                handler.postDelayed(this, 55);
            }
        }
    };

    class Image {
        final Bitmap bm;
        float x, y;

        Image(final Bitmap image, final float x, final float y) {
            this.bm = image;
            this.x = x;
            this.y = y;
        }

        /**
         * Straight directions move canvasWidth/150 pixels per tick, truncated, so a 900-wide
         * canvas gives 6. Diagonals use (4w/3)*sqrt(2)/150, so 900 gives 1200*1.414/150 = 11.3,
         * truncated to 11, applied to both axes. An image that leaves one edge is moved past the
         * opposite edge, so it re-enters from there.
         */
        public void move() {
            int speed;
            switch (direction) {
                case DIRECTION_UP:
                    speed = (int) (canvasWidth / 3f / 50f);
                    y -= speed;
                    if (y < 0 - canvasHeight / 3f) {
                        y = canvasHeight + canvasHeight / 6f;
                    }
                    break;
                case DIRECTION_UP_RIGHT:
                    // Diagonal wraps test only x; y is reset along with it so the image restarts
                    // on the same diagonal.
                    speed = (int) (Math.sqrt(canvasWidth * 4 / 3f * (canvasWidth * 4 / 3f) + canvasWidth * 4 / 3f * (canvasWidth * 4 / 3f)) / 3f / 50f);
                    x += speed;
                    y -= speed;
                    if (x > canvasWidth) {
                        x = 0 - canvasWidth / 2f;
                        y = canvasWidth * 7 / 6f;
                    }
                    break;
                case DIRECTION_RIGHT:
                    speed = (int) (canvasWidth / 3f / 50f);
                    x += speed;
                    if (x > canvasWidth) {
                        x = 0 - canvasWidth / 2f;
                    }
                    break;
                case DIRECTION_DOWN_RIGHT:
                    speed = (int) (Math.sqrt(canvasWidth * 4 / 3f * (canvasWidth * 4 / 3f) + canvasWidth * 4 / 3f * (canvasWidth * 4 / 3f)) / 3f / 50f);
                    x += speed;
                    y += speed;
                    if (x > canvasWidth) {
                        x = 0 - canvasWidth / 2f;
                        y = 0 - canvasWidth / 2f;
                    }
                    break;
                case DIRECTION_DOWN:
                    speed = (int) (canvasWidth / 3f / 50f);
                    y += speed;
                    if (y > canvasHeight) {
                        y = 0 - canvasHeight / 2f;
                    }
                    break;
                case DIRECTION_DOWN_LEFT:
                    speed = (int) (Math.sqrt(canvasWidth * 4 / 3f * (canvasWidth * 4 / 3f) + canvasWidth * 4 / 3f * (canvasWidth * 4 / 3f)) / 3f / 50f);
                    x -= speed;
                    y += speed;
                    if (x < 0 - canvasWidth / 3f) {
                        x = canvasWidth * 7 / 6f;
                        y = 0 - canvasWidth / 2f;
                    }
                    break;
                case DIRECTION_LEFT:
                    speed = (int) (canvasWidth / 3f / 50f);
                    x -= speed;
                    if (x < 0 - canvasWidth / 3f) {
                        x = canvasWidth + canvasWidth / 6f;
                    }
                    break;
                case DIRECTION_UP_LEFT:
                    speed = (int) (Math.sqrt(canvasWidth * 4 / 3f * (canvasWidth * 4 / 3f) + canvasWidth * 4 / 3f * (canvasWidth * 4 / 3f)) / 3f / 50f);
                    x -= speed;
                    y -= speed;
                    if (x < 0 - canvasWidth / 3f) {
                        x = canvasWidth * 7 / 6f;
                        y = canvasWidth * 7 / 6f;
                    }
                    break;
            }
        }
    }
}
