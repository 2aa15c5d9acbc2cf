package com.fentedex.foundation.android.advertising.mediation;

import delegates.Action;

import com.fentedex.foundation.advertising.provider.AdUnitFactory;

/**
 * Scheduled step that resumes ad unit creation. It holds the iterator it was created with, so a
 * later initializeAds run does not redirect it.
 */
class CreateNextAdUnitAction extends Action {
    final AdMediatorView mediatorView;
    final AdUnitConfigurationIterator iterator;
    final AdUnitFactory factory;

    CreateNextAdUnitAction(AdMediatorView mediatorView, AdUnitConfigurationIterator iterator,
            AdUnitFactory factory) {
        this.mediatorView = mediatorView;
        this.iterator = iterator;
        this.factory = factory;
    }

    @Override
    public void Invoke() {
        AdMediatorView.continueCreatingAdUnits(mediatorView, iterator, factory);
    }
}
