/*
 * Marks the given banner controller as completed, runs its updateState, and only then calls the
 * listener's onCompleted, so the listener runs after the flag is set and the state has been
 * updated.
 */
package com.fentedex.foundation.android.advertising.banner;

import delegates.Action;

class BannerAdCompletionAction extends Action {
    final BannerAdController controller;

    BannerAdCompletionAction(BannerAdController controller) {
        this.controller = controller;
    }

    @Override
    public void Invoke() {
        controller.completed = true;
        controller.updateState();
        controller.listener.onCompleted();
    }
}
