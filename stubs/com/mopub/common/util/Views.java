// Stand-in for the MoPub SDK's com.mopub.common.util.Views (the SDK needs its ad servers): only the members this project calls.
package com.mopub.common.util;

import android.view.View;
import android.view.ViewGroup;

public class Views {

    /** Detaches the view from its parent, if it has one that is a ViewGroup. */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
