/*
 * Empty interface. RatingsBehaviorFactory uses it as the lookup type for the behavior's store.
 */
package com.fentedex.foundation.ratings;

public interface RatingsSettings
{
}
