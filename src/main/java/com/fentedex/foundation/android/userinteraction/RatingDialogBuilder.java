/*
 * Builds a configured PermissionRequester. The constructor creates it from the activity and
 * analytics logger, then sets four defaults: the permission, a DialogDisplayCounter keyed by that
 * permission over a new PreferenceStore, and a NoOpListener. Each setter changes that same object
 * and returns the builder for chaining. getConfig and build both return the one shared instance,
 * so a setter called after build still changes the requester already handed out.
 */
package com.fentedex.foundation.android.userinteraction;

import android.app.Activity;

import com.fentedex.foundation.android.platform.PreferenceStore;
import com.fentedex.foundation.event.UsageLogger;

public class RatingDialogBuilder
{
   private final PermissionRequester config;

   public RatingDialogBuilder(Activity activity, UsageLogger analytics, String permission)
   {
      config = new PermissionRequester(activity, analytics);
      config.permission = permission;
      config.askCounter = new DialogDisplayCounter(new PreferenceStore(), permission);
      // Stays the listener until setListener replaces it.
      config.listener = new NoOpListener();
   }

   public RatingDialogBuilder setRequestCode(int requestCode)
   {
      config.requestCode = requestCode;
      return this;
   }

   public RatingDialogBuilder setMessage(int rationaleMessageRes)
   {
      config.rationaleMessageRes = rationaleMessageRes;
      return this;
   }

   public RatingDialogBuilder setListener(PermissionCallback listener)
   {
      config.listener = listener;
      return this;
   }

   public RatingDialogBuilder setRequired(boolean required)
   {
      config.required = required;
      return this;
   }

   public PermissionRequester getConfig()
   {
      return config;
   }

   public PermissionRequester build()
   {
      return getConfig();
   }
}
