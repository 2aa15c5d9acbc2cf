/*
 * Lists the InMobi banner sizes, each with an ad id, a width, a height and a forceInclude flag
 * that only the 320x50 entry sets. InMobiBannerConfiguration uses fitsInSpace, getArea and
 * forceInclude to filter and rank these sizes.
 */
package com.fentedex.foundation.advertising.configuration;

import com.fentedex.foundation.layout.Size;

public enum InMobiAdSize {
	SIZE_300x250 (10, 300, 250), // IAB MRectangle
	SIZE_728x90 (11, 728, 90), // IAB Leaderboard
	SIZE_468x60(12, 468, 60), // IAB full banner
	SIZE_320x50 (15, 320, 50, true); // IAB Mobile banner
			
	private final int adId;
	final int width, height;
	final boolean forceInclude;
	
	private InMobiAdSize(int adId, int width, int height) {
		this(adId, width, height, false);
	}

	private InMobiAdSize(int adId, int width, int height, boolean forceInclude) {
		this.adId = adId;
		this.width = width;
		this.height = height;
		this.forceInclude = forceInclude;
	}
	
	public final int getAdId() {
		return adId;
	}

	public final boolean fitsInSpace(Size space) {
		// Both bounds are inclusive, so a 320x50 space fits SIZE_320x50 exactly.
		return (width <= space.width) &&  (height <= space.height);
	}
	
	public final int getArea() {
		return width * height;
	}
	
	public final int getWidth() {
		return width;
	}
	
	public final int getHeight() {
		return height;
	}
	
	public final boolean forceInclude() { return forceInclude; }
}
