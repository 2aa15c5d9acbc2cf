/*
 * Empty interface. RatingsBehavior implements it, and RatingsBehaviorFactory returns this type.
 */
package com.fentedex.foundation.ratings;

public interface RatingsPlugin
{
}
