package com.fentedex.foundation.advertising.settings;

/**
 * A value describing this device or space for one segment selector, with the weight a match adds.
 */
public class SegmentValue {
    private final String value;
    private final int weight;

    public SegmentValue(String value, int weight) {
        this.value = value;
        this.weight = weight;
    }

    public String getValue() {
        return value;
    }

    public int getWeight() {
        return weight;
    }
}
