/*
 * Prepare state: clears the display flags, asks the mediator for the next ad, then moves to the
 * show state. PREPARE_NEXT_AD_MILLIS is 0, so the show state runs immediately inside this call
 * unless the sequencer is paused or stopped.
 */
package com.fentedex.foundation.advertising;

import com.fentedex.foundation.advertising.mediation.AdMediator;

class PrepareNextAdAction extends AdStateAction {
   final SimpleAdSequencer sequencer;
   final AdMediator adUnitMediator;

   protected PrepareNextAdAction(SimpleAdSequencer sequencer, String name, AdMediator adUnitMediator) {
      super(sequencer, name);

      this.sequencer = sequencer;
      this.adUnitMediator = adUnitMediator;
   }

   @Override
   public void Invoke() {
      sequencer.isDisplayingAd = false;
      sequencer.canDisplayAd = false;
      adUnitMediator.prepareNextAd();

      sequencer.moveNextState(sequencer.showCurrentAdAction, SimpleAdSequencer.PREPARE_NEXT_AD_MILLIS);
   }
}
