/*
 * Event handler that ignores its arguments and calls the owning EventDispatcher's onDisable, whose
 * body is empty.
 */
package com.fentedex.foundation.ui.dispatch;

import delegates.EventHandler;

class DisableHandler implements EventHandler<Object, Object>
{
	final EventDispatcher owner;

	DisableHandler(EventDispatcher owner )
	{
		this.owner = owner;
	}

	@Override
	public void Invoke(Object sender, Object p0)
	{
		owner.onDisable();
	}
}
