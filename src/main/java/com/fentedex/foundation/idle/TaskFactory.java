/*
 * Creates a TaskHandle from a Task, a callback that takes that handle, and a description, in two
 * variants.
 */
package com.fentedex.foundation.idle;

import delegates.Callback;

public interface TaskFactory
{
	TaskHandle createTask(Task task, Callback<TaskHandle> exec, String description );


	TaskHandle createTimedTask(Task task, Callback<TaskHandle> exec, String description );
}
