/*
 * Click listener that closes the image viewer by finishing its activity, whichever view was
 * tapped.
 */
package com.rennovio.mirror;

import android.view.View;

class ActivityCloseListener implements View.OnClickListener {
    final ImageViewerActivity activity;

    ActivityCloseListener(ImageViewerActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
