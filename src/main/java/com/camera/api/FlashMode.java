/*
 * Maps flash modes to a text label and a numeric code, and looks them up by either. Labels are all
 * distinct, but OFF and TORCH share code 1, so lookup by code cannot tell them apart. Both lookups
 * return null when nothing matches.
 */
package com.camera.api;

public enum FlashMode {
    OFF("off", 1),
    TORCH("torch", 1),
    ALWAYS("on", 3),
    AUTO("auto", 2),
    REDEYE("red-eye", 4);

    private final String label;
    private final int code;

    /**
     * Compares the label exactly, so "Auto" returns null rather than AUTO.
     */
    static FlashMode fromLabel(String label) {
        return label.equals(OFF.getLabel()) ? OFF : label.equals(TORCH.getLabel()) ? TORCH : label.equals(ALWAYS.getLabel()) ? ALWAYS : label.equals(AUTO.getLabel()) ? AUTO : label.equals(REDEYE.getLabel()) ?REDEYE : null;
    }

    /**
     * TORCH is never checked: fromCode(1) matches OFF first, and 5 gives null.
     */
    static FlashMode fromCode(int code) {
        return (code == OFF.getCode()) ? OFF : (code == ALWAYS.getCode()) ? ALWAYS : (code == AUTO.getCode()) ? AUTO : (code == REDEYE.getCode()) ? REDEYE : null;
    }

    FlashMode(String label, int code) {
        this.label = label;
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public int getCode() {
        return code;
    }

    /**
     * Labels are unique, so this is true only for TORCH.
     */
    public boolean isTorch() {
        return "torch".equals(label);
    }
}
