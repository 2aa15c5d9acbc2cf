/*
 * Posts an ad request in the background and returns the raw response text, which onPostExecute
 * hands to the handler together with the optionally parsed AdResponse list, a response-time map
 * and any error message. The first execute argument is the request URL and the second an optional
 * list of name/value pairs; before sending, advertising-info pairs are appended, or a device id
 * when none are found. As in the parse task, the running flag set at the start gates delivery, and
 * delivery or cancelTask clears it along with the handler.
 */
package com.syrodex.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Pair;

import com.syrodex.network.RFMNetworkConnector;
import com.syrodex.network.RFMUrlConnection;
import com.syrodex.util.GooglePlayServicesTask;
import com.syrodex.util.RFMLog;
import com.syrodex.util.RFMUtils;

import java.lang.ref.WeakReference;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.CookieStore;

/**
 * An AsyncTask which requests an ad and sends the response to the given AdResponseHandler
 */
public class AdRequestTask extends AsyncTask implements CancelableTask
{

	/**
	 * Created and closed within each requestAd call; the finally block nulls it again whether or
	 * not the request succeeded.
	 */
	private RFMNetworkConnector        connector         = null;
	private Boolean                    running           = false;
	private String                     userAgent;
	private WeakReference<Context> contextRef;
	private String                     errorMessage      = null;
	private List<AdResponse>           adResponses       = null;
	private AdResponseHandler          handler;
	private long                       requestId;
	/**
	 * When true, the response is also parsed into adResponses on the background thread.
	 */
	private boolean                    parseResponse = false;

	public AdRequestTask(AdResponseHandler aHandler,
	                     String userAgent,
	                     WeakReference<Context> contextRef,
	                     long requestId,
	                     boolean parseResponse)
	{
		super();
		this.handler = aHandler;
		this.userAgent = userAgent;
		this.contextRef = contextRef;
		this.requestId = requestId;
		this.parseResponse = parseResponse;
	}

	@Override
	protected Object doInBackground(Object[] params)
	{
		return requestAd(params);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		deliver((String)result);
	}

	protected String requestAd(Object... params)
	{
		running = true;
		String requestURL = null;

		CookieManager cookieManager = new CookieManager();
		// Each call installs a fresh CookieManager as the process-wide default cookie handler.
		CookieHandler.setDefault(cookieManager);

		CookieStore cookieStore = RFMUtils.getCookieStoreInstance();
		// The shared cookie store is put into the shared HTTP context under the standard
		// cookie-store attribute name.
		RFMUtils.getHttpContextInstance().setAttribute("http.cookie-store", cookieStore);

		String adRequestUrl = (String) params[0];
		// A null URL or one shorter than two characters skips the network entirely: the result is
		// an empty string with errorMessage set to INVALID_REQUEST.
		if (adRequestUrl != null && adRequestUrl.length() >= 2)
		{
			List<Pair<String, String>> adRequestParams = new ArrayList<Pair<String, String>>();
			if (params[1] != null)
			{
				// The caller's list is used directly, so the pairs added below also land in it.
				adRequestParams = (List<Pair<String, String>>) params[1];
			}

			connector = null;
			List<Pair<String, String>> googleAdvInfo = null;
			try
			{
				googleAdvInfo = RFMAdRequest.getAdvertisingInfoParams(GooglePlayServicesTask.fetchAdvertisingInfo(contextRef.get()));
				if (googleAdvInfo != null && googleAdvInfo.size() > 0)
				{
					adRequestParams.addAll(googleAdvInfo);
					if (RFMLog.canLogDebug())
					{
						RFMLog.d("AdRequestTask", "adRequestStatus", "Advertizing Info will be sent with Ad request");
					}
				}
			}
			catch (Exception e)
			{
				RFMLog.e("AdRequestTask", "error", "Error while trying to get google advertisizing info," + e
						.getMessage());
			}

			try
			{
				// Also reached when fetching the advertising info threw, since googleAdvInfo is
				// still null then; the device id goes in under udid.
				if (googleAdvInfo == null || googleAdvInfo.size() == 0)
				{
					//if google advertising ID is not found then use the device id
					if (RFMLog.canLogInfo())
					{
						RFMLog.i("AdRequestTask","googleplayservices","Google Advertizing Id not found, adding Device Id" +
								" to AdRequest");
					}
					String deviceId = RFMUtils.fetchDeviceId(contextRef.get());
					adRequestParams.add(new Pair<String, String>("udid", deviceId));
				}
			}
			catch (Exception e)
			{
				RFMLog.e("AdRequestTask", "error", "Error occurred while trying to get deviceId info, "+ e.getMessage() + e.getCause());
			}
			String response;
			try
			{
				connector = new RFMUrlConnection(userAgent);
				// The stored URL is decoded before the POST.
				requestURL = RFMUtils.decodeUrl(adRequestUrl);
				response = connector.getHttpResponseForURL(requestURL, RFMNetworkConnector.HTTPMETHOD.POST, adRequestParams, userAgent);
			}
			catch (Exception e)
			{
				if (RFMLog.canLogVerbose())
				{
					e.printStackTrace();
				}
				RFMLog.e("AdRequestTask", "error", "Failed to request ad, could not establish network connection: " + e
						.getMessage());
				// On failure the response is null and the exception message becomes the error
				// passed to the handler.
				errorMessage = e.getLocalizedMessage();
				response = null;
			}
			finally
			{
				if (connector != null)
				{
					connector.close();
				}
				connector = null;
			}
			// Runs even when response is null; any parse exception is swallowed and leaves
			// adResponses as it was.
			parseAdResponses(response);
			return response;

		}
		else
		{
			// the ad request is invalid, so return an empty response with an error message.
			errorMessage = "INVALID_REQUEST";
			return "";
		}
	}

	private void parseAdResponses(String requestResult)
	{
		try
		{
			if(parseResponse)
			{
				adResponses = AdResponse.parse(requestResult);

			}
		}
		catch (Exception e)
		{
			if (RFMLog.canLogVerbose())
			{
				e.printStackTrace();
			}

		}
	}

	protected void deliver(String requestResult)
	{

		if (running)
		{
			Map<String, String> params = new HashMap<String, String>();
			// NWRESPTIME is the wall-clock time in milliseconds at delivery on the main thread,
			// not when the network reply arrived.
			params.put("NWRESPTIME", new Long(System.currentTimeMillis()).toString());
			if (handler != null)
			{
				handler.processAdResponse(requestResult, adResponses, params, requestId, errorMessage);
			}
			else if (RFMLog.canLogDebug())
			{
				RFMLog.d("AdRequestTask", "adRequest", "Failed to read response from AdCo Server");
			}


			handler = null;
			running = false;
		}
	}

	@Override
	public void cancelTask() {
		synchronized (this.running) {
			this.running = false;
			this.handler = null;
			try {
				if(this.isCancelled() == false) {
					this.cancel(false);}
			} catch (Exception e) { RFMLog.e("AdRequestTask", "error", "Failed to clean up Ad request tasks"); }

		}
	}
}
