package com.fentedex.foundation.data.purchase;

/**
 * Outcome of the purchase flow: bought now, restored (or already owned), or an error.
 */
public interface PurchaseListener {
    void onPurchaseCompleted();

    void onPurchaseRestored();

    void onPurchaseError(PurchaseError error);
}
