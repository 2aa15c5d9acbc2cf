package com.rennovio.mirror.core;

import com.fentedex.foundation.android.platform.PreferenceStore;
import com.fentedex.foundation.android.userinteraction.RatingStore;
import com.fentedex.foundation.ratings.Preferences;

public class ExitRateActivity extends RatingStore
{
	private final Preferences prefs = new PreferenceStore();
	
	private boolean shouldRemindOnExit()
	{
		return prefs.getBoolean2("remindRateOnExit", true);
	}

	/**
	 * Records the rating given on exit, so the prompt is not shown on exit again.
	 */
	public void show()
	{
		prefs.putBoolean2("remindRateOnExit", false);
	}

	@Override
	public boolean wasRatingScreenShown()
	{
		if (!shouldRemindOnExit())
			return true;
		return super.wasRatingScreenShown();
	}
}
