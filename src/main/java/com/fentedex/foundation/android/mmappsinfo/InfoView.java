/*
 * Builds the info screen from an InfoConfig: it inflates a base layout under the configured theme,
 * then fills its containers with an optional cross-promotion view, the upgrade banner, an
 * AboutCard and an optional note layout. The banner reference found here is what the two public
 * setters act on later.
 */
package com.fentedex.foundation.android.mmappsinfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fentedex.foundation.android.crosspromotion.CrossPromotionView;
import com.fentedex.foundation.android.mmappsinfo.about.AboutCard;
import com.fentedex.foundation.android.mmappsinfo.adsbanner.UpgradeBanner;
import com.fentedex.foundation.android.resources.LayoutIds;
import com.fentedex.foundation.android.resources.ViewIds;
import com.fentedex.foundation.android.util.AppInfo2;
import com.fentedex.foundation.android.util.DeviceUtils;
import com.fentedex.foundation.event.UsageLogger;

public class InfoView extends LinearLayout
{
	private UpgradeBanner upgradeBanner;

	public InfoView(Context context, UsageLogger usageLogger, InfoConfig info)
	{
		super(context);

		bind(usageLogger, info);
	}

	private void bind(UsageLogger usageLogger, InfoConfig info)
	{
		// Every inflation and child view below uses this themed context rather than the plain one,
		// so themeId styles the whole screen.
		ContextThemeWrapper context = new ContextThemeWrapper(getContext(), info.themeId);
		LayoutInflater.from(context).inflate(LayoutIds.info_view_layout, this, true);

		// Promotion is added only when a network is reported as available and an app to promote
		// was configured; otherwise the container keeps the visibility set in the layout.
		if (DeviceUtils.isNetworkAvailable() && info.promotedApp != null)
		{
			ViewGroup promotedContainer = (ViewGroup)findViewById(ViewIds.promoted_apps_container);
			promotedContainer.setVisibility(VISIBLE);
			promotedContainer.addView(new CrossPromotionView(usageLogger,
					context, info.promotedApp,
					"https://play.google.com/store/apps/developer?id=ExampleDeveloper",
					info.promotedTitle));
		}
		// The banner comes from the inflated layout, and its logger is set so that later upgrade
		// clicks are recorded.
		upgradeBanner = (UpgradeBanner)findViewById(ViewIds.upgrade_banner);
		upgradeBanner.setLogger(usageLogger);

		AboutCard card = new AboutCard(context);
		((ViewGroup)findViewById(ViewIds.about_card_container)).addView(card);
		card.setVersionName(AppInfo2.getVersionName(context));
		// A null or empty credits text hides the button instead of attaching a listener.
		if (TextUtils.isEmpty(info.creditsText))
			card.setCreditsHidden(true);
		else
			card.setOnCreditsClickListener(new CreditsClickListener(this, info));
		card.setOnFeedbackClickListener(new FeedbackClickListener(this, info));
		
		ViewGroup noteContainer = (ViewGroup)findViewById(ViewIds.note_card_container);
		// With a layoutId other than -1, the note is inflated into its container. Because
		// attachToRoot is true, inflate returns that container, and the container is what becomes
		// visible.
		if (info.layoutId != -1)
			LayoutInflater.from(context).inflate(info.layoutId, noteContainer, true).setVisibility(VISIBLE);
	}
	
	public void setOnUpgradeClickListener(OnClickListener onUpgradeClickListener)
	{
		upgradeBanner.setOnClickListener(onUpgradeClickListener);
	}

	public void setUpgradeHidden(boolean hidden)
	{
		upgradeBanner.setVisibility(hidden ? GONE : VISIBLE);
	}
}
