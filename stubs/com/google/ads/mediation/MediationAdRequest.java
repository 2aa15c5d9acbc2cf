// Stand-in for the legacy Google AdMob mediation API's MediationAdRequest (the SDK needs its ad servers): only the members this project calls.
package com.google.ads.mediation;

import java.util.Set;

/**
 * Targeting of the publisher's request as seen by a mediated adapter.
 */
public interface MediationAdRequest {
    Set<String> getKeywords();
}
