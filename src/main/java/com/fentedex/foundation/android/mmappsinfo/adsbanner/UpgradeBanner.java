/*
 * Banner with an upgrade message and button; it inflates its layout on construction and schedules
 * UpgradeBannerRunnable to fit both texts once layout has happened. Clicks on the button are
 * wrapped so a usage event is logged before the caller's listener runs.
 */
package com.fentedex.foundation.android.mmappsinfo.adsbanner;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.fentedex.foundation.android.resources.LayoutIds;
import com.fentedex.foundation.android.resources.ViewIds;
import com.fentedex.foundation.android.util.ViewUtils;
import com.fentedex.foundation.event.UsageLogger;

public class UpgradeBanner extends LinearLayout
{
	/**
	 * Null until setLogger is called, and UpgradeClickListener checks for null before logging.
	 */
	UsageLogger logger;

	@TargetApi(11)
	public UpgradeBanner(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		inflateLayout(context);
	}

	public UpgradeBanner(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		inflateLayout(context);
	}

	public UpgradeBanner(Context context)
	{
		super(context);
		inflateLayout(context);
	}
	
	private void inflateLayout(Context context)
	{
		LayoutInflater.from(context)
			.inflate(LayoutIds.upgrade_banner_layout, this, true);
		ViewUtils.runAfterLayout(this, new UpgradeBannerRunnable(this));
	}

	public void setLogger(UsageLogger logger)
	{
		this.logger = logger;
	}
	
	/**
	 * Overridden so the listener goes on the inner upgrade button rather than on the banner
	 * itself.
	 */
	@Override
	public void setOnClickListener(OnClickListener l)
	{
		findViewById(ViewIds.upgrade_btn)
		.setOnClickListener(new UpgradeClickListener(this, l));
	}
}
