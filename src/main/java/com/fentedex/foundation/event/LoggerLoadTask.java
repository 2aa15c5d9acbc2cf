/*
 * Fetches the owner's real logger from its provider on a background thread. On completion it
 * stores the logger, marks the owner ready and drains the calls queued in the meantime.
 */
package com.fentedex.foundation.event;

import android.os.AsyncTask;

class LoggerLoadTask extends AsyncTask<Void, Void, UsageLogger> {
    final QueuedUsageLogger owner;

    LoggerLoadTask(QueuedUsageLogger owner) {
        this.owner = owner;
    }

    @Override
    protected UsageLogger doInBackground(Void... values) {
        return loadLoggerInBackground(values);
    }

    @Override
    protected void onPostExecute(UsageLogger value) {
        onLoggerLoaded(value);
    }

    protected UsageLogger loadLoggerInBackground(Void... values) {
        return owner.loggerProvider.getLogger();
    }

    protected void onLoggerLoaded(UsageLogger logger) {
        com.fentedex.foundation.android.ErrorHandler.
                installDefaultHandler();

        // The logger is stored before ready is set, so any enqueue that sees ready finds the
        // logger already set.
        owner.logger2 = logger;
        owner.ready.set(true);
        // Drain the calls queued while the logger was loading
        owner.drainQueue();
    }
}
