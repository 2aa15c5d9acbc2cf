/*
 * AnalyticsEvent with its category fixed to InHouseAds; action, label and value pass through.
 */
package com.fentedex.foundation.advertising.inhouse;

import com.fentedex.foundation.event.AnalyticsEvent;

class InHouseAdsEvent extends AnalyticsEvent {
    public InHouseAdsEvent(String action, String label, Long value) {
        super("InHouseAds", action, label, value);
    }
}
