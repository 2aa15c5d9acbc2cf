/*
 * Read-only snapshot of an InfoBuilder, filled by its package-private constructor when build() is
 * called. Later changes to the builder leave an existing config as it was, though the AppSource
 * object is shared by reference.
 */
package com.fentedex.foundation.android.mmappsinfo;

import com.fentedex.foundation.android.crosspromotion.AppSource;

public class InfoConfig
{
	protected final int layoutId;
	protected final int themeId;
	protected final String creditsText;
	protected final String feedbackAddress;
	protected final AppSource promotedApp;
	protected final String promotedTitle;

	InfoConfig(InfoBuilder builder)
	{
		layoutId = builder.layoutId;
		themeId = builder.themeId;
		creditsText = builder.creditsText;
		feedbackAddress = builder.feedbackAddress;
		promotedApp = builder.promotedApp;
		promotedTitle = builder.promotedTitle;
	}
}
