package com.fentedex.foundation.presentation.layout;

import com.fentedex.foundation.ui.dispatch.EventSink;

/**
 * Settings a container view is built with; they receive the touch and click events of its views.
 */
public interface LayoutSettings extends EventSink {
}
