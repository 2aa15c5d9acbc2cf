/*
 * Performs the ad log file I/O on its looper's thread, driven by three message kinds. Callers on
 * any thread add lines to a thread-safe pending queue or post direct appends. On the looper, a
 * write message drains the queue into a 1000-line ring buffer and rewrites the whole file from it,
 * and a read message fills the ring buffer from the existing file. The file is read and written
 * only inside handleMessage, so those operations run one at a time in the order they were posted.
 */
package com.fentedex.foundation.android.advertising.diagnostics.logging.file;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fentedex.foundation.android.util.DeviceUtils;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public class LogFileWriterHandler extends Handler {
	private final static Logger LOGGER = LoggerFactory.getLogger("AdLogWriterHandler");

	private LogRingBuffer ringBuffer;
	private final File logFile;
	private final LinkedBlockingQueue<String> pendingLines;

	/**
	 * Once more than this many lines are queued, a rewrite is requested without waiting for the
	 * timer.
	 */
	private final static int IMMEDIATE_SYNC_BUFFER_LENGTH = 30;
	/**
	 * Capacity of the ring buffer, and so the largest number of lines a rewrite leaves in the
	 * file.
	 */
	private final static int FILE_LINES_TO_KEEP_COUNT = 1000;
	/**
	 * hasFreeSpace requires strictly more than this many megabytes to be free.
	 */
	private static final int MIN_STORAGE_SPACE_REQUIRED_MB = 100;

	private static final int MESSAGE_READ_FROM_FILE = 1;
	private static final int MESSAGE_WRITE_TO_FILE = 2;
	private static final int MESSAGE_WRITE_DIRECT = 3;

	public LogFileWriterHandler(Looper looper, File file) {
		super(looper);

		this.logFile = file;
		ringBuffer = new LogRingBuffer(FILE_LINES_TO_KEEP_COUNT);
		pendingLines = new LinkedBlockingQueue<String>();
	}

	public void loadFromFile() {
		sendMessage(Message.obtain(this, MESSAGE_READ_FROM_FILE));
	}

	public void enqueue(String logLine) {
		try {
			// The queue has no set capacity, so put does not wait; on interrupt the line is
			// dropped after the stack trace prints.
			pendingLines.put(logLine);

			// Example: the 31st pending line makes the size 31, which is over 30. Write messages
			// still waiting are removed before one is posted, so a burst of lines leads to a
			// single rewrite rather than one per line.
			if (pendingLines.size() > IMMEDIATE_SYNC_BUFFER_LENGTH) {
				removeMessages(MESSAGE_WRITE_TO_FILE);
				sendMessage(Message.obtain(this, MESSAGE_WRITE_TO_FILE));
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public void flush() {
		// Posted by the timer; unlike enqueue, it does not remove write messages that are already
		// waiting.
		sendMessage(Message.obtain(this, MESSAGE_WRITE_TO_FILE));
	}

	public void writeDirect(String text) {
		// Direct lines bypass the ring buffer and reach it only when a later read loads the file.
		sendMessage(Message.obtain(this, MESSAGE_WRITE_DIRECT, text));
	}

	@Override
	public void handleMessage(Message msg) {
		String text;

		switch (msg.what) {
			case MESSAGE_READ_FROM_FILE:
				readFromFile();
				break;
			case MESSAGE_WRITE_TO_FILE:
				boolean isSuccess = drainPending();

				// An empty queue skips the rewrite, so a timer tick with nothing new leaves the
				// file untouched.
				if (isSuccess) {
					writeToFile();
				}
				break;
			case MESSAGE_WRITE_DIRECT:
				text = (String) msg.obj;
				appendLine(text);
				break;
			default:
				super.handleMessage(msg);
		}
	}

	public boolean hasFreeSpace() {
		double availableStorageMb = DeviceUtils.getAvailableStorageMb(logFile);
		boolean hasEnoughSpace = availableStorageMb > MIN_STORAGE_SPACE_REQUIRED_MB;

		return hasEnoughSpace;
	}

	private boolean drainPending() {
		ArrayList<String> pendingSnapshot = new ArrayList<String>();
		// drainTo moves everything queued at this moment in FIFO order; lines queued afterwards
		// wait for the next write message.
		pendingLines.drainTo(pendingSnapshot);

		if (pendingSnapshot.isEmpty()) {
			return false;
		}

		for (String line : pendingSnapshot) {
			ringBuffer.add(line);
		}

		return true;
	}

	private void readFromFile() {
		BufferedReader reader = null;
		String line;

		try {
			reader = new BufferedReader(new FileReader(logFile));

			while ((line = reader.readLine()) != null) {
				// For a file longer than 1000 lines, only the last 1000 stay in the ring buffer
				// because older ones are overwritten.
				ringBuffer.add(line);
			}
		} catch (IOException e) {
			LOGGER.error("Failed to read ad log file", e);
		} finally {
			closeQuietly(reader);
		}
	}

	// Rewrites the whole file from the ring buffer, keeping only the latest lines.
	private void writeToFile() {
		// The ring buffer was loaded from the file first, so the rewrite keeps the old lines plus
		// the new ones, trimmed to the newest 1000.
		logFile.delete();
		BufferedWriter writer = null;
		String[] snapshot;

		try {
			writer = new BufferedWriter(new FileWriter(logFile));
			snapshot = ringBuffer.snapshot();

			for (String line : snapshot) {
				writer.write(line);
				writer.newLine();
			}

			writer.flush();
		} catch (IOException e) {
			LOGGER.error("Failed to write ad log file", e);
		} finally {
			closeQuietly(writer);
		}
	}

	private void appendLine(String text) {
		BufferedWriter writer = null;

		try {
			// The true argument opens the file in append mode, keeping what is already in it.
			writer = new BufferedWriter(new FileWriter(logFile, true));
			writer.write(text);
			writer.newLine();
			writer.flush();
		} catch (IOException e) {
			LOGGER.error("Failed to write ad log file", e);
		} finally {
			closeQuietly(writer);
		}
	}

	private void closeQuietly(Closeable c) {
		// A null stream means opening failed; errors from close are swallowed.
		if (c == null) return;

		try {
			c.close();
		} catch (IOException e) {
		}
	}
}
