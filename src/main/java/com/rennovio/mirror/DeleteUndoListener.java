/*
 * Ends a gallery deletion offered through an undo bar, where the image already sits in the
 * temporary storage file. Hiding the bar deletes that file for good. Undo moves the file back and
 * reinserts its name into the gallery list at its old index.
 */
package com.rennovio.mirror;

import android.os.Parcelable;

import com.allavel.libs.undobar.UndoBar;
import com.rennovio.mirror.core.AnalyticsEvents;
import com.rennovio.mirror.core.ErrorReporter;
import com.rennovio.mirror.core.MirrorFile;
import com.rennovio.mirror.core.TempImageFile;

class DeleteUndoListener implements UndoBar.UndoListener {
    final GalleryActivity adapterOwner;
    final TempImageFile storage;
    final MirrorFile file;
    final int position;
    final String fileName;

    DeleteUndoListener(GalleryActivity adapterOwner, TempImageFile storage, MirrorFile file, int position, String fileName) {
        this.adapterOwner = adapterOwner;
        this.storage = storage;
        this.file = file;
        this.position = position;
        this.fileName = fileName;
    }

    @Override
    public void onHide() {
        // The media store entry is removed and analytics are sent only when the temporary file is
        // really gone. Otherwise only an error is reported.
        if (storage.delete()) {
            MediaUtils.deleteImage(adapterOwner, file.getPath());
            MirrorApp.getInstance().sendEvent(AnalyticsEvents.IMAGE_DELETED);
        } else {
            ErrorReporter.reportError("Delete", "Failed to delete dir");
        }
    }

    @Override
    public void onUndo(Parcelable parcelable) {
        if (storage.renameTo(file)) {
            // Inserting at the original index keeps the gallery order as it was before the delete.
            // The position must not exceed the current list size, or add throws.
            adapterOwner.imagePaths.add(position, fileName);
            adapterOwner.adapter.notifyDataSetChanged();
            MirrorApp.getInstance().sendEvent(AnalyticsEvents.IMAGE_DELETE_UNDONE);
        } else {
            ErrorReporter.reportError("Rename", "Failed to rename to temp back for undo");
        }
    }
}
