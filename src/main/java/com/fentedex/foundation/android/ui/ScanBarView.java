/*
 * Draws a narrow bar that moves one step per tick across the view, wraps at the end and is colored
 * by how late the latest tick ran. reset starts the schedule. Each tick records its lateness,
 * advances the bar, moves its target time forward 100 ms and posts itself again, so the cadence
 * holds instead of drifting.
 */
package com.fentedex.foundation.android.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.fentedex.foundation.time.Clock;

/**
 * Utility view for benchmarking.
 *
 * This component display a moving bar. The color shows how late the last tick ran.
 */
public class ScanBarView extends View {
    /**
     * position climbs to 500 and resets to 0 when it would pass it.
     */
    private final float period = 500;
    private final int tickMillis = 100;

    private float position;
    private long startTime;
    /**
     * How many milliseconds after its scheduled time the current tick ran.
     */
    private long elapsed;

    private Paint paint;
    private Runnable ticker;

    public ScanBarView(Context context) {
        super(context);
        initialize();
    }

    public ScanBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ScanBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScanBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initialize();
    }

    private void initialize(){
        setBackgroundColor(0xff000000);

        paint = new Paint();
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        ticker = new RedrawTask(this);
    }

    public void reset(){
        position = 0;
        startTime = Clock.now();
        elapsed = 0;

        tick();
    }

    final void tick(){
        // startTime holds this tick's scheduled time, so the difference is its lateness; right
        // after reset it is close to 0.
        elapsed = Clock.now() - startTime;

        this.position += 1;
        if (this.position > period){
            this.position = 0;
        }

        // The next target is set from the planned time, not from now. Example: a tick planned for
        // 1000 that runs at 1030 sets the next target to 1100 and waits 70 ms.
        startTime += this.tickMillis;
        // If the next target has already passed, the tick is posted with no delay.
        long interval = Math.max(startTime - Clock.now(), 0);

        this.invalidate();
        this.postDelayed(ticker, interval);
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);

        paint.setColor(colorFor(elapsed));

        // Example: position 250 on a view 1000 px wide puts the bar at x=500, 20 px wide (one
        // fiftieth of the width).
        float p = this.position / this.period;
        float x0 = p * getMeasuredWidth();
        float x1 = x0 + getMeasuredWidth() / 50f;


        canvas.drawRect(x0, 0, x1, getMeasuredHeight(), paint);
    }

    private int colorFor(long elapsed){
        // Example: a tick that ran 12 ms late draws orange.
        if (elapsed < 5)  {
            return 0xffffffff; //white
        }
        if (elapsed < 10){
            return 0xffffff00; //yellow
        }
        if (elapsed < 20) {
            return Color.rgb(0xff, 0xa5, 0x00); //orange
        }
        return 0xffff0000; //red
    }
}
