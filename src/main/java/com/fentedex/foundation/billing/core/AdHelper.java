package com.fentedex.foundation.billing.core;

/**
 * The purchase that removes ads: its SKU, whether it is owned, and starting the purchase.
 */
public interface AdHelper {
    String getSku();

    boolean isAvailable();

    void refresh();
}
