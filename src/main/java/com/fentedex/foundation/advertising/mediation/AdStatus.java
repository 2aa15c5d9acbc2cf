/*
 * Pairs an ad status type with an optional message; instances come only from the static factories,
 * and toString appends the message in parentheses when one is present.
 */
package com.fentedex.foundation.advertising.mediation;

public class AdStatus {
    private AdStatusType type;
    private String message;

    private AdStatus(AdStatusType type, String message) {
        this.type = type;
        this.message = message;
    }

    /**
     * Leaves message null, which getFormattedMessage treats like an empty message.
     */
    private AdStatus(AdStatusType type) {
        this.type = type;
    }


    public AdStatusType getType() { return type; }
    public String getMessage() { return message; }

    public static AdStatus showing() { return new AdStatus(AdStatusType.SHOWING); }
    public static AdStatus dismissing() { return new AdStatus(AdStatusType.DISMISSING); }

    public static AdStatus received() { return new AdStatus(AdStatusType.RECEIVED); }
    /**
     * Only RECEIVED, REQUESTING and FAILED have overloads that carry a message; SHOWING and
     * DISMISSING never do.
     */
    public static AdStatus received(String message) { return new AdStatus(AdStatusType.RECEIVED, message); }
    public static AdStatus requesting() { return new AdStatus(AdStatusType.REQUESTING); }
    public static AdStatus requesting(String message) { return new AdStatus(AdStatusType.REQUESTING, message); }
    public static AdStatus failed() { return new AdStatus(AdStatusType.FAILED); }
    public static AdStatus failed(String message) { return new AdStatus(AdStatusType.FAILED, message); }

    @Override
    public String toString() {
        return type + getFormattedMessage();
    }

    public String getFormattedMessage() {
        // For example FAILED with message "timeout" prints "FAILED (timeout)", while a null or
        // empty message prints just "FAILED".
        boolean isNullOrEmpty = message == null || message.isEmpty();
        return isNullOrEmpty ? "" : " (" + message + ")";
    }
}
