package com.fentedex.foundation.layout;

/**
 * Entry in layout tree.
 */
public class LayoutEntry {
	final public Layout item;
	/**
	 * Null until measure() runs.
	 */
	public Size requiredSize;
	final ContainerLayout owner;

	public LayoutEntry(ContainerLayout owner, Layout item) {
		this.owner = owner;
		this.item = item;
	}

	public void measure() {
		// Ask the item for the size it requires
		requiredSize = item.getRequiredSize();
	}
}
