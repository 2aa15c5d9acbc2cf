package com.fentedex.foundation.advertising.configuration;

/**
 * Banner sizes the legacy Amazon SDK serves.
 */
public enum AmazonBannerSize {
    AD_SIZE_320x50(320, 50),
    AD_SIZE_600x90(600, 90);

    final int width;
    final int height;

    AmazonBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Width divided by height.
     */
    public float getAspectRatio() {
        return (float) width / height;
    }
}
