/*
 * Raw-typed Factory subtype with no members of its own; create returns Object.
 */
package com.fentedex.foundation.android.advertising.adcache;

public interface LoggerFactory extends Factory {

}
