/*
 * Deferred action that, when invoked, forwards an expanded event for the captured InlineAd to the
 * inline listener held by the given UiThreadInlineListener. Both references are fixed at
 * construction.
 */
package com.fentedex.foundation.advertising.millennial;

import delegates.Action;

import com.millennialmedia.InlineAd;

class ExpandedTask extends Action{

    final UiThreadInlineListener dispatcher;
    final InlineAd inlineAd;

    ExpandedTask(UiThreadInlineListener dispatcher, InlineAd inlineAd) {
        super();

        this.dispatcher = dispatcher;
        this.inlineAd = inlineAd;
    }

    @Override
    public void Invoke() {
        dispatcher.inlineListener.onExpanded(inlineAd);
    }
}
