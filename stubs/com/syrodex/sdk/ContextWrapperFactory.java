// Stand-in for the Syrodex (Rubicon) SDK's ContextWrapperFactory (the SDK needs its ad servers): only what this project's SDK files use.
package com.syrodex.sdk;

import android.content.Context;

/** Wraps the base context of the SDK's activities; this stand-in returns it unchanged. */
public class ContextWrapperFactory {
    public static Context wrap(Context base) {
        return base;
    }
}
