package com.fentedex.foundation.android.market;

import android.content.Context;

/**
 * Abstract parent class for basic App market installation, detection,
 * and redirection utilities.
 */
public abstract class MarketBase implements MarketLinkProvider {

    /**
     * Name to display in the market.
     */
    private static String storeName;
    /**
     * Static, so every MarketBase subclass shares one store id.
     */
    private static String storeId;

    private final boolean preferMarket;

    private static boolean debugEnabled = false;

    protected MarketBase(boolean preferMarket) {
        this.preferMarket = preferMarket;
    }

    /**
     * Give the expected name of this app to display in the market.
     *
     * @param appName the name of the app
     */
    public static void setStoreName(String appName) {
        // Static: the name applies to every market, not just this instance.
        storeName = appName;
    }

    @Override
    public MarketIntent createIntent(Context context) {
        // No intent by default. Callers must handle null unless a subclass overrides this.
        return null;
    }

    /**
     * Gets the store identifier setting.
     *
     * @return the store identifier
     */
    @Override
    public String getStoreId() {
        return storeId;
    }

    public static void setStoreId(String storeId) {
        MarketBase.storeId = storeId;
    }


}
