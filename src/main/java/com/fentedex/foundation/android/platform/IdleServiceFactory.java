/*
 * Creates idle-time workers that run on the message queue of the thread that constructed this
 * factory; each scheduled step gets its own IdleService.
 */
package com.fentedex.foundation.android.platform;

import android.os.Looper;
import android.os.MessageQueue;

import com.fentedex.foundation.idle.IdleTaskScheduler;
import com.fentedex.foundation.idle.QueueStep;
import com.fentedex.foundation.idle.Worker;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

public class IdleServiceFactory implements IdleTaskScheduler {
	static final Logger LOGGER = LoggerFactory.getLogger("AndroidIdleServiceFactory");
	MessageQueue queue;

	public IdleServiceFactory() {
		// Captures the constructing thread's queue, so construction has to happen on a thread that
		// has a looper.
		queue = Looper.myQueue();
	}
	@Override
	public Worker schedule(QueueStep step) {
		return new IdleService(this, step);
	}

}
