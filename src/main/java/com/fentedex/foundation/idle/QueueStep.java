/*
 * Contract for a repeated unit of work with a status string; QueueWorker's step reports whether
 * tasks remain.
 */
package com.fentedex.foundation.idle;

public interface QueueStep
{
	boolean step();
	String describe();
}
