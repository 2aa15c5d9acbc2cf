/*
 * Action that finishes the activity held by a ViewPostCallback, cast to HTMLBrowserView; a failed
 * cast or finish is logged rather than rethrown.
 */
package com.fentedex.foundation.advertising.rubicon;

import delegates.Action;

import com.syrodex.sdk.HTMLBrowserView;

class CloseActivityTask extends Action {

	CloseActivityTask(ViewPostCallback viewPostCallback) {
		this.viewPostCallback = viewPostCallback;
	}
	@Override
	public void Invoke() {
		try {
			((HTMLBrowserView)this.viewPostCallback.activity).finish();
		}catch(Exception e) {
			AdCloserHack.log.error("Failed in closing ad view", e);
		}
	}
	private final ViewPostCallback viewPostCallback;
}
