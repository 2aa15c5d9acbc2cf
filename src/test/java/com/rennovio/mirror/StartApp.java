/*
 * Works as the app's start command instead of as a check: it asserts nothing and reports what a
 * launch produces. It resolves the activity, runs it through setup, gives it window focus,
 * advances the main looper by ten seconds in one-second steps with background work drained after
 * each, and then prints the visible view tree. It also saves the decor view as a PNG, names any
 * activity started next, and lists every DefaultUsageLogger line in the log. Native graphics mode
 * makes draw() produce real pixels, so the saved image shows the screen rather than a blank
 * bitmap.
 */
package com.rennovio.mirror;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.rennovio.mirror.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): Robolectric creates MirrorApp from the manifest; this launches the
 * launcher activity, or the one named by -Dactivity=..., resumes it and prints what the screen shows.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MirrorApp app = (MirrorApp) RuntimeEnvironment.getApplication();
        // Printed before any background work is drained, so the count is the one read during the
        // application's creation.
        System.out.println("Started " + app.getClass().getName() + " " + app.getVersionName()
                + ", launch count " + app.getReportingManager().getLaunchCount());
        TestHost.drainLoggers();
        // An empty default means that, without -Dactivity, the launcher activity is looked up
        // below.
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
            // An empty list leaves the name empty, which leads to the message in the else branch.
            name = launchers.isEmpty() ? "" : launchers.get(0).activityInfo.name;
        }
        if (!name.isEmpty()) {
            // The intent names its class explicitly, so the launcher category is not needed to
            // resolve it.
            Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(app, name);
            // asSubclass throws ClassCastException if the named class is not an Activity; setup()
            // takes it through create, start, resume and visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
            // As on a device, the resumed window has focus; the first banner comes within seconds.
            controller.windowFocusChanged(true);
            // Each step runs whatever falls due within one more second, and then lets background
            // tasks finish and post their results, so delayed work triggered by those results is
            // also reached.
            for (int i = 0; i < 10; i++) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                TestHost.drainLoggers();
            }
            Activity activity = controller.get();
            // An activity that finished itself during start, for example after handing off to
            // another screen, is marked as finishing.
            System.out.println("Screen " + name + (activity.isFinishing() ? " (finishing)" : ""));
            View root = activity.getWindow().getDecorView();
            print(root, "  ");
            writePng(root, new File("target/screen.png"));
            // Reports an activity this one launched during the ten seconds, if any; with none,
            // nothing is printed.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                System.out.println("Started next: " + next);
            }
        } else {
            System.out.println("No launcher activity in the manifest.");
        }
        System.out.println("Usage loggers received:");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("DefaultUsageLogger")) {
                System.out.println("  " + item.msg);
            }
        }
    }

    /**
     * Pre-order walk that indents each level by two more spaces; a view that is not VISIBLE is
     * skipped together with its whole subtree.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + idName(view);
        // Buttons and other TextView subclasses also show their text here.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for ids not
     * defined in resources; the id is then printed in hex, e.g. 0x7f0a0012 gives "7f0a0012".
     */
    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(view.getId());
        }
    }

    private static void writePng(View root, File file) throws Exception {
        // Bitmap.createBitmap rejects a zero width or height, so a root that was never laid out
        // writes no file.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder is created there
        // when it is missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file);
    }
}
