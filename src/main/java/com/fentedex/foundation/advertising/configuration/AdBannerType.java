package com.fentedex.foundation.advertising.configuration;

/**
 * The kind of banner space: a phone banner (50 dp high) or a tablet leaderboard (90 dp high). The
 * name is the value segment selectors match as "adsize".
 */
public enum AdBannerType {
    BANNER("banner", 50),
    LEADERBOARD("leaderboard", 90);

    private final String name;
    private final int height;

    AdBannerType(String name, int height) {
        this.name = name;
        this.height = height;
    }

    public String getName() {
        return name;
    }

    /**
     * Height in dp.
     */
    public int getHeight() {
        return height;
    }

    /**
     * A space at least as high as a leaderboard holds one; anything lower holds a banner.
     */
    public static AdBannerType fromHeight(int heightDp) {
        return heightDp >= LEADERBOARD.height ? LEADERBOARD : BANNER;
    }
}
