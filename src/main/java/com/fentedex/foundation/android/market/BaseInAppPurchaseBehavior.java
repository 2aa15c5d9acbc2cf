package com.fentedex.foundation.android.market;

import android.app.Activity;

import com.fentedex.foundation.platform.PlatformSpecific;
import com.fentedex.foundation.store.billing.BillingContext;
import com.fentedex.foundation.store.billing.Callback;
import com.fentedex.foundation.store.billing.PurchaseError;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

abstract public class BaseInAppPurchaseBehavior implements InAppPurchaseBehavior {
    protected static final Logger log = LoggerFactory.getLogger("BaseAndroidProductInAppPurchaseBehavior");
    private final BillingContext store;
    private boolean ready = false;

    protected Activity activity;
    private Callback callback;

    private boolean loggingEnabled;

    public BaseInAppPurchaseBehavior(BillingContext store) {
        // The debug flag is read once, so later changes do not affect this instance.
        loggingEnabled = PlatformSpecific.getInstance().isDebug();
        this.store = store;
        // The callback is never null: a NoOpCallback stands in before attach and after detach.
        callback = new NoOpCallback();
    }

    @Override
    public boolean isAvailable() {
        return store.isSupported(getSku());
    }


    abstract protected void onAttached();

    @Override
    public void attach(Activity activity, Callback callback) {
        // Only one activity at a time. Attaching again without detach throws.
        if (this.activity != null) {
            throw new IllegalStateException("Previous activity was not detached");
        }
        this.activity = activity;
        this.callback = callback;
        // Runs after the activity and callback are set, so subclasses can use both.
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
        callback.onError(error);
    }

    protected void markReady() {
        ready = true;
    }

    public void notifyConnected() {
        if (needsConnect()) {
            callback.onConnected();
        }
    }

    public void notifyDisconnected() {
        if (needsConnect()) {
            callback.onDisconnected();
        }
    }

    // helper to decide if connect should be called
    private boolean needsConnect() {
        // This has a side effect: it starts a store connect whenever the SKU is not available. The
        // connect callbacks fire only in that case.
        boolean needsConnect = !isAvailable();
        if (needsConnect) {
            store.connect(getSku());
        }
        return needsConnect;
    }

    public void logMessage(String message) {
        log.info(message);
        // In debug builds messages are also written to platform storage.
        if (loggingEnabled) {
            PlatformSpecific.getInstance().getStorage().logMessage(message);
        }
    }
}
