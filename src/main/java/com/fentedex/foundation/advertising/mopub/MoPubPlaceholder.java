/*
 * A final class with no fields or methods of its own.
 */
package com.fentedex.foundation.advertising.mopub;

public final class MoPubPlaceholder {
}
