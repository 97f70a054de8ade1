// Stand-in for ML Kit's component discovery service (AAR only): a service whose manifest metadata would name ML Kit's components; binds to nothing.
package com.google.mlkit.common.internal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MlKitComponentDiscoveryService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }
}
