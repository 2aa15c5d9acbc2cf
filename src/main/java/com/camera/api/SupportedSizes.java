package com.camera.api;

import com.camera.api.size.Size;

import java.util.List;

/**
 * The sizes a camera offers for one use, e.g. its preview sizes.
 */
public interface SupportedSizes {
    List<Size> getSizes();
}
