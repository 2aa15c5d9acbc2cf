/*
 * Contract that takes a QueueStep and returns the Worker that drives it.
 */
package com.fentedex.foundation.idle;

public interface IdleTaskScheduler
{
	Worker schedule( QueueStep step);
}
