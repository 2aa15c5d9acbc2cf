/*
 * Decides whether text drawn with a given Paint fits a rectangle at a trial text size. measureFit
 * sets that size on the Paint and compares the measured width against the rectangle. It also
 * checks a font-metric height, adjusted for superscript and subscript spans, and a greedy
 * word-wrap line count. The scale field acts as a line count throughout. The Paint is left at the
 * last size tried.
 */
package com.fentedex.foundation.android.util;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;

class TextSizeCalculator {

    private final Paint paint;
    private final CharSequence text;
    private final int scale;
    private final boolean singleLine;
    private boolean ignoreSpans;

    public TextSizeCalculator(Paint mTextPaint, CharSequence text,
                              int mAvailableSpaceHeight, boolean singleLine, boolean ignoreSpans) {
        this.paint = mTextPaint;
        this.text = text;
        scale = mAvailableSpaceHeight;
        this.singleLine = singleLine;
        this.ignoreSpans = ignoreSpans;
    }

    // Returns -1 if the text fits into rect at this size, 1 otherwise
    public int measureFit(int textSize, Rect rect) {
        paint.setTextSize(textSize);
        int minimumWidth =
                (int) Math.ceil(paint.measureText(text.toString()));

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        // Height is descent minus the negative ascent, plus span offsets unless ignoreSpans is
        // set, times scale; ascent -56, descent 14 and scale 2 give 140.
        int height = (int) Math.ceil(((fontMetrics.descent - fontMetrics.ascent)
                    + (ignoreSpans ? 0 : spanBaselineOffset(text, fontMetrics)))
                        * scale);

        // With several lines, adds per line the room by which top and bottom extend past ascent
        // and descent; top -60, ascent -56, bottom 16 and descent 14 add 6 per line, truncated to
        // int by +=.
        if (scale > 1) {
            float bottom = fontMetrics.bottom;
            float bottomAtDescent = bottom - fontMetrics.descent;
            float top = fontMetrics.top;
            float topAtAscent = top - fontMetrics.ascent;
            float moveDown = topAtAscent;
            moveDown = - moveDown;
            // Now moveDown is an offset to make top align with ascent
            float bottomAfterMove = bottomAtDescent + moveDown;
            height += scale * bottomAfterMove;
        }

        // Width may spread across scale lines, but the height must fit the rectangle as it is;
        // both tests are strict, so an exact fit fails.
        int maxWidth = rect.width() * scale;
        int maxHeight = rect.height();

        boolean wideEnough = singleLine || minimumWidth < maxWidth;
        boolean matchesHeight = height < maxHeight;
        // With more than one line, the greedy wrap at the rectangle's width must need no more
        // lines than scale.
        boolean matchesWidthScale = scale == 1 || scale >= countLines(rect.width());

        boolean matches = wideEnough && matchesHeight && matchesWidthScale;
        return matches ? -1 : 1;
    }

    private float spanBaselineOffset(CharSequence text, Paint.FontMetrics fontMetrics) {
        float result = 0;
        if (text instanceof Spanned) {
            Spanned spannedText = (Spanned) this.text;
            int superscriptStart = findSpanStart(spannedText, SuperscriptSpan.class);
            if (superscriptStart >= 0) {
                //noinspection unchecked
                RelativeSizeSpan[] relativeSizeSpans =
                        spannedText
                                .getSpans(superscriptStart, superscriptStart + 1,
                                        RelativeSizeSpan.class);
                float superscriptTextSize = fontMetrics.ascent;
                if (relativeSizeSpans.length > 0) {
                    superscriptTextSize *= relativeSizeSpans[0].getSizeChange();
                }
                // superscriptTextSize is negative
                result += (fontMetrics.ascent / 2f) - superscriptTextSize;
            }
            int subscriptStart = findSpanStart(spannedText, SubscriptSpan.class);
            if (subscriptStart >= 0) {
                // + move down = subtract negative ascent above, e.g. (- (-56)) = + 56
                result -= fontMetrics.ascent / 2f;
            }
        }
        return result;
    }

    /**
     * Returns where the first span reported by getSpans begins, or -1 when the text has no span of
     * that type.
     */
    private int findSpanStart(Spanned spannedText, Class superscriptSpanClass) {
        //noinspection SuspiciousMethodCalls,unchecked
        Object[] superscripts = spannedText.getSpans(0, spannedText.length(), superscriptSpanClass);
        int superscriptStart = -1;
        if (superscripts.length > 0) {
            superscriptStart = spannedText.getSpanStart(superscripts[0]);
        }
        return superscriptStart;
    }

    /**
     * Greedy wrap where each word adds its width plus one space, and a word that would overflow
     * starts a new line at its own width; with width 100, space 5 and three 40-wide words the
     * running widths are 45 and 90, then 135 overflows, giving 2 lines.
     */
    private int countLines(int width) {
        int lineCount = 1;
        float spaceWidth = paint.measureText(" ");
        String[] split = text.toString().split(" ");
        float lineWidth = 0;
        for (String word : split) {
            float wordWidth = paint.measureText(word);
            float plusWidth = lineWidth + (wordWidth + spaceWidth);
            if (plusWidth > width) {
                lineCount++;
                lineWidth = wordWidth;
            } else {
                lineWidth = plusWidth;
            }
        }

        // A last line still wider than width, such as one long word, counts as one more line.
        if (lineWidth > width) {
            lineCount++;
        }
        return lineCount;
    }
}
