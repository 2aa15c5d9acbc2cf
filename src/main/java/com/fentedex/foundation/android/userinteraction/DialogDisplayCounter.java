/*
 * Keeps a per-class integer counter in Preferences under a key built from the class's simple name;
 * PermissionRequester reads it to choose the system prompt or the rationale dialog, and raises it
 * after denials.
 */
package com.fentedex.foundation.android.userinteraction;

import com.fentedex.foundation.ratings.Preferences;

class DialogDisplayCounter {
    private final String className;
    private final Preferences store;

    public DialogDisplayCounter(Preferences store, String className) {
        this.store = store;
        this.className = className;
    }

    // Builds a preference key scoped to the simple class name.
    private String buildKey(String key) {
        // E.g. "a.b.Foo" gives "application.permissions.Foo.dialogDisplayed"; a name without dots
        // is used whole.
        String simpleClassName = this.className;
        int index = this.className.lastIndexOf(".");
        if (index > -1) {
            simpleClassName = this.className.substring(index + 1);
        }
        return "application.permissions." + simpleClassName + "." + key;
    }

    public boolean isDialogDisplayed() {
        // A missing key reads as 0, so this is false until the first increment.
        return this.store.getInt2(buildKey("dialogDisplayed"), 0) > 0;
    }

    public void incrementCount() {
        int count = this.store.getInt2(buildKey("dialogDisplayed"), 0) + 1;
        this.store.putInt2(buildKey("dialogDisplayed"), count);
    }

    public int getCount() {
        return this.store.getInt2(buildKey("dialogDisplayed"), 0);
    }
}
