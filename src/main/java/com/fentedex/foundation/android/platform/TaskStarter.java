/*
 * QueueStep that starts its BackgroundTask on the first idle pass and returns false, so the idle
 * service stops after that one step.
 */
package com.fentedex.foundation.android.platform;

import com.fentedex.foundation.idle.QueueStep;

class TaskStarter implements QueueStep {
	final TaskFactory factory;
	final BackgroundTask task;
	
	TaskStarter(TaskFactory factory, BackgroundTask task) {
		this.factory = factory;
		this.task = task;
	}
	@Override
	public boolean step() {
		task.start();
		return false;
	}

	@Override
	public String describe() {
		return "AndroidTaskFactory";
	}
}
