/*
 * Enumerates three named display options with no behaviour or data attached to them.
 */
package com.fentedex.foundation.advertising.configuration;

public enum AdDisplayOptions {
	Default,
	UseExplicitSettings,
	ShowDiagnostics
}
