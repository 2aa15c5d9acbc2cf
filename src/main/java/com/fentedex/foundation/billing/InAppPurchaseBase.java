/*
 * Drives one in-app SKU through the billing helper's lifecycle. onAttached builds a PurchaseHelper
 * from the XOR-decoded payload and starts setup; SetupFinishedListener passes the result to
 * onSetupFinished, which queries the inventory for getSku(), and InventoryQueryListener then calls
 * checkSkuAvailability and checkSkuRestored. refresh launches the purchase flow with request code
 * 10001, and its activity result must be passed to handleResult so PurchaseFinishedListener
 * receives the outcome. The listeners share the package-private billingHelper field and return
 * early once detach has set it to null.
 */
package com.fentedex.foundation.billing;

import android.content.Intent;

import com.iab.util.Inventory;
import com.iab.util.PurchaseHelper;
import com.iab.util.PurchaseResult;
import com.iab.util.Purchase;
import com.iab.util.SkuDetails;
import com.fentedex.foundation.android.market.BaseInAppPurchaseBehavior;
import com.fentedex.foundation.data.purchase.BillingContext;
import com.fentedex.foundation.data.purchase.PurchaseError;

import java.util.Collections;

/**
 * Base class for in app billing systems.
 */
public abstract class InAppPurchaseBase extends BaseInAppPurchaseBehavior {

	public InAppPurchaseBase(BillingContext context) {
		super(context);
	}

	@Override
	public void refresh() {
		logMessage("StartPurchase: " + getSku());
		// Setup must be done and the helper ready; otherwise ConnectionError is reported and no
		// purchase flow starts.
		if (billingHelper.isSetupDone() && billingHelper.isReady()) {
			try {
				// Starts the purchase flow; the result arrives in the purchase listener
				billingHelper.launchPurchaseFlow(activity, getSku(), 10001, createPurchaseListener(), "");
			} catch (PurchaseHelper.AsyncInProgressException e) {
				// Thrown when the helper already has an async operation running.
				onError(PurchaseError.IabAsyncError);
			}
		} else{
			onError(PurchaseError.ConnectionError);
		}
	}

	@Override
	public void detach() {
		super.detach();
		if(this.billingHelper != null) {
			this.billingHelper.dispose();
			// The listeners check for this null to drop callbacks that arrive after detach.
			this.billingHelper = null;
		}
	}

	@Override
	public boolean handleResult(int requestCode, int resultCode, Object data) {
		Intent intent = (Intent) data;
		logMessage("onActivityResult("+requestCode+","+resultCode+","+intent);
		boolean isHandled = false;
		// After detach the helper is null, so the result goes straight to the superclass handler.
		if (billingHelper != null && billingHelper.handleActivityResult(requestCode, resultCode, intent)) {
			logMessage("onActivityResult handled by IABUtil.");
			isHandled = true;
		} else {
			isHandled = super.handleResult(requestCode, resultCode, intent);
		}
		return isHandled;
	}

	@Override
	protected void onAttached() {
		logMessage("SetupInAppPurchaseOnCreate");
		// Decode the XOR-encoded key and create the helper with it
		String token = xorChars(getPayload(), 21);
		billingHelper = new PurchaseHelper(activity, token);

		// enable debug logging
		billingHelper.enableDebugLogging(true);

		// Start setup; the setup listener is called when it completes.
		billingHelper.startSetup(createSetupListener());
		// Same request code that refresh passes to launchPurchaseFlow.
		billingHelper.setRequestCode(10001);
	}

	/**
	 * Gets the encoded key for billing service.
	 */
	protected abstract String getPayload();

	/**
	 * Creates the setup finished callback.
	 */
	private PurchaseHelper.OnSetupFinishedListener createSetupListener() {
		return new SetupFinishedListener(this);
	}

	/**
	 * A null result returns silently and a failed setup is only logged, so neither reaches onError
	 * and markReady is never called.
	 */
	void onSetupFinished(PurchaseResult result) {
		if (result == null) {
			return;
		}
		if (!result.isSuccess()) {
			logMessage("Problem setting up in-app billing: " + result);
			return;
		}
		// Have we been disposed of in the meantime? If so, quit.
		if (billingHelper == null) {
			return;
		}

		logMessage("Setup successful. Querying inventory");
		// Only getSku() is queried, as a one-element list, and the result goes to
		// InventoryQueryListener.
		try {
			// Update list of current purchases.
			billingHelper.queryInventoryAsync(true, Collections.singletonList(getSku()), null, createInventoryListener());
		} catch (PurchaseHelper.AsyncInProgressException e) {
			onError(PurchaseError.IabAsyncError);
		}
	}

	private PurchaseHelper.OnInventoryQueryListener createInventoryListener() {
		return new InventoryQueryListener(this);
	}

	void checkSkuAvailability(Inventory inventory) {
		String sku = getSku();
		// markReady runs only when details exist and their SKU matches; missing details are only
		// logged.
		if (inventory.hasDetails(sku)) {
			SkuDetails skuDetails = inventory.getSkuDetails(sku);
			if(skuDetails != null && sku.equals(skuDetails.getSku())) {
				markReady();
				logMessage("Sku is available for purchasing: " + sku);
			}
		} else {
			logMessage("Details for sku: " + sku + " are missing.");
		}
	}

	final void checkSkuRestored(Inventory inventory) {
		String sku = getSku();
		// A matching owned purchase calls notifyDisconnected; an unpurchased SKU is only logged.
		if (inventory.hasPurchase(sku)) {
			Purchase purchase = inventory.getPurchase(sku);
			if(purchase != null && purchase.getSku().equals(sku)) {
				notifyDisconnected();
				logMessage("Sku purchasing was restored: " + sku);
			}
		} else {
			logMessage("Sku: " + sku + " wasn't purchased.");
		}
	}

	private PurchaseHelper.OnPurchaseFinishedListener createPurchaseListener() {
		return new PurchaseFinishedListener(this);
	}

	private String xorChars(String value, int key) {
		char[] chars = value.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] ^= (char) key;
		}
		return String.valueOf(chars);
	}

	private String canceledSku = "android.test.canceled";
	private String refundedSku = "android.test.refunded";
	private String unavailableSku = "android.test.item_unavailable";
	/**
	 * Package-private so the listener classes can read it; null before onAttached and after
	 * detach.
	 */
	PurchaseHelper billingHelper;
}
