package com.fentedex.foundation.advertising.mediation;

import delegates.Action;

/**
 * Ad source addressed by ad name, with resume and pause lifecycle hooks.
 */
public interface MediatedAdProvider {
void showAd(String adName, Action listener);

/* Return if the adunit can display an ad right now. */
boolean canDisplayAdNow(String adName);
void resume();
void pause();
}
