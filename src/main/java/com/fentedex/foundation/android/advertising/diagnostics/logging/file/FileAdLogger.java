/*
 * Keeps ad log entries in logs/adlogs.txt under the app's files directory and does all file work
 * on a dedicated HandlerThread through LogFileWriterHandler. Before the first acquire, each line
 * is appended straight to the file. The first acquire loads the file into the handler's ring
 * buffer and starts a timer that flushes every minute; from then on, lines are queued and the file
 * is rewritten periodically with the newest lines. SaveLogTask runs on that timer and reaches the
 * handler through the package-visible writerHandler field.
 */
package com.fentedex.foundation.android.advertising.diagnostics.logging.file;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.HandlerThread;

import com.fentedex.foundation.android.advertising.diagnostics.LogCategory;
import com.fentedex.foundation.android.advertising.diagnostics.logging.AdLogger;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

public class FileAdLogger implements AdLogger {
	private final DateFormat dateFormat;
	/**
	 * Set once when the worker starts; if storage was short at that point, log drops every line
	 * for the lifetime of this instance.
	 */
	private boolean hasFreeSpace;
	private Timer flushTimer;
	volatile LogFileWriterHandler writerHandler;
	private HandlerThread workerThread;
	private volatile int refCount;
	private final File logFile;

	@SuppressLint("SimpleDateFormat")
	public FileAdLogger(Context context) throws IOException {
		File logsDir = new File(context.getFilesDir(), "logs");
		logsDir.mkdirs();
		logFile = new File(logsDir, "adlogs.txt");
		// createNewFile leaves an existing file untouched, so earlier logs survive a restart.
		logFile.createNewFile();
		dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
		startWorker();
	}

	public synchronized void acquire() {
		// Only the change from zero to one loads the file and starts the timer, so a later acquire
		// does not start a second timer.
		if (refCount == 0) {
			// The load message is posted before any write message, and the handler runs messages
			// in order, so old file lines enter the ring buffer ahead of newly queued ones.
			writerHandler.loadFromFile();
			startFlushTimer();
		}

		refCount++;
	}

	public synchronized boolean isActive() {
		return refCount > 0;
	}

	private void startWorker() {
		workerThread = new HandlerThread("url_database_thread");
		workerThread.start();
		writerHandler = new LogFileWriterHandler(workerThread.getLooper(), logFile);
		hasFreeSpace = writerHandler.hasFreeSpace();
	}

	private void startFlushTimer() {
		// The first flush runs one minute after acquire, then once every minute.
		long intervalMs = 60000L;
		flushTimer = new Timer("save_ad_logs");
		flushTimer.schedule(new SaveLogTask(this), intervalMs, intervalMs);
	}

	// While active, lines are buffered and flushed periodically; otherwise they are appended directly.
	@Override
	public void log(String tag, LogCategory category, String message, int depth) {
		if (hasFreeSpace) {
			String line = formatLine(message, tag);

			if (isActive()) {
				writerHandler.enqueue(line);
			} else {
				writerHandler.writeDirect(line);
			}
		}
	}

	/**
	 * Synchronized because SimpleDateFormat is not thread-safe and log may be called from several
	 * threads.
	 */
	private synchronized String formatLine(String message, String tag) {
		String time = dateFormat.format(new Date());

		if (tag == null || tag.equals("Unknown")) {
			return String.format("%s: %s", time, message);
		} else {
			// Example: tag "Net" and message "ok" give "<time>: Net: ok", while a null tag gives
			// "<time>: ok".
			return String.format("%s: %s: %s", time, tag, message);
		}
	}
}
