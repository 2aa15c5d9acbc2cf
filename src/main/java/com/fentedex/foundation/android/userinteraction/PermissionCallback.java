/*
 * Outcome callbacks from PermissionRequester, each given the permission name concerned.
 */
package com.fentedex.foundation.android.userinteraction;

public interface PermissionCallback {
    void onAlreadyGranted(String permission);

    void onDenied(String permission);

    void onGranted(String permission);
}
