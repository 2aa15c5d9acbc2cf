/*
 * Records the ad system's lifecycle phase in session storage under "adSystemState". It writes one
 * state before and one after each pause, resume and destroy that is delegated to AdHostDelegate.
 * If the delegated call throws, only the before-state stays recorded.
 */
package com.fentedex.foundation.advertising;

import com.fentedex.foundation.platform.PlatformSpecific;

public class AdSystemStateTracker extends AdHostDelegate {

   public AdSystemStateTracker() {
      setAdSystemState("initializing");
   }

   @Override
   public void pauseAds() {
      setAdSystemState("pausing");
      super.pauseAds();
      setAdSystemState("paused");
   }

   @Override
   public void resumeAds() {
      setAdSystemState("resuming");
      super.resumeAds();
      setAdSystemState("resumed");
   }

   @Override
   public void destroyAds() {
      setAdSystemState("destroying");
      super.destroyAds();
      setAdSystemState("destroyed");
   }

   private static void setAdSystemState(String state) {
      PlatformSpecific.getInstance().getStorage().logSessionState("adSystemState", (Object) state);
   }

}
