/*
 * Final class with no members, so it carries no state or behaviour of its own.
 */
package com.fentedex.foundation.advertising.millennial;

public final class UtilityHolder {
}
