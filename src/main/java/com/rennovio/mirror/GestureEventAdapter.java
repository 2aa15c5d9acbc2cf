package com.rennovio.mirror;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Converts a {@link android.view.GestureDetector.SimpleOnGestureListener} into the extra methods
 * under {@link GestureTouchListener}
 */
final class GestureEventAdapter extends GestureDetector.SimpleOnGestureListener {
    final GestureTouchListener owner;

    /**
     * Initializes the event to an existing gesture listener
     *
     * @param owner the parent listener
     */
    GestureEventAdapter(GestureTouchListener owner) {
        this.owner = owner;
    }

    /**
     * Notifies listener of the down event and resets the X/Y scrolling state
     *
     * @param e the motion event
     * @return true
     */
    @Override
    public boolean onDown(MotionEvent e) {
        owner.onDown();
        // Clearing the axis lets each new gesture choose its own.
        owner.scrollAxis = null;
        return true;
    }

    /**
     * Selects a scroll dimension and sends the correct event to the user
     *
     * @param e1        the motion events
     * @param e2        the current motion event
     * @param distanceX unused
     * @param distanceY unused
     * @return the result of the default handling
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The axis is fixed on the first scroll from the total movement since down; ties go to Y.
        // Example: x moved 30, y moved -10 gives X.
        if (owner.scrollAxis == null) {
            float yDiff = e2.getY() - e1.getY();
            float xDiff = e2.getX() - e1.getX();
            if (Math.abs(xDiff) > Math.abs(yDiff)) {
                owner.scrollAxis = ScrollAxis.X_AXIS;
            } else {
                owner.scrollAxis = ScrollAxis.Y_AXIS;
            }
        }
        // Distances are totals since the down event, not per-event deltas. At rotation 0, a finger
        // moving up from y 500 to y 400 gives onVerticalScroll(100); moving right gives a positive
        // horizontal value.
        switch (owner.rotation) {
            case 0:
                if (owner.scrollAxis == ScrollAxis.Y_AXIS) {
                    owner.onVerticalScroll(e1.getY() - e2.getY());
                } else {
                    owner.onHorizontalScroll(e2.getX() - e1.getX());
                }
                break;
            // At 90 and 270 the screen axes swap, so a Y-axis drag reports horizontal and an
            // X-axis drag reports vertical.
            case 90:
                if (owner.scrollAxis == ScrollAxis.Y_AXIS) {
                    owner.onHorizontalScroll(e1.getY() - e2.getY());
                } else {
                    owner.onVerticalScroll(e1.getX() - e2.getX());
                }
                break;
            case 270:
                if (owner.scrollAxis == ScrollAxis.Y_AXIS) {
                    owner.onHorizontalScroll(e2.getY() - e1.getY());
                } else {
                    owner.onVerticalScroll(e2.getX() - e1.getX());
                }
                break;
            // At 180 both signs are reversed from rotation 0.
            case 180:
                if (owner.scrollAxis == ScrollAxis.Y_AXIS) {
                    owner.onVerticalScroll(e2.getY() - e1.getY());
                } else {
                    owner.onHorizontalScroll(e1.getX() - e2.getX());
                }
                break;
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    /**
     * Notifies listener of the tap event
     *
     * @param e the motion event
     * @return true
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        owner.onSingleTap();
        // Returning true marks the tap as consumed.
        return true;
    }

    /**
     * Notifies listener of the double tap event
     *
     * @param e the motion event
     * @return true
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        owner.onDoubleTap();
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // The detector fires long press on a timer; it never sees a second finger come down, so
        // the count is checked here.
        if (owner.pointerCount == 1) {
            owner.onLongPress();
        }
    }
}
