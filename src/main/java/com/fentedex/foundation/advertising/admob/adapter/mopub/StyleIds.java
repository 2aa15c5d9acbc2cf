/*
 * Holds one named int constant, matching the millennial package's StyleIds.
 */
package com.fentedex.foundation.advertising.admob.adapter.mopub;

public final class StyleIds {

    public static final int Theme_IAPTheme = 2131296566;

}
