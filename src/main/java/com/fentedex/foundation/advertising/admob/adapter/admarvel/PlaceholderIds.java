/*
 * Declares an empty final class that holds no constants.
 */
package com.fentedex.foundation.advertising.admob.adapter.admarvel;

public final class PlaceholderIds {}
