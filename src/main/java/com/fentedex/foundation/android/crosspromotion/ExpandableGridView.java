package com.fentedex.foundation.android.crosspromotion;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * An expandable grid view. To set non-expanded mode, use {@link #setExpanded(boolean)}
 */
public class ExpandableGridView extends GridView {
  public ExpandableGridView(Context context) {
    super(context);
  }

  public ExpandableGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ExpandableGridView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * The grid starts as a normal scrolling grid. A change takes effect at the next measure pass.
   */
  boolean expanded = false;

  public boolean isExpanded() {
    return expanded;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Overriding this causes the grid view to expand as tall as its content.
    if (isExpanded()) {
      // A large AT_MOST bound lets the grid grow to fit all rows. The measured height is then
      // pinned in the layout params, so a parent scroll view does the scrolling.
      super.onMeasure(widthMeasureSpec,
          MeasureSpec.makeMeasureSpec(0xFFFFFF, MeasureSpec.AT_MOST));
      getLayoutParams().height = getMeasuredHeight();
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  /**
   * @param value true if this GridView should just be contained by a scrolling view and not
   *              actually handle scrolling on its own.
   */
  public void setExpanded(boolean value) {
    expanded = value;
  }
}
