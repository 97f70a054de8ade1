/*
 * Matches only the exact lowercase strings on and off; null or any other text gives false.
 */
package unnamed;

public class OnOffParser {
    public static boolean isOn(final String str) {
        return "on".equals(str);
    }

    public static boolean isOnOrOff(final String str) {
        return "off".equals(str) || "on".equals(str);
    }
}
