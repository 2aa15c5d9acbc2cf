/*
 * Handles errors from the interstitial ad that ShowAdRunnable shows on unfreeze. After the base
 * handling runs, it puts the camera screen back to normal light mode and resumes the preview, but
 * only if the preview is still capturing.
 */
package com.rennovio.mirror;

import com.rennovio.mirror.core.InterstitialAdListener2;
import com.fentedex.foundation.advertising.provider.AdInfo;

class AdErrorListener extends InterstitialAdListener2 {
    final ShowAdRunnable owner;

    AdErrorListener(ShowAdRunnable owner, String placement) {
        super(placement);
        this.owner = owner;
    }

    @Override
    public void onError(String placement, AdInfo error) {
        super.onError(placement, error);
        // If we are still frozen, return to normal light mode
        if (owner.owner.preview.isCapturing()) {
            owner.owner.viewStateManager.setState(LightMode.NORMAL);
            owner.owner.preview.resumePreview();
        }
    }
}
