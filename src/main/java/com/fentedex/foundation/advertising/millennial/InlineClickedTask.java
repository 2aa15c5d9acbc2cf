/*
 * Action that, when invoked, calls onClicked with the stored ad on the listener held by the given
 * UiThreadInlineListener. The click is therefore delivered on whatever thread runs the action.
 */
package com.fentedex.foundation.advertising.millennial;

import delegates.Action;

import com.millennialmedia.InlineAd;

/**
 * Forwards the click callback to the wrapped listener.
 */
class InlineClickedTask extends Action
{
    final UiThreadInlineListener dispatcher;
    final InlineAd inlineAd;

    InlineClickedTask(final UiThreadInlineListener dispatcher, final InlineAd inlineAd)
    {
        this.dispatcher = dispatcher;
        this.inlineAd = inlineAd;
    }

    @Override
    public void Invoke()
    {
        dispatcher.inlineListener.onClicked(inlineAd);
    }
}
