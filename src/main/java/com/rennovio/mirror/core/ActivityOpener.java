/*
 * Starts the app's two screens, InfoActivity first and GalleryActivity second, each through an
 * explicit intent handed to the library's IntentUtils.startIntent with the caller's context.
 */
package com.rennovio.mirror.core;

import android.content.Context;
import android.content.Intent;

import com.rennovio.mirror.GalleryActivity;
import com.rennovio.mirror.InfoActivity;
import com.fentedex.foundation.android.userinteraction.support.IntentUtils;

public class ActivityOpener
{
	public static void openFirstScreen(Context context)
	{
		Intent intent = new Intent(context, InfoActivity.class);
		IntentUtils.startIntent(context, intent);
	}

	public static void openSecondScreen(Context context)
	{
		Intent intent = new Intent(context, GalleryActivity.class);
		IntentUtils.startIntent(context, intent);
	}

}
