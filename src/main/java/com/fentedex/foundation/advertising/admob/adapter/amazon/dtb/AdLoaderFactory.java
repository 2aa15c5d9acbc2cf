/*
 * Holds the activity, ad size, app key and slot identifier, and builds a new AmazonDtbAdLoader
 * from them on each Invoke call.
 */
package com.fentedex.foundation.advertising.admob.adapter.amazon.dtb;

import android.app.Activity;

import functions.Invoker;

import com.fentedex.foundation.layout.Size;

final class AdLoaderFactory implements Invoker<AmazonDtbAdLoader> {
    final Activity activity;
    final Size adSize;
    final String appKey;
    final String slotUUID;

    AdLoaderFactory(Activity activity, Size adSize, String appKey, String slotUUID) {
        this.activity = activity;
        this.adSize = adSize;
        this.appKey = appKey;
        this.slotUUID = slotUUID;
    }

    @Override
    public AmazonDtbAdLoader Invoke() {
        // No loader is cached, so every call returns a separate instance.
        return new AmazonDtbAdLoader(activity, adSize, appKey, slotUUID);
    }
}
