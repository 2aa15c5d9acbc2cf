package com.fentedex.foundation.advertising.provider;

/**
 * Ad error codes.
 */
public enum AdError2 {
    /**
     * Internal error.
     */
    INTERNAL_ERROR("Internal error"),

    /**
     * Invalid request.
     */
    INVALID_REQUEST("Invalid request"),

    /**
     * Network Error.
     */
    NETWORK_ERROR("Network error"),

    /**
     * No ad available.
     */
    NO_FILL("No fill"),

    /**
     * Ad was not displayed within the display timeout
     */
    DISPLAY_TIMEOUT("Display timeout"),

    /**
     * Undefined error.
     */
    OTHER("Undefined"),

    /**
     * Ad is throttled
     */
    AD_THROTTLED("Ad throttled ");

    /**
     * Each constant has a fixed message that is read only through getMessage. DISPLAY_TIMEOUT is
     * raised when onDisplay misses its 5000 ms deadline after showAd.
     */
    private String message;

    /**
     * Ad error constructor.
     *
     * @param message Error message.
     */
    private AdError2(String message) {
        this.message = message;
    }

    /**
     * Gets the error message.
     *
     * @return Error message.
     */
    public String getMessage() {
        return message;
    }
}
