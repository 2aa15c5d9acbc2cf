/*
 * Second listener in the click chain. It notifies the event sink once per gesture: with postMasked
 * and value 1 on press when clickOnPress is set, otherwise with post on release. It always returns
 * false, so it never consumes the event or cancels a pending long press.
 */
package com.fentedex.foundation.android.layout;

import android.view.MotionEvent;
import android.view.View;

import com.fentedex.foundation.ui.dispatch.EventSink;

class TouchActionListener implements View.OnTouchListener {
    final ClickTouchSubscriber owner;

    TouchActionListener(ClickTouchSubscriber subscriber) {
        owner = subscriber;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (owner.target.clickOnPress) {
                    EventSink sink = owner.target.eventHandler;

                    sink.postMasked(owner.target, 1L);
                }

                break;
            case MotionEvent.ACTION_UP:
                if (!owner.target.clickOnPress) {
                    EventSink sink = owner.target.eventHandler;

                    sink.post(owner.target);
                }

                break;
        }

        return false;
    }
}
