package com.fentedex.foundation.layout;

import java.util.LinkedList;

/**
 * A layout that holds child layouts and places them inside its own view.
 */
public abstract class ContainerLayout extends BaseLayout {
    /**
     * Whether the children have been attached to this layout's view.
     */
    private boolean attached = false;
    /**
     * A layout that will render the contents
     */
    private PlainLayout contentLayout;
    protected ContainerLayout(View2 view, String name) {
    	super(view, name);
    }
    
    ///////////////////////////////////////////////////////////////
    //// CONTENT HANDLING
    ///////////////////////////////////////////////////////////////

    /**
     * The set of items in this layout
     */
    protected final LinkedList<LayoutEntry> children = new LinkedList<>();
        
    ///////////////////////////////////////////////////////////////
    //// LAYOUT HANDLING
    ///////////////////////////////////////////////////////////////
    
    /**
     * Render the given layout into area specified
     */
    @Override
    public void ApplyLayout(Point2 origin) {
        // The container's own view is placed first, because the children are positioned relative
        // to its new location.
        super.ApplyLayout(origin);

        Point2 point = getView().getLocation();

        if (contentLayout != null) {
            // The content layout always gets the container's full size, and it is placed before
            // the children.
            contentLayout.setSize(this.getSize());
            contentLayout.ApplyLayout(point);
        }
        // Children are placed in insertion order from the same origin, each offset by its own
        // position.
        for (LayoutEntry entry : children) {
            entry.item.ApplyLayout(point);
        }
    }
        
    @Override
    public void SetParent(View2 p) {
        super.SetParent(p);
        // Children are parented only on the first call; later calls move just this layout's view.
        if (! attached) {
        	View2 vParent = this.getView();
        	if(this.contentLayout != null) {
        		this.contentLayout.SetParent(vParent);
        	}
        	for(LayoutEntry content : this.children) {
        		content.item.SetParent(vParent);
        	}
			attached = true;
		}        
    }

    /**
     * @return true if any child has variable width
     */
    @Override
    public boolean getIsVariableWidth() {
        // An empty container reports false, and the content layout is not consulted.
        return children.stream().anyMatch(entry -> entry.item.getIsVariableWidth());
    }
    
    public void addChild(Layout child) {
        // Duplicates are not checked, so a layout added twice is placed twice.
        children.add(new LayoutEntry(this, child));
    }
    
    /**
     * Measures every child again.
     */
    protected void refreshChildren() {
        for(LayoutEntry entry : children) {
            entry.measure();
        }
    }
}
