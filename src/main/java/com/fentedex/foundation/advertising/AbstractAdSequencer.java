/*
 * Runs at most one pending ad state at a time. moveNextState replaces any earlier pending state by
 * bumping sequenceId. It then runs the new AdStateAction at once when its delay is 0, or posts a
 * ScheduledStateAction through ActionScheduler. pauseAds blocks execution and, if a delayed state
 * was posted, arms a ResumeDelayedAction that resumeAds fires to repost that state with the time
 * left. destroyAds and disable set stopped, after which no pending state runs.
 */
package com.fentedex.foundation.advertising;

import delegates.Action;

import com.fentedex.foundation.advertising.mediation.AdMediator;
import com.fentedex.foundation.advertising.mediation.AdStatusReporter;
import com.fentedex.foundation.time.Clock;
import com.fentedex.foundation.util.StringUtils;
import com.fentedex.foundation.util.logging.Logger;

public abstract class AbstractAdSequencer implements AdController {
   private final Logger log;
   private final AdStatusReporter adDiagnostics;
   private final ActionScheduler executionContext;

   protected AdMediator adUnitMediator;

   /**
    * Pending state, or null when none; ResumeDelayedAction reads it directly.
    */
   AdStateAction nextStateAction;

   /**
    * Bumped on every moveNextState; a ScheduledStateAction runs only while its captured copy still
    * equals this value.
    */
   int sequenceId;
   private int nextActionSequenceId;

   private int delayMilliseconds;
   /**
    * Holds the absolute due time of the scheduled state (Clock time plus delay), not when the
    * delay began.
    */
   private long delayStartTimeMilliseconds;
   /**
    * Set by pauseAds only while a delayed state is scheduled, and consumed once by resumeAds.
    */
   private Action onResumeAction;
   /**
    * True while a delayed callback is outstanding, so processPendingAction never posts a second
    * one.
    */
   private boolean scheduledNextAction;
   private boolean stopped;
   private boolean paused;

   protected AbstractAdSequencer(ActionScheduler executionContext, Logger log, AdStatusReporter adDiagnostics, AdMediator adUnitMediator) {
      this.executionContext = executionContext;
      this.log = log;
      this.adDiagnostics = adDiagnostics;
      this.adUnitMediator = adUnitMediator;
   }

   @Override
   public void resumeAds() {
      paused = false;

      Action onResumeAction = this.onResumeAction;
      // Cleared before invoking so the action runs at most once per pause.
      this.onResumeAction = null;
      setStatus("Resuming ads");
      if (onResumeAction != null) {
         onResumeAction.Invoke();
      }

      adUnitMediator.resumeAds();
   }

   @Override
   public void pauseAds() {
      paused = true;
      setStatus("Pausing ads");
      // A callback that fires during the pause does nothing because paused blocks it. The resume
      // action reposts the state, and that repost makes the old callback stale.
      if (scheduledNextAction) {
         onResumeAction = new ResumeDelayedAction(this);
      }

      adUnitMediator.pauseAds();
   }

   @Override
   public void destroyAds() {
      stopped = true;

      adUnitMediator.destroyAds();
   }

   /**
    * Sets and logs the status of the ad system.
    *
    * @param status the text describing the current ad sequencer status
    */
   protected void setStatus(String status) {
      adDiagnostics.setAdSequencerStatus(status);

      log.info(status);
   }

   protected void disable() {
      setStatus("Stopped ads (permanently)");

      stopped = true;
   }

   /**
    * Immediately switches to the next state of logic with optional delay.
    *
    * @param stateAction      the next ad sequencer state
    * @param delayMilliseconds the number of milliseconds to wait before switching to the new state
    */
   protected void moveNextState(AdStateAction stateAction, int delayMilliseconds) {
      cancelNextAction();

      nextStateAction = stateAction;
      this.delayMilliseconds = delayMilliseconds;

      processPendingAction();
   }

   private void cancelNextAction() {
      // Any ScheduledStateAction already queued becomes stale, because its captured id no longer
      // matches.
      sequenceId++;

      if (nextStateAction != null) {
         log.warn("Ignored pending ad sequence state: %d - %s", nextActionSequenceId, nextStateAction.getName());
      }

      nextStateAction = null;
      scheduledNextAction = false;
   }

   protected int getRemainingActionDelayMillis() {
      long now = Clock.currentTimeMillis();

      // Example: due at 13000 and asked at 11500 gives 1500. Once the due time has passed, the
      // result is 0.
      if (delayStartTimeMilliseconds < now) {
         return 0;
      }

      return (int) (delayStartTimeMilliseconds - now);
   }

   /**
    * Returns false if the ad sequencer is disabled or paused, or has no pending state.
    *
    * @return true if ads are active
    */
   protected boolean isActive() {
      return canExecuteNextAction();
   }

   private void processPendingAction() {
      // While paused or stopped, the new state is only stored here; it is neither run nor
      // scheduled.
      if (canExecuteNextAction() && !scheduledNextAction) {
         if (delayMilliseconds == 0) {
            completePendingChange();
         } else {

            int actionSequenceId = this.sequenceId;
            nextActionSequenceId = actionSequenceId;

            log.debug("Pending ad sequence state: %d - %s (in %d ms)", actionSequenceId, nextStateAction.getName(), delayMilliseconds);

            this.delayStartTimeMilliseconds = Clock.currentTimeMillis() + delayMilliseconds;
            executionContext.scheduleOnUiThread(new ScheduledStateAction(this, actionSequenceId), delayMilliseconds);

            scheduledNextAction = true;
         }
      }
   }

   final boolean canExecuteNextAction() {
      return !stopped && !paused && nextStateAction != null;
   }

   final void completePendingChange() {
      AdStateAction nextStateAction = this.nextStateAction;
      // Cleared before invoking because the invoked state usually calls moveNextState, which would
      // otherwise log this state as ignored.
      this.nextStateAction = null;

      delayMilliseconds = 0;
      scheduledNextAction = false;

      if (nextStateAction != null) {
         // The status reads like "7 - Prepare next ad".
         String status = StringUtils.concat(String.valueOf(sequenceId), " - ", nextStateAction.getName());

         log.info("Changing ad sequence state: " + status);
         setStatus(status);

         nextStateAction.Invoke();
      }
   }
}
