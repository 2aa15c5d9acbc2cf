/*
 * Declares no members; it is an empty package-private class.
 */
package com.fentedex.foundation.advertising.admob;

class AdMobHelper {
}
