package com.fentedex.foundation.android.g;

import android.annotation.TargetApi;
import android.os.Handler;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.text.TextUtils;

import com.fentedex.foundation.event.UsageLogger;
import com.fentedex.foundation.android.g.a.TileEvents;
import com.fentedex.foundation.platform.PlatformSpecific;

/**
 * Quick Settings tile that either runs an action when tapped or toggles its
 * state.
 *
 */
@TargetApi(24)
public abstract class QuickTileService extends TileService {

	/**
	 * Fixed at construction. It decides whether a tap runs the button action or flips the tile
	 * state.
	 */
	private TileMode mode;

	public QuickTileService(TileMode mode) {
		super();
		this.mode = mode;
	}

	@Override
	public void onClick() {
		super.onClick();
		// Any other mode, including null, makes a tap do nothing.
		if (mode == TileMode.BUTTON) {
			PlatformSpecific.getInstance().getStorage()
					.logEvent(TileEvents.CLICKED);
			try {
				// The system unlocks the device before running the task. A NullPointerException
				// thrown here is logged so the tap does not crash the service.
				unlockAndRun(new UnlockAndRunTask(this));
			} catch (NullPointerException ex) {
				PlatformSpecific.getInstance().getStorage()
						.logError("ACP-758", ex);
			}
		} else if (mode == TileMode.TOGGLE) {
			toggleTileState();
		}

	}

	final void scheduleCloseSystemDialogs() {
		// The Handler binds to the calling thread's Looper, so that thread must have one.
		Handler h = new Handler();
		// Closes the system dialogs 500 ms after the call.
		h.postDelayed(new CloseDialogsRunnable(this), 500L);
	}

	/**
	 * Action that should occur when the button is tapped. Tile service will
	 * automatically unlock the device before the action is requested.
	 */
	abstract protected void onButtonAction();

	protected void toggleTileState() {
		Tile tile = getQsTile();
		UsageLogger usageLogger = PlatformSpecific.getInstance().getStorage();

		// Only active and inactive tiles change. Any other state is left as is and logs no event,
		// though the tile is still refreshed.
		if (tile.getState() == Tile.STATE_ACTIVE) {
			tile.setState(Tile.STATE_INACTIVE);
			onTileDisabled();
			usageLogger.logEvent(TileEvents.TOGGLE_OFF);
		} else if (tile.getState() == Tile.STATE_INACTIVE) {
			tile.setState(Tile.STATE_ACTIVE);
			onTileEnabled();
			usageLogger.logEvent(TileEvents.TOGGLE_ON);
		}
		// Without this call, the state change made above is not shown.
		tile.updateTile();
	}

	/**
	 * Called when tile is enabled
	 */
	protected abstract void onTileEnabled();

	/**
	 * Called when tile is disabled
	 */
	protected abstract void onTileDisabled();

	@Override
	public void onTileAdded() {
		super.onTileAdded();
		PlatformSpecific.getInstance().getStorage()
				.logEvent(TileEvents.ADDED);
	}

	@Override
	public void onTileRemoved() {
		super.onTileRemoved();
		PlatformSpecific.getInstance().getStorage()
				.logEvent(TileEvents.REMOVED);
	}

	@Override
	public void onStartListening() {
		// If a label is defined, update the tile to show this
		if (!TextUtils.isEmpty(getTileLabel())) {
			Tile tile = getQsTile();
			// The tile can be null here, so it is checked before use.
			if (tile != null) {
				tile.setLabel(getTileLabel());
				tile.updateTile();
			}
		}
	}

	/**
	 * The label of the tile, or an empty string to leave it unchanged.
	 */
	protected String getTileLabel() {
		return "";
	}


}
