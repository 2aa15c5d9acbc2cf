/*
 * Delayed callback posted by processPendingAction. It completes the pending state only if the
 * sequencer is neither paused nor stopped; firing while paused leaves that state for
 * ResumeDelayedAction.
 */
package com.fentedex.foundation.advertising;

import delegates.Action;

class ScheduledStateAction extends Action {
   final AbstractAdSequencer sequencer;
   final int capturedNextActionSequenceId;

   ScheduledStateAction(AbstractAdSequencer sequencer, int capturedNextActionSequenceId) {
      this.sequencer = sequencer;
      this.capturedNextActionSequenceId = capturedNextActionSequenceId;
   }

   @Override
   public void Invoke() {
      // Only run if no newer state change has superseded this one
      if (sequencer.canExecuteNextAction() && this.capturedNextActionSequenceId == sequencer.sequenceId) {
         sequencer.completePendingChange();
      }
   }
}
