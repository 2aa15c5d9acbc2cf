package com.fentedex.foundation.billing;

import com.iab.util.Inventory;
import com.iab.util.PurchaseHelper;
import com.iab.util.PurchaseResult;
import com.fentedex.foundation.data.purchase.PurchaseError;

/**
 * Handles the inventory query started after setup and passes the inventory to the owner's SKU
 * checks.
 */
class InventoryQueryListener implements PurchaseHelper.OnInventoryQueryListener {
	final InAppPurchaseBase owner;

	InventoryQueryListener(InAppPurchaseBase inAppPurchaseBase) {
		owner = inAppPurchaseBase;
	}

	@Override
	public void onQueryInventoryFinished(PurchaseResult result, Inventory inventory) {
		owner.logMessage("Query inventory finished.");
		// Have we been disposed of in the meantime? If so, quit.
		if (owner.billingHelper == null) return;

		// Is it a failure?
		if (result.isFailure()) {
			owner.logMessage("Failed to query inventory: " + result);
			return;
		}

		owner.logMessage("Query inventory was successful.");

		// Report an error if the SKU has not been purchased.
		if(owner.isAvailable()) {
			if (!inventory.hasPurchase(owner.getSku())){
				owner.onError(PurchaseError.AppNotPurchasedError);
			}
		}

		owner.checkSkuAvailability(inventory);
		owner.checkSkuRestored(inventory);
	}
}
