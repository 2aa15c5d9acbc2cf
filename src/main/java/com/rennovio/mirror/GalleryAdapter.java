/*
 * Grid adapter that reads the activity's imagePaths list directly, so it shows nothing until that
 * list is set and reflects changes after notifyDataSetChanged. Each cell is an ImageView from
 * gallery_item, reused when the grid passes one back, loaded by Picasso as a 200 by 200
 * center-cropped thumbnail.
 */
package com.rennovio.mirror;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.rennovio.mirror.core.MirrorFile;

import java.io.File;

public class GalleryAdapter extends BaseAdapter {
    final GalleryActivity activity;
    private Context context;

    public GalleryAdapter(GalleryActivity activity, Context c) {
        context = c;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which lets the grid show its empty view before permission.
        return activity.imagePaths != null ? activity.imagePaths.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return activity.imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item has id 0, so the grid gets no stable item identity.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            imageView = (ImageView) inflater.inflate(R.layout.gallery_item, parent, false);
        } else {
            imageView = (ImageView) convertView;
        }

        // Stored names are resolved to file paths through MirrorFile before loading.
        MirrorFile imageFile = MirrorFile.create(context, activity.imagePaths.get(position));
        Picasso.with(context).load(new File(imageFile.getPath())).resize(200, 200).centerCrop().into(imageView);
        return imageView;
    }
}
