/*
 * Seek bar drawn and operated vertically, with the minimum at the bottom. It reuses the horizontal
 * layout of the base class by swapping width and height in onSizeChanged and onMeasure. onDraw
 * rotates the canvas so that the horizontal drawing runs along the view's height. Touch handling
 * is replaced: vertical movement sets progress directly, and the stored listener is notified from
 * this class.
 */
package com.rennovio.mirror.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * Custom ui element that renders a vertical seek bar
 *
 */
public class VerticalSeekBar extends SeekBar
{
    /**
     * Kept here instead of being passed to SeekBar, so only this class's touch code reports to it.
     */
    private OnSeekBarChangeListener listener;

    public VerticalSeekBar(Context context)
    {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The base measured the bar as horizontal against the swapped specs, so swapping its
        // result back gives the vertical size.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas c)
    {
        // Rotating by -90 degrees and then shifting by the height maps the horizontal track onto
        // the view with its start at the bottom.
        c.rotate(-90);
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean result = false;
        if (isEnabled())
        {
            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    if (listener != null)
                    {
                        listener.onStartTrackingTouch(this);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (listener != null)
                    {
                        listener.onStopTrackingTouch(this);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Y is measured from the top, so it is inverted. For example, with max 100 and
                    // height 400, a touch at y=100 gives 100 - 25 = 75.
                    int progress = getMax() - (int) (getMax() * event.getY() / getHeight());

                    // Ensure progress stays within boundaries
                    progress = Math.max(progress, 0);
                    progress = Math.min(progress, getMax());

                    setProgress(progress); // Draw progress

                    if (listener != null)
                    {
                        listener.onProgressChanged(this, progress, true);
                    }

                    break;
            }
            // Every event is consumed while the bar is enabled, including ones that are not down,
            // up or move; a disabled bar returns false.
            result = true;
        }
        return result;
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l)
    {
        listener = l;
    }

    @Override
    public synchronized void setProgress(int progress)
    {
        super.setProgress(progress);
        // Re-runs the swapped size handling with the current size so the base repositions the
        // thumb and track for the new progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }
}
