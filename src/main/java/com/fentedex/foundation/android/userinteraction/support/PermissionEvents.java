/*
 * Shared event constants for three permission dialog stages: the system dialog, the description
 * dialog and the app-settings dialog. The subclass fixes each constant's action, and the string
 * argument is its label. None names a permission, so callers derive per-permission events through
 * forPermission.
 */
package com.fentedex.foundation.android.userinteraction.support;

public class PermissionEvents
{
   /**
    * System dialog outcomes, including denial with "Denied always".
    */
   public static final PermissionEvent SYSTEM_DISPLAY = new SystemDialogEvent("Display");
   public static final PermissionEvent SYSTEM_GRANTED = new SystemDialogEvent("Granted");
   public static final PermissionEvent SYSTEM_DENIED = new SystemDialogEvent("Denied");
   public static final PermissionEvent SYSTEM_DENIED_ALWAYS = new SystemDialogEvent("Denied always");

   /**
    * Description dialog steps: shown, user moves on to the system dialog, or cancels.
    */
   public static final PermissionEvent DESCRIPTION_DISPLAY = new PermissionDescriptionEvent("Display");
   public static final PermissionEvent DESCRIPTION_OPEN_SYSTEM = new PermissionDescriptionEvent("Open system dialog");
   public static final PermissionEvent DESCRIPTION_CANCEL = new PermissionDescriptionEvent("Cancel");

   /**
    * Settings dialog steps: shown, app settings opened, or cancelled.
    */
   public static final PermissionEvent SETTINGS_DISPLAY = new PermissionSettingsEvent("Display");
   public static final PermissionEvent SETTINGS_OPEN = new PermissionSettingsEvent("Open app settings");
   public static final PermissionEvent SETTINGS_CANCEL = new PermissionSettingsEvent("Cancel");
}
