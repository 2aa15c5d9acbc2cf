/*
 * When invoked with a view, posts a close-activity task onto that view's message queue, so it runs
 * later on the UI thread instead of immediately. The task receives this callback, which holds the
 * activity and back-button helper it needs.
 */
package com.fentedex.foundation.advertising.rubicon;

import android.app.Activity;
import android.view.View;

import delegates.Callback;

class ViewPostCallback implements Callback<View>
{
	final BackButtonActivityHack backButtonActivityHack;
	final Activity activity;

	ViewPostCallback( BackButtonActivityHack backButtonActivityHack, Activity activity )
	{
		this.backButtonActivityHack = backButtonActivityHack;
		this.activity = activity;
	}

	@Override
	public void Invoke( View obj )
	{
		obj.post( new CloseActivityTask( this ) );
	}
}
