/*
 * Describes how a piece of text may be fitted: scale, maximum lines, and flags for shrinking,
 * clipping, forced wrapping and uppercasing. Shared presets are built at class load by chaining
 * setters on a fresh instance. Because every setter is private, callers cannot change a preset,
 * and copyWithScale copies the settings before changing the scale. Settings a preset leaves alone
 * keep the defaults: one line, scale 1.0, shrink-to-fit on and all other flags off.
 */
package com.fentedex.foundation.android.util;

public class TextScaleConfig {
    /**
     * Holds the same values as SCALE_ONE, because 1.0 is already the default scale.
     */
    public static final TextScaleConfig DEFAULT = create();
    public static final TextScaleConfig SCALE_ONE = create().withScale(1.0F);

    public static final TextScaleConfig CLIPPED_SCALE =
            create().withScale(.6f).withForceWrap(true);
    public static final TextScaleConfig UPPERCASE_SCALE =
            create().withScale(.6f);
    public static final TextScaleConfig UPPERCASE_CLIPPED =
            create().withScale(.6f).withUppercase(true);
    public static final TextScaleConfig FORCE_WRAP =
            create().withForceWrap(true);
    public static final TextScaleConfig MAX_LINES_2 =
            create().withMaxLines(2);
    /**
     * withDefaultScale sets 0.6, so this preset and WRAP_UNCLIPPED differ only in the shrink and
     * clip flags.
     */
    public static final TextScaleConfig WRAP_CLIPPED =
            create().withDefaultScale().withShrinkToFit(true).withClipped(true);
    public static final TextScaleConfig WRAP_UNCLIPPED =
            create().withDefaultScale().withShrinkToFit(false).withClipped(false);

    public static final TextScaleConfig SCALE_08_MAX_LINES_2 = create().withScale(.8f)
            .withMaxLines(2);

    public static final TextScaleConfig SCALE_04_FORCE_WRAP = create().withScale(.4f)
            .withForceWrap(true);

    public static final TextScaleConfig SCALE_08_UPPERCASE_FORCE_WRAP = create().withScale(.8f)
            .withUppercase(true).withForceWrap(true);

    public static final TextScaleConfig DEFAULT_SCALE = create().withDefaultScale();

    private boolean forceWrap;
    private int maxLines;
    private boolean shrinkToFit;
    private boolean clipped;
    private float scale;
    private boolean uppercase;

    private TextScaleConfig() {
        maxLines = 1;
        scale = 1.0f;
        shrinkToFit = true;
        clipped = false;
        forceWrap = false;
        uppercase = false;
    }

    /**
     * Copies all six settings so that copyWithScale can change one of them without touching the
     * shared source.
     */
    private TextScaleConfig(TextScaleConfig copy) {
        maxLines = copy.maxLines;
        scale = copy.scale;
        shrinkToFit = copy.shrinkToFit;
        clipped = copy.clipped;
        forceWrap = copy.forceWrap;
        uppercase = copy.uppercase;
    }

    private static TextScaleConfig create() {
        return new TextScaleConfig();
    }

    /**
     * Each setter changes this instance in place and returns it for chaining, so they are used
     * only on fresh instances or copies.
     */
    private TextScaleConfig withForceWrap(boolean forceWrap) {
        this.forceWrap = forceWrap;
        return this;
    }

    private TextScaleConfig withShrinkToFit(boolean shouldShrinkToFit) {
        shrinkToFit = shouldShrinkToFit;
        return this;
    }

    private TextScaleConfig withClipped(boolean isClipped) {
        clipped = isClipped;
        return this;
    }

    private TextScaleConfig withUppercase(boolean upperCase) {
        uppercase = upperCase;
        return this;
    }

    private TextScaleConfig withMaxLines(int aMaxLines) {
        maxLines = aMaxLines;
        return this;
    }

    private TextScaleConfig withScale(float scaleT) {
        scale = scaleT;
        return this;
    }

    private TextScaleConfig withDefaultScale() {
        return withScale(.6f);
    }

    public boolean isForceWrap() {
        return forceWrap;
    }

    public boolean isShrinkToFit() {
        return shrinkToFit;
    }

    public boolean isClipped() {
        return clipped;
    }

    public boolean isUppercase() {
        return uppercase;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public float getScale() {
        return scale;
    }

    /**
     * For example, copyWithScale(MAX_LINES_2, .5f) gives two lines at scale 0.5, while MAX_LINES_2
     * keeps scale 1.0.
     */
    public static TextScaleConfig copyWithScale(TextScaleConfig that, float scale) {
        return new TextScaleConfig(that).withScale(scale);
    }
}
