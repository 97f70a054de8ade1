/*
 * Reads a long setting from a config source, accepting either a numeric string or a stored Long,
 * and falls back to a caller's default when nothing usable is found.
 */
package unnamed;

public class ConfigLongReader {

    /**
     * Returns defaultValue whenever getLongOrNull yields null.
     */
    public static long getLong(String name, ConfigSource configSource, long defaultValue) {
        return Preconditions2.defaultIfNull(getLongOrNull(name, configSource), defaultValue);
    }

    public static Long getLongOrNull(String name, ConfigSource configSource) {
        Long value = null;
        try {
            String sValue = configSource.get(name, String.class);
            if (sValue != null) {
                value = Long.valueOf(sValue);
            }
        } catch (ClassCastException e) {
            try {
                value = configSource.get(name, Long.class);
            } catch (ClassCastException e2) {
                ErrorReporter.report(e2);
            }
        } catch (NumberFormatException e) {
            ErrorReporter.report(e);
        }
        return value;
    }
}
