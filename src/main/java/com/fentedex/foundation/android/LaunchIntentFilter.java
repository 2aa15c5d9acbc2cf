/*
 * Gate that allows an intent only when both its action and its component match those of this
 * package's launcher intent from the package manager.
 */
package com.fentedex.foundation.android;

import android.content.Intent;

import com.fentedex.foundation.util.IntentComparator;

class LaunchIntentFilter implements IntentGate{
    final BaseApplication context;

    LaunchIntentFilter(BaseApplication context){
        this.context = context;
    }

    @Override
    public boolean allowsIntent(Intent activeIntent){
        Intent goodIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A package with no launch intent allows nothing.
        if(goodIntent == null){
            return false;
        }
        return IntentComparator.matches(activeIntent.getAction(), goodIntent.getAction()) && IntentComparator.matches(activeIntent.getComponent(), goodIntent.getComponent());
    }
}
