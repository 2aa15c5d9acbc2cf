/*
 * Runs an action once on the next idle pass of the message queue, but only if its HandlerExecutor
 * has not called cancelAll since this callback was created.
 */
package com.fentedex.foundation.android.platform;

import android.os.MessageQueue;

import delegates.Action;

class IdleCallback implements MessageQueue.IdleHandler {
	final HandlerExecutor owner;
	final Action callback;
	
	private int savedVersion;
	
	IdleCallback(HandlerExecutor owner, Action callback) {
		this.owner = owner;
		this.callback = callback;
		// Snapshot of the owner's generation; any later cancelAll makes it stale.
		savedVersion = owner.generation;
	}

	@Override
	public boolean queueIdle() {
		if (owner.generation == savedVersion)
			callback.Invoke();
		
		// returning false means remove this job
		return false;
	}
}
