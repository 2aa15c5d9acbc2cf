// Stand-in for Facebook Audience Network's Ad (the SDK needs its ad servers): only what this project uses.
package com.facebook.ads;

/** An Audience Network ad (a banner AdView or an InterstitialAd), passed to the listeners. */
public interface Ad {
}
