/*
 * Supplies BaseAdConfigurator with Android device details: the model string comes from
 * Build.MODEL, and the device type is "kindle" when AmazonDevice.isAmazon() reports true,
 * otherwise "android". The three constructor arguments are passed unchanged to the base class.
 */
package com.fentedex.foundation.android.advertising.device;

import android.os.Build;

import com.fentedex.foundation.advertising.BaseAdConfigurator;
import com.fentedex.foundation.advertising.settings.AdSettingsSource2;
import com.fentedex.foundation.advertising.settings.MoPubAdSettings;
import com.fentedex.foundation.android.platform.AmazonDevice;
import com.fentedex.foundation.android.market.MarketLinkProvider;

/**
 * This is an Android - specific class.
 */
public class AndroidDeviceInfo  extends BaseAdConfigurator  {

    public AndroidDeviceInfo(MoPubAdSettings moPubAdSettings, AdSettingsSource2 adSettingsSource, MarketLinkProvider marketProvider) {
        super(moPubAdSettings, adSettingsSource, marketProvider);
    }

    @Override
    protected String getDeviceModel() {
        return Build.MODEL;
    }

    @Override
    protected String getDeviceType() {
        return  AmazonDevice.isAmazon() ? "kindle" : "android";
    }
}
