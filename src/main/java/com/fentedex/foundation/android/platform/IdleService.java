/*
 * Runs a QueueStep on idle passes of the factory's message queue until a step returns false.
 * execute registers the handler only when it is not already scheduled, so repeated calls don't add
 * duplicates. Once a step returns false, the queue drops the handler and execute can register it
 * again.
 */
package com.fentedex.foundation.android.platform;

import android.os.MessageQueue;

import com.fentedex.foundation.idle.QueueStep;
import com.fentedex.foundation.idle.Worker;

class IdleService implements MessageQueue.IdleHandler, Worker {
	final IdleServiceFactory factory;
	private QueueStep task;
	private boolean scheduled;
	
	public IdleService(IdleServiceFactory factory, QueueStep task) {
		this.factory = factory;
		this.task = task;
	}

	@Override
	public void execute() {
		if (!scheduled) {
			IdleServiceFactory.LOGGER.debug("Starting idle service '%s'", task.describe());
			factory.queue.addIdleHandler(this);
			scheduled = true;
		}
	}

	@Override
	public boolean queueIdle() {
		IdleServiceFactory.LOGGER.debug("Running idle service '%s'", task.describe());
		// The step's result serves both as the queue's keep-registered signal and as the scheduled
		// flag, which keeps the two in agreement.
		scheduled = task.step();
		return scheduled;
	}

}
