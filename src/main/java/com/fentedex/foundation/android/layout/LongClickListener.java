/*
 * On a platform long click, marks the owning view's gesture handled, posts the view to its event
 * sink, and returns whatever raising the long-click event reports as the consumed result.
 */
package com.fentedex.foundation.android.layout;

import android.view.View;

class LongClickListener implements View.OnLongClickListener {
    final LongClickEnabledSubscriber owner;

    LongClickListener(LongClickEnabledSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        owner.target.handled = true;

        owner.target.eventHandler.post(owner.target);

        return owner.target.longClickHandler.raise(owner.target);
    }
}
