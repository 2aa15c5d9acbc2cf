package com.camera.api;

import com.camera.api.size.Size;

/**
 * Which camera to open and how: the facing wanted, whether another camera may stand in when none
 * faces that way, and the largest preview size allowed (null for no limit).
 */
public class g implements CameraConfig {
    final CameraFacing facing;
    final boolean exactMatch;
    final Size maxPreviewSize;

    private g(CameraFacing facing, boolean exactMatch, Size maxPreviewSize) {
        this.facing = facing;
        this.exactMatch = exactMatch;
        this.maxPreviewSize = maxPreviewSize;
    }

    /**
     * Builder: a(facing), a(exactMatch), a(maxPreviewSize), then a() builds.
     */
    public static class a_2 {
        private CameraFacing facing = CameraFacing.BACK;
        private boolean exactMatch;
        private Size maxPreviewSize;

        public a_2 a(CameraFacing facing) {
            this.facing = facing;
            return this;
        }

        public a_2 a(boolean exactMatch) {
            this.exactMatch = exactMatch;
            return this;
        }

        public a_2 a(Size maxPreviewSize) {
            this.maxPreviewSize = maxPreviewSize;
            return this;
        }

        public g a() {
            return new g(facing, exactMatch, maxPreviewSize);
        }
    }
}
