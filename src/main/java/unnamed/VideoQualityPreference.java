/*
 * Works out the video-quality preference key and maps it to a numeric id and a settings event
 * name. readValue uses the stored key or, when there is none, a default derived from device year
 * class, a feature switch and network availability.
 */
package unnamed;

import android.content.SharedPreferences;

public class VideoQualityPreference implements PreferenceValueReader {
    /**
     * Get the default video quality key. On low-end devices it follows the
     * data_sensitive_defaults_android_6485 assignment.
     */
    public static String getDefaultVideoQuality() {
        String assignment;

        if (ComponentFactory3.createComponent().getYearClass()
                <= LowEndDeviceConfig.getYearClassCutoff()) {
            assignment = FeatureSwitches.getInstance().getString("data_sensitive_defaults_android_6485");
            // Only never, wifi_only and always are recognized, ignoring case, and always becomes
            // wifi_and_mobile; anything else, including a missing value, falls through to
            // wifi_only.
            if ("never".equalsIgnoreCase(assignment)) {
                assignment = "never";
            } else if ("wifi_only".equalsIgnoreCase(assignment)) {
                assignment = "wifi_only";
            } else if ("always".equalsIgnoreCase(assignment)) {
                assignment = "wifi_and_mobile";
            } else {
                assignment = null;
            }
        } else {
            // On other devices, an available network gives wifi_only and an unavailable one gives
            // wifi_and_mobile.
            assignment = (NetworkMonitor.getInstance().isAvailable()) ? "wifi_only" : "wifi_and_mobile";
        }
        return (assignment != null) ? assignment : "wifi_only";
    }

    @Override
    public int readValue(SharedPreferences prefs) {
        String defaultValue = prefs.getString("video_quality", null);
        String key = (defaultValue != null) ? defaultValue
                : getDefaultVideoQuality();
        return getStatId(key);
    }

    /**
     * never maps to 3, wifi_only to 2, and every other key, such as wifi_and_mobile, to 1;
     * readValue never passes null here.
     */
    private static int getStatId(String key) {
        switch (key) {
            case ("never"):
                return 3;
            case ("wifi_only"):
                return 2;
            default:
                return 1;
        }
    }

    public static String toQualityKey(String key) {
        switch (getStatId(key)) {
            case 2:
                return "settings::video_quality::wifi";
            case 3:
                return "settings::video_quality::off";
            default:
                return "settings::video_quality::cellular_wifi";
        }
    }
}
