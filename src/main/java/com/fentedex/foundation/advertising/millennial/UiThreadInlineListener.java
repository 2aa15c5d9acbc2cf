/*
 * Implements the SDK's inline listener. Each callback becomes an Action that carries this
 * dispatcher and the callback's arguments, and that Action is posted through the owning wrapper's
 * adExecutionContext. When the posted action runs, it calls the matching method on inlineListener,
 * so the wrapped listener runs wherever that scheduler executes tasks.
 */
package com.fentedex.foundation.advertising.millennial;

import delegates.Action;

import com.millennialmedia.InlineAd;

/**
 * Schedules every callback of the wrapped listener on the UI thread.
 */
class UiThreadInlineListener implements InlineAd.InlineListener
{
    final MillennialAdWrapper wrapper;
    /**
     * The task classes read this field directly when they run.
     */
    final InlineAd.InlineListener inlineListener;

    public UiThreadInlineListener(MillennialAdWrapper adView, final InlineAd.InlineListener inlineListener)
    {
        this.wrapper = adView;
        this.inlineListener = inlineListener;
    }

    @Override
    public void onRequestSucceeded(InlineAd inlineAd)
    {
        scheduleOnUiThread(new InlineSuccessCallback(this, inlineAd));
    }

    @Override
    public void onRequestFailed(InlineAd inlineAd, InlineAd.InlineErrorStatus inlineErrorStatus)
    {
        scheduleOnUiThread(new InlineFailureCallback(this, inlineAd, inlineErrorStatus));
    }

    @Override
    public void onClicked(InlineAd inlineAd)
    {
        scheduleOnUiThread(new InlineClickedTask(this, inlineAd));
    }

    @Override
    public void onResize(InlineAd inlineAd, int i, int i2)
    {
        scheduleOnUiThread(new ResizeTask(this, inlineAd, i, i2));
    }

    @Override
    public void onResized(InlineAd inlineAd, int i, int i2, boolean b)
    {
        scheduleOnUiThread(new ResizedTask(this, inlineAd, i, i2, b));
    }

    @Override
    public void onExpanded(InlineAd inlineAd)
    {
        scheduleOnUiThread(new ExpandedTask(this, inlineAd));
    }

    @Override
    public void onCollapsed(InlineAd inlineAd)
    {
        scheduleOnUiThread(new InlineCollapsedTask(this, inlineAd));
    }

    @Override
    public void onAdLeftApplication(InlineAd inlineAd)
    {
        scheduleOnUiThread(new InlineLeftApplicationTask(this, inlineAd));
    }

    private void scheduleOnUiThread(Action task)
    {
        // Every callback goes through this single path to the wrapper's scheduler.
        wrapper.adExecutionContext.scheduleOnUiThread(task);
    }
}
