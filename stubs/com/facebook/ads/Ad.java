// Stand-in for Facebook Audience Network's Ad (not served by any registry): only what this project uses.
package com.facebook.ads;

/** An Audience Network ad (a banner AdView or an InterstitialAd), passed to the listeners. */
public interface Ad {
}
