/*
 * Holds every AdSegmentSettings together with a version string and a primary URL, and picks the
 * segment that best fits a caller's segment values.
 */
package com.fentedex.foundation.advertising.settings;

import java.util.Map;

public class AdSettingsContainer {
	private final String primaryUrl;
	private final Iterable<? extends AdSegmentSettings> allAdSegmentSettings;
	private String version;


	public AdSettingsContainer(final Iterable<AdSegmentSettings> adSegmentSettings, final String version, final String primaryUrl) {
		this.allAdSegmentSettings = adSegmentSettings;
		this.version = version;
		this.primaryUrl = primaryUrl;
	}


	public AdSegmentSettings findForSegment(final Map<String, SegmentValue> segmentValues) {
		AdSegmentSettings winner = null;
		// Starting at 0 excludes segments that return -1 from match. The >= lets a later segment
		// with equal weight replace an earlier one, and null comes back when nothing matches.
		int highestWeight = 0;

		for (AdSegmentSettings currentSettings : allAdSegmentSettings) {
			int currentWeight = currentSettings.match(segmentValues);

			if (currentWeight >= highestWeight) {
				winner = currentSettings;
				highestWeight = currentWeight;
			}
		}
		return winner;
	}

	public String getPrimaryUrl() {
		return this.primaryUrl;
	}

	public String getVersion() {
		return this.version;
	}

}
