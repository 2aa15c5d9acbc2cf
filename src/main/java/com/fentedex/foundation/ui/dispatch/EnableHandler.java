/*
 * Event handler that ignores its arguments and calls the owning EventDispatcher's onEnable, whose
 * body is empty.
 */
package com.fentedex.foundation.ui.dispatch;

import delegates.EventHandler;

class EnableHandler implements EventHandler<Object, Object>
{
	final EventDispatcher owner;

	EnableHandler( EventDispatcher owner )
	{
		this.owner = owner;
	}

	@Override
	public void Invoke(Object sender, Object p0)
	{
		owner.onEnable();
	}
}
