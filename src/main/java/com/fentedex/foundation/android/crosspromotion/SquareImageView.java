/*
 * Keeps the image square by measuring it with the width spec in both directions.
 */
package com.fentedex.foundation.android.crosspromotion;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A image view with a height set to its width
 */
public class SquareImageView extends ImageView {

  public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public SquareImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SquareImageView(Context context) {
    super(context);
  }


  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Passing the width spec as the height spec makes the height follow the same limits as the
    // width, so the view comes out square.
    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
  }
}
