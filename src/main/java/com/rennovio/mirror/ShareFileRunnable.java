/*
 * Shares the image CameraActivity last produced. When savedImage is set it uses the saved file,
 * looked up as a MirrorFile by name; otherwise it uses the temporary image file. If the chosen
 * file does not exist, nothing is shared and an error is reported instead.
 */
package com.rennovio.mirror;

import com.rennovio.mirror.core.ErrorReporter;
import com.rennovio.mirror.core.MirrorFile;
import com.rennovio.mirror.core.StorageFile;
import com.rennovio.mirror.core.TempImageFile;

import java.io.File;

class ShareFileRunnable implements Runnable {

    final CameraActivity owner;

    ShareFileRunnable(CameraActivity activity) {
        owner = activity;
    }

    @Override
    public void run() {
        StorageFile file;
        if (owner.savedImage) {
            File savedFile = new File(owner.savedImagePath);
            file = MirrorFile.create(owner, savedFile.getName());
        } else {
            file = TempImageFile.create(owner);
        }

        if (file.exists()) {
            MediaUtils.shareImage(file.getUri(), owner);
        } else {
            ErrorReporter.reportError("Exists", "On share");
        }
    }
}
