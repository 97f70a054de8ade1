/*
 * Tells whether the device manufacturer, lowercased with the English locale, is exactly "meizu".
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public class DeviceChecks
{
    public static boolean isMeizu() {
        return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu");
    }
}
