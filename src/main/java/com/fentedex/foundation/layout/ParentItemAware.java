package com.fentedex.foundation.layout;

/**
 * Receives the layout that is its parent item.
 */
public interface ParentItemAware {
    /**
     * Set the parent item.
     * @param parent
     */
	void setParentItem(Layout parent);
}
