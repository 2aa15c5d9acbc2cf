/*
 * Holds two named int constants with consecutive values, inlined at compile time.
 */
package com.fentedex.foundation.advertising.admob.adapter.millennial;

public final class StyleIds {

    public static final int Theme_IAPTheme = 2131296566;

    public static final int Theme_MMTransparent = 2131296567;

}
