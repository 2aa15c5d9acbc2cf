/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.fentedex.foundation.android.userinteraction.support;

class UnusedMarker
{
}
