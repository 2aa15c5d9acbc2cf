/*
 * AdLogicFactory bound to one activity. Each create call builds a new AndroidAdDiagnosticsLayout
 * on that activity.
 */
package com.fentedex.foundation.android.advertising.banner;

import android.app.Activity;

import com.fentedex.foundation.advertising.mediation.AdDiagnosticsView;
import com.fentedex.foundation.advertising.mediation.AdLogicFactory;
import com.fentedex.foundation.android.advertising.mediation.AndroidAdDiagnosticsLayout;

class ActivityMediationFactory implements AdLogicFactory{
    final BannerAdController owner;
    final Activity activity;

    ActivityMediationFactory(BannerAdController owner, Activity activity){
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public AdDiagnosticsView create(){
        // The activity is the layout's context, so each diagnostics view belongs to that activity
        // rather than to the application.
        return new AndroidAdDiagnosticsLayout(activity);
    }
}
