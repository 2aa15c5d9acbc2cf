/*
 * Turns a captured camera frame into a still preview image. In the background, doInBackground
 * converts the NV21 bytes to ARGB, builds an RGB_565 bitmap, rotates and mirrors it to match the
 * display and camera, and saves it to the temporary image file. On the main thread, onPostExecute
 * shows the bitmap in the owner's picture view with pinch zoom and notifies the preview listener.
 * Out-of-memory and save failures set hasError and are reported on the main thread.
 */
package com.rennovio.mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

import com.camera.api.size.Size;
import com.camera.api.CameraEngine;
import com.rennovio.mirror.core.TempImageFile;

import java.io.FileNotFoundException;

class PreviewDecodeTask extends AsyncTask<Void, Void, Void> {

    final CameraPreview owner;
    private boolean hasError;
    private Bitmap previewBitmap;
    private CameraEngine.PictureTakenEvent cameraSource;

    public PreviewDecodeTask(CameraPreview owner, CameraEngine.PictureTakenEvent cameraSource) {
        this.owner = owner;
        this.cameraSource = cameraSource;
    }

    @Override
    protected Void doInBackground(Void... params) {
        final Size size = cameraSource.getSize();
        // This records the owner's current orientation as the image's rotation. It is written from
        // the background thread.
        owner.imageRotation = owner.orientation;
        // The message is advanced before each step, so an out-of-memory error is reported with the
        // step that failed.
        String message = "YUV decoding error";

        try {
            final byte[] yuv = cameraSource.getData();
            int[] pixels = yuvToArgb(yuv, size.getWidth(), size.getHeight());
            message = "create YUV bitmap failure";
            Bitmap bmp = Bitmap.createBitmap(pixels, size.getWidth(), size.getHeight(), Bitmap.Config.RGB_565);

            message = "create bitmap for preview failure";
            this.previewBitmap = applyOrientation(bmp);
            message = "save bitmap to file failure";
            savePreviewImage(this.previewBitmap);
        } catch (OutOfMemoryError e) {
            this.hasError = true;
            reportError(message, e);
        }

        return null;
    }

    protected void onPostExecute(Void v) {
        super.onPostExecute(v);
        showPreview(v);
    }

    protected void showPreview(Void v) {
        // The bitmap is null after an early out-of-memory error, and then the picture view keeps
        // its old content.
        if (previewBitmap != null) {
            owner.snapshot = previewBitmap;
            owner.pictureView.setImageBitmap(this.previewBitmap);
            owner.resetScale();
            owner.pictureView.setVisibility(View.VISIBLE);
            // The zoom attacher is created once and reused. Later snapshots only call update so it
            // picks up the new image.
            if (owner.photoView == null) {
                owner.photoView = new PhotoViewAttacher(owner.pictureView);
                owner.photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Zoom goes up to 8x, with 2.5x as the middle step.
                owner.photoView.setMaximumScale(8.0f);
                owner.photoView.setMediumScale(2.5f);
            } else {
                owner.photoView.update();
            }

            owner.photoView.setOnScaleChangeListener(new ScaleResetListener(PreviewDecodeTask.this));
        }
        // Only send notification of the snapshot being saved if this
        // task was started since the user requested a snapshot.
        if (owner.isCapturing() && owner.previewListener != null) {
            if (hasError) {
                owner.previewListener.onCaptureStart();
            } else {
                owner.previewListener.onCameraClose();
            }
        }
    }

    private Bitmap applyOrientation(Bitmap bmp) {
        // With no rotation and no mirroring, the decoded bitmap is returned unchanged.
        int rotationDegrees = getDisplayRotation();

        if (rotationDegrees != 0 || cameraSource.isMirror()) {
            android.graphics.Matrix transform = new android.graphics.Matrix();
            if (cameraSource.isMirror()) {
                // preScale runs before postRotate, so the image is flipped horizontally first and
                // then rotated. The filter flag in createBitmap smooths the transformed pixels.
                transform.preScale(-1f, 1f);
            }
            transform.postRotate(rotationDegrees);
            return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), transform, true);
        }

        return bmp;
    }

    private void savePreviewImage(Bitmap bmp) {
        if (bmp != null) {
            // A save failure marks the task as failed but keeps the bitmap, so the preview is
            // still shown.
            TempImageFile storage = TempImageFile.create(owner.getContext());
            try {
                storage.saveBitmap(bmp);
            } catch (FileNotFoundException e) {
                this.hasError = true;
                reportError("Failed to save preview image", e);
            }
        }
    }

    private int getDisplayRotation() {
        WindowManager wm = (WindowManager) (owner.getContext()).getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        int degrees = 0;
        // This maps the display's Surface constant to degrees. Any other value stays 0.
        switch (rotation) {
            case Surface.ROTATION_0: degrees = 0; break;
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }
        // Example: getOrientation() = 180 with the display at 90 gives (360 - 270) % 360 = 90 when flipped;
        // unflipped, getOrientation() = 90 at 270 gives (90 - 270 + 360) % 360 = 180.
        if (cameraSource.isMirror()) {
            return (360 - (degrees + cameraSource.getOrientation()) % 360) % 360;
        } else {
            return (cameraSource.getOrientation() - degrees + 360) % 360;
        }
    }

    // Converts NV21 YUV data (interleaved V/U plane after the Y plane) to ARGB pixels.
    private int[] yuvToArgb(byte[] yuv, int width, int height) {
        // yuv must hold at least width*height*3/2 bytes: a full Y plane followed by half-height
        // rows of interleaved V/U.
        final int frameSize = width * height;
        int[] rgb = new int[frameSize];
        int a = 0xFF;
        for (int j = 0, yp = 0; j < height; j++) {
            // Each pair of rows shares one V/U row that j >> 1 selects. For example, rows 4 and 5
            // both read from frameSize + 2*width.
            int uvp = frameSize + (j >> 1) * width, u = 0, v = 0;
            for (int i = 0; i < width; i++, yp++) {
                // Luma is offset by 16 and clamped at 0 before the coefficients are applied.
                int y = (0xff & ((int) yuv[yp])) - 16;
                if (y < 0) {
                    y = 0;
                }
                // One V/U pair covers two pixels, so a pair is read only on even columns and
                // reused on the odd column after it.
                if ((i & 1) == 0) {
                    v = (0xff & yuv[uvp++]) - 128;
                    u = (0xff & yuv[uvp++]) - 128;
                }
                int y1192 = 1192 * y;
                int r = (y1192 + 1634 * v);
                int g = (y1192 - 833 * v - 400 * u);
                int b = (y1192 + 2066 * u);
                // Each channel is clamped to 0..262143, an 18-bit range, before being cut to 8
                // bits.
                if (r < 0) {
                    r = 0;
                } else if (r > 262143) {
                    r = 262143;
                }
                if (g < 0) {
                    g = 0;
                } else if (g > 262143) {
                    g = 262143;
                }
                if (b < 0) {
                    b = 0;
                } else if (b > 262143) {
                    b = 262143;
                }
                // The shifts move the top 8 of 18 bits into place: red by << 6, green by >> 2 and
                // blue by >> 10. For example, r = 262143 (0x3FFFF) becomes 0xFFFFC0, which masks
                // to 0xFF0000.
                rgb[yp] = ((a << 24) | ((r << 6) & 0xff0000)
                        | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff));
            }
        }
        return rgb;
    }

    private void reportError(String msg, Throwable throwable) {
        // The report is posted to the main looper because this method is called from
        // doInBackground.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new ErrorLogRunnable(PreviewDecodeTask.this, msg, throwable));
    }
}
