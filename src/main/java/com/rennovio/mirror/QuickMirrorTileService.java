/*
 * Quick settings tile for Android N and later. Its label is the app name, and its action opens the
 * mirror screen and collapses the shade.
 */
package com.rennovio.mirror;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;

import com.fentedex.foundation.android.UnwantedStartActivityDetector;
import com.fentedex.foundation.android.g.ButtonTileService;

@TargetApi(Build.VERSION_CODES.N)
public class QuickMirrorTileService extends ButtonTileService {

    @Override
    protected void onButtonAction() {
        Intent mirrorAction = new Intent(this, ShortcutActivity.class);
        // A service is not an activity, so starting an activity from here needs NEW_TASK.
        mirrorAction.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent is marked as allowed with the start detector before it is launched.
        UnwantedStartActivityDetector.getInstance().allowStart(mirrorAction);
        startActivityAndCollapse(mirrorAction);
    }

    @Override
    protected String getTileLabel() {
        return getString(R.string.app_name);
    }
}
