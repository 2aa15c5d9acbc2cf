/*
 * Static helpers that build Android intents for feedback email, app settings, URLs, text sharing,
 * app launch and store pages, then start them. Every launcher except startIntentForResult goes
 * through startIntent. startIntent registers the intent with UnwantedStartActivityDetector before
 * starting it, and it logs and swallows any failure. sendFeedbackEmail builds its subject and body
 * from a FeedbackType plus the app and device details.
 */
package com.fentedex.foundation.android.userinteraction.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.fentedex.foundation.android.market.MarketIntent;
import com.fentedex.foundation.android.UnwantedStartActivityDetector;
import com.fentedex.foundation.android.util.AppInfo2;
import com.fentedex.foundation.util.logging.Logger;
import com.fentedex.foundation.util.logging.LoggerFactory;

import java.util.Locale;

public class IntentUtils
{
   public static boolean canResolveIntent(Context context, Intent intent)
   {
      // resolveActivity returns null when no installed activity matches, so false means no
      // activity would handle the intent.
      return intent.resolveActivity(context.getPackageManager()) != null;
   }

   public static void sendFeedbackEmail(Context context, String email)
   {
      sendFeedbackEmail(context, email, FeedbackType.APP_FEEDBACK);
   }

   public static void sendFeedbackEmail(Context context, String email, FeedbackType feedbackType)
   {
      // The subject resource is a format string and receives the localized app label, then the
      // version name, as arguments.
      String subject = String.format(context.getString(feedbackType.getSubjectRes()), AppInfo2.getLocalizedAppLabel(context), AppInfo2.getVersionName(context));
      // The device line is the OS release, a space, the model and a newline, formatted in the
      // default locale.
      String body = String.format(Locale.getDefault(), "Android %s %s\n", Build.VERSION.RELEASE, Build.MODEL);

      // Only a positive bodyRes selects a template, which gets the device line as its format
      // argument. With 0 the body is just the device line.
      if (feedbackType.getBodyRes() > 0)
      {
         body = String.format(context.getString(feedbackType.getBodyRes()), body);
      }

      Intent emailIntent = new Intent(Intent.ACTION_SENDTO);

      emailIntent.setType("plain/text");

      emailIntent.setData(Uri.parse("mailto:" + email));
      emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
      emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
      // Starting an activity from a Context that is not an Activity requires NEW_TASK, and this
      // method accepts any Context.
      emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

      IntentUtils.startIntent(context, emailIntent);
   }

   public static void openAppSettings(Context activity)
   {
      Intent settingsIntent = new Intent();
      settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

      // Builds a "package:" URI naming this app's own package, so the details-settings screen
      // opens for this app.
      Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
      settingsIntent.setData(uri);

      startIntent(activity, settingsIntent);
   }

   /**
    * The detector's allowStart runs before startActivity. Any Throwable is written to both the
    * logger and platform storage and is never rethrown, so callers get no failure signal.
    */
   public static void startIntent(Context context, Intent intent)
   {
      Logger logger = LoggerFactory.getLogger("IntentUtils");
      try
      {
         UnwantedStartActivityDetector.getInstance().allowStart(intent);
         context.startActivity(intent);
      } catch (Throwable any)
      {
         logger.error("Failed to start intent", any);
         com.fentedex.foundation.platform.PlatformSpecific.getInstance().getStorage().logError("Failed to start intent", any);
      }
   }

   /**
    * Unlike startIntent, nothing here is caught, so a failed start reaches the caller.
    */
   public static void startIntentForResult(Activity activity, Intent intent, int requestCode)
   {
      UnwantedStartActivityDetector.getInstance().allowStart(intent);
      activity.startActivityForResult(intent, requestCode);
   }

   public static void launchApp(Context context, String packageName)
   {
      // getLaunchIntentForPackage returns null for a package without a launch activity. That null
      // is passed to startIntent unchecked.
      startIntent(context, context.getPackageManager().getLaunchIntentForPackage(packageName));
   }

   public static void openMarket(Context context, MarketIntent marketIntent)
   {
      // MarketIntent is passed as the intent itself, so it is an Intent subtype.
      startIntent(context, marketIntent);
   }

   public static void openUrl(Context context, String url)
   {
      startIntent(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
   }

   public static void shareText(Context context, String text, CharSequence title)
   {
      Intent share = new Intent(Intent.ACTION_SEND);
      share.setType("text/plain");
      share.putExtra(Intent.EXTRA_TEXT, text);
      // Wrapping the send intent in a chooser shows the target picker with the given title.
      startIntent(context, Intent.createChooser(share, title));
   }
}
