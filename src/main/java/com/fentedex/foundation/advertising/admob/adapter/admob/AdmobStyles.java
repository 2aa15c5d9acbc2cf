/*
 * Holds one style resource id, equal to the field in AmazonStyles.
 */
package com.fentedex.foundation.advertising.admob.adapter.admob;

/**
 * Style resource ids.
 */
public final class AdmobStyles {
  public static final int Theme_IAPTheme = 0x7f090136;
}
