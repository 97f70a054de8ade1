package com.twitter.onboarding.ocf;

import unnamed.LayoutCalculator;

public class ToastNavigationListener implements NavigationHandler.Listener {
    private final LayoutCalculator toaster;

    public ToastNavigationListener(LayoutCalculator toaster2) {
        this.toaster = toaster2;
    }

    @Override
    public void showMessage(String message) {
        // Every flow message goes to the toaster with the fixed argument 1.
        this.toaster.measureText(message, 1);
    }
}
