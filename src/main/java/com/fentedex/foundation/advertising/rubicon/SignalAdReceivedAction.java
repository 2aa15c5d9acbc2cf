/*
 * An action that, when invoked, calls signalAdReceived on the adWrapper of the controller given at
 * construction.
 */
package com.fentedex.foundation.advertising.rubicon;

import delegates.Action;

class SignalAdReceivedAction extends Action {
    final RubiconAdController outer;

    SignalAdReceivedAction(RubiconAdController outer) {
        super();
        this.outer = outer;
    }

    @Override public void Invoke() {
        outer.adWrapper.signalAdReceived();
    }
}
