/*
 * Maps the outcome of the purchase flow started by InAppPurchaseBase.refresh onto the owner. An
 * already-owned response (7) calls notifyDisconnected, any other failure reports
 * PurchaseResponseError, a success without purchase data only logs an error to platform storage,
 * and a success with data calls notifyConnected.
 */
package com.fentedex.foundation.billing;

import com.iab.util.Purchase;
import com.iab.util.PurchaseHelper;
import com.iab.util.PurchaseResult;
import com.fentedex.foundation.platform.PlatformSpecific;
import com.fentedex.foundation.data.purchase.PurchaseError;

class PurchaseFinishedListener implements PurchaseHelper.OnPurchaseFinishedListener {
	final InAppPurchaseBase owner;

	PurchaseFinishedListener(InAppPurchaseBase inAppPurchaseBase) {
		this.owner = inAppPurchaseBase;
	}

	@Override
	public void onIabPurchaseFinished(PurchaseResult result, Purchase purchase) {
		owner.logMessage("Purchase finished: " + result + ", purchase: " + purchase);

		// if we were disposed of in the meantime, quit.
		if (owner.billingHelper == null) {
			return;
		}

		// Response code 7: the item is already owned.
		if (result.getResponse() == 7) {
			// This test runs before isFailure, so response 7 never reaches the
			// PurchaseResponseError branch.
			owner.notifyDisconnected();
			owner.logMessage("Already purchased.");
		} else if (result.isFailure()) {
			owner.onError(PurchaseError.PurchaseResponseError);
			owner.logMessage("Purchase failure.");
		} else if (purchase == null) {
			// Successful result without purchase data.
			PlatformSpecific.getInstance().getStorage().logError("PT-1270", new RuntimeException());
		}
		else {
			owner.logMessage("Purchase successful.");
			owner.notifyConnected();
		}
	}
}
