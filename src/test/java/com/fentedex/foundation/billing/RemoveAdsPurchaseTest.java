/*
 * Drives the remove-ads purchase through a real Robolectric activity, with an in-memory billing
 * context and a listener that records each callback as a string. Where setup must finish first, a
 * test idles the main looper after attach, then checks both the recorded outcomes and the context.
 * The cases vary two inputs: the SKUs marked in the context and the purchase recorded in
 * PurchaseHelper, which is reset after every test.
 */
package com.fentedex.foundation.billing;

import android.app.Activity;

import com.fentedex.foundation.data.purchase.BillingContext;
import com.fentedex.foundation.data.purchase.PurchaseError;
import com.fentedex.foundation.data.purchase.PurchaseListener;
import com.iab.util.PurchaseHelper;
import com.rennovio.mirror.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class RemoveAdsPurchaseTest {
    /**
     * In-memory billing context that starts empty; isPurchased is true only for a SKU already
     * passed to markPurchased.
     */
    static class Bought implements BillingContext {
        final Set<String> skus = new HashSet<>();
        public boolean isPurchased(String sku) { return skus.contains(sku); }
        public void markPurchased(String sku) { skus.add(sku); }
    }

    /**
     * Records callbacks in call order, an error by its enum name, so a test can compare
     * seen.toString() with text such as [ConnectionError].
     */
    static class Outcomes implements PurchaseListener {
        final List<String> seen = new ArrayList<>();
        public void onPurchaseCompleted() { seen.add("completed"); }
        public void onPurchaseRestored() { seen.add("restored"); }
        public void onPurchaseError(PurchaseError error) { seen.add(error.name()); }
    }

    /**
     * Smallest concrete purchase: an empty payload and the SKU ads_disabled, the one the tests
     * mark in the context or record in the helper.
     */
    static class RemoveAds extends InAppPurchaseBase {
        RemoveAds(BillingContext context) { super(context); }
        protected String getPayload() { return ""; }
        public String getSku() { return "ads_disabled"; }
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Bought bought = new Bought();
    private final Outcomes outcomes = new Outcomes();
    private final RemoveAds purchase = new RemoveAds(bought);

    @After
    public void forgetPurchases() {
        // purchaseBranches records a purchase in the helper; resetting it here keeps the next test
        // from starting with it.
        PurchaseHelper.recordPurchaseForTest(null);
    }

    @Test
    public void unpaidUserStartsAPurchaseThatEndsNotPurchased() {
        purchase.attach(activity, outcomes);
        ShadowLooper.idleMainLooper();
        assertFalse(purchase.isAvailable());
        assertTrue(outcomes.seen.isEmpty());

        purchase.refresh();
        ShadowLooper.idleMainLooper();
        assertEquals("[PurchaseResponseError]", outcomes.seen.toString());
        // After the failed refresh, an OK result for request code 10001 returns false and leaves
        // ads_disabled unmarked in the context.
        assertFalse(purchase.handleResult(10001, Activity.RESULT_OK, null));
        assertFalse(bought.isPurchased("ads_disabled"));
        purchase.detach();
    }

    @Test
    public void purchaseBranches() {
        purchase.attach(activity, outcomes);
        // There is no looper idle between attach and refresh here, and the expected outcome is
        // ConnectionError, unlike the PurchaseResponseError seen once the looper has run.
        purchase.refresh();
        assertEquals("[ConnectionError]", outcomes.seen.toString());
        purchase.detach();

        Outcomes claimed = new Outcomes();
        // Owned according to the context but not recorded in the helper: attaching reports
        // AppNotPurchasedError.
        bought.markPurchased("ads_disabled");
        purchase.attach(activity, claimed);
        ShadowLooper.idleMainLooper();
        assertEquals("[AppNotPurchasedError]", claimed.seen.toString());
        purchase.detach();

        Outcomes restored = new Outcomes();
        Bought fresh = new Bought();
        // The reverse case: recorded in the helper while the fresh context is empty, so attaching
        // reports restored and the purchase becomes available.
        PurchaseHelper.recordPurchaseForTest("ads_disabled");
        RemoveAds owned = new RemoveAds(fresh);
        owned.attach(activity, restored);
        ShadowLooper.idleMainLooper();
        assertEquals("[restored]", restored.seen.toString());
        assertTrue(owned.isAvailable());
        owned.detach();
    }
}
