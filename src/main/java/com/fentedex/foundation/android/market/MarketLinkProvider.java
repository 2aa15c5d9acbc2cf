package com.fentedex.foundation.android.market;

import android.content.Context;

import com.fentedex.foundation.store.links.MarketProvider;
import com.fentedex.foundation.store.links.StoreIdProvider;

/**
 * Encapsulates how this app gets linked to an app store.
 */
public interface MarketLinkProvider extends MarketProvider, StoreIdProvider {

    /**
     * Creates an intent to navigate to the app page on the user's app store.
     * @param context the current context
     * @return an Intent that opens the apps page
     */
    public MarketIntent createIntent(Context context);
}
