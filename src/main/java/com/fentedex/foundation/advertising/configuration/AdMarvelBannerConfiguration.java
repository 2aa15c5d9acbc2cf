/*
 * Holds an AdMarvel banner's partner id, placement id and fixed size in dp, while the superclass
 * keeps the configuration options. Instances are never changed. Instead, reconfigureWithShowRate
 * builds a new copy with the same ids and size and with the options produced by
 * reconfigureWithOptions.
 */
package com.fentedex.foundation.advertising.configuration;

import com.fentedex.foundation.util.StringUtils;
import com.fentedex.foundation.layout.Size;

@BannerNetwork (name="AdMarvelBanner")
public class AdMarvelBannerConfiguration extends AdUnitConfiguration {
    private final String partnerId;
	private final Size adSizeDp;

    public AdMarvelBannerConfiguration(String partnerId, String placementId, Size adSizeDp) {
        this(partnerId, placementId, adSizeDp, AdConfigOptions.Default);
    }

	// Private, so the only way to supply options other than the defaults is
	// reconfigureWithShowRate. placementId becomes the superclass's ad unit id.
	private AdMarvelBannerConfiguration(String partnerId, String placementId, Size adSizeDp, AdConfigOptions adConfigOptions) {
		super(placementId, adConfigOptions);

        this.partnerId = partnerId;
        this.adSizeDp = adSizeDp;
    }

	@Override
	public AdUnitConfiguration reconfigureWithShowRate(float showRate, int maxCycles) {
		return new AdMarvelBannerConfiguration(getPartnerId(), getAdUnitId(), adSizeDp, reconfigureWithOptions(showRate, maxCycles));
	}

	@Override
	public String getId() {
        return StringUtils.concat("AdMarvel ", getAdUnitId());
	}

	@Override
	public Size getActualAdSize() {
		return adSizeDp;
	}

    public String getPartnerId() {
        return partnerId;
    }
}
