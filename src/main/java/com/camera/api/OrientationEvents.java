package com.camera.api;

/**
 * Events about the device orientation, posted on the EventBus.
 */
public class OrientationEvents {

    /**
     * The device turned; orientation is in degrees, 0..359.
     */
    public static class OrientationChangedEvent {
        public final int orientation;

        public OrientationChangedEvent(int orientation) {
            this.orientation = orientation;
        }
    }
}
