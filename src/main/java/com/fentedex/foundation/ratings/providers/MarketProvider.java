package com.fentedex.foundation.ratings.providers;

/**
 * A source the ratings module resolves from the container.
 */
public interface MarketProvider {
}
