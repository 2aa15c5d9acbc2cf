/*
 * Runs AdResponse.parse on the first execute argument in the background and, on the main thread,
 * hands the request id, the raw JSON text and the parsed list to the handler. The running flag,
 * set when parsing starts, gates delivery; delivery or cancelTask clears it and drops the handler,
 * so the handler is called at most once.
 */
package com.syrodex.sdk;

import android.os.AsyncTask;

import com.syrodex.util.RFMLog;

import java.util.List;

/**
 * An AsyncTask which parses the JSON response into POJO and sends it to given AdParseTaskHandler
 */
public class AdParseAsyncTask extends AsyncTask implements CancelableTask
{
	private Boolean                    running = false;
	private long                       requestId;
	private AdParseTaskHandler         handler;
	private String                     json;

	AdParseAsyncTask(long requestId,
	                 AdParseTaskHandler aHandler)
	{
		this.requestId = requestId;
		this.handler = aHandler;

	}

	@Override
	protected Object doInBackground(Object[] params)
	{
		return parse(params);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result)
	{
		deliver((List<AdResponse>) result);
	}

	protected List<AdResponse> parse(Object... params)
	{
		running = true;

		try
		{
			// A null or empty argument list, or a null first argument, yields null without an
			// error, the same result as a parse failure.
			if (params != null && params.length > 0 && params[0] != null)
			{
				json = params[0].toString();
				return AdResponse.parse(json);
			}

		}
		catch (Exception e)
		{
			if (RFMLog.canLogVerbose())
			{
				e.printStackTrace();
			}
			else if (RFMLog.canLogDebug())
			{
				RFMLog.d("AdParseAsyncTask", "adRequestStatus", "Failed to parse json data " );
			}

		}

		return null;
	}

	protected void deliver(List<AdResponse> result)
	{
		if (running)
		{
			try
			{
				if (handler != null)
				{
					// The last argument, the error, is null on this path; a failed parse shows up
					// only as a null list.
					handler.onParseComplete(requestId, json, result,null);
				}
			}
			catch (Exception e)
			{
				if (RFMLog.canLogVerbose())
				{
					e.printStackTrace();
				}
				else if (RFMLog.canLogDebug())
				{
					RFMLog.d("AdParseAsyncTask", "adRequestStatus", "Failed to send parsed json data to Ad manager");
				}
			}

			handler = null;
			running = false;
		}

	}


	@Override
	public void cancelTask() {
		synchronized (this.running) {
			this.running= false;
			this.handler = null;
			this.json= null;
			try {
				if(!this.isCancelled()) {
					// cancel(false) does not interrupt a parse already running, but AsyncTask then
					// skips onPostExecute.
					this.cancel(false);}
			} catch (Exception e) { RFMLog.e("AdParseAsyncTask", "error", "Failed to clean up Ad response parsing task"); }

		}
	}
}
