/*
 * Lays out a single view through BaseLayout without any extra behaviour.
 */
package com.fentedex.foundation.layout;

public class PlainLayout extends BaseLayout {
    public PlainLayout(View2 view) {
    	// A null name makes BaseLayout use the view's label.
    	this(view, null);
    }    

    public PlainLayout(View2 view, String name) {
    	super(view, name);
    }
    
    /**
     * A plain layout never has variable width.
     */
    @Override
    public boolean getIsVariableWidth() {        
        return false;
    }
}
