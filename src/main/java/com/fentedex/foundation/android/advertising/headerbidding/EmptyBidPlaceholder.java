/*
 * Package-private class with no members, fields or behaviour of its own.
 */
package com.fentedex.foundation.android.advertising.headerbidding;

class EmptyBidPlaceholder {

}
