package com.fentedex.foundation.layout;

import common.ExtrasFactory;

/**
 * Represents a 2D measurement.
 */
public class Size {
	public static final Size ZERO = new Size(0,0);

	public static final ExtrasFactory<Size, Float> WIDTH_GETTER = new WidthGetter();

	public static final ExtrasFactory<Size, Float> HEIGHT_GETTER = new SizeFloatConverter();
	
	/**
	 * Adds 0.5 and truncates: 2.5 gives 3, but -2.5 gives -2 because the cast truncates toward
	 * zero.
	 */
	public static int round(float n) {
		return (int)(0.5f + n);
	} 
	
	public final float width;
	public final float height;

	public Size(float width, float height) {
		this.width = width;
		this.height = height;
	}
	
	public float area() {
		return height * width;
	}
	
	@Override
	public String toString() {
		return width + "x" + height;
	}
	
	/**
	 * Exact float comparison. A null argument gives false.
	 */
	public boolean isSameSize(Size size2) {
		return (size2 != null && size2.height == height && size2.width == width);
	}

	/**
	 * Largest size with the given width/height ratio inside this one. For example, 200x100 with
	 * aspect 1 gives 100x100.
	 */
	public Size fitToAspect(float aspect) {
		return width / height > aspect ?
				// Wider than the aspect:
				// keep height and shrink width
				new Size(height * aspect, height) :
				// Not wider than the aspect:
				// keep width and shrink height to fit into desired aspect
				new Size(width, width / aspect);
	}
}
