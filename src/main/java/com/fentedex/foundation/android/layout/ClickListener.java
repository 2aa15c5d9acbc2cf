/*
 * Handles a platform click on the wrapped view by marking the current gesture handled, posting the
 * view to its event sink with the value 2, and raising the view's click event.
 */
package com.fentedex.foundation.android.layout;

import android.view.View;

class ClickListener implements View.OnClickListener {
    final ClickTouchSubscriber owner;

    ClickListener(ClickTouchSubscriber subscriber) {
        owner = subscriber;
    }

    @Override
    public void onClick(View view) {
        owner.target.handled = true;
        owner.target.eventHandler.postMasked(owner.target, 2L);
        owner.target.clickHandler.raise(owner.target);
    }
}
