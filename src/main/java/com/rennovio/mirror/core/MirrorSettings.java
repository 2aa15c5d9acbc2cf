package com.rennovio.mirror.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.rennovio.mirror.MirrorApp;
import com.rennovio.mirror.R;

/**
 * The app's stored settings, kept in the default SharedPreferences of the application context.
 * Writes use apply(), so they are visible to later reads in this process at once.
 */
public class MirrorSettings
{
	private static final String KEY_SETTINGS_VERSION = "settingsVersion";
	private static final String KEY_NOTIFICATION_ENABLED = "flashlightNotificationEnabled";
	private static final String KEY_MIRROR_3D_AVAILABLE = "mirror3dAvailable";
	private static final String KEY_NEW_UX = "newUx";
	private static final String KEY_FLASHLIGHT_ALLOWED = "flashlightAllowed";
	private static final String KEY_NEW_USER_FOR_3D = "newUserFor3d";
	private static final String KEY_COMPACT_LAYOUT = "compactLayout";
	private static final String KEY_PREVIEW_SCALE_REPORTED = "previewScaleReported";
	private static final String KEY_RATE_NOTICE_SHOWN = "rateNoticeShown";
	private static final String KEY_APPEARANCE_REVIEW_COUNT = "appearanceReviewCount";
	private static final String KEY_SHOW_REVIEW_HOW_TO = "showReviewHowTo";
	private static final String KEY_ADS_DISABLED = "adsDisabled";

	private final Context context;
	private final SharedPreferences prefs;
	private final int settingsVersion;

	public MirrorSettings()
	{
		context = MirrorApp.getAppContext();
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Counts the constructions, one per process start: nothing stored yet gives 1, so 1 marks
		// the first start of the app and every later start sees a higher number.
		settingsVersion = prefs.getInt(KEY_SETTINGS_VERSION, 0) + 1;
		prefs.edit().putInt(KEY_SETTINGS_VERSION, settingsVersion).apply();
	}

	/**
	 * @return 1 on the first start of the app, a higher number on every later start
	 */
	public int getSettingsVersion()
	{
		return settingsVersion;
	}

	public String getAppName()
	{
		return context.getString(R.string.app_name);
	}

	/**
	 * @return the address that feedback mails go to
	 */
	public String getFeedbackEmail()
	{
		return context.getString(R.string.feedback_email);
	}

	/**
	 * @return the feedback address handed to the rating prompt; the same as getFeedbackEmail
	 */
	public String getUsageStats()
	{
		return getFeedbackEmail();
	}

	/**
	 * @return the stored user group, used as user property; empty when none was stored
	 */
	public String getStorageRef()
	{
		return getNewUx();
	}

	// Flashlight notification: one stored setting, on unless the user turned it off.

	public boolean isFlashlightNotificationEnabled()
	{
		return prefs.getBoolean(KEY_NOTIFICATION_ENABLED, true);
	}

	public void setFlashlightNotificationEnabled(boolean enabled)
	{
		prefs.edit().putBoolean(KEY_NOTIFICATION_ENABLED, enabled).apply();
	}

	/**
	 * @return whether the flashlight notification is switched on
	 */
	public boolean isFlashlightOn()
	{
		return isFlashlightNotificationEnabled();
	}

	public void setNotificationEnabled(boolean enabled)
	{
		setFlashlightNotificationEnabled(enabled);
	}

	/**
	 * @return whether the notification draws the battery bar
	 */
	public boolean isCompactLayout()
	{
		return prefs.getBoolean(KEY_COMPACT_LAYOUT, true);
	}

	// Style and 3D experiment.

	public boolean isMirror3dAvailable()
	{
		return prefs.getBoolean(KEY_MIRROR_3D_AVAILABLE, true);
	}

	/**
	 * @return the stored UX group, or an empty string when none was stored
	 */
	public String getNewUx()
	{
		return prefs.getString(KEY_NEW_UX, "");
	}

	public void setNewUx(String group)
	{
		prefs.edit().putString(KEY_NEW_UX, group).apply();
	}

	/**
	 * Stores whether the flashlight is allowed, read back by isFlashlightAllowed.
	 */
	public void setMirror3dFlag(boolean allowed)
	{
		prefs.edit().putBoolean(KEY_FLASHLIGHT_ALLOWED, allowed).apply();
	}

	public boolean isFlashlightAllowed()
	{
		return prefs.getBoolean(KEY_FLASHLIGHT_ALLOWED, false);
	}

	public void markNewUserFor3d()
	{
		prefs.edit().putBoolean(KEY_NEW_USER_FOR_3D, true).apply();
	}

	public boolean isNewUserFor3d()
	{
		return prefs.getBoolean(KEY_NEW_USER_FOR_3D, false);
	}

	// One-time flags and counters.

	public boolean isPreviewScaleReported()
	{
		return prefs.getBoolean(KEY_PREVIEW_SCALE_REPORTED, false);
	}

	public void setPreviewScaleReported(boolean reported)
	{
		prefs.edit().putBoolean(KEY_PREVIEW_SCALE_REPORTED, reported).apply();
	}

	public boolean isRateNoticeShown()
	{
		return prefs.getBoolean(KEY_RATE_NOTICE_SHOWN, false);
	}

	public void setRateNoticeShown()
	{
		prefs.edit().putBoolean(KEY_RATE_NOTICE_SHOWN, true).apply();
	}

	/**
	 * Counts one more opening of the appearance review.
	 */
	public void recordAppearanceReview()
	{
		int count = prefs.getInt(KEY_APPEARANCE_REVIEW_COUNT, 0);
		prefs.edit().putInt(KEY_APPEARANCE_REVIEW_COUNT, count + 1).apply();
	}

	public boolean shouldShowReviewHowTo()
	{
		return prefs.getBoolean(KEY_SHOW_REVIEW_HOW_TO, true);
	}

	public void setShowReviewHowTo(boolean show)
	{
		prefs.edit().putBoolean(KEY_SHOW_REVIEW_HOW_TO, show).apply();
	}

	public boolean isAdsDisabled()
	{
		return prefs.getBoolean(KEY_ADS_DISABLED, false);
	}

	public void setAdsDisabled(boolean disabled)
	{
		prefs.edit().putBoolean(KEY_ADS_DISABLED, disabled).apply();
	}
}
