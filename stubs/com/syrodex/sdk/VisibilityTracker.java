// Stand-in for the Syrodex (Rubicon) SDK's VisibilityTracker (not served by any registry): only what this project's SDK files use.
package com.syrodex.sdk;

import java.util.ArrayList;
import java.util.List;

/** Tells listeners when an ad view becomes visible or hidden. */
public class VisibilityTracker {

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    private final List<VisibilityListener> listeners = new ArrayList<VisibilityListener>();

    public void addVisibilityListener(VisibilityListener listener) {
        listeners.add(listener);
    }
}
