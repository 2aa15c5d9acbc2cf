/*
 * Stores the Layout passed to setParentItem and returns it; the parent is null until set.
 */
package com.fentedex.foundation.layout;

/**
 * Common implementation of ParentItemAware.
 */
public class ChildItem implements ParentItemAware {
	private Layout parent;

	public Layout getParentItem() {
		return parent;
	}

	@Override
	public void setParentItem(Layout parent) {
		this.parent = parent;
	}
	
}
