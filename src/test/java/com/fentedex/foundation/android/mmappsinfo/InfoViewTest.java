/*
 * Builds an InfoView inside a Robolectric activity and checks what a user sees and can do on the
 * info card. The first test covers the version line, the credits dialog, the feedback mail, the
 * upgrade click and hiding the upgrade banner. The second feeds promoted apps parsed from JSON
 * through AppListProvider into the grid. It waits for an icon to load from a local file, then
 * checks that an installed app launches while a missing one opens its store page. The shared
 * helper show() must be used so layout and adapter work run before any view is queried.
 */
package com.fentedex.foundation.android.mmappsinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.GridView;
import android.widget.TextView;

import com.fentedex.foundation.android.LoggedEvents;
import com.fentedex.foundation.android.crosspromotion.AppListProvider;
import com.fentedex.foundation.android.crosspromotion.PromotedApp;
import com.fentedex.foundation.android.h.JsonRemoteConfigSource;
import com.fentedex.foundation.platform.PlatformSpecific;
import com.rennovio.mirror.AppTestRunner;
import com.rennovio.mirror.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class InfoViewTest {
    /**
     * Remote config stub that answers only the "apps" key, so getList("apps") parses the JSON
     * passed to the constructor.
     */
    static class Values extends JsonRemoteConfigSource {
        final String json;
        Values(String json) { this.json = json; }
        public String getString(String key) { return "apps".equals(key) ? json : null; }
        public long getLong(String key) { return 0; }
        public boolean hasKey(String key) { return "apps".equals(key); }
    }

    /**
     * JUnit makes a new instance for each test method, so each test gets its own set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds the card with fixed builder settings; a null list leaves the promoted-app provider
     * null, which hides the promoted section. Idling the main looper afterwards runs posted layout
     * and adapter work before the caller inspects views.
     */
    private InfoView show(List<PromotedApp> apps) {
        InfoView view = new InfoView(activity, PlatformSpecific.getInstance().getStorage(), new InfoBuilder()
                .setThemeId(R.style.AppTheme).setCreditsText("Libraries: Picasso").setFeedbackAddress("feedback@example.com")
                .setPromotedApp(apps == null ? null : new AppListProvider(activity, apps)).setPromotedTitle("Mirror").build());
        activity.setContentView(view);
        ShadowLooper.idleMainLooper();
        return view;
    }

    @Test
    public void cardShowsVersionCreditsFeedbackAndUpgradeClick() throws Exception {
        InfoView view = show(null);
        // Shows the version name of the app under test.
        assertEquals("Version 1.0", ((TextView) view.findViewById(R.id.version_text)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.promoted_apps_container).getVisibility());

        view.findViewById(R.id.credits_btn).performClick();
        AlertDialog credits = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Libraries: Picasso", shadowOf(credits).getMessage().toString());

        view.findViewById(R.id.send_feedback_btn).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        // The subject joins the promoted title "Mirror" with the version, so changing either
        // setting changes this text.
        assertEquals("Mirror 1.0: app feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // A one-element array lets the anonymous listener change a value that the test can still
        // read, since captured locals must be effectively final.
        final boolean[] clicked = {false};
        view.setOnUpgradeClickListener(new View.OnClickListener() {
            public void onClick(View v) { clicked[0] = true; }
        });
        view.findViewById(R.id.upgrade_btn).performClick();
        assertTrue(clicked[0]);
        // Clicking upgrade both calls the listener and logs a cross-promotion event.
        assertTrue(LoggedEvents.contains("Cross Promotion/Click/Upgrade"));
        view.setUpgradeHidden(true);
        assertEquals(View.GONE, view.findViewById(R.id.upgrade_banner).getVisibility());
    }

    @Test
    public void promotedAppsFromRemoteConfigLaunchWhenInstalledElseOpenTheStore() throws Exception {
        // Writes an 8x8 PNG to app storage so the icon URL is a file URI that loads without any
        // network.
        File icon = new File(activity.getFilesDir(), "torch.png");
        FileOutputStream out = new FileOutputStream(icon);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Three entries are parsed: the app under test itself, Torch with an icon and rating, and
        // Level with a rating but no icon.
        List<PromotedApp> apps = new Values("[{\"packageName\":\"com.rennovio.mirror.free\",\"title\":\"Self\"},"
                + "{\"packageName\":\"com.example.torch\",\"title\":\"Torch\",\"iconUrl\":\"" + Uri.fromFile(icon) + "\",\"rating\":\"4.5\"},"
                + "{\"packageName\":\"com.example.level\",\"title\":\"Level\",\"rating\":\"4.1\"}]").getList("apps", PromotedApp.class);
        PackageInfo torch = new PackageInfo();
        torch.packageName = "com.example.torch";
        // Only Torch is installed and given a launcher activity, so a click on it can resolve a
        // launch intent; Level stays uninstalled.
        shadowOf(activity.getPackageManager()).installPackage(torch);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.torch";
        launcher.activityInfo.name = "com.example.torch.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.torch"), launcher);

        InfoView view = show(apps);
        assertEquals(View.VISIBLE, view.findViewById(R.id.promoted_apps_container).getVisibility());
        GridView grid = (GridView) view.findViewById(R.id.apps_grid);
        // Three apps were parsed but two cells appear, since the entry whose package is the app
        // under test is left out.
        assertEquals(2, grid.getChildCount());
        // The rating text is the rating followed by a star character.
        assertEquals("4.5\u2605", ((TextView) grid.getChildAt(0).findViewById(R.id.appRating)).getText().toString());

        ImageView torchIcon = (ImageView) grid.getChildAt(0).findViewById(R.id.appIcon);
        // Picasso decodes on its own threads and hands results over after a 200 ms batch delay.
        for (int i = 0; i < 100 && torchIcon.getDrawable() == null; i++) {
            // Each round sleeps 50 ms of wall time for background decoding and then advances the
            // main looper 250 ms, past the batch delay. There are at most 100 rounds, about 5 s of
            // sleeping, and the loop stops as soon as a drawable is set.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
        assertNotNull(torchIcon.getDrawable());

        grid.getChildAt(0).performClick();
        // The installed app is started through its launch intent, identified here by package.
        assertEquals("com.example.torch", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        // The uninstalled app opens its web store page, with the promoted title as utm_source,
        // encoded as utm_source%3DMirror.
        grid.getChildAt(1).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.level&referrer=utm_source%3DMirror",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
