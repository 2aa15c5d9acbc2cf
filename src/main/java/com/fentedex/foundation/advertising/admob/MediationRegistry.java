/*
 * Maps mediation keywords to request factories, so a mediated adapter can find the ad unit that
 * issued its request. Keys come from createMediationKey, and factories are stored weakly under
 * them. Lookups scan a keyword list and ask the matching factory for an AdProviderContext.
 */
package com.fentedex.foundation.advertising.admob;

import com.google.android.gms.ads.AdSize;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.android.advertising.mediation.AdProviderContext;
import com.fentedex.foundation.android.advertising.mediation.RequestFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class MediationRegistry {
	private static int mediationKeyIndex = 0;

	public static boolean isSmartBannerSize(AdSize adSize) {
		// Counts as a smart banner only when the size is both auto height and full width.
		return adSize.isAutoHeight() && adSize.isFullWidth();
	}

	public static String createMediationKey() {
		// Keys run "_m0", "_m1" and so on, one new key per call.
		return "_m" + mediationKeyIndex++;
	}

	public static void registerMediatedAdHelperFactory(String mediationKey, RequestFactory requestFactory) {
		// drop factories that have already been garbage collected
		Iterator<Map.Entry<String, WeakReference<RequestFactory>>> itr = mediationAdHelperFactoryMap.entrySet().iterator();
		while (itr.hasNext()) {
			if (itr.next().getValue().get() == null) {
				itr.remove();
			}
		}
		// Any existing entry under the same key is replaced.
		mediationAdHelperFactoryMap.put(mediationKey, new WeakReference<>(requestFactory));
	}

	public static RequestFactory getMediatedAdHelperFactory(Iterable<String> keywords) {
		RequestFactory result = null;
		// The first keyword that has an entry ends the search. If that factory was already
		// collected, null is returned without trying later keywords.
		for (String keyword : keywords) {
			WeakReference<RequestFactory> ref = mediationAdHelperFactoryMap.get(keyword);
			if (ref != null) {
				result = ref.get();
				break;
			}
		}
		return result;
	}

	public static AdProviderContext getMediatedAdHelper(Iterable<String> keywords, Class<? extends AdUnitConfiguration> adType, String adUnitId) {
		AdProviderContext result = null;
		RequestFactory factory = getMediatedAdHelperFactory(keywords);
		if (factory != null) {
			result = factory.create(adType, adUnitId);
		}
		return result;
	}


	private static HashMap<String, WeakReference<RequestFactory>> mediationAdHelperFactoryMap = new HashMap<>();

}
