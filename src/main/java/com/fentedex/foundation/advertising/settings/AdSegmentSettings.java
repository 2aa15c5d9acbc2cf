/*
 * Describes one ad segment: a name, its provider settings, a default refresh interval in seconds,
 * and attribute-to-value selectors that decide whether it applies. match scores a caller's segment
 * values against every selector, and AdSettingsContainer compares those scores to choose a
 * segment.
 */
package com.fentedex.foundation.advertising.settings;

import java.util.Map;

public class AdSegmentSettings {
	private final String name;
	private final Iterable<ProviderSettings> providers;
	private final Map<String, String> segmentSelectors;
	private int defaultAdRefreshIntervalSeconds;


	public AdSegmentSettings(final String name, final Map<String, String> segmentSelectors, final Iterable<ProviderSettings> providerSettings, final int defaultAdRefreshIntervalSeconds) {
		this.name = name;
		this.segmentSelectors = segmentSelectors;
		this.providers = providerSettings;
		this.defaultAdRefreshIntervalSeconds = defaultAdRefreshIntervalSeconds;
	}

	/**
	 * @param segmentValues map from string attributes to segment values
	 * @return -1 if no match; else the total weight of all values matched against the constraints
	 */
	public int match(final Map<String, SegmentValue> segmentValues) {
		// Fewer values than selectors means at least one selector must go unmatched. Keys are
		// lowercased before lookup, so supplied keys must be lowercase, while values compare
		// case-insensitively. Example: selectors {Country=us, os=android} with {country=(US,2),
		// os=(Android,3)} give 5, and an empty selector map gives 0.
		if (segmentValues.size() < this.segmentSelectors.size()) {
			return -1;
		}
		int totalWeight = 0;

		for (Map.Entry<String, String> attributeValue : segmentSelectors.entrySet()) {
			SegmentValue segmentValue = segmentValues.get(attributeValue.getKey().toLowerCase());
			if (segmentValue != null && segmentValue.getValue().equalsIgnoreCase(attributeValue.getValue())) {
				totalWeight += segmentValue.getWeight();
			} else {  // no match
				return -1;
			}
		}
		return totalWeight;
	}

	public Iterable<ProviderSettings> getProviders() {
		return providers;
	}

	public String getName() {
		return name;
	}

	public int getDefaultAdRefreshIntervalSeconds() { return this.defaultAdRefreshIntervalSeconds; }
}
