/*
 * The kinds of failure a purchase flow passes to PurchaseListener.onPurchaseError.
 */
package com.fentedex.foundation.data.purchase;

public enum PurchaseError {
    AppNotPurchasedError,
    PurchaseResponseError,
    ConnectionError,
    IabAsyncError
}
