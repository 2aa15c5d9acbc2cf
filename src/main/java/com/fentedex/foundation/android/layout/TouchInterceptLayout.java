/*
 * A RelativeLayout that lets one listener decide touch interception. It also absorbs
 * IllegalArgumentException thrown while collecting children for accessibility. When an intercept
 * listener is set, its onTouch result fully replaces the default interception; otherwise
 * RelativeLayout's own behavior applies. The exception is reported to the usage logger at most
 * once per process, through a static flag shared by all instances.
 */
package com.fentedex.foundation.android.layout;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.fentedex.foundation.event.UsageLogger;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import java.util.ArrayList;

/**
 * Custom layout created to replace RelativeLayout and to provide custom
 * implementation for onInterceptTouch event dispatch. RelativeLayout
 * which is overrided here also contains overriding of addChildrenForAccessibility method.
 */

public class TouchInterceptLayout extends RelativeLayout {
    private View.OnTouchListener customInterceptListener;
    private UsageLogger reporter;
    private static final Logger logger = LoggerFactory.getLogger("EnhancedRelativeLayout");
    /**
     * Set only after a report is actually sent, so instances without a reporter leave it false and
     * a later instance with a reporter can still log.
     */
    private static boolean loggedError = false;

    public TouchInterceptLayout(Context context)
    {
        this(context, null);
    }

    public TouchInterceptLayout(Context context, UsageLogger reporter) {
        super(context);

        this.reporter = reporter;
    }

    @TargetApi(16)
    @Override
    public void addChildrenForAccessibility(ArrayList<View> outChildren) {
        // The exception is swallowed, and outChildren may hold whatever the framework added before
        // it threw.
        try
        {
            super.addChildrenForAccessibility(outChildren);
        }
        catch (IllegalArgumentException e)
        {
            if (!loggedError)
            {
                if (reporter != null)
                {
                    reporter.logEventName("IllegalArgumentException - Comparison method error is occured");

                    loggedError = true;
                }
            }
        }
    }

    /**
     * The listener can be set only once, and a second call throws even with the same listener;
     * passing null leaves it unset, so a later call still succeeds.
     */
    public void setCustomInterceptTouchListener(View.OnTouchListener listener) {
        if (customInterceptListener != null)
            throw new UnsupportedOperationException("Cannot change custom intercept touch listener once it is set.");

        customInterceptListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the gesture away from children; the listener receives this layout
        // as its view argument.
        if (customInterceptListener != null)
            return customInterceptListener.onTouch(this, ev);

        return super.onInterceptTouchEvent(ev);
    }
}
