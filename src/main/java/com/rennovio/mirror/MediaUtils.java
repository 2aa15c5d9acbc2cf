package com.rennovio.mirror;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ShareCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.rennovio.mirror.core.AnalyticsEvents;
import com.fentedex.foundation.android.userinteraction.support.IntentUtils;
import com.fentedex.foundation.android.util.DeviceUtils;

/**
 * Common methods for animations, rotation snapping and gallery images
 */

public abstract class MediaUtils {


    /**
     * Animates a view
     *
     * @param id       the animation file id
     * @param context  the activity
     * @param viewList the views to animate
     */
    public static void animateViews(int id, Context context, View... viewList) {
        // Null views are skipped; each view gets its own Animation instance loaded from id.
        for (View v : viewList) {
            if (v != null) {
                Animation shake = AnimationUtils.loadAnimation(context, id);
                v.startAnimation(shake);
                shake.setAnimationListener(new ViewAnimationListener(v));
            }
        }
    }

    /**
     * Snaps the rotation to the nearest 90 degrees
     *
     * @param rotation        the new rotation
     * @param previousRotation the current rotation
     * @return 0, 90, 180, or 270
     */
    public static int snapRotation(int rotation, int previousRotation) {
        // A previous rotation of -1 means none yet, so the new value is always snapped.
        boolean adjust = true;
        if (previousRotation != -1) {
            int diff = Math.abs(rotation - previousRotation);
            // The distance wraps around 360, and the rotation only snaps again after moving at
            // least 50 degrees. Example: previous 0, new 350 gives min(350, 10) = 10, so 0 is
            // kept. Previous 0, new 60 gives 60, so it snaps.
            adjust = Math.min(diff, 360 - diff) >= 50;
        }
        // Adding 45 before integer division rounds to the nearest quarter turn, and % 360 maps 315
        // to 359 back to 0. Example: 60 gives 105 / 90 = 1, so 90; 340 gives 385 / 90 = 4, so 360
        // % 360 = 0.
        return adjust ? 90 * ((rotation + 45) / 90) % 360 : previousRotation;
    }

    /**
     * Used to add a new picture to the gallery
     *
     * @param context the activity
     * @param path    the absolute file path for the new picture
     */
    public static void scanFile(Context context, String path) {
        // With null callbacks there is no notice when the scan finishes.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * Used to add a new picture to the gallery
     *
     * @param context the activity
     * @param paths   the absolute file path for the new pictures
     */
    public static void scanFiles(Context context, String[] paths) {
        // An empty array scans nothing.
        if(paths.length > 0) {
            MediaScannerConnection.scanFile(context, paths, null, null);
        }
    }

    /**
     * Deletes the image from the media store
     *
     * @param context  the activity
     * @param realPath the absolute path of the file
     */
    public static void deleteImage(Context context, String realPath) {
        try {
            // Matches rows by their DATA column, the absolute path. An IllegalArgumentException is
            // logged and not rethrown.
            context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?", new String[]{realPath});
        } catch (IllegalArgumentException e) {
            DeviceUtils.logError("MR-399", e);
        }
    }

    /**
     * Creates a chooser for an image URI
     *
     * @param uri      the URI for the image
     * @param activity the activity to pop up the image chooser
     */
    public static void shareImage(Uri uri, Activity activity) {
        // A null uri starts nothing and logs no share event.
        if (uri != null) {
            // The intent grants read permission on the URI to the app the user picks.
            IntentUtils.startIntent(activity, ShareCompat.IntentBuilder.from(activity)
                    .setType("image/jpeg")
                    .setSubject(activity.getString(R.string.app_name))
                    .setStream(uri)
                    .setChooserTitle((CharSequence) "Share Image")
                    .createChooserIntent()
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));

            // Logged once the chooser is started, whether or not anything is shared.
            MirrorApp.getLoggerFactory().logEvent(AnalyticsEvents.IMAGE_SHARED);
        }
    }

    /**
     * Checks if the device has a gyroscope
     *
     * @param context the activity
     * @return true or false
     */
    public static boolean hasGyroscope(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // A null default sensor means there is no gyroscope.
        return sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null;
    }
}
