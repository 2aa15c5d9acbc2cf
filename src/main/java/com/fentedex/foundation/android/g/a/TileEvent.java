/*
 * Analytics event fixed to "Quick Settings" and "Tile", varying only by label.
 */
package com.fentedex.foundation.android.g.a;

import com.fentedex.foundation.event.AnalyticsEvent;

class TileEvent extends AnalyticsEvent {

	TileEvent(String label) {
		super("Quick Settings", "Tile", label);
	}

}
