/*
 * Declares one integer theme id constant.
 */
package com.fentedex.foundation.advertising.admob.adapter.rubicon;

public final class RubiconThemeIds {
	public static final int Theme_IAPTheme = 2131296566;
}
