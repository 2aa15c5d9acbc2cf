/*
 * Empty package-private class with no members; it serves only as a type within this package.
 */
package com.fentedex.foundation.advertising.millennial;

class PackageMarker {
}
