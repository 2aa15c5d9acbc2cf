/*
 * Empty interface. RatingsModule implements it, and RatingsModuleFactory returns this type.
 */
package com.fentedex.foundation.ratings;

public interface RatingsComponent
{
}
