/*
 * Lists the two banner sizes the Aol network offers, each giving its width and height.
 */
package com.fentedex.foundation.advertising.configuration;

import com.fentedex.foundation.layout.Size;

/**
 * Banner sizes of the Aol network.
 */
public enum AolAdSize {
    AD_SIZE_320x50(320, 50),
    AD_SIZE_728x90(728, 90);

    private final int width;
    private final int height;

    AolAdSize(int width, int height) {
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
     * Builds a new Size from the width and height on every call.
     */
    public Size getSize() {
        return new Size(width, height);
    }
}
