package com.fentedex.foundation.android.advertising.banner;

import android.app.Activity;

import com.fentedex.foundation.advertising.mediation.AdDiagnosticsView;
import com.fentedex.foundation.advertising.mediation.AdLogicFactory;
import com.fentedex.foundation.android.advertising.mediation.MediationSetup;

class ActivityMediationFactory implements AdLogicFactory{
    final AdMediationManager owner;
    final Activity activity;

    ActivityMediationFactory(AdMediationManager owner, Activity activity){
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public AdDiagnosticsView create(){
        return new MediationSetup(activity);
    }
}
