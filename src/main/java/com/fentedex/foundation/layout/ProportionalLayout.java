/*
 * Stacks children vertically and scales them so the widest child fills the container width and the
 * summed child heights fill its height.
 */
package com.fentedex.foundation.layout;

/**
 * Layout which allows contents to be sized proportional to their size in this
 * layout.
 */
public class ProportionalLayout extends ContainerLayout {
	public ProportionalLayout() {
		this(null, null);
	}
	
	public ProportionalLayout(View2 parent) {
		this(parent, null);
	}
	
	public ProportionalLayout(View2 parent, String label) {
		super(parent, label);
	}

    @Override
    protected Size constrainSize(Size size) {
	    // Only the children are resized; the container keeps the size it was given.
	    distributeSize(size);
	    return size;
    }

    private void distributeSize(Size containerSize) {
	    // With no children it returns before refreshChildren, so nothing is measured.
	    if (children.size() == 0)
	    {
		    return;
	    }
	    
	    refreshChildren();

	    float totalHeight = 0;
	    float maxWidth = 0;
	    for (LayoutEntry entry : children) {
		    Size size = entry.requiredSize;
		    maxWidth = Math.max(maxWidth, size.width);
		    totalHeight += size.height;
	    }

	    // The thresholds avoid division by zero when the children are empty. Example: a 200x300
	    // container with children 100x50 and 80x100 gives maxWidth 100, totalHeight 150 and scale
	    // 2 on both axes, so the children become 200x100 at y 0 and 160x200 at y 100.
	    float scaleX = maxWidth < 1e-8 ? 1 : containerSize.width / maxWidth;
	    float scaleY = totalHeight < 1e-8 ? 1 : containerSize.height / totalHeight;
	    float y = 0;

	    for (LayoutEntry entry : children) {
		    Layout layoutItem = entry.item;
		    Size requiredSize = entry.requiredSize;
		    layoutItem.setSize(new Size(requiredSize.width * scaleX, requiredSize.height * scaleY));
		    layoutItem.setPosition(new Point2(0, y));
		    y += layoutItem.getSize().height;
	    }
    }
}
