/*
 * Base for permission analytics events: category "Permission", an action set by the subclass, and
 * a label. forPermission derives a new event that puts the permission's simple name into the
 * category and adds a numeric value. The base event itself is left unchanged.
 */
package com.fentedex.foundation.android.userinteraction.support;

import com.fentedex.foundation.event.AnalyticsEvent;

public class PermissionEvent extends AnalyticsEvent
{
   protected PermissionEvent(String action, String label)
   {
      super("Permission", action, label);
   }

   public AnalyticsEvent forPermission(String permission, int value)
   {
      // Keep only the simple name, e.g. "CAMERA" from "android.permission.CAMERA"
      int lastIndexOf = permission.lastIndexOf(".");
      // With no dot, lastIndexOf is -1 and the whole string is kept.
      if (lastIndexOf > -1)
      {
         permission = permission.substring(lastIndexOf + 1);
      }
      // For example, "android.permission.CAMERA" with value 2 gives category "Permission CAMERA",
      // the same action and label, and value 2L.
      return new AnalyticsEvent(getCategory() + " " + permission, getAction(), getLabel(), Long.valueOf(value));
   }

   public AnalyticsEvent forPermission(String permission)
   {
      return forPermission(permission, 0);
   }
}
