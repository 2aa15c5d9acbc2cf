/*
 * Defines the app's analytics events, as shared constants for fixed actions and as factory methods
 * for events whose text or value varies, grouped by screen or feature. The constants are built
 * with AnalyticsEvent or one of its subclasses, which decide how the given texts fill category,
 * action and label. AnalyticsEvent has no equals of its own, so two events are equal only when
 * they are the same instance: a constant is one instance reused on every report, while each
 * factory call returns a new one. setUserProperties writes four switches as Firebase Analytics
 * user properties.
 */
package com.rennovio.mirror.core;

import android.content.Context;

import com.fentedex.foundation.event.AnalyticsEvent;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's analytics events. Callers use them through AnalyticsEvents.
 * Timed events (the appearance screens) are made fresh on every call, so each start has its own end.
 */
public class AnalyticsEvents2
{
	// Drawer and its menu

	public static final AnalyticsEvent DRAWER_OPEN = new AnalyticsEvent("Drawer", "Open", null);
	/**
	 * With a null label and no value, toString gives just "Drawer/Close".
	 */
	public static final AnalyticsEvent DRAWER_CLOSE = new AnalyticsEvent("Drawer", "Close", null);

	/**
	 * Every menu click shares category Menu and action Click; only the label tells the items
	 * apart, e.g. toString "Menu/Click/Gallery".
	 */
	public static final AnalyticsEvent clickHamburger = new AnalyticsEvent("Menu", "Click", "Hamburger");
	public static final AnalyticsEvent clickGallery = new AnalyticsEvent("Menu", "Click", "Gallery");
	public static final AnalyticsEvent clickUpgrade = new AnalyticsEvent("Menu", "Click", "Upgrade");
	public static final AnalyticsEvent clickAbout = new AnalyticsEvent("Menu", "Click", "About");

	// Start

	public static final AnalyticsEvent startCold = new StartEvent("Cold");

	// Mirror functions and gestures

	public static final AnalyticsEvent EFFECTS_OPENED = new FunctionalityUsedEvent("Effects");
	/**
	 * Each of these passes one name only; FunctionalityUsedEvent decides how that name maps onto
	 * category, action and label.
	 */
	public static final AnalyticsEvent LIGHT_TURNED_ON = new FunctionalityUsedEvent("Light");
	public static final AnalyticsEvent SAVE_IMAGE_BUTTON = new FunctionalityUsedEvent("Save image");
	public static final AnalyticsEvent IMAGE_SHARED = new FunctionalityUsedEvent("Share image");
	public static final AnalyticsEvent imageFrozen = new FunctionalityUsedEvent("Freeze");
	public static final AnalyticsEvent swZoomChanged = new FunctionalityUsedEvent("Software zoom");

	public static final AnalyticsEvent LONG_PRESS = new GestureUsedEvent("Long press");
	public static final AnalyticsEvent EXPOSURE_GESTURE = new GestureUsedEvent("Exposure");
	public static final AnalyticsEvent ZOOM_GESTURE = new GestureUsedEvent("Zoom");

	// Gallery

	public static final AnalyticsEvent IMAGE_DELETED = new AnalyticsEvent("Gallery", "Delete", null);
	/**
	 * The gallery events have no label or value, so each report of a delete, undo, share or zoom
	 * is the same shared instance.
	 */
	public static final AnalyticsEvent IMAGE_DELETE_UNDONE = new AnalyticsEvent("Gallery", "Undo delete", null);
	public static final AnalyticsEvent VIEWER_SHARE_CLICKED = new AnalyticsEvent("Gallery", "Share", null);
	public static final AnalyticsEvent photoZoomed = new AnalyticsEvent("Gallery", "Zoom", null);

	// Flashlight notification

	public static final AnalyticsEvent NOTIFICATION_OPEN = new NotificationEvent("Action", "Open");
	public static final AnalyticsEvent NOTIFICATION_FLASHLIGHT_ON = new NotificationEvent("Action", "Flashlight on");
	public static final AnalyticsEvent NOTIFICATION_FLASHLIGHT_OFF = new NotificationEvent("Action", "Flashlight off");

	/**
	 * "Drawer" is also the category of DRAWER_OPEN and DRAWER_CLOSE, but these are separate
	 * NotificationEvent instances, and their fields are set by that class.
	 */
	public static final AnalyticsEvent NOTIFICATION_NO_CHANGE = new NotificationEvent("Drawer", "No change");
	public static final AnalyticsEvent NOTIFICATION_TURNED_ON = new NotificationEvent("Drawer", "Turned on");
	public static final AnalyticsEvent NOTIFICATION_TURNED_OFF = new NotificationEvent("Drawer", "Turned off");

	public static final AnalyticsEvent stateAdded = new NotificationEvent("State", "Added");
	public static final AnalyticsEvent stateRemoved = new NotificationEvent("State", "Removed");

	/**
	 * On and Off are two constants, so the caller picks one by the new state of the switch.
	 */
	public static final AnalyticsEvent toggleNotificationOn = new SettingsEvent("Flashlight notification", "On");
	public static final AnalyticsEvent toggleNotificationOff = new SettingsEvent("Flashlight notification", "Off");

	// In app purchase

	public static final AnalyticsEvent PURCHASE_INITIATED = new PurchaseEvent("Upgrade", "Initiated");
	public static final AnalyticsEvent purchaseCompleted = new PurchaseEvent("Upgrade", "Completed");
	public static final AnalyticsEvent purchaseRestored = new PurchaseEvent("Upgrade", "Restored");
	/**
	 * Each failure kind has its own action text, so reports keep Not purchased, Failed and Service
	 * failed apart.
	 */
	public static final AnalyticsEvent purchaseNotPurchased = new PurchaseEvent("Upgrade", "Not purchased");
	public static final AnalyticsEvent purchaseFailure = new PurchaseEvent("Upgrade", "Failed");
	public static final AnalyticsEvent purchaseServiceFailed = new PurchaseEvent("Upgrade", "Service failed");

	// Appearance review (3D mirror)

	public static final AnalyticsEvent APPEARANCE_BACK_PRESSED = new Mirror3dEvent("Appearance", "Back pressed");
	/**
	 * These Mirror3dEvent constants have no label and no value, e.g. toString "Appearance/Back
	 * button".
	 */
	public static final AnalyticsEvent APPEARANCE_BACK_BUTTON = new Mirror3dEvent("Appearance", "Back button");
	public static final AnalyticsEvent APPEARANCE_FEEDBACK = new Mirror3dEvent("Appearance", "Feedback");
	/**
	 * Slide and Tilt carry no value; an amount of tilt is reported separately by totalTiltEvent.
	 */
	public static final AnalyticsEvent SLIDE_SIGNIFICANT = new Mirror3dEvent("Appearance", "Slide");
	public static final AnalyticsEvent tiltSignificant = new Mirror3dEvent("Appearance", "Tilt");

	/**
	 * The four screen factories differ only in the action text; all use category Appearance and no
	 * label.
	 */
	public static AnalyticsEvent appearanceIntro()
	{
		return new Mirror3dEvent("Appearance", "Intro");
	}

	public static AnalyticsEvent appearanceRecording()
	{
		return new Mirror3dEvent("Appearance", "Recording");
	}

	public static AnalyticsEvent appearanceHowTo()
	{
		return new Mirror3dEvent("Appearance", "How to");
	}

	public static AnalyticsEvent appearanceReview()
	{
		return new Mirror3dEvent("Appearance", "Review");
	}

	/**
	 * @param percent share of the recorded frames viewed, 0..100
	 */
	public static AnalyticsEvent appearanceViewed(long percent)
	{
		// The percent is passed through unchanged as the event value; nothing here holds it within
		// 0..100.
		return new UsageEvent("Viewed", percent);
	}

	/**
	 * @param travel total tilt in degrees
	 */
	public static AnalyticsEvent totalTiltEvent(long travel)
	{
		// The travel is passed through unchanged as the value; no bounds are applied here.
		return new UsageEvent("Total tilt", travel);
	}

	// Other events with a value

	public static AnalyticsEvent screenView(String screen, boolean isLandscape)
	{
		// The orientation goes first and the screen name second, e.g. ("Gallery", true) gives
		// OrientationEvent("Landscape", "Gallery").
		return new OrientationEvent(isLandscape ? "Landscape" : "Portrait", screen);
	}

	public static AnalyticsEvent colorEffect(String effectName)
	{
		return new ColorEffectEvent(effectName);
	}

	public static AnalyticsEvent previewScale(String scale)
	{
		// A plain AnalyticsEvent with the scale as its label, e.g. "1.5" gives toString
		// "Camera/Preview scale/1.5".
		return new AnalyticsEvent("Camera", "Preview scale", scale);
	}

	public static AnalyticsEvent notificationOnStartEvent(boolean shown)
	{
		// The flag becomes the action text: true gives "Shown", false gives "Not shown".
		return new NotificationEvent("On start", shown ? "Shown" : "Not shown");
	}

	// Interstitials

	public static AnalyticsEvent namedEvent(String placement)
	{
		// The placement factories pass the placement first and the stage (Requested, Displayed,
		// Dismissed) second.
		return new InterstitialEvent(placement, "Requested");
	}

	public static AnalyticsEvent displayEvent(String placement)
	{
		return new InterstitialEvent(placement, "Displayed");
	}

	public static AnalyticsEvent dismissEvent(String placement)
	{
		return new InterstitialEvent(placement, "Dismissed");
	}

	public static AnalyticsEvent failedEvent(String errorMessage)
	{
		// Here "Failed" goes first and the error message second, so the message takes the place
		// that the placement has in the other factories.
		return new InterstitialEvent("Failed", errorMessage);
	}

	public static AnalyticsEvent displayEventWithFlag(String providerName, String placement, boolean expired)
	{
		// The provider and placement are joined with a slash, e.g. ("netA", "start", false) gives
		// "netA/start"; the stage goes first and expired is passed on as the flag.
		return new InterstitialProviderEvent("Displayed", providerName + "/" + placement, expired);
	}

	public static AnalyticsEvent dismissEventWithFlag(String providerName, String placement, boolean expired)
	{
		return new InterstitialProviderEvent("Dismissed", providerName + "/" + placement, expired);
	}

	public static AnalyticsEvent failedEventWithFlag(String providerName, String placement, boolean expired)
	{
		return new InterstitialProviderEvent("Failed", providerName + "/" + placement, expired);
	}

	// User properties

	/**
	 * Sets the style and feature switches as Firebase user properties.
	 *
	 * @param userGroup the stored UX group, empty when none was stored
	 */
	public static void setUserProperties(Context context, String userGroup, boolean newStyle,
			boolean flashlightAllowed, boolean mirror3dEnabled)
	{
		// Firebase Analytics is looked up from the context on each call and not kept in a field.
		FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
		// The group is passed on as given; an empty group is not replaced or skipped.
		analytics.setUserProperty("ux_group", userGroup);
		// User properties take strings, so each boolean is stored as "true" or "false".
		analytics.setUserProperty("new_style", String.valueOf(newStyle));
		analytics.setUserProperty("flashlight", String.valueOf(flashlightAllowed));
		analytics.setUserProperty("mirror_3d", String.valueOf(mirror3dEnabled));
	}
}
