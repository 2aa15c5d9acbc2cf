/*
 * Background task that replays the owner's queued logger calls, oldest first, until the queue is
 * empty.
 */
package com.fentedex.foundation.event;

import android.os.AsyncTask;

class DrainQueueTask extends AsyncTask <Void, Void, Void> {
    final QueuedUsageLogger owner;

    DrainQueueTask(QueuedUsageLogger owner) {
        this.owner = owner;
    }

    @Override
    protected Void doInBackground(Void... values) {
        return drainInBackground(values);
    }

    protected Void drainInBackground(Void... values) {
        while (!owner.pendingActions.isEmpty()) {
            // poll can return null if another drain task empties the queue first, and dispatch
            // skips null.
            owner.dispatch(owner.pendingActions.poll());
        }
        return null;
    }
}
