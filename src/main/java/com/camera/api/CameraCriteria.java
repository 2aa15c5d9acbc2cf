package com.camera.api;

import com.camera.api.size.Size;

/**
 * Which camera to open and how: the facing wanted, whether another camera may stand in when none
 * faces that way, and the largest preview size allowed (null for no limit).
 */
public class CameraCriteria implements CameraConfig {
    final CameraFacing facing;
    final boolean exactMatch;
    final Size maxPreviewSize;

    private CameraCriteria(CameraFacing facing, boolean exactMatch, Size maxPreviewSize) {
        this.facing = facing;
        this.exactMatch = exactMatch;
        this.maxPreviewSize = maxPreviewSize;
    }

    /**
     * Builder: facing(facing), exactMatch(exactMatch), maxPreviewSize(maxPreviewSize), then build() builds.
     */
    public static class Builder {
        private CameraFacing facing = CameraFacing.BACK;
        private boolean exactMatch;
        private Size maxPreviewSize;

        public Builder facing(CameraFacing facing) {
            this.facing = facing;
            return this;
        }

        public Builder exactMatch(boolean exactMatch) {
            this.exactMatch = exactMatch;
            return this;
        }

        public Builder maxPreviewSize(Size maxPreviewSize) {
            this.maxPreviewSize = maxPreviewSize;
            return this;
        }

        public CameraCriteria build() {
            return new CameraCriteria(facing, exactMatch, maxPreviewSize);
        }
    }
}
