package com.rennovio.mirror;

import android.annotation.TargetApi;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages within one page width of center shrink to at least 90% and fade to at least 0.75 alpha;
 * pages further away are hidden.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {


    /**
     * setAlpha, setTranslationX and setScaleX need API 11.
     */
    @Override
    @TargetApi(11)
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0);

        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(0.90f, 1 - Math.abs(position));
            // Scale reaches its 0.90 floor once the page is 0.1 of a width off center. Example:
            // position 0.05 gives scale 0.95 and alpha 0.75 + 0.05 / 0.1 * 0.25 = 0.875.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            // Pulls the shrunken page back toward center. Example: width 600, height 1000, scale
            // 0.9 gives 30 - 50 / 2 = 5 pixels on the left side.
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between 0.90 and 1)
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            view.setAlpha(0.75f +
                    (scaleFactor - 0.90f) /
                            (1 - 0.90f) * 0.25f);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }

}
