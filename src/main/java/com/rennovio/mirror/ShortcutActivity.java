package com.rennovio.mirror;

/**
 * The mirror screen: the launcher activity, also started by the quick settings tile
 */
public class ShortcutActivity extends MirrorPreviewActivity {
}
