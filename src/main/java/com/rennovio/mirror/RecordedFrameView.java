/*
 * Shows one recorded frame at a time from a list of image files, drawn through a matrix that
 * rotates, centres, scales and mirrors it. The caller sets the image size and rotation and then
 * the file list, which decodes the middle frame. showFrame switches frames by decoding each file
 * into the previous bitmap's memory. The matrix is rebuilt only in onLayout, so it uses whatever
 * size and rotation were set before the latest layout.
 */
package com.rennovio.mirror;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.util.List;

public class RecordedFrameView extends View {

    private Bitmap bitmap;
    private List<File> recordedFiles;
    private Matrix matrix;
    private int imageWidth;
    private int imageHeight;
    private int imageRotation;
    /**
     * -1 means no frame is shown yet, so the first showFrame always decodes.
     */
    private int currentIndex = -1;

    public RecordedFrameView(Context context) {
        super(context);
    }

    public RecordedFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordedFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RecordedFrameView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        matrix = null;
    }

    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
    }

    public void setImageRotation(int degrees) {
        imageRotation = degrees;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }

        canvas.drawBitmap(bitmap, matrix, null);
    }

    private void updateMatrix() {
        matrix = new Matrix();

        // The rotated frame is laid out as portrait, with its short side across and its long side
        // down.
        int rotatedWidth = Math.max(imageWidth, imageHeight);
        int rotatedHeight = Math.min(imageWidth, imageHeight);

        if (imageRotation != 0) {
            // Rotates about the image centre, then moves the top-left of the rotated frame to the
            // origin. Example: for 720x480 at 90, shift by (-360, -240), rotate, then shift by
            // (240, 360).
            matrix.postTranslate(-imageWidth / 2, -imageHeight / 2);
            matrix.postRotate(imageRotation);
            matrix.postTranslate(rotatedHeight / 2, rotatedWidth / 2);
        }

        // Centres the frame in the view. Example: a 1080x1920 view and a 480x720 frame give a
        // shift of (300, 600).
        matrix.postTranslate((getWidth() - rotatedHeight) / 2, (getHeight() - rotatedWidth) / 2);

        // Scales by the larger ratio so the frame covers the whole view, cropping the other axis.
        // Example: max(1080/480, 1920/720) = max(2.25, 2.67) = 2.67.
        float scaleFactor = Math.max(getWidth() / (float) rotatedHeight, getHeight() / (float) rotatedWidth);
        // The negative x scale about the view centre mirrors the frame horizontally.
        matrix.postScale(-scaleFactor, scaleFactor, getWidth() / 2, getHeight() / 2);
    }

    public void setRecordedFiles(List<File> recordedFiles) {
        this.recordedFiles = recordedFiles;

        // Starts at the middle frame; for example, 7 files give index 3.
        showFrame(recordedFiles.size() / 2);
    }

    public void showFrame(int index) {
        // Out-of-range indices and repeats of the current index do nothing, which avoids decoding
        // the same file again.
        if (recordedFiles == null || index >= recordedFiles.size()) {
            return;
        } else if (currentIndex == index) {
            return;
        }

        bitmap = decodeFrame(bitmap, index);
        currentIndex = index;
        this.invalidate();
    }

    private Bitmap decodeFrame(Bitmap previous, int index) {
        Bitmap handle;
        if (previous == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first bitmap is made mutable so that later decodes can reuse it through
            // inBitmap.
            options.inMutable = true;
            options.inSampleSize = 1;
            handle = BitmapFactory.decodeFile(recordedFiles.get(index).getAbsolutePath(), options);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Each later frame decodes into the previous bitmap's memory instead of allocating a
            // new bitmap.
            options.inBitmap = previous;
            options.inSampleSize = 1;
            handle = BitmapFactory.decodeFile(recordedFiles.get(index).getAbsolutePath(), options);
        }

        return handle;
    }
}
