/*
 * Wraps an AdRequest2 so that its result can be cached and handed to a listener attached later.
 * start runs the wrapped request once. receiveAd either delivers at once to the attached listener
 * or, when none is attached, stores a PendingReceiveAction that attachListener later runs. The
 * completed flag makes fail and receiveAd ignore calls after the first result. expire reports a
 * soft-timeout failure to a waiting listener, detaches it, and destroys the request if it has
 * completed.
 */
package com.fentedex.foundation.android.advertising.mediation.cache;

import android.app.Activity;

import delegates.Action;

import com.fentedex.foundation.advertising.mediation.AdStatus;
import com.fentedex.foundation.advertising.mediation.StatusListener;
import com.fentedex.foundation.advertising.provider.internal.AdListener2;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.time.Clock;

public abstract class BaseCachedAdRequest<TRequest extends AdRequest2<TAdRequestListener, TAdUnitListener>,
		TAdRequestListener extends AdRequestListener, TAdUnitListener extends AdListener2> implements
		CachedAdRequest {
	//region Fields
	private final Activity activity;
	private final Logger log;
	final TRequest request;
	TAdRequestListener listener;
	private final String label, requestKey;
	private StatusListener statusListener;
	private final long startTime;

	private boolean started, destroyed, pendingReceived;
	boolean completed;
	private Action pendingAction;
	//endregion

	public BaseCachedAdRequest(Logger log, Activity activity, String label, String requestKey,
	                           TRequest request) {
		// Both the key and the label are required; a null value throws at construction.
		if (requestKey == null) {
			throw new NullPointerException("requestKey is null for cached request!");
		}
		if (label == null) {
			throw new NullPointerException("label is null for cached request!");
		}

		this.log = log;
		this.activity = activity;
		this.requestKey = requestKey;
		this.label = label;
		this.request = request;

		// startTime fixes the request's age for elapsedSeconds and isOlderThan.
		startTime = Clock.now();
	}

	@Override
	public String getRequestLabel() {
		return label;
	}

	public String getRequestKey() {
		return requestKey;
	}

	@Override
	public void attachListener(AdRequestListener listener, StatusListener statusListener) {
		// The cast is unchecked, so the listener's type is not verified here.
		this.listener = (TAdRequestListener) listener;
		this.statusListener = statusListener;

		// A receive that arrived with no listener is delivered now. Clearing pendingReceived and
		// pendingAction afterwards makes isDone false and lets isOlderThan age this request again.
		if (pendingAction != null) {
			pendingAction.Invoke();
			pendingReceived = false;
			pendingAction = null;
		}
	}

	@Override
	public void expire() {
		// Only a request that has not completed and still has a listener reports the soft timeout.
		// The listener is cleared in every case, so a later receiveAd goes pending.
		if (!completed && listener != null) {
			reportStatus(AdStatus.failed("Soft timeout"));
			notifyFailure();
		}
		listener = null;

		// if we're completed, then, by definition, we're not longer usable in the cache and need
		// to clean up resources
		if (completed) {
			destroy();
		}
	}

	@Override
	public void start() {
		if (!started) {
			started = true;
			request.start();
		}
	}

	private int elapsedSeconds() {
		// Integer division truncates; for example, 2999 ms elapsed gives 1 second.
		return (int) ((Clock.now() - startTime) / 1000);
	}

	@Override
	public boolean isCompleted() {
		return completed;
	}

	@Override
	public boolean isStarted() {
		return started;
	}

	@Override
	public String getSearchModifier() {
		return request.getSearchModifier();
	}

	public boolean isDestroyed() {
		return this.destroyed;
	}

	protected boolean hasListener() {
		return listener != null;
	}

	public void destroy() {
		// Repeated calls destroy the wrapped request only once.
		if (!destroyed) {
			destroyed = true;
			request.destroy();
		}
	}

	public boolean isOlderThan(int seconds) {
		// The comparison is strict, so 30 seconds elapsed is not older than 30. A request holding
		// a pending received ad never counts as older.
		return elapsedSeconds() > seconds && pendingAction == null;
	}

	@Override
	public boolean isDone() {
		// True only while a received ad waits for a listener.
		return pendingReceived;
	}

	public void fail(String message) {
		if (completed) {
			log.info("Ignoring onAdFailure for '" + getRequestLabel() +
					"' because it is already completed.");
		} else {
			// completed is set before notifying, so a re-entrant fail is ignored.
			completed = true;
			reportStatus(AdStatus.failed(message));
			notifyFailure();
		}
	}

	protected void notifyFailure() {
		if (hasListener()) {
			listener.onAdFailure();
		}
	}

	public void receiveAd() {
		// This ad might have previously been completed.  If this is the case, then return
		// without processing.
		if (completed) {
			log.info("Ignoring onReceivedAd for '" + getRequestLabel() +
					"' because it is already completed.");

			return;
		}

		if (hasListener()) {
			reportStatus(AdStatus.received());
			request.handleReceivedAd(listener);
			// completed is set only after handleReceivedAd returns.
			completed = true;
		} else {
			reportStatus(AdStatus.received("pending"));
			// From here isDone is true until attachListener runs the pending action.
			pendingReceived = true;
			pendingAction = new PendingReceiveAction(this);
		}
	}

	public void reportStatus(AdStatus status) {
		if (statusListener != null) {
			statusListener.onStatusUpdate(status);
		}
	}

	protected TAdRequestListener getListener() {
		return listener;
	}

	protected TRequest getRequest() {
		return request;
	}
}
