/*
 * Condition that matches when the device's Wi-Fi connected state equals connected and its Wi-Fi
 * enabled state equals enabled. Both device values are looked up only when matches needs them and
 * are cached on DeviceState for later checks. The constructor sets connected from the parsed
 * string, and enabled starts false.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;

public class WifiSignalCondition extends BaseCondition {
    public boolean connected = false;
    public boolean enabled = false;

    @Override
    public String applyToggle(String str) {
        long j;
        try {
            // Text that does not parse counts as 0.
            j = Long.parseLong(str);
        } catch (Exception unused) {
            j = 0;
        }
        // For example, "5" becomes "6" when connected and "4" otherwise, and "x" becomes "1" or
        // "-1".
        return String.valueOf(this.connected ? 1 + j : j - 1);
    }

    @Override
    public int getPriority() {
        return 50;
    }

    @Override
    public boolean matches(ConditionContext conditionContext) {
        boolean connected = this.connected;
        DeviceState state = conditionContext.deviceState;
        // Wi-Fi state is resolved lazily and cached on the device state
        if (state.isWiFiConnected == null) {
            state.isWiFiConnected = conditionContext.environment.networkInfo.wifiConnected;
        }
        if (connected == conditionContext.deviceState.isWiFiConnected.booleanValue()) {
            boolean enabled = this.enabled;
            DeviceState state1 = conditionContext.deviceState;
            // The enabled state is read once from WifiManager; a missing service or any exception
            // counts as off, and the result is stored for later checks.
            if (state1.isWiFiOn == null) {
                Context appContext = conditionContext.environment.context;
                boolean wifiOn;
                try {
                    WifiManager wifiManager = (WifiManager) appContext.getApplicationContext().getSystemService("wifi");
                    wifiOn = wifiManager != null && wifiManager.isWifiEnabled();
                } catch (Exception e) {
                    wifiOn = false;
                }
                state1.isWiFiOn = wifiOn;
            }
            if (enabled == conditionContext.deviceState.isWiFiOn.booleanValue()) {
                return true;
            }
        }
        OpenBackLog.verbose(" \u2716\ufe0e\ufe0e Wifi signal not matching");
        return false;
    }

    public WifiSignalCondition(String str) {
        // A parsed value of 0 or more sets connected, and a negative value clears it.
        this.connected = ValueParser.parseLong(str, 0L) >= 0L;
    }
}
