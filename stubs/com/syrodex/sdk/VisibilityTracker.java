// Stand-in for the Syrodex (Rubicon) SDK's VisibilityTracker (the SDK needs its ad servers): only what this project's SDK files use.
package com.syrodex.sdk;

/** Tells listeners when an ad view becomes visible or hidden; this stand-in never does. */
public class VisibilityTracker {

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    public void addVisibilityListener(VisibilityListener listener) {
    }
}
