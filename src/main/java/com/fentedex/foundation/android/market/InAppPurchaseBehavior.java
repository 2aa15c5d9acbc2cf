package com.fentedex.foundation.android.market;

import android.app.Activity;

import com.fentedex.foundation.billing.core.AdHelper;
import com.fentedex.foundation.data.purchase.PurchaseListener;

/**
 * Interface that connects the market to android.
 */
public interface InAppPurchaseBehavior extends AdHelper {

    /**
     * Hook for any Android-specific initialization.
     */
    void attach(Activity activity, PurchaseListener callback);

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
