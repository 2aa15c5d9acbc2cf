/*
 * Holds one integer constant named for a theme, inlined at compile time.
 */
package com.fentedex.foundation.advertising.admob;

public final class AdStyles {
	public static final int Theme_IAPTheme = 2131296566;
}
