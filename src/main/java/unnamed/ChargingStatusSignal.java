/*
 * Tests whether a device's charging state equals the state a signal string asks for. It also
 * shifts a numeric experiment string up or down by that state. matches reads the charging state
 * into the shared DeviceState on first use, and getVersion reports a fixed 12.
 */
package unnamed;

/**
 * Signal that matches on whether the device is charging.
 */
public class ChargingStatusSignal extends BaseSignal {
    public boolean charging;

    public ChargingStatusSignal(String signalString) {
        // A parsed value below zero means not charging; zero or above means charging.
        charging = DeviceSignals.parseLong(signalString, 0L) >= 0L;
    }

    @Override
    public int getVersion() {
        return 12;
    }

    @Override
    public String transform(String experiment) {
        long count = 0L;
        try {
            count = Long.parseLong(experiment);
        } catch (Exception ignored) {
        }

        // Unparsable input counts as 0, so "5" while charging gives "6", and "abc" while not
        // charging gives "-1".
        count += charging ? 1L : -1L;

        return String.valueOf(count);
    }

    @Override
    public boolean matches(SignalContext deviceProfile) {
        boolean charging = this.charging;
        DeviceState state = deviceProfile.state;
        // The charging state is read from the device once and then cached.
        if (state.isCharging == null) {
            state.isCharging = DeviceSignals.isCharging(deviceProfile.environment.context);
        }

        if (charging != deviceProfile.state.isCharging.booleanValue()) {
            SignalLog.verbose(" ✖︎︎︎" + " Battery Charging Status signal not matching");
            return false;
        }

        return true;
    }
}
