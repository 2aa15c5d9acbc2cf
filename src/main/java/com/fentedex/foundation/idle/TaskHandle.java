/*
 * Read-only view of a started task: its error, which may be null, and its description.
 */
package com.fentedex.foundation.idle;

public interface TaskHandle
{
	Exception getError();
	String getDescription();
}
