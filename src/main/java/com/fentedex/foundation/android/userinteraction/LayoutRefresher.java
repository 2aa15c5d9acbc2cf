/*
 * Runnable that calls the rating activity's autoSizeTexts; RatingActivity hands it to
 * ViewUtils.runAfterLayout.
 */
package com.fentedex.foundation.android.userinteraction;

class LayoutRefresher implements Runnable {
    final RatingActivity activity;

    LayoutRefresher(RatingActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.autoSizeTexts();
    }
}
