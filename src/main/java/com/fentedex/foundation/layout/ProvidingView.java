package com.fentedex.foundation.layout;

import delegates.Event;

/**
 * View that provides a text style.
 */
public interface ProvidingView extends View2 {
    /**
     * The text style this view supplies; LayoutFactory.createProvider returns views of this type.
     */
    Event getTextStyle();
}
