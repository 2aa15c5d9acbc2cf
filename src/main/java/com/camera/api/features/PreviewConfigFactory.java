/*
 * Applies a fixed preview size, picture size and picture format to the camera. create returns a
 * PreviewParamsUpdater for ParametersAdjuster requests, which writes the three values into the
 * legacy parameters. For any other request it returns an ImageReaderProvider that builds an
 * ImageReader of the picture size and format.
 */
package com.camera.api.features;

import android.annotation.TargetApi;
import android.hardware.Camera;
import android.media.ImageReader;
import android.os.Build;

import com.camera.api.CameraConfig;
import com.camera.api.CameraFeature;
import com.camera.api.FeatureProvider;
import com.camera.api.NoOpCaptureConfigurer;
import com.camera.api.NoOpParametersAdjuster;
import com.camera.api.ParametersAdjuster;
import com.camera.api.size.Size;

public class PreviewConfigFactory implements FeatureProvider {
    private final Size previewSize;
    private final Size pictureSize;
    private final int format;

    public PreviewConfigFactory(Size previewSize1, Size pictureSize1, int format1) {
        previewSize = previewSize1;
        pictureSize = pictureSize1;
        format = format1;
    }

    /**
     * Any other class gets an ImageReaderProvider; clazz.cast throws ClassCastException if it does
     * not fit.
     */
    public <T extends CameraFeature> T create(Class<T> clazz) {
        if (clazz == ParametersAdjuster.class) {
            return clazz.cast(new PreviewParamsUpdater());
        } else {
            return clazz.cast(new ImageReaderProvider());
        }
    }

    /**
     * Nothing is held that needs releasing.
     */
    public void release() {}

    // sets preview size, picture size and picture format to camera parameters
    class PreviewParamsUpdater extends NoOpParametersAdjuster {
        public Camera.Parameters adjust(CameraConfig config, Camera.CameraInfo info, Camera camera, Camera.Parameters params) {
            // Null parameters are returned as they are.
            if (params != null) {
                params.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
                params.setPictureSize(pictureSize.getWidth(), pictureSize.getHeight());
                params.setPictureFormat(format);
            }
            return params;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    class ImageReaderProvider extends NoOpCaptureConfigurer {
        /**
         * Builds a new reader on each call, holding at most 2 images at a time.
         */
        public ImageReader getImageReader() {
            return ImageReader.newInstance(pictureSize.getWidth(),
                    pictureSize.getHeight(), format, 2);
        }
    }
}
