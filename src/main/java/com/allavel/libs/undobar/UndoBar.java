package com.allavel.libs.undobar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Shows an undo bar for undo operations. The undo bar fades itself in and out.
 */
public class UndoBar {

	/**
	 * Each style names the layout that is inflated for it. findOrCreateBar stores the style as the
	 * view tag so that a bar of a different style gets replaced.
	 */
	public static enum Style {
		/**
		 * Default layout; uses the Lollipop behaviour from API 21 on.
		 */
		DEFAULT(UndoBarIds.LayoutIds.undo_bar),
		/**
		 * Holo layout.
		 */
		HOLO(UndoBarIds.LayoutIds.undo_bar_holo),
		/**
		 * KitKat layout.
		 */
		KITKAT(UndoBarIds.LayoutIds.undo_bar_kitkat),
		/**
		 * Lollipop layout.
		 */
		LOLLIPOP(UndoBarIds.LayoutIds.undo_bar_lollipop);

		private final int layoutResId;

		Style(int layoutResId) {
			this.layoutResId = layoutResId;
		}

		int getLayoutResId() {
			return layoutResId;
		}
	}

	/**
	 * Collects settings and copies them into a new UndoBar in build(). A style left null becomes
	 * DEFAULT there.
	 */
	public static class Builder {

		private final Window window;

		private UndoListener listener;

		private Parcelable undoToken;

		private CharSequence message;

		private int hideDelay = 5000;

		private int animationDuration = 300;

		private boolean englishUndo;

		private Style style;

		private int barOffset = -1;

		private boolean alignBottom;

		public Builder(Activity activity) {
			window = activity.getWindow();
		}

		public Builder(Dialog dialog) {
			window = dialog.getWindow();
		}

		public Builder(Window window) {
			this.window = window;
		}

		/**
		 * Sets the message of the undo bar with a string resource id.
		 * 
		 * @param messageRes
		 *            StringRes to set as the undo bar contents.
		 * 
		 * @return This builder.
		 */
		public Builder setMessageRes(int messageRes) {
			// The string is resolved right away with the window's context. A later call replaces
			// it.
			message = window.getContext().getString(messageRes);
			return this;
		}

		/**
		 * Sets the listener to handle undo events.
		 * 
		 * @param listener
		 *            The listener to notify on undo events.
		 * 
		 * @return This builder.
		 */
		public Builder setListener(UndoBar.UndoListener listener) {
			this.listener = listener;
			return this;
		}

		/**
		 * Sets how long the undo bar will remain visible. Defaults to 5000
		 * milliseconds.
		 * 
		 * @param delay
		 *            The delay until hide gets invoked in milliseconds.
		 * 
		 * @return This builder.
		 */
		public Builder setHideDelay(int delay) {
			hideDelay = delay;
			return this;
		}

		/**
		 * Creates and then shows the configured undo bar. The undo bar fades
		 * itself in and out.
		 */
		public void show() {
			showWithAnimation(true);
		}

		/**
		 * Creates and then shows the configured undo bar.
		 * 
		 * @param animate
		 *            True iff the undo bar should fade in.
		 * 
		 * @see #show()
		 */
		public void showWithAnimation(boolean animate) {
			// Every call builds a new UndoBar. The bar view already in the content frame is reused
			// when its style matches.
			UndoBar undoBar = build();

			undoBar.show(animate);
		}

		public UndoBar build() {
			Style finalStyle = (style == null) ? Style.DEFAULT : style;

			UndoBar undoBar = new UndoBar(window, finalStyle);
			undoBar.setListener(listener);
			undoBar.setUndoToken(undoToken);
			undoBar.setMessage(message);
			undoBar.setHideDelay(hideDelay);
			undoBar.setAnimationDuration(animationDuration);
			undoBar.setEnglishUndo(englishUndo);
			undoBar.setBarOffset(barOffset);
			undoBar.setAlignBottom(alignBottom);

			return undoBar;
		}

	}

	/**
	 * The no-argument Handler binds to the Looper of the constructing thread, so the bar has to be
	 * created on a thread with a Looper, such as the main thread. The hide timeout then runs on
	 * that thread.
	 */
	protected final Handler handler = new Handler();

	private final Runnable hideRunnable = new Runnable() {
		@Override
		public void run() {
			onHideTimeout();
		}
	};

	protected final Context context;

	protected final UndoBarView undoBarView;

	/**
	 * Listener to notify on undo events.
	 */
	protected UndoBar.UndoListener listener;

	/**
	 * Undo token of the undo bar. Gets handed over in the onUndo() callback. Can be a unique id or
	 * an parcelable object. Giving the undo method the opportunity to recreate the object.
	 */
	protected Parcelable undoToken;

	/**
	 * Message of the undo bar, i.e. "item deleted".
	 */
	protected CharSequence message;

	/**
	 * The delay until hide gets invoked in milliseconds.
	 */
	protected int hideDelay = 5000;

	/**
	 * Duration of the animations.
	 */
	protected int animationDuration = 300;

	/**
	 * Style of the undo bar.
	 */
	protected Style style = Style.DEFAULT;

	/**
	 * Offset of the undo bar.
	 */
	protected int barOffset = -1;

	/**
	 * Flag, whether to enforce bottom alignment of the undo bar. Only applies when the Lollipop
	 * look is used.
	 */
	protected boolean alignBottom;

	protected final BarAnimator animator;

	/**
	 * Shows the English undo text regardless of current locale.
	 */
	protected boolean englishUndo;

	private final View.OnClickListener undoClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onUndoClicked();
		}
	};

	/**
	 * Creates a new empty undo bar with default settings inside the main content
	 * frame of the given activity.
	 * 
	 * @param activity
	 *            The containing activity.
	 */
	public UndoBar(Activity activity) {
		this(activity.getWindow());
	}

	/**
	 * Creates a new empty undo bar with default settings inside the main content
	 * frame of the given activity.
	 * 
	 * @param activity
	 *            The containing activity.
	 * @param style Style of undo bar
	 */
	public UndoBar(Activity activity, Style style) {
		this(activity.getWindow(), style);
	}

	/**
	 * Creates a new empty undo bar with default settings inside the main content
	 * frame of the given dialog.
	 * 
	 * @param dialog
	 *            The containing dialog.
	 */
	public UndoBar(Dialog dialog) {
		this(dialog.getWindow());
	}

	/**
	 * Creates a new empty undo bar with default settings inside the main content
	 * frame of the given window.
	 * 
	 * @param window
	 *            The target window.
	 */
	public UndoBar(Window window) {
		this(window, null);
	}

	/**
	 * Creates a new empty undo bar with default settings inside the main content
	 * frame of the given dialog.
	 * 
	 * @param dialog
	 *            The containing dialog.
	 * @param style Style of undo bar
	 */
	public UndoBar(Dialog dialog, Style style) {
		this(dialog.getWindow(), style);
	}

	/**
	 * Creates a new empty undo bar with default settings inside the main content
	 * frame of the given window.
	 * 
	 * @param window
	 *            The target window.
	 * @param style Style of undo bar, {@code null} for the default style
	 */
	public UndoBar(Window window, Style style) {
		if (style == null) {
			style = Style.DEFAULT;
		}

		context = window.getContext();
		this.style = style;
		// this.style has to be set first, because findOrCreateBar compares the existing tag with
		// it and inflates its layout.
		undoBarView = findOrCreateBar(window);
		undoBarView.setOnUndoClickListener(undoClickListener);
		// The animator wraps the view found or inflated above, so it has to come after
		// findOrCreateBar.
		animator = new ViewPropertyBarAnimator(undoBarView);

		// apply correct initial state
		hide(false);
	}

	public void setMessage(CharSequence message) {
		this.message = message;
	}

	public void setListener(UndoListener listener) {
		this.listener = listener;
	}

	public void setUndoToken(Parcelable undoToken) {
		this.undoToken = undoToken;
	}

	public void setHideDelay(int hideDelay) {
		this.hideDelay = hideDelay;
	}

	public void setAnimationDuration(int animationDuration) {
		this.animationDuration = animationDuration;
	}

	public void setEnglishUndo(boolean englishUndo) {
		this.englishUndo = englishUndo;
	}

	public void setBarOffset(int barOffset) {
		this.barOffset = barOffset;
	}

	public void setAlignBottom(boolean alignBottom) {
		this.alignBottom = alignBottom;
	}

	/**
	 * Displays the undo bar.
	 * 
	 * @param animate
	 *            True iff the undo bar should fade in.
	 */
	public void show(boolean animate) {
		undoBarView.setMessage(message);
		int undoLabel = englishUndo ? UndoBarIds.StringIds.undo_english : UndoBarIds.StringIds.undo;
		undoBarView.setUndoLabel(undoLabel);

		// The offset and bottom alignment apply only to the Lollipop look. DEFAULT counts as
		// Lollipop from API 21 on.
		if (useLollipopStyle(style)) {
			undoBarView.setBarOffset(barOffset);
			if (alignBottom && canAlignBottom()) {
				// Margins are cleared only when both the flag and the boolean resource are true.
				resetMargins(undoBarView);
			}
		}

		// make sure we don't get any midair hide everything calls from a
		// previous undo
		handler.removeCallbacks(hideRunnable);
		// Mark this bar as the current owner of the shared view.
		undoBarView.setTag(UndoBarIds.ViewIds.undoBar, this);
		// The timer restarts on each show, so showing again gives the full hideDelay from now.
		handler.postDelayed(hideRunnable, hideDelay);

		// The bar has to be made visible before fading, since a hide leaves it GONE.
		undoBarView.setVisibility(View.VISIBLE);

		if (animate) {
			fadeIn();
		} else {
			animator.setAlpha(1f);
		}
	}

	private boolean useLollipopStyle(Style style) {
		return style == Style.LOLLIPOP
				|| (style == Style.DEFAULT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
	}

	private boolean canAlignBottom() {
		return context.getResources().getBoolean(UndoBarIds.BoolIds.is_align_bottom_possible);
	}

	private static void resetMargins(View view) {
		// This assumes the parent gives MarginLayoutParams. Any other type throws
		// ClassCastException.
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		lp.bottomMargin = 0;
		lp.rightMargin = 0;
		lp.topMargin = 0;
		lp.leftMargin = 0;
		// Setting the params back makes the view lay out again with the zero margins.
		view.setLayoutParams(lp);
	}

	/**
	 * Hides the undo bar.
	 * 
	 * @param animate
	 *            True iff the undo bar should fade out.
	 */
	public void hide(boolean animate) {
		// make sure we don't get any midair hide everything calls from a
		// previous undo
		handler.removeCallbacks(hideRunnable);

		// With animation, the view stays visible and the message and token stay set until the
		// fade-out ends. Without it, all of this is cleared at once.
		if (animate) {
			fadeOut();
		} else {
			animator.setAlpha(0f);
			undoBarView.setVisibility(View.GONE);
			message = null;
			undoToken = null;
		}
	}

	/**
	 * Animates the undo bar into view.
	 */
	protected void fadeIn() {
		animator.fadeIn(animationDuration);
	}

	protected void fadeOut() {
		animator.fadeOut(animationDuration, new BarAnimator.AnimationEndListener() {
			@Override
			public void onAnimationEnd() {
				undoBarView.setVisibility(View.GONE);
				message = null;
				undoToken = null;
			}
		});
	}

	/**
	 * Gets called when the undo bar timed out.
	 */
	protected void onHideTimeout() {
		// A bar whose view has since been shown by another bar leaves it alone.
		if (undoBarView.getTag(UndoBarIds.ViewIds.undoBar) != this) {
			return;
		}
		// Once the listener is dropped, an undo click during the fade-out notifies nobody.
		hide(true);

		notifyHidden();

		// remove the listener after notifying
		listener = null;
	}

	/**
	 * Gets called when the user clicked the undo button.
	 */
	protected void onUndoClicked() {
		// The token is cleared only when the fade-out ends, so notifyUndo below still passes it.
		// hide() removes the pending timeout, so onHide is not called after an undo.
		hide(true);

		notifyUndo();
	}

	/**
	 * Notifies the listener about the hidden undo bar.
	 */
	protected void notifyHidden() {
		if (listener != null) {
			listener.onHide();
		}
	}

	/**
	 * Notifies the listener about the undo event.
	 */
	protected void notifyUndo() {
		if (listener != null) {
			listener.onUndo(undoToken);
		}
	}

	/**
	 * Looks in android.R.id.content, or in the decor view when that id is not found. At most one
	 * bar with the undoBar id is kept there.
	 */
	protected UndoBarView findOrCreateBar(Window window) {

		// first check for an existing undo bar
		ViewGroup rootGroup = (ViewGroup) window.getDecorView();
		ViewGroup contentFrame = (ViewGroup) rootGroup.findViewById(android.R.id.content);
		if (contentFrame == null) {
			// fall back to the decor view
			contentFrame = rootGroup;
		}

		// The view carrying this id has to be an UndoBarView, or the cast throws.
		UndoBarView undo = (UndoBarView) contentFrame.findViewById(UndoBarIds.ViewIds.undoBar);
		// do we have to inflate a new bar or can we reuse the current one
		boolean inflateNew = undo == null || undo.getTag() != style;
		if (inflateNew) {
			// A bar of another style is removed before the new one is added.
			contentFrame.removeView(undo);

			LayoutInflater inflater = LayoutInflater.from(contentFrame.getContext());
			// get the root undo bar view by inflating
			undo = (UndoBarView) inflater.inflate(style.getLayoutResId(), contentFrame, false);
			// save style to tag
			undo.setTag(style);
			// add it to the parent as a new sibling
			contentFrame.addView(undo);

		}

		return undo;
	}

	/**
	 * Listener to notify on undo events.
	 */
	public interface UndoListener {

		/**
		 * Notifies the listener about the occurred undo operation.
		 * 
		 * @param token
		 *            Associated undo token of the undo bar. Can be a unique id
		 *            or an parcelable object. Giving the undo method the
		 *            opportunity to recreate the object.
		 */
		void onUndo(Parcelable token);

		/**
		 * Notifies the listener about the disappearing undo bar.
		 */
		void onHide();
	}

}
