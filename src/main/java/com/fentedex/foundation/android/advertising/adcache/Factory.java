/*
 * Generic no-argument factory; each create call yields a T.
 */
package com.fentedex.foundation.android.advertising.adcache;

public interface Factory<T> {
	T create();
}
