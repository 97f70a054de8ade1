// Stand-in for Play Core's AppUpdateInfo (AAR only): whether the store has an update, and which update types it allows.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int updateAvailability;
    private final boolean immediateAllowed;
    private final boolean flexibleAllowed;

    public AppUpdateInfo(int updateAvailability, boolean immediateAllowed, boolean flexibleAllowed) {
        this.updateAvailability = updateAvailability;
        this.immediateAllowed = immediateAllowed;
        this.flexibleAllowed = flexibleAllowed;
    }

    public int updateAvailability() { return updateAvailability; }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return appUpdateType == com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE ? immediateAllowed : flexibleAllowed;
    }
}
