package com.fentedex.foundation.layout;

import delegates.Event;

/**
 * View that provides its click event.
 */
public interface ProvidingView extends View2 {
    /**
     * The event this view raises when clicked; LayoutFactory.createProvider returns views of this type.
     */
    Event getTextStyle();
}
