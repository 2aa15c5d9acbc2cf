/*
 * Tap listener for the viewer slides. Each tap flips the owner's autoHide flag.
 */
package com.rennovio.mirror;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Toggles the low profile UI on each tap of a slide
 */
class SlideCallback implements PhotoViewAttacher.OnViewTapListener {
    final ImageViewerActivity owner;
    final View view;

    SlideCallback(ImageViewerActivity owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // When autoHide is true, the tap sets low profile and the flag becomes false, so the next
        // tap clears it. The stored view is changed, not the tapped one.
        if (owner.autoHide) {
            owner.setLowProfileUi(this.view);
        } else {
            owner.clearLowProfileUi(this.view);
        }
        owner.autoHide = !owner.autoHide;
    }
}
