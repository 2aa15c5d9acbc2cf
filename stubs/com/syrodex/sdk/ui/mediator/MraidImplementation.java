// Stand-in for the Syrodex (Rubicon) SDK's MraidImplementation (the SDK needs its ad servers): only what this project's SDK files use.
package com.syrodex.sdk.ui.mediator;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.syrodex.sdk.AdState;
import com.syrodex.util.RFMLog;

/** Shows an MRAID creative; this stand-in runs no creative and shows a plain TextView instead. */
public class MraidImplementation implements AdImplementation {
    private final Context context;
    private final boolean interstitial;
    private TextView view;

    /**
     * @param adState      state of the ad, may be null
     * @param adData       the creative markup, may be null
     * @param interstitial whether the ad is shown full screen
     * @param extras       the activity's intent extras, may be null
     */
    public MraidImplementation(Context context, AdState.AdStateRO adState, String adData, boolean interstitial, Bundle extras) {
        this.context = context;
        this.interstitial = interstitial;
    }

    @Override
    public View createAdView() {
        view = new TextView(context);
        view.setText(interstitial ? "Rubicon interstitial ad" : "Rubicon ad");
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    public void load() {
        RFMLog.d("MraidImplementation", "adRequest", "load");
    }

    @Override
    public void show() {
        RFMLog.d("MraidImplementation", "adRequest", "show");
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public boolean allowBackPress() {
        return true;
    }
}
