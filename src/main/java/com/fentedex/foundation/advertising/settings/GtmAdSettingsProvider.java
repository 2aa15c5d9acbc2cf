/*
 * Answers keyed config lookups from a remotely loaded config source, buffering requests that
 * arrive before loading finishes. The constructor starts a GtmContainerLoader with a
 * ConfigLoadListener. Until that listener stores the source and sets loaded, loadValue parks each
 * request as a PendingConfigValue in a FIFO queue, and processQueue later delivers them in arrival
 * order. After that, loadValue delivers at once.
 */
package com.fentedex.foundation.advertising.settings;

import android.content.Context;

import com.fentedex.foundation.android.advertising.LoadCallback;
import com.fentedex.foundation.android.advertising.ValueLoader;
import com.fentedex.foundation.android.h.RemoteConfigSource;
import com.fentedex.foundation.android.remoteconfig.GtmContainerLoader;
import com.fentedex.foundation.android.market.MarketLinkProvider;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

public class GtmAdSettingsProvider implements ValueLoader {
	/**
	 * Container id and bundled fallback resource used by the two-argument constructor.
	 */
	private static final String DEFAULT_AD_SETTINGS_CONTAINER_NAME = "GTM-XXXXXXX";
	private static final int DEFAULT_AD_SETTINGS_CONTAINER_RES_ID = AdsGtmResources.ads_gtm_t8rhmz_v46;
	static final Logger log = LoggerFactory.getLogger("GoogleTagManagerAdSettingsProvider");
	private final Context context;
	private final String containerId;
	private final int defaultContainerResId;
	private final MarketLinkProvider androidMarketVariant;
	RemoteConfigSource configValuesProvider;
	/**
	 * Requests waiting for the first successful load; processQueue empties it.
	 */
	private Queue<PendingConfigValue> configItems = new LinkedList<PendingConfigValue>();
	boolean loaded;

	public GtmAdSettingsProvider(final Context context,
								 MarketLinkProvider androidMarketVariant) {
		this(context, DEFAULT_AD_SETTINGS_CONTAINER_NAME, DEFAULT_AD_SETTINGS_CONTAINER_RES_ID, androidMarketVariant);
	}

	public GtmAdSettingsProvider(final Context context,
								 final String containerId,
								 final int defaultContainerResId,
								 MarketLinkProvider androidMarketVariant) {
		this.context = context;
		this.containerId = containerId;
		this.defaultContainerResId = defaultContainerResId;
		this.androidMarketVariant = androidMarketVariant;
		// Called last, so every field is already set even if the loader calls back before the
		// constructor returns.
		initialize();
	}

	@Override
	public void loadValue(String key, Class type, LoadCallback callback) {
		PendingConfigValue pending = new PendingConfigValue(key, type, callback);
		// Before loaded is true the source may still be null, so the request waits in the queue.
		if (!loaded) {
			configItems.add(pending);
		} else {
			pending.deliverResult(configValuesProvider);
		}
	}

	@Override
	public void loadStringValue(String key, LoadCallback callback) {
		loadValue(key, String.class, callback);
	}

	private void initialize() {
		GtmContainerLoader loader = new GtmContainerLoader(this.context, androidMarketVariant, this.containerId, this.defaultContainerResId);
		loader.load(new ConfigLoadListener(this));
	}

	/**
	 * Methods for processing item queue
	 */
	final void processQueue() {
		// Each item is removed right after delivery. Delivery errors are caught inside
		// PendingConfigValue, so one bad key does not stop the rest.
		Iterator<PendingConfigValue> iter = configItems.iterator();
		while (iter.hasNext()) {
			PendingConfigValue cv = iter.next();
			cv.deliverResult(configValuesProvider);
			iter.remove();
		}
	}
}
