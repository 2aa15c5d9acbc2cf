/*
 * Immutable width and height pair with a smart flag. The three public presets use the private
 * constructor and so are never smart. The package-private constructor lets code in this package
 * create smart sizes.
 */
package com.fentedex.foundation.advertising.configuration;

public class BannerAdSize {
	public final static BannerAdSize BannerAd320x50 = new BannerAdSize (320, 50);
	public final static BannerAdSize BannerAd468x60 = new BannerAdSize(468, 60);
	public final static BannerAdSize BannerAd728x90 = new BannerAdSize(728, 90);

	private final int width, height;
	private final boolean smart;

	private BannerAdSize(int width, int height) {
		this(width, height, false);
	}

	BannerAdSize(int width, int height, boolean smart) {
		this.width = width;
		this.height = height;
		this.smart = smart;
	}

	public int getWidth() { return width; }
	public int getHeight() { return height; }
	public boolean isSmart() { return smart; }
}
