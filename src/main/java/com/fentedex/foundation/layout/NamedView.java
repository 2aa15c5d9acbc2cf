package com.fentedex.foundation.layout;

/**
 * Provides an additional method for accessing a named view.
 */
public interface NamedView extends View2 {
    
    /**
     * Return true if a view exists with the given name
     *  
     * @param name
     * @return
     */
    public boolean hasView(String name); 
}
