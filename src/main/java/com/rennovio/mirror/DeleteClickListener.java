/*
 * Handles a click on the viewer's delete button by deleting whichever page the pager is showing at
 * that moment.
 */
package com.rennovio.mirror;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    final ImageViewerActivity viewer;
    final SafeViewPager pager;

    DeleteClickListener(ImageViewerActivity viewer, SafeViewPager pager) {
        this.viewer = viewer;
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        viewer.deleteImageAt(pager.getCurrentItem());
    }
}
