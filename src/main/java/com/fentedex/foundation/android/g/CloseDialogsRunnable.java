/*
 * Sends a broadcast through the given tile service asking the system to close open dialogs; the
 * service posts it on a delay.
 */
package com.fentedex.foundation.android.g;

import android.content.Intent;

/**
 * Broadcasts a CLOSE_SYSTEM_DIALOGS broadcast when run.
 *
 */
class CloseDialogsRunnable implements Runnable {
	final QuickTileService service;

	CloseDialogsRunnable(QuickTileService service) {
		super();
		this.service = service;
	}

	@Override
	public void run() {
		service.sendBroadcast(
				new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
	}

}
