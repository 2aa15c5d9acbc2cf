/*
 * Each step starts at most one task. It pops the head IdleTask, has the factory create a handle
 * with a new watchdog as the callback, and records that handle as the queue's running task.
 */
package com.fentedex.foundation.idle;

/**
 * Starts the next queued task when no other task is running.
 */
class QueueWorker implements QueueStep
{
	final IdleAsyncTaskQueue queue;
	
	QueueWorker(IdleAsyncTaskQueue queue )
	{
		this.queue = queue;
	}

	@Override
	public boolean step()
	{
		// While a task is running, nothing starts and step only reports whether tasks are waiting;
		// with an empty list it returns false.
		if (queue.isRunningTask() || queue.tasks.isEmpty())
		{
			return !queue.tasks.isEmpty();
		}

		final IdleTask toRun = queue.tasks.removeFirst();
		final IdleTaskWatchdog wd = new IdleTaskWatchdog( queue );
		TaskHandle returnValue = queue.taskFactory.createTask(
			toRun,
			wd,
			toRun.getName() );

		// watch must follow createTask because the handle only exists once createTask returns.
		wd.watch(returnValue);

		queue.currentTask = returnValue;

		return !queue.tasks.isEmpty();
	}

	@Override
	public String describe()
	{
		return "IdleAsyncTaskQueue - remaining = " + queue.tasks.size() + ", isRunningTask = " + queue.isRunningTask();
	}
}
