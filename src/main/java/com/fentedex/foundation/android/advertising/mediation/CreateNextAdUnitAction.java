/*
 * A scheduled step that resumes ad unit creation for one mediator view. When invoked, it passes
 * its stored view, iterator and factory to AdMediatorView.continueCreatingAdUnits, which creates
 * the next unit and may schedule another such action.
 */
package com.fentedex.foundation.android.advertising.mediation;

import delegates.Action;

import com.fentedex.foundation.advertising.provider.AdProviderFactory;

class CreateNextAdUnitAction extends Action {
    final AdMediatorView mediatorView;
    final ConfigIterator iterator;
    final AdProviderFactory factory;

    CreateNextAdUnitAction(AdMediatorView mediatorView, ConfigIterator iterator,
            AdProviderFactory factory) {
        this.mediatorView = mediatorView;
        this.iterator = iterator;
        this.factory = factory;
    }

    @Override
    public void Invoke() {
        AdMediatorView.continueCreatingAdUnits(mediatorView, iterator, factory);
    }
}
