/*
 * Purchase listener that ignores every event, used whenever no real listener is attached.
 */
package com.fentedex.foundation.android.market;

import com.fentedex.foundation.data.purchase.PurchaseError;
import com.fentedex.foundation.data.purchase.PurchaseListener;

public class NoOpCallback implements PurchaseListener {
    @Override
    public void onPurchaseError(PurchaseError error) {}

    @Override
    public void onPurchaseCompleted() {}

    @Override
    public void onPurchaseRestored() {}
}
