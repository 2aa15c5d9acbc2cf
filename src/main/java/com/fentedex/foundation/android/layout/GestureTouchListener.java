/*
 * Base touch listener for an InteractiveView. It forwards every motion event to the view's touch
 * subject and raises the down, up or cancel event for those actions. It returns the handled flag,
 * so the gesture counts as consumed only after a click or long click has set that flag.
 */
package com.fentedex.foundation.android.layout;

import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener {
    final InteractiveView owner;

    GestureTouchListener(InteractiveView ownerView) {
        owner = ownerView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        owner.touchSubject.raise(motionEvent);

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture starts unhandled; the click and long-click listeners set the
                // flag later in the same gesture.
                owner.handled = false;
                owner.downHandler.raise(owner);
                break;
            case MotionEvent.ACTION_UP:
                owner.upHandler.raise(owner);
                break;
            case MotionEvent.ACTION_CANCEL:
                owner.cancelHandler.raise(owner);
                break;
        }

        return owner.handled;
    }
}
