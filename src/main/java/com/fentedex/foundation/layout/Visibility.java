package com.fentedex.foundation.layout;

/**
 * Determines how a component is to be displayed.
 */
public enum Visibility {
	/**
	 * Declaration order fixes each constant's ordinal, so reordering changes ordinal() values.
	 */
	VISIBLE,
	INVISIBLE,
	GONE
}
