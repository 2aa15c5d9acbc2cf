/*
 * Callback shared by the touch, down, up and cancel events. Any invocation installs the view's
 * single GestureTouchListener as the native touch listener, whatever Boolean it receives,
 * replacing a chained listener if one was set.
 */
package com.fentedex.foundation.android.layout;

import delegates.Callback;

class TouchEnabledSubscriber implements Callback {
    final InteractiveView target;

    TouchEnabledSubscriber(InteractiveView view) {
        target = view;
    }

    @Override
    public void Invoke(Object arg) {
        applyTouchListener((Boolean)arg);
    }

    public void applyTouchListener(Boolean touchEnabled) {
        target.getNativeView2().setOnTouchListener(target.getTouchListener());
    }
}
