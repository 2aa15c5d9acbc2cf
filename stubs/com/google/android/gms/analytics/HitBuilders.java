// Stand-in for Google Analytics' HitBuilders (not served by any registry): only the builders and members this
// project calls. build() returns the collected fields as a plain map.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {

    public static class ExceptionBuilder {
        private final Map<String, String> fields = new LinkedHashMap<String, String>();

        public ExceptionBuilder() {
            fields.put("hitType", "exception");
        }

        public ExceptionBuilder setDescription(String description) {
            fields.put("description", description);
            return this;
        }

        public ExceptionBuilder setFatal(boolean fatal) {
            fields.put("fatal", String.valueOf(fatal));
            return this;
        }

        public Map<String, String> build() {
            return new LinkedHashMap<String, String>(fields);
        }
    }

    public static class EventBuilder {
        private final Map<String, String> fields = new LinkedHashMap<String, String>();

        public EventBuilder() {
            fields.put("hitType", "event");
        }

        public EventBuilder setCategory(String category) {
            fields.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            fields.put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            fields.put("label", label);
            return this;
        }

        public EventBuilder setValue(long value) {
            fields.put("value", String.valueOf(value));
            return this;
        }

        public EventBuilder setCustomDimension(int index, String dimension) {
            fields.put("dimension" + index, dimension);
            return this;
        }

        public Map<String, String> build() {
            return new LinkedHashMap<String, String>(fields);
        }
    }

    public static class TimingBuilder {
        private final Map<String, String> fields = new LinkedHashMap<String, String>();

        public TimingBuilder() {
            fields.put("hitType", "timing");
        }

        public TimingBuilder setCategory(String category) {
            fields.put("category", category);
            return this;
        }

        public TimingBuilder setVariable(String variable) {
            fields.put("variable", variable);
            return this;
        }

        public TimingBuilder setLabel(String label) {
            fields.put("label", label);
            return this;
        }

        public TimingBuilder setValue(long value) {
            fields.put("value", String.valueOf(value));
            return this;
        }

        public Map<String, String> build() {
            return new LinkedHashMap<String, String>(fields);
        }
    }
}
