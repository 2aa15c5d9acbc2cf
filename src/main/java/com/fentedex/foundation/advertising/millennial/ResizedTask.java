/*
 * Deferred action holding a resized event's ad, width, height and a flag saying whether the ad
 * returned to its original size. Invoking it passes all four values unchanged to onResized on the
 * dispatcher's inline listener.
 */
package com.fentedex.foundation.advertising.millennial;

import delegates.Action;

import com.millennialmedia.InlineAd;

class ResizedTask extends Action {
    final UiThreadInlineListener dispatcher;
    final InlineAd inlineAd;
    final int width;
    final int height;
    final boolean toOriginalSize;

    ResizedTask(UiThreadInlineListener dispatcher, InlineAd inlineAd, int width, int height, boolean toOriginalSize) {
        super();

        this.dispatcher = dispatcher;
        this.inlineAd = inlineAd;
        this.width = width;
        this.height = height;
        this.toOriginalSize = toOriginalSize;
    }

    @Override
    public void Invoke() {
        dispatcher.inlineListener.onResized(inlineAd, width, height, toOriginalSize);
    }
}
