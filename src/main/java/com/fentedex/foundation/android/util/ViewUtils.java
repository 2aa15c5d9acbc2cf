package com.fentedex.foundation.android.util;

import android.view.View;
import android.view.ViewTreeObserver;

public class ViewUtils {

    /**
     * Runs the action once, after the first layout pass that gives the view a size.
     */
    public static void runAfterLayout(View view, Runnable action) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new OnLayoutRunnable(view, action));
    }

    public static void removeOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
