/*
 * Shows a full-screen pager over image file names passed in the launch intent, starting at a given
 * position. Share and delete act on the pager's current page. Delete moves the file to temporary
 * storage and finishes with a result carrying the position and file name, which lets the caller
 * offer undo. A deleted flag stops any further share or delete once a delete has succeeded.
 */
package com.rennovio.mirror;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.rennovio.mirror.core.ErrorReporter;
import com.rennovio.mirror.core.MirrorFile;
import com.rennovio.mirror.core.TempImageFile;

import java.util.ArrayList;

public class ImageViewerActivity extends BaseActivity {
    private SlidePagerAdapter adapter;
    ArrayList<String> images;
    boolean autoHide = true;
    private int position;
    /**
     * Set once a delete succeeds. Both deleteImageAt and shareImage check it, so taps that arrive
     * while the activity is finishing do nothing.
     */
    private boolean deleted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackScreen("ImageViewer");
        configureWindow();
        setContentView(FeatureFlags.getInstance().getViewerLayoutRes());

        Intent intent = getIntent();
        if (intent != null) {
            Bundle b = intent.getExtras();
            if (b != null) {
                images = b.getStringArrayList("images");
                position = b.getInt("position");
            }
        }
        // If the intent, its extras or the list is missing, an empty list is used so later code
        // never indexes a null list.
        if (images == null) {
            images = new ArrayList<>();
        }

        View decorView = getWindow().getDecorView();
        final SafeViewPager pager = (SafeViewPager) findViewById(R.id.fullImgViewer);
        adapter = new SlidePagerAdapter(this, getSupportFragmentManager(),
                new SlideCallback(this, decorView));
        pager.setAdapter(adapter);
        // When the position extra is absent, getInt returns 0 and the first page is shown.
        pager.setCurrentItem(position);
        if (Build.VERSION.SDK_INT >= 11) {
            pager.setPageTransformer(true, new DepthPageTransformer());
        }

        final ImageButton shareButton = (ImageButton)findViewById(R.id.shareButton);
        shareButton.setOnClickListener(new PagerClickListener(this, pager));

        final ImageButton deleteButton = (ImageButton)findViewById(R.id.deleteButton);
        deleteButton.setOnClickListener(new DeleteClickListener(this, pager));

        final ImageButton upButton = (ImageButton)findViewById(R.id.upButton);
        upButton.setOnClickListener(new ActivityCloseListener(this));

    }


    private void configureWindow() {
        // This must run before setContentView, because requestWindowFeature is rejected once
        // content is set; onCreate calls configureWindow first for that reason.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.screenBrightness = 1.0f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(params);
    }

    final void deleteImageAt(int position) {
        if (!deleted) {
            TempImageFile storage = TempImageFile.create(this);
            // Move the image to the temporary location so the deletion can be undone
            final String fileName = images.get(position);
            final MirrorFile file = MirrorFile.create(this, fileName);
            // Whatever an earlier delete left in the temporary location is removed first, so undo
            // can only restore this image.
            storage.delete();
            if (file.renameTo(storage)) {
                // The caller reads position and fileName from this result to remove or later
                // restore the item.
                Intent data = new Intent();
                setResult(Activity.RESULT_OK, data);
                data.putExtra("position", position);
                data.putExtra("fileName", fileName);
                // Set before finish() so no second delete or share runs on the closing activity.
                deleted = true;
                finish();
            } else {
                // When the rename fails, the activity stays open and the flag stays false, so the
                // user can try again.
                ErrorReporter.reportError("Rename", "Failed to rename to temp back for undo");
            }
        }
    }

    void shareImage(int position) {
        if (!deleted) {
            final MirrorFile file = MirrorFile.create(this, images.get(position));
            MediaUtils.shareImage(file.getUri(), this);
        }
    }

    /**
     * Dims the system bars. The runtime check skips the call on devices below API 14, where the
     * flag does not exist.
     */
    @TargetApi(14)
    void setLowProfileUi(View decorView) {
        if (Build.VERSION.SDK_INT >= 14) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }

    /**
     * Restores normal system bar visibility and does nothing below API 14.
     */
    void clearLowProfileUi(View decorView) {
        if (Build.VERSION.SDK_INT >= 14) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}
