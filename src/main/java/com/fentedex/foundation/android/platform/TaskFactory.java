/*
 * Starts Tasks as BackgroundTask instances, either at once or deferred to an idle pass. createTask
 * and the static startNow both start the task immediately and return its handle. createTimedTask
 * wraps the task in a TaskStarter and hands it to the injected idle scheduler, so the background
 * work begins only when the queue goes idle. In every path the returned handle is the
 * BackgroundTask itself, whose listener fires after the work finishes.
 */
package com.fentedex.foundation.android.platform;

import com.fentedex.foundation.idle.IdleTaskScheduler;
import com.fentedex.foundation.idle.Task;
import com.fentedex.foundation.idle.TaskHandle;
import com.fentedex.foundation.idle.Worker;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import delegates.Callback;

public class TaskFactory implements com.fentedex.foundation.idle.TaskFactory {

	/**
	 * Also used by BackgroundTask to log task failures.
	 */
	static final Logger LOGGER = LoggerFactory.getLogger("AndroidTaskFactory");
	
	private final IdleTaskScheduler idleFactory;

	public TaskFactory(IdleTaskScheduler idleFactory) {
		this.idleFactory = idleFactory;
	}

	@Override
	public TaskHandle createTask(Task task,
			Callback<TaskHandle> onComplete, String description) {
		return startTask(task, onComplete, description);
	}
	/**
	 * Static entry point that needs no factory instance; it behaves the same as createTask.
	 */
	static public TaskHandle startNow(Task task, Callback<TaskHandle> onComplete, String description) {
		return startTask(task, onComplete, description);
	}
	private static TaskHandle startTask(Task task, Callback<TaskHandle> onComplete, String description) {
		
		BackgroundTask bg = new BackgroundTask(task, onComplete, description);
		
		bg.start();
		
		return bg;
	}
	@Override
	public TaskHandle createTimedTask(Task task, Callback<TaskHandle> onComplete, String description) {
		BackgroundTask bg = new BackgroundTask(task, onComplete, description);
		
		TaskStarter bgStarter = new TaskStarter(this, bg);
		Worker worker = idleFactory.schedule(bgStarter);
		// The worker registers the starter for idle time, so the handle is returned before the
		// task has started.
		worker.execute();
		
		return bg;
	}
}
