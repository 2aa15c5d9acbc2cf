/*
 * Names four focus modes as constants that carry no data.
 */
package com.camera.api;

public enum FocusMode {
    CONTINUOUS, OFF, EDOF, MACRO
}
