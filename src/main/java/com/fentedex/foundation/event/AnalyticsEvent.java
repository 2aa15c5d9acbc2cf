package com.fentedex.foundation.event;

/**
 * An analytics event: category, action, an optional label and an optional value. Equal texts are
 * still separate events (identity equality), so timed events of the same text are kept apart.
 */
public class AnalyticsEvent {
    private final String category;
    private final String action;
    private final String label;
    private final Long value;

    public AnalyticsEvent(String category, String action, String label) {
        this(category, action, label, null);
    }

    public AnalyticsEvent(String category, String action, String label, Long value) {
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
    }

    public String getCategory() {
        return category;
    }

    public String getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }

    public boolean hasValue() {
        return value != null;
    }

    public long getValue() {
        return value == null ? 0 : value;
    }

    @Override
    public String toString() {
        return category + "/" + action + (label == null ? "" : "/" + label)
                + (value == null ? "" : " = " + value);
    }
}
