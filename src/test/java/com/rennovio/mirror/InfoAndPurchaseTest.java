/*
 * Tests the mirror screen's info button, the rating prompt on leaving, and the remove-ads
 * purchase. MirrorHost's helpers start each test as a new app process with a front camera and the
 * camera permission. The purchase cases differ in when PurchaseHelper records ads_disabled: before
 * launch it is restored at start, and after a failed upgrade tap the next tap completes it. Either
 * way the ad frame and upgrade item go, and the package info reports ads disabled. After each test
 * both screens are closed and the recorded purchase is reset.
 */
package com.rennovio.mirror;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentedex.foundation.android.userinteraction.RatingActivity;
import com.iab.util.PurchaseHelper;
import com.rennovio.mirror.core.AnalyticsEvents;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.rennovio.mirror.MirrorHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The info screen, the rating prompt on leaving the mirror, and the purchase that removes the ads.
 */
@RunWith(AppTestRunner.class)
public class InfoAndPurchaseTest {
    /**
     * Both controllers are closed after each test; info stays null in tests that never open the
     * info screen.
     */
    private ActivityController<ShortcutActivity> controller;
    private ActivityController<InfoActivity> info;

    @After
    public void tearDown() throws InterruptedException {
        close(info);
        close(controller);
        PurchaseHelper.recordPurchaseForTest(null);
    }

    /**
     * Runs the steps in this order: a new process with the given style, a front camera, the camera
     * permission, then the launch. aPurchaseMadeBeforeIsRestored repeats them in order to record a
     * purchase right after the new process.
     */
    private ShortcutActivity mirror(boolean classicStyle) throws Exception {
        newProcess(classicStyle);
        addFrontCamera();
        grant(Manifest.permission.CAMERA);
        controller = launch();
        return controller.get();
    }

    @Test
    public void infoScreenFromTheInfoButton() throws Exception {
        ShortcutActivity activity = mirror(true);
        click(activity.infoButton);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), intent.getComponent().getClassName());
        info = Robolectric.buildActivity(InfoActivity.class, intent).setup();
        InfoActivity screen = info.get();
        // Drained so that work the info screen started has finished before its views are checked.
        TestHost.drainLoggers();

        assertEquals(1, screen.mainLayout.getChildCount());
        assertEquals("Version 1.0", ((TextView) screen.findViewById(R.id.version_text)).getText().toString());
        assertTrue(shows(screen.mainLayout, screen.getString(R.string.how_to_text)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.promoted_apps_container).getVisibility());
        // Visible while the ads are not bought; the restore test expects it gone.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.upgrade_banner).getVisibility());
        // The shipped apps less this one; one not installed opens its store page.
        android.view.ViewGroup apps = (android.view.ViewGroup) screen.findViewById(R.id.apps_grid);
        // Five promoted apps; tapping the first opens a store details page carrying its package
        // id.
        assertEquals(5, apps.getChildCount());
        assertEquals("Calcu Calculator", ((TextView) apps.getChildAt(0).findViewById(R.id.appTitle)).getText().toString());
        apps.getChildAt(0).performClick();
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().contains("details?id=com.candl.athena&"));

        screen.findViewById(R.id.credits_btn).performClick();
        AlertDialog credits = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.textLibs), shadowOf(credits).getMessage().toString());
        credits.dismiss();
        screen.findViewById(R.id.send_feedback_btn).performClick();
        Intent mail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + screen.getString(R.string.feedback_email), mail.getData().toString());

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /**
     * Depth-first search for a TextView whose text equals text. It returns true only if such a
     * view is shown, and a match that is not shown does not stop the search in its sibling views.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void leavingOpensTheRatingPromptAndAPositiveRatingIsRecorded() throws Exception {
        ShortcutActivity activity = mirror(false);
        // A launch count of 5, set before back, is enough here for the prompt to open.
        prefs().edit().putInt("FULL_LAUNCH_COUNT", 5).commit();

        activity.onBackPressed();
        ShadowActivity.IntentForResult prompt = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RatingActivity.class.getName(), prompt.intent.getComponent().getClassName());
        assertEquals(9004, prompt.requestCode);
        Intent store = prompt.intent.getParcelableExtra("store_intent");
        assertTrue(store.getDataString().contains("details?id=com.rennovio.mirror.free&"));
        // Leaving waits for the prompt's result, so the activity does not finish yet.
        assertFalse(activity.isFinishing());

        // RESULT_OK finishes the activity and turns off remindRateOnExit, so no later prompt
        // opens.
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertFalse(prefs().getBoolean("remindRateOnExit", true));
    }

    @Test
    public void afterAPositiveRatingLeavingAsksNoMore() throws Exception {
        ShortcutActivity activity = mirror(false);
        // With remindRateOnExit false, back starts nothing and finishes at once.
        prefs().edit().putInt("FULL_LAUNCH_COUNT", 5).putBoolean("remindRateOnExit", false).commit();
        activity.onBackPressed();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());

        // A prompt closed without a rating leaves, and records nothing.
        close(controller);
        activity = mirror(false);
        // With the flag removed, the prompt opens again; cancelling still finishes but leaves the
        // flag absent, so it reads as true.
        prefs().edit().putInt("FULL_LAUNCH_COUNT", 5).remove("remindRateOnExit").commit();
        activity.onBackPressed();
        ShadowActivity.IntentForResult prompt = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
        assertTrue(prefs().getBoolean("remindRateOnExit", true));
    }

    @Test
    public void theUpgradeItemBuysTheRemovalOfTheAds() throws Exception {
        ShortcutActivity activity = mirror(false);
        // Not bought; a second tap while the store is still busy cannot reach it.
        activity.upgradeMenuItem.performClick();
        activity.onUpgradeMenuItemClick();
        // The store cannot be reached: a toast says so, and the service failure, the initiation
        // and the failure are each logged.
        assertEquals(activity.getString(R.string.upgrade_error_cannot_connect_to_store), ShadowToast.getTextOfLatestToast());
        assertTrue(logged(AnalyticsEvents.purchaseServiceFailed.toString()));
        assertTrue(logged(AnalyticsEvents.PURCHASE_INITIATED.toString()));
        assertTrue(logged(AnalyticsEvents.purchaseFailure.toString()));
        // Nothing changes on failure: the upgrade item and ad frame stay visible, and the package
        // info does not report ads disabled.
        assertEquals(View.VISIBLE, activity.upgradeMenuItem.getVisibility());
        assertEquals(View.VISIBLE, activity.adFrame.getVisibility());
        assertFalse(MirrorApp.loadPackageInfo().isAdsDisabled());

        // Recorded now, so the next upgrade tap completes the purchase and hides the ads.
        PurchaseHelper.recordPurchaseForTest("ads_disabled");
        click(activity.upgradeMenuItem);
        assertTrue(logged(AnalyticsEvents.purchaseCompleted.toString()));
        assertEquals(View.GONE, activity.adFrame.getVisibility());
        assertEquals(View.GONE, activity.upgradeMenuItem.getVisibility());
        assertTrue(MirrorApp.loadPackageInfo().isAdsDisabled());
    }

    @Test
    public void aPurchaseMadeBeforeIsRestored() throws Exception {
        newProcess(true);
        // Recorded before launch, so the mirror reports the purchase restored at start without any
        // tap.
        PurchaseHelper.recordPurchaseForTest("ads_disabled");
        addFrontCamera();
        grant(Manifest.permission.CAMERA);
        controller = launch();
        ShortcutActivity activity = controller.get();

        assertTrue(logged(AnalyticsEvents.purchaseRestored.toString()));
        assertEquals(View.GONE, activity.adFrame.getVisibility());
        assertEquals(View.GONE, activity.upgradeMenuItem.getVisibility());
        assertTrue(MirrorApp.loadPackageInfo().isAdsDisabled());

        click(activity.infoButton);
        info = Robolectric.buildActivity(InfoActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        // The info screen also hides its upgrade banner once the ads are bought.
        assertEquals(View.GONE, info.get().findViewById(R.id.upgrade_banner).getVisibility());
    }
}
