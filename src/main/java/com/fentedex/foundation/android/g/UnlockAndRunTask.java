package com.fentedex.foundation.android.g;

/**
 * Runs the button action once the device is unlocked, then schedules closing
 * the system dialogs.
 *
 */
class UnlockAndRunTask implements Runnable {

	final QuickTileService service;

	UnlockAndRunTask(QuickTileService service) {
		this.service = service;
	}

	@Override
	public void run() {
		// The action runs first, and only then is the shade closed, 500 ms later.
		service.onButtonAction();
		service.scheduleCloseSystemDialogs();
	}

}
