// Stand-in for the Syrodex (Rubicon) SDK's AdState (the SDK needs its ad servers): only what this project's SDK files use.
package com.syrodex.sdk;

/** State of a shown ad. */
public class AdState {

    /** Read-only view of an AdState, handed to the ad implementations. */
    public static class AdStateRO {
    }
}
