package com.fentedex.foundation.android.market;

import com.fentedex.foundation.store.billing.Callback;
import com.fentedex.foundation.store.billing.PurchaseError;

/**
 * Ignores every event, so holders can call it without null checks.
 */
public class NoOpCallback implements Callback {
    @Override
    public void onError(PurchaseError error) {}

    @Override
    public void onConnected() {}

    @Override
    public void onDisconnected() {}
}
