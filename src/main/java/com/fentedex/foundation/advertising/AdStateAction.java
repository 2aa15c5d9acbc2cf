/*
 * Base for a named sequencer state; the name appears in status text and in logs when the state is
 * entered, scheduled or superseded.
 */
package com.fentedex.foundation.advertising;

import delegates.Action;

public abstract class AdStateAction extends Action {
   final AbstractAdSequencer sequencer;

   private final String name;

   protected AdStateAction(AbstractAdSequencer sequencer, String name) {
      this.sequencer = sequencer;
      this.name = name;
   }

   public String getName() {
      return name;
   }
}
