/*
 * Runs the camera permission flow against Robolectric's activity and package-manager shadows. The
 * first request goes straight to the system dialog, and a grant is passed on as onGranted. Later
 * requests then report onAlreadyGranted. After a denial, a rationale dialog offers to ask again.
 * Once the rationale flag is off, a dialog instead opens the app's details settings. Declining any
 * dialog ends in onDenied.
 */
package com.fentedex.foundation.android.userinteraction;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.fentedex.foundation.android.LoggedEvents;
import com.fentedex.foundation.platform.PlatformSpecific;
import com.rennovio.mirror.AppTestRunner;
import com.rennovio.mirror.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class PermissionFlowTest {
    /**
     * Records each callback kind in order, so a whole sequence can be checked with one string
     * comparison.
     */
    static class Results implements PermissionCallback {
        final List<String> seen = new ArrayList<>();
        public void onAlreadyGranted(String permission) { seen.add("already"); }
        public void onDenied(String permission) { seen.add("denied"); }
        public void onGranted(String permission) { seen.add("granted"); }
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Results results = new Results();

    /**
     * Builds a fresh requester each call; request code 0 is the value later passed to the static
     * handlePermissionResult.
     */
    private PermissionRequester cameraRequest() {
        return new RatingDialogBuilder(activity, PlatformSpecific.getInstance().getStorage(), Manifest.permission.CAMERA)
                .setRequestCode(0).setMessage(R.string.rating_dialog_message).setRequired(true).setListener(results).build();
    }

    @Test
    public void firstAskGoesToTheSystemAndAGrantReachesTheCallback() throws Exception {
        cameraRequest().request();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // No app dialog appears before the first system request.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(LoggedEvents.contains("Permission CAMERA/System dialog/Display = 0"));

        // The grant is applied in the shadow first, so the later check that the permission is held
        // already sees it as granted.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // 0 is PackageManager.PERMISSION_GRANTED; the -1 results below are PERMISSION_DENIED.
        PermissionRequester.handlePermissionResult(0, asked.requestedPermissions, new int[]{0});
        assertEquals("[granted]", results.seen.toString());
        // A new requester for a granted permission reports onAlreadyGranted without asking the
        // system.
        cameraRequest().request();
        assertEquals("[granted, already]", results.seen.toString());
    }

    @Test
    public void afterADenialTheRationaleAsksAgainOrOpensSettings() {
        PermissionRequester request = cameraRequest();
        request.request();
        PermissionRequester.handlePermissionResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertEquals("[denied]", results.seen.toString());

        // With the rationale flag on, a second request shows a dialog that the user cannot cancel,
        // and its positive button asks again.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        request.request();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.permission_manager_ask_again), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs work posted by the button click before the new system request is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // This second denial adds the second "denied" entry.
        PermissionRequester.handlePermissionResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{-1});

        // With the rationale flag now off after denials, the dialog's OK button opens the app's
        // details settings page instead of asking again.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        request.request();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(android.R.string.ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this package through a package: URI.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        // The negative button of the next dialog gives the third denial; opening settings added no
        // callback, so the list holds three denials.
        request.request();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[denied, denied, denied]", results.seen.toString());
    }
}
