/*
 * Callback held by the click event: when invoked with true it sets a ClickListener on the native
 * view and chains a TouchActionListener after the gesture listener; when invoked with false it
 * changes nothing.
 */
package com.fentedex.foundation.android.layout;

import delegates.Callback;

class ClickTouchSubscriber implements Callback {
    final InteractiveView target;

    ClickTouchSubscriber(InteractiveView target) {
        this.target = target;
    }

    @Override
    public void Invoke(Object arg) {
        onEnabledChanged((Boolean)arg);
    }

    public void onEnabledChanged(Boolean clickEnabled) {
        if (clickEnabled) {
            target.getNativeView2().setOnClickListener(new ClickListener(this));
            target.chainTouchListener(new TouchActionListener(this));
        }
    }
}
