/*
 * Implements View2 by keeping its own position, size, label and visibility while forwarding child
 * management, layout, native view lookup and attachment to the parent set through setParent. Those
 * forwarded calls throw NullPointerException until a parent has been set.
 */
package com.fentedex.foundation.layout;

/**
 * View without a native view of its own; delegates to its parent.
 */
public class VirtualView implements View2 {
	private View2 parent;
	private Point2 position = Point2.ZERO;
	private Size size = Size.ZERO;
	private String label = "";
	private Visibility visibility = Visibility.VISIBLE;
	
	@Override
	public final void setParent(View2 parent) {
		this.parent = parent;
	}

	@Override
	public final void addChild(View2 child) {
		parent.addChild(child);
	}

	@Override
	public final void removeChild(View2 child) {
		parent.removeChild(child);
	}

	@Override
	public final void removeSelf() {
		// Always throws, so a virtual view can never detach itself.
		throw new UnsupportedOperationException("Cannot remove a virtual view.");
	}

	@Override
	public final void setBounds(Point2 position, Size size) {
		this.position = position;
		this.size = size;
	}

	@Override
	public void layout() {
		parent.layout();
	}

	@Override
	public final Size getSize2() {
		return size;
	}

	@Override
	public final Point2 getPosition2() {
		return position;
	}

	@Override
	public final Point2 getLocation() {
		// Returns the same local position as getPosition2, with no parent offset added.
		return position;
	}

	@Override
	public final void setLabel(String label) {
		this.label = label;
	}

	@Override
	public final String getLabel() {
		return label;
	}
	
	@Override
	public final Object getNativeView() {
		return parent.getNativeView();
	}

	@Override
	public final void attachTo(View2 parent, Point2 location, Size size) {
		// The parameter shadows the field, so the current parent is asked to attach to the view
		// passed in.
		this.parent.attachTo(parent, location, size);
	}

	@Override
	public void setVisibility(Visibility visibility) {
		this.visibility = visibility;
	}
}
