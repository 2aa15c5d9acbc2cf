/*
 * Armed by pauseAds when a delayed state was scheduled. On resume it re-enters that state through
 * moveNextState with the delay left, or 0 if the due time already passed.
 */
package com.fentedex.foundation.advertising;

import delegates.Action;

class ResumeDelayedAction extends Action {
   final AbstractAdSequencer sequencer;

   ResumeDelayedAction(AbstractAdSequencer sequencer) {
      this.sequencer = sequencer;
   }

   @Override
   public void Invoke() {
      AdStateAction nextStateAction = sequencer.nextStateAction;

      int remainingActionDelayMillis = sequencer.getRemainingActionDelayMillis();
      remainingActionDelayMillis = Math.max(remainingActionDelayMillis, 0);

      sequencer.moveNextState(nextStateAction, remainingActionDelayMillis);
   }
}
