// Stand-in for the in-app billing helper's SkuDetails (not served by any registry): only the members this project
// calls.
package com.iab.util;

public class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
