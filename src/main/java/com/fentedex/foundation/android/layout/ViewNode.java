/*
 * Wraps a ScanBarView so it can sit in a Layout tree. It keeps its own size and position, and
 * reports its current size as its required size. Placement and refresh go to BaseLayout's static
 * helpers. Width always follows the parent's width, so only a requested height has any effect.
 */
package com.fentedex.foundation.android.layout;

import android.content.Context;

import com.fentedex.foundation.android.ui.ScanBarView;
import com.fentedex.foundation.layout.BaseLayout;
import com.fentedex.foundation.layout.Layout;
import com.fentedex.foundation.layout.Point2;
import com.fentedex.foundation.layout.Size;
import com.fentedex.foundation.layout.View2;

public class ViewNode extends ViewWrapper implements Layout {
    public ViewNode(Context context) {
        super(new ScanBarView(context));
    }

    public void refresh() {
        ((ScanBarView) this.getNativeView2()).reset();
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public Size getRequiredSize() {
        return size3;
    }

    @Override
    public Size getSize() {
        return size3;
    }

    @Override
    public void setSize(Size size) {
        // Only the height comes from the argument; the width is copied from the parent, so a
        // parent must be set before sizing. For example, with a parent 320 wide, setSize(100, 48)
        // stores 320x48.
        this.size3 = new Size(getParentItem().getSize().width, size.height);
    }

    @Override
    public Point2 getPosition() {
        return position3;
    }

    @Override
    public void setPosition(Point2 position) {
        this.position3 = position;
    }

    @Override
    public View2 getView() {
        return this;
    }

    @Override
    public void ApplyLayout(Point2 point2) {
        BaseLayout.placeLayout(this, point2);
    }

    @Override
    public void SetParent(View2 view2) {
        this.setParent(view2);
    }

    @Override
    public void Update() {
        BaseLayout.refresh(this);
    }

    @Override
    public Layout ScaleXY(float v, float v1) {
        this.setSize(new Size(v, v1));
        return this;
    }

    private Size size3 = Size.ZERO;
    private Point2 position3 = Point2.ZERO;
}
