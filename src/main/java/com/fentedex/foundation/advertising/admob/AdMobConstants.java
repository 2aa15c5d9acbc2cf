/*
 * Declares no members; it is an empty final class.
 */
package com.fentedex.foundation.advertising.admob;

public final class AdMobConstants {
}
