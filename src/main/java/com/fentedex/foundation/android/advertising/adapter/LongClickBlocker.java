package com.fentedex.foundation.android.advertising.adapter;

import android.view.View;

/**
 * Set on ad web views by AdHelper.configureWebView.
 */
final class LongClickBlocker implements View.OnLongClickListener {
	@Override
	public boolean onLongClick(View view) {
		// Consume long clicks so that they do nothing.
		return true;
	}
}
