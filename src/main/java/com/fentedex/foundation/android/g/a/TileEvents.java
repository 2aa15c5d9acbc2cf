/*
 * Shared analytics events that the tile service logs when a tile is added, removed, tapped in
 * button mode, or toggled on or off.
 */
package com.fentedex.foundation.android.g.a;

import com.fentedex.foundation.event.AnalyticsEvent;

public class TileEvents {

	public static AnalyticsEvent ADDED = new TileEvent("Added");

	public static AnalyticsEvent REMOVED = new TileEvent("Removed");

	public static AnalyticsEvent CLICKED = new TileEvent("Clicked");

	public static AnalyticsEvent TOGGLE_ON = new TileEvent("Toggle on");

	public static AnalyticsEvent TOGGLE_OFF = new TileEvent("Toggle off");
}
