/*
 * Finishes the snapshot shrink animation that CameraPreview.animateSnapshotFrom starts: with
 * resumeOnEnd it clears the snapshot and restarts the live preview, otherwise it only restores the
 * picture view's scale, alpha and pivot.
 */
package com.rennovio.mirror;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PreviewAnimatorListener extends AnimatorListenerAdapter {
    final CameraPreview preview;
    final boolean resumeOnEnd;

    PreviewAnimatorListener(CameraPreview preview, boolean resumeOnEnd) {
        this.preview = preview;
        this.resumeOnEnd = resumeOnEnd;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (resumeOnEnd) {
            preview.resetPreview();
            preview.resumePreview();
        } else {
            preview.resetScale();
        }
    }
}
