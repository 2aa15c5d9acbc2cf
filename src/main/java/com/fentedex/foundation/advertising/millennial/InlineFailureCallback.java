/*
 * Defers reporting a failed inline ad request as an Action. It captures the listener, the ad and
 * its error status when built, and forwards them only when Invoke runs.
 */
package com.fentedex.foundation.advertising.millennial;

import delegates.Action;

import com.millennialmedia.InlineAd;
import com.millennialmedia.InlineAd.InlineErrorStatus;

class InlineFailureCallback extends Action {

    final UiThreadInlineListener listener;
    final InlineAd inlineAd;
    final InlineErrorStatus inlineErrorStatus;

    InlineFailureCallback(final UiThreadInlineListener listener,
                          final InlineAd inlineAd,
                          InlineErrorStatus inlineErrorStatus) {
        this.listener = listener;
        this.inlineAd = inlineAd;
        this.inlineErrorStatus = inlineErrorStatus;
    }

    @Override
    public void Invoke() {
        // The captured ad and error status go to the inner inline listener unchanged, so the
        // failure reaches that listener only when this action is invoked.
        listener.inlineListener.onRequestFailed(inlineAd, inlineErrorStatus);
    }
}
