/*
 * Fragment pager over the owner's images list. Each entry becomes a ScreenSlideFragment for the
 * path that MirrorFile resolves from it, and all pages share one tap listener.
 */
package com.rennovio.mirror;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import uk.co.senab.photoview.PhotoViewAttacher;

import com.rennovio.mirror.core.MirrorFile;

class SlidePagerAdapter extends FragmentStatePagerAdapter {
    final ImageViewerActivity owner;
    private PhotoViewAttacher.OnViewTapListener listener;

    public SlidePagerAdapter(ImageViewerActivity owner, FragmentManager fm, PhotoViewAttacher.OnViewTapListener listener) {
        super(fm);
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call, and position indexes owner.images directly.
        return ScreenSlideFragment.newInstance(MirrorFile.create(owner, owner.images.get(position)).getPath(), listener);
    }

    @Override
    public int getCount() {
        // The size is read live, so the page count follows owner.images after
        // notifyDataSetChanged.
        return owner.images.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: every page is recreated when the data set changes
        return -2;
    }
}
