/*
 * Lists three fixed banner sizes with their dimensions and a force-include flag, along with checks
 * of whether a size fits a given space.
 */
package com.fentedex.foundation.advertising.configuration;

import com.fentedex.foundation.layout.Size;

public enum StandardAdSize
{
	SIZE_728x90(728, 90),
	SIZE_480x60(480, 60),
	SIZE_320x50(320, 50, false)
	;
	
	final int width;
	final int height;
	final boolean forceInclude;

	StandardAdSize(int width, int height)
	{
		this(width, height, false);
	}

	StandardAdSize(int width, int height, boolean forceInclude)
	{
		this.width = width;
		this.height = height;
		this.forceInclude = forceInclude;
	}

	public final boolean fitsInSpace(Size size)
	{
		// Both bounds are inclusive, so SIZE_480x60 fits a 480x60 space exactly.
		return width <= size.width && height <= size.height;
	}
	
	public final int getArea()
	{
		return width * height;
	}

	public final int getWidth()
	{
		return width;
	}

	public final int getHeight()
	{
		return height;
	}

	public final boolean forceInclude()
	{
		return forceInclude;
	}

	public Size getSize()
	{
		return new Size(width, height);
	}
}
