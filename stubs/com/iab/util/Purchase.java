// Stand-in for the in-app billing helper's Purchase (not served by any registry): only the members this project calls.
package com.iab.util;

public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        return "Purchase(sku " + sku + ")";
    }
}
