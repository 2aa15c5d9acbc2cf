/*
 * Contract returned by IdleTaskScheduler.schedule, with one argument-free execute method.
 */
package com.fentedex.foundation.idle;

public interface Worker
{
	void execute();
}
