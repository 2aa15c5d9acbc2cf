/*
 * Holds one integer resource id, equal to the field in AmazonIntegers.
 */
package com.fentedex.foundation.advertising.admob.adapter.admob;

/**
 * Integer resource ids.
 */
public final class AdmobIntegers {
  public static final int google_play_services_version = 0x7f0d0009;
}
