package com.fentedex.foundation.advertising;

import delegates.EventHandler;

import com.fentedex.foundation.advertising.mediation.SequentialAdMediator;
import com.fentedex.foundation.advertising.provider.AdProviderInfo;
import com.fentedex.foundation.time.Clock;

/**
 * Records that an ad is on screen and reschedules the next prepare step so the ad stays visible
 * for at least the minimum time.
 */
class AdDisplayedHandler implements EventHandler<Object, AdProviderInfo> {
   final SimpleAdSequencer sequencer;

   AdDisplayedHandler(SimpleAdSequencer sequencer) {
      this.sequencer = sequencer;
   }

   @Override
   public void Invoke(Object sender, AdProviderInfo ad) {
      sequencer.isDisplayingAd = true;
      sequencer.isAdReady = false;

      // Detect whether the currently displayed ad is static.
      // We need to know that in order to display it for a minimal time period and avoid
      // unintentionally showing it in very rapid succession.
      sequencer.isStaticAd = ad.showDuringStartup();

      // A display time of zero or less falls back to the sequencer default. For example, 30 s
      // becomes 30000 ms.
      int displayTimeMillis = ad.getDisplayTimeSeconds() * 1000;
      if (displayTimeMillis <= 0) {
         displayTimeMillis = sequencer.adDisplayTimeMillis; // We'll use the built-in default time when none is provided.
      }
      // Holds the display time still left, not the time elapsed. For example, 30000 ms minus 12000
      // ms already shown gives 18000.
      int elapsedTime = (int) (displayTimeMillis - (Clock.currentTimeMillis() - sequencer.adShownTimeMillis));

      int minimumDisplayTime = SequentialAdMediator.getMinimumDisplayTime(displayTimeMillis);
      // When less than the minimum remains, the next prepare waits the full minimum, because
      // PREPARE_NEXT_AD_MILLIS is 0.
      if (elapsedTime < minimumDisplayTime) {
         int delayBeforeNextAd = minimumDisplayTime + SimpleAdSequencer.PREPARE_NEXT_AD_MILLIS;
         delayBeforeNextAd = Math.max(delayBeforeNextAd, 0);
         sequencer.moveNextState(sequencer.prepareNextAdAction, delayBeforeNextAd);
      } else if (ad.showDuringStartup()) {
         // A startup ad gets the rest of its time, never a negative delay.
         sequencer.moveNextState(sequencer.prepareNextAdAction, (elapsedTime > 0) ? elapsedTime : 0);
      }
   }
}
