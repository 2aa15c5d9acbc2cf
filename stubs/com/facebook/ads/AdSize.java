// Stand-in for Facebook Audience Network's AdSize (the SDK needs its ad servers): only the members this project uses.
package com.facebook.ads;

/** Banner sizes in dp; a width of -1 means the banner takes the full available width. */
public enum AdSize {
    BANNER_320_50(320, 50),
    BANNER_HEIGHT_50(-1, 50),
    BANNER_HEIGHT_90(-1, 90),
    INTERSTITIAL(0, 0);

    private final int width;
    private final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
