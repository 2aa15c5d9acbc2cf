/*
 * Final class with no members, holding no state or behavior.
 */
package com.fentedex.foundation.android.advertising.banner;

public final class BannerAdUtils {}
