/*
 * Marker interface with no methods; IdleAsyncTaskQueue implements it.
 */
package com.fentedex.foundation.idle;

public interface Lifecycle
{
}
