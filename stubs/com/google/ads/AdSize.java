// Stand-in for the legacy Google AdMob mediation API's com.google.ads.AdSize (the SDK needs its ad servers): only the members this project calls.
package com.google.ads;

/**
 * Banner size handed to legacy custom events. The project's adapters only pass it along.
 */
public final class AdSize {
}
