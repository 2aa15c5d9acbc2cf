// Stand-in for the in-app billing helper's PurchaseResult (not served by any registry): only the members this
// project calls. Response 0 is success; anything else is a failure.
package com.iab.util;

public class PurchaseResult {
    private final int response;
    private final String message;

    PurchaseResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public int getResponse() {
        return response;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "PurchaseResult: " + message + " (response " + response + ")";
    }
}
