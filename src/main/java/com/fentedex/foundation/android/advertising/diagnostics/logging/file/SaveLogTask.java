/*
 * Timer task whose every run posts a flush to the owning FileAdLogger's writer handler thread.
 */
package com.fentedex.foundation.android.advertising.diagnostics.logging.file;

import java.util.TimerTask;

class SaveLogTask extends TimerTask {
	final FileAdLogger owner;

	SaveLogTask(FileAdLogger owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.writerHandler.flush();
	}
}
