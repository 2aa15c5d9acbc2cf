package com.rennovio.mirror;

/**
 * Light mode states
 */
public enum LightMode {
    DISABLED,
    NORMAL,
    HIDDEN,
    FROZEN,
    LIGHT_ON
}
