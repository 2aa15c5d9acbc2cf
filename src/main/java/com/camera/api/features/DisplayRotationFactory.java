/*
 * Supplies camera features that keep the preview and picture orientation in step with the screen.
 * The constructor starts an orientation listener that posts an OrientationChangedEvent on the
 * event bus whenever the reported angle changes; if the device cannot detect orientation, the
 * listener is dropped instead. release stops the listener. create hands out a
 * RotationParamsUpdater for ParametersAdjuster requests and an empty LollipopDelegate for anything
 * else; the updater derives its angle from the current display rotation and the camera's mounting
 * orientation.
 */
package com.camera.api.features;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import com.camera.api.CameraConfig;
import com.camera.api.CameraFeature;
import com.camera.api.FeatureProvider;
import com.camera.api.NoOpCaptureConfigurer;
import com.camera.api.NoOpParametersAdjuster;
import com.camera.api.OrientationEvents;
import com.camera.api.ParametersAdjuster;

import org.greenrobot.eventbus.EventBus;

public class DisplayRotationFactory implements FeatureProvider {

    private final Context context;
    private OrientationEventListener orientationListener;
    /**
     * Starts as unknown, so the first reading other than unknown posts an event.
     */
    private int lastOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;

    public DisplayRotationFactory(Context context1) {
        // The application context is used later for the window service lookup in
        // computeDisplayRotation, while the listener is built on the context passed in.
        context = context1.getApplicationContext();
        orientationListener = new OrientationEventListener(context1) {
            public void onOrientationChanged(int orientation) {
                if (lastOrientation != orientation) {
                    EventBus.getDefault().post(new OrientationEvents.OrientationChangedEvent(orientation));
                }
                lastOrientation = orientation;
            }
        };
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
            orientationListener = null;
        }
    }

    /**
     * Any class other than ParametersAdjuster gets a LollipopDelegate; clazz.cast throws
     * ClassCastException if that type is not assignable.
     */
    public <T extends CameraFeature> T create(Class<T> clazz) {
        if (clazz == ParametersAdjuster.class) {
            return clazz.cast(new RotationParamsUpdater());
        } else {
            return clazz.cast(new LollipopDelegate());
        }
    }

    public void release() {
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
    }

    // sets the camera display orientation and picture rotation
    class RotationParamsUpdater extends NoOpParametersAdjuster {

        @Override
        public Camera.Parameters adjust(CameraConfig config, Camera.CameraInfo info, Camera c, Camera.Parameters params) {
            // For example, a back camera mounted at 90 with the display at ROTATION_90 gives
            // (90-90+360)%360 = 0.
            int rotation = computeDisplayRotation(info, true);

            // One specific manufacturer and product pair gets an extra half turn on the front
            // camera, so 90 becomes 270.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    && "Huawei".equals(Build.MANUFACTURER)
                    && "angler".equals(Build.PRODUCT)) {
                rotation = 180 + rotation;
                rotation %= 360;
            }

            c.setDisplayOrientation(rotation);
            if (params != null) {
                // For a front camera the picture rotation is the mirror of the display angle: 90
                // becomes 270, and 0 stays 0 because of the modulo.
                int r = rotation;
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    r = (360 - rotation) % 360; // compensate the mirror
                }
                params.setRotation(r);
            }
            // Null params pass through unchanged; in that case only the display orientation is
            // set.
            return params;
        }

        private int computeDisplayRotation(Camera.CameraInfo info, boolean forPreview) {
            int rotation = 0;
            // A rotation value outside the four cases leaves 0.
            switch (((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_0:
                    rotation = 0;
                    break;
                case Surface.ROTATION_90:
                    rotation = 90;
                    break;
                case Surface.ROTATION_180:
                    rotation = 180;
                    break;
                case Surface.ROTATION_270:
                    rotation = 270;
                    break;
            }

            int result;
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // Front example: mounting 270 with the display at 0 gives (270+0)%360=270, then
                // (360-270)%360=90.
                result = (info.orientation + rotation) % 360;
                result = (360 - result) % 360; // compensate the mirror
                if (!forPreview && result == 90) {
                    result = 270;
                }
                // On that device pair, a front result of 270 is turned into 90.
                if ("Huawei".equals(Build.MANUFACTURER)
                        && "angler".equals(Build.PRODUCT)
                        && result == 270) {
                    // device-specific correction
                    result = 90;
                }
            } else { // back-facing
                result = (info.orientation - rotation + 360) % 360;
            }
            return result;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    class LollipopDelegate extends NoOpCaptureConfigurer {

    }
}
