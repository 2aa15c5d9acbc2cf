/*
 * Callbacks that report an Action's success, its progress in milliseconds, or its failure.
 */
package com.fentedex.foundation.billing.listener;

import delegates.Action;

public interface PurchaseEventListener {
	public void onSuccess(Action action);
	
	public void onProgress(Action action, int milliseconds);
	
	public void onFailure(Action action);
}
