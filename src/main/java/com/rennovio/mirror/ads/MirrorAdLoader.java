/*
 * Device info loader that MirrorAdManager passes to its base controller as a class. It forwards
 * its three settings and market arguments unchanged to AndroidDeviceInfo and adds no behaviour.
 */
package com.rennovio.mirror.ads;

import com.fentedex.foundation.advertising.settings.AdSettingsSource2;
import com.fentedex.foundation.advertising.settings.MoPubAdSettings;
import com.fentedex.foundation.android.advertising.device.AndroidDeviceInfo;
import com.fentedex.foundation.android.market.MarketLinkProvider;

public class MirrorAdLoader extends AndroidDeviceInfo {

	public MirrorAdLoader(MoPubAdSettings moPubSettings, AdSettingsSource2 dfpSettings, MarketLinkProvider marketProvider) {
		super(moPubSettings, dfpSettings, marketProvider);
	}

}
