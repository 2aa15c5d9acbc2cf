package com.fentedex.foundation.layout;

/**
 * Interface for a 2D view.
 */
public interface View2 {
	/**
	 * Sets the parent view.
	 */
	void setParent(View2 parent);
	
	
	/**
	 * Adds a child view.
	 */
	void addChild(View2 child);

	/**
	 * Removes the specified child view.
	 */
	void removeChild(View2 child);
	
	/**
	 * Remove a view from its parent.
	 */
	void removeSelf();
	
	/**
	 * Attach a view to another view at the given position and size.
	 */
	void attachTo(
			View2 parent, 
			Point2 position, 
			Size contentSize);
	
	/**
	 * Sets the bounds for this view.
	 */
	void setBounds(Point2 position, Size size);
	
	/**
	 * Forces the adjustment of layout of the view.
	 */
	void layout();
	
	/**
	 * Sets the visibility of this view.
	 * @param visibility Value of the visibility.
	 */
	void setVisibility(Visibility visibility);
	
	/**
	 * Gets the native view object for this view.
	 * @return Native view object, cast-able into usable type.
	 */
	Object getNativeView();

	/**
	 * Gets the size of this view.
	 */
	Size getSize2();
	
	/**
	 * Gets the position of the view.
	 */
	Point2 getPosition2();
	
	/**
	 * Gets the location of the view.
	 */
	Point2 getLocation();
	
	/**
	 * Sets an identifying label for this view. Useful for debugging.
	 */
	void setLabel(String label);
	
	/**
	 * Gets the identifying label for this view. Useful for debugging.
	 */
	String getLabel();
}
