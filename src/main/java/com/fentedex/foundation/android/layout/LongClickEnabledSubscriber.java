/*
 * Callback for the long-click event: given true it sets a LongClickListener on the native view;
 * given false it leaves any listener already there in place.
 */
package com.fentedex.foundation.android.layout;

import delegates.Callback;

class LongClickEnabledSubscriber implements Callback {
    final InteractiveView target;

    LongClickEnabledSubscriber(InteractiveView target) {
        this.target = target;
    }

    @Override
    public void Invoke(Object arg) {
        applyLongClickListener((Boolean)arg);
    }

    public void applyLongClickListener(Boolean longClickEnabled) {
        if (longClickEnabled)
            target.getNativeView2().setOnLongClickListener(new LongClickListener(this));
    }
}
