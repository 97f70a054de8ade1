package unnamed;

import com.torvonex.Connectivity;

/**
 * Tells whether the device has a connected network, through the app's connectivity check.
 */
public class BaseNetworkMonitor {
    private static final BaseNetworkMonitor INSTANCE = new BaseNetworkMonitor();

    public static BaseNetworkMonitor get() {
        return INSTANCE;
    }

    public boolean isConnected() {
        return Connectivity.isConnected();
    }
}
