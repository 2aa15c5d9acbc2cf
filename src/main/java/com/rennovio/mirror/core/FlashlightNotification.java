/*
 * Builds and keeps up a single ongoing notification with id 1. It holds a flashlight toggle button
 * and an app button, each firing a broadcast, plus an optional battery bar.
 * enableFlashlightNotification and disableFlashlightNotification both rebuild it through
 * showNotification with a different toggle action and icon, and posting under the same id replaces
 * the earlier one. cancelNotification removes it, and adding and removing are tracked as analytics
 * state events.
 */
package com.rennovio.mirror.core;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.rennovio.mirror.MirrorApp;
import com.rennovio.mirror.R;

public class FlashlightNotification
{
	private static void showNotification(Context context, Intent action, boolean enabled)
	{
		RemoteViews contentView;
		contentView = new RemoteViews(context.getPackageName(), R.layout.notification_layout);
		
		// The app button fires a broadcast rather than starting an activity directly.
		Intent openApp = new Intent("com.fentedex.mirror.open");
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, openApp, 0);
		
		PendingIntent flashlightDisableIntent = PendingIntent.getBroadcast(context, 0, action, 0);
		
		// When enabled is true the button shows the notification_flashlight_off drawable,
		// otherwise notification_flashlight.
		int flashlightIcon = enabled ? R.drawable.notification_flashlight_off : R.drawable.notification_flashlight;
		
		if (MirrorApp.loadPackageInfo().isCompactLayout())
			updateBatteryBar(context, contentView);
		
		contentView.setImageViewResource(R.id.flashlight_button, flashlightIcon);
		contentView.setOnClickPendingIntent(R.id.flashlight_button, flashlightDisableIntent);
		contentView.setOnClickPendingIntent(R.id.app_button, pendingIntent);
		
		@SuppressWarnings("deprecation") Notification notification = new NotificationCompat.Builder(context)
			.setSmallIcon(R.drawable.notification_transparent_icon)
			.setContent(contentView)
			.setPriority(Notification.PRIORITY_MAX)
			.setOngoing(true)
			.build();
		
		NotificationManager service = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// getActiveNotifications needs API 23, so older devices skip the check. The added event is
		// logged only when no notification with id 1 is already showing, so redrawing an existing
		// one is not counted.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isNotificationActive(service.getActiveNotifications(), 1))
			MirrorApp.getTracker().logEvent(AnalyticsEvents.stateAdded);

		service.notify(1, notification);
	}
	
	private static void updateBatteryBar(Context context, RemoteViews contentView)
	{
		// Draws the bar only when a battery reading was available; otherwise the battery views are
		// left unset.
		ValueFlag level = getBatteryStatus(context);
		if (level.isEnabled())
		{
			int lvl = level.getValue();
			int color = Color.rgb(143, 214, 104);
			// Bar color by level: below 15 red, 15 to 49 orange, 50 and above green.
			if (lvl < 15)
				color = Color.rgb(227, 94, 94);
			else if (lvl >= 15 && lvl < 50)
				color = Color.rgb(227, 163, 94);
			// A transparent 100 by 1 bitmap acts as a percentage scale. The filled rect spans lvl
			// pixels, so 42% paints columns 0 to 41 in orange.
			Bitmap bitmap = Bitmap.createBitmap(100, 1, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(0);
			Canvas canvas = new Canvas(bitmap);
			Paint paint = new Paint();
			paint.setColor(color);
			Rect rect = new Rect(0, 0, lvl, 1);
			canvas.drawRect(rect, paint);
			
			contentView.setTextViewText(R.id.battery_level_text, lvl + "%");
			contentView.setImageViewBitmap(R.id.battery_level_image, bitmap);
		}
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	private static boolean isNotificationActive(StatusBarNotification[] notifications, int id)
	{
		for (StatusBarNotification notification : notifications)
			if (notification.getId() == id)
				return true;
		return false;
	}

	public static void enableFlashlightNotification(Context context)
	{
		Intent intent = new Intent("com.fentedex.flashlight.enable");
		showNotification(context, intent, true);
	}
	
	public static void disableFlashlightNotification(Context context)
	{
		Intent intent = new Intent("com.fentedex.flashlight.disable");
		showNotification(context, intent, false);
	}

	public static void cancelNotification(Context context)
	{
		NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
		// Uses the same id 1 as showNotification, so it removes that notification.
		notificationManager.cancel(1);
		MirrorApp.getTracker().logEvent(AnalyticsEvents.stateRemoved);
	}
	
	private static ValueFlag getBatteryStatus(Context context)
	{
		IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// Registering a null receiver for the sticky battery broadcast returns its last value
		// without subscribing.
		Intent batteryStatus = context.registerReceiver(null, ifilter);
		
		ValueFlag value;
		if (batteryStatus != null)
		{
			int fractionLevel = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
			int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
			
			// Scales the raw level to a fraction, e.g. level 73 of scale 100 gives 0.73, which is
			// stored as 73.
			float batteryPct = fractionLevel / (float) scale;
			
			value = new ValueFlag((int) (batteryPct * 100), true);
		}
		else
			value = new ValueFlag(0, false);
		return value;
	}
}
