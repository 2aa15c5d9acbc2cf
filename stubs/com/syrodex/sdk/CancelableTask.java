// Stand-in for the Syrodex (Rubicon) SDK's CancelableTask (the SDK needs its ad servers): only what this project's SDK files use.
package com.syrodex.sdk;

/** A background task that can be told to stop and drop its result. */
public interface CancelableTask {
    void cancelTask();
}
