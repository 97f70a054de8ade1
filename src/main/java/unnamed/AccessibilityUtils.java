/*
 * Checks whether touch exploration is on, and turns a compact time string such as "1h:30m" into
 * the spoken form "1 hours 30 minutes ".
 */
package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

public class AccessibilityUtils {
    public static boolean isTouchExplorationActive(Context context) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
        return accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled();
    }

    /**
     * Splits on delimiter, which String.split reads as a regex, and renames each piece by its
     * first matching letter: "s", then "m", otherwise "h". Each piece is followed by a space, so
     * the result keeps a trailing space. Example: "1h:30m" split on ":" gives "1 hours 30 minutes
     * ".
     */
    public static String expandTimeUnits(String shortTime, String delimiter) {
        String finalString = "";
        String[] splitTimeUnits = shortTime.split(delimiter);

        for (String item : splitTimeUnits) {
            if (item.contains("s")) {
                item = item.replace("s", " seconds");
            } else if (item.contains("m")) {
                item = item.replace("m", " minutes");
            } else {
                item = item.replace("h", " hours");
            }
            finalString += item + " ";
        }

        return finalString;
    }
}
