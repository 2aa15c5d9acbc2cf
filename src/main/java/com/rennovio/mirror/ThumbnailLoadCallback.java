/*
 * Picasso callback that, once the image has loaded into the view, attaches a PhotoViewAttacher for
 * zoom and pan and sends taps to the fragment's listener.
 */
package com.rennovio.mirror;

import android.widget.ImageView;

import com.squareup.picasso.Callback;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Only onSuccess reaches the fragment's listener; onError does nothing.
 */
class ThumbnailLoadCallback implements Callback {
    final ScreenSlideFragment fragment;
    final ImageView imageView;

    ThumbnailLoadCallback(ScreenSlideFragment fragment, ImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess() {
        // A new attacher is created on each successful load of this view.
        new PhotoViewAttacher(imageView).setOnViewTapListener(fragment.listener);
    }

    @Override
    public void onError() {
    }
}
