/*
 * Draws an animated header in which a darker band, with an arrow-shaped right end and a notched
 * left end, slides rightwards across a lighter background under a translucent strip covering the
 * top half. surfaceCreated measures the canvas, places the band and starts a Handler loop. Each
 * step moves both edges 10 px, redraws and reposts itself after 20 ms, holding for one second when
 * the arrow tip reaches mid-width. surfaceDestroyed clears the running flag, which ends the loop
 * at its next step.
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

public class V3_testHeaderSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "TopSurfaceView";
    private final Handler mHandler = new Handler();
    private boolean running = true;
    private String darkerColor = "#003A62";
    private String lighterColor = "#00ADEF";
    /**
     * Left and right edges of the band; the arrow tip reaches a further 0.0192875 of the width
     * past arrow_X2.
     */
    private volatile float arrow_X1, arrow_X2;

    private int canvasWidth, canvasHeight;

    private final SurfaceHolder holder;

    private final int speed = 10;

    private boolean paused = false;

    private final Paint color = new Paint();

    public V3_testHeaderSurfaceView(Context context) {
        super(context);
        holder = getHolder();
        holder.addCallback(this);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Colors are parsed on every frame, so a bad string passed to a setter only fails once
        // drawing happens.
        canvas.drawColor(Color.parseColor(lighterColor));
        color.setColor(Color.parseColor(darkerColor));

        canvas.drawRect(arrow_X1, 0, arrow_X2, canvasHeight, color);

        float[] verts = new float[2*3];

        //first point x
        verts[0] = arrow_X2;
        //first point y
        verts[1] = canvasHeight/2f + canvasHeight*0.1025f;

        //second point x
        verts[2] = arrow_X2;
        //second point y
        verts[3] = canvasHeight/2f - canvasHeight*0.1025f;

        //third point x
        verts[4] = arrow_X2 + canvasWidth*0.0192875f;
        //third point y
        verts[5] = canvasHeight/2f;

        int[] colours = new int[6];
        for (int i=0; i<6; i++){
            colours[i]=Color.parseColor(darkerColor);
        }

        // Giving every entry the same color keeps this triangle flat in the band color, forming
        // the point beyond arrow_X2.
        canvas.drawVertices(Canvas.VertexMode.TRIANGLE_FAN,verts.length,verts,0,null,0,colours,0,null,0,0,color);

        verts = new float[2*3];

        //first point x
        verts[0] = arrow_X1;
        //first point y
        verts[1] = canvasHeight/2f + canvasHeight*0.1025f;

        //second point x
        verts[2] = arrow_X1;
        //second point y
        verts[3] = canvasHeight/2f - canvasHeight*0.1025f;

        //third point x
        verts[4] = arrow_X1 + canvasWidth*0.0192875f;
        //third point y
        verts[5] = canvasHeight/2f;

        colours = new int[6];
        for (int i=0; i<6; i++){
            colours[i]=Color.parseColor(lighterColor);
        }

        // Drawn in the background color, this triangle cuts a notch into the band's left end with
        // the same shape as the tip.
        canvas.drawVertices(Canvas.VertexMode.TRIANGLE_FAN,verts.length,verts,0,null,0,colours,0,null,0,0,color);

        color.setColor(Color.parseColor("#40FFFFFF"));
        canvas.drawRect(0, 0, canvasWidth, canvasHeight/2f, color);
    }

     void setDarkerColor(String color){
         darkerColor = color;
    }

     void setLighterColor(String color){
         lighterColor = color;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Timber.tag(TAG).d("surfaceChanged");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        final Canvas canvas = this.holder.lockCanvas();
        canvasWidth = canvas.getWidth();
        canvasHeight = canvas.getHeight();
        // The band spans width plus tip length: with width 1000, arrow_X1 is -519.2875 and
        // arrow_X2 is 500, so the tip already sits past the middle.
        arrow_X1 = 0f - (canvasWidth*0.0192875f + canvasWidth/2f);
        arrow_X2 = canvasWidth/2f;
        this.holder.unlockCanvasAndPost(canvas);
        running = true;
        mHandler.postDelayed(moveArrow, 100);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        running = false;
    }

    public V3_testHeaderSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = getHolder();
        holder.addCallback(this);
    }

    public V3_testHeaderSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        holder = getHolder();
        holder.addCallback(this);
    }



    private final Runnable moveArrow = new Runnable() {
        @Override
        public void run() {
            if(!running){
                return;
            }
            arrow_X1 += speed;
            arrow_X2 += speed;
            // Checked after the move and before the wrap, and a hold skips drawing that step. With
            // width 1000, after a wrap the tip passes 500 once arrow_X2 reaches 490; paused is set
            // and the step is reposted after 1000 ms. paused then stays set until a wrap brings
            // the tip back into the left half, so each pass holds only once.
            if (arrow_X2 + canvasWidth*0.0192875f >= canvasWidth/2f && !paused) {
                Timber.tag(TAG).d("first if statement in moveArrow");
                mHandler.postDelayed(this, 1000); // pause for a second
                paused = true;
                return;
            }
            else if (arrow_X2 + canvasWidth*0.0192875f <= canvasWidth/2f && paused) {
                Timber.tag(TAG).d("second if statement in moveArrow");
                paused = false;
            }
            final Canvas c = getHolder().lockCanvas();
            if (c != null) {
                // Wraps once the left edge passes the right side, keeping the same band length
                // (width plus tip) and placing the band just off the left edge.
                if (arrow_X1 > canvasWidth) {
                    arrow_X1 = 0f - (canvasWidth + canvasWidth*0.0192875f);
                    arrow_X2 = 0f;
                }
                draw(c);
                invalidate();
                getHolder().unlockCanvasAndPost(c);
            }
            mHandler.postDelayed(this, 20);
        }
    };
}
