/*
 * Receives status updates for an ad, each keyed by its tag id.
 */
package com.fentedex.foundation.advertising.provider;

import com.fentedex.foundation.advertising.mediation.AdStatus;

public interface  AdStatusListener {
    void onStatusUpdate(String tagId, AdStatus status);
}
