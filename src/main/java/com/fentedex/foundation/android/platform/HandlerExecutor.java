/*
 * Posts, delays and cancels actions on a Handler bound to the given looper, and can run an action
 * once when the given message queue goes idle. A generation counter shared with IdleCallback lets
 * cancelAll invalidate idle actions that are already registered, because this class keeps no
 * reference with which to remove them.
 */
package com.fentedex.foundation.android.platform;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import com.fentedex.foundation.billing.listener.PurchaseEventListener;

import delegates.Action;

public class HandlerExecutor implements PurchaseEventListener {
	private final MessageQueue queue;
	private final Handler handler;
	/**
	 * Starts at 1 and is raised by each cancelAll; it is package-private so IdleCallback can
	 * compare against it.
	 */
	int generation;
	
	public HandlerExecutor(Looper looper, MessageQueue queue) {
		this.queue = queue;
		handler = new Handler(looper);
		generation = 1;
	}
	@Override
	public void onFailure(Action callback) {
		handler.post(callback);
	}
	@Override
	public void onProgress(Action callback, int delay) {
		handler.postDelayed(callback, delay);
	}
	public void whenIdle(Action callback) {
		IdleCallback cbk = new IdleCallback(this, callback);
		queue.addIdleHandler(cbk);
	}
	@Override
	public void onSuccess(Action callback) {
		// Removes pending posts of this callback rather than running it.
		handler.removeCallbacks(callback);
	}
	public void cancelAll() {
		// A null token removes every pending callback and message on this handler.
		handler.removeCallbacksAndMessages(null);
		++generation;
	}
}
