/*
 * Paints a surface with a background color, or with a second color while toggled by presses, and
 * lightens its top half with a translucent white band. surfaceCreated records the surface size
 * that the band uses; before it runs the size is zero and the band covers nothing. Each press
 * flips the toggle and repaints immediately through draw. The color setters only store strings
 * that draw reads on its next run.
 */
package co.tallato.sdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class V3_FooterSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "V3FooterSurfaceView";

    private final SurfaceHolder holder;
    private Handler mHandler = new Handler();
    private int canvasHeight, canvasWidth;
    private String background = "#77777A";
    private String tappedColor = "#FF0000";
    private final Paint color = new Paint();
    private boolean tapped = false;

    public V3_FooterSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Register our interest in hearing about changes to our surface
        holder = getHolder();
        holder.addCallback(this);
    }

    public V3_FooterSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Register our interest in hearing about changes to our surface
        holder = getHolder();
        holder.addCallback(this);
    }

    public V3_FooterSurfaceView(Context context) {
        super(context);
        holder = getHolder();
        holder.addCallback(this);
    }

    @Override
    public void draw(Canvas canvas) {
        // necessary for onDraw to be called on this view
        super.draw(canvas);
        if (tapped){
            canvas.drawColor( Color.parseColor(tappedColor) );
        }else {
            canvas.drawColor( Color.parseColor(background) );
        }

        color.setColor( Color.parseColor("#40FFFFFF") );
        // Alpha 0x40 white over the top half. Uses the size stored by surfaceCreated;
        // surfaceChanged leaves it unchanged.
        canvas.drawRect(0, 0, canvasWidth, canvasHeight / 2f, color);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for the press means later events of the same gesture skip this view, so
        // each press toggles once.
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
     * No repaint here; the new color shows the next time draw runs, for example on the next press.
     * Strings must be valid for Color.parseColor.
     */
    void setBackgroundColor( String color ){
        this.background = color;
    }

    void setOnTouchColor( String color ){
        this.tappedColor = color;
    }

    /* SurfaceHolder.Callback */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Canvas canvas = surfaceHolder.lockCanvas();
        canvasWidth = canvas.getWidth();
        canvasHeight = canvas.getHeight();
        surfaceHolder.unlockCanvasAndPost(canvas);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
