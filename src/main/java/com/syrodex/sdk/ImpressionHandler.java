/*
 * Fires a tracking URL once an ad has been reported visible: create hooks a listener into the
 * given VisibilityTracker, the listener accumulates visible time from its callbacks, and
 * fireImpression submits a FetchURLTask to the shared executor at most once per handler.
 */
package com.syrodex.sdk;

import com.syrodex.util.FetchURLTask;
import com.syrodex.util.RFMExecutorService;
import com.syrodex.util.RFMLog;

/**
 * Subscribes to visibility callbacks and fires the impression URL when appropriate, based on
 * viewtime.
 */
public class ImpressionHandler {

    private String url;
    private ImpressionListener listener;
    private boolean fired = false;

    private ImpressionHandler(String url) {
        this.url = url;
        this.listener = new ImpressionListener();
    }

    static ImpressionHandler create(String url, VisibilityTracker visibilityTracker) {
        // No tracker means nothing can report visibility, so no handler is made.
        if (visibilityTracker == null) return null;

        ImpressionHandler impressionHandler = new ImpressionHandler(url);
        visibilityTracker.addVisibilityListener(impressionHandler.listener);
        return impressionHandler;
    }

    class ImpressionListener implements VisibilityTracker.VisibilityListener {

        long visibleDuration = 0L;

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                // Each visible callback counts as 150 ms and any invisible one resets the total to
                // zero.
                visibleDuration += 150L;
            } else {
                visibleDuration = 0L;
            }
            // Since one visible callback adds 150, which already meets 100, the first visible
            // report fires the impression.
            if (visibleDuration >= 100L) {
                fireImpression();
            }
        }
    }

    private synchronized void fireImpression() {
        if (!fired) {
            if (RFMLog.canLogDebug())
                RFMLog.d(ImpressionHandler.class.getSimpleName(), "adTracking", "Fire impression tracker, " + url);

            FetchURLTask fetchURLTask = new FetchURLTask(url, null, null);

            try {
                RFMExecutorService.instance().getExecutorService().submit(fetchURLTask);
            } catch (Exception e) {
                RFMLog.e(ImpressionHandler.class.getSimpleName(), "adTracking", "Failed to firing impression tracker, " + e.getMessage() + e.getCause());
            }
            // Set even when submitting threw, so a failed attempt is not retried.
            fired = true;
        }
    }

}
