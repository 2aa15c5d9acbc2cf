package com.fentedex.foundation.android.advertising.support;

import com.fentedex.foundation.android.advertising.adapter.AdHelper;
import com.fentedex.foundation.android.advertising.mediation.AdMediatorView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps track of the mediator views so that the web views of their ads are paused while a view or
 * the app is not visible.
 */
public final class AdViewHelper {
    private static final Map<AdMediatorView, Boolean> mediatorViews =
            Collections.synchronizedMap(new WeakHashMap<AdMediatorView, Boolean>());

    private AdViewHelper() {
    }

    public static void registerMediatorView(AdMediatorView view) {
        mediatorViews.put(view, Boolean.TRUE);
    }

    /**
     * Resumes the view's web views when it becomes visible and pauses them when it is hidden.
     */
    public static void onVisibilityChanged(AdMediatorView view, boolean visible) {
        AdHelper.toggleWebViews(view, visible);
    }

    /**
     * Pauses the web views of every registered mediator view when the app goes to the background,
     * and resumes those of the shown ones when it returns.
     */
    public static void onAppVisibilityChanged(boolean appVisible) {
        List<AdMediatorView> views;
        synchronized (mediatorViews) {
            views = new ArrayList<>(mediatorViews.keySet());
        }
        for (AdMediatorView view : views) {
            onVisibilityChanged(view, appVisible && view.isShown());
        }
    }
}
