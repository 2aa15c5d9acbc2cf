/*
 * Lists fixed banner dimensions. Each constant keeps its width and height and turns them into a
 * new Size on each call, so Banner728x90 gives Size(728, 90).
 */
package com.fentedex.foundation.advertising.configuration;

import com.fentedex.foundation.layout.Size;

public enum AdBannerSize {
    Banner320x50 (320, 50),
    Banner728x90 (728,90),
    Banner600x90 (600,90),
    Banner480x60 (480,60);
    int width;
    int height;

    AdBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public Size getSize() {
        return new Size(width, height);
    }
}
