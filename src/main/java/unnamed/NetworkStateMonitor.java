/*
 * Caches in connected whether the device's active network is connected, reading the system
 * ConnectivityManager only when updateConnectivity runs.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStateMonitor {
    public boolean connected;
    public final ConnectivityManager connectivityManager;

    public NetworkStateMonitor(Context context) {
        // The string is the system name of the connectivity service.
        this.connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        // Called here so connected already holds a value right after construction.
        updateConnectivity();
    }

    // Records whether the active connection is a Wi-Fi one.
    public void updateConnectivity() {
        NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        boolean z = false;
        // No active network, or one that is not connected, gives false.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            this.connected = activeNetworkInfo.getType() == 1 ? true : z;
            activeNetworkInfo.getType();
        } else {
            this.connected = false;
        }
    }
}
