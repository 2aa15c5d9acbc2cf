/*
 * Action that, when invoked, calls onCollapsed with the stored ad on the listener held by the
 * given UiThreadInlineListener. The callback therefore runs on whichever thread executes the
 * action.
 */
package com.fentedex.foundation.advertising.millennial;

import delegates.Action;

import com.millennialmedia.InlineAd;

/**
 * Forwards the collapse callback to the wrapped listener.
 */
class InlineCollapsedTask extends Action
{
    final UiThreadInlineListener dispatcher;
    final InlineAd inlineAd;

    InlineCollapsedTask(final UiThreadInlineListener dispatcher, final InlineAd inlineAd)
    {
        this.dispatcher = dispatcher;
        this.inlineAd = inlineAd;
    }

    @Override
    public void Invoke()
    {
        dispatcher.inlineListener.onCollapsed(inlineAd);
    }
}
