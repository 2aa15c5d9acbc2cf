package com.fentedex.foundation.android.advertising.headerbidding;

/**
 * Abstracts required elements of an ad container to be cached and used in auction system.
 */
public interface CachedContent {

	boolean containsTag(String tag);

	/**
	 * CachedAdEntry.isUsed checks this alongside its own consumed flag.
	 */
	boolean isUsed();

	void handleClicked();

}
