package com.fentedex.foundation.advertising.mediation;

/**
 * The kinds of ad request status.
 */
public enum AdStatusType {
    REQUESTING,
    RECEIVED,
    FAILED,
    SHOWING,
    DISMISSING
}
