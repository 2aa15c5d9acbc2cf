/*
 * Fixed-capacity circular store of strings that overwrites the oldest entry once it is full and
 * copies its contents out oldest first. add and snapshot are synchronized, so different threads
 * can call them.
 */
package com.fentedex.foundation.android.advertising.diagnostics.logging.file;

public class LogRingBuffer {
	private String[] entries;
	private int writeIndex;
	private int count;
	private int capacity;

	public LogRingBuffer(int size) {
		this.capacity = size;
		this.entries = new String[size];
	}

	public synchronized void add(String line) {
		entries[writeIndex] = line;
		// writeIndex always points at the next slot to fill, which becomes the oldest entry once
		// the buffer is full; count stops at capacity.
		writeIndex = (writeIndex + 1) % capacity;
		count = Math.min(count + 1, capacity);
	}

	// Returns the entries oldest first: the part after writeIndex, then the part before it.
	public synchronized String[] snapshot() {
		if (count == 0) return new String[0];

		String[] result = new String[count];
		int destPos = 0;

		// Example with capacity 4 after adding a to e: entries are [e,b,c,d], writeIndex is 1 and
		// count is 4, so this step copies b,c,d and the next step copies e. Before the buffer
		// wraps, count equals writeIndex, so only the second copy runs.
		if (count > writeIndex) {
			System.arraycopy(entries, writeIndex, result, destPos, count - writeIndex);
			destPos = count - writeIndex;
		}

		if (writeIndex > 0) {
			System.arraycopy(entries, 0, result, destPos, writeIndex);
		}

		return result;
	}
}
