/*
 * Runnable that first auto-sizes an app-name TextView at SCALE_ONE, then limits it to one line
 * ending in an ellipsis.
 */
package com.fentedex.foundation.advertising.inhouse;

import android.text.TextUtils;
import android.widget.TextView;

import com.fentedex.foundation.android.util.TextAutoSizer;
import com.fentedex.foundation.android.util.TextScaleConfig;

class SingleLineEllipsizeTask implements Runnable {
    final CrossPromotionBannerView bannerView;
    final TextView appName;

    SingleLineEllipsizeTask(CrossPromotionBannerView bannerView, TextView appName) {
        this.bannerView = bannerView;
        this.appName = appName;
    }

    @Override
    public void run() {
        TextAutoSizer.autoSize(this.appName, TextScaleConfig.SCALE_ONE);
        // Runs after sizing, so text that is still too long is cut at the end.
        this.appName.setSingleLine();
        this.appName.setEllipsize(TextUtils.TruncateAt.END);
    }
}
