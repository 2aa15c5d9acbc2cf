/*
 * Runs the stored callback with the stored view on each back-key event, press and release alike,
 * and returns false so the event stays unconsumed for other handlers.
 */
package com.fentedex.foundation.advertising.rubicon;

import android.view.KeyEvent;
import android.view.View;

import delegates.Callback;

class BackKeyListener implements View.OnKeyListener {
    final BackButtonActivityHack outer;
    final Callback action;
    final View webView;

    BackKeyListener(BackButtonActivityHack hack, Callback action, View webView) {
        this.outer = hack;
        this.action = action;
        this.webView = webView;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            action.Invoke(webView);
        }
        return false;
    }
}
