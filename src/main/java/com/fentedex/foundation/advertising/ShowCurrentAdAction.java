/*
 * Show state: permits display, stamps the display start, queues the next prepare state after the
 * configured display time, then tries to show the prepared ad.
 */
package com.fentedex.foundation.advertising;

import com.fentedex.foundation.time.Clock;

class ShowCurrentAdAction extends AdStateAction {
   final SimpleAdSequencer sequencer;

   protected ShowCurrentAdAction(SimpleAdSequencer sequencer, String name) {
      super(sequencer, name);

      this.sequencer = sequencer;
   }

   @Override
   public void Invoke() {
      sequencer.canDisplayAd = true;
      sequencer.adShownTimeMillis = Clock.currentTimeMillis();
      // Queued before handleShowAd so its static-ad branch can replace this timing with its own
      // delay.
      sequencer.moveNextState(sequencer.prepareNextAdAction, sequencer.adDisplayTimeMillis + SimpleAdSequencer.PREPARE_NEXT_AD_MILLIS);

      sequencer.handleShowAd();
   }
}
