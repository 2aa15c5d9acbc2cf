package com.fentedex.foundation.android.market;

import android.app.Activity;

import com.fentedex.foundation.store.billing.BillingBehavior;
import com.fentedex.foundation.store.billing.Callback;

/**
 * Interface that connects the market to android.
 */
public interface InAppPurchaseBehavior extends BillingBehavior {

    /**
     * Hook for any Android-specific initialization.
     */
    void attach(Activity activity, Callback callback);

    /**
     * Returns true only when this behavior consumed the activity result. The intent is passed
     * untyped.
     */
    boolean handleResult(int requestCode, int resultCode, Object intent);

    /**
     * Ends an attach. A new attach is allowed only after this call.
     */
    void detach();
}
