/*
 * Action that, when invoked, calls onAdLeftApplication with the stored ad on the listener held by
 * the given UiThreadInlineListener. The callback therefore runs on whichever thread executes the
 * action.
 */
package com.fentedex.foundation.advertising.millennial;

import delegates.Action;

import com.millennialmedia.InlineAd;

/**
 * Forwards the left-application callback to the wrapped listener.
 */
class InlineLeftApplicationTask extends Action
{
    final UiThreadInlineListener dispatcher;
    final InlineAd inlineAd;

    InlineLeftApplicationTask(final UiThreadInlineListener dispatcher, final InlineAd inlineAd)
    {
        this.dispatcher = dispatcher;
        this.inlineAd = inlineAd;
    }

    @Override
    public void Invoke()
    {
        dispatcher.inlineListener.onAdLeftApplication(inlineAd);
    }
}
