package com.fentedex.foundation.idle;

/**
 * Unit of work given to TaskFactory; IdleTask wraps it with a name.
 */
public interface Task
{
	/**
	 * Performs scheduled task. 
	 * 
	 */
	void run();
}
