/*
 * Routes posted views through internal Event hooks to an EventBus. post fires dispatchHooks, whose
 * DispatchHandler calls dispatchEvent, and that posts DispatchEvent.class to the bus only while
 * the settings report visible and active. postMasked adds a bitmask filter in front of post. The
 * constructor wires one handler to each of the four hooks, but this class fires only
 * dispatchHooks.
 */
package com.fentedex.foundation.ui.dispatch;

import delegates.Event;

import com.fentedex.foundation.events.DispatchEvent;
import com.fentedex.foundation.events.EventBus;
import com.fentedex.foundation.events.Settings;
import com.fentedex.foundation.layout.View2;

public class EventDispatcher implements EventSink
{
	private final Event<Object> dispatchHooks = new Event<Object>();
	private final Event<Object> enableHooks = new Event<Object>();
	private final Event<Object> updateHooks = new Event<Object>();
	private final Event<Object> disableHooks = new Event<Object>();

	private final EventBus sink;
	private final Settings settings;

	public EventDispatcher(EventBus sink, Settings settings)
	{
		this.sink = sink;
		this.settings = settings;

		dispatchHooks.addHandler( new DispatchHandler(this) );
		enableHooks.addHandler( new EnableHandler( this ) );
		updateHooks.addHandler( new UpdateHandler(this ) );
		disableHooks.addHandler( new DisableHandler( this ) );
	}

	@Override
	public void post(View2 view)
	{
		dispatchHooks.fire(this, view);
	}

	@Override
	public void postMasked(View2 view, long mask )
	{
		// Posts only when the two masks share a bit: a settings mask of 0b0110 with mask 0b0100
		// posts, while mask 0b1001 drops the view.
		if(( settings.getMask() & mask ) != 0 )
			post( view );
	}

	/* package */final void dispatchEvent(View2 view)
	{
		if( isEnabled() )
		{
			// The view is not forwarded; the bus receives only the DispatchEvent class.
			sink.post( DispatchEvent.class );
		}
	}

	/* package */final void onEnable()
	{

	}

	/* package */final void onDisable()
	{

	}

	/* package */final void onUpdate()
	{
		if( isEnabled() )
		{
			// Skipped entirely when the settings report hidden or inactive.
			sink.update();
		}
	}

	private boolean isEnabled()
	{
		// Both flags are read on every call, so changes to the settings apply to the next dispatch
		// or update.
		return settings.isVisible() && settings.isActive();
	}
}
