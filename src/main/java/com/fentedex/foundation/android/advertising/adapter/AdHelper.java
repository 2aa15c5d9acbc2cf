/*
 * Shared static helpers for Android ad adapters: sizing and focus setup for ad views, pausing and
 * resuming nested WebViews, banner type selection, small string builders, and loadAd. loadAd first
 * checks the controller's minVersion. It then reuses a previously completed request, or else a
 * cached one, or else creates and caches a new one. Finally it attaches that request to the
 * controller, starts it if needed, and schedules a SoftTimeoutAction while the request is
 * incomplete. The controller owns the request lifecycle; loadAd only drives it in that order.
 */
package com.fentedex.foundation.android.advertising.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.fentedex.foundation.advertising.configuration.AdBannerType;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.location.Location2;
import com.fentedex.foundation.advertising.mediation.AdStatus;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.BaseApplication;
import com.fentedex.foundation.android.advertising.mediation.cache.AbstractAdRequest;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequest2;
import com.fentedex.foundation.android.advertising.mediation.cache.AdRequestController;
import com.fentedex.foundation.android.advertising.mediation.cache.CachedAdRequest;
import com.fentedex.foundation.android.layout.DimensionConverter;
import com.fentedex.foundation.android.util.DeviceUtils;
import com.fentedex.foundation.util.StringUtils;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;
import com.fentedex.foundation.layout.Size;
import com.fentedex.foundation.platform.Platform;
import com.fentedex.foundation.platform.PlatformSpecific;

public class AdHelper {
	/**
	 * Holds null, not an empty string, so describeTargeting and
	 * AbstractAdRequest.getSearchModifier return null through it.
	 */
	public static final String EMPTY = null;
	private static final Logger LOG = LoggerFactory.getLogger("AdHelper");

	public static void applySize(View view, Size size) {
		// A null size leaves the view's layout params untouched; otherwise the size goes through
		// toPixels and each side is rounded to whole pixels.
		if (size != null) {
			Size sizePixels = new DimensionConverter(view.getContext()).toPixels(size);

			RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(Size.round(sizePixels.width),
					Size.round(sizePixels.height));
			view.setLayoutParams(layout);
		}
	}

	public static Size buildSize(View view, int width, int height) {
		DimensionConverter converter = new DimensionConverter(view.getContext());

		// Opposite direction to applySize: takes pixel dimensions and returns them converted
		// through toDp.
		return new Size(converter.toDp(width), converter.toDp(height));
	}

	public static void enableSoftwareLayer(View view) {
		// Layer types exist only from API level 11, so older devices skip this call.
		if (Build.VERSION.SDK_INT > 10) {
			view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	public static void disableFocus(View view) {
		view.setFocusable(false);
		view.setFocusableInTouchMode(false);

		// WebView is itself a ViewGroup, so it is tested first; its children are not walked, and
		// it is configured instead.
		if (view instanceof WebView) {
			configureWebView((WebView) view);
		} else if (view instanceof ViewGroup) {
			ViewGroup parent = (ViewGroup) view;
			int count = parent.getChildCount();

			for (int index = 0; index < count; ++index) {
				View child = parent.getChildAt(index);

				AdHelper.disableFocus(child);
			}
		}
	}

	private static void configureWebView(WebView view) {
		WebSettings settings = view.getSettings();
		if (settings != null) {
			settings.setNeedInitialFocus(false);

			// Points WebView database storage at the app-private "databases" directory returned by
			// getDir.
			settings
					.setDatabasePath(view.getContext().getDir("databases",
							Context.MODE_PRIVATE).getPath());
		}

		// Long clicks are consumed by LongClickBlocker and haptic feedback is off, so a long press
		// on the ad causes neither an action nor a vibration.
		view.setOnLongClickListener(new LongClickBlocker());

		view.setHapticFeedbackEnabled(false);

	}

	public static Size withHeight(Size size, AdBannerType bannerType) {
		return new Size(size.width, bannerType.getHeight());
	}

	public static AdBannerType selectBannerType(Size size) {
		// The mask keeps only the screen size bits, so both large and xlarge layouts count as
		// tablets here.
		boolean isTablet = (BaseApplication.getInstance().getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK)
				>= Configuration.SCREENLAYOUT_SIZE_LARGE;

		// A non-tablet always gets BANNER; a tablet gets LEADERBOARD only if the given width
		// reaches ADSIZE_728x90's width.
		if (isTablet && size.width >= AdUnitConfiguration.ADSIZE_728x90.width) {
			return AdBannerType.LEADERBOARD;
		} else {
			return AdBannerType.BANNER;
		}
	}

	public static void loadAd(Logger log, AdRequestController controller) {
		// Check minVersion before attempting to load anything.
		String minVersion = controller.getMinVersion();

		// An empty minVersion skips the check. An invalid minimum or comparison version is only
		// logged, and loading then continues as if there were no minimum.
		if (!StringUtils.isEmpty(minVersion)) {
			// Versions prefixed with 'r' are compared against 4.1.8 instead of the app version.
			boolean useDefaultVersion = false;

			// Remove the leading 'r' if it is present (ex. r4.1.8)
			if (minVersion.startsWith("r")) {
				useDefaultVersion = true;
				minVersion = minVersion.substring(1);
			}

			Version minimum = Version.parse(minVersion);

			if (minimum.isValid()) {
				String comparisonVersion = useDefaultVersion
						? "4.1.8"
						: BaseApplication.getInstance().getVersionName();

				Version comparison = Version.parse(comparisonVersion);

				if (comparison.isValid()) {
					// A result below zero means the running version is older than the minimum, so
					// the slot reports no fill and nothing is requested.
					if (Version.compare(comparison, minimum) < 0) {
						log.info("Skipping ad request for '%s' because of minVersion %s", controller
								.getLabel(), controller.getMinVersion());
						controller.onNoFill();

						return;
					}
				} else {
					log.error("Invalid comparison version %s", comparisonVersion);
				}
			} else {
				log.error("Invalid minimum version %s", controller.getMinVersion());
			}
		}

		CachedAdRequest cachedAdRequest;

		// Prefer a previously completed request, then a cached one.
		cachedAdRequest = controller.findPreviousCompletedRequest();

		if (cachedAdRequest == null) {
			cachedAdRequest = controller.findCachedAdRequest();
		} else {
			log.info("Re-using previously completed request for '%s'", cachedAdRequest
					.getRequestLabel());
		}

		if (cachedAdRequest == null) {
			AdRequest2 cacheableAdRequest = controller.createCacheableAdRequest();

			if (cacheableAdRequest == null) {
				log.error("Unable to create ad request for " + controller.getLabel() + "!");
				controller.onAdapterConfigurationError();

				return;
			} else if (cacheableAdRequest instanceof AbstractAdRequest) {
				controller.onNoFill();

				return;
			}

			// From here on cachedAdRequest is non-null on every path.
			cachedAdRequest = controller.cacheAdRequest(cacheableAdRequest);
		}

		controller.attachAdRequest(cachedAdRequest);

		// A reused request may already be running or finished, so the requesting status and start
		// happen only for one that has not started.
		if (!cachedAdRequest.isStarted()) {
			controller.setCurrentStatus(requestingStatus(cachedAdRequest.getSearchModifier()));
			cachedAdRequest.start();
		}

		if (!cachedAdRequest.isCompleted()) {
			// Example: a soft timeout of 5 seconds schedules handleSoftTimeout after 5000 ms. A
			// request that has already completed gets no timeout.
			controller.invokeDelayed(new SoftTimeoutAction(controller), controller
					.getSoftTimeoutSeconds() * 1000);
		}
	}

	public static void toggleWebViews(ViewGroup parent, boolean resume) {
		// WebView onResume and onPause are public only from API level 11. Nested ViewGroups are
		// walked recursively, so WebViews at any depth are toggled.
		if (Build.VERSION.SDK_INT >= 11) {
			int childCount = parent.getChildCount();

			for (int i = 0; i < childCount; i++) {
				View child = parent.getChildAt(i);

				if (child instanceof WebView) {
					WebView web = (WebView) child;

					try {
						if (resume) {
							web.onResume();
						} else {
							web.onPause();
						}
					} catch (NullPointerException err) {
						DeviceUtils.logError("RD-253", err);
					}
				} else if ((child instanceof ViewGroup)) {
					toggleWebViews((ViewGroup) child, resume);
				}
			}
		}
	}

	public static boolean isLeaderboardSize(int width, int height) {
		// True when the width matches either ADSIZE_600x90 or ADSIZE_728x90 and the height matches
		// ADSIZE_600x90's height, which serves as the check for both.
		return (width == AdUnitConfiguration.ADSIZE_600x90.width || width == AdUnitConfiguration.ADSIZE_728x90.width)
				&& height == AdUnitConfiguration.ADSIZE_600x90.height;
	}

	/**
	 * Platform.isMainThread() is true on the main thread. Off it, debug builds throw, and other builds
	 * log a stack trace and return false.
	 */
	public static boolean isOnMainThread() {
		Platform impl = PlatformSpecific.getInstance();

		if (impl.isMainThread()) {
			return true;
		} else if (impl.isDebug()) {
			throw new UnsupportedOperationException("Expected to be running on main thread!");
		} else {
			LOG.error("Unexpected call on non-main thread!", new Throwable());

			return false;
		}
	}

	public static String appendToList(String parameter, String value) {
		// Examples: (null, "a") gives "a"; ("a,", "b") gives "a,b"; ("a", "b") gives "a,b"; ("a",
		// null) gives "a"; (null, null) gives "".
		if (parameter == null || parameter.isEmpty()) {
			parameter = value == null ? "" : value;
		} else if (value != null && !value.isEmpty()) {
			if (parameter.endsWith(",")) {
				parameter = parameter + value;
			} else {
				parameter = parameter + "," + value;
			}
		}

		return parameter;
	}

	public static AdStatus requestingStatus(String searchModifier) {
		// Example: the modifier "loc" gives requesting("with loc"), while an empty modifier gives
		// the plain requesting status.
		return StringUtils.isEmpty(searchModifier)
				? AdStatus.requesting()
				: AdStatus.requesting("with " + searchModifier);
	}

	public static Location getLocation(UserTargetingInformation targeting, String provider) {
		// Returns null when the targeting data has no location for this provider; otherwise it
		// unwraps the android.location.Location.
		Location2 location = targeting.getLocationForProvider(provider);

		return location != null ? location.getNativeObject(Location.class) : null;
	}

	public static String describeTargeting(boolean targetingLocation, boolean targetingGender) {
		String label;

		// Example: both flags give "loc, gend", gender alone gives "gend", and neither gives
		// EMPTY, which is null.
		if (targetingLocation || targetingGender) {
			StringBuilder builder = new StringBuilder();

			if (targetingLocation) {
				builder.append("loc");
			}

			if (targetingGender) {
				if (builder.length() > 0) {
					builder.append(", ");
				}

				builder.append("gend");
			}

			label = builder.toString();
		} else {
			label = AdHelper.EMPTY;
		}

		return label;
	}

}
