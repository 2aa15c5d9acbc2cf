/*
 * Holds one integer resource id, the same as in AdmobIntegers.
 */
package com.fentedex.foundation.advertising.admob.adapter.amazon;

/**
 * Integer resource ids.
 */
public final class AmazonIntegers {
  public static final int google_play_services_version = 0x7f0d0009;
}
