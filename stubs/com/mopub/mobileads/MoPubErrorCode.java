// Stand-in for the MoPub SDK's MoPubErrorCode (the SDK needs its ad servers): only the members this project uses.
package com.mopub.mobileads;

/**
 * Why a MoPub load failed. A test can make the next MoPub load fail with one of these through
 * {@link MoPubView#failNextLoad(MoPubErrorCode)}.
 */
public enum MoPubErrorCode {
    NETWORK_NO_FILL("No ads found."),
    ADAPTER_CONFIGURATION_ERROR("Adapter configuration error.");

    private final String message;

    MoPubErrorCode(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
