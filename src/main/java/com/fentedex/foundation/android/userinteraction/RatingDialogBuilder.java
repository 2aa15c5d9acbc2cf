package com.fentedex.foundation.android.userinteraction;

import android.app.Activity;

import com.fentedex.foundation.android.platform.PreferenceStore;
import com.fentedex.foundation.event.UsageLogger;

/**
 * Builds a PermissionRequester step by step. Each setter returns this for chaining, and getConfig
 * hands back the same instance, so later setter calls still change it.
 */
public class RatingDialogBuilder
{
   private final PermissionRequester config;

   public RatingDialogBuilder(Activity activity, UsageLogger analytics, String permission)
   {
      config = new PermissionRequester(activity, analytics);
      config.permission = permission;
      // The display counter is keyed by the permission string, so each permission keeps its own
      // count.
      config.askCounter = new DialogDisplayCounter(new PreferenceStore(), permission);
      // A no-op default lets callers skip setListener without a null check.
      config.listener = new NoOpListener();
   }

   public RatingDialogBuilder setThemeRes(int requestCode)
   {
      config.requestCode = requestCode;
      return this;
   }

   public RatingDialogBuilder setTitleRes(int rationaleMessageRes)
   {
      config.rationaleMessageRes = rationaleMessageRes;
      return this;
   }

   public RatingDialogBuilder setListener(PermissionCallback listener)
   {
      config.listener = listener;
      return this;
   }

   public RatingDialogBuilder setCancelable(boolean cancelable)
   {
      config.cancelable = cancelable;
      return this;
   }

   public PermissionRequester getConfig()
   {
      return config;
   }

   // The names below are the same setters under the names some callers use.

   public RatingDialogBuilder setRequestCode(int requestCode)
   {
      return setThemeRes(requestCode);
   }

   public RatingDialogBuilder setMessage(int rationaleMessageRes)
   {
      return setTitleRes(rationaleMessageRes);
   }

   public RatingDialogBuilder setRequired(boolean required)
   {
      return setCancelable(required);
   }

   public PermissionRequester build()
   {
      return getConfig();
   }
}
