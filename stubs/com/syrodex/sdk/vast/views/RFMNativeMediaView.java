// Stand-in for the Syrodex (Rubicon) SDK's RFMNativeMediaView (the SDK needs its ad servers): only what this project's SDK files use.
package com.syrodex.sdk.vast.views;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syrodex.sdk.RFMNativeAssets;
import com.syrodex.sdk.ui.mediator.AdImplementation;
import com.syrodex.util.RFMLog;

/** Plays the media of a native ad; this stand-in plays nothing and shows a plain TextView. */
public class RFMNativeMediaView extends FrameLayout implements AdImplementation {

    /**
     * @param assets the native ad's assets, may be null
     * @param extras     the activity's intent extras, may be null
     */
    public RFMNativeMediaView(Context context, RFMNativeAssets assets, Bundle extras) {
        super(context);
    }

    @Override
    public View createAdView() {
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setText("Rubicon native ad");
        text.setGravity(Gravity.CENTER);
        addView(text);
        return this;
    }

    @Override
    public void load() {
        RFMLog.d("RFMNativeMediaView", "native", "load");
    }

    @Override
    public void show() {
        RFMLog.d("RFMNativeMediaView", "native", "show");
    }

    @Override
    public void destroy() {
        removeAllViews();
    }

    @Override
    public boolean allowBackPress() {
        return true;
    }
}
