package com.fentedex.foundation.android.mmappsinfo.adsbanner;

import android.widget.TextView;

import com.fentedex.foundation.android.resources.ViewIds;
import com.fentedex.foundation.android.util.TextAutoSizer;
import com.fentedex.foundation.android.util.TextScaleConfig;

/**
 * Run by UpgradeBanner after its first layout, so both text views exist and are measured when
 * this runs.
 */
class UpgradeBannerRunnable implements Runnable
{
	final UpgradeBanner banner;
	
	UpgradeBannerRunnable(UpgradeBanner banner)
	{
		this.banner = banner;
	}

	@Override
	public void run()
	{
		// Fit the banner message and button texts to their views
		TextView itemView = (TextView)banner.findViewById(ViewIds.upgrade_message);
		// The message may take two lines at full scale.
		TextAutoSizer.autoSize(itemView, TextScaleConfig
				.copyWithScale(TextScaleConfig.MAX_LINES_2, 1.0f));
		
		itemView = (TextView)banner.findViewById(ViewIds.upgrade_btn);
		// The button text must stay unclipped and starts at 0.8 scale.
		TextAutoSizer.autoSize(itemView, TextScaleConfig
				.copyWithScale(TextScaleConfig.WRAP_UNCLIPPED, 0.8f));
	}
}
