/*
 * Dialog button listener that finishes the camera activity whichever button was pressed, since the
 * which argument is ignored.
 */
package com.rennovio.mirror;

import android.content.DialogInterface;

class DialogCloseListener implements DialogInterface.OnClickListener {
    final CameraActivity activity;

    DialogCloseListener(CameraActivity activity) {this.activity = activity;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
