/*
 * Logs, then forwards the helper's setup result to InAppPurchaseBase.onSetupFinished, which
 * ignores a null result and queries the inventory only after a successful setup.
 */
package com.fentedex.foundation.billing;

import com.iab.util.PurchaseHelper;
import com.iab.util.PurchaseResult;

class SetupFinishedListener implements PurchaseHelper.OnSetupFinishedListener {
	final InAppPurchaseBase owner;

	SetupFinishedListener(InAppPurchaseBase inAppPurchaseBase) {
		owner = inAppPurchaseBase;
	}

	@Override
	public void onIabSetupFinished(PurchaseResult result) {
		owner.logMessage("Setup finished");
		owner.onSetupFinished(result);
	}
}
