/*
 * Immutable float 2D point whose static add and subtract helpers skip allocation when an operand
 * is the ZERO instance.
 */
package com.fentedex.foundation.layout;

/**
 * Represents a 2D point.
 */
public class Point2 {
	public static final Point2 ZERO = new Point2(0, 0);

	public static Point2 add(
			Point2 v1, 
			Point2 v2) {
		// Compares by reference, so only the ZERO constant itself takes the shortcut and another
		// (0, 0) point still allocates; when v1 is ZERO, v2 is returned unchanged.
		if (v1 == ZERO) {
		} else if (v2 == ZERO) {
			v2 = v1;
		} else {
			v2 = new Point2(
					v1.x + v2.x, 
					v1.y + v2.y);
		}
		
		return v2;
	}
	
	public static Point2 subtract(final Point2 v1, final Point2 v2) {
		if (v2 == ZERO) {
			return v1;
		}
		
		return new Point2(
				v1.x - v2.x, 
				v1.y - v2.y);
	}
	
	/**
	 * The cast truncates toward zero: 2.7 gives 2 and -2.7 gives -2.
	 */
	public static int toInt(float v) {
		return (int) v;
	}
	
	public final float x;
	public final float y;

	public Point2(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	@Override
	public String toString() {
		return "(" + x + ", " + y + ")";
	}
}
