/*
 * Listens for the main drawer opening. It logs through DrawerLogger only when the bottom bar
 * controller exists and its drawer tab item is found and active.
 */
package com.twitter.app.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import unnamed.BottomBarController;
import unnamed.BottomBarItem;
import unnamed.DrawerLogger;
import unnamed.TabIconIds;

public class MainDrawerListener extends DrawerLayout.SimpleDrawerListener {

    private final MainActivity activity;

    public MainDrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    private void logDrawerOpened() {
        BottomBarController bottomBarController = activity.getBottomBarController();
        if (bottomBarController != null) {
            BottomBarItem item = bottomBarController.findItem(TabIconIds.drawerItem);
            // A missing or inactive drawer item skips the log, as does a null controller above. No
            // other drawer callback is overridden.
            if (item != null && item.isActive()) {
                DrawerLogger.log();
            }
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        logDrawerOpened();
    }

}
