/*
 * Wraps a native view and gives it touch, down, up, cancel, click and long-click events that
 * report to an event sink. Each event is built with a callback object, and those callbacks install
 * the matching native listener on the wrapped view. The handled flag is shared state: the down
 * action resets it, the click and long-click listeners set it, and the gesture listener returns
 * it. Chaining puts the gesture listener first and the click-side listener second on one native
 * touch listener.
 */
package com.fentedex.foundation.android.layout;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.fentedex.foundation.ui.dispatch.EventSink;
import com.fentedex.foundation.layout.ProvidingView;

import delegates.Event;
import delegates.ValueEvent;

public class InteractiveView extends ViewWrapper implements ProvidingView {
    // Set once a click or long click has consumed the current touch gesture.
    boolean handled;
    // Notify the event sink on press (down) rather than on release (up).
    boolean clickOnPress = true;

    ValueEvent<MotionEvent> touchSubject;
    private View.OnTouchListener touchListener;

    // Receives touch and click notifications for this view.
    EventSink eventHandler;

    Event downHandler, upHandler, cancelHandler, clickHandler, longClickHandler;

    public InteractiveView(Context context, boolean clickable, EventSink eventHandler) {
        super(context, clickable);

        this.eventHandler = eventHandler;
        bindHandlers();
    }

    public InteractiveView(View view, EventSink eventHandler) {
        super(view);

        this.eventHandler = eventHandler;
        bindHandlers();
    }

    /**
     * The four touch-related events share one TouchEnabledSubscriber, while click and long click
     * each get their own subscriber bound to this view.
     */
    private void bindHandlers() {
        TouchEnabledSubscriber touchEnabledHandler = new TouchEnabledSubscriber(this);
        touchSubject = new ValueEvent<>(touchEnabledHandler);
        downHandler = new Event(touchEnabledHandler);
        upHandler = new Event(touchEnabledHandler);
        cancelHandler = new Event(touchEnabledHandler);
        clickHandler = new Event(new ClickTouchSubscriber(this));
        longClickHandler = new Event(new LongClickEnabledSubscriber(this));
    }

    /**
     * Created lazily and then reused, so direct installation and chaining both wrap the same
     * GestureTouchListener instance.
     */
    final View.OnTouchListener getTouchListener() {
        if (touchListener == null)
            touchListener = new GestureTouchListener(this);

        return touchListener;
    }

    /**
     * Replaces any touch listener already on the native view; a later direct install of the bare
     * gesture listener would in turn replace this chain.
     */
    void chainTouchListener(View.OnTouchListener listener) {
        View.OnTouchListener gestureTouchListener = getTouchListener();
        getNativeView2().setOnTouchListener(new ChainedTouchListener(this, gestureTouchListener, listener));
    }

    /**
     * Returns clickHandler, the event whose callback is ClickTouchSubscriber.
     */
    @Override
    public Event getTextStyle() {
        return clickHandler;
    }
}
