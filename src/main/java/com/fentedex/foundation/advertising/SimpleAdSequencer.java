/*
 * Alternates prepare and show states on the base class's scheduler. startAds requests an ad and
 * queues a prepare state after adDisplayTimeMillis. Each prepare immediately enters the show
 * state, which queues the next prepare. AdReadyHandler and AdDisplayedHandler feed mediator events
 * into the package-private flags, and they change the next prepare delay. An ad is shown only when
 * it is ready, display is permitted and no ad is currently displayed.
 */
package com.fentedex.foundation.advertising;

import com.fentedex.foundation.advertising.mediation.AdMediator;
import com.fentedex.foundation.advertising.mediation.AdStatusReporter;
import com.fentedex.foundation.time.Clock;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

/**
 * An ad sequencer that alternates between preparing the next ad and showing the current one.
 */
public class SimpleAdSequencer extends AbstractAdSequencer {
   /* package */ static final Logger log = LoggerFactory.getLogger("SimpleAdSequencer");

   /* package */ static final int PREPARE_NEXT_AD_MILLIS = 0;

   /**
    * Minimum time a static ad stays up before handleShowAd shows another one.
    */
   private static final int STATIC_AD_UNIT_MIN_DISPLAY_TIME_MS = 4000;

   final AdStateAction prepareNextAdAction;
   final AdStateAction showCurrentAdAction;
   /**
    * For example, 30 seconds becomes 30000 ms.
    */
   final int adDisplayTimeMillis;

   boolean isAdReady;
   /**
    * Cleared once handleShowAd's static branch has run.
    */
   boolean isStaticAd;
   boolean isDisplayingAd;
   /**
    * True in the show state and after startAds, false during prepare.
    */
   boolean canDisplayAd;
   /**
    * Start of the current display period; handleShowAd and AdDisplayedHandler measure elapsed time
    * from it.
    */
   long adShownTimeMillis;

   public SimpleAdSequencer(AdMediator adUnitMediator, int adDisplayTimeSeconds, ActionScheduler executionContext, AdStatusReporter adDiagnostics) {
      super(executionContext, log, adDiagnostics, adUnitMediator);

      adDisplayTimeMillis = adDisplayTimeSeconds * 1000;
      adUnitMediator.getAdReady().addHandler(new AdReadyHandler(this));
      adUnitMediator.getAdDisplayed().addHandler(new AdDisplayedHandler(this));

      prepareNextAdAction = new PrepareNextAdAction(this, "Prepare next ad", adUnitMediator);
      showCurrentAdAction = new ShowCurrentAdAction(this, "Show current ad");
   }


   @Override
   public void resumeAds() {
      super.resumeAds();

      // With a state already pending, the cycle restarts only if an ad is ready. When nothing is
      // pending, for example on the first resume, a new cycle starts.
      if (isActive()) {
         if (isAdReady) {
            startAds();
         }
      } else {
         startAds();
      }
   }

   final void handleShowAd() {
      if (!isDisplayingAd && canDisplayAd && isAdReady) {
         adUnitMediator.showPreparedAd();
      } else if (isStaticAd) {
         long now = Clock.currentTimeMillis();
         long elapsedTime = now - adShownTimeMillis;
         if (elapsedTime >= STATIC_AD_UNIT_MIN_DISPLAY_TIME_MS) {
            adUnitMediator.showPreparedAd();
         } else {
            moveNextState(prepareNextAdAction, STATIC_AD_UNIT_MIN_DISPLAY_TIME_MS - (int)elapsedTime);
         }

         // Cleared so the minimum-time check applies once per static ad.
         isStaticAd = false;
      }
   }

   /**
    * Permits display before the ready event arrives, so the ad requested here is shown as soon as
    * it is ready.
    */
   private void startAds() {
      canDisplayAd = true;
      adShownTimeMillis = Clock.currentTimeMillis();

      adUnitMediator.prepareNextAd();
      moveNextState(prepareNextAdAction, adDisplayTimeMillis + PREPARE_NEXT_AD_MILLIS);
   }
}
