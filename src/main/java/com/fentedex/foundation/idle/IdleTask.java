/*
 * Wraps a Task with its owning queue and a name; run forwards to the wrapped task, and QueueWorker
 * uses the name as the task description.
 */
package com.fentedex.foundation.idle;

class IdleTask implements Task
{
	final IdleAsyncTaskQueue queue;
	private Task task;
	private String describe;

	public IdleTask( IdleAsyncTaskQueue queue, Task task, String name )
	{
		this.queue = queue;
		this.task = task;
		this.describe = name;
	}

	@Override
	public void run()
	{
		task.run();
	}

	public String getName()
	{
		return describe;
	}
}
