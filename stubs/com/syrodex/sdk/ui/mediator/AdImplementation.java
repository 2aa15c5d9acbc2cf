// Stand-in for the Syrodex (Rubicon) SDK's AdImplementation (the SDK needs its ad servers): only what this project's SDK files use.
package com.syrodex.sdk.ui.mediator;

import android.view.View;

/** Renders one kind of creative inside RFMActivity. */
public interface AdImplementation {
    View createAdView();

    void load();

    void show();

    void destroy();

    /** Whether the back key may close the activity. */
    boolean allowBackPress();
}
