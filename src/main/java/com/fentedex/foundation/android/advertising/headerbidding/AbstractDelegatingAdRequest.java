/*
 * Wraps an ad request whose real delegate is built only after the owning BidCoordinator reports
 * that bidding for this request's name is complete. start asks owner.isWaitComplete(name). If the
 * answer is yes, it creates the delegate through the factory and starts it. If not, it schedules a
 * StartRequestAction on the owner's scheduler with a delay of 25. Listeners added before the
 * delegate exists are merged and held, then handed over once the delegate is created. destroy and
 * handleReceivedAd reach the delegate only when one exists.
 */
package com.fentedex.foundation.android.advertising.headerbidding;

import com.fentedex.foundation.advertising.provider.internal.AdListener2;
import com.fentedex.foundation.android.advertising.adapter.AdHelper;
import com.fentedex.foundation.android.advertising.adcache.Factory;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequest2;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestListener;

/*
 * Defers creating the actual ad request until bidding for its option is complete.
 */
public abstract class AbstractDelegatingAdRequest implements AdRequest2 {

	final BidCoordinator owner;

	private AdRequest2 delegate;
	/**
	 * Merged listeners waiting for a delegate. It is set to null after hand-over, so the same
	 * listener is not attached twice.
	 */
	private AdListener2 pendingListener;
	boolean destroyed;
	private final String name;
	private final Factory requestFactory;

	public AbstractDelegatingAdRequest(BidCoordinator owner, String name, Factory providerFactory) {
		this.owner = owner;
		this.name = name;
		this.requestFactory = providerFactory;
	}

	@Override
	public void destroy() {
		destroyed = true;

		if (delegate != null) {
			delegate.destroy();
		}
	}

	@Override
	public void handleReceivedAd(AdRequestListener adRequest2) {
		if (delegate != null) {
			delegate.handleReceivedAd(adRequest2);
		}
	}

	@Override
	public void start() {
		if (owner.isWaitComplete(name)) {
			// The factory result is cast to AdRequest2, so a factory producing anything else
			// throws ClassCastException here.
			delegate = (AdRequest2) requestFactory.create();
			// Listeners are attached before start so they can receive callbacks fired while the
			// delegate starts.
			attachPendingListener();
			delegate.start();
			owner.log.log("Started ad request for a bid");
		} else {
			// Bidding not complete yet: schedule a deferred start
			owner.config.scheduleOnUiThread(new StartRequestAction(this), 25);
		}
	}

	@Override
	public void addListener(AdListener2 listener) {
		// Each call merges the new listener into the held one through the owner's mergeListeners,
		// so several calls made before start accumulate.
		this.pendingListener = owner.mergeListeners(pendingListener, listener);
		attachPendingListener();
	}

	@Override
	public String getSearchModifier() {
		return AdHelper.EMPTY;
	}

	protected AdRequest2 getDelegate() {
		return delegate;
	}

	/**
	 * Does nothing until both a pending listener and a delegate are present; start and addListener
	 * each call it, so the order of those calls does not matter.
	 */
	private void attachPendingListener() {
		if (pendingListener != null && delegate != null) {
			delegate.addListener(pendingListener);
			pendingListener = null;
		}
	}
}
