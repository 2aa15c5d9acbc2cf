/*
 * Permission event whose action is "System dialog", with the caller's label.
 */
package com.fentedex.foundation.android.userinteraction.support;

class SystemDialogEvent extends PermissionEvent
{
   SystemDialogEvent(String label)
   {
      super("System dialog", label);
   }
}
