/*
 * Mediates a MoPub request into an inline ad request. The mediated configuration type it reports
 * is the Millennial banner configuration. Each request reads the site id from the server extras
 * and passes it, with the placement id, the execution context and the user targeting data, to
 * InlineAdAdapter.create.
 */
package com.fentedex.foundation.advertising.millennial;

import android.content.Context;

import com.fentedex.foundation.advertising.configuration.MillennialBannerConfiguration;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.mopub.mediation.KeyedAdapter;
import com.fentedex.foundation.android.advertising.adcache.AdListener2;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.layout.Size;

public class MillennialMopubAdapter extends KeyedAdapter {
    private static final Logger log = LoggerFactory.getLogger("MillennialMopubAdapter");

    protected MillennialMopubAdapter() {
        super(log);
    }

    @Override
    protected Class<? extends AdUnitConfiguration> getMediatedAdType() {
        return MillennialBannerConfiguration.class;
    }

    @Override
    protected AdListener2 createAdRequest(final Context context,
                                          final Size adSize,
                                          final String adUnitId,
                                          final Size maxAdSize) {
        // The placement comes under the "id" key, the site id under the key the AdMob adapters
        // read.
        String siteId = getServerExtras().get(AdmobInterstitialAdapter.SITE_ID_KEY);
        // The adUnitId argument is the placement and siteId comes from the extras map. maxAdSize
        // is accepted but not passed on.
        return InlineAdAdapter.create(context, getExecutionContext(), adSize, siteId, adUnitId, getUserTargetingInformation());
    }


}
