/*
 * Names int constants for boolean entries; every value starts with 0x7f0b, and as literal
 * constants they are embedded in the code that reads them.
 */
package com.fentedex.foundation.advertising.admob.adapter.amazon.dtb;

public final class BooleanIds
{

	public static final int abc_action_bar_embed_tabs = 0x7f0b0000;
	public static final int abc_allow_stacked_button_bar = 0x7f0b0002;
	public static final int abc_config_actionMenuItemAllCaps = 0x7f0b0003;
	public static final int abc_config_closeDialogWhenTouchOutside = 0x7f0b0004;
	public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f0b0005;
}
