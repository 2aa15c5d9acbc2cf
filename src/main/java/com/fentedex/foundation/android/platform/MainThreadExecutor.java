/*
 * HandlerExecutor bound to the main thread's looper and queue; constructing it on any other thread
 * throws UnsupportedOperationException.
 */
package com.fentedex.foundation.android.platform;

import android.os.Looper;

public class MainThreadExecutor extends HandlerExecutor {
	public MainThreadExecutor() {
		super(Looper.myLooper(), Looper.myQueue());
		if (Looper.myLooper() != Looper.getMainLooper())
			throw new UnsupportedOperationException("Must be constructed on main thread!");
	}

}
