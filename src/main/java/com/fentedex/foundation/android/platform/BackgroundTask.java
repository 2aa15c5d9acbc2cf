/*
 * Runs a Task on an AsyncTask worker thread and records any failure. It then calls the listener
 * from onPostExecute, which AsyncTask delivers on the main thread. The same object serves as the
 * TaskHandle, so callers read its description and error from it after completion.
 */
package com.fentedex.foundation.android.platform;

import android.os.AsyncTask;
import android.os.Build;

import com.fentedex.foundation.idle.Task;
import com.fentedex.foundation.idle.TaskHandle;

import delegates.Callback;

class BackgroundTask extends AsyncTask<Void, Void, Void> implements TaskHandle {
	/**
	 * Null unless run threw; it is set on the worker thread and read after completion.
	 */
	private Exception error;
	private String name;
	private Task work;
	private Callback<TaskHandle> listener;

	public BackgroundTask(Task task, Callback<TaskHandle> listener, String name) {
		this.work = task;
		this.listener = listener;
		this.name = name;
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		try {
			work.run();
		}
		catch(Exception e) {
			error = e;
			TaskFactory.LOGGER.error("Error executing task", error);
		}
		catch(Throwable tr) {
			// Throwables that are not Exceptions, such as Errors, are wrapped so getError still
			// returns an Exception.
			error = new Exception(tr);
			TaskFactory.LOGGER.error("Error executing task", error);
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void nothing) {
		if (listener != null)
			listener.Invoke(this);
	}

	@Override
	public Exception getError() {
		return error;
	}

	@Override
	public String getDescription() {
		return name;
	}

	final void start() {
		// API level 11 and up use the thread-pool executor explicitly; older versions use plain
		// execute().
		if (Build.VERSION.SDK_INT >= 11)
			executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else
			execute();
	}
}
