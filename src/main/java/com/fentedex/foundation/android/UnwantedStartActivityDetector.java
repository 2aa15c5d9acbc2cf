package com.fentedex.foundation.android;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.Toast;

import com.fentedex.foundation.platform.PlatformSpecific;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import java.util.ArrayList;

/**
 * Unwanted "StartActivity" interstitial detector.
 * <p/>
 * <b>Usage:</b> call allowStart(intent) before calling startActivity(intent)
 */
public class UnwantedStartActivityDetector {
    private static final Logger log = LoggerFactory.getLogger("UnwantedStartActivityDetector");

    /**
     * Created lazily on the first getInstance call.
     */
    private static UnwantedStartActivityDetector instance = null;

    private boolean paused;
    /**
     * Static, so interaction marks are shared by the process. Zero means no interaction has been
     * marked yet.
     */
    private static long lastInteractionTime;
    private static long interactionWindow;
    private final ArrayList<IntentGate> filters = new ArrayList<IntentGate>();

    public static UnwantedStartActivityDetector getInstance() {
        if (instance == null) {
            instance = new UnwantedStartActivityDetector();
        }
        return instance;
    }

    private UnwantedStartActivityDetector() {

    }

    /**
     * Long interaction.
     * <p/>
     * This will set the time window to 40 seconds from now.
     */
    public void markLongInteraction() {
        lastInteractionTime = SystemClock.elapsedRealtime();
        // The window counts from lastInteractionTime: 40 * 1000 ms = 40 s.
        interactionWindow = 40 * 1000;
    }

    /**
     * Short interaction.
     * <p/>
     * This will set the time window to 10 seconds from now.
     */
    public void markShortInteraction() {
        lastInteractionTime = SystemClock.elapsedRealtime();
        interactionWindow = 10 * 1000;
    }

    /**
     * Checks if the intent is allowed to start and logs it.
     *
     * @param intent the intent
     * @return the allowed
     */
    public boolean isAllowed(Intent intent) {
        return checkIntent(intent);
    }

    /**
     * Checks if all the intents are allowed to start and logs it.
     *
     * @param multipleIntents the intents
     * @return the allowed
     */
    public boolean areAllowed(Intent[] multipleIntents) {
        boolean allowed = true;

        // Stops at the first blocked intent. An empty array counts as allowed.
        for (Intent intent : multipleIntents) {
            boolean f = checkIntent(intent);
            if (!f) {
                allowed = false;
                break;
            }
        }
        return allowed;
    }

    public void addFilter(IntentGate filter) {
        filters.add(filter);
    }

    /**
     * Allow start.
     *
     * @param i the intent
     */
    public void allowStart(Intent i) {
        // checkIntent allows any intent carrying this extra, without consulting filters or the
        // interaction window.
        i.putExtra("allow_start_activity", true);
    }

    /**
     * Check the intent and log it if necessary
     *
     * @param i The intent to check
     * @return true if the intent was allowed to start, false if it is blocked
     */
    private boolean checkIntent(Intent i) {
        // A null intent is always blocked, with a warning.
        boolean allow = false;
        if (i == null) {
            log.warn("Received NULL intent!");
            return allow;
        }

        // Pausing or the allow extra returns before filters, logging and the debug toast.
        if (paused || i.getBooleanExtra("allow_start_activity", false)) {
            allow = true;
            return allow;
        }

        boolean p = false;
        // The first allowing filter ends the loop. A filter that throws is logged and counts as
        // not allowing.
        for (IntentGate g : filters) {
            try {
                p = g.allowsIntent(i);
            }catch(Exception e){
                log.log("Failed checking whitelist filter for intent: " + i.toString(), e);
            }
            if (p) {
                break;
            }
        }

        allow = false;
        // Allowed while now is before lastInteractionTime + interactionWindow. For example, a
        // short mark at 1000 ms allows starts until 11000 ms. elapsedRealtime is unaffected by
        // wall-clock changes.
        if ((lastInteractionTime + interactionWindow) > SystemClock.elapsedRealtime()) {
            allow = true;
        }

        // A recent interaction or any allowing filter is enough.
        allow = allow | p;

        if (!allow) {
            //Starting activity is not allowed, log it
            String s = lastInteractionTime == 0 ?
                    "no user interaction" :
                    (SystemClock.elapsedRealtime() - lastInteractionTime) + "ms since last user interaction";

            log.debug("Starting intent blocked (%s).\nIntent: %s", s, i.toString());

            // Debug builds also show the blocked intent on screen.
            if (PlatformSpecific.getInstance().isDebug()) {
                Toast.makeText(BaseApplication.getInstance(),
                        "Starting intent blocked.\nIntent: " + i.toString(), Toast.LENGTH_LONG).show();
            }
        }

        return allow;
    }

    /**
     * While paused, every non-null intent is allowed.
     */
    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
