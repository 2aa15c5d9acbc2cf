/*
 * Builds one page of the image viewer. newInstance puts the image path in the arguments bundle and
 * keeps the tap listener in a field. onCreate reads the path back, and onCreateView inflates an
 * ImageView and has Picasso load the file into it, fitted and center-cropped, with a
 * ThumbnailLoadCallback built from this fragment and that view.
 */
package com.rennovio.mirror;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import uk.co.senab.photoview.PhotoViewAttacher;

import java.io.File;

public class ScreenSlideFragment extends Fragment {
    private String imagePath;

    /**
     * The listener lives only in this field, not in the bundle, so a fragment the system recreates
     * from saved state has null here.
     */
    PhotoViewAttacher.OnViewTapListener listener;

    public static ScreenSlideFragment newInstance(String imagePath, PhotoViewAttacher.OnViewTapListener listener) {
        ScreenSlideFragment f = new ScreenSlideFragment();

        Bundle args = new Bundle();
        args.putString("image", imagePath);
        f.setArguments(args);

        f.listener = listener;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is set only when the fragment was made through newInstance.
        imagePath = getArguments().getString("image");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ImageView photoView = (ImageView) inflater.inflate(R.layout.fragment_screen_slide_page, container, false);

        ThumbnailLoadCallback callback = new ThumbnailLoadCallback(this, photoView);
        Picasso.with(getContext())
                .load(new File(imagePath))
                .fit().centerCrop()
                .into(photoView, callback);
        return photoView;
    }
}
