/*
 * Holds one style resource id, equal to the field in AdmobStyles.
 */
package com.fentedex.foundation.advertising.admob.adapter.amazon;

/**
 * Style resource ids.
 */
public final class AmazonStyles {
  public static final int Theme_IAPTheme = 0x7f090136;
}
