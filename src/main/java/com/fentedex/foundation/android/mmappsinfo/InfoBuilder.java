/*
 * Collects the info screen settings through chained setters, each returning the same builder, and
 * build() copies them into an InfoConfig.
 */
package com.fentedex.foundation.android.mmappsinfo;

import com.fentedex.foundation.android.crosspromotion.AppSource;

public class InfoBuilder
{
	/**
	 * -1 means no extra note layout, because InfoView inflates layoutId only when it differs from
	 * -1.
	 */
	int layoutId = -1;
	int themeId = -1;
	/**
	 * If the credits text stays empty, InfoView hides the credits button.
	 */
	String creditsText = "";
	String feedbackAddress = "";
	AppSource promotedApp;
	String promotedTitle;

	public InfoBuilder setLayoutId(int layoutId)
	{
		this.layoutId = layoutId;
		return this;
	}
	
	public InfoBuilder setThemeId(int themeId)
	{
		this.themeId = themeId;
		return this;
	}
	
	public InfoBuilder setCreditsText(String creditsText)
	{
		this.creditsText = creditsText;
		return this;
	}
	
	public InfoBuilder setFeedbackAddress(String feedbackAddress)
	{
		this.feedbackAddress = feedbackAddress;
		return this;
	}
	
	public InfoBuilder setPromotedApp(AppSource promotedApp)
	{
		this.promotedApp = promotedApp;
		return this;
	}
	
	public InfoBuilder setPromotedTitle(String promotedTitle)
	{
		this.promotedTitle = promotedTitle;
		return this;
	}

	public InfoConfig build()
	{
		return new InfoConfig(this);
	}
}
