/*
 * Wraps the caller's click listener: it logs the upgrade event when the banner has a logger, then
 * forwards the click, and skips either step when its target is null.
 */
package com.fentedex.foundation.android.mmappsinfo.adsbanner;

import android.view.View;

import com.fentedex.foundation.android.crosspromotion.PromoActions;

class UpgradeClickListener implements View.OnClickListener
{
	final UpgradeBanner banner;
	final View.OnClickListener clickListener;
	
	UpgradeClickListener(UpgradeBanner banner,
			View.OnClickListener clickListener)
	{
		this.banner = banner;
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(View v)
	{
		if (banner.logger != null)
			banner.logger.logEvent(PromoActions.UPGRADE);
		if (clickListener != null)
			clickListener.onClick(v);
	}
}
