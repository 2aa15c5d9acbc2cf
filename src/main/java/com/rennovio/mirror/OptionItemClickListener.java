/*
 * Forwards a click on an item to the gallery screen, opening its viewer at the clicked position.
 * The row id and the view are ignored.
 */
package com.rennovio.mirror;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the viewer at the clicked item's position.
 */
class OptionItemClickListener implements AdapterView.OnItemClickListener {
    final GalleryActivity host;

    OptionItemClickListener(GalleryActivity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        host.openViewer(position);
    }
}
