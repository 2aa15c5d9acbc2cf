/*
 * Builds one AdMob ad request per unit, tagged with a unique mediation keyword, and makes that
 * keyword resolve back to this unit. The constructor takes a fresh key from MediationRegistry and
 * registers a factory under it. getAdRequest builds the request once, adds the key and starts a
 * new shared list on every call. createMediatedAdHelper then hands that list, this unit, and the
 * ad type and name to each new status adapter. Subclasses supply status reporting and available
 * space.
 */
package com.fentedex.foundation.advertising.admob;

import com.google.android.gms.ads.AdRequest;
import com.fentedex.foundation.advertising.ActionScheduler;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.mediation.AdStatus;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.mediation.AdProviderContext;
import com.fentedex.foundation.android.advertising.mediation.RequestFactory;
import com.fentedex.foundation.android.advertising.adcache.Completable;
import com.fentedex.foundation.layout.Size;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public abstract class AbstractMediatedAdUnit<TBidCoordinator> {
	final UserTargetingInformation userTargetingInformation;
	private AdRequest cachedAdRequest;
	private final String mediationKey;
	final ActionScheduler adExecutionContext;
	final TBidCoordinator bidCoordinator;
	/**
	 * Strong reference that keeps the registered factory reachable for the unit's lifetime,
	 * because MediationRegistry stores only a WeakReference to it.
	 */
	private final RequestFactory mediatedAdHelperFactory;
	private LinkedList<WeakReference<Completable>> weakAdRequestList;

	protected AbstractMediatedAdUnit(UserTargetingInformation userTargetingInformation, ActionScheduler adExecutionContext, TBidCoordinator bidCoordinator) {
		this.userTargetingInformation = userTargetingInformation;
		this.adExecutionContext = adExecutionContext;
		this.bidCoordinator = bidCoordinator;
		String mediationKey = MediationRegistry.createMediationKey();
		this.mediationKey = mediationKey;
		this.mediatedAdHelperFactory = new MediatedAdHelperFactory(this);
		MediationRegistry.registerMediatedAdHelperFactory(mediationKey, this.mediatedAdHelperFactory);
	}

	public AdRequest getAdRequest() {
		if (cachedAdRequest == null) {
			AdRequest.Builder builder = AdMobAdWrapper.createAdRequestBuilder(userTargetingInformation);
			// the mediation key lets mediated adapters find this unit's helper factory
			builder.addKeyword(mediationKey);
			cachedAdRequest = builder.build();
		}
		weakAdRequestList = new LinkedList<>();
		return cachedAdRequest;
	}

	protected abstract void setCurrentStatus(Class<? extends AdUnitConfiguration> adType, String adName, AdStatus adStatus);

	protected abstract Size getMediatedAvailableSpaceDp();

	final AdProviderContext createMediatedAdHelper(Class<? extends AdUnitConfiguration> adType, String adName) {
		return new MediationStatusAdapter(this, adType, adName, weakAdRequestList);
	}
}
