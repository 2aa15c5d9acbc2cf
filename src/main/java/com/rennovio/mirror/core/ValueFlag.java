package com.rennovio.mirror.core;

/**
 * Mutable value plus on/off pair. Fields are package-visible and can be set directly.
 */
class ValueFlag {
	int value;
	boolean enabled;

	ValueFlag(int value, boolean enabled) {
		this.value = value;
		this.enabled = enabled;
	}

	int getValue() {
		return value;
	}

	boolean isEnabled() {
		return enabled;
	}
}
