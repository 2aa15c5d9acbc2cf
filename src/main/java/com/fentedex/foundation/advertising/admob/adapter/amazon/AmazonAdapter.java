package com.fentedex.foundation.advertising.admob.adapter.amazon;

import com.fentedex.foundation.advertising.amazon.AmazonAdmobBannerAdapter;

/**
 * Exposes the Amazon banner adapter under the AdMob adapter package.
 */
public class AmazonAdapter extends AmazonAdmobBannerAdapter {
}
