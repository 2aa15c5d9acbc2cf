/*
 * Defers reporting a loaded inline ad as an Action that first resets the listener's wrapper view
 * and then tells the inner inline listener.
 */
package com.fentedex.foundation.advertising.millennial;

import android.graphics.Color;

import delegates.Action;

import com.millennialmedia.InlineAd;

class InlineSuccessCallback extends Action {
    final UiThreadInlineListener listener;
    final InlineAd inlineAd;

    InlineSuccessCallback(UiThreadInlineListener listener, final InlineAd inlineAd) {
        this.listener = listener;
        this.inlineAd = inlineAd;
    }

    @Override
    public void Invoke() {
        // The wrapper is made transparent and re-laid out before onRequestSucceeded, so the
        // listener is told only after the view change is queued.
        listener.wrapper.setBackgroundColor(Color.TRANSPARENT);
        listener.wrapper.requestLayout();
        listener.inlineListener.onRequestSucceeded(inlineAd);
    }
}
