/*
 * Encodes each NV21 frame the parent hands over as a full-frame JPEG at quality 50 and writes it
 * to the given path. It posts a FinishedEvent after every frame, whether the write succeeded or
 * not.
 */
package com.camera.api.capture;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;

import com.camera.api.size.Size;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class JpegFrameWriter extends FrameWriter {

    public JpegFrameWriter(Camera camera, Size size, int format) {
        super(camera, size, format);
    }

    /**
     * Passed as the JPEG quality, on the 0 to 100 scale.
     */
    private static final int JPEG_COMPRESSION_RATE = 50;

    @Override
    protected void saveFrame(byte[] data, int frameIndex, String path) {
        Size s = getSize();
        int width = s.getWidth();
        int height = s.getHeight();

        // With null strides, rows are taken as tightly packed, width bytes each.
        YuvImage yuv = new YuvImage(data, ImageFormat.NV21, width, height, null);

        File out = new File(path);
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(out);
            yuv.compressToJpeg(new Rect(0, 0, width, height), JPEG_COMPRESSION_RATE, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        EventBus.getDefault().post(new FinishedEvent());
    }
}
