/*
 * Holds named int constants only. As static final literals they are inlined into callers at
 * compile time, so edits need those callers rebuilt.
 */
package com.fentedex.foundation.advertising.settings;

public final class IdResources {
    public static final int adjust_height = 2131492911;
    public static final int adjust_width = 2131492912;
    public static final int auto = 2131492921;
    public static final int dark = 2131492922;
    public static final int icon_only = 2131492918;
    public static final int light = 2131492923;
    public static final int none = 2131492890;
    public static final int standard = 2131492919;
    public static final int wide = 2131492920;
}
