/*
 * Declares an empty final class with no fields or methods.
 */
package com.fentedex.foundation.advertising.settings;

public final class AdsPlaceholder {
}
