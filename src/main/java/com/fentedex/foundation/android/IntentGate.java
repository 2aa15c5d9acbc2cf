/*
 * Single-method predicate deciding whether a given Intent is allowed.
 */
package com.fentedex.foundation.android;

import android.content.Intent;

public interface IntentGate {
	boolean allowsIntent(Intent intent);
}
