/*
 * Decides once per process which UI style the app uses and whether the flashlight and the 3D
 * mirror are on, then serves layout, icon and visibility choices from those three flags. The first
 * getInstance call reads stored settings and the remote UX group, writes choices back to settings,
 * and reports the flags to analytics; later calls return the cached object. Every accessor is a
 * fixed function of the three final fields.
 */
package com.rennovio.mirror;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.rennovio.mirror.core.AnalyticsEvents;
import com.rennovio.mirror.core.MirrorSettings;
import com.rennovio.mirror.core.RemoteConfig;
import com.fentedex.foundation.android.util.locale.LocaleHelper;

public class FeatureFlags {
	/**
	 * Built by the first getInstance call and returned by every later call.
	 */
	private static FeatureFlags instance;
	private final boolean newStyle;
	private final boolean flashlightAllowed;
	private final boolean mirror3dEnabled;

	private FeatureFlags(boolean newStyle, boolean flashlightAllowed, boolean mirror3dEnabled) {
		this.newStyle = newStyle;
		this.flashlightAllowed = flashlightAllowed;
		this.mirror3dEnabled = mirror3dEnabled;
	}

	/**
	 * TextUtils.isEmpty is true for null as well as for "", so the result is never null and falls
	 * back to "new_for_new_users".
	 */
	private static String getUserGroup() {
		String exp = RemoteConfig.getInstance().getUxConfig();
		return TextUtils.isEmpty(exp) ? "new_for_new_users" : exp;
	}

	public static FeatureFlags getInstance() {
		if (instance == null) {

			MirrorSettings packageInfo = MirrorApp.loadPackageInfo();
			// Settings version 1 counts as the first launch.
			boolean firstStart = packageInfo.getSettingsVersion() == 1;
			boolean flashlightAllowed;
			boolean mirror3dEnabled;
			boolean newStyle;
			if (packageInfo.isMirror3dAvailable()) {
				String group = getUserGroup();
				// For the default group, a first launch gets the new style and stores the group.
				// Later launches reuse the stored value, so a stored "new_for_new_users" or "new"
				// gives the new style and anything else, e.g. "old", keeps the classic style.
				if (group.equals("new_for_new_users")) {
					if (firstStart) {
						newStyle = true;
						packageInfo.setNewUx(group);
					} else {
						String newUx = packageInfo.getNewUx();
						newStyle = newUx.equals("new_for_new_users") || newUx.equals("new");
					}
				} else {
					// Any other group applies directly: only "new" gives the new style. The group
					// is stored so that later launches under the default group read it back.
					newStyle = group.equals("new");
					packageInfo.setNewUx(group);
				}

				// A first launch allows the flashlight and sets the 3D flag in settings, while
				// later launches take the flashlight value from settings.
				if (firstStart) {
					flashlightAllowed = true;
					packageInfo.setMirror3dFlag(true);
				} else {
					flashlightAllowed = packageInfo.isFlashlightAllowed();
				}
			} else {
				// Without 3D support both flags are false, which also forces mirror3dEnabled false
				// below because it requires newStyle.
				newStyle = flashlightAllowed = false;
			}

			if (firstStart) {
				// The null check on the default locale means a missing locale counts as
				// non-English and leaves 3D off.
				boolean enLocale = LocaleHelper.getInstance().getDefaultLocale() != null &&  "en".equalsIgnoreCase(
                        LocaleHelper.getInstance().getDefaultLocale().getLanguage());
				// On first launch 3D needs the new style, API 21 or higher and an English locale.
				// For example, a new user on API 19 gets the new style but no 3D.
				mirror3dEnabled = newStyle && Build.VERSION.SDK_INT >= 21 && enLocale;
				// The mark lets later launches keep 3D without the remote flag.
				if (mirror3dEnabled) {
					packageInfo.markNewUserFor3d();
				}
			} else {
				// Later launches keep 3D for users marked on their first launch, or enable it by
				// remote flag, but still only with the new style.
				mirror3dEnabled = newStyle && (packageInfo.isNewUserFor3d() || RemoteConfig.getInstance().isMirror3dEnabled());
			}

			// Reported before caching, so analytics receives the flags once per process.
			AnalyticsEvents.setUserProperties(MirrorApp.getAppContext(), packageInfo.getStorageRef(), newStyle,
					flashlightAllowed, mirror3dEnabled);

			instance = new FeatureFlags(newStyle, flashlightAllowed, mirror3dEnabled);
		}
		return instance;
	}

	public boolean isClassic() {
		return !newStyle;
	}

	public boolean hasNewStyle() {
		return newStyle;
	}

	public boolean isLegacyLayout() {
		return !newStyle;
	}

	public boolean isNewLayout() {
		return newStyle;
	}

	public boolean isNewIcons() {
		return newStyle;
	}

	public int getMainLayoutRes() {
		return newStyle ? R.layout.activity_mirror_main_new : R.layout.activity_mirror_main;
	}

	public int getViewerLayoutRes() {
		return newStyle ? R.layout.activity_image_viewer_new : R.layout.activity_image_viewer;
	}

	public int getBulbOnIconRes() {
		return newStyle ? R.drawable.bulb_on_new : R.drawable.bulb_on;
	}

	public int getBulbIconRes() {
		return newStyle ? R.drawable.bulb_new : R.drawable.bulb;
	}

	public int getFreezeIconRes() {
		return newStyle ? R.drawable.freeze_new : R.drawable.freeze;
	}

	public int getBackIconRes() {
		// Classic style uses the freeze_act drawable here, and getUnfreezeIconResource returns the
		// same value.
		return newStyle ? R.drawable.ic_back_button : R.drawable.freeze_act;
	}

	public int getHowToLayoutRes() {
		return newStyle ? R.layout.how_to_layout_new : R.layout.how_to_layout;
	}

	public int getBackButtonVisibility() {
		return newStyle ? View.VISIBLE : View.GONE;
	}

	public int getOtherButtonVisibility() {
		return newStyle ? View.GONE : View.VISIBLE;
	}

	public boolean isFlashlightAllowed() {
		return flashlightAllowed;
	}

	public boolean isMirror3dEnabled() {
		return mirror3dEnabled;
	}

	public int getFreezeIconResource() {
		return getFreezeIconRes();
	}

	public int getUnfreezeIconResource() {
		return getBackIconRes();
	}

	public boolean hasAppearanceReview() {
		return mirror3dEnabled;
	}

	public boolean isFlashlightNotificationAvailable() {
		return flashlightAllowed;
	}

	/**
	 * New style: a saved picture turns the save button into the gallery opener.
	 */
	public boolean isSaveToGalleryMode() {
		return newStyle;
	}

	/**
	 * Classic style: the frozen screen's share and save buttons turn with the orientation.
	 */
	public boolean fadeFrozenButtons() {
		return !newStyle;
	}

	/**
	 * New style: the zoom bar zooms in software where the camera has no zoom.
	 */
	public boolean isSoftwareZoomEnabled() {
		return newStyle;
	}
}
