/*
 * Declares an empty final class with no fields or methods.
 */
package com.fentedex.foundation.android.util;

public final class TextHelpers {
}
