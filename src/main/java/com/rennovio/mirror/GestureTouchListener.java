package com.rennovio.mirror;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Template class to run basic gestures.  it ignores touches with more than one finger, but sends
 * events for horizontal & vertical scrolling, down, double, single, long press, and releasing the finger.
 * It also adjusts the x & y axes depending on the screen rotation
 */

public class GestureTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;
    /**
     * Updated on every touch; the adapter reads it to drop long presses once more than one finger
     * is down.
     */
    int pointerCount;
    /**
     * Expected to be 0, 90, 180 or 270; any other value produces no scroll callbacks. Defaults to
     * 0.
     */
    int rotation;
    /**
     * Null from each down event until the first scroll of that gesture picks an axis.
     */
    ScrollAxis scrollAxis;

    /**
     * Creates the gesture detector for this listener.
     *
     * @param context the activity
     */
    public GestureTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureEventAdapter(this));
    }

    /**
     * Sets the screen rotation for axis corrections
     *
     * @param rotation the rotation
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    /**
     * If a single finger is used, it sends the event, if the finger has reached the end,
     * it triggers an onTouchEnd event
     *
     * @param v     unused
     * @param event the touch event
     * @return the gesture detector's result for single finger touches, otherwise false
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        pointerCount = event.getPointerCount();
        // onTouchEnd runs before the detector sees the up event, and whatever the pointer count.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onTouchEnd();
        }
        // Events with more than one pointer never reach the detector and return false.
        return (pointerCount == 1) && gestureDetector.onTouchEvent(event);
    }

    /**
     * on left to right scroll events
     *
     * @param distance the pixel distance scrolled
     */
    public void onHorizontalScroll(float distance) {
        // No-op.  User implementaion here.
    }

    /**
     * on bottom to top scroll events
     *
     * @param distance the pixel distance scrolled
     */
    public void onVerticalScroll(float distance) {
        // No-op.  User implementaion here.
    }

    /**
     * Called when the initial down touch event occurs
     */
    public void onDown() {
        // No-op.  User implementaion here.
    }

    /**
     * Called on single finger single tap events
     */
    public void onSingleTap() {
        // No-op.  User implementaion here.
    }

    /**
     * Called on single finger double tap events
     */
    public void onDoubleTap() {
        // No-op.  User implementaion here.
    }

    /**
     * Called after a long press
     */
    public void onLongPress() {
        // No-op.  User implementaion here.
    }

    /**
     * End event that triggers when the finger has been removed from the screen.
     */
    public void onTouchEnd() {
        // No-op.  User implementation here.
    }


}
