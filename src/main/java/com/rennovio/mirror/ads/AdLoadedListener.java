/*
 * Callback interface that MirrorAdManager calls each time it records a displayed ad.
 */
package com.rennovio.mirror.ads;

public interface AdLoadedListener {

    void onAdLoaded();

}
