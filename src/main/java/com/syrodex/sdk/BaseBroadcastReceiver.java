/*
 * Lets several receivers share an action while each reacts only to broadcasts tagged with its own
 * long id: broadcastAction sends the id as the broadcastid extra through LocalBroadcastManager,
 * and matchesBroadcast compares it with the id given at construction.
 */
package com.syrodex.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * BroadcastReceiver for local broadcasts that carry a broadcast id.
 */

public abstract class BaseBroadcastReceiver extends BroadcastReceiver {

    private final long broadcastId;
    private Context context;

    BaseBroadcastReceiver(long broadcastId) {
        this.broadcastId = broadcastId;
    }

    // Send the broadcast to receiver.
    public static void broadcastAction(Context aContext, long bcId, String action) {
        Intent intent = new Intent(action);
        intent.putExtra("broadcastid", bcId);
        LocalBroadcastManager.getInstance(aContext.getApplicationContext()).sendBroadcast(intent);
    }

    // returns the filter for the broadcaster to listen to.
    public abstract IntentFilter getIntentFilter();

    /**
     * Registers the passed receiver, not necessarily this one, for the subclass's filter and keeps
     * the context for unregister.
     */
    public void register(BroadcastReceiver broadcastReceiver, Context aContext) {
        context = aContext;
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, getIntentFilter());
    }

    public void unregister(BroadcastReceiver broadcastReceiver) {
        // Without a prior register the context is null and nothing happens; clearing it makes a
        // second call a no-op.
        if ((context != null) && (broadcastReceiver != null)) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
            context = null;
        }
    }

    boolean matchesBroadcast(Intent intent) {
        // An intent without the extra reads as -1, so it matches only a receiver created with id
        // -1.
        long bcId = intent.getLongExtra("broadcastid", -1);

        if (broadcastId == bcId) {
            return true;
        }
        return false;
    }

}
