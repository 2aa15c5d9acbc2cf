/*
 * Tests the gallery and the image viewer on files written into the gallery folder: listing newest
 * first, one media scan per file, the intents that open the viewer and share a picture, the
 * low-profile toggle, and closing on storage denial. Delete goes through the viewer. The gallery
 * is stopped while the viewer runs, and the viewer's result is handed back before the gallery
 * resumes. The picture moves to a temporary file that undo restores, and without undo the file and
 * its media row are removed a few seconds later.
 */
package com.rennovio.mirror;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import com.rennovio.mirror.core.CaptureFiles;
import com.rennovio.mirror.core.MirrorFile;
import com.rennovio.mirror.core.TempImageFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gallery, the image viewer and delete with undo, on pictures saved in the gallery folder.
 */
@RunWith(AppTestRunner.class)
public class GalleryTest {
    /**
     * The three names differ only in their timestamp part; tests save them in varied orders to
     * show that the gallery sorts them itself.
     */
    private static final String OLD = "Mirror_20240101_090000.jpg";
    private static final String MID = "Mirror_20240102_090000.jpg";
    private static final String NEW = "Mirror_20240103_090000.jpg";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Storage access is granted for every test; the denial test withdraws it.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The folders are resolved once per process; each test is a new process with new folders.
        ReflectionHelpers.setStaticField(MirrorFile.class, "baseDir", null);
        // TempImageFile's folder is reset the same way, since delete moves a picture there.
        ReflectionHelpers.setStaticField(TempImageFile.class, "cacheDir", null);
    }

    /**
     * Writes each name as the file's own content into the path MirrorFile gives for it, creating
     * the parent folder first so the write has somewhere to go.
     */
    private void save(String... names) throws Exception {
        for (String name : names) {
            File file = new File(MirrorFile.create(app, name).getPath());
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            out.write(name.getBytes());
            out.close();
        }
    }

    /**
     * The last gallery opened; deleteInViewer drives its lifecycle around the viewer.
     */
    private ActivityController<GalleryActivity> galleryController;

    private GalleryActivity openGallery() {
        galleryController = Robolectric.buildActivity(GalleryActivity.class).setup();
        return galleryController.get();
    }

    @Test
    public void emptyGalleryShowsTheEmptyViewAndBackCloses() {
        GalleryActivity gallery = openGallery();
        GridView grid = (GridView) gallery.findViewById(R.id.gridview);
        assertEquals(0, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.emptyView).getVisibility());
        gallery.onBackPressed();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void galleryListsNewestFirstScansOnceAndOpensTheViewerAtTheTappedPicture() throws Exception {
        save(MID, OLD, NEW);
        GalleryActivity gallery = openGallery();
        GridView grid = (GridView) gallery.findViewById(R.id.gridview);
        // Saved as MID, OLD, NEW but listed NEW, MID, OLD.
        assertEquals(Arrays.asList(NEW, MID, OLD), gallery.imagePaths);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(View.GONE, gallery.findViewById(R.id.emptyView).getVisibility());
        // One scan per saved file gives three paths.
        assertEquals(3, ShadowMediaScannerConnection.getSavedPaths().size());
        // The first visit only scans the files.
        openGallery();
        assertEquals(3, ShadowMediaScannerConnection.getSavedPaths().size());

        // Position 1 is MID in that order; the viewer gets request code 1000, the whole list and
        // that position.
        grid.performItemClick(null, 1, 0);
        ShadowActivity.IntentForResult viewer = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(ImageViewerActivity.class.getName(), viewer.intent.getComponent().getClassName());
        assertEquals(1000, viewer.requestCode);
        assertEquals(gallery.imagePaths, viewer.intent.getStringArrayListExtra("images"));
        assertEquals(1, viewer.intent.getIntExtra("position", -1));
    }

    @Test
    public void viewerSharesThePageShownAndATapTogglesTheLowProfileUi() throws Exception {
        save(OLD, MID, NEW);
        Intent open = new Intent(app, ImageViewerActivity.class)
                .putStringArrayListExtra("images", CaptureFiles.listCaptureFileNames(app)).putExtra("position", 2);
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, open).setup().get();
        viewer.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        assertEquals(MirrorFile.create(app, OLD).getUri(), share.getParcelableExtra(Intent.EXTRA_STREAM));

        View decor = viewer.getWindow().getDecorView();
        ScreenSlideFragment page = (ScreenSlideFragment) viewer.getSupportFragmentManager().getFragments().get(0);
        // The first tap switches the decor to low profile, and the second switches it back to
        // visible.
        page.listener.onViewTap(page.getView(), 1, 1);
        assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, decor.getSystemUiVisibility());
        page.listener.onViewTap(page.getView(), 1, 1);
        assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, decor.getSystemUiVisibility());

        viewer.findViewById(R.id.upButton).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void storageDenialClosesTheGallery() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GalleryActivity gallery = openGallery();
        // Request code 1 with result -1, the platform's PERMISSION_DENIED, as delivered when the
        // permission is refused.
        gallery.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        assertTrue(gallery.isFinishing());
    }

    /**
     * Taps the picture at position, deletes it in the viewer that opens, and hands the viewer's
     * result back to the gallery.
     */
    private Intent deleteInViewer(GalleryActivity gallery, int position) {
        ((GridView) gallery.findViewById(R.id.gridview)).performItemClick(null, position, 0);
        // The intent the gallery started for the tapped item, reused to build the viewer.
        Intent open = shadowOf(gallery).getNextStartedActivityForResult().intent;
        // The gallery is paused and stopped, as it would be behind the viewer.
        galleryController.pause().stop();
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, open).setup().get();
        // The viewer must open on the tapped picture, so the delete below removes that one.
        assertEquals(position, ((SafeViewPager) viewer.findViewById(R.id.fullImgViewer)).getCurrentItem());
        viewer.findViewById(R.id.deleteButton).performClick();
        assertTrue(viewer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        Intent result = shadowOf(viewer).getResultIntent();
        // The result reaches the gallery after restart and start but before resume, the platform's
        // order; resume then lists the files again.
        galleryController.restart().start();
        shadowOf(gallery).receiveResult(open, Activity.RESULT_OK, result);
        galleryController.resume();
        return result;
    }

    @Test
    public void deleteInTheViewerThenUndoPutsThePictureBack() throws Exception {
        save(OLD, MID, NEW);
        GalleryActivity gallery = openGallery();
        // Position 1 of NEW, MID, OLD is MID, whose name comes back in the result as fileName.
        Intent result = deleteInViewer(gallery, 1);
        assertEquals(MID, result.getStringExtra("fileName"));
        assertFalse(MirrorFile.create(app, MID).exists());
        // Gone from the gallery folder but kept as the temporary file.
        assertTrue(TempImageFile.create(app).exists());
        // Back in the gallery, which listed the files again on resume.
        assertEquals(Arrays.asList(NEW, OLD), gallery.imagePaths);
        gallery.findViewById(R.id.button).performClick();
        // Five seconds of main-looper time let the work posted by undo run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(MirrorFile.create(app, MID).exists());
        assertEquals(Arrays.asList(NEW, MID, OLD), gallery.imagePaths);

    }

    @Test
    public void deleteInTheViewerWithoutUndoRemovesTheFileAndItsMediaRow() throws Exception {
        save(OLD, NEW);
        // Registered under the media store authority so the gallery's delete of the media row is
        // recorded.
        MediaStoreRows media = Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
        GalleryActivity gallery = openGallery();
        // Position 0 is NEW, the newer of the two.
        deleteInViewer(gallery, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertTrue(TempImageFile.create(app).exists());
        // The temporary file is still there 2400 ms after the delete and gone by 3400 ms, so the
        // permanent delete falls between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(TempImageFile.create(app).exists());
        assertFalse(MirrorFile.create(app, NEW).exists());
        // Exactly one delete: the external images URI, selection _data=? and the file's path as
        // its only argument.
        assertEquals(Arrays.asList(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + " _data=? "
                + MirrorFile.create(app, NEW).getPath()), media.deleted);
    }

    /** The media store's image rows: records each delete. */
    public static class MediaStoreRows extends ContentProvider {
        /**
         * One entry per delete call: uri, selection and the comma-joined arguments, separated by
         * spaces.
         */
        final List<String> deleted = new ArrayList<>();

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            deleted.add(uri + " " + selection + " " + TextUtils.join(",", selectionArgs));
            // Reports one row removed.
            return 1;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
