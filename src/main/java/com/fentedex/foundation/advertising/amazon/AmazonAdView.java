/*
 * Wraps the Amazon AdLayout banner view so that each load uses targeting options fixed at
 * construction and the view can be fitted to the available space. The static create methods run
 * one-time SDK registration, map a requested dp size to one of three supported AdSize values and
 * size the view. After sizing, a lock freezes its width and height against later setLayoutParams
 * calls. Static helpers shared with the banner, interstitial and unit classes build targeting
 * options, format load errors and derive the search modifier string from those options.
 */
package com.fentedex.foundation.advertising.amazon;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.device.ads.legacy.AdError;
import com.amazon.device.ads.legacy.AdLayout;
import com.amazon.device.ads.legacy.AdListener;
import com.amazon.device.ads.legacy.AdRegistration;
import com.amazon.device.ads.legacy.AdSize;
import com.amazon.device.ads.legacy.AdTargetingOptions;
import com.amazon.device.ads.legacy.HackMobileAdsInfoStore;
import com.fentedex.foundation.advertising.configuration.AdUnitConfiguration;
import com.fentedex.foundation.advertising.provider.UserTargetingInformation;
import com.fentedex.foundation.android.advertising.adapter.AdHelper;
import com.fentedex.foundation.android.layout.ViewWrapper;
import com.fentedex.foundation.android.layout.DimensionConverter;
import com.fentedex.foundation.util.StringUtils;
import com.fentedex.foundation.layout.Size;

@SuppressLint("ViewConstructor")
public class AmazonAdView extends AdLayout {
	/**
	 * Key passed to allowLocationForProvider to decide whether geolocation targeting is enabled.
	 */
	public static final String PROVIDER_NAME = "AmazonLocationTest";

	/**
	 * Process-wide flag shared by banners and interstitials; set once by ensureInitialized and
	 * never reset.
	 */
	private static boolean initialized = false;

	/**
	 * Options captured at construction; loadAd() always reuses them, so targeting changes need a
	 * new view.
	 */
	private final AdTargetingOptions adTargetingOptions;
	/**
	 * Once true it stays true for this view, and setLayoutParams then keeps the current width and
	 * height.
	 */
	private boolean layoutSizeLocked;

	private AmazonAdView(Activity activity, AdSize size, AdListener listener, AdTargetingOptions options) {
		super(activity, size);
		this.adTargetingOptions = options;
		setListener(listener);
		setBackgroundColor(Color.TRANSPARENT);
	}

	@Override
	public boolean loadAd() {
		// Routes through the overriding loadAd(options), so the throttle clear below also runs for
		// this form.
		return loadAd(adTargetingOptions);
	}

	@Override
	public boolean loadAd(AdTargetingOptions options) {
		// Runs before every load, banner or interstitial, so each request starts from a cleared
		// retry state in the SDK's store.
		HackMobileAdsInfoStore.clearRetryThrottle();
		return super.loadAd(options);
	}

	public void setAvailableSpaceAuto() {
		// Measured sizes are 0 until the parent has been through a measure pass, so call this
		// after layout.
		View parent = (View) this.getParent();
		if (parent != null) {
			Size parentSize = new Size(parent.getMeasuredWidth(), parent.getMeasuredHeight());
			setAvailableSpacePixels(parentSize);
		}
	}

	public void setAvailableSpace(Size adMaxSizeDps) {
		DimensionConverter dimensionConverter = new DimensionConverter(getContext());
		// Converts with the display metrics of this view's context.
		Size adSizeInPixels = dimensionConverter.toPixels(adMaxSizeDps);
		setAvailableSpacePixels(adSizeInPixels);
	}

	private void setAvailableSpacePixels(Size availableSpace) {
		AdSize adSize = this.getAdSize();
		// The ratio is the ad's width over its height: an ad size 320 wide and 50 high gives 6.4,
		// and the available space is fitted to that shape.
		Size fitSize = availableSpace.fitToAspect((float) adSize.getWidth() / adSize.getHeight());
		ViewWrapper.setViewSize(this, fitSize);
		// Set after resizing, so from here on setLayoutParams cannot change the fitted width and
		// height.
		layoutSizeLocked = true;
	}

	private void maximizeAdView() {
		// if the view is visible, don't mess with it
		if (this.getVisibility() == VISIBLE) {
			return;
		}
		ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
		if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
			layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			this.setLayoutParams(layoutParams);
		}
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
		// If locked but no params have been set yet, the incoming params pass through unchanged.
		if (layoutSizeLocked) {
			ViewGroup.LayoutParams lockedParameters = getLayoutParams();
			if (lockedParameters != null) {
				// The caller's params object is modified in place: its width and height are
				// overwritten with the locked values.
				layoutParams.height = lockedParameters.height;
				layoutParams.width = lockedParameters.width;
			}
		}
		super.setLayoutParams(layoutParams);
	}

	public static String formatFailureMessage(AdError adError) {
		// Gives "<code> - <message>", the string both listeners pass to onAdFailure.
		return StringUtils.concat(adError.getCode().toString(), " - ", adError.getMessage());
	}

	public static AmazonAdView create(Activity activity, AdSize adSize, AdListener listener, AdTargetingOptions options) {
		// Registration must precede constructing any AdLayout, so every view is built through
		// here.
		ensureInitialized();
		return new AmazonAdView(activity, adSize, listener, options);
    }

	public static AmazonAdView create(Activity activity, AdListener listener, Size adMaxSizeDPs, Size adMinSizeDPs, AdTargetingOptions options, boolean allowDfpSmartBanner) {
		// Argument order is deliberate: the min size is the size expected by the caller and the
		// max size is the available space. Unsupported sizes make calculateAdSize throw
		// UnsupportedOperationException.
		AdSize adSize = calculateAdSize(getAdSizeDpToUse(adMinSizeDPs, adMaxSizeDPs, allowDfpSmartBanner));
		AmazonAdView amazonAdView = create(activity, adSize, listener, options);
		amazonAdView.setTag("Amazon Ads");
		// Fits the view to the maximum dp space and locks its layout size.
		amazonAdView.setAvailableSpace(adMaxSizeDPs);
		return amazonAdView;
	}

	private static Size getAdSizeDpToUse(Size expectedAdSizeDps, Size availableSpaceDps, boolean allowDfpSmartBanner) {
		Size adSizeDpToRequestWith = expectedAdSizeDps;
		// Reference comparison: only the shared ADSIZE_600x90 instance itself qualifies for the
		// upgrade. For example, 600x90 expected, 800x100 free and smart banner allowed gives
		// 728x90, provided 728x90 fits that space; otherwise the expected size is kept.
		if (expectedAdSizeDps == AdUnitConfiguration.ADSIZE_600x90) {
			if (AdUnitConfiguration.fitsInSpace(AdUnitConfiguration.ADSIZE_728x90, availableSpaceDps) && allowDfpSmartBanner) {
				adSizeDpToRequestWith = AdUnitConfiguration.ADSIZE_728x90;
			}
		}
		return adSizeDpToRequestWith;
	}

	private static AdSize calculateAdSize(Size adSizeDps) {
		AdSize adSize;
		// Compares by size, so any Size equal to one of the three constants maps to its AdSize.
		if (AdUnitConfiguration.ADSIZE_320x50.isSameSize(adSizeDps)) {
			adSize = AdSize.SIZE_320x50;
		} else if (AdUnitConfiguration.ADSIZE_728x90.isSameSize(adSizeDps)) {
			adSize = AdSize.SIZE_728x90;
		} else if (AdUnitConfiguration.ADSIZE_600x90.isSameSize(adSizeDps)) {
			adSize = AdSize.SIZE_600x90;
		} else {
			throw new UnsupportedOperationException("Unexpected ad size.");
		}
		return adSize;
	}

	public static void ensureInitialized() {
		// Not guarded by a lock; later calls return without touching the SDK.
		if (!initialized) {
			AdRegistration.setAppKey("dummy");
			initialized = true;
		}
	}

	public static void configureAdTargetingOptions(AdTargetingOptions adTargetingOptions, String adIdentifier, double bidFloorDollars, UserTargetingInformation userTargetingInformation) {
		// Floors at or below 0.001, including 0.0 and NaN (NaN > 0.001 is false), leave the floor
		// unset. Dollars become millionths by truncation: 0.25 gives 250000 and 0.0015 gives 1500.
		if (bidFloorDollars > 0.001) {
			adTargetingOptions.setFloorPrice((long) (bidFloorDollars * 1000000));
		}
		// The ad identifier is sent under the advanced option "appId".
		adTargetingOptions.setAdvancedOption("appId", adIdentifier);
		adTargetingOptions.enableGeoLocation(userTargetingInformation.allowLocationForProvider(AmazonAdView.PROVIDER_NAME));
	}

    public String getSearchModifier() {
        return getSearchModifier(this.adTargetingOptions);
    }

	public static String getSearchModifier(AdTargetingOptions adTargetingOptions) {
		// Only the geolocation flag of the options affects the result.
		return AdHelper.describeTargeting(adTargetingOptions.isGeoLocationEnabled(), false);
	}

}
