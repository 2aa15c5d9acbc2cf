package com.rennovio.mirror;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the view once its fade-out animation ends. The callers show it again with
 * setVisibility(VISIBLE) and clearAnimation() before the next value.
 */
class ViewAnimationListener implements Animation.AnimationListener {
    final View view;

    ViewAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The end is reported after the frame, also when clearAnimation() stopped the fade for a
        // new value: only a fade still on the view hides it.
        if (view.getAnimation() == animation) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
