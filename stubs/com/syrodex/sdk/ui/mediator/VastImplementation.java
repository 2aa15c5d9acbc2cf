// Stand-in for the Syrodex (Rubicon) SDK's VastImplementation (the SDK needs its ad servers): only what this project's SDK files use.
package com.syrodex.sdk.ui.mediator;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.syrodex.sdk.AdState;
import com.syrodex.util.RFMLog;

/** Plays a VAST video creative; this stand-in plays nothing and shows a plain TextView instead. */
public class VastImplementation implements AdImplementation {
    private final Context context;
    private TextView view;

    /**
     * @param adState state of the ad, may be null
     * @param extras  the activity's intent extras, may be null
     */
    public VastImplementation(Context context, AdState.AdStateRO adState, Bundle extras) {
        this.context = context;
    }

    @Override
    public View createAdView() {
        view = new TextView(context);
        view.setText("Rubicon video ad");
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    public void load() {
        RFMLog.d("VastImplementation", "adRequest", "load");
    }

    @Override
    public void show() {
        RFMLog.d("VastImplementation", "adRequest", "show");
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
