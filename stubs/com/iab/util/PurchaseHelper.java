// Stand-in for the in-app billing helper PurchaseHelper (not served by any registry): only the members this project
// calls. No store is contacted; it answers as for a user who has not paid:
//  - startSetup succeeds (listener called later on the main looper);
//  - queryInventoryAsync succeeds with details for the queried SKUs and no purchase;
//  - launchPurchaseFlow ends not purchased: a failure result (response 1, "User canceled") and no Purchase;
//  - handleActivityResult returns false.
// Test hook: PurchaseHelper.recordPurchaseForTest(String sku) makes the inventory own that SKU and the next
// purchase flow for it succeed (response 0 with a Purchase); later flows for an owned SKU answer response 7
// ("Item already owned"). recordPurchaseForTest(null) forgets all recorded purchases.
package com.iab.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PurchaseHelper {
    private static final String TAG = "PurchaseHelper";

    private static final Set<String> ownedSkus = new HashSet<String>();
    private static final Set<String> pendingSuccessSkus = new HashSet<String>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean debugLogging;
    private boolean setupDone;
    private boolean disposed;
    private boolean asyncInProgress;

    public PurchaseHelper(Context context, String base64PublicKey) {
    }

    /**
     * Test hook: the inventory owns {@code sku} from now on and the next purchase flow for it succeeds.
     * A null sku forgets all recorded purchases.
     */
    public static synchronized void recordPurchaseForTest(String sku) {
        if (sku == null) {
            ownedSkus.clear();
            pendingSuccessSkus.clear();
        } else {
            ownedSkus.add(sku);
            pendingSuccessSkus.add(sku);
        }
    }

    public void enableDebugLogging(boolean enable) {
        debugLogging = enable;
    }

    public void setRequestCode(int requestCode) {
    }

    public boolean isSetupDone() {
        return setupDone;
    }

    public boolean isReady() {
        return setupDone && !disposed && !asyncInProgress;
    }

    public void startSetup(final OnSetupFinishedListener listener) {
        log("Starting setup");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (disposed) {
                    return;
                }
                setupDone = true;
                log("Setup finished");
                if (listener != null) {
                    listener.onIabSetupFinished(new PurchaseResult(0, "Setup successful"));
                }
            }
        });
    }

    public void queryInventoryAsync(boolean querySkuDetails, final List<String> moreItemSkus,
                                    final List<String> moreSubsSkus,
                                    final OnInventoryQueryListener listener) throws AsyncInProgressException {
        startAsync("queryInventory");
        final Inventory inventory = new Inventory();
        synchronized (PurchaseHelper.class) {
            for (String sku : ownedSkus) {
                inventory.addPurchase(new Purchase(sku));
            }
        }
        if (querySkuDetails) {
            addDetails(inventory, moreItemSkus);
            addDetails(inventory, moreSubsSkus);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                asyncInProgress = false;
                if (disposed) {
                    return;
                }
                log("Inventory query finished");
                if (listener != null) {
                    listener.onQueryInventoryFinished(new PurchaseResult(0, "Inventory refresh successful"), inventory);
                }
            }
        });
    }

    public void launchPurchaseFlow(Activity activity, final String sku, int requestCode,
                                   final OnPurchaseFinishedListener listener, String extraData)
            throws AsyncInProgressException {
        startAsync("launchPurchaseFlow");
        final PurchaseResult result;
        final Purchase purchase;
        synchronized (PurchaseHelper.class) {
            if (pendingSuccessSkus.remove(sku)) {
                result = new PurchaseResult(0, "Success");
                purchase = new Purchase(sku);
            } else if (ownedSkus.contains(sku)) {
                result = new PurchaseResult(7, "Item already owned");
                purchase = null;
            } else {
                result = new PurchaseResult(1, "User canceled");
                purchase = null;
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                asyncInProgress = false;
                if (disposed) {
                    return;
                }
                log("Purchase flow for " + sku + " finished: " + result);
                if (listener != null) {
                    listener.onIabPurchaseFinished(result, purchase);
                }
            }
        });
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
        disposed = true;
        setupDone = false;
        log("Disposed");
    }

    private void startAsync(String operation) throws AsyncInProgressException {
        if (asyncInProgress) {
            throw new AsyncInProgressException("Can't start " + operation + ": another async operation is in progress");
        }
        asyncInProgress = true;
    }

    private static void addDetails(Inventory inventory, List<String> skus) {
        if (skus != null) {
            for (String sku : skus) {
                inventory.addSkuDetails(new SkuDetails(sku));
            }
        }
    }

    private void log(String message) {
        if (debugLogging) {
            Log.d(TAG, message);
        }
    }

    public static class AsyncInProgressException extends Exception {
        public AsyncInProgressException(String message) {
            super(message);
        }
    }

    public interface OnSetupFinishedListener {
        void onIabSetupFinished(PurchaseResult result);
    }

    public interface OnInventoryQueryListener {
        void onQueryInventoryFinished(PurchaseResult result, Inventory inventory);
    }

    public interface OnPurchaseFinishedListener {
        void onIabPurchaseFinished(PurchaseResult result, Purchase purchase);
    }
}
