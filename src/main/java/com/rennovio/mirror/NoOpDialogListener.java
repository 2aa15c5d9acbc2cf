/*
 * Handles a dialog button click by doing nothing, so the click adds no action of its own.
 */
package com.rennovio.mirror;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final AppearanceReviewActivity host;

    NoOpDialogListener(AppearanceReviewActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
