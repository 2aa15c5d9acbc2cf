package com.fentedex.foundation.android.util;

import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Utility methods for resizing TextView text.
 * <p/>
 */
public class TextAutoSizer {

    /**
     * One Paint is shared by every call, and each measurement sets its typeface first, so
     * overlapping calls would share one typeface.
     */
    private static final Paint paint = new Paint();

    /**
     * Automatically sets the text size so that the text can fit within the given TextView.
     * @param textView The text view.
     * @param config The text scale configuration.
     * @return Returns the text size that was set as the size of the text view's text, or
     * returns -1 if the size could not be calculated.
     */
    public static float autoSize(TextView textView, TextScaleConfig config) {
        float size = measureTextSize(
                textView,
                config.getScale(),
                config.getMaxLines(),
                null,
                config.isForceWrap(),
                config.isShrinkToFit(),
                config.isClipped(),
                config.isUppercase());
        // A result of -1 (no width) or 0 (nothing fits) leaves the view's current text size
        // unchanged.
        if (size > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        return size;
    }

    /**
     * Automatically chooses the maximum size that the specified text can be set and fits into
     * the dimensions of the given TextView.
     *
     * @param textView The text view.
     * @param text The text that the text view will be set to.
     * @param config The text scale configuration.
     * @return Returns the text size, or -1 if the size could not be calculated.
     */
    public static float autoSizeWithText(TextView textView, CharSequence text, TextScaleConfig config) {
        // This only measures and never calls setTextSize on the view.
        float size = measureTextSize(
                textView,
                config.getScale(),
                config.getMaxLines(),
                text,
                config.isForceWrap(),
                config.isShrinkToFit(),
                config.isClipped(),
                config.isUppercase());
        return size;
    }

    /**
     * Returns a pixel size times scale, or -1 when padding leaves no width.
     */
    private static float measureTextSize(TextView textView,
                                          float scale,
                                          int maxLines,
                                          CharSequence text,
                                          boolean forceWrap,
                                          boolean shrinkToFit,
                                          boolean clipped,
                                          boolean uppercase) {
        paint.setTypeface(textView.getTypeface());
        float bestSize;
        // When text is null, the view's current text is measured.
        if (text == null) {
            text = textView.getText();
        }
        // The measured height is 0 before layout, and then the upper bound falls back to the
        // max_text_size dimension. For example, a 60px-tall view searches sizes 0 to 119.
        int top = textView.getMeasuredHeight();
        // Upper bound for the size search.
        int bottom = top > 0 ? top * 2 : textView.getContext().getResources().getDimensionPixelOffset(ResourceIds.max_text_size);
        Rect padding = getPadding2(textView, shrinkToFit, clipped);
        int availableHeight = textView.getMeasuredHeight() - (padding.top + padding.bottom);
        int availableWidth = textView.getMeasuredWidth() - (padding.left + padding.right);

        if (availableWidth <= 0) {
            bestSize = -1;
        } else {
            Rect rect = new Rect(0, 0, availableWidth, availableHeight);
            TextSizeCalculator calculator = new TextSizeCalculator(paint, text, maxLines, forceWrap, uppercase);
            // Scale is applied after the search. For example, a best fit of 40 with scale 0.9
            // gives 36.0.
            bestSize = binarySearchSize(0, bottom, calculator, rect) * scale;
        }
        return bestSize;
    }

    /**
     * Compound padding is background padding plus text insets. Both flags give no padding,
     * shrinkToFit alone gives only the insets, clipped alone gives only the background padding,
     * and neither gives the full compound padding.
     */
    private static Rect getPadding2(TextView textView, boolean shrinkToFit, boolean clipped) {
        Rect padding;
        if (shrinkToFit && clipped) {
            padding = new Rect();
        } else if (shrinkToFit || clipped) {
            padding = new Rect();
            if (!clipped) {
                addRect(padding, getTextInsets(textView));
            }
            if (!shrinkToFit) {
                addRect(padding, getBackgroundPadding(textView));
            }
        } else {
            padding = getCompoundPadding(textView);
        }
        return padding;
    }

    private static Rect getCompoundPadding(TextView textView) {
        return new Rect(
                textView.getCompoundPaddingLeft(),
                textView.getCompoundPaddingTop(),
                textView.getCompoundPaddingRight(),
                textView.getCompoundPaddingBottom());
    }

    /**
     * Adds r2 into r1 in place, edge by edge.
     */
    private static void addRect(Rect r1, Rect r2) {
        r1.left += r2.left;
        r1.top += r2.top;
        r1.right += r2.right;
        r1.bottom += r2.bottom;
    }

    /**
     * Compound padding minus the background's own padding. For example, a compound left of 24 with
     * a background left of 8 gives 16.
     */
    private static Rect getTextInsets(TextView textView) {
        Rect padding = getCompoundPadding(textView);
        Rect bg = getBackgroundPadding(textView);
        padding.left -= bg.left;
        padding.top -= bg.top;
        padding.right -= bg.right;
        padding.bottom -= bg.bottom;
        return padding;
    }

    /**
     * With no background, the result is an all-zero rect.
     */
    private static Rect getBackgroundPadding(TextView textView) {
        Rect bg = new Rect();
        if (textView.getBackground() != null) {
            textView.getBackground().getPadding(bg);
        }
        return bg;
    }

    /**
     * Searches start to end - 1 and returns the largest size the tester reports as fitting
     * (negative), or start if none fits. This assumes fitting only gets harder as size grows.
     */
    private static int binarySearchSize(int start, int end, TextSizeCalculator sizeTester, Rect availableSpace) {
        int bestRange = start;
        int lo = bestRange;
        int hi = end - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint correct even if lo + hi overflows an int.
            int mid = (lo + hi) >>> 1;
            int midValCmp = sizeTester.measureFit(mid, availableSpace);
            if (midValCmp < 0) { // Fits, try a larger size
                lo = mid + 1;
                bestRange = mid;
            } else if (midValCmp > 0) { // Too large
                hi = mid - 1;
            }
        }
        return bestRange;
    }
}
