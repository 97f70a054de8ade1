/*
 * Handles a dismiss request for the main screen's dialog. It dismisses through the bottom bar
 * controller and then logs a home dialog scribe event.
 */
package com.twitter.app.main;

import unnamed.BottomBarController;
import unnamed.ScribeAssociation2;
import unnamed.ScribeController;

public class MainDialogController {

    private final MainActivity activity;
    private final ScribeController scribeController;

    public MainDialogController(MainActivity activity, ScribeController scribeController) {
        this.activity = activity;
        this.scribeController = scribeController;
    }

    private void dismissDialog() {
        BottomBarController bottomBarController = activity.getBottomBarController();
        // The bottom bar controller may be null, and in that case the dismiss is skipped.
        if (bottomBarController != null) {
            bottomBarController.dismiss();
        }
    }

    private void logHomeDialog() {
        ScribeAssociation2 inReplyTo = new ScribeAssociation2()
                .setPage("home")
                .setSection("")
                .setComponent("dialog");

         scribeController.log(inReplyTo);
    }

    /**
     * The dismiss comes before the log. The log runs even when there is no bottom bar controller
     * to dismiss.
     */
    public void onDismissRequested() {
        dismissDialog();
        logHomeDialog();
    }

}
