// Stand-in for the Google Mobile Ads SDK's NetworkExtras (not served by any registry): only the members this project calls.
package com.google.android.gms.ads.mediation;

/**
 * Marker for extra parameters handed to one mediated network.
 */
public interface NetworkExtras {
}
