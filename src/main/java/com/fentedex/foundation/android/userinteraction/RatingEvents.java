/*
 * Four fixed analytics events, each a RatingDialogEvent with a display label, logged by
 * RatingActivity when the user rates, shares feedback or dismisses either offer.
 */
package com.fentedex.foundation.android.userinteraction;

import com.fentedex.foundation.event.AnalyticsEvent;

public class RatingEvents {
    public static final AnalyticsEvent rate = new RatingDialogEvent("Rate");
    public static final AnalyticsEvent shareFeedback = new RatingDialogEvent("Share feedback");
    public static final AnalyticsEvent dismissRate = new RatingDialogEvent("Dismiss rate app");
    public static final AnalyticsEvent dismissShareFeedback = new RatingDialogEvent("Dismiss share feedback");
}
