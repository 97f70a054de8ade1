// Stand-in for Play services' GoogleApiClient (AAR only): the callback types that callers name.
package com.google.android.gms.common.api;

import android.os.Bundle;

public abstract class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(android.app.PendingIntent resolution);
    }
}
