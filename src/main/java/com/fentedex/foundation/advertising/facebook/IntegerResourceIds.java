/*
 * Holds five int resource ID constants named for configuration flags. As compile-time constants,
 * they are copied into callers when those callers are compiled.
 */
package com.fentedex.foundation.advertising.facebook;

/**
 * Boolean resource IDs.
 */
public final class IntegerResourceIds {
  public static final int abc_action_bar_embed_tabs = 2131427328;
  public static final int abc_allow_stacked_button_bar = 2131427330;
  public static final int abc_config_actionMenuItemAllCaps = 2131427331;
  public static final int abc_config_closeDialogWhenTouchOutside = 2131427332;
  public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131427333;
}
