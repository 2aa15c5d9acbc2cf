/*
 * Holds five integer resource ID numbers as compile-time constants; they are listed by name, and
 * here their values rise in the same order.
 */
package com.fentedex.foundation.advertising.admob.adapter.amazon.dtb;

public final class ResourceIntegers {
	public static final int abc_config_activityDefaultDur = 2131558400;
	public static final int abc_config_activityShortDur = 2131558401;
	public static final int cancel_button_image_alpha = 2131558402;
	public static final int google_play_services_version = 2131558409;
	public static final int status_bar_notification_info_maxnum = 2131558416;
}
