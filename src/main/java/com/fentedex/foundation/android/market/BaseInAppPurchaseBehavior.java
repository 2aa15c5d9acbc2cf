/*
 * Base for Android purchase behaviours. It holds one attached Activity and listener at a time and
 * passes billing events to that listener. Ownership of a SKU is read from and written to the
 * BillingContext. The connected and disconnected notifications reach the listener only when they
 * are the first to record the SKU. Subclasses supply onAttached, which runs once attach has stored
 * the activity and listener.
 */
package com.fentedex.foundation.android.market;

import android.app.Activity;

import com.fentedex.foundation.platform.PlatformSpecific;
import com.fentedex.foundation.data.purchase.BillingContext;
import com.fentedex.foundation.data.purchase.PurchaseError;
import com.fentedex.foundation.data.purchase.PurchaseListener;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

abstract public class BaseInAppPurchaseBehavior implements InAppPurchaseBehavior {
    protected static final Logger log = LoggerFactory.getLogger("BaseAndroidProductInAppPurchaseBehavior");
    private final BillingContext store;
    private boolean ready = false;

    protected Activity activity;
    private PurchaseListener callback;

    private boolean loggingEnabled;

    public BaseInAppPurchaseBehavior(BillingContext store) {
        loggingEnabled = PlatformSpecific.getInstance().isDebug();
        this.store = store;
        // Starts with a listener that ignores events, so onError and the notify methods can run
        // before attach without null checks.
        callback = new NoOpCallback();
    }

    @Override
    public boolean isAvailable() {
        return store.isPurchased(getSku());
    }


    abstract protected void onAttached();

    @Override
    public void attach(Activity activity, PurchaseListener callback) {
        // A second attach without a detach in between throws.
        if (this.activity != null) {
            throw new IllegalStateException("Previous activity was not detached");
        }
        this.activity = activity;
        this.callback = callback;
        onAttached();
    }

    @Override
    public void detach() {
        this.activity = null;
        this.callback = new NoOpCallback();
    }

    @Override
    public boolean handleResult(int requestCode, int resultCode, Object intent) {
        return false;
    }

    public void onError(PurchaseError error) {
        logMessage("notifyError");
        callback.onPurchaseError(error);
    }

    protected void markReady() {
        ready = true;
    }

    /**
     * The completed callback fires only when needsConnect has just recorded the SKU; for an
     * already owned SKU, nothing is sent.
     */
    public void notifyConnected() {
        if (needsConnect()) {
            callback.onPurchaseCompleted();
        }
    }

    public void notifyDisconnected() {
        if (needsConnect()) {
            callback.onPurchaseRestored();
        }
    }

    // helper to decide if the purchase is new and must be recorded
    private boolean needsConnect() {
        // This has a side effect: it records the purchase in the billing context whenever the SKU
        // was not yet recorded. The callbacks fire only in that case.
        boolean needsConnect = !isAvailable();
        if (needsConnect) {
            store.markPurchased(getSku());
        }
        return needsConnect;
    }

    public void logMessage(String message) {
        log.info(message);
        // The debug flag is read once, in the constructor.
        if (loggingEnabled) {
            PlatformSpecific.getInstance().getStorage().logMessage(message);
        }
    }
}
