/*
 * Two camera facings; isFront is true only for FRONT.
 */
package com.camera.api;

public enum CameraFacing {

    FRONT,
    BACK;

    boolean isFront() {
        return this == FRONT;
    }
}
