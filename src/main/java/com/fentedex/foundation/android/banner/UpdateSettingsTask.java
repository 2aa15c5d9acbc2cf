/*
 * Runs the container's settings refresh as an idle task, logging any Exception through the
 * container's logger instead of letting it escape run.
 */
package com.fentedex.foundation.android.banner;

import com.fentedex.foundation.idle.Task;

class UpdateSettingsTask implements Task {

    final AdContainer container;

    UpdateSettingsTask(AdContainer container) {
        this.container = container;
    }

    @Override
    public void run() {
        try {
            container.settings.updateSettings();
        } catch (Exception error) {
            container.settingsLogger.logError("Error getting ad configuration.", error);
        }
    }
}
