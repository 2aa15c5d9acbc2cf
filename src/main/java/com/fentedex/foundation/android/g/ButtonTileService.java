package com.fentedex.foundation.android.g;

import android.annotation.TargetApi;

@TargetApi(24)
public abstract class ButtonTileService extends QuickTileService {
    /**
     * In button mode a tap never toggles, so the enable and disable hooks are final no-ops.
     * Subclasses implement only onButtonAction.
     */
    public ButtonTileService() {
        super(TileMode.BUTTON);
    }

    /**
     * Called when tile is enabled
     */
    @Override
    protected final void onTileEnabled() {
    }

    /**
     * Called when tile is disabled
     */
    @Override
    protected final void onTileDisabled() {
    }
}
