package com.fentedex.foundation.layout;

/**
 * Common implementation of ParentItemAware.
 */
public class ChildItem implements ParentItemAware {
	/**
	 * Null until setParentItem is called.
	 */
	private LayoutItem parent;

	public LayoutItem getParentItem() {
		return parent;
	}

	@Override
	public void setParentItem(LayoutItem parent) {
		this.parent = parent;
	}
	
}
