package com.fentedex.foundation.advertising.mediation;

import delegates.Event;

/**
 * Overlay with a countdown timer and a purchase button event.
 */
public interface AdOverlay {

    void startCountDownTimer();

    void show();

    void hide();

    /**
     * @return event raised when the purchase button is clicked.
     */
    Event getPurchaseClickedEvent();

}
