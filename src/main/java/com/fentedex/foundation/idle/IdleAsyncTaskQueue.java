/*
 * Holds the list of pending IdleTask objects and the handle of the running task. The QueueWorker
 * handed to the scheduler at construction takes tasks from the head of the list. IdleTaskWatchdog
 * clears currentTask when that task finishes, and package code reads and writes both fields
 * directly.
 */
package com.fentedex.foundation.idle;

import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import java.util.LinkedList;

public class IdleAsyncTaskQueue implements Lifecycle
{
	public static boolean enabled = true;
	static final Logger LOG = LoggerFactory.getLogger( "IdleAsyncTaskQueue" );

	private final Worker worker;
	final TaskFactory taskFactory;
	/* package */final LinkedList<IdleTask> tasks;

	/* package */TaskHandle currentTask;

	public IdleAsyncTaskQueue(TaskFactory taskFactory, IdleTaskScheduler scheduler)
	{
		// schedule is called before taskFactory and tasks are assigned, so the worker's step must
		// not run until this constructor has returned.
		this.worker = scheduler.schedule( new QueueWorker(this) );
		this.taskFactory = taskFactory;
		this.tasks = new LinkedList<IdleTask>();
	}

	final boolean isRunningTask()
	{
		// A task counts as running from when QueueWorker stores its handle until the watchdog's
		// markFinished clears it.
		return currentTask != null;
	}
}
