/*
 * Adapts an Android View to the View2 layout contract: it tracks a logical position and size,
 * keeps the label in the view tag, and turns bounds into RelativeLayout parameters. Bounds flow
 * from a child's setBounds, through the change check, to the parent's attachTo, which writes size
 * and left/top margins onto the child's native view. setParent must run first, since bounds are
 * ignored while parent is null. Adding and removing children treats the wrapped view as a
 * ViewGroup.
 */
package com.fentedex.foundation.android.layout;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.widget.RelativeLayout;

import com.fentedex.foundation.layout.ChildItem;
import com.fentedex.foundation.layout.Point2;
import com.fentedex.foundation.layout.Size;
import com.fentedex.foundation.layout.View2;
import com.fentedex.foundation.layout.Visibility;

public class ViewWrapper extends ChildItem implements View2 {
    private Point2 position;
    private Size size;
    private View view;
    private View2 parent;

    public ViewWrapper(Context context, boolean clickable) {
        // Wraps a new TouchInterceptLayout with a transparent background.
        this(createLayout(context, clickable, Color.TRANSPARENT));
    }

    public ViewWrapper(View view) {
        this.view = view;
        this.position = Point2.ZERO;
        // The starting size is the view's current width and height, which are 0 before the view
        // has been laid out.
        this.size = new Size(view.getWidth(), view.getHeight());
    }

    protected static View createLayout(Context context, boolean clickable, int color) {
        RelativeLayout layout;

        layout = new TouchInterceptLayout(context);
        layout.setClickable(clickable);
        layout.setBackgroundColor(color);

        return layout;
    }

    @Override
    public void layout() {
        // Only raises the view in its parent's drawing order; positioning happens through
        // setBounds.
        view.bringToFront();
    }

    @Override
    public Point2 getPosition2() {
        return position;
    }

    @Override
    public Point2 getLocation() {
        // Always the origin, independent of the tracked position.
        return Point2.ZERO;
    }

    @Override
    public String getLabel() {
        Object tag = view.getTag();

        // A missing tag reads as the empty string, so labels are never null.
        return tag == null ? "" : tag.toString();
    }

    @Override
    public void setLabel(String label) {
        view.setTag(label);
    }

    @Override
    public Object getNativeView() {
        return view;
    }

    @Override
    public void attachTo(View2 child, Point2 position, Size size) {
        // The size becomes the layout width and height and the position becomes the left and top
        // margins, with the right and bottom margins set to 0.
        applyLayoutParams(child, Size.round(size.width), Size.round(size.height), Point2.toInt(position.x), Point2.toInt(position.y), 0, 0);
    }

    private void applyLayoutParams(View2 child, int width, int height, int left, int top, int right, int bottom) {
        // A fresh params object replaces any earlier one on the child, dropping rules that one
        // carried.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.setMargins(left, top, right, bottom);

        ((View) child.getNativeView()).setLayoutParams(params);
    }

    @Override
    public void setVisibility(Visibility visibility) {
        switch (visibility) {
            case VISIBLE:
                view.setVisibility(View.VISIBLE);
                break;
            case INVISIBLE:
                view.setVisibility(View.INVISIBLE);
                break;
            case GONE:
                view.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeSelf() {
        // Requires a parent: the native view leaves the parent's group before the link is cleared.
        parent.removeChild(this);
        parent = null;
    }

    @Override
    public void setParent(View2 parent) {
        // Nothing is removed from a previous parent, and Android refuses to add a view that
        // already has a parent, so call removeSelf before moving a wrapper.
        this.parent = parent;

        if (parent != null)
            parent.addChild(this);
    }

    /**
     * The cast requires this wrapper's view to be a ViewGroup.
     */
    @Override
    public void addChild(View2 child) {
        ((ViewGroup) getNativeView()).addView((View) child.getNativeView());

    }

    @Override
    public void removeChild(View2 child) {
        ((ViewManager) getNativeView()).removeView((View) child.getNativeView());
    }

    /**
     * Fixed width by default; TextElement overrides this to report a variable width.
     */
    public boolean getIsVariableWidth() {
        return false;
    }

    @Override
    public void setBounds(Point2 point, Size size) {
        // Unchanged bounds or a missing parent skip the parent call; repeating
        // setBounds((0,0),(100,40)) reaches attachTo only the first time.
        if (updateLayoutIfChanged(point, size)) {
            parent.attachTo(this, point, size);
        }
    }

    private boolean updateLayoutIfChanged(Point2 newPos, Size newSize) {
        // Exact float equality on all four values decides whether anything moved.
        if (parent == null || (position.x == newPos.x && position.y == newPos.y && size.width == newSize.width && size.height == newSize.height))
            return false;

        position = newPos;
        size = newSize;
        return true;
    }

    @Override
    public Size getSize2() {
        return size;
    }

    /**
     * Typed access to the same view that getNativeView returns as an Object.
     */
    public View getNativeView2() {
        return view;
    }

    /**
     * Set view's width and height (layout parameter)
     */
    public static void setViewSize(View view, Size size) {
        // Rounds both dimensions before delegating.
        setViewSize(view, Size.round(size.width), Size.round(size.height));
    }

    public static void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();

        // A view with no params gets new RelativeLayout params.
        if (params == null) {
            view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            return;
        }

        // Params are reassigned only on change, so repeating the same size does not call
        // setLayoutParams again.
        if (params.height != height || params.width != width) {
            params.height = height;
            params.width = width;

            view.setLayoutParams(params);
        }
    }
}
