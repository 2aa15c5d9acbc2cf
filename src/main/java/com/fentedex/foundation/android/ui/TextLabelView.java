/*
 * Paints a single line of text at a baseline derived from the font's top metric. The size and
 * typeface setters update the paint, recompute the baseline and invalidate only when their value
 * changes, while setText and setTextColor always invalidate. getRequiredWidth measures the current
 * text with the same paint used for drawing.
 */
package com.fentedex.foundation.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;

import com.fentedex.foundation.layout.Size;

public class TextLabelView extends View {

    private final TextPaint paint;
    private int baseline;
    private String text;
    private float textSize;
    private Typeface typeface;
    private int textStyle;

    public TextLabelView(Context context) {
        super(context);

        this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.text = "";
        this.textSize = 0;
    }

    public String getText(){
        return this.text;
    }

    public void setText(String text){
        this.text = text;
        invalidate();
    }

    public void setTextSize(float size){
        if (size != this.textSize){
            // The paint must take the new size before updateBaseline, which reads its font
            // metrics.
            this.paint.setTextSize(size);

            updateBaseline();
            this.textSize = size;
            invalidate();
        }
    }

    public void setTypeface(Typeface typeface, int textStyle){
        // The base typeface is compared by reference and the style separately, because the paint
        // holds only the derived Typeface.create result.
        if (this.typeface != typeface || this.textStyle != textStyle){
            this.paint.setTypeface(Typeface.create(typeface, textStyle));

            updateBaseline();
            this.typeface = typeface;
            this.textStyle = textStyle;
            invalidate();
        }
    }

    public void setTextColor(int color){
        this.paint.setColor(color);
        this.invalidate();
    }

    public float getRequiredWidth(){
        return this.paint.measureText(this.text);
    }

    @Override
    public void draw(Canvas canvas) {
        // super.draw, and with it the background, runs only when a background is set; the text is
        // then drawn at x=0 on the baseline.
        if (this.getBackground() != null) {
            super.draw(canvas);
        }

        canvas.drawText(text, 0, baseline, paint);
    }

    private void updateBaseline(){
        // top is negative above the baseline, so negating it gives the ascent, and 95% of that
        // becomes the baseline. Example: a top of -20 gives 19.
        baseline = Size.round(-paint.getFontMetrics().top * .95f);
    }
}
