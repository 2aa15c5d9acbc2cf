/*
 * Permission event whose action is "Permission description dialog", with the caller's label.
 */
package com.fentedex.foundation.android.userinteraction.support;

class PermissionDescriptionEvent extends PermissionEvent
{
   PermissionDescriptionEvent(String label)
   {
      super("Permission description dialog", label);
   }
}
