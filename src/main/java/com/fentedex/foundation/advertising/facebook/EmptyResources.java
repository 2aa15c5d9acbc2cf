/*
 * Declares a final class with no members, so it holds no values.
 */
package com.fentedex.foundation.advertising.facebook;

public final class EmptyResources {}
