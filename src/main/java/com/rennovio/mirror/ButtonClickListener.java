/*
 * Sends each click on the view it is attached to on to its InfoActivity's refreshAd.
 */
package com.rennovio.mirror;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {

    final InfoActivity owner;

    ButtonClickListener(InfoActivity maintenanceActivity) {
        owner = maintenanceActivity;
    }

    @Override
    public void onClick(View view) {
        owner.refreshAd();
    }
}
