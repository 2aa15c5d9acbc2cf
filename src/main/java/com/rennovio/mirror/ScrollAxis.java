package com.rennovio.mirror;

/**
 * the axis being scrolled on
 */
enum ScrollAxis {
    /**
     * X Axis
     */
    X_AXIS,
    /**
     * Y Axis
     */
    Y_AXIS
}
