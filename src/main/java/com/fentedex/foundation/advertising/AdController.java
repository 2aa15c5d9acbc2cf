package com.fentedex.foundation.advertising;

/**
 * Lifecycle controls for an ad system, shared by sequencers and view hosts.
 */
public interface AdController {

   /**
    * Notifies the ad system that it can resume showing ads.
    */
   void resumeAds();

   /**
    * Notifies the ad system to postpone showing any more ads.
    */
   void pauseAds();

   /**
    * Stops and destroys the ads.
    */
   void destroyAds();

}
