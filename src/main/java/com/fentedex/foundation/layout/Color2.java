/*
 * Immutable RGBA color value with predefined constants; components are stored exactly as passed,
 * with no clamping to 0–255.
 */
package com.fentedex.foundation.layout;

/**
 * RGBA color.
 */
public class Color2 {
	public static final Color2 BLACK = new Color2(0, 0, 0);
	public static final Color2 SLATE = new Color2(77, 112, 123);
	public static final Color2 GRAY = new Color2(64, 64, 64);
	public static final Color2 DARK_SLATE = new Color2(57, 84, 91);
	public static final Color2 TRANSPARENT = new Color2(0, 0, 0, 0);
	public static final Color2 WHITE = new Color2(255, 255, 255);
	public static final Color2 DARK_RED = new Color2(160, 10, 10);
	public static final Color2 LIGHT_GRAY = new Color2(207, 207, 207);
	public static final Color2 SHADOW = new Color2(0, 0, 0, 160);

	private final int red;
	private final int green;
	private final int blue;
	private final int alpha;

	/**
	 * Fixes alpha at 255, so the color is fully opaque; translucent colors use the four-argument
	 * form, as TRANSPARENT (alpha 0) and SHADOW (alpha 160) do.
	 */
	public Color2(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = 255;
	}

	public Color2(int red, int green, int blue, int alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}
}
