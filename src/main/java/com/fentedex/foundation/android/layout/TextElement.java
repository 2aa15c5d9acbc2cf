/*
 * A text label used as a layout element, whose height drives its font size and whose width comes
 * from measuring the rendered text. setSize and ScaleXY keep only the height and measure the width
 * for it. measureText caches the result until the height or text changes. setText hides the native
 * view while the text is empty. The constructor's string argument becomes the label (the view
 * tag), while the displayed text starts as whatever the native view already holds.
 */
package com.fentedex.foundation.android.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.fentedex.foundation.android.ui.TextLabelView;
import com.fentedex.foundation.layout.BaseLayout;
import com.fentedex.foundation.layout.Point2;
import com.fentedex.foundation.layout.Layout;
import com.fentedex.foundation.layout.Size;
import com.fentedex.foundation.layout.View2;
import com.fentedex.foundation.layout.ViewableLayout;
import com.fentedex.foundation.util.StringUtils;

public class TextElement extends ViewWrapper implements ViewableLayout {
    /**
     * Fraction of the assigned height used as the font size; with height 40 the text size is 0.85
     * * 40 = 34.
     */
    private final float defaultScale = 0.85f;

    private String text;
    private Size size2 = Size.ZERO;
    private Point2 position2 = Point2.ZERO;

    // Cache for individual text sizes based off scale value.
    Size scaledSize = Size.ZERO;
    /**
     * Together with lastScaledText this keys the cache; lastScaledText starts null, so the first
     * measurement always misses the cache.
     */
    float scaleFactor;
    String lastScaledText;

    private float fontScale = defaultScale;
    private final TextLabelView textView;

    public TextElement(Context context, Typeface font, int color, String text) {
        super(new TextLabelView(context));

        textView = (TextLabelView) getNativeView2();
        textView.setTypeface(font, Typeface.NORMAL);
        textView.setTextColor(color);
        textView.setEnabled(false);
        // Seeds the text field from the view's current text; the constructor argument is then
        // stored as the label, not as the displayed text.
        setText(textView.getText());

        setLabel(text == null ? "" : text);
    }

    public TextElement(Context context, String text) {
        super(new TextLabelView(context));

        textView = (TextLabelView) getNativeView2();
        textView.setEnabled(false);
        setText(textView.getText());

        setLabel(text == null ? "" : text);
    }

    public TextElement(Context context, Typeface defaultFont, String tag) {
        this(context, defaultFont, Color.BLACK, tag);
    }

    @Override
    public final String getName() {
        // Prints (null) in place of the text when no text has been set.
        return StringUtils.concat(getLabel(), " - '", text != null ? text : "(null)", "'");
    }

    @Override
    public final Size getRequiredSize() {
        // Measures at the current height, so the required width follows the font size that height
        // implies.
        return measureText(size2.height);
    }

    @Override
    public final Size getSize() {
        return size2;
    }

    @Override
    public final void setSize(Size size) {
        // Only the height of the given size is used; the stored width is always the measured text
        // width.
        size2 = scaleSize(size);
    }

    private Size scaleSize(Size size) {
        final float height = size.height;

        return measureText(height);
    }

    @Override
    public boolean setText(String text) {
        boolean updated = false;

        // Unchanged text returns false without touching the view; a null current text always
        // counts as a change.
        if (this.text == null || !this.text.equals(text)) {
            // Empty text hides the view with GONE so it takes no room; the native text itself is
            // left unchanged.
            if (StringUtils.isEmpty(text))
                textView.setVisibility(View.GONE);
            else {
                // Becoming non-empty again restores the visibility that the empty branch removed.
                if (StringUtils.isEmpty(this.text))
                    textView.setVisibility(View.VISIBLE);

                textView.setText(text);
            }

            this.text = text;
            updated = true;
        }

        return updated;
    }

    /**
     * Returns (measured width, height). For example, height 20 with fontScale 0.85 sets text size
     * 17 and reads back the label's required width. The result is reused while both the height and
     * the text match the last measurement.
     */
    private Size measureText(float scaleFactor) {
        Size size;

        if (scaleFactor == this.scaleFactor && text.equals(lastScaledText))
            size = scaledSize;
        else {
            this.scaleFactor = scaleFactor;
            float width = 0;

            // Empty text measures as width 0 without changing the text size.
            if (!StringUtils.isEmpty(text)) {
                textView.setTextSize(fontScale * scaleFactor);
                width = textView.getRequiredWidth();
            }

            lastScaledText = text;
            scaledSize = new Size(width, scaleFactor);
            size = scaledSize;
        }

        return size;
    }

    public void setTextColor(int color){textView.setTextColor(color);}

    @Override
    public final Point2 getPosition() {
        return position2;
    }

    @Override
    public final void setPosition(Point2 position) {
        this.position2 = position;
    }

    @Override
    public final void ApplyLayout(Point2 offset) {
        BaseLayout.placeLayout(this, offset);
    }

    @Override
    public final void SetParent(View2 parent) {
        setParent(parent);
    }

    @Override
    public boolean getIsVariableWidth() {
        return true;
    }

    @Override
    public final void Update() {
        BaseLayout.refresh(this);
    }

    /**
     * Both axes go through setSize, which ignores x and keeps only y as the height.
     */
    @Override
    public Layout ScaleXY(float x, float y) {
        setSize(new Size(x, y));

        return this;
    }

    @Override
    public void setBounds(Point2 point, Size size) {
        // Ignores the requested size and lays out with the measured size, so the parent's box
        // never stretches the label.
        super.setBounds(point, getSize());
    }

    @Override
    public String toString() {
        return BaseLayout.describe(this);
    }

    @Override
    public final View2 getView() {
        return this;
    }

    @Override
    public boolean hasView(String name) {
        // Matches by label (the view tag), not by displayed text.
        return getLabel().equals(name);
    }
}
