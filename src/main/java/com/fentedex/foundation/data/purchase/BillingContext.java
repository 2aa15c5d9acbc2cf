package com.fentedex.foundation.data.purchase;

/**
 * Where the app keeps what was bought: the billing behaviour asks it and records into it.
 */
public interface BillingContext {
    boolean isPurchased(String sku);

    void markPurchased(String sku);
}
