/*
 * InterstitialEvent that passes the fixed name "Start" with the given string.
 */
package com.rennovio.mirror.core;

class StartEvent extends InterstitialEvent {
	public StartEvent(String e) {
		super("Start", e);
	}
}
