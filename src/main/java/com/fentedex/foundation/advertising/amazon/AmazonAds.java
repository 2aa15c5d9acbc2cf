/*
 * Declares an empty final class with no members.
 */
package com.fentedex.foundation.advertising.amazon;

public final class AmazonAds {
}
