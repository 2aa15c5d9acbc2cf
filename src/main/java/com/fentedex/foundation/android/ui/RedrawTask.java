/*
 * Action whose Invoke advances the given ScanBarView by one tick.
 */
package com.fentedex.foundation.android.ui;

import delegates.Action;

class RedrawTask extends Action {
    final ScanBarView view;

    RedrawTask(ScanBarView view){
        this.view = view;
    }

    @Override
    public void Invoke(){
        view.tick();
    }
}
