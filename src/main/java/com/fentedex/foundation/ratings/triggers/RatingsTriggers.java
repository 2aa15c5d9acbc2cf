package com.fentedex.foundation.ratings.triggers;

/**
 * The triggers that the ratings behaviour reacts to, resolved from the container.
 */
public interface RatingsTriggers {
}
