/*
 * Combines a one-shot timer with a task's completion callback. QueueWorker creates one watchdog
 * per task, passes it to the TaskFactory as the callback, then calls watch with the returned
 * handle. Completion and timeout each cancel the private Timer.
 */
package com.fentedex.foundation.idle;

import delegates.Callback;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Logs a warning when the watched task has not finished within 5 seconds.
 */
class IdleTaskWatchdog extends TimerTask implements Callback<TaskHandle>
{

	final IdleAsyncTaskQueue queue;
	private TaskHandle watchedTask;
	/**
	 * Each watchdog owns its own Timer, so one timer thread exists per watched task until a cancel
	 * call ends it.
	 */
	private Timer timer = new Timer();

	@Override
	public void Invoke(TaskHandle p0)
	{
		markFinished(p0);
	}

	private boolean invoked;
	private boolean canceled;

	IdleTaskWatchdog(IdleAsyncTaskQueue queue)
	{
		this.queue = queue;

		// The countdown starts here, before watch is called; if it fires first, watchedTask is
		// null and nothing is logged.
		timer.schedule(
			this,
			5000 /* 5 secs */);
	}

	public void markFinished(TaskHandle p0)
	{
		invoked = true;
		// TimerTask.cancel returns true only if it stopped the pending run, so canceled records
		// that completion came before the timeout.
		canceled = this.cancel();
		// releases the timer thread
		timer.cancel();
		// Clears currentTask only if it still holds this watchdog's handle, so a handle stored for
		// a later task is left in place.
		if (queue.currentTask == this.watchedTask)
			queue.currentTask = null;
	}

	@Override
	public void run()
	{
		if (watchedTask != null)
		{
			final Exception error = watchedTask.getError();
			final String message = String.format(
				"Tasks execution time limit. Time for execution of the \"%s\" task is more then 5000 millis (invoked: %b, canceled: %b)",
				watchedTask.getDescription(),
				invoked,
				canceled );
			// The log level depends on the handle: an error stored on it is logged at error level
			// with that exception, otherwise a warning is logged.
			if (error != null)
			{
				IdleAsyncTaskQueue.LOG.error( "IdleAsyncTaskQueue. " + message, error );
			}
			else
				IdleAsyncTaskQueue.LOG.warn( "IdleAsyncTaskQueue. " + message );
		}
		// releases the timer thread
		timer.cancel();
	}

	/* package */void watch(TaskHandle taskHandle)
	{
		watchedTask = taskHandle;

	}
}
