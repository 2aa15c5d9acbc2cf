/*
 * Checked exception thrown by ConfigNode and NodeResolver lookups, with an optional wrapped cause.
 */
package com.fentedex.foundation.config;

public class ConfigException extends Exception {
	public ConfigException(String message, Exception cause) {
		super(message, cause);
	}
	
	public ConfigException(String message) {
		super(message);
	}
}
