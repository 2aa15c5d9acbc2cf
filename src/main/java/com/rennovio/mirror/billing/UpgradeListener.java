/*
 * Adapts the billing library's purchase callbacks for the app. A completed or restored purchase
 * runs the subclass's prepareUpgrade hook first and then logs a matching analytics event. Each
 * error kind logs its own event, and a store connection error also shows a short toast. Subclasses
 * supply only prepareUpgrade, because the three callbacks are final.
 */
package com.rennovio.mirror.billing;

import android.content.Context;
import android.widget.Toast;

import com.rennovio.mirror.MirrorApp;
import com.rennovio.mirror.R;
import com.rennovio.mirror.core.AnalyticsEvents;
import com.fentedex.foundation.data.purchase.PurchaseError;
import com.fentedex.foundation.data.purchase.PurchaseListener;

public abstract class UpgradeListener implements PurchaseListener
{
	/**
	 * Static, so the not-purchased event is logged at most once per process across all listener
	 * instances.
	 */
	private static boolean upgradeNotified;
	private final Context context;
	
	public UpgradeListener(Context context)
	{
		this.context = context;
	}
	
	@Override
	public final void onPurchaseCompleted()
	{
		prepareUpgrade();
		MirrorApp.getTracker().logEvent(AnalyticsEvents.purchaseCompleted);
	}
	
	@Override
	public final void onPurchaseRestored()
	{
		prepareUpgrade();
		MirrorApp.getTracker().logEvent(AnalyticsEvents.purchaseRestored);
	}
	
	@Override
	public final void onPurchaseError(PurchaseError errorType)
	{
		switch (errorType)
		{
			case AppNotPurchasedError:
				if (!upgradeNotified)
				{
					upgradeNotified = true;
					MirrorApp.getTracker().logEvent(AnalyticsEvents.purchaseNotPurchased);
				}
				break;
			
			case PurchaseResponseError:
				MirrorApp.getTracker().logEvent(AnalyticsEvents.purchaseFailure);
				break;
			
			case ConnectionError:
				MirrorApp.getTracker().logEvent(AnalyticsEvents.purchaseServiceFailed);
				Toast.makeText(context, R.string.upgrade_error_cannot_connect_to_store, Toast.LENGTH_SHORT).show();
				break;
		}
	}
	
	protected abstract void prepareUpgrade();
}
