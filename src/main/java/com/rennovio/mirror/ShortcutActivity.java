package com.rennovio.mirror;

/**
 * Activity started by the quick settings tile
 */
public class ShortcutActivity extends MirrorPreviewActivity {
}
