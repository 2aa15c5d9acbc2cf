package com.fentedex.foundation.android.advertising.banner;

/**
 * Ad layout settings.
 */
public class AdLayoutSettings {
    /**
     * Defaults are bottom placement, opaque black spacer and background, and no height padding, so
     * an instance with no setters called is usable as is.
     */
    private AdPosition position = AdPosition.BOTTOM;
    private int spacerColor = 0xFF000000;
    private int backgroundColor = 0xFF000000;
    private int heightPadding = 0;

    /**
     * Instantiates a new AdLayoutSettings object.
     */
    public AdLayoutSettings() {}

    /**
     * Sets the ad position.
     *
     * @param position the ad position
     * @return the builder
     */
    public AdLayoutSettings setPosition(AdPosition position) {
        // Each setter returns this so calls can be chained, as BannerAdView does. Values are
        // stored without checks, including null.
        this.position = position;
        return this;
    }

    /**
     * Gets ad position.
     *
     * @return the ad position
     */
    public AdPosition getPosition() {
        return position;
    }

    /**
     * Sets the ad background color.
     *
     * @see AdLayoutSettings#setSpacerColor(int)
     *
     * @param backgroundColor the background color
     * @return the builder
     */
    public AdLayoutSettings setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    /**
     * Gets ad background color.
     *
     * @return the ad background color.
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Sets height padding.
     *
     * @param heightPadding the height padding
     * @return the builder
     */
    public AdLayoutSettings setHeightPadding(int heightPadding) {
        // Height padding is a plain int; BannerAdView fills it from a dimension resource truncated
        // to whole pixels.
        this.heightPadding = heightPadding;
        return this;
    }

    /**
     * Gets height padding.
     *
     * @return the height padding
     */
    public int getHeightPadding() {
        return heightPadding;
    }

    /**
     * Sets the color of the ad divider or spacer.
     *
     * @param spacerColor the spacer color.
     * @return The builder.
     */
    public AdLayoutSettings setSpacerColor(int spacerColor) {
        this.spacerColor = spacerColor;
        return this;
    }

    /**
     * Gets the color of the ad divider or spacer.
     *
     * @see AdLayoutSettings#setSpacerColor(int)
     * @return the spacer color.
     */
    public int getSpacerColor() {
        return spacerColor;
    }
}
