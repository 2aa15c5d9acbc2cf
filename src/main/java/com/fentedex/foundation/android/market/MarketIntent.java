package com.fentedex.foundation.android.market;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Pair;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * Abstract class Intent to go to an app "landing page" for download or acquisition.
 */
abstract public class MarketIntent extends Intent {
    /**
     * Creates an intent with UTM source and campaign referral parameters.
     *
     * @param appName       the app identifier appended to the market url
     * @param source        UTM source
     * @param campaign      UTM campaign
     */
    public MarketIntent(
            Context context,
            String appName,
            String source,
            String campaign) {
        // Sends exactly two pairs, utm_source then utm_campaign, in that order.
        this(context, appName, Arrays.asList(new Pair<String, String>("utm_source", source),
                new Pair<String, String>("utm_campaign", campaign)));
    }

    public MarketIntent(Context context) {
        // Links to this app's own package. An empty referrer parameter is still added.
        this(context, context.getPackageName(), Collections.<Pair<String, String>>emptyList());
    }

    /**
     * Creates a new intent with the given referral parameters.
     *
     * @param appName        the app identifier appended to the market url
     * @param params         the referral ID key/value pairs to put in the uri
     */
    public MarketIntent(
            Context context,
            String appName,
            Collection<Pair<String, String>> params) {
        super(Intent.ACTION_VIEW);
        // The abstract prefix methods run during construction, before subclass fields are set, so
        // implementations must not depend on instance fields.
        String url = isPackageInstalled(context)
                ? getInstalledPrefix()
                : getWebPrefix();
        // The app name is appended as is, so the prefix must end with its own separator.
        url += appName;
        setData(ReferrerUriBuilder.buildReferrerUri(url, params));
    }

    // helper to assess whether this app is installed
    private boolean isPackageInstalled(Context context) {
        boolean isInstalled;
        try {
            // NameNotFoundException means the package is not installed, and the web prefix is used
            // instead.
            context.getPackageManager().getPackageInfo(getCheckPackage(), 0);
            isInstalled = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }
        return isInstalled;
    }

    abstract protected String getCheckPackage();

    abstract protected String getInstalledPrefix();

    abstract protected String getWebPrefix();
}
