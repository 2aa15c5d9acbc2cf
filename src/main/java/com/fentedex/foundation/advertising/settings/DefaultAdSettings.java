/*
 * Abstract settings base whose one fixed choice is a disabled ad logger; subclasses supply
 * everything else.
 */
package com.fentedex.foundation.advertising.settings;

public abstract class DefaultAdSettings implements MoPubAdSettings {
	@Override
	public boolean isAdLoggerEnabled() {
		return false;
	}
}
