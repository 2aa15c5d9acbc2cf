/*
 * Permission event whose action is "Set permissions in settings dialog", with the caller's label.
 */
package com.fentedex.foundation.android.userinteraction.support;

class PermissionSettingsEvent extends PermissionEvent
{
   PermissionSettingsEvent(String label)
   {
      super("Set permissions in settings dialog", label);
   }
}
