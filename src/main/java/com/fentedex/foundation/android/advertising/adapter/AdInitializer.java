/*
 * Single-method hook that initializes ad code given an Android Context.
 */
package com.fentedex.foundation.android.advertising.adapter;

import android.content.Context;

public interface AdInitializer {
	void initialize(Context activity);
}
