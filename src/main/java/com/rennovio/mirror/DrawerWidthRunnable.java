/*
 * Sizes the CameraActivity drawer panel from the drawer's current width and the width of its
 * widest menu item, then makes each menu item fill that panel.
 */
package com.rennovio.mirror;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;

class DrawerWidthRunnable implements Runnable {

    final CameraActivity owner;

    DrawerWidthRunnable(CameraActivity activity) {
        owner = activity;
    }

    @Override
    public void run() {
        int drawerWidth = owner.drawerLayout.getWidth();
        // A width of 0 means the drawer has not been laid out yet, so nothing is changed.
        if (drawerWidth == 0) {
            return;
        }

        int menuItemMaxWidth = 0;
        int[] menuItems = owner.getMenuItemIds();
        for (int menuId : menuItems) {
            View view = owner.drawerLayout.findViewById(menuId);
            // The widths are read from the current layout, before the MATCH_PARENT change takes
            // effect.
            menuItemMaxWidth = Math.max(view.getWidth(), menuItemMaxWidth);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)view.getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(params);
        }

        // Calculate the magic width
        int desiredWidth = Math.max(menuItemMaxWidth, drawerWidth / 2);
        // Example: drawer 1000 and widest item 300 give max(300, 500) = 500, under the cap of
        // (1000 / 4) * 5 = 1250. A widest item of 1300 is capped to 1250.
        desiredWidth = Math.min(desiredWidth, (drawerWidth / 4) * 5);
        View content = owner.drawerLayout.findViewById(R.id.drawer_content);
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams)content.getLayoutParams();
        params.width = desiredWidth;
        content.setLayoutParams(params);
    }
}
