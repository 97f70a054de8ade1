// Stand-in for Play services' GoogleApiAvailability (AAR only): the check answers SUCCESS, as what the app uses of Play services are the stand-ins in stubs/, and sign-in among them answers unavailable on its own.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    public static final int SUCCESS = 0;

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return SUCCESS;
    }
}
