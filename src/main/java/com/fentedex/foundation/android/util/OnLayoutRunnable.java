package com.fentedex.foundation.android.util;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs the action once, the first time a layout pass gives the view a non-zero width and height.
 */
final class OnLayoutRunnable implements ViewTreeObserver.OnGlobalLayoutListener {

    final View view;
    final Runnable action;

    OnLayoutRunnable(View view, Runnable action) {
        this.view = view;
        this.action = action;
    }

    @Override public void onGlobalLayout() {
        int width = view.getWidth();
        int height = view.getHeight();
        // Zero size in either dimension: ask for another layout and keep listening. A gone view
        // gets no size until it is shown, and showing it lays it out again.
        if (width <= 0 || height <= 0) {
            if (view.getVisibility() != View.GONE) {
                view.requestLayout();
            }
        } else {
            // Unregistered before running, so a layout triggered by the action cannot run it
            // twice.
            ViewUtils.removeOnGlobalLayoutListener(view, this);
            action.run();
        }
    }
}
