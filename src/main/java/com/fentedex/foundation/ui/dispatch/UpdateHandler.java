/*
 * Event handler that calls the owner's onUpdate on every invocation, ignoring sender and payload.
 */
package com.fentedex.foundation.ui.dispatch;

import delegates.EventHandler;

class UpdateHandler implements EventHandler<Object, Object>
{
	final EventDispatcher owner;

	UpdateHandler(EventDispatcher owner)
	{
		this.owner = owner;
	}

	@Override
	public void Invoke(Object sender,Object o)
	{
		owner.onUpdate();
	}
}
