/*
 * Declares an empty package-private class with no fields or methods of its own.
 */
package com.fentedex.foundation.advertising.facebook;

class EmptyPackageMarker {
}
