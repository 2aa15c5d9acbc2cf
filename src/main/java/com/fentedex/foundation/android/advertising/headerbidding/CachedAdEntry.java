/*
 * A cached bid entry holding its name, size, content, request factory, creation time and maximum
 * age. The owner uses it to match sizes, check expiry and track use.
 */
package com.fentedex.foundation.android.advertising.headerbidding;

import com.fentedex.foundation.android.advertising.adapter.AdHelper;
import com.fentedex.foundation.time.Clock;

class CachedAdEntry {

	final BidCoordinator owner;
	private final String name;
	private final int sizeType;
	private final int sizeKind;
	private final CachedContent content;
	private final AdRequestFactory requestFactory;
	private final long createdTime;
	private final int maxAgeMillis;
	private boolean consumed;

	CachedAdEntry(BidCoordinator owner, String name, int sizeType, int sizeKind, CachedContent callbackAd, AdRequestFactory adProvider, int maxAgeMs) {
		this.owner = owner;
		this.name = name;
		this.sizeType = sizeType;
		this.sizeKind = sizeKind;
		this.content = callbackAd;
		this.requestFactory = adProvider;
		this.maxAgeMillis = maxAgeMs;
		// Age is measured from construction, not from when the bid was received.
		this.createdTime = Clock.now();
	}

	final boolean matchesSize(int size, int sizeKind) {
		// A match is either an exact type-and-kind pair, or any two sizes that AdHelper classes as
		// leaderboard.
		return (this.sizeKind == sizeKind && this.sizeType == size)
				|| (AdHelper.isLeaderboardSize(size, sizeKind) && AdHelper.isLeaderboardSize(this.sizeType, this.sizeKind));
	}

	final boolean isExpired() {
		// Strictly greater than the limit: with maxAgeMillis 1000, an age of 1000 is still valid
		// and 1001 is expired.
		return (Clock.now() - createdTime) > maxAgeMillis;
	}

	public String getName() {
		return name;
	}

	public AdRequestFactory getRequestFactory() {
		return requestFactory;
	}

	public boolean hasTag(String tagNS) {
		return this.content.containsTag(tagNS);
	}

	public boolean isUsed() {
		// The local flag set by markUsed wins. Otherwise the content decides, and null content
		// counts as unused.
		return consumed ? true : this.content != null ? this.content.isUsed() : false;
	}

	public void markUsed() {
		consumed = true;
	}

	public CachedContent getContent() {
		return content;
	}

}
