/*
 * Runs two touch listeners in sequence for one view: the second listener sees an event only when
 * the first returns false, and the chain reports the event consumed if either listener consumed
 * it.
 */
package com.fentedex.foundation.android.layout;

import android.view.MotionEvent;
import android.view.View;

class ChainedTouchListener implements View.OnTouchListener {
    final InteractiveView owner;
    final View.OnTouchListener first;
    final View.OnTouchListener second;

    ChainedTouchListener(InteractiveView owner, View.OnTouchListener first, View.OnTouchListener second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!first.onTouch(v, event)) {
            boolean consumed = second.onTouch(v, event);

            // The second listener took the event, so a pending long press must not fire.
            if (consumed)
                v.cancelLongPress();

            return consumed;
        }

        // The first listener consumed the event, so the second never sees it and any pending long
        // press is left alone.
        return true;
    }
}
