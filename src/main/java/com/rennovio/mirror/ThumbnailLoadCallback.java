package com.rennovio.mirror;

import android.widget.ImageView;

import c.a.a.a.d;

import com.e.a.e;

/**
 * Only a reaches the fragment's listener; b does nothing.
 */
class ThumbnailLoadCallback implements e {
    final ScreenSlideFragment fragment;
    final ImageView imageView;

    ThumbnailLoadCallback(ScreenSlideFragment fragment, ImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public void a() {
        new d(imageView).a(fragment.listener);
    }

    @Override
    public void b() {
    }
}
