/*
 * Fixed integer resource ids grouped by resource kind; UndoBar uses them to pick the layout for
 * each Style, the undo label, the shared bar's view id and owner tag key, and the align-bottom
 * flag.
 */
package com.allavel.libs.undobar;

@SuppressWarnings("all")
public final class UndoBarIds {

	public static final class StringIds {
		public static final int undo=0x7f070034;
		public static final int undo_english=0x7f070099;
	}
	public static final class LayoutIds {
		public static final int undo_bar=0x7f03004d;
		public static final int undo_bar_holo=0x7f030049;
		public static final int undo_bar_kitkat=0x7f03004a;
		public static final int undo_bar_lollipop=0x7f03004b;
	}
	public static final class ViewIds {
		public static final int button=0x7f0c00f1;
		public static final int divider=0x7f0c00f0;
		public static final int message=0x7f0c00ef;
		public static final int undoBar=0x7f0c00ee;
	}
	public static final class BoolIds {
		public static final int is_align_bottom_possible=0x7f0b0001;
	}
}
