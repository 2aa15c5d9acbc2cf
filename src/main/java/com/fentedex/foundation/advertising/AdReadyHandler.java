/*
 * Handles the mediator's ad-ready event: marks the ad as ready, then lets the sequencer show it if
 * display is currently permitted.
 */
package com.fentedex.foundation.advertising;

import delegates.EventArgs;
import delegates.EventHandler;

class AdReadyHandler implements EventHandler<Object, EventArgs> {
   final SimpleAdSequencer sequencer;

   AdReadyHandler(SimpleAdSequencer sequencer) {
      this.sequencer = sequencer;
   }

   @Override
   public void Invoke(Object sender, EventArgs e) {
      SimpleAdSequencer.log.info("Ad is ready.");
      sequencer.isAdReady = true;
      sequencer.handleShowAd();
   }
}
