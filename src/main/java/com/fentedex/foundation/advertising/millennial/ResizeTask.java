/*
 * Deferred action that captures an InlineAd with a width and height. Invoking it calls onResize on
 * the dispatcher's inline listener with exactly those values.
 */
package com.fentedex.foundation.advertising.millennial;

import delegates.Action;

import com.millennialmedia.InlineAd;

class ResizeTask extends Action {

    final UiThreadInlineListener dispatcher;
    final InlineAd inlineAd;
    final int width;
    final int height;

    ResizeTask(UiThreadInlineListener dispatcher, InlineAd inlineAd, int width, int height) {
        super();
        this.dispatcher = dispatcher;
        this.inlineAd = inlineAd;
        this.width = width;
        this.height = height;
    }

    @Override
    public void Invoke() {
        dispatcher.inlineListener.onResize(inlineAd, width, height);
    }
}
