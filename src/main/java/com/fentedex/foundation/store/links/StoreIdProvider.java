/*
 * Supplies the store identifier as a string through its single method.
 */
package com.fentedex.foundation.store.links;

public interface StoreIdProvider {
    String getStoreId();
}
