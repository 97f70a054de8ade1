/*
 * Holds one snapshot of device state as public mutable fields. Boxed types let any field stay null
 * when that value was not recorded. epoch_ms and idleTime_ms hold milliseconds.
 */
package unnamed;

public class DeviceStateSnapshot {

    public Long epoch_ms;
    public Boolean isWiFiOn;
    public Boolean isWiFiConnected;
    public Boolean isDataOn;
    public Boolean isRoaming;
    public Boolean isBluetoothOn;
    public Boolean isAeroplaneOn;
    public Boolean isDisplayPortrait;
    public Boolean areHeadphonesActive;
    public Boolean isCharging;
    public Long batteryLevel;
    public String batteryChargingType;
    public String radioSignal;
    public Boolean isActive;
    public Boolean isDeviceUnlocked;
    public Long idleTime_ms;
    public Long ringerVolume;
}
