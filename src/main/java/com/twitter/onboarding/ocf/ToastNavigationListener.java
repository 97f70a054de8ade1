/*
 * Shows NavigationHandler's messages as toasts through the injected Toaster.
 */
package com.twitter.onboarding.ocf;

import unnamed.Toaster;

public class ToastNavigationListener implements NavigationHandler.Listener {
    private final Toaster toaster;

    public ToastNavigationListener(Toaster toaster2) {
        this.toaster = toaster2;
    }

    @Override
    public void showMessage(String message) {
        this.toaster.show(message, 1);
    }
}
