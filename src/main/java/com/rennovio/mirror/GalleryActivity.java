/*
 * Shows saved captures in a grid, listed only after the storage write permission is confirmed, and
 * that check runs on each resume. A permission callback fills imagePaths, which the adapter reads
 * directly. Tapping an item opens the image viewer with the full list and position. When the
 * viewer returns OK, an undo bar is shown with DeleteUndoListener holding the returned file and a
 * temporary image file. Leaving through system back or the floating button shows a StartApp ad
 * first.
 */
package com.rennovio.mirror;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allavel.libs.undobar.UndoBar;
import com.rennovio.mirror.core.CaptureFiles;
import com.rennovio.mirror.core.DimensionUtils;
import com.rennovio.mirror.core.MirrorFile;
import com.rennovio.mirror.core.TempImageFile;
import com.fentedex.foundation.android.userinteraction.PermissionCallback;
import com.fentedex.foundation.android.userinteraction.PermissionRequester;
import com.fentedex.foundation.android.userinteraction.RatingDialogBuilder;
import com.fentedex.foundation.android.userinteraction.support.IntentUtils;
import com.fentedex.foundation.platform.PlatformSpecific;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;

public class GalleryActivity extends BaseAdActivity implements PermissionCallback {

    /**
     * Null until permission is confirmed; GalleryAdapter reports zero items while it is null.
     */
    ArrayList<String> imagePaths;
    GalleryAdapter adapter;
    @Bind(R.id.adFrame)
    protected FrameLayout adFrame;
    @Bind(R.id.back_button) protected View floatingBackButton;

    @OnClick(R.id.back_button) public void onFloatingBackButtonClick() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackScreen("Gallery");
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);

        // Reserves a slot one action bar high for the banner; onResume hides the frame once
        // isAdLoaded reports true.
        DimensionUtils.setViewHeight(adFrame, DimensionUtils.getActionBarHeight(this));

        final GridView gridview = (GridView) findViewById(R.id.gridview);
        adapter = new GalleryAdapter(this, this);
        gridview.setAdapter(adapter);
        // The empty view shows both before permission is confirmed and when there are no captures.
        gridview.setEmptyView(findViewById(R.id.emptyView));

        gridview.setOnItemClickListener(new OptionItemClickListener(this));

        floatingBackButton.setVisibility(FeatureFlags.getInstance().getBackButtonVisibility());
    }

    /**
     * Re-reads the file names on each grant callback, then notifies the adapter so it reads the
     * new list.
     */
    private void reloadImages() {
        imagePaths = CaptureFiles.listCaptureFileNames(this);
        adapter.notifyDataSetChanged();
        maybeShowRateNotice();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionRequester.handlePermissionResult(requestCode, permissions, grantResults);
    }

    void openViewer(int position) {
        Intent intent = new Intent(this, ImageViewerActivity.class);
        intent.putStringArrayListExtra("images", imagePaths);
        intent.putExtra("position", position);
        // Request code 1000 ties the viewer's result to onActivityResult below.
        IntentUtils.startIntentForResult(this, intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result from the viewer is expected to carry the "position" and "fileName" extras.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            int position = data.getExtras().getInt("position");
            String fileName = data.getExtras().getString("fileName");

            // The undo bar stays for 2500 ms, and DeleteUndoListener receives both files, the grid
            // position and the name.
            TempImageFile tempImageFile = TempImageFile.create(this);
            MirrorFile mirrorFile = MirrorFile.create(this, fileName);
            new UndoBar.Builder(this)
                    .setMessageRes(R.string.deleted)
                    .setHideDelay(2500)
                    .setListener(new DeleteUndoListener(this, tempImageFile, mirrorFile, position, fileName))
                    .show();
        }
    }

    @Override
    public void onBackPressed() {
        // The ad is requested before the default back handling finishes the screen.
        StartAppAd.showAd(this);
        super.onBackPressed();
    }

    /**
     * Permission already held reloads the list, the same as a fresh grant.
     */
    @Override
    public void onAlreadyGranted(String permission) {
        reloadImages();
    }

    @Override
    public void onGranted(String permission) {
        reloadImages();
    }

    @Override
    public void onDenied(String permission) {
        // Without the permission nothing can be listed, so the gallery closes.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isAdLoaded()) { adFrame.setVisibility(View.GONE); }

        // Runs on every resume, so returning from the viewer reloads the list through the grant
        // callbacks. Request code 1 results reach the requester through
        // onRequestPermissionsResult.
        RatingDialogBuilder builder = new RatingDialogBuilder(this,
                PlatformSpecific.getInstance().getStorage(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        builder.setRequestCode(1)
                .setMessage(R.string.storage_permission_dialog_text)
                .setListener(this)
                .getConfig()
                .requestPermission();
    }

    /**
     * Runs once per install: the first reload passes all capture files to MediaUtils.scanFiles,
     * then sets the stored flag so later reloads skip it.
     */
    private void maybeShowRateNotice() {
        if (!MirrorApp.loadPackageInfo().isRateNoticeShown()) {
            MediaUtils.scanFiles(this, CaptureFiles.listCaptureFiles(this));
            MirrorApp.loadPackageInfo().setRateNoticeShown();
        }
    }
}
