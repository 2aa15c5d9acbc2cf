/*
 * Converts each NV21 preview frame into 4 bytes per pixel in R,G,B,A order and writes that buffer
 * unencoded to the path the parent supplies. allocateBuffers adds one output buffer per core to a
 * blocking pool, next to the camera buffers the parent queues. saveFrame runs on the parent's
 * worker threads; it borrows a buffer, fills it through yuvToArgb, writes it and hands it back, so
 * no two workers ever share an output buffer.
 */
package com.camera.api.capture;

import android.hardware.Camera;

import com.camera.api.size.Size;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ArgbFrameWriter extends FrameWriter {

    /**
     * Pool of conversion buffers; take blocks a worker until another worker returns one.
     */
    private BlockingQueue<FrameBuffer> buffers = new LinkedBlockingQueue<FrameBuffer>(cores);

    public ArgbFrameWriter(Camera camera, Size size, int format) {
        super(camera, size, format);
    }

    @Override
    protected void allocateBuffers() {
        super.allocateBuffers();
        Size s = getSize();
        // Pixel count only; FrameBuffer multiplies it by 4, so 640x480 gives 1228800 bytes.
        int bufferSize = s.getWidth() * s.getHeight();
        for (int i = 0; i < FrameWriter.cores; ++i) {
            buffers.add(new FrameBuffer(bufferSize));
        }
    }

    @Override
    protected void saveFrame(byte[] data, int frameIndex, String path) {
        FrameBuffer b = null;
        try {
            // On interrupt the flag is restored and the frame is dropped without writing anything.
            b = buffers.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            return;
        }

        Size s = getSize();
        int width = s.getWidth();
        int height = s.getHeight();
        yuvToArgb(data, b.data, width, height);

        try {
            FileOutputStream out = new FileOutputStream(new File(path));
            try {
                out.write(b.data, 0, b.data.length);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Returned even when the write failed, so the pool keeps its full size.
        buffers.add(b);
    }

    /**
     * Reads a Y plane of width*height bytes followed by interleaved V,U pairs, and writes pixel i
     * at offset 4*i of rgbs.
     */
    private void yuvToArgb(byte[] yuvs, byte[] rgbs, int width, int height) {
        //the end of the luminance data
        final int lumEnd = width * height;
        //points to the next luminance value
        int lumPtr = 0;

        for (int row = 0; row < height; row++) {
            //one row of chromiance values is shared by two scanlines
            int chrPtr = lumEnd + (row >> 1) * width;
            int u = 0;
            int v = 0;
            for (int col = 0; col < width; col++, lumPtr++) {
                // Luma is offset by 16 and clamped at 0, so any byte of 16 or below gives 0.
                int y = (yuvs[lumPtr] & 0xff) - 16;
                if (y < 0) y = 0;
                //each chromiance pair covers two horizontal pixels
                if ((col & 1) == 0) {
                    v = (yuvs[chrPtr++] & 0xff) - 128;
                    u = (yuvs[chrPtr++] & 0xff) - 128;
                }

                // Fixed-point products with 10 fractional bits, scaled back by the shifts below;
                // clamping at 262143 keeps each value within 0..255 after >>10. For example, a Y
                // byte of 235 with u=v=0 gives 219*1192=261048, and 261048>>10=254 on all three
                // channels.
                int y1192 = y * 1192;
                int r = y1192 + v * 1634;
                int g = y1192 - v * 833 - u * 400;
                int b = y1192 + u * 2066;
                if (r < 0) r = 0; else if (r > 262143) r = 262143;
                if (g < 0) g = 0; else if (g > 262143) g = 262143;
                if (b < 0) b = 0; else if (b > 262143) b = 262143;
                rgbs[4 * lumPtr + 0] = (byte) (r >> 10); // red
                rgbs[4 * lumPtr + 1] = (byte) (g >> 10); // green
                rgbs[4 * lumPtr + 2] = (byte) (b >> 10); // blue
                rgbs[4 * lumPtr + 3] = (byte) 0xFF; // alpha
            }
        }
    }

    private static class FrameBuffer {
        public byte[] data;

        public FrameBuffer(int pixelsCount) {
            data = new byte[pixelsCount * 4];
        }
    }
}
