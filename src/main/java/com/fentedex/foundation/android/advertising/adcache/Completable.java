/*
 * Reports through isDone whether an implementer's work has finished.
 */
package com.fentedex.foundation.android.advertising.adcache;

public interface Completable {
	boolean isDone();
}
