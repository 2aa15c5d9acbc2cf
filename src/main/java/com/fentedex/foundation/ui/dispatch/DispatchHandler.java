/*
 * Passes a fired event's payload to EventDispatcher.dispatchEvent after casting it to View2; any
 * payload that is neither null nor a View2 throws ClassCastException.
 */
package com.fentedex.foundation.ui.dispatch;

import delegates.EventHandler;

import com.fentedex.foundation.layout.View2;

class DispatchHandler implements EventHandler<Object, Object>
{
	final EventDispatcher owner;

	DispatchHandler (EventDispatcher owner )
	{
		this.owner = owner;
	}

	@Override
	public void Invoke(Object sender,Object o)
	{
		owner.dispatchEvent((View2) o);
	}
}
