// Stand-in for the Google Mobile Ads SDK's NetworkExtras (the SDK needs its ad servers): only the members this project calls.
package com.google.android.gms.ads.mediation;

/**
 * Marker for extra parameters handed to one mediated network.
 */
public interface NetworkExtras {
}
