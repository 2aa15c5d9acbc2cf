/*
 * Applies the color effect picked in the effects popup. It sets that effect on the activity's
 * preview, stores the position so the popup can preselect it next time, logs an analytics event
 * and closes the popup.
 */
package com.rennovio.mirror;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import com.rennovio.mirror.core.AnalyticsEvents;

import java.util.List;

/**
 * Listener to effects menu click.
 */
class EffectsItemClickListener implements AdapterView.OnItemClickListener {
    final MirrorPreviewActivity activity;
    final List colorEffects;
    final ListPopupWindow popupWindow;

    EffectsItemClickListener(MirrorPreviewActivity activity, List colorEffects, ListPopupWindow popupWindow) {
        this.activity = activity;
        this.colorEffects = colorEffects;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The raw name from the list is passed, not the capitalized label the popup shows; one
        // position indexes both because they share order.
        activity.preview.setColorEffect((String) colorEffects.get(position));

        activity.effectIndex = position;

        MirrorApp.getAnalytics().logEvent(AnalyticsEvents.colorEffect((String) colorEffects.get(position)));

        popupWindow.dismiss();
    }
}
